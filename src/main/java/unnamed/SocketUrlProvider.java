/*
 * Gives the address a SocketClient connects to, asked again at each (re)connection.
 */
package unnamed;

public interface SocketUrlProvider {
    String getBeaconUrl();
}
