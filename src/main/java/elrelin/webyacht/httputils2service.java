package elrelin.webyacht;

import anywheresoftware.b4a.BA;

/**
 * Runs the HTTP jobs: each GET off the main thread, then CompleteJob on the main looper.
 */
public class httputils2service {
private static httputils2service mostCurrent = new httputils2service();
public static Object getObject() {
    return httputils2service.class;
}

public anywheresoftware.b4a.keywords.Common __c = null;
public elrelin.webyacht.main _main = null;
public elrelin.webyacht.wy _wy = null;
public elrelin.webyacht.starter _starter = null;
public elrelin.webyacht.subs _subs = null;
public elrelin.webyacht.subs_ncp _subs_ncp = null;
public elrelin.webyacht.subshttp _subshttp = null;
public elrelin.webyacht.disegno _disegno = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Fetches the job's URL on its own thread; a status other than 2xx or a failed request completes
 * the job without success.
 */
public static String  _submitjob(final elrelin.webyacht.httpjob _job) throws Exception{
new Thread(new Runnable() {
public void run() {
boolean _success = false;
String _text = "";
try {
java.net.HttpURLConnection _conn = (java.net.HttpURLConnection) new java.net.URL(_job._url).openConnection();
int _status = _conn.getResponseCode();
java.io.InputStream _in = _status >= 200 && _status < 300 ? _conn.getInputStream() : _conn.getErrorStream();
_text = _in == null ? "" : new String(_in.readAllBytes(), "UTF8");
if (_status >= 200 && _status < 300) { 
_success = true;
 }else {
_text = "HTTP " + _status + " " + _text;
 };
_conn.disconnect();
 } catch (Exception e) {
_text = e.toString();
 };
final boolean _ok = _success;
final String _reply = _text;
BA.handler.post(new Runnable() {
public void run() {
try {
_completejob(_job,_ok,_reply);
 } catch (Exception e) {
throw new RuntimeException(e);
 }
}
});
}
}).start();
return "";
}
public static String  _completejob(elrelin.webyacht.httpjob _job,boolean _success,String _reply) throws Exception{
 //BA.debugLine="job.success = success";
_job._success = _success;
if (_success) { 
_job._response = _reply;
 }else {
_job._errormessage = _reply;
 };
 //BA.debugLine="CallSub2(job.target, \"JobDone\", job)";
anywheresoftware.b4a.keywords.Common.CallSubNew2(_job.getBA(),_job._target,"JobDone",(Object)(_job));
return "";
}
}
