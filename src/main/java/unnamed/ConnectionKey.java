/*
 * Names a database connection of DatabaseSession; the DAOs made for a connection are kept under
 * its key (DatabaseSession.findDao / createDao).
 */
package unnamed;

public final class ConnectionKey
{
}
