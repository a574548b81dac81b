/*
 * A game table (masa) whose play time is kept: its id and its name.
 */
package unnamed;

public final class TableRecord2 {
	public int id;
	public String name;
}
