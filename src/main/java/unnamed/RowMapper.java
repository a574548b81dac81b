/*
 * Converts a SqlArgument into a value of type T.
 */
package unnamed;

public interface RowMapper<T> {
	T mapRow(com.j256.ormlite.support.DatabaseResults sqlArg);
}
