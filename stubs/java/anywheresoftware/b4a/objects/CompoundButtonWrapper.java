package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

/**
 * Stand-in for the B4A runtime's checkable buttons (only ToggleButton is used).
 */
public abstract class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper<T> {

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
    }
}
