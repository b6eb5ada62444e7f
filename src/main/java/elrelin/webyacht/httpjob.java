/*
 * State of one GET request. _initialize stores the job name and target. _download or _download2
 * set _url and pass the job to httputils2service._submitjob, which later sets _success and either
 * _response or _errormessage before it calls JobDone on the target. _getstring reads the reply and
 * _release clears it.
 */
package elrelin.webyacht;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One HTTP GET for a target module: JobDone(job) is raised on the target when it completes.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "elrelin.webyacht.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _url = "";
public String _response = "";
public elrelin.webyacht.main _main = null;
public elrelin.webyacht.wy _wy = null;
public elrelin.webyacht.starter _starter = null;
public elrelin.webyacht.subs _subs = null;
public elrelin.webyacht.subs_ncp _subs_ncp = null;
public elrelin.webyacht.subshttp _subshttp = null;
public elrelin.webyacht.disegno _disegno = null;
public elrelin.webyacht.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
// A placeholder only; _initialize replaces it with the real target.
_target = new Object();
_url = "";
_response = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="JobName = Name";
_jobname = _name;
 //BA.debugLine="target = TargetModule";
_target = _targetmodule;
return "";
}
/**
 * Returns as soon as the job is submitted; the result arrives later through JobDone.
 */
public String  _download(String _link) throws Exception{
 //BA.debugLine="url = Link";
_url = _link;
 //BA.debugLine="HttpUtils2Service.SubmitJob(Me)";
_httputils2service._submitjob(this);
return "";
}
/**
 * Parameters are name/value pairs, URL-encoded into the query.
 */
public String  _download2(String _link,String[] _parameters) throws Exception{
StringBuilder _sb = new StringBuilder(_link);
int _i = 0;
// Reads the array in pairs, so an empty array leaves the link unchanged, and an array of odd
// length throws ArrayIndexOutOfBoundsException on its last name. Example: link "u" with
// {"a","1","b","x y"} becomes "u?a=1&b=x+y".
for (_i = 0; _i < _parameters.length; _i = _i + 2) {
_sb.append(_i == 0 ? "?" : "&").append(java.net.URLEncoder.encode(_parameters[_i], "UTF8")).append("=").append(java.net.URLEncoder.encode(_parameters[_i + 1], "UTF8"));
}
return _download(_sb.toString());
}
public String  _getstring() throws Exception{
// Holds the reply body only after a successful completion; after _release or a failure it is
// empty.
return _response;
}
public String  _release() throws Exception{
// Clears only the response; _success and _errormessage keep their values.
_response = "";
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
