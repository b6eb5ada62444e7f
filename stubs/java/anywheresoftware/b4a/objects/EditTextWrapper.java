package anywheresoftware.b4a.objects;

import android.widget.EditText;

/**
 * Stand-in for the B4A runtime's EditText wrapper: main's name and password fields.
 */
public class EditTextWrapper extends ViewWrapper<EditText> {
    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }
}
