/*
 * Plain holder for the settings of one area. It stores a sensor id, the strings _colon, _coloff
 * and _ccolor, a radius, a width, a height and an area type, all filled by other code after
 * _initialize.
 */
package elrelin.webyacht;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One sensitive area on the boat image: the tag of its label. Holds the sensor it shows, its
 * colours and its size.
 */
public class areasens extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one map: the first instance to initialize loads it, and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "elrelin.webyacht.areasens");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Raised on every _initialize call, so initializing the same object again resets all
        // fields to empty strings and zero.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _sensid = "";
public String _colon = "";
public String _coloff = "";
public String _ccolor = "";
public int _radius = 0;
public int _cwidth = 0;
public int _cheight = 0;
public String _areatype = "";
public String  _class_globals() throws Exception{
_sensid = "";
_colon = "";
_coloff = "";
_ccolor = "";
_radius = 0;
_cwidth = 0;
_cheight = 0;
_areatype = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Every name is reported as not found, so no sub of this class can be reached through callSub.
return BA.SubDelegator.SubNotFound;
}
}
