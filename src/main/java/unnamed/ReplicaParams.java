/*
 * What the replica dialog asked for: how many groups, the gap between them, the first number and
 * its digits, the name prefix and the direction.
 */
package unnamed;

public final class ReplicaParams
{
    public int count;
    public int distance;
    public int startAt;
    public int digits;
    public String prefix;
    public Orientation orientation;
}
