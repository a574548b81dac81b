/*
 * Opens a line reader over a TCP connection to the configured host and port, storing the socket
 * and both of its streams on the shared Module. Any socket the module already holds is closed
 * first, followed by a three-second pause before the new connection is made. On an I/O failure the
 * exception is logged, the module's socket is closed and null is returned.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Vector;

import ro.ixsanix.restaurant.modules.asterisksimpleeventreader.Module;
import ro.prinezo.utils.noarch.Logger;

public final class EventSocketReader extends LineReaderSource {
    private String host;
    private int port;
    private Module module;

    public EventSocketReader(Module module, Vector vector, String host, int port) {
        // The vector goes to LineReaderSource unchanged.
        super(vector);
        this.module = module;
        this.host = host;
        this.port = port;
    }

    @Override
    public final LineNumberReader openReader() {
        try {
            // Reconnect path: a socket from an earlier connection is closed before a new one is
            // made, and a failed close is ignored.
            if (Module.getSocket(module) != null) {
                try {
                    Module.getSocket(module).close();
                } catch (IOException ioException) {
                }
                try {
                    // Waits three seconds after closing the old socket; an interrupt cuts the wait
                    // short and is ignored.
                    Thread.sleep(3000);
                } catch (InterruptedException interruptedException) {
                }
            }
            Module.setSocket(module, new Socket());
            InetSocketAddress address = new InetSocketAddress(host, port);
            // connect without a timeout blocks until the connection succeeds or fails.
            Module.getSocket(module).connect(address);
            Module.setInputStream(module, Module.getSocket(module).getInputStream());
            // The output stream is stored on the module as well, although the reader returned here
            // uses only the input stream.
            Module.setOutputStream(module, Module.getSocket(module).getOutputStream());
            return new LineNumberReader(new InputStreamReader(Module.getInputStream(module)));
        } catch (IOException ioException) {
            Logger.logException(this, ioException);
            // Closes the socket created above so a failed attempt leaves no open connection; the
            // closed socket stays stored on the module.
            if (Module.getSocket(module) != null) {
                try {
                    Module.getSocket(module).close();
                } catch (IOException closeException) {
                }
            }
        }
        // Null tells the caller that no reader could be opened.
        return null;
    }
}
