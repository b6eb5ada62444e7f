package elrelin.webyacht;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Wraps one WebSocket for a callback object. Connection events reach the callback as eventName &
 * "_Connected" or "_Closed", while text frames go to its fixed Parse* subs whatever eventName is.
 */
public class websockethandler extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static HashMap<String, Method> htSubs;
	/**
	 * htSubs is static, so the method table is loaded once per class and shared by all instances;
	 * ba is created only on the first call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "elrelin.webyacht.websockethandler");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Class_Globals runs on every call and resets ws, callback and eventName.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", elrelin.webyacht.websockethandler.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.WebSocketWrapper _ws = null;
public Object _callback = null;
public String _eventname = "";
public elrelin.webyacht.main _main = null;
public elrelin.webyacht.wy _wy = null;
public elrelin.webyacht.starter _starter = null;
public elrelin.webyacht.subs _subs = null;
public elrelin.webyacht.subs_ncp _subs_ncp = null;
public elrelin.webyacht.subshttp _subshttp = null;
public elrelin.webyacht.disegno _disegno = null;
public elrelin.webyacht.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private ws As WebSocket";
_ws = new anywheresoftware.b4a.objects.WebSocketWrapper();
 //BA.debugLine="Private callback As Object 'ignore";
_callback = new Object();
 //BA.debugLine="Private eventName As String 'ignore";
_eventname = "";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Closes only while connected; on an unconnected socket nothing happens and nothing is logged.
 */
public String  _close() throws Exception{
 //BA.debugLine="Public Sub Close";
 //BA.debugLine="If ws.Connected Then ws.Close";
if (_ws.getConnected()) { 
_ws.Close();
__c.LogImpl("68585219","is ws.Connected ws.Close",0);};
 //BA.debugLine="End Sub";
return "";
}
/**
 * ws is re-initialized with prefix "ws" before each connect so ws_Connected, ws_Closed and
 * ws_TextMessage are raised on this instance.
 */
