/*
 * A name and an id, plus flag, which holds the column chosen for this row or 0.
 */
package unnamed;

public final class UserSelectionRow
{
    public UserSelectionRow()
    {
    }

    public String name;
    public int id;
    public int flag;
}
