package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Stand-in for the B4A runtime's keywords: the statics that the generated code calls as Common.X.
 */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    public static final anywheresoftware.b4a.keywords.Regex Regex = null;
    private static ProgressDialog progressDialog;

    public static class Gravity {
        public static final int LEFT = android.view.Gravity.LEFT;
        public static final int RIGHT = android.view.Gravity.RIGHT;
        public static final int CENTER = android.view.Gravity.CENTER;
        public static final int FILL = android.view.Gravity.FILL;
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
        public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    /**
     * Only Width and Height are kept, while B4A's LayoutValues also carries Scale and
     * ApproximateScreenSize.
     */
    public static class LayoutValues {
        public int Width, Height;
    }

    /** Files: DirAssets names the APK's assets, DirInternal the app's files dir. */
    public static class File {
        private static final String ASSETS = "AssetsDir";

        public static String getDirAssets() {
            return ASSETS;
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public static InputStream OpenInput(String dir, String fileName) throws IOException {
            if (ASSETS.equals(dir))
                return BA.applicationContext.getAssets().open(fileName);
            return new FileInputStream(new java.io.File(dir, fileName));
        }

        public static boolean Exists(String dir, String fileName) {
            if (ASSETS.equals(dir)) {
                try {
                    OpenInput(dir, fileName).close();
                    return true;
                } catch (IOException e) {
                    return false;
                }
            }
            return new java.io.File(dir, fileName).exists();
        }

        public static String ReadString(String dir, String fileName) throws IOException {
            try (InputStream in = OpenInput(dir, fileName)) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        public static void WriteString(String dir, String fileName, String text) throws IOException {
            try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
        }

        public static List ReadList(String dir, String fileName) throws IOException {
            List list = new List();
            list.Initialize();
            for (String line : ReadString(dir, fileName).split("\r?\n"))
                list.Add(line);
            return list;
        }
    }

    public static void LogImpl(String id, String message, int color) {
        // The id and color arguments are ignored and the message only reaches the Android log
        // under tag B4A, whereas B4A also uses the color when it shows the line in the IDE's logs.
        Log.i("B4A", message);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static double CosD(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    public static double SinD(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    public static double Abs(double value) {
        return Math.abs(value);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) throws IOException {
        return new String(data, start, length, charset);
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format argument is ignored, so every number goes through NumberToString, while B4A
        // applies specifiers such as $1.2{x}$, $xml{x}$ or $date{x}$ to the value.
        if (value instanceof Number)
            return BA.NumberToString(((Number) value).doubleValue());
        return String.valueOf(value);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static Exception LastException(BA ba) {
        return (ba.processBA != null ? ba.processBA : ba).lastException;
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        return lv;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        try (InputStream in = File.OpenInput(dir, fileName)) {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null)
                throw new IOException("Error loading bitmap: " + fileName);
            bw.setObject(b);
        }
        return bw;
    }

    /**
     * component: a module's Class (an activity's getObject()) or a class-module instance. A paused
     * activity's subs are not called.
     */
    private static BA componentBA(Object component) throws Exception {
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA();
        if (component instanceof Class)
            return (BA) ((Class<?>) component).getField("processBA").get(null);
        return null;
    }

    public static Object CallSubNew(BA mine, Object component, String sub) throws Exception {
        return CallSubNew3(mine, component, sub, new Object[0]);
    }

    public static Object CallSubNew2(BA mine, Object component, String sub, Object arg) throws Exception {
        return CallSubNew3(mine, component, sub, new Object[] {arg});
    }

    public static Object CallSubNew3(BA mine, Object component, String sub, Object arg1, Object arg2) throws Exception {
        return CallSubNew3(mine, component, sub, new Object[] {arg1, arg2});
    }

    private static Object CallSubNew3(BA mine, Object component, String sub, Object[] args) throws Exception {
        BA target = componentBA(component);
        if (target == null)
            return "";
        return target.raiseEvent2(component, false, sub, false, args);
    }

    /**
     * Resumes rsub after ms on the main looper. An activity's Sleep that ends while the activity is
     * paused waits until it resumes; one whose activity has finished is dropped.
     */
    public static void Sleep(final BA ba, final BA.ResumableSub rsub, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                if (ba.activity != null && (ba.activity.isFinishing() || ba.activity.isDestroyed()))
                    return;
                if (ba.waitForResume(this))
                    return;
                try {
                    rsub.resume(ba, null);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, ms);
    }

    private static Activity activityOf(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        BA a = ba.getActivityBA();
        return a == null ? null : a.activity;
    }

    public static void StartActivity(BA ba, Object component) throws ClassNotFoundException {
        Activity a = activityOf(ba);
        Context ctx = a != null ? a : BA.applicationContext;
        Class<?> cls = component instanceof Class ? (Class<?>) component : Class.forName(ctx.getPackageName() + "." + String.valueOf(component).toLowerCase(BA.cul));
        Intent intent = new Intent(ctx, cls);
        if (a == null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        // This returns as soon as the dialog is shown, while B4A's Msgbox is modal and waits for
        // the dialog to close.
        AlertDialog d = new AlertDialog.Builder(activityOf(ba)).setMessage(message).setTitle(title)
                .setPositiveButton("OK", null).create();
        anywheresoftware.b4a.Msgbox.show(d);
    }

    /**
     * A modal dialog: keeps dispatching the main looper's messages until a button is pressed, and
     * returns that button's DialogResponse.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) throws Exception {
        final int[] answer = {Integer.MIN_VALUE};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                answer[0] = which;
            }
        };
        // The icon argument is never used here, while B4A's Msgbox2 shows the given bitmap as the
        // dialog's icon.
        AlertDialog.Builder b = new AlertDialog.Builder(activityOf(ba)).setMessage(message).setTitle(title).setCancelable(false);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        AlertDialog d = b.create();
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                if (answer[0] == Integer.MIN_VALUE)
                    answer[0] = DialogResponse.CANCEL;
            }
        });
        anywheresoftware.b4a.Msgbox.show(d);
        MessageQueue queue = Looper.myQueue();
        Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        while (answer[0] == Integer.MIN_VALUE) {
            Message m = (Message) next.invoke(queue);
            if (m == null)
                break;
            m.getTarget().dispatchMessage(m);
        }
        return answer[0];
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(activityOf(ba), "", text, true, true);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
