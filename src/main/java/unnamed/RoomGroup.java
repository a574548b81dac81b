/*
 * A group of hotel reservations booked together. new RoomGroup() makes a new empty group (stored,
 * named "Grup <id>"); two groups are equal when they have the same id.
 */
package unnamed;

public final class RoomGroup
{
    public int id;
    public String name;

    public RoomGroup()
    {
        RoomGroup created = ReservationService.getInstance().createGroup();
        this.id = created.id;
        this.name = created.name;
    }

    RoomGroup(int id, String name)
    {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof RoomGroup && ((RoomGroup) other).id == id;
    }

    @Override
    public int hashCode()
    {
        return id;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
