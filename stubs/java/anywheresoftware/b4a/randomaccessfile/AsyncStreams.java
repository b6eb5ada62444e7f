package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's AsyncStreams: a reader thread raises E_newdata(buffer) on the
 * main looper for each chunk read; Write queues the bytes to a writer thread. A read or write
 * failure ends that thread's work quietly (the code has no error event).
 */
public class AsyncStreams {
    private InputStream in;
    private OutputStream out;
    private ExecutorService writer;

    public void Initialize(final BA ba, final InputStream in, OutputStream out, String eventName) {
        this.in = in;
        this.out = out;
        final String event = eventName.toLowerCase(BA.cul) + "_newdata";
        writer = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "AsyncStreams writer");
            t.setDaemon(true);
            return t;
        });
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[8192];
            try {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (n > 0)
                        ba.raiseEventFromDifferentThread(this, null, 0, event, false, new Object[] {Arrays.copyOf(buffer, n)});
                }
            } catch (IOException e) {
                // closed
            }
        }, "AsyncStreams reader");
        reader.setDaemon(true);
        reader.start();
    }

    public void Write(final byte[] buffer) {
        final OutputStream out = this.out;
        writer.execute(() -> {
            try {
                out.write(buffer);
                out.flush();
            } catch (IOException e) {
                // closed
            }
        });
    }

    /** Closes both streams; nothing happens before Initialize. */
    public void Close() {
        if (writer == null)
            return;
        writer.shutdown();
        try {
            in.close();
        } catch (IOException e) {
            // already closed
        }
        try {
            out.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
