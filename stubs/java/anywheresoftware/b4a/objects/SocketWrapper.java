package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's Socket, over java.net.Socket. Connect runs on a background
 * thread and raises E_connected(success) on the main looper.
 */
public class SocketWrapper extends AbsObjectWrapper<Socket> {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new Socket());
    }

    /** timeoutMs 0 waits without a limit. */
    public void Connect(final BA ba, final String host, final int port, final int timeoutMs) {
        final Socket socket = getObject();
        final String event = eventName + "_connected";
        Thread t = new Thread(() -> {
            boolean success;
            try {
                socket.connect(new InetSocketAddress(host, port), timeoutMs);
                success = true;
            } catch (IOException e) {
                success = false;
            }
            ba.raiseEventFromDifferentThread(this, null, 0, event, false, new Object[] {success});
        }, "Socket connect");
        t.setDaemon(true);
        t.start();
    }

    public boolean getConnected() {
        Socket s = getObjectOrNull();
        return s != null && s.isConnected() && !s.isClosed();
    }

    public void Close() throws IOException {
        Socket s = getObjectOrNull();
        if (s != null)
            s.close();
    }

    public InputStream getInputStream() throws IOException {
        return getObject().getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return getObject().getOutputStream();
    }
}
