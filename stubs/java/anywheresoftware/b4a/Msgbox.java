package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

/**
 * Stand-in for the B4A runtime's dialog keeper: the dialogs shown, dismissed when the activity
 * pauses.
 */
public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> shown = new ArrayList<Dialog>();

    public static void show(Dialog d) {
        shown.add(d);
        d.show();
    }

    public static void dismiss(boolean includeProgress) {
        isDismissing = true;
        for (Dialog d : shown)
            d.dismiss();
        shown.clear();
        if (includeProgress)
            anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
    }
}
