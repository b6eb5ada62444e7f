package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's service helper. The starter module here is a plain module whose
 * globals main's initializeProcessGlobals sets, so an activity never waits for it.
 */
public class ServiceHelper {
    public static class StarterHelper {
        /** True: the caller goes on with its first layout at once. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStart, boolean isService) {
            return true;
        }
    }
}
