/*
 * Contract for a query that also maps its result rows, by extending RowMapper. It exposes its SQL
 * text and its ORMLite statement type, and compiles itself against a DatabaseConnection into an
 * SqlArgument, with or without a row limit.
 */
package unnamed;

import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.support.DatabaseConnection;

public abstract interface QueryStatement<T>
        extends RowMapper<T> {

    public abstract String getStatement();

    public abstract StatementBuilder.StatementType getType();

    public abstract com.j256.ormlite.support.CompiledStatement compile(DatabaseConnection paramDatabaseConnection, StatementBuilder.StatementType paramStatementType);

    public abstract com.j256.ormlite.support.CompiledStatement compileWithLimit(DatabaseConnection paramDatabaseConnection, StatementBuilder.StatementType paramStatementType, int paramInt);

}
