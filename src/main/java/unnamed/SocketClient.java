/*
 * A WebSocket client that keeps itself connected to the address its provider gives: while it is
 * connected, session is the open socket (null otherwise). Every text message received goes to the
 * handler, whose non-null answer is sent back. A failed or lost connection is tried again later.
 */
package unnamed;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import ro.prinezo.utils.noarch.Logger;

public final class SocketClient {

    static final int RETRY_MILLIS = 30_000;

    public volatile WebSocket session;

    private final SocketUrlProvider urlProvider;
    private final SocketMessageHandler handler;

    public SocketClient(SocketUrlProvider urlProvider, SocketMessageHandler handler) {
        this.urlProvider = urlProvider;
        this.handler = handler;
        connect();
    }

    private void connect() {
        try {
            WebSocket socket = new WebSocketFactory().setConnectionTimeout(10_000).createSocket(urlProvider.getBeaconUrl());
            socket.addListener(new Listener());
            socket.connectAsynchronously();
        } catch (IOException | RuntimeException e) {
            Logger.logWarning(this, "cannot connect: " + e);
            retryLater();
        }
    }

    private void retryLater() {
        Thread retry = new Thread(() -> {
            try {
                Thread.sleep(RETRY_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
            connect();
        }, "SocketClient retry");
        retry.setDaemon(true);
        retry.start();
    }

    private final class Listener extends WebSocketAdapter {
        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
            session = websocket;
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) {
            String answer = handler.onMessage(text);
            if (answer != null) {
                websocket.sendText(answer);
            }
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
            session = null;
            retryLater();
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) {
            Logger.logWarning(SocketClient.this, "cannot connect: " + exception.getMessage());
            retryLater();
        }
    }
}