public String  _connect(String _host) throws Exception{
 //BA.debugLine="Public Sub Connect(host As String)";
 //BA.debugLine="ws.Initialize(Me, \"ws\")";
_ws.Initialize(ba,"ws");
 //BA.debugLine="ws.Connect(host)";
_ws.Connect(_host);
 //BA.debugLine="Log(\"ws.Connect \"& host)";
__c.LogImpl("68519683","ws.Connect "+_host,0);
 //BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _eventname1) throws Exception{
// Must run first: it resets callback and eventName, which are assigned just below.
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize (Callback As Object, EventNa";
 //BA.debugLine="callback = Callback";
_callback = _callback1;
 //BA.debugLine="eventName = EventName";
_eventname = _eventname1;
 //BA.debugLine="ws.Initialize(Me, \"ws\")";
_ws.Initialize(ba,"ws");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Send errors are logged and swallowed; the caller gets no sign the text was not sent.
 */
public String  _sendtxttoserver(String _msg) throws Exception{
 //BA.debugLine="Public Sub sendtxttoserver(msg As String)";
 //BA.debugLine="Try";
try { //BA.debugLine="ws.SendText(msg)";
_ws.SendText(_msg);
 //BA.debugLine="Log(\"sent: \" &msg)";
__c.LogImpl("68650755","sent: "+_msg,0);
 } 
       catch (Exception e5) {
			ba.setLastException(e5); //BA.debugLine="Log (\"err sent: \" & LastException.Message)";
__c.LogImpl("68650757","err sent: "+__c.LastException(getActivityBA()).getMessage(),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Registers the boat: nome_barca "alba" sends "WY=ALBA".
 */
public String  _startwys() throws Exception{
 //BA.debugLine="Private Sub StartWYS";
 //BA.debugLine="sendtxttoserver (\"WY=\" & main.nome_barca.ToUpperC";
_sendtxttoserver("WY="+_main._nome_barca /*String*/ .toUpperCase());
 //BA.debugLine="End Sub";
return "";
}
/**
 * With eventName "wsh" the callback's wsh_Closed receives the reason.
 */
public String  _ws_closed(String _reason) throws Exception{
 //BA.debugLine="Sub ws_Closed (Reason As String)";
 //BA.debugLine="Log(\"ws_Closed \" & reason)";
__c.LogImpl("68912897","ws_Closed "+_reason,0);
 //BA.debugLine="CallSub2(callback, eventName & \"_Closed\",r";
__c.CallSubNew2(ba,_callback,_eventname+"_Closed",(Object)(_reason));
 //BA.debugLine="End Sub";
return "";
}
public String  _ws_connected() throws Exception{
 //BA.debugLine="Sub ws_Connected";
 //BA.debugLine="Log(\"ws_Connected\")";
__c.LogImpl("68847361","ws_Connected",0);
 //BA.debugLine="CallSub(callback, eventName & \"_Connected\"";
__c.CallSubNew(ba,_callback,_eventname+"_Connected");
 //BA.debugLine="End Sub";
return "";
}
public String  _ws_textmessage(String _message) throws Exception{
String[] _events = null;
String[] _s = null;
int _i = 0;
 //BA.debugLine="Sub ws_TextMessage (message As String)";
 //BA.debugLine="Try";
try { //BA.debugLine="If message.equals (\"Welcome to WebSocket\") Then";
// Only the exact greeting starts registration; every other frame goes through the $ split.
if (_message.equals("Welcome to WebSocket")) { 
 //BA.debugLine="StartWYS";
_startwys();
 }else {
 //BA.debugLine="Dim events(),s() As String";
_events = new String[(int) (0)];
java.util.Arrays.fill(_events,"");
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
 //BA.debugLine="events = Regex.Split(\"\\$\", subs.snull(message)) '";
_events = __c.Regex.Split("\\$",_subs._snull /*String*/ (getActivityBA(),_message));
 //BA.debugLine="For i = 0 To events.Length - 1";
{
// Split example: "$WYOUT,1,0*00$WYSEN,5" gives "", "WYOUT,1,0*00", "WYSEN,5"; the empty leading
// piece has no comma and is skipped.
final int step6 = 1;
// An empty split gives limit -1, so the loop body never runs.
final int limit6 = (int) (_events.length-1);
_i = (int) (0) ;
// Every matching prefix fires, so "$WYSE" also catches "$WYSEN" pieces. The OSET check reads
// message, which holds this piece only if it had a comma. Example: "#CMD#OSET-5-001#" becomes
// "$WYOUT,5,1*00".
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
 //BA.debugLine="If ((events(i).indexof (\",\")) > -1) Then";
if (((_events[_i].indexOf(",")) > -1)) { 
 //BA.debugLine="message = \"$\" & events(i)";
_message = "$"+_events[_i];
 //BA.debugLine="If ((message.indexof (\"$WYOUT\")) > -1) Then";
if (((_message.indexOf("$WYOUT")) > -1)) { 
 //BA.debugLine="CallSub2(callback, \"ParseWYOUT\", messag";
__c.CallSubNew2(ba,_callback,"ParseWYOUT",(Object)(_message));
 };
 //BA.debugLine="If ((message.indexof (\"$WYMAI\")) > -1) Then";
if (((_message.indexOf("$WYMAI")) > -1)) { 
 //BA.debugLine="CallSub2(callback, \"ParseWYMAI\", messag";
__c.CallSubNew2(ba,_callback,"ParseWYMAI",(Object)(_message));
 };
 //BA.debugLine="If ((message.indexof (\"$WYBRM\")) > -1) Then";
if (((_message.indexOf("$WYBRM")) > -1)) { 
 //BA.debugLine="CallSub2(callback, \"ParseWYBRM\", messag";
__c.CallSubNew2(ba,_callback,"ParseWYBRM",(Object)(_message));
 };
 //BA.debugLine="If ((message.indexof (\"$WYSE\")) > -1) Then";
if (((_message.indexOf("$WYSE")) > -1)) { 
 //BA.debugLine="CallSub2(callback, \"ParseWYSEN\", messag";
__c.CallSubNew2(ba,_callback,"ParseWYSEN",(Object)(_message));
 };
 //BA.debugLine="If ((message.indexof (\"$WYACC\")) > -1) Then";
if (((_message.indexOf("$WYACC")) > -1)) { 
 //BA.debugLine="CallSub2(callback, \"ParseWYACC\", messag";
__c.CallSubNew2(ba,_callback,"ParseWYACC",(Object)(_message));
 };
 //BA.debugLine="If ((message.indexof (\"$IIALG\")) > -1) Then";
if (((_message.indexOf("$IIALG")) > -1)) { 
 //BA.debugLine="CallSub2(callback, \"ParseIIALG\", messag";
__c.CallSubNew2(ba,_callback,"ParseIIALG",(Object)(_message));
 };
 //BA.debugLine="If ((message.indexof (\"$GPALG3\")) > -1) Then";
if (((_message.indexOf("$GPALG3")) > -1)) { 
 //BA.debugLine="CallSub2(callback, \"ParseGPALG3\", messa";
__c.CallSubNew2(ba,_callback,"ParseGPALG3",(Object)(_message));
 };
 //BA.debugLine="If ((message.indexof (\"$WYI16\")) > -1) Then";
if (((_message.indexOf("$WYI16")) > -1)) { 
 //BA.debugLine="CallSub2(callback, \"ParseWYI16\", messag";
__c.CallSubNew2(ba,_callback,"ParseWYI16",(Object)(_message));
 };
 };
 //BA.debugLine="If ((message.indexof (\"OSET-\")) > -1) Then";
if (((_message.indexOf("OSET-")) > -1)) { 
 //BA.debugLine="Log(\"rcvd: \" & message)";
__c.LogImpl("68781866","rcvd: "+_message,0);
 //BA.debugLine="message = message.Replace(\"#CMD#\", \"\")";
_message = _message.replace("#CMD#","");
 //BA.debugLine="message = message.Replace(\"#\", \"\")";
_message = _message.replace("#","");
 //BA.debugLine="s = Regex.Split(\"-\", message)";
_s = __c.Regex.Split("-",_message);
 //BA.debugLine="If (s(2) = \"000\") Then";
if ((_s[(int) (2)].equals("000"))) { 
 //BA.debugLine="s(2) = \"0\"";
_s[(int) (2)] = "0";
 };
 //BA.debugLine="If (s(2) = \"001\") Then";
if ((_s[(int) (2)].equals("001"))) { 
 //BA.debugLine="s(2) = \"1\"";
_s[(int) (2)] = "1";
 };
 //BA.debugLine="message = \"$WYOUT,\" & s(1) & \",\" & s(2) & \"*00";
_message = "$WYOUT,"+_s[(int) (1)]+","+_s[(int) (2)]+"*00";
 //BA.debugLine="CallSub2(callback, \"ParseWYOUT\", message)";
__c.CallSubNew2(ba,_callback,"ParseWYOUT",(Object)(_message));
 };
 //BA.debugLine="If ((message.indexof (\"fine cache\")) > -1) Then";
if (((_message.indexOf("fine cache")) > -1)) { 
 };
 }
}
;
 };
 } 
       catch (Exception e90) {
			// Any failure, such as an OSET command with fewer than three dash parts, abandons the
			// remaining pieces; message is logged as it stood then.
			ba.setLastException(e90); //BA.debugLine="Log (\"err receive: \" & LastException.Message)";
__c.LogImpl("68781884","err receive: "+__c.LastException(getActivityBA()).getMessage(),0);
 //BA.debugLine="Log (\"err receive msg: \" & message)";
__c.LogImpl("68781885","err receive msg: "+_message,0);
 };
 //BA.debugLine="End Sub";
return "";
}

	/**
	 * Records the sender and answers SubNotFound for every name, leaving dispatch to the method
	 * table loaded in innerInitialize.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
		}
}
