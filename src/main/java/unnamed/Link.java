/*
 * Names a database session: the DAOs registered for a session are kept under its link.
 */
package unnamed;

public final class Link
{
}
