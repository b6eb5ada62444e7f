package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for the B4A runtime's Map: wraps a MyMap, a map that keeps insertion order.
 */
public class Map extends AbsObjectWrapper<Map.MyMap> {

    public void Initialize() {
        setObject(new MyMap());
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public static class MyMap extends LinkedHashMap<Object, Object> {
    }
}
