/*
 * Launcher activity and login screen. onCreate builds the process-wide BA once, then WaitForLayout
 * polls every 5 ms until the layout has a size. After that, afterFirstLayout creates the activity
 * BA, runs process globals once and activity globals, and raises activity_create and then
 * activity_resume. activity_create loads the settings and fills the fields, then requests "news".
 * The login button requests "login", and _jobdone handles both replies, storing the session and
 * starting wy. The static fields are process-wide state that the other modules read.
 */
package elrelin.webyacht;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static subs reach the views through
	 * it, and delayed runnables stop when it is null or points to another instance.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in each onCreate; once true, further WaitForLayout runs do nothing.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process, which receives it as FirstTime.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that every module's process globals run once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created in onCreate only when it is null, so it outlives single activity instances.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Recorded by onPause when the activity is not finishing; a later onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached answer to whether activity_keypress exists; null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			// First creation in the process: loads the sub map and the display density once.
			processBA = new BA(this.getApplicationContext(), null, null, "elrelin.webyacht", "elrelin.webyacht.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale( getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature before setContentView, so it must stay ahead of the
        	// setContentView call below.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Drops the reference to the previous activity's BA until afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened, so the check is retried 5
			// ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size, so later layout loading works from
			// fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A stale instance replaced meanwhile does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "elrelin.webyacht", "elrelin.webyacht.main");
		
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "elrelin.webyacht.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before globals and activity_create, because activity_create
        // reads statics that they set, such as the service URL.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create ran app code, after which this may no longer be
		// the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so that the menu refresh is only attempted on API 11 and
        // above.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first added item; with no items, onCreateOptionsMenu shows no
		// menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook returning true takes over the menu, and the items below are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes on the action bar
				        // when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul, and a click raises that name plus
            // "_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home button that onCreateOptionsMenu enables
    // when activity_actionbarhomeclick exists.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is always consumed here and handled on a later
			// looper turn; the finish decision is then made in runDirectly.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
                return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result on back finishes the
			// activity, and on other keys the event passes to the system.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event)  {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: null or true consumes the key, false lets the system handle
			// it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is no pause event to raise.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return; 
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that pending WaitForLayout or ResumeMessage runs ignore this instance.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, and afterFirstLayout raises
        // activity_resume itself; later resumes post it instead.
        if (activityBA != null) { 
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
			 
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            main mc = mostCurrent;
			// Drops the message if the activity paused or another instance became current before
			// it ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
     @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // 0 is PackageManager.PERMISSION_GRANTED, so each permission is reported with true or
            // false.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Raises one activity_permissionresult event per permission, in the order the system
            // returned them.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
            
    }

	public static void initializeProcessGlobals() {
             if (main.processGlobalsRun == false) {
			    main.processGlobalsRun = true;
		        try {
		            // Runs each module's process globals in turn; starter's step creates the
		            // shared WebSocket handler here.
		            main._process_globals();
wy._process_globals();
starter._process_globals();
subs._process_globals();
subs_ncp._process_globals();
subshttp._process_globals();
disegno._process_globals();
httputils2service._process_globals();
		        } catch (Exception e) {
			        throw new RuntimeException(e);
		        }
            }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Trimmed boat name from the last login or Wi-Fi tap.
 */
public static String _nome_barca = "";
public static String _pwd_barca = "";
/**
 * Filled from the "session" value of a login reply; empty means the login reply carried no
 * session.
 */
public static String _session_id = "";
public static String _wy_jsq = "";
/**
 * True only when the login reply's "demo" value is exactly "1".
 */
public static boolean _isdemo = false;
public static String _clang = "";
/**
 * Set to True just before a successful login starts wy.
 */
public static boolean _frommain = false;
/**
 * The value "exit" makes activity_resume finish this activity.
 */
public static String _mainstatus = "";
/**
 * Empty for a server login and "wifi" for the Wi-Fi button.
 */
public static String _iswifiwy = "";
public static String _wifi_host = "";
public anywheresoftware.b4a.objects.EditTextWrapper _txt_nome = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_pwd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butt_login = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butt_wifi = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_news = null;
public elrelin.webyacht.wy _wy = null;
public elrelin.webyacht.starter _starter = null;
public elrelin.webyacht.subs _subs = null;
public elrelin.webyacht.subs_ncp _subs_ncp = null;
public elrelin.webyacht.subshttp _subshttp = null;
public elrelin.webyacht.disegno _disegno = null;
public elrelin.webyacht.httputils2service _httputils2service = null;
/**
 * Both settings loads run before the fields are filled, so the text boxes show whatever values the
 * statics hold after those loads.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="Activity.LoadLayout(\"start\")";
mostCurrent._activity.LoadLayout("start",mostCurrent.activityBA);
 //BA.debugLine="subs_ncp.load_default";
mostCurrent._subs_ncp._load_default(mostCurrent.activityBA);
 //BA.debugLine="subs_ncp.load_settings";
mostCurrent._subs_ncp._load_settings(mostCurrent.activityBA);
 //BA.debugLine="txt_nome.Text = nome_barca";
mostCurrent._txt_nome.setText(BA.ObjectToCharSequence(_nome_barca));
 //BA.debugLine="txt_pwd.Text = pwd_barca";
mostCurrent._txt_pwd.setText(BA.ObjectToCharSequence(_pwd_barca));
 //BA.debugLine="clang = subs_ncp.GetPreferredLanguage";
_clang = mostCurrent._subs_ncp._getpreferredlanguage(mostCurrent.activityBA);
 //BA.debugLine="subshttp.Call_WS(\"news\", Me)";
mostCurrent._subshttp._call_ws(mostCurrent.activityBA,"news",getObject());
// The news request is asynchronous; its reply reaches _jobdone under the job name "news".
return "";
}
/**
 * Any other value of _mainstatus leaves the activity open.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="If mainstatus = \"exit\" Then Activity.Finish";
if ((_mainstatus).equals("exit")) { 
mostCurrent._activity.Finish();};
return "";
}
/**
 * Empty input after trimming shows a message and sends no request. Otherwise _iswifiwy is cleared
 * before the login call, which marks the server path.
 */
public static String  _butt_login_click() throws Exception{
 //BA.debugLine="nome_barca = txt_nome.Text.Trim";
_nome_barca = mostCurrent._txt_nome.getText().trim();
 //BA.debugLine="pwd_barca = txt_pwd.Text.Trim";
_pwd_barca = mostCurrent._txt_pwd.getText().trim();
 //BA.debugLine="If nome_barca = \"\" Or pwd_barca = \"\" Then";
if ((_nome_barca).equals("") || (_pwd_barca).equals("")) { 
 //BA.debugLine="Msgbox(subs.ling(\"Insert Username and Password\"), subs.ling(\"Missing Credential\"))";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._subs._ling(mostCurrent.activityBA,"Insert Username and Password")),BA.ObjectToCharSequence(mostCurrent._subs._ling(mostCurrent.activityBA,"Missing Credential")),mostCurrent.activityBA);
 //BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLine="iswifiwy = \"\"";
_iswifiwy = "";
 //BA.debugLine="subshttp.Call_WS(\"login\", Me)";
mostCurrent._subshttp._call_ws(mostCurrent.activityBA,"login",getObject());
return "";
}
/**
 * Reads only the name, with no password check and no request, and opens wy at once in Wi-Fi mode.
 */
public static String  _butt_wifi_click() throws Exception{
 //BA.debugLine="nome_barca = txt_nome.Text.Trim";
_nome_barca = mostCurrent._txt_nome.getText().trim();
 //BA.debugLine="iswifiwy = \"wifi\"";
_iswifiwy = "wifi";
 //BA.debugLine="StartActivity(wy)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._wy.getObject()));
return "";
}
/**
 * Creates fresh, uninitialized wrappers before activity_create runs, ahead of the layout load
 * there.
 */
public static String  _globals() throws Exception{
mostCurrent._txt_nome = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txt_pwd = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._butt_login = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butt_wifi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lab_news = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Handles both jobs started from this activity. switchObjectToInt gives 0 for "news" and 1 for
 * "login", and any other job name matches no case.
 */
public static String  _jobdone(elrelin.webyacht.httpjob _hjob) throws Exception{
anywheresoftware.b4a.objects.collections.List _respl = null;
 //BA.debugLine="If hJob.Success Then";
if (_hjob._success) { 
 //BA.debugLine="Dim respl As List = subs.parsews_response(hJob.GetString)";
_respl = new anywheresoftware.b4a.objects.collections.List();
// Parsed only on success; a failed job carries its text in ErrorMessage instead.
_respl = mostCurrent._subs._parsews_response(mostCurrent.activityBA,_hjob._getstring());
 //BA.debugLine="Select hJob.JobName";
switch (BA.switchObjectToInt(_hjob._jobname,"news","login")) {
case 0: {
 //BA.debugLine="lab_news.Text = subs.get_respvalue(respl, \"news\")";
mostCurrent._lab_news.setText(BA.ObjectToCharSequence(mostCurrent._subs._get_respvalue(mostCurrent.activityBA,_respl,"news")));
 break; }
case 1: {
 //BA.debugLine="session_id = subs.get_respvalue(respl, \"session\")";
_session_id = mostCurrent._subs._get_respvalue(mostCurrent.activityBA,_respl,"session");
 //BA.debugLine="If session_id = \"\" Then";
if ((_session_id).equals("")) { 
 //BA.debugLine="Msgbox(subs.get_respvalue(respl, \"error\"), \"Login\")";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._subs._get_respvalue(mostCurrent.activityBA,_respl,"error")),BA.ObjectToCharSequence("Login"),mostCurrent.activityBA);
 }else {
 //BA.debugLine="isdemo = subs.get_respvalue(respl, \"demo\") = \"1\"";
_isdemo = (mostCurrent._subs._get_respvalue(mostCurrent.activityBA,_respl,"demo")).equals("1");
 //BA.debugLine="subs_ncp.save_settings";
mostCurrent._subs_ncp._save_settings(mostCurrent.activityBA);
 //BA.debugLine="frommain = True";
_frommain = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="StartActivity(wy)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._wy.getObject()));
 };
 break; }
}
;
 }else {
 //BA.debugLine="Log(hJob.ErrorMessage)";
anywheresoftware.b4a.keywords.Common.LogImpl("6327681",_hjob._errormessage,0);
 //BA.debugLine="If hJob.JobName = \"login\" Then Msgbox(...)";
if ((_hjob._jobname).equals("login")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error during Boat Server connection ["+_hjob._jobname+"]"),BA.ObjectToCharSequence("Connection Error"),mostCurrent.activityBA);};
 };
 //BA.debugLine="hJob.Release";
_hjob._release();
return "";
}
public static String  _process_globals() throws Exception{
_nome_barca = "";
_pwd_barca = "";
_session_id = "";
 // the JSON service, to which subshttp appends its calls
_wy_jsq = "http://portal.example/wy/json/";
_isdemo = anywheresoftware.b4a.keywords.Common.False;
_clang = "";
_frommain = anywheresoftware.b4a.keywords.Common.False;
_mainstatus = "";
_iswifiwy = "";
 // the boat's address in local Wi-Fi mode (a setting, wy.wifi.host)
_wifi_host = System.getProperty("wy.wifi.host","192.168.4.1");
return "";
}
}
