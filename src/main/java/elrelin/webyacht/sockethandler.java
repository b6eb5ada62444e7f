package elrelin.webyacht;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Wraps one client socket and its AsyncStreams. The event prefixes "httpS" and "httpAS" route the
 * socket and stream events to the https_* and httpas_* subs below.
 */
public class sockethandler extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances. The first instance that initializes fills it, and later instances
     * reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "elrelin.webyacht.sockethandler");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // This runs on every initialize, so each call resets every field below to a new object or
        // to zero.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", elrelin.webyacht.sockethandler.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.SocketWrapper _https = null;
    public anywheresoftware.b4a.randomaccessfile.AsyncStreams _httpas = null;
    public boolean _freshdata = false;
    public Object _callback = null;
    public String _eventname = "";
    /**
     * Counts received chunks, not lines or messages. Only class_globals resets it.
     */
    public int _imsg = 0;
    public anywheresoftware.b4a.objects.Timer _stimer = null;
    public elrelin.webyacht.main _main = null;
    public elrelin.webyacht.wy _wy = null;
    public elrelin.webyacht.starter _starter = null;
    public elrelin.webyacht.subs _subs = null;
    public elrelin.webyacht.subs_ncp _subs_ncp = null;
    public elrelin.webyacht.subshttp _subshttp = null;
    public elrelin.webyacht.disegno _disegno = null;
    public elrelin.webyacht.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_https = new anywheresoftware.b4a.objects.SocketWrapper();
_httpas = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_freshdata = false;
_callback = new Object();
_eventname = "";
_imsg = 0;
_stimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
    /**
     * When the socket is not connected, only httpAS is closed and the socket is left as it is.
     */
    public String  _close() throws Exception{
 //BA.debugLineNum = 174;BA.debugLine="Public Sub Close";
 //BA.debugLineNum = 175;BA.debugLine="If https.IsInitialized And https.Connected Then";
if (_https.IsInitialized() && _https.getConnected()) { 
 //BA.debugLineNum = 176;BA.debugLine="httpAS.Close";
_httpas.Close();
 //BA.debugLineNum = 177;BA.debugLine="https.Close";
_https.Close();
 }else {
 //BA.debugLineNum = 182;BA.debugLine="httpAS.Close";
_httpas.Close();
 };
 //BA.debugLineNum = 194;BA.debugLine="End Sub";
return "";
}
/**
 * Connecting is asynchronous: the result arrives in https_connected, and httpAS is set up only
 * then. freshdata is cleared so that a later true means data came on this connection.
 */
