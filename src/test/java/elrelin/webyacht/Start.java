package elrelin.webyacht;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import boat.BoatService;

/**
 * The start: runs the app as its host does, main first, with the boat stand-in on loopback sending
 * its live frames, and the main looper in real time. Standard input plays the user, a line each: tap X, type X TEXT,
 * shot FILE, quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private static volatile boolean quit;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Host.launch();
        Thread feed = new Thread(() -> {
            try {
                BoatService.main(new String[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        feed.setDaemon(true);
        feed.start();
        final Handler main = new Handler(Looper.getMainLooper());
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                String line;
                while ((line = in.readLine()) != null && !quit) {
                    final String cmd = line.trim();
                    main.post(() -> execute(cmd));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            main.post(() -> quit = true);
        });
        reader.setDaemon(true);
        reader.start();
        while (!quit)
            Host.step(20);
    }

    private static void execute(String cmd) {
        String[] p = cmd.split(" ", 3);
        try {
            switch (p[0]) {
                case "tap": Host.tap(cmd.substring(4)); break;
                case "type": Host.type(p[1], p.length > 2 ? p[2] : ""); break;
                case "shot": Host.shot(p[1]); break;
                case "quit": quit = true; break;
                case "": break;
                default: System.out.println("? tap X | type X TEXT | shot FILE | quit");
            }
        } catch (Exception e) {
            System.out.println(cmd + ": " + e);
        }
    }
}
