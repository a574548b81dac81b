/*
 * A DAO that prepares its statements once, into its own fields.
 */
package unnamed;

public interface PreparedStatementOwner
{
	void buildPreparedStatements();
}
