/*
 * Starts one HTTP request whose address and parameters depend on a request name. _call_ws creates
 * and initializes an httpjob with the given name and object, then maps the name to one of nine
 * cases. Each case calls either _download2, which adds key/value pairs, or _download, which takes
 * a plain address. Most addresses start with _wy_jsq from main and send the boat name.
 */
package elrelin.webyacht;

import anywheresoftware.b4a.BA;

public class subshttp {
/**
 * _call_ws reads the main and wy references through this instance, so those fields must be set
 * before it runs.
 */
private static subshttp mostCurrent = new subshttp();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public anywheresoftware.b4a.keywords.Common __c = null;
public elrelin.webyacht.main _main = null;
public elrelin.webyacht.wy _wy = null;
public elrelin.webyacht.starter _starter = null;
public elrelin.webyacht.subs _subs = null;
public elrelin.webyacht.subs_ncp _subs_ncp = null;
public elrelin.webyacht.disegno _disegno = null;
public elrelin.webyacht.httputils2service _httputils2service = null;
/**
 * An unmatched name still initializes the job but starts no request. The result is always the
 * empty string.
 */
public static String  _call_ws(anywheresoftware.b4a.BA _ba,String _nomews,Object _ndd) throws Exception{
httpjob _job = null;
 //BA.debugLine="Sub Call_WS(NomeWS As String, ndd As Object)";
 //BA.debugLine="Dim job As HttpJob";
_job = new httpjob();
 //BA.debugLine="job.Initialize(NomeWS,ndd)";
_job._initialize(_ba.processBA != null ? _ba.processBA : _ba,_nomews,_ndd);
 //BA.debugLine="Select NomeWS";
switch (BA.switchObjectToInt(_nomews,"login","config","news","immagine","immaginedef","gpstrack3","gpstrackg","gpstracka","gpstrackd")) {
// Login sends the name and the password with no session id. Every later call to _download2 except
// case 2 sends _session_id under the key "a".
case 0: {
 //BA.debugLine="job.Download2(main.wy_jsq &\"Login\",Array As Str";
_job._download2(mostCurrent._main._wy_jsq /*String*/ +"Login",new String[]{"n",mostCurrent._main._nome_barca /*String*/ ,"p",mostCurrent._main._pwd_barca /*String*/ });
 break; }
case 1: {
 //BA.debugLine="job.Download2(main.wy_jsq &\"GetParams\",Array As";
_job._download2(mostCurrent._main._wy_jsq /*String*/ +"GetParams",new String[]{"n",mostCurrent._main._nome_barca /*String*/ ,"t","config","a",mostCurrent._main._session_id /*String*/ });
 break; }
case 2: {
 //BA.debugLine="job.Download2(main.wy_jsq &\"GetNews\",Array As St";
_job._download2(mostCurrent._main._wy_jsq /*String*/ +"GetNews",new String[]{"ct","ios"});
 break; }
// The address is built from the boat name plus ".png", so the name goes into the path unescaped.
case 3: {
 //BA.debugLine="job.Download(...)";
_job._download("http://assets.harbor-track.example/images/barca"+mostCurrent._main._nome_barca /*String*/ +".png");
 break; }
case 4: {
 //BA.debugLine="job.Download(...)";
_job._download("http://assets.harbor-track.example/images/barca_noimgios.png");
 break; }
// Cases 5 to 7 use the same endpoint and differ only in the "t" value: "3", "g" or "a".
case 5: {
 //BA.debugLine="job.Download2(main.wy_jsq &\"LeggeGPSTRKPathOre\",";
_job._download2(mostCurrent._main._wy_jsq /*String*/ +"LeggeGPSTRKPathOre",new String[]{"n",mostCurrent._main._nome_barca /*String*/ ,"t","3","a",mostCurrent._main._session_id /*String*/ });
 break; }
case 6: {
 //BA.debugLine="job.Download2(main.wy_jsq &\"LeggeGPSTRKPathOre\",";
_job._download2(mostCurrent._main._wy_jsq /*String*/ +"LeggeGPSTRKPathOre",new String[]{"n",mostCurrent._main._nome_barca /*String*/ ,"t","g","a",mostCurrent._main._session_id /*String*/ });
 break; }
case 7: {
 //BA.debugLine="job.Download2(main.wy_jsq &\"LeggeGPSTRKPathOre\",";
_job._download2(mostCurrent._main._wy_jsq /*String*/ +"LeggeGPSTRKPathOre",new String[]{"n",mostCurrent._main._nome_barca /*String*/ ,"t","a","a",mostCurrent._main._session_id /*String*/ });
 break; }
// Here "t" comes from _lastmapdate in wy rather than from a fixed value.
case 8: {
 //BA.debugLine="job.Download2(main.wy_jsq &\"LeggeGPSTRKPathGiorn";
_job._download2(mostCurrent._main._wy_jsq /*String*/ +"LeggeGPSTRKPathGiorno",new String[]{"n",mostCurrent._main._nome_barca /*String*/ ,"t",mostCurrent._wy._lastmapdate /*String*/ ,"a",mostCurrent._main._session_id /*String*/ });
 break; }
}
;
 //BA.debugLine="End Sub";
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="End Sub";
return "";
}
}
