/*
 * Base for ORMLite field converters that pass values through unchanged in both directions, so a
 * subclass overrides only the conversion steps it needs.
 */
package unnamed;

import com.j256.ormlite.field.FieldType;

public abstract class BaseFieldConverter implements com.j256.ormlite.field.FieldConverter {
    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) {
        return javaObject;
    }

    @Override
    public Object resultToJava(FieldType fieldType, com.j256.ormlite.support.DatabaseResults results, int columnPos) throws java.sql.SQLException {
        Object sqlArg = this.resultToSqlArg(fieldType, results, columnPos);
        // A null column value is returned as null without calling sqlArgToJava, so overrides of
        // that method never receive null through this path.
        return sqlArg == null ? null : this.sqlArgToJava(fieldType, sqlArg, columnPos);
    }

    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {
        return sqlArg;
    }

    @Override
    public boolean isStreamType() {
        return false;
    }
}
