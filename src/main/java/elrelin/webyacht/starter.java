package elrelin.webyacht;

import anywheresoftware.b4a.BA;

/**
 * The starter module: holds the process-wide WebSocket handler that wy initializes and connects.
 */
public class starter {
private static starter mostCurrent = new starter();
public static Object getObject() {
    return starter.class;
}

public anywheresoftware.b4a.keywords.Common __c = null;
public static elrelin.webyacht.websockethandler _wsh = null;
public elrelin.webyacht.main _main = null;
public elrelin.webyacht.wy _wy = null;
public elrelin.webyacht.subs _subs = null;
public elrelin.webyacht.subs_ncp _subs_ncp = null;
public elrelin.webyacht.subshttp _subshttp = null;
public elrelin.webyacht.disegno _disegno = null;
public elrelin.webyacht.httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
 //BA.debugLine="Public wsh As websockethandler";
_wsh = new elrelin.webyacht.websockethandler();
return "";
}
}
