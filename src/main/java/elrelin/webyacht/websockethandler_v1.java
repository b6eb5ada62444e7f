package elrelin.webyacht;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Wraps one WebSocket for a callback object. Text frames go to the callback's fixed Parse* subs;
 * the only other call made on it is wshNC when sending while disconnected.
 */
public class websockethandler_v1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static HashMap<String, Method> htSubs;
	/**
	 * htSubs is static, so the method table is loaded once per class and shared by all instances;
	 * ba is created only on the first call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "elrelin.webyacht.websockethandler_v1");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Class_Globals runs on every call and resets ws, callback and eventName.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", elrelin.webyacht.websockethandler_v1.class).invoke(this, new Object[] {null});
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
 * Closes without checking the connection; any error is caught and logged, so calling it on an
 * unconnected socket only produces a log line.
 */
public String  _close() throws Exception{
 //BA.debugLine="Public Sub Close";
 //BA.debugLine="Try";
try { //BA.debugLine="ws.Close";
_ws.Close();
 //BA.debugLine="Log(\"ws_Close\")";
__c.LogImpl("69175043","ws_Close",0);
 } 
       catch (Exception e5) {
			ba.setLastException(e5); //BA.debugLine="Log(LastException)";
__c.LogImpl("69175045",BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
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
 //BA.debugLine="Log(\"ws.Connect\")";
__c.LogImpl("69109507","ws.Connect",0);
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
 * Sends only while connected. Otherwise the callback's wshNC is called and the text is dropped,
 * not queued.
 */
public String  _sendtxttoserver(String _msg) throws Exception{
 //BA.debugLine="Public Sub sendtxttoserver(msg As String)";
 //BA.debugLine="Log (\"Connected: \" & ws.Connected)";
__c.LogImpl("69240577","Connected: "+BA.ObjectToString(_ws.getConnected()),0);
 //BA.debugLine="If ws.Connected Then";
if (_ws.getConnected()) { 
 //BA.debugLine="ws.SendText(msg)";
_ws.SendText(_msg);
 //BA.debugLine="Log(\"sent: \" &msg)";
__c.LogImpl("69240580","sent: "+_msg,0);
 }else {
 //BA.debugLine="CallSubNew(callback,\"wshNC\")";
__c.CallSubNew(ba,_callback,"wshNC");
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Registers the boat: nome_barca "alba" sends "WY=ALBA", subject to the connection check in
 * sendtxttoserver.
 */
public String  _startwys() throws Exception{
 //BA.debugLine="Private Sub StartWYS";
 //BA.debugLine="sendtxttoserver (\"WY=\" & main.nome_barca.ToUpperC";
_sendtxttoserver("WY="+_main._nome_barca /*String*/ .toUpperCase());
 //BA.debugLine="End Sub";
return "";
}
/**
 * Closes the wrapper again and only logs; the callback is not notified and the reason is
 * discarded.
 */
public String  _ws_closed(String _reason) throws Exception{
 //BA.debugLine="Sub ws_Closed (Reason As String)";
 //BA.debugLine="ws.Close";
_ws.Close();
 //BA.debugLine="Log(\"ws_Closed\")";
__c.LogImpl("69502722","ws_Closed",0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only logs; the callback gets no connected event from this class.
 */
public String  _ws_connected() throws Exception{
 //BA.debugLine="Sub ws_Connected";
 //BA.debugLine="Log(\"ws_Connected\")";
__c.LogImpl("69437185","ws_Connected",0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Every frame is logged before parsing. Only the exact greeting starts registration; all other
 * frames go through the $ split.
 */
public String  _ws_textmessage(String _message) throws Exception{
String[] _events = null;
String[] _s = null;
int _i = 0;
 //BA.debugLine="Sub ws_TextMessage (message As String)";
 //BA.debugLine="Try";
try { //BA.debugLine="Log(\"rcvd: \" &message)";
__c.LogImpl("69371651","rcvd: "+_message,0);
 //BA.debugLine="If message.equals (\"Welcome to WebSocket\") Then";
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
final int step11 = 1;
// An empty split gives limit -1, so the loop body never runs.
final int limit11 = (int) (_events.length-1);
_i = (int) (0) ;
// Every matching prefix fires, so "$WYSE" also catches "$WYSEN" pieces. The OSET check reads
// message, which holds this piece only if it had a comma. Example: "#CMD#OSET-5-001#" becomes
// "$WYOUT,5,1*00".
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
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
__c.LogImpl("69371706","err receive: "+__c.LastException(getActivityBA()).getMessage(),0);
 //BA.debugLine="Log (\"err receive msg: \" & message)";
__c.LogImpl("69371707","err receive msg: "+_message,0);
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
