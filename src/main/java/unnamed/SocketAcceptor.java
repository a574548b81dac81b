/*
 * Accepts the connections of a server socket in a background thread ("<name>Server") until the
 * socket is closed; each connection is served in its own thread ("<name> <peer>"). A failed accept
 * is logged for the owner.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.Consumer;

import ro.prinezo.utils.noarch.Logger;

public final class SocketAcceptor
{
	private SocketAcceptor()
	{
	}

	public static void start(Object owner , ServerSocket server , String name , Consumer<Socket> serve)
	{
		Thread acceptor = new Thread(() -> {
			while (!server.isClosed())
			{
				try
				{
					Socket socket = server.accept();
					Thread connection = new Thread(() -> serve.accept(socket) , name + " " + socket.getRemoteSocketAddress());
					connection.setDaemon(true);
					connection.start();
				}
				catch (IOException e)
				{
					Logger.logException(owner , e);
				}
			}
		} , name + "Server");
		acceptor.setDaemon(true);
		acceptor.start();
	}
}
