package elrelin.webyacht;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import boat.BoatService;

/**
 * The host's part, as the tests and the start play it: creates each activity that the app starts,
 * resumes the one below when the top one finishes, runs the main looper, and finds views by tag or
 * text.
 */
public class Host {
    public static final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Starts the boat stand-in and creates main from the manifest's launcher entry. */
    public static Activity launch() {
        BoatService.start();
        reset();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(launcher);
        settle();
        return top();
    }

    /**
     * A new process: the app's statics as a fresh start has them, after closing the connections
     * that an earlier run left open.
     */
    static void reset() {
        try {
            if (starter._wsh != null && starter._wsh.IsInitialized())
                starter._wsh._close();
            if (wy.mostCurrent != null && wy.mostCurrent._sh != null && wy.mostCurrent._sh.IsInitialized())
                wy.mostCurrent._sh._close();
            Thread.sleep(50);
            for (Class<?> c : new Class<?>[] {main.class, wy.class}) {
                for (String f : new String[] {"processBA", "mostCurrent", "previousOne"})
                    set(c, f, null);
                set(c, "isFirst", true);
                set(c, "afterFirstLayout", false);
            }
            set(main.class, "processGlobalsRun", false);
            anywheresoftware.b4a.BA.applicationContext = null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        stack.clear();
    }

    private static void set(Class<?> c, String field, Object value) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    public static Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Creates started activities and finishes finished ones, as the system would. */
    public static void settle() {
        while (true) {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() == null)
                continue;
            if (i != null) {
                ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                if (below != null && !below.get().isFinishing())
                    below.pause();
                try {
                    Class<? extends Activity> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
                    stack.add(Robolectric.buildActivity(cls, i).setup());
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
                if (below != null && !below.get().isFinishing())
                    below.stop();
                continue;
            }
            ActivityController<? extends Activity> done = null;
            for (ActivityController<? extends Activity> c : stack)
                if (c.get().isFinishing())
                    done = c;
            if (done == null)
                return;
            boolean wasTop = done == stack.get(stack.size() - 1);
            stack.remove(done);
            done.pause().stop().destroy();
            if (wasTop && !stack.isEmpty())
                stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** Runs the main looper for ms of clock time, in small steps of real time. */
    public static void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end)
            step(10);
    }

    public static void step(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /** Runs the main looper until the condition holds, at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            step(10);
        }
    }

    /** Logs in from main's screen and waits until wy has its configuration and its live connection. */
    public static wy online(String boat, String password) throws Exception {
        launch();
        waitFor(() -> main.mostCurrent != null && main.mostCurrent._txt_nome.IsInitialized());
        int sent = BoatService.commands().size();
        type("txt_nome", boat);
        type("txt_pwd", password);
        tap("butt_login");
        waitFor(() -> BoatService.commands().subList(sent, BoatService.commands().size()).contains("WY=" + boat.toUpperCase()));
        step(50);
        return wy.mostCurrent;
    }

    /** The text shown in the sensor row of id. */
    public static String sensor(String id) throws Exception {
        return ((TextView) subs._clvpanelfromtag(null, wy.mostCurrent._clv_sen, id).GetView(1).getObject()).getText().toString();
    }

    /** The first shown view, in the dialogs and then the top activity, whose tag or text is x. */
    public static View find(String x) {
        ArrayList<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing())
                roots.add(d.getWindow().getDecorView());
        if (top() != null)
            roots.add(top().getWindow().getDecorView());
        for (View r : roots) {
            View v = find(r, x);
            if (v != null)
                return v;
        }
        return null;
    }

    private static View find(View v, String x) {
        if (v.isShown() && (x.equals(v.getTag()) || v instanceof TextView && x.contentEquals(((TextView) v).getText())))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), x);
                if (f != null)
                    return f;
            }
        return null;
    }

    public static void tap(String x) {
        View v = find(x);
        if (v == null)
            throw new IllegalArgumentException("no shown view " + x);
        // as a finger does: the touch goes to the nearest clickable view
        while (!v.isClickable() && v.getParent() instanceof View)
            v = (View) v.getParent();
        v.performClick();
    }

    public static void type(String x, String text) {
        ((TextView) find(x)).setText(text);
    }

    /** Writes a PNG of the screen: the top activity's window, then each shown dialog centred over it. */
    public static void shot(String file) throws Exception {
        View d = top().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, d.getWidth()), Math.max(1, d.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        d.draw(c);
        for (Dialog g : ShadowDialog.getShownDialogs())
            if (g.isShowing()) {
                View w = g.getWindow().getDecorView();
                c.save();
                c.translate((b.getWidth() - w.getWidth()) / 2f, (b.getHeight() - w.getHeight()) / 2f);
                w.draw(c);
                c.restore();
            }
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
