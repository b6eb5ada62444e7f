package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Stand-in for the B4A runtime's JSONParser over org.json: JSON objects become Map.MyMap, arrays
 * become java.util.Lists, other values stay as org.json gives them (null is JSONObject.NULL).
 */
public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    /**
     * B4A's JSONParser also offers NextObject; this stub parses only a top-level array.
     */
    public List NextArray() throws JSONException {
        List list = new List();
        list.setObject(toList((JSONArray) tokener.nextValue()));
        return list;
    }

    private static java.util.List<Object> toList(JSONArray array) throws JSONException {
        java.util.List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.length(); i++)
            list.add(convert(array.get(i)));
        return list;
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONArray)
            return toList((JSONArray) value);
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            Map.MyMap map = new Map.MyMap();
            for (Iterator<String> keys = o.keys(); keys.hasNext();) {
                String key = keys.next();
                map.put(key, convert(o.get(key)));
            }
            return map;
        }
        return value;
    }
}
