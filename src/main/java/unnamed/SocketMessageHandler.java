/*
 * Hears each text message a SocketClient receives; a non-null answer is sent back.
 */
package unnamed;

public interface SocketMessageHandler {
    String onMessage(String message);
}
