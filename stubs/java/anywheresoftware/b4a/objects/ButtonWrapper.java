package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

/**
 * Stand-in for the B4A runtime's Button.
 */
public class ButtonWrapper extends ViewWrapper<Button> {

    /**
     * Unlike the B4A runtime's Button, this stub raises no E_down or E_up events, only E_click
     * through ViewWrapper.
     */
    @Override
    protected Button createView(Context context) {
        return new Button(context);
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }
}
