package anywheresoftware.b4a.objects;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's WebSocket client: hands the work on to Java-WebSocket's
 * WebSocketClient. Its events E_connected, E_closed(reason) and E_textmessage(message) are raised
 * on the main looper; E_closed follows every end of a connection, a failed connect and Close
 * included.
 */
public class WebSocketWrapper {
    private BA ba;
    private String eventName;
    private WebSocketClient client;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Starts connecting to url (ws://host:port/path) on the client's own thread. */
    public void Connect(String url) throws URISyntaxException {
        final BA ba = this.ba;
        final String eventName = this.eventName;
        client = new WebSocketClient(new URI(url)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                raise(ba, eventName + "_connected");
            }

            @Override
            public void onMessage(String message) {
                raise(ba, eventName + "_textmessage", message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                raise(ba, eventName + "_closed", reason);
            }

            @Override
            public void onError(Exception e) {
                // Java-WebSocket calls onClose after an error that ends the connection.
            }
        };
        client.connect();
    }

    private void raise(BA ba, String event, Object... params) {
        ba.raiseEventFromDifferentThread(this, null, 0, event, false, params);
    }

    /** False until connected, and after the connection ends. */
    public boolean getConnected() {
        return client != null && client.isOpen();
    }

    public void SendText(String text) {
        if (client == null)
            throw new WebsocketNotConnectedException();
        client.send(text);
    }

    public void Close() {
        if (client != null)
            client.close();
    }
}
