package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Stand-in for the B4A runtime's Panel: a BALayout whose children are placed by left and top.
 */
@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {

    @Override
    protected ViewGroup createView(Context context) {
        return new BALayout(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    /** The child at index, wrapped. */
    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper vw = new ConcreteViewWrapper();
        vw.setObject(getObject().getChildAt(index));
        return vw;
    }

    /** All descendant views, depth first: each child comes before its own children. */
    public List GetAllViewsRecursive() {
        List list = new List();
        list.Initialize();
        addAll(getObject(), list);
        return list;
    }

    private static void addAll(ViewGroup parent, List list) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            list.Add(child);
            if (child instanceof ViewGroup)
                addAll((ViewGroup) child, list);
        }
    }
}
