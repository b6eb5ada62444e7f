package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's view wrapper. Left, Top, Width and Height are read from and
 * written to the layout params, so they hold before any layout pass. A view initialized with event
 * name E raises E_click when it is clicked.
 */
@SuppressWarnings("deprecation")
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Creates the wrapped view; each wrapper that B4A code initializes gives its own. */
    protected T createView(Context context) {
        throw new RuntimeException(getClass().getSimpleName() + " cannot create its view.");
    }

    public void Initialize(BA ba, String eventName) {
        setObject(createView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    /** Joins the wrapped view to ba's subs under eventName; LoadLayout calls it for designer views. */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        final View v = getObject();
        if (v.getId() == View.NO_ID)
            v.setId(++lastId);
        // Only E_click is wired here; the B4A runtime's ViewWrapper also raises E_longclick when
        // that sub exists.
        if (ba.subExists(eventName + "_click")) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ba.raiseEvent(view, eventName + "_click");
                }
            });
        }
    }

    private AbsoluteLayout.LayoutParams params() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof AbsoluteLayout.LayoutParams)
            return (AbsoluteLayout.LayoutParams) lp;
        AbsoluteLayout.LayoutParams alp = lp == null ? new AbsoluteLayout.LayoutParams(v.getWidth(), v.getHeight(), v.getLeft(), v.getTop())
                : new AbsoluteLayout.LayoutParams(lp.width, lp.height, v.getLeft(), v.getTop());
        v.setLayoutParams(alp);
        return alp;
    }

    public int getLeft() {
        return params().x;
    }

    public void setLeft(int left) {
        params().x = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return params().y;
    }

    public void setTop(int top) {
        params().y = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        int w = params().width;
        return w < 0 ? getObject().getWidth() : w;
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        int h = params().height;
        return h < 0 ? getObject().getHeight() : h;
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void setColor(int color) {
        Drawable d = getObject().getBackground();
        if (d instanceof android.graphics.drawable.GradientDrawable)
            ((android.graphics.drawable.GradientDrawable) d).setColor(color);
        else
            getObject().setBackground(new ColorDrawable(color));
    }

    public void BringToFront() {
        getObject().bringToFront();
    }
}
