package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's RuntimePermissions: a granted permission answers at once through
 * activity_permissionresult; otherwise the activity asks, and its onRequestPermissionsResult
 * answers.
 */
public class RuntimePermissions {
    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
            return;
        }
        BA a = ba.getActivityBA();
        a.activity.requestPermissions(new String[] {permission}, 1);
    }
}