public String  _connect(String _address,int _port) throws Exception{
 //BA.debugLineNum = 148;BA.debugLine="Public Sub Connect(address As String, port As Int)";
 //BA.debugLineNum = 150;BA.debugLine="https.Connect(address,port,0)";
_https.Connect(ba,_address,_port,(int) (0));
 //BA.debugLineNum = 152;BA.debugLine="freshdata = False";
_freshdata = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 154;BA.debugLine="End Sub";
return "";
}
public String  _httpas_newdata(byte[] _buffer) throws Exception{
String _s = "";
 //BA.debugLineNum = 200;BA.debugLine="Sub httpAS_NewData(Buffer() As Byte)";
 //BA.debugLineNum = 201;BA.debugLine="freshdata = True";
_freshdata = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 203;BA.debugLine="Try";
try { //BA.debugLineNum = 204;BA.debugLine="Dim s As String";
_s = "";
 //BA.debugLineNum = 205;BA.debugLine="s = BytesToString(Buffer,0,Buffer.Length,\"UTF8\")";
_s = __c.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
 //BA.debugLineNum = 206;BA.debugLine="Log(\"socket rvcd: -\" & s & \"-\")";
__c.LogImpl("611927556","socket rvcd: -"+_s+"-",0);
 //BA.debugLineNum = 208;BA.debugLine="imsg = imsg + 1";
_imsg = (int) (_imsg+1);
 //BA.debugLineNum = 209;BA.debugLine="If imsg Mod 10 = 0 Then SendToS(\"msg=\" & imsg)";
if (_imsg%10==0) { 
// Every tenth chunk echoes the count back: the 10th chunk sends "msg=10" and the 20th sends
// "msg=20".
_sendtos("msg="+BA.NumberToString(_imsg));};
 } 
       catch (Exception e) {
			// A failure in decoding, logging or sending is logged here and not rethrown, so the
			// stream keeps delivering chunks.
			ba.setLastException(e); //BA.debugLineNum = 211;BA.debugLine="Catch";
 //BA.debugLineNum = 212;BA.debugLine="Log(LastException)";
__c.LogImpl("611927562",BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
 //BA.debugLineNum = 214;BA.debugLine="End Sub";
return "";
}
public String  _https_closed(String _reason) throws Exception{
 //BA.debugLineNum = 226;BA.debugLine="Sub httpS_Closed (reason As String)";
 //BA.debugLineNum = 228;BA.debugLine="Log(\"httpS_Closed \" & reason)";
__c.LogImpl("611796481","httpS_Closed "+_reason,0);
 //BA.debugLineNum = 230;BA.debugLine="End Sub";
return "";
}
/**
 * On failure nothing is set up, httpAS stays uninitialized, and SendToS cannot be used.
 */
public String  _https_connected(boolean _success) throws Exception{
 //BA.debugLineNum = 219;BA.debugLine="Sub httpS_Connected (Success As Boolean)";
 //BA.debugLineNum = 221;BA.debugLine="Log(\"httpS_Connected \" & Success)";
__c.LogImpl("611730945","httpS_Connected "+BA.ObjectToString(_success),0);
 //BA.debugLineNum = 222;BA.debugLine="If Success Then";
if (_success) { 
 //BA.debugLineNum = 223;BA.debugLine="httpAS.Initialize(https.InputStream, https.OutputStream, \"httpAS\")";
_httpas.Initialize(ba,_https.getInputStream(),_https.getOutputStream(),"httpAS");
 };
 //BA.debugLineNum = 225;BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _cb,String _eventname) throws Exception{
// This must come first. It runs class_globals, which would reset callback and eventname if they
// were assigned before it.
innerInitialize(_ba);
 //BA.debugLineNum = 59;BA.debugLine="Public Sub Initialize(cb As Object, eventname As String)";
 //BA.debugLineNum = 62;BA.debugLine="callback = cb : eventname = eventname";
_callback = _cb;
this._eventname = _eventname;
 //BA.debugLineNum = 64;BA.debugLine="https.Initialize(\"httpS\")";
_https.Initialize("httpS");
 //BA.debugLineNum = 98;BA.debugLine="End Sub";
return "";
}
/**
 * Requires httpAS to have been initialized by a successful connect. Write queues the UTF-8 bytes
 * and returns without waiting for them to be sent.
 */
public String  _sendtos(String _s) throws Exception{
byte[] _b = null;
 //BA.debugLineNum = 165;BA.debugLine="Sub SendToS(s As String)";
 //BA.debugLineNum = 166;BA.debugLine="Dim b() As Byte";
_b = new byte[(int) (0)];
;
 //BA.debugLineNum = 168;BA.debugLine="b = s.GetBytes(\"UTF8\")";
_b = _s.getBytes("UTF8");
 //BA.debugLineNum = 170;BA.debugLine="httpAS.Write(b)";
_httpas.Write(_b);
 //BA.debugLineNum = 172;BA.debugLine="Log(\"socket sent: -\" & s & \"-\")";
__c.LogImpl("611862020","socket sent: -"+_s+"-",0);
 //BA.debugLineNum = 173;BA.debugLine="End Sub";
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Returning SubNotFound leaves every event to the reflected htSubs lookup.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
