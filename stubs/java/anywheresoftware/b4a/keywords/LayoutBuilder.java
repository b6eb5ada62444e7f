package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Stand-in for the B4A runtime's layout loader. A layout is res/layout/NAME.xml; each view's
 * android:tag is its name, bound to the module's field _name; then designerscripts.LS_NAME runs.
 */
public class LayoutBuilder {
    private static double scaleRate = 0.3;
    private static int layoutWidth, layoutHeight;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
        int first = parent.getChildCount();
        LayoutInflater.from(ba.context).inflate(id, parent, true);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (int i = first; i < parent.getChildCount(); i++)
            bind(parent.getChildAt(i), ba, views);
        layoutWidth = parent.getLayoutParams() != null && parent.getLayoutParams().width > 0 ? parent.getLayoutParams().width : parent.getWidth();
        layoutHeight = parent.getLayoutParams() != null && parent.getLayoutParams().height > 0 ? parent.getLayoutParams().height : parent.getHeight();
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        Class<?> script;
        try {
            script = Class.forName(pkg + ".designerscripts.LS_" + name);
        } catch (ClassNotFoundException e) {
            return;
        }
        // Only LS_general runs, while B4A also runs the script of the layout variant that matches
        // the device.
        script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, layoutWidth, layoutHeight, Common.Density);
    }

    /** Binds v and its descendants; the base panel of a class-module view keeps its own children. */
    @SuppressWarnings("unchecked")
    private static void bind(View v, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        boolean custom = false;
        if (v.getTag() instanceof String) {
            String name = ((String) v.getTag()).toLowerCase(BA.cul);
            Object module = ba.activity;
            Field f;
            try {
                f = module.getClass().getField("_" + name);
            } catch (NoSuchFieldException e) {
                f = null;
            }
            ViewWrapper<?> vw;
            custom = f != null && B4AClass.class.isAssignableFrom(f.getType());
            if (custom) {
                Object cv = f.get(module);
                if (cv == null) {
                    cv = f.getType().getConstructor().newInstance();
                    f.set(module, cv);
                }
                PanelWrapper base = new PanelWrapper();
                base.setObject((ViewGroup) v);
                vw = base;
                f.getType().getMethod("_initialize", BA.class, Object.class, String.class).invoke(cv, ba, module.getClass(), name);
                Map props = new Map();
                props.Initialize();
                // The custom view gets an empty Label and an empty Map here, while B4A passes a
                // Label holding the designer's text and font settings and a Map of the view's
                // custom properties.
                f.getType().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(cv, base, new LabelWrapper(), props);
            } else {
                if (f != null && ViewWrapper.class.isAssignableFrom(f.getType())) {
                    vw = (ViewWrapper<?>) f.getType().getConstructor().newInstance();
                    f.set(module, vw);
                } else {
                    vw = new ConcreteViewWrapper();
                }
                ((AbsObjectWrapper<View>) vw).setObject(v);
                vw.innerInitialize(ba, name, true);
            }
            views.put(name, new ViewWrapperAndAnchor(vw));
        }
        if (v instanceof ViewGroup && !custom) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                bind(g.getChildAt(i), ba, views);
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * The designer's auto-scale: scale = 1 + rate * ((width + height) / (320 + 480 dip) - 1), applied
     * to each view's left, top, width and height.
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double delta = (layoutWidth + layoutHeight) / ((320 + 480) * Common.Density) - 1;
        double scale = 1 + scaleRate * delta;
        for (ViewWrapperAndAnchor va : views.values()) {
            ViewWrapper<?> vw = va.vw;
            vw.setLeft((int) (vw.getLeft() * scale));
            vw.setTop((int) (vw.getTop() * scale));
            vw.setWidth((int) (vw.getWidth() * scale));
            vw.setHeight((int) (vw.getHeight() * scale));
        }
    }
}
