/*
 * One table row: a name, an id and a per-day boolean mask.
 */
package unnamed;

public final class DayMaskRow
{
    public DayMaskRow()
    {
    }

    public boolean days[];
    public String name;
    public int id;
}
