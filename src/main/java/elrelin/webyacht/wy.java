/*
 * Runs the boat monitoring screen. Android lifecycle callbacks are passed to a process-wide BA
 * object, which raises named events such as activity_create, globals or jobdone, and those events
 * land in the static underscore methods further down. The boat configuration text comes either
 * from a saved copy, in local Wi-Fi mode where live data then arrives over a socket, or from an
 * HTTP web-service job. _carica_configurazione turns that text into fixed-size static tables for
 * switches, sensors, alarms and image areas. The _parse* methods split comma-separated sentences
 * and push their values into the sensor and switch lists, the image areas and the map. User taps
 * send CMD= strings through the starter's websocket handler, and handlers reach every view through
 * mostCurrent.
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

public class wy extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static handler below reaches its
	 * views and helper modules through it, so between a pause and the next resume those handlers
	 * have no screen to work on.
	 */
	public static wy mostCurrent;
	/**
	 * Shared by all instances. It becomes true once WaitForLayout has seen a measured layout, and
	 * each onCreate resets it so the wait runs again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. afterFirstLayout
	 * passes it as the FirstTime argument and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances. All events,
	 * hooks and the paused flag go through it.
	 */
	public static BA processBA;
    /**
     * Stays null until afterFirstLayout builds it. onResume relies on that to tell a first resume,
     * which afterFirstLayout raises itself, from a later one.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing. The next onCreate finishes that
     * instance if it is still alive, so only one copy of the screen survives.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress handler exists. Null means the lookup has not been done
     * yet, and it is done once per instance on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Returns the class that later calls such as _initialize, _call_ws and StartActivity receive
     * as the event target, so their callbacks reach the handlers in this class.
     */
    public static Class<?> getObject() {
		return wy.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process creates processBA, loads the handler table and
		// sets the device scale. A later instance instead finishes an earlier one that is still
		// alive and is not itself.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "elrelin.webyacht", "elrelin.webyacht.wy");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale( getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (wy).");
				p.finish();
			}
		}
        // The screen is marked paused until afterFirstLayout raises activity_resume. The window
        // features must be requested before setContentView, because Android throws if a feature is
        // requested after content has been added.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // The weak link to the activity-level BA is cleared here and only published again in
        // afterFirstLayout, once activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted from here, with a 5 ms delay, only when startFromActivity
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the shared handler until the root layout reports a non-zero width. It
	 * then fixes the layout's params to the measured size and calls afterFirstLayout. It stops
	 * quietly if the layout step already ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured size into the layout params keeps the root layout at that size
			// from now on, and views loaded later size themselves against it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and wrapper, resets the view id counter, runs process and
	 * per-screen globals, and raises activity_create with isFirst. It then raises activity_resume
	 * itself. An instance that is no longer current is ignored, so a stale WaitForLayout run does
	 * nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "elrelin.webyacht", "elrelin.webyacht.wy");
		
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode a SHELL event is raised once per process and a CREATE event on every
        // create. The CREATE event carries both BA objects, the wrapper and the density, and the
        // wrapper is then reinitialised for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "elrelin.webyacht.wy", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are requested on every create. initializeProcessGlobals hands the call
        // on to the package's main class by reflection, and this must run before globals and
        // activity_create, which read those values.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (wy) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs user code. If the instance stopped being current meanwhile, for
		// example because a pause cleared mostCurrent, the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (wy) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection and only on SDK 11 or later. It asks
        // Android to rebuild the menu, so items added during activity_create show up. A failing
        // call is only printed.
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
		// The list is created on the first item. Items are kept for the life of the instance and
		// every call appends, so adding the same item twice gives two menu entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick handler exists. Any failure there is printed and the
            // menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely. With no items added, false is
        // returned and Android shows no menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
			// Only on SDK 11 or later, and only for items marked addToBar, setShowAsAction is
			// called by reflection with the flag value 1.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul, so a click raises "<name>_click" in lower
            // case, the form in which handlers are looked up.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this one fixed item id is turned into activity_actionbarhomeclick and consumed. Every
    // other id goes to the default handling.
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
    // The prepare hook can change the menu, but its result is ignored and true is always returned,
    // so the menu is always shown.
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
       // The focus event is raised only when its handler exists, and the new focus state is passed
       // as the only argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Each menu item gets its own listener. A click raises the stored event name plus "_click"
	 * from the UI thread, with the item title as the sender, and returns true so Android takes it
	 * as handled.
	 */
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
		// A hook can consume the key first. Otherwise, when an activity_keypress handler exists,
		// the back key on SDK 18 or later is posted to the handler and consumed at once, so the
		// handler runs after this callback returns. Other keys are handled on the spot and fall
		// through to the default only when the handler returns false.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
	/**
	 * Runs activity_keypress for one key code, either posted through run() with kc or called
	 * directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result, which is what a missing or non-Boolean return gives, counts as
			// consumed just like true. A false result on the back key finishes the screen, so a
			// posted back press still closes it. Any other key with false is left unhandled.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		// This mirrors onKeyDown without the back-key special case. activity_keyup is raised only
		// when it exists, and a null or true result consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one, not the
		// one the screen was started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised for an instance that never finished its first layout or is no longer
        // current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return; 
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing(), so it is true when the screen is being finished and false
        // when Android only pauses it.
        BA.LogInfo("** Activity (wy) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops queued WaitForLayout and ResumeMessage work. An instance that
        // is not finishing is remembered in previousOne, so a new onCreate can finish it.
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
		// A destroyed instance no longer needs to be finished by the next onCreate, so the
		// reference is dropped. This happens even if previousOne pointed at a different instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Before the first layout activityBA is null, and afterFirstLayout raises the first
        // activity_resume itself. Posting the message only when activityBA exists keeps that first
        // resume from being raised twice.
        if (activityBA != null) { 
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
			 
	}
	/**
	 * Raises activity_resume after onResume has returned. The weak reference lets the message run
	 * only if the instance it was made for is still current, so a resume queued for an instance
	 * that has since been replaced is dropped.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            wy mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (wy) Resume **");
            // mostCurrent is checked a second time after the log call, just before the event is
            // raised, and the event goes to mc only if mc is still current.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
     @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // The result is passed to processBA first. The hook then gets only the request and result
         // codes; the returned intent is not handed to it.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
	/**
	 * Raises the "globals" event, which reaches _globals below and rebuilds the per-screen view
	 * wrappers. afterFirstLayout calls it on every create, after the process globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised for each permission, in order. A grant
        // result of 0 is reported as true and any other value as false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
            
    }

	public static void initializeProcessGlobals() {
		try {
			// The class "<package>.main" is looked up and its static initializeProcessGlobals is
			// called by reflection. Any failure, such as a missing class or method, is rethrown
			// unchecked, which aborts the create.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Each counter holds how many rows the last configuration load filled in the matching table. The
 * parsers and lists loop only up to these counts.
 */
public static int _cnt_sw = 0;
public static int _cnt_al = 0;
public static int _cnt_sd = 0;
public static int _cnt_ar = 0;
/**
 * Each table has 99 rows of 9 strings filled with "" by _process_globals. Rows are taken in the
 * order lines appear in the configuration, and a row whose id is empty marks the end of the used
 * rows in _cercasensore.
 */
public static String[][] _switches = null;
public static String[][] _sensdata = null;
public static String[][] _alrmdata = null;
public static String[][] _areadata = null;
public static String[] _drawinst = null;
/**
 * _str1 and _str2 are the sensor ids drawn by the two instruments, and _str1v and _str2v their
 * current values. _strchart is the sensor whose chart the monitor panel loads.
 */
public static String _str1 = "";
public static String _str2 = "";
public static String _strchart = "";
public static double _str1v = 0;
public static double _str2v = 0;
public static int _cw4 = 0;
public static int _ch1 = 0;
public static float _lastaws = 0f;
public static float _lastshk = 0f;
/**
 * The last dates picked for the chart and for the map, as dd/MM/yyyy. An empty string means none
 * was picked yet, and _opencalendar then fills in today.
 */
public static String _lastchartdate = "";
public static String _lastmapdate = "";
/**
 * Set once the Google Play Services warning has been shown. It is reset only by _process_globals,
 * so the warning appears at most once per process.
 */
public static boolean _googlepsmsg = false;
public static float _ledscale = 0f;
public static boolean _gpspermission = false;
public static boolean _gpsrequest = false;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static boolean _wyfirsttime = false;
public static boolean _lostconnection = false;
/**
 * Per-screen wrappers for lists, the socket handler, views and helper modules. _globals recreates
 * the view and list wrappers on each create, so nothing here survives a new instance.
 */
public elrelin.webyacht.customlistview _clv_sw = null;
public elrelin.webyacht.customlistview _clv_sen = null;
public elrelin.webyacht.sockethandler _sh = null;
public static String _boat_name = "";
public static String _boatimage = "";
public static String _id_barca = "";
public static boolean _reloadconfig = false;
public static String _wy_ws = "";
public anywheresoftware.b4a.objects.LabelWrapper _lab_boatname = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butt_exit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butt_logout = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_menu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butt_menu = null;
public anywheresoftware.b4a.objects.Timer _sld_timer = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _lastseekbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_boat = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wv_imgboat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_ws = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_monitor = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_map = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_str1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_str2 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wv_chart = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butt_boat = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butt_monitor = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butt_map = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _wy_map = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _campos = null;
public static float _camzoom = 0f;
public anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _lastgps = null;
public static boolean _maplive = false;
public anywheresoftware.b4a.objects.LabelWrapper _lab_charttitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butt_chartdate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butt_chart12 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butt_chart48 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butt_chart168 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_chart = null;
public de.donmanfred.DatePickerDialogWrapper _datepic = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_chartdate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butt_mapdate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_mapdate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butt_maplive = null;
public anywheresoftware.b4a.objects.PanelWrapper _infowindowpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _mappanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_3h = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_day = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_anchor = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _pbarmap = null;
public anywheresoftware.b4a.objects.LabelWrapper _labpbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _panbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan_message = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_message = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butt_close = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_messtit = null;
public elrelin.webyacht.main _main = null;
public elrelin.webyacht.starter _starter = null;
public elrelin.webyacht.subs _subs = null;
public elrelin.webyacht.subs_ncp _subs_ncp = null;
public elrelin.webyacht.subshttp _subshttp = null;
public elrelin.webyacht.disegno _disegno = null;
public elrelin.webyacht.httputils2service _httputils2service = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneWakeState _wl = null;
String _conf = "";
anywheresoftware.b4a.objects.collections.List _respl = null;
// The layout is loaded before anything touches the panels, which are then hidden. The two
// instruments start on PACC and PWIND at zero, and the chart starts on BATT.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._pan_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
_str1 = "PACC";
_str1v = 0;
_str2 = "PWIND";
_str2v = 0;
_strchart = "BATT";
_wyfirsttime = _firsttime;
// _istablet returns text, so it is compared with "1". Tablets get an LED scale of 1.5; other
// devices keep the 1 set in _process_globals.
if ((mostCurrent._subs._istablet(mostCurrent.activityBA)).equals(BA.NumberToString(1))) { 
_ledscale = (float) (1.5);
 };
mostCurrent._pan_message.setVisible(anywheresoftware.b4a.keywords.Common.False);
 // keep the screen on while the activity runs
_wl = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_wl.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// A non-empty _iswifiwy picks local Wi-Fi mode. The configuration is parsed from the saved copy
// and the lists are built at once. The web-service branch only asks for "config" and builds
// everything later in JobDone.
if ((mostCurrent._main._iswifiwy).equals("") == false) { 
 // local Wi-Fi mode: configuration from the saved copy, data over a socket
mostCurrent._sh._initialize(processBA,getObject(),"sh");
mostCurrent._lab_boatname.setText(BA.ObjectToCharSequence(mostCurrent._main._nome_barca));
_conf = "";
_conf = mostCurrent._subs_ncp._load_config(mostCurrent.activityBA);
_respl = new anywheresoftware.b4a.objects.collections.List();
_respl = mostCurrent._subs._parsews_response(mostCurrent.activityBA,_conf);
_carica_configurazione(_respl);
_showpan("boat");
// A name from a #@NOME line wins. Without one, the name kept by the main module is shown again.
if ((_boat_name).equals("") == false) { 
mostCurrent._lab_boatname.setText(BA.ObjectToCharSequence(_boat_name));}
else {
mostCurrent._lab_boatname.setText(BA.ObjectToCharSequence(mostCurrent._main._nome_barca));};
mostCurrent._subs._crealistaswitch(mostCurrent.activityBA,mostCurrent._clv_sw);
mostCurrent._subs._crealistasensori(mostCurrent.activityBA,mostCurrent._clv_sen);
// The socket handler connects to the main module's Wi-Fi host on port 1088.
mostCurrent._sh._connect(mostCurrent._main._wifi_host,(int) (1088));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("61114164","wsh init "+BA.ObjectToString(mostCurrent._starter._wsh.IsInitialized()),0);
// The websocket handler lives in the starter and is initialised only on the first create of the
// process. Later instances reuse it with this class as its event target.
if (_firsttime) { 
mostCurrent._starter._wsh._initialize(processBA,getObject(),"wsh");};
anywheresoftware.b4a.keywords.Common.LogImpl("61114170","Call_WS config 150",0);
mostCurrent._subshttp._call_ws(mostCurrent.activityBA,"config",getObject());
 };
return "";
}
/**
 * Only the local socket handler is closed on pause. The websocket in the starter stays as it is,
 * and the resume sub checks it and reopens it.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61245185","Activity_Pause wsh.IsInitialized:"+BA.ObjectToString(mostCurrent._starter._wsh.IsInitialized()),0);
if (mostCurrent._starter._wsh.IsInitialized()) { 
 };
if (mostCurrent._sh.IsInitialized()) { 
mostCurrent._sh._close();};
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// Only ACCESS_FINE_LOCATION is handled. The my-location layer of the map is turned on or off to
// match the grant, and any other permission is ignored.
switch (BA.switchObjectToInt(_permission,"android.permission.ACCESS_FINE_LOCATION")) {
case 0: {
mostCurrent._wy_map.GetMap().setMyLocationEnabled(_result);
 break; }
}
;
return "";
}
public static void  _activity_resume() throws Exception{
// The resumable sub gets a null parent. Every member it reaches through parent is static, and Java
// resolves static access through a null reference without dereferencing it, so this raises no
// NullPointerException.
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Each case sets the next state and breaks back into the loop, and state -1 ends it. The steps
 * are: flag a configuration reload, send an UPD2 command when the websocket handler is
 * initialised, and, if the socket is connected, close it, wait three seconds and reconnect to
 * _wy_ws.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(elrelin.webyacht.wy parent) {
this.parent = parent;
}
elrelin.webyacht.wy parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._reloadconfig = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("61179650","resume wsh init "+BA.ObjectToString(parent.mostCurrent._starter._wsh.IsInitialized())+" connected "+BA.ObjectToString(parent.mostCurrent._starter._wsh._ws.getConnected()),0);
 if (true) break;

case 1:
this.state = 4;
if (parent.mostCurrent._starter._wsh.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The server is asked to send an update for this boat, named by the main module's boat name in
// upper case.
parent.mostCurrent._starter._wsh._sendtxttoserver("CMD=UPD2&WY="+parent.mostCurrent._main._nome_barca.toUpperCase());
 if (true) break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("61179660","Main.FromMain="+BA.ObjectToString(parent.mostCurrent._main._frommain),0);
if (true) break;

case 5:
 // an open connection is closed and reopened after a pause
this.state = 10;
if (parent.mostCurrent._starter._wsh._ws.getConnected()) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Connecting..."));
parent._lostconnection = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._starter._wsh._close();
// Sleep returns at once after registering this object. About 3000 ms later the runtime calls
// resume again, and execution continues at state 11 with the connection flag and reconnect.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (3000));
this.state = 11;
return;
case 11:
this.state = 10;
// _lostconnection is false only while the connection is being reopened and goes back to true just
// before connect is called.
parent._lostconnection = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._starter._wsh._connect(parent._wy_ws);
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _butt_boat_click() throws Exception{
_showpan("boat");
return "";
}
/**
 * The three period buttons differ only in the hours passed, 12, 48 or 168. Each one hides the
 * fixed-day label and shows the date button again, so picking a period clears a day chosen
 * earlier.
 */
public static String  _butt_chart12_click() throws Exception{
mostCurrent._lab_chartdate.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butt_chartdate.setVisible(anywheresoftware.b4a.keywords.Common.True);
_loadgrafico(_strchart,"12","");
return "";
}
public static String  _butt_chart168_click() throws Exception{
mostCurrent._lab_chartdate.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butt_chartdate.setVisible(anywheresoftware.b4a.keywords.Common.True);
_loadgrafico(_strchart,"168","");
return "";
}
public static String  _butt_chart48_click() throws Exception{
mostCurrent._lab_chartdate.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butt_chartdate.setVisible(anywheresoftware.b4a.keywords.Common.True);
_loadgrafico(_strchart,"48","");
return "";
}
public static String  _butt_chartdate_click() throws Exception{
_opencalendar("chart");
return "";
}
public static String  _butt_close_click() throws Exception{
mostCurrent._pan_message.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The keep-alive is released before asking, whatever the answer. On Yes both connections are
 * closed if they were initialised, the main module's status is set to "exit" and the screen
 * finishes. On No only the menu panel is hidden.
 */
public static String  _butt_exit_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneWakeState _wl = null;
int _n = 0;
_wl = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_wl.ReleaseKeepAlive();
_n = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Confirm to Exit?"),BA.ObjectToCharSequence("Logout"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// switchObjectToInt gives 0 only for the positive button. Cancel and negative both fall into the
// default branch.
switch (BA.switchObjectToInt(_n,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
if (mostCurrent._starter._wsh.IsInitialized()) { 
mostCurrent._starter._wsh._close();};
if (mostCurrent._sh.IsInitialized()) { 
mostCurrent._sh._close();};
mostCurrent._main._mainstatus = "exit";
mostCurrent._activity.Finish();
 break; }
default: {
mostCurrent._pan_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
}
/**
 * Works like exit but sets the status to "logout". After finishing it starts the main activity
 * again, which is where the login flow lives.
 */
public static String  _butt_logout_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneWakeState _wl = null;
int _n = 0;
_wl = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_wl.ReleaseKeepAlive();
_n = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Confirm to Logout?"),BA.ObjectToCharSequence("Logout"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_n,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
if (mostCurrent._starter._wsh.IsInitialized()) { 
mostCurrent._starter._wsh._close();};
if (mostCurrent._sh.IsInitialized()) { 
mostCurrent._sh._close();};
mostCurrent._main._mainstatus = "logout";
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
 break; }
default: {
mostCurrent._pan_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
}
public static String  _butt_map_click() throws Exception{
_showpan("map");
return "";
}
public static String  _butt_mapdate_click() throws Exception{
_opencalendar("map");
return "";
}
/**
 * Returns the map from a fixed day to live view and clears its overlays. Only when a GPS fix has
 * already been parsed does it reload the 3-hour track and mark the map as live.
 */
public static String  _butt_maplive_click() throws Exception{
_setlive();
mostCurrent._wy_map.GetMap().Clear();
if (mostCurrent._lastgps.IsInitialized()) { 
mostCurrent._lab_3h.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (165),(int) (0)));
mostCurrent._lab_day.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lab_anchor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_loadgpspath("gpstrack3");
// _loadgpspath sets _maplive to false, so it has to be set back to true after that call for new
// fixes to move the camera.
_maplive = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public static String  _butt_menu_click() throws Exception{
// The menu panel toggles, and it is brought to the front before being shown so that no other panel
// covers it.
if (mostCurrent._pan_menu.getVisible()) { 
mostCurrent._pan_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._pan_menu.BringToFront();
mostCurrent._pan_menu.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _butt_monitor_click() throws Exception{
_showpan("monitor");
return "";
}
/**
 * Reads a list of maps, each holding multi-line text under "nome". Every line longer than 8
 * characters is classed by the tag in its first 8 characters and stored in the matching table or
 * field.
 */
public static String  _carica_configurazione(anywheresoftware.b4a.objects.collections.List _respl) throws Exception{
String[] _spl = null;
String _l = "";
anywheresoftware.b4a.objects.collections.Map _map_b4j = null;
int _iii = 0;
int _xyz = 0;
int _type_ = 0;
String[] _spltmp = null;
String[] _spl_sub = null;
int _indice = 0;
String[] _spl_d = null;
int _ainstr = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("62621441","Inizio caricamento configurazione",0);
// Only the counters are reset. Rows beyond the new counts keep whatever a previous load left in
// them, and the #@ALARM column is written by its own index, not by a counter.
_cnt_sw = (int) (0);
_cnt_al = (int) (0);
_cnt_sd = (int) (0);
_cnt_ar = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (_respl.getSize()-1);
for (_iii = (int) (0); (step5 > 0 && _iii <= limit5) || (step5 < 0 && _iii >= limit5); _iii = ((int)(0 + _iii + step5)) ) {
_map_b4j = new anywheresoftware.b4a.objects.collections.Map();
_map_b4j.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_respl.Get(_iii)));
// A missing "nome" goes through _snull before splitting. Each configuration item can hold several
// lines separated by "\n".
_spl = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",mostCurrent._subs._snull(mostCurrent.activityBA,BA.ObjectToString(_map_b4j.Get((Object)("nome")))));
{
final int step19 = 1;
final int limit19 = (int) (_spl.length-1);
for (_xyz = (int) (0); (step19 > 0 && _xyz <= limit19) || (step19 < 0 && _xyz >= limit19); _xyz = ((int)(0 + _xyz + step19)) ) {
_l = _spl[_xyz];
if (_l.length()>8) { 
 // the line type is given by a tag in its first 8 characters
_type_ = (int) (0);
// The tests run in a fixed order and each match overwrites _type_, so when a prefix matches more
// than one tag the last test wins. A line that matches none keeps type 0 and is skipped.
if (mostCurrent._subs._mid(mostCurrent.activityBA,_l,1,8).indexOf("ALRM-")>-1) { 
_type_ = (int) (1);};
if (mostCurrent._subs._mid(mostCurrent.activityBA,_l,1,8).indexOf("#@ALARM")>-1) { 
_type_ = (int) (2);};
if (mostCurrent._subs._mid(mostCurrent.activityBA,_l,1,8).indexOf("#@SWITCH")>-1) { 
_type_ = (int) (3);};
if (mostCurrent._subs._mid(mostCurrent.activityBA,_l,1,8).indexOf("#@SENSOR")>-1) { 
_type_ = (int) (4);};
if (mostCurrent._subs._mid(mostCurrent.activityBA,_l,1,8).indexOf("#@DEFSTR")>-1) { 
_type_ = (int) (5);};
if (mostCurrent._subs._mid(mostCurrent.activityBA,_l,1,8).indexOf("#@DEFGRA")>-1) { 
_type_ = (int) (6);};
if (mostCurrent._subs._mid(mostCurrent.activityBA,_l,1,8).indexOf("NAME-")>-1) { 
_type_ = (int) (7);};
if (mostCurrent._subs._mid(mostCurrent.activityBA,_l,1,8).indexOf("#@NOME")>-1) { 
_type_ = (int) (8);};
if (mostCurrent._subs._mid(mostCurrent.activityBA,_l,1,8).indexOf("#@AREA")>-1) { 
_type_ = (int) (9);};
switch (_type_) {
// For "ALRM-" lines split on "-", field 2 goes to column 0, fields 3 and 4 to columns 3 and 4, and
// _left(field 1, 1) to column 2. For example "ALRM-K9-a1-x-y" fills row _cnt_al with a1, x and y,
// plus the _left result of K9. Lines past the 99th alarm are dropped.
case 1: {
if (_cnt_al < _alrmdata.length) { 
_spltmp = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_l);
_alrmdata[_cnt_al][(int) (0)] = _spltmp[(int) (2)];
_alrmdata[_cnt_al][(int) (2)] = mostCurrent._subs._left(mostCurrent.activityBA,_spltmp[(int) (1)],(long) (1));
_alrmdata[_cnt_al][(int) (3)] = _spltmp[(int) (3)];
_alrmdata[_cnt_al][(int) (4)] = _spltmp[(int) (4)];
_cnt_al = (int) (_cnt_al+1);
 };
 break; }
// "#@ALARM" lines are split on spaces. The number after the tag is a 1-based row, and the second
// word goes to column 1 of that row, so "#@ALARM3 Bilge" writes Bilge into row 2. Numbers outside
// 1..99 are ignored.
case 2: {
_spl_sub = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_l);
_indice = (int) (Double.parseDouble(_spl_sub[(int) (0)].replace("#@ALARM","")));
if (_indice >= 1 && _indice <= _alrmdata.length) { 
_alrmdata[_indice-1][(int) (1)] = _spl_sub[(int) (1)];
 };
 break; }
// Switch lines split on "#". Field 2 goes to columns 0 and 3 as the id, field 3 to column 4, and
// column 2 starts at "0". The label drops "@SWITCH<n> " only when n equals this switch's 1-based
// position, so the third switch line removes "@SWITCH3 ".
case 3: {
if (_cnt_sw >= _switches.length) { 
if (true) break;
 };
_spl_d = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_l);
_switches[_cnt_sw][(int) (0)] = _spl_d[(int) (2)];
_switches[_cnt_sw][(int) (1)] = _spl_d[(int) (1)].replace("@SWITCH"+BA.NumberToString((_cnt_sw+1))+" ","");
_switches[_cnt_sw][(int) (2)] = BA.NumberToString((int) (0));
_switches[_cnt_sw][(int) (3)] = _spl_d[(int) (2)];
_switches[_cnt_sw][(int) (4)] = _spl_d[(int) (3)];
_cnt_sw = (int) (_cnt_sw+1);
 break; }
// Sensor lines use the same numbering rule as switches, with "@SENSOR<n> ". They also copy fields
// 3 to 7 into columns 3 to 7 of the row. Lines past 99 sensors are dropped.
case 4: {
if (_cnt_sd >= _sensdata.length) { 
if (true) break;
 };
_spl_d = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_l);
_sensdata[_cnt_sd][(int) (0)] = _spl_d[(int) (2)];
_sensdata[_cnt_sd][(int) (1)] = _spl_d[(int) (1)].replace("@SENSOR"+BA.NumberToString((_cnt_sd+1))+" ","");
_sensdata[_cnt_sd][(int) (2)] = BA.NumberToString((int) (0));
_sensdata[_cnt_sd][(int) (3)] = _spl_d[(int) (3)];
_sensdata[_cnt_sd][(int) (4)] = _spl_d[(int) (4)];
_sensdata[_cnt_sd][(int) (5)] = _spl_d[(int) (5)];
_sensdata[_cnt_sd][(int) (6)] = _spl_d[(int) (6)];
_sensdata[_cnt_sd][(int) (7)] = _spl_d[(int) (7)];
_cnt_sd = (int) (_cnt_sd+1);
 break; }
// The text before "=" gives a 1-based slot, and the first "#"-separated field after "=" is turned
// into a draw prefix. So a slot number 2 writes _drawinst[1]. Slots outside 0..5 after the minus
// one are ignored.
case 5: {
_spltmp = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_l);
_ainstr = 0;
_ainstr = (int) (Double.parseDouble(_spltmp[(int) (0)].replace("#@DEFSTRUMENTO",""))-1);
_spltmp = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_spltmp[(int) (1)]);
if (_ainstr >= 0 && _ainstr < _drawinst.length) { 
_drawinst[_ainstr] = mostCurrent._subs._get_sensor_draw_prefix(mostCurrent.activityBA,_spltmp[(int) (0)]);
 };
 break; }
// The chart definition always fills slot 3 of _drawinst, whatever number the line carries.
case 6: {
_spltmp = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_l);
_spltmp = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_spltmp[(int) (1)]);
_drawinst[(int) (3)] = mostCurrent._subs._get_sensor_chart_prefix(mostCurrent.activityBA,_spltmp[(int) (0)]);
 break; }
case 7: {
// The image name is the line without "NAME-" and with every space removed.
mostCurrent._boatimage = _l.replace("NAME-","");
mostCurrent._boatimage = mostCurrent._boatimage.replace(" ","");
 break; }
case 8: {
// The boat name is the line without "#@NOME", then trimmed, then stripped of every "#".
_boat_name = _l.replace("#@NOME","");
mostCurrent._boat_name = mostCurrent._boat_name.trim();
mostCurrent._boat_name = mostCurrent._boat_name.replace("#","");
 break; }
// Area lines split on "#", and field 2 names the shape. LED and CIRCLE copy fields 2 to 7 into
// columns 0 to 5 and field 8 into column 7, leaving column 6 empty. RECT and RECR copy fields 2 to
// 9 into columns 0 to 7. Column 7 is the id the live parsers match on.
case 9: {
_spl_d = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_l);
if (_cnt_ar >= _areadata.length) { 
if (true) break;
 };
switch (BA.switchObjectToInt(_spl_d[(int) (2)],"LED","CIRCLE","RECT","RECR")) {
case 0: 
case 1: {
_areadata[_cnt_ar][(int) (0)] = _spl_d[(int) (2)];
_areadata[_cnt_ar][(int) (1)] = _spl_d[(int) (3)];
_areadata[_cnt_ar][(int) (2)] = _spl_d[(int) (4)];
_areadata[_cnt_ar][(int) (3)] = _spl_d[(int) (5)];
_areadata[_cnt_ar][(int) (4)] = _spl_d[(int) (6)];
_areadata[_cnt_ar][(int) (5)] = _spl_d[(int) (7)];
_areadata[_cnt_ar][(int) (7)] = _spl_d[(int) (8)];
 break; }
case 2: 
case 3: {
_areadata[_cnt_ar][(int) (0)] = _spl_d[(int) (2)];
_areadata[_cnt_ar][(int) (1)] = _spl_d[(int) (3)];
_areadata[_cnt_ar][(int) (2)] = _spl_d[(int) (4)];
_areadata[_cnt_ar][(int) (3)] = _spl_d[(int) (5)];
_areadata[_cnt_ar][(int) (4)] = _spl_d[(int) (6)];
_areadata[_cnt_ar][(int) (5)] = _spl_d[(int) (7)];
_areadata[_cnt_ar][(int) (6)] = _spl_d[(int) (8)];
_areadata[_cnt_ar][(int) (7)] = _spl_d[(int) (9)];
 break; }
}
;
_cnt_ar = (int) (_cnt_ar+1);
 break; }
}
;
 };
 }
};
 }
};
return "";
}
/**
 * Looks through the 99 sensor rows for the given id and returns that row's label from column 1.
 * The search stops at the first row with an empty id, since rows fill from the top.
 */
public static String  _cercasensore(String _sensorid) throws Exception{
int i = 0;
{
final int step2 = 1;
final int limit2 = (int) (98);
for (i = (int) (0) ; (step2 > 0 && i <= limit2) || (step2 < 0 && i >= limit2); i = ((int)(0 + i + step2)) ) {
if ((_sensdata[i][(int) (0)]).equals(_sensorid)) { 
if (true) return _sensdata[i][(int) (1)];
 }else if((_sensdata[i][(int) (0)]).equals("")) { 
if (true) break;
 };
 }
};
 // unknown sensors keep their id
return _sensorid;
}
/**
 * Outside demo mode it logs and wraps the sending toggle button. In demo mode it shows the demo
 * notice.
 */
public static String  _chk_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _cs = null;
if (mostCurrent._main._isdemo==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("61966082",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)),0);
_cs = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
_cs.setObject((android.widget.ToggleButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 }else {
mostCurrent._subs._msgcmddemo(mostCurrent.activityBA);
 };
return "";
}
/**
 * The picker gives a 0-based month, so one is added before the date is stored as dd/MM/yyyy. The
 * label shows day, month abbreviation and year on two lines, and the chart reloads for that single
 * day with no period.
 */
public static String  _datepic_chart_ondateset(int _year,int _monthofyear,int _dayofmonth) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("63932161","datepic_chart_onDateSet("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_year))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_monthofyear))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dayofmonth))+")",0);
_lastchartdate = mostCurrent._subs._f0(mostCurrent.activityBA,_dayofmonth)+"/"+mostCurrent._subs._f0(mostCurrent.activityBA,(int) (_monthofyear+1))+"/"+BA.NumberToString(_year);
mostCurrent._lab_chartdate.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butt_chartdate.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lab_chartdate.setText(BA.ObjectToCharSequence(mostCurrent._subs._f0(mostCurrent.activityBA,_dayofmonth)+" "+mostCurrent._subs._get_month_abbr(mostCurrent.activityBA,(int) (_monthofyear+1))+"\n"+BA.NumberToString(_year)));
_loadgrafico(_strchart,"",_lastchartdate);
return "";
}
/**
 * Choosing a day switches the map out of live view. The date label and the live button appear, all
 * three track labels turn grey, and the track for that day is requested as "gpstrackd".
 */
public static String  _datepic_map_ondateset(int _year,int _monthofyear,int _dayofmonth) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("63997697","datepic_map_onDateSet("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_year))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_monthofyear))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dayofmonth))+")",0);
_lastmapdate = mostCurrent._subs._f0(mostCurrent.activityBA,_dayofmonth)+"/"+mostCurrent._subs._f0(mostCurrent.activityBA,(int) (_monthofyear+1))+"/"+BA.NumberToString(_year);
mostCurrent._lab_mapdate.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butt_mapdate.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butt_maplive.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lab_mapdate.setText(BA.ObjectToCharSequence(mostCurrent._subs._f0(mostCurrent.activityBA,_dayofmonth)+" "+mostCurrent._subs._get_month_abbr(mostCurrent.activityBA,(int) (_monthofyear+1))+" "+BA.NumberToString(_year)));
mostCurrent._lab_3h.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lab_day.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lab_anchor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_loadgpspath("gpstrackd");
return "";
}
/**
 * Clears the first instrument panel to black and has the drawing module paint both instruments
 * from _str1/_str2 and their values at the panel's size.
 */
public static String  _disegnastrumenti() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cis = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _cr1 = null;
_cis = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cis.Initialize((android.view.View)(mostCurrent._pan_str1.getObject()));
_cr1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_cr1.Initialize((int) (0),(int) (0),mostCurrent._pan_str1.getWidth(),mostCurrent._pan_str1.getHeight());
// _cw4 is a quarter of the panel width, truncated, and _ch1 is the full height, so a
// 401-pixel-wide panel gives 100.
_cw4 = (int) (mostCurrent._pan_str1.getWidth()/(double)4);
_ch1 = mostCurrent._pan_str1.getHeight();
_cis.DrawRect((android.graphics.Rect)(_cr1.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,(float) (0));
mostCurrent._disegno._analogico(mostCurrent.activityBA,_cis,_str1,_str2,_str1v,_str2v,mostCurrent._pan_str1.getWidth(),mostCurrent._pan_str1.getHeight(),anywheresoftware.b4a.keywords.Common.Colors.Black,(double) (0));
return "";
}
/**
 * Draws a track from the job result. Each item's "valoreS" is "lat,lon,speed,?,time", and each
 * valid item adds a marker and a red polyline point. The camera then fits every marker, or shows a
 * "NO GPS" marker when there is none.
 */
public static String  _disegnatracciagps(anywheresoftware.b4a.objects.collections.List _respl) throws Exception{
double _lat = 0;
double _lon = 0;
double _inc = 0;
boolean _read = false;
anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _map = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.PolylineWrapper _path = null;
anywheresoftware.b4a.objects.collections.List _pnts = null;
uk.co.martinpearman.b4a.googlemapsextras.GoogleMapsExtras _c = null;
uk.co.martinpearman.b4a.com.google.android.gms.maps.googlemap.InfoWindowAdapter _i = null;
anywheresoftware.b4a.objects.collections.Map _map_b4j = null;
String _valores = "";
String[] _spl = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _m = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _l = null;
uk.co.martinpearman.b4a.com.google.android.gms.maps.model.LatLngBoundsBuilder _boundsbuilder = null;
uk.co.martinpearman.b4a.com.google.android.gms.maps.model.LatLngBounds _bounds = null;
int _xx = 0;
_map = mostCurrent._wy_map.GetMap();
_path = new anywheresoftware.b4a.objects.MapFragmentWrapper.PolylineWrapper();
_boundsbuilder = new uk.co.martinpearman.b4a.com.google.android.gms.maps.model.LatLngBoundsBuilder();
_boundsbuilder.Initialize();
_map.Clear();
_path = _map.AddPolyline();
_pnts = new anywheresoftware.b4a.objects.collections.List();
_pnts.Initialize();
_c = new uk.co.martinpearman.b4a.googlemapsextras.GoogleMapsExtras();
_i = new uk.co.martinpearman.b4a.com.google.android.gms.maps.googlemap.InfoWindowAdapter();
{
final int step7 = 1;
final int limit7 = (int) (_respl.getSize()-1);
for (_xx = (int) (0); (step7 > 0 && _xx <= limit7) || (step7 < 0 && _xx >= limit7); _xx = ((int)(0 + _xx + step7)) ) {
_map_b4j = new anywheresoftware.b4a.objects.collections.Map();
_map_b4j.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_respl.Get(_xx)));
_valores = mostCurrent._subs._snull(mostCurrent.activityBA,BA.ObjectToString(_map_b4j.Get((Object)("valoreS"))));
// An empty "valoreS" adds nothing, but any non-empty value must have at least five fields, because
// field 4 is read for the snippet.
_spl = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_valores);
_m = new anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper();
if ((_valores).equals("") == false) { 
_lat = Double.parseDouble(_spl[(int) (0)]);
_lon = Double.parseDouble(_spl[(int) (1)]);
 // markers sit slightly off the track points
if (_xx==0) { 
// The first point gets the boat icon and the later ones a small point icon. Both use the boat name
// as the title and time plus speed as the snippet.
_m = _map.AddMarker3(_lat-0.000002,_lon-0.000002,mostCurrent._boat_name,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"miniboat.png").getObject());
 }else {
_m = _map.AddMarker3(_lat-0.000002,_lon-0.000002,mostCurrent._boat_name,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pointboat.png").getObject());
 };
_m.setSnippet("Time:"+mostCurrent._subs._snull(mostCurrent.activityBA,BA.ObjectToString(_map_b4j.Get((Object)("nome"))))+" "+_spl[(int) (4)]+" Speed:"+_spl[(int) (2)]);
// The bounds use each marker's position, which is 0.000002 below the track point in both latitude
// and longitude, so the fitted area covers the markers.
_boundsbuilder.Include(_m.getPosition().getObject());
_read = anywheresoftware.b4a.keywords.Common.True;
_l = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_l.Initialize(_lat,_lon);
_pnts.Add((Object)(_l.getObject()));
_inc = -0.000002;
 };
 }
};
_path.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_path.setPoints(_pnts);
// With at least one point the camera animates to the bounds with 150 pixels of padding. With none,
// lat, lon and _inc are all still 0, so "NO GPS" goes at 0,0 and the camera moves there at the
// saved zoom.
if (_read==anywheresoftware.b4a.keywords.Common.True) { 
_bounds = new uk.co.martinpearman.b4a.com.google.android.gms.maps.model.LatLngBounds();
_bounds = _boundsbuilder.Build();
_c.AnimateToBounds(_map.getObject(),_bounds.getObject(),(int) (150));
 }else {
_map.AddMarker3(_lat+_inc,_lon+_inc,"NO GPS",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nogps.png").getObject());
mostCurrent._campos.Initialize((double) (0),(double) (0),_camzoom);
_map.MoveCamera(mostCurrent._campos.getObject());
 };
return "";
}
/**
 * Runs on every create through the "globals" event and replaces the per-screen wrappers with fresh
 * ones. It also resets the boat name, image, id and reload flag, sets the default websocket
 * address, a zoom of 13 and live map mode.
 */
public static String  _globals() throws Exception{
mostCurrent._lab_boatname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._butt_exit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butt_logout = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pan_menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._butt_menu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sh = new elrelin.webyacht.sockethandler();
mostCurrent._clv_sw = new elrelin.webyacht.customlistview();
mostCurrent._clv_sen = new elrelin.webyacht.customlistview();
_boat_name = "";
_boatimage = "_noimg";
_id_barca = "";
_reloadconfig = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._sld_timer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._lastseekbar = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._pan_boat = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._wv_imgboat = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._lab_ws = new anywheresoftware.b4a.objects.LabelWrapper();
_wy_ws = "ws://boat.example:8282/ws";
mostCurrent._pan_monitor = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pan_map = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pan_str1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pan_str2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._wv_chart = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._butt_boat = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butt_monitor = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butt_map = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._wy_map = new anywheresoftware.b4a.objects.MapFragmentWrapper();
mostCurrent._campos = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
_camzoom = (float) (13);
mostCurrent._lastgps = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_maplive = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lab_charttitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._butt_chartdate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butt_chart12 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butt_chart48 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butt_chart168 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pan_chart = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._datepic = new de.donmanfred.DatePickerDialogWrapper();
mostCurrent._lab_chartdate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._butt_mapdate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lab_mapdate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._butt_maplive = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._infowindowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._mappanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lab_3h = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_day = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_anchor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pbarmap = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._labpbar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pan_message = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lab_message = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._butt_close = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lab_messtit = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Both info-window callbacks log the marker title and return the same _infowindowpanel, so every
 * marker shows that one panel.
 */
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _infomrk_getinfocontents(anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _marker) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("62949121","infomrk_GetInfoContents",0);
anywheresoftware.b4a.keywords.Common.LogImpl("62949122",_marker.getTitle(),0);
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._infowindowpanel.getObject()));
}
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _infomrk_getinfowindow(anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _marker) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("62883585","infomrk_GetInfoWindow",0);
anywheresoftware.b4a.keywords.Common.LogImpl("62883586",_marker.getTitle(),0);
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._infowindowpanel.getObject()));
}
/**
 * Outside demo mode the sending ImageView is wrapped and toggled by _switchpressed_iv, which also
 * sends the command. In demo mode only the demo notice appears.
 */
public static String  _iv_chk_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _cs = null;
if (mostCurrent._main._isdemo==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("62031618","iv_chk_Click "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)),0);
_cs = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cs.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_switchpressed_iv(_cs);
 }else {
mostCurrent._subs._msgcmddemo(mostCurrent.activityBA);
 };
return "";
}
public static void  _jobdone(elrelin.webyacht.httpjob _hjob) throws Exception{
// As in _activity_resume, the null parent works because everything reached through it is static.
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_hjob);
rsub.resume(processBA, null);
}
/**
 * Handles the end of every HTTP job in two steps. First, success results are parsed and stored by
 * job name, and failures are reported. Then the job is released, and the job name decides the
 * follow-up: config builds the screen and asks for the image, immagine shows it or asks for the
 * default, and immaginedef loads the default picture.
 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(elrelin.webyacht.wy parent,elrelin.webyacht.httpjob _hjob) {
this.parent = parent;
this._hjob = _hjob;
}
elrelin.webyacht.wy parent;
elrelin.webyacht.httpjob _hjob;
String _nextaction = "";
anywheresoftware.b4a.objects.collections.List _respl = null;
String _auth = "";
float _iw = 0f;
float _ih = 0f;
int _iml = 0;
int _imr = 0;
float _wvscale = 0f;
float _hscaled = 0f;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_nextaction = "";
if (true) break;

case 1:
this.state = 27;
if (_hjob._success) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
// Any job whose name starts with "immagine", including "immaginedef", is not parsed here. Their
// follow-up happens in the second step.
if (_hjob._jobname.startsWith("immagine")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 15;
 if (true) break;

case 8:
this.state = 9;
_respl = new anywheresoftware.b4a.objects.collections.List();
_auth = "";
_respl = parent.mostCurrent._subs._parsews_response(parent.mostCurrent.activityBA,_hjob._getstring());
if (true) break;

case 9:
this.state = 14;
// config results are saved for local mode and loaded into the tables, and the boat id is read for
// the chart URLs. All four track jobs draw the track and hide the progress bar. Other names are
// parsed but otherwise ignored.
switch (BA.switchObjectToInt(_hjob._jobname,"config","gpstrack3","gpstrackg","gpstracka","gpstrackd")) {
case 0: {
this.state = 11;
break; }
case 1: 
case 2: 
case 3: 
case 4: {
this.state = 13;
break; }
}
if (true) break;

case 11:
this.state = 14;
parent.mostCurrent._subs_ncp._save_config(parent.mostCurrent.activityBA,_hjob._getstring());
parent._carica_configurazione(_respl);
parent._id_barca = parent.mostCurrent._subs._get_respvalue(parent.mostCurrent.activityBA,_respl,"idbarca");
 if (true) break;

case 13:
this.state = 14;
parent._disegnatracciagps(_respl);
parent.mostCurrent._panbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 14:
this.state = 15;
;
 if (true) break;

case 15:
this.state = 27;
;
 if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 23;
// A failed "immagine" is not reported. _nextaction makes the second step ask for the default image
// instead. Every other failure shows a connection error.
if ((_hjob._jobname).equals("immagine")) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
 // a missing boat image falls back to the default one
this.state = 23;
_nextaction = "immaginedef";
 if (true) break;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error during Boat Server connection ["+_hjob._jobname+"]"),BA.ObjectToCharSequence("Connection Error"),parent.mostCurrent.activityBA);
if (true) break;

case 23:
this.state = 26;
// A failed config also gets a second message box naming config, so the user sees two boxes in a
// row.
if ((_hjob._jobname).equals("config")) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error during Boat Server connection [config]"),BA.ObjectToCharSequence("Connection Error"),parent.mostCurrent.activityBA);
 if (true) break;

case 26:
this.state = 27;
;
 if (true) break;

case 27:
this.state = 28;
;
// The job is released before the follow-up steps, which read only its name and the local
// _nextaction.
_hjob._release();
if (true) break;

case 28:
this.state = 55;
switch (BA.switchObjectToInt(_hjob._jobname,"config","immagine","immaginedef")) {
case 0: {
this.state = 30;
break; }
case 1: {
this.state = 42;
break; }
case 2: {
this.state = 54;
break; }
}
if (true) break;

case 30:
this.state = 31;
// After a config result, whether it succeeded or failed, the reload flag is cleared, the boat
// panel is shown, and the lists, image areas and switch states are built from the tables as they
// now stand.
parent._reloadconfig = anywheresoftware.b4a.keywords.Common.False;
parent._showpan("boat");
if (true) break;

case 31:
this.state = 36;
if ((parent._boat_name).equals("") == false) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
this.state = 36;
parent.mostCurrent._lab_boatname.setText(BA.ObjectToCharSequence(parent._boat_name));
 if (true) break;

case 35:
this.state = 36;
parent.mostCurrent._lab_boatname.setText(BA.ObjectToCharSequence(parent.mostCurrent._main._nome_barca));
 if (true) break;

case 36:
this.state = 37;
;
parent.mostCurrent._subs._crealistaswitch(parent.mostCurrent.activityBA,parent.mostCurrent._clv_sw);
parent.mostCurrent._subs._crealistasensori(parent.mostCurrent.activityBA,parent.mostCurrent._clv_sen);
parent.mostCurrent._subs._creaareesensibili(parent.mostCurrent.activityBA,parent.mostCurrent._pan_boat,parent.mostCurrent._wv_imgboat);
parent.mostCurrent._subs._riempeswitch(parent.mostCurrent.activityBA,parent.mostCurrent._clv_sw);
if (true) break;

case 37:
this.state = 40;
if (parent.mostCurrent._main._isdemo) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(parent.mostCurrent._subs._ling(parent.mostCurrent.activityBA,"You are connected to a real boat named 'Irma la Dolce''\nYou can view all data but you cannot act to the boat")),BA.ObjectToCharSequence(parent.mostCurrent._subs._ling(parent.mostCurrent.activityBA,"Demo Boat")),parent.mostCurrent.activityBA);
 if (true) break;

case 40:
this.state = 55;
;
// Sleep lets this sub return. About 1000 ms later it resumes at state 56 and asks for "immagine",
// so the image job starts only after the panel has been built.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 56;
return;
case 56:
this.state = 55;
;
parent.mostCurrent._subshttp._call_ws(parent.mostCurrent.activityBA,"immagine",parent.getObject());
 if (true) break;

case 42:
this.state = 43;
if (true) break;

case 43:
this.state = 48;
// _nextaction is empty when the "immagine" job succeeded, and then the picture is shown. When it
// failed, the default image is requested instead.
if ((_nextaction).equals("")) { 
this.state = 45;
}else {
this.state = 47;
}if (true) break;

case 45:
this.state = 48;
_iw = (float) (parent.mostCurrent._wv_imgboat.getWidth());
_ih = (float) (parent.mostCurrent._wv_imgboat.getHeight());
_iml = (int) (0);
_imr = (int) (0);
_iml = (int) (0);
_imr = (int) (0);
_wvscale = (float) ((parent.mostCurrent._wv_imgboat.getWidth()*anywheresoftware.b4a.keywords.Common.Density/(double)550));
_hscaled = (float) (360*_wvscale);
 // webview width in dip
_iw = (float) (_iw*(1/(double)anywheresoftware.b4a.keywords.Common.Density));
// The picture is loaded as HTML with zero margins and a width equal to the WebView width in dip.
// On a 1080-pixel view at density 3 the image width is 360.
parent.mostCurrent._wv_imgboat.LoadHtml("<html><body style=\"margin:0;\"><img style=\"margin-left:"+BA.NumberToString(_iml)+"px; margin-right:"+BA.NumberToString(_iml)+"px;\" width=\""+BA.NumberToString(_iw)+"px\" src=\"http://portal.example/images/barca"+parent.mostCurrent._main._nome_barca+".png\"></body></html>");
parent.mostCurrent._wv_imgboat.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (true) break;

case 47:
this.state = 48;
parent.mostCurrent._subshttp._call_ws(parent.mostCurrent.activityBA,"immaginedef",parent.getObject());
 if (true) break;

case 48:
this.state = 49;
;
// After any "immagine" result the from-main flag is cleared, the status label is set and hidden,
// and the websocket is connected to _wy_ws if it is not already, so live data starts only after
// the image step.
parent.mostCurrent._main._frommain = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._lab_ws.setText(BA.ObjectToCharSequence("Connecting to ServerSocket..."));
parent.mostCurrent._lab_ws.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 49:
this.state = 52;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._wsh._ws.getConnected())) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
parent.mostCurrent._starter._wsh._connect(parent._wy_ws);
 if (true) break;

case 52:
this.state = 55;
;
 if (true) break;

case 54:
this.state = 55;
parent.mostCurrent._wv_imgboat.LoadUrl("http://portal.example/images/barca_noimgios.png");
 if (true) break;

case 55:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Each track label makes itself orange, turns the other two grey, leaves fixed-day mode and
 * requests its own track: 3h is "gpstrack3", day is "gpstrackg", anchor is "gpstracka".
 */
public static String  _lab_3h_click() throws Exception{
_setlive();
mostCurrent._lab_3h.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (165),(int) (0)));
mostCurrent._lab_day.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lab_anchor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_loadgpspath("gpstrack3");
return "";
}
public static String  _lab_anchor_click() throws Exception{
_setlive();
mostCurrent._lab_3h.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lab_day.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lab_anchor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (165),(int) (0)));
_loadgpspath("gpstracka");
return "";
}
public static String  _lab_chartdate_click() throws Exception{
_opencalendar("chart");
return "";
}
public static String  _lab_day_click() throws Exception{
_setlive();
mostCurrent._lab_3h.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lab_day.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (165),(int) (0)));
mostCurrent._lab_anchor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_loadgpspath("gpstrackg");
return "";
}
public static String  _lab_mapdate_click() throws Exception{
_opencalendar("map");
return "";
}
/**
 * The tapped area label carries an areasens tag. The switch list is searched for the panel whose
 * tag equals that sensor id, and its child view 1, an ImageView, is clicked as if tapped, which
 * sends the command through _switchpressed_iv. The area colour is then toggled. Only the first
 * match is used.
 */
public static String  _labar_circle_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbar = null;
elrelin.webyacht.areasens _curr_sens = null;
anywheresoftware.b4a.objects.PanelWrapper _clist_panel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
int _x = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("61703937","lab area click "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)),0);
_lbar = new anywheresoftware.b4a.objects.LabelWrapper();
_lbar.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_curr_sens = new elrelin.webyacht.areasens();
_curr_sens = (elrelin.webyacht.areasens)(_lbar.getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("61703942","labar:"+_curr_sens._sensid,0);
_clist_panel = new anywheresoftware.b4a.objects.PanelWrapper();
 // find the switch linked to this area and press it
{
final int step4 = 1;
// With an empty switch list the limit is -1 and the loop body never runs, so the method just
// returns.
final int limit4 = (int) (mostCurrent._clv_sw._getsize()-1);
for (_x = (int) (0); (step4 > 0 && _x <= limit4) || (step4 < 0 && _x >= limit4); _x = ((int)(0 + _x + step4)) ) {
_clist_panel = mostCurrent._clv_sw._getpanel(_x);
if (_clist_panel!= null) { 
if (_clist_panel.getTag()!= null && (_clist_panel.getTag()).equals((Object)(_curr_sens._sensid))) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_clist_panel.GetView((int) (1)).getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("61703952","iv:"+BA.ObjectToString(_iv.getTag()),0);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_iv.getObject());
_jo.RunMethod("performClick",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._subs._areatogglecolor(mostCurrent.activityBA,_lbar,_curr_sens);
if (true) return "";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("61703961","pnl sw:"+BA.ObjectToString(_clist_panel.getTag()),0);
 };
 }
};
return "";
}
/**
 * The progress bar is shown only while the map panel is visible, and JobDone hides it when the
 * track arrives. _maplive is set to false so live fixes do not move the camera over a stored
 * track.
 */
public static String  _loadgpspath(String _sset) throws Exception{
if (mostCurrent._pan_map.getVisible()) { 
mostCurrent._panbar.setVisible(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._subshttp._call_ws(mostCurrent.activityBA,_sset,getObject());
_maplive = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Loads a chart into the WebView for a sensor, either over a period in hours or for one dd/MM/yyyy
 * day. Width and height are sent in dip, and the title label is set to the sensor's configured
 * label.
 */
public static String  _loadgrafico(String _param,String _periodo,String _dataspec) throws Exception{
int _gw = 0;
int _gh = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("61572865","grafico "+_param,0);
anywheresoftware.b4a.keywords.Common.LogImpl("61572866","pan w "+BA.NumberToString(mostCurrent._pan_chart.getWidth())+" "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Density),0);
anywheresoftware.b4a.keywords.Common.LogImpl("61572867","wv_chart w "+BA.NumberToString(mostCurrent._wv_chart.getWidth())+" h"+BA.NumberToString(mostCurrent._wv_chart.getHeight()),0);
// Pixels are divided by the density and truncated. A 1080 by 600 pixel view at density 2.75 gives
// w=392 and h=218.
_gw = (int) (mostCurrent._wv_chart.getWidth()*(1/(double)anywheresoftware.b4a.keywords.Common.Density));
_gh = (int) (mostCurrent._wv_chart.getHeight()*(1/(double)anywheresoftware.b4a.keywords.Common.Density));
// Callers pass either a period or a day, never both. With both empty no page is loaded, but the
// title is still updated.
if ((_periodo).equals("") == false) { 
mostCurrent._wv_chart.LoadUrl("http://portal.example/graficosensore.aspx?idb="+_id_barca+"&param="+_param+"&periodo="+_periodo+"&title=Battery&w="+BA.NumberToString(_gw)+"&h="+BA.NumberToString(_gh));
 };
if ((_dataspec).equals("") == false) { 
mostCurrent._wv_chart.LoadUrl("http://portal.example/graficosensore.aspx?idb="+_id_barca+"&param="+_param+"&giorno="+_dataspec+"&title=Battery&w="+BA.NumberToString(_gw)+"&h="+BA.NumberToString(_gh));
 };
mostCurrent._lab_charttitle.setText(BA.ObjectToCharSequence(_cercasensore(_param)));
return "";
}
/**
 * Opens the date picker for "chart" or "map", starting on the last date picked there or on today.
 * The picker's event prefix is "datepic_" plus that name, which routes the answer to the matching
 * _ondateset handler. Year, month and day are cut from positions 7, 4 and 1 of the stored date,
 * and the month is lowered by one for the 0-based picker.
 */
public static String  _opencalendar(String _chartmap) throws Exception{
String _hdate = "";
_hdate = "";
if ((_chartmap).equals("chart")) { 
if ((_lastchartdate).equals("")) { 
_lastchartdate = mostCurrent._subs._f0(mostCurrent.activityBA,DateTime.GetDayOfMonth(DateTime.getNow()))+"/"+mostCurrent._subs._f0(mostCurrent.activityBA,DateTime.GetMonth(DateTime.getNow()))+"/"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
 };
_hdate = _lastchartdate;
 };
if ((_chartmap).equals("map")) { 
if ((_lastmapdate).equals("")) { 
_lastmapdate = mostCurrent._subs._f0(mostCurrent.activityBA,DateTime.GetDayOfMonth(DateTime.getNow()))+"/"+mostCurrent._subs._f0(mostCurrent.activityBA,DateTime.GetMonth(DateTime.getNow()))+"/"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
 };
_hdate = _lastmapdate;
 };
 // dates are kept as dd/MM/yyyy
mostCurrent._datepic.Initialize(mostCurrent.activityBA,"datepic_"+_chartmap,(int)(Double.parseDouble(mostCurrent._subs._mid(mostCurrent.activityBA,_hdate,7,4))),(int)(Double.parseDouble(mostCurrent._subs._mid(mostCurrent.activityBA,_hdate,4,2))-1),(int)(Double.parseDouble(mostCurrent._subs._mid(mostCurrent.activityBA,_hdate,1,2))));
mostCurrent._datepic.show(_chartmap);
return "";
}
/**
 * Only sentences with more than 10 fields are used. Field 9 feeds GPSVKNT and field 10 feeds
 * GPSTT. When fields 2 and 4 are both present they become the last fix, and in live mode the map
 * moves to it.
 */
public static String  _parsegpalg3(String _market) throws Exception{
String[] _tsplit = null;
boolean _googlepserr = false;
_tsplit = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._subs._snull(mostCurrent.activityBA,_market));
_googlepserr = anywheresoftware.b4a.keywords.Common.False;
try { if (_tsplit.length>10) { 
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"GPSVKNT",_tsplit[(int) (9)]);
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"GPSTT",_tsplit[(int) (10)]);
if ((_tsplit[(int) (2)]).equals("") == false && (_tsplit[(int) (4)]).equals("") == false) { 
mostCurrent._lastgps.Initialize(Double.parseDouble(_tsplit[(int) (2)]),Double.parseDouble(_tsplit[(int) (4)]));
if (_maplive) { 
_setgps(mostCurrent._lastgps);};
 };
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
 // a failure here is reported as outdated Google Play Services
_googlepserr = anywheresoftware.b4a.keywords.Common.True;
 };
// Any exception in the block above counts as a Google Play Services problem. The map panel is
// shown with an Italian warning, and only the first time in the process.
if (_googlepsmsg==anywheresoftware.b4a.keywords.Common.False && _googlepserr==anywheresoftware.b4a.keywords.Common.True) { 
_showpan("map");
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._subs._ling(mostCurrent.activityBA,"Attenzione per visualizzare il pannello MAP\n"+"\u00e8 necessario aggiornare Google Play Services\n"+"\n"+"Seguire le indicazioni in alto a sinistra.")),BA.ObjectToCharSequence(mostCurrent._subs._ling(mostCurrent.activityBA,"Google Play Services non aggiornato")),mostCurrent.activityBA);
_googlepsmsg = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Fields 1 to 7 feed the IIDPTM, IIHEADM, IIVKNT, IITW and IIWKNT sensors, and IIWDIR receives
 * "field5_field6". Field 7 is also kept as a number in _lastaws. A short or non-numeric sentence
 * stops at the failing field; sensors set before that keep their new values and the error is
 * logged.
 */
public static String  _parseiialg(String _market) throws Exception{
String[] _tsplit = null;
_tsplit = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._subs._snull(mostCurrent.activityBA,_market));
try { mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"IIDPTM",_tsplit[(int) (1)]);
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"IIHEADM",_tsplit[(int) (2)]);
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"IITW",_tsplit[(int) (4)]);
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"IIVKNT",_tsplit[(int) (3)]);
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"IIWDIR",_tsplit[(int) (5)]+"_"+_tsplit[(int) (6)]);
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"IIWKNT",_tsplit[(int) (7)]);
_lastaws = (float)(Double.parseDouble(_tsplit[(int) (7)]));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("63211277",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Fields 2 to 4 feed ACCX, ACCY and ACCZ. SHKT receives "field5_field3", so _setvaluestrumento1
 * and 2 show field 3 for it. Field 5 is kept numerically in _lastshk.
 */
public static String  _parsewyacc(String _market) throws Exception{
String[] _tsplit = null;
_tsplit = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._subs._snull(mostCurrent.activityBA,_market));
try { mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"ACCX",_tsplit[(int) (2)]);
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"ACCY",_tsplit[(int) (3)]);
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"ACCZ",_tsplit[(int) (4)]);
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"SHKT",_tsplit[(int) (5)]+"_"+_tsplit[(int) (3)]);
_lastshk = (float)(Double.parseDouble(_tsplit[(int) (5)]));
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("62752522",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _parsewybrm(String _market) throws Exception{
String[] _tsplit = null;
 // barometer sentence
_tsplit = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._subs._snull(mostCurrent.activityBA,_market));
try { mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"BPRS",_tsplit[(int) (2)]);
// Field 3 is shortened with _mid to a length equal to the position of its "*", when it has one,
// before it is sent as BTMP.
if (_tsplit[(int) (3)].indexOf("*")>-1) { 
_tsplit[(int) (3)] = mostCurrent._subs._mid(mostCurrent.activityBA,_tsplit[(int) (3)],1,_tsplit[(int) (3)].indexOf("*"));};
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"BTMP",_tsplit[(int) (3)]);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("63473418",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _parsewyi16(String _market) throws Exception{
String[] _tsplit = null;
String _bbb = "";
_tsplit = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._subs._snull(mostCurrent.activityBA,_market));
try { anywheresoftware.b4a.keywords.Common.LogImpl("63342339","wyi16 "+BA.NumberToString(_tsplit.length)+" "+_market+" "+_tsplit[(int) (1)]+" "+BA.NumberToString(DateTime.GetMinute(DateTime.getNow()))+":"+BA.NumberToString(DateTime.GetSecond(DateTime.getNow())),0);
 // one character per input, 16 inputs
_bbb = mostCurrent._subs._htb(mostCurrent.activityBA,_tsplit[(int) (1)]);
mostCurrent._subs._coloreled(mostCurrent.activityBA,_bbb,mostCurrent._pan_boat);
anywheresoftware.b4a.keywords.Common.LogImpl("63342347","wyi16 "+_bbb+" "+_market+" "+_tsplit[(int) (1)]+" "+BA.NumberToString(DateTime.GetMinute(DateTime.getNow()))+":"+BA.NumberToString(DateTime.GetSecond(DateTime.getNow())),0);
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I160",_bbb.substring((int) (0),(int) (1)));
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I161",_bbb.substring((int) (1),(int) (2)));
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I162",_bbb.substring((int) (2),(int) (3)));
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I163",_bbb.substring((int) (3),(int) (4)));
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I164",_bbb.substring((int) (4),(int) (5)));
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I165",_bbb.substring((int) (5),(int) (6)));
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I166",_bbb.substring((int) (6),(int) (7)));
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I167",_bbb.substring((int) (7),(int) (8)));
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I168",_bbb.substring((int) (8),(int) (9)));
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I169",_bbb.substring((int) (9),(int) (10)));
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I16A",_bbb.substring((int) (10),(int) (11)));
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I16B",_bbb.substring((int) (11),(int) (12)));
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I16C",_bbb.substring((int) (12),(int) (13)));
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I16D",_bbb.substring((int) (13),(int) (14)));
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I16E",_bbb.substring((int) (14),(int) (15)));
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"I16F",_bbb.substring((int) (15),(int) (16)));
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
anywheresoftware.b4a.keywords.Common.LogImpl("63342367",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Field 2 feeds BATT. Field 5 carries one alarm state per character.
 */
public static String  _parsewymai(String _m) throws Exception{
String[] _tsplit = null;
int _zz = 0;
int _len = 0;
String _al = "";
_tsplit = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._subs._snull(mostCurrent.activityBA,_m));
try { mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,"BATT",_tsplit[(int) (2)]);
anywheresoftware.b4a.keywords.Common.LogImpl("63276806","AL "+_tsplit[(int) (5)],0);
_len = _tsplit[(int) (5)].length();
// The loop stops at whichever is smaller, the length of field 5 or the number of configured
// alarms. Each state goes to list item _cnt_sw+_zz+1, so with 4 switches the first pass uses item
// 6 and the _mid character at position 2.
for (_zz = (int) (1); _zz <= _len && _zz <= _cnt_al; _zz++) {
_al = mostCurrent._subs._mid(mostCurrent.activityBA,_tsplit[(int) (5)],_zz+1,1);
mostCurrent._subs_ncp._impostaalarm_iv(mostCurrent.activityBA,mostCurrent._clv_sw,(int) (_cnt_sw+_zz+1),_al);
 }
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("63276814",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * After field 0, the sentence is read as id,value pairs starting at field 1. Each configured
 * switch id is looked up among the pair ids.
 */
public static String  _parsewyout(String _market) throws Exception{
String[] _tsplit = null;
int _xx = 0;
int _zz = 0;
String _ii = "";
String _temp = "";
_tsplit = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._subs._snull(mostCurrent.activityBA,_market));
 // the sentence holds id,value pairs
try { {
final int step2 = 1;
final int limit2 = (int) (_cnt_sw-1);
for (_xx = (int) (0); (step2 > 0 && _xx <= limit2) || (step2 < 0 && _xx >= limit2); _xx = ((int)(0 + _xx + step2)) ) {
_ii = _switches[_xx][(int) (0)];
{
final int step4 = 2;
final int limit4 = (int) (_tsplit.length-1);
for (_zz = (int) (1); (step4 > 0 && _zz <= limit4) || (step4 < 0 && _zz >= limit4); _zz = ((int)(0 + _zz + step4)) ) {
// The value is cut at "*" as in the other parsers. An id containing "D" sets the on/off image of
// switch row _xx+1, and one containing "A" sets its slider; an id with both letters does both.
if ((_tsplit[_zz]).equals(_ii)) { 
_temp = _tsplit[(int) (_zz+1)];
if (_temp.indexOf("*")>-1) { 
_temp = mostCurrent._subs._mid(mostCurrent.activityBA,_temp,1,_temp.indexOf("*"));};
if (_ii.indexOf("D")>-1) { 
mostCurrent._subs_ncp._impostaswitch_iv(mostCurrent.activityBA,mostCurrent._clv_sw,(int) (_xx+1),_temp);};
if (_ii.indexOf("A")>-1) { 
mostCurrent._subs_ncp._impostaslider(mostCurrent.activityBA,mostCurrent._clv_sw,(int) (_xx+1),_temp);};
 };
 }
};
 }
};
{
// Image areas are matched by their column 7 id in the same pairs. Only ids containing "D" update
// an area, with the area's shape from column 0.
final int step16 = 1;
final int limit16 = (int) (_cnt_ar-1);
for (_xx = (int) (0); (step16 > 0 && _xx <= limit16) || (step16 < 0 && _xx >= limit16); _xx = ((int)(0 + _xx + step16)) ) {
_ii = _areadata[_xx][(int) (7)];
{
final int step18 = 2;
final int limit18 = (int) (_tsplit.length-1);
for (_zz = (int) (1); (step18 > 0 && _zz <= limit18) || (step18 < 0 && _zz >= limit18); _zz = ((int)(0 + _zz + step18)) ) {
if ((_tsplit[_zz]).equals(_ii)) { 
_temp = _tsplit[(int) (_zz+1)];
if (_temp.indexOf("*")>-1) { 
_temp = mostCurrent._subs._mid(mostCurrent.activityBA,_temp,1,_temp.indexOf("*"));};
if (_ii.indexOf("D")>-1) { 
mostCurrent._subs_ncp._impostaswitch_area(mostCurrent.activityBA,mostCurrent._pan_boat,_ii,_temp,_areadata[_xx][(int) (0)]);};
};
 }
};
 }
};
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("62687016",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Every id,value pair whose id has no "*" sets that sensor directly, so sensors need no configured
 * row here. Values are cut at "*" first.
 */
public static String  _parsewysen(String _market) throws Exception{
String[] _tsplit = null;
int _xx = 0;
int _zz = 0;
String _ii = "";
String _temp = "";
_tsplit = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._subs._snull(mostCurrent.activityBA,_market));
try { {
final int step2 = 2;
final int limit2 = (int) (_tsplit.length-1);
for (_zz = (int) (1); (step2 > 0 && _zz <= limit2) || (step2 < 0 && _zz >= limit2); _zz = ((int)(0 + _zz + step2)) ) {
if (_tsplit[_zz].indexOf("*")==-1) { 
if (_tsplit[(int) (_zz+1)].indexOf("*")>-1) { 
_tsplit[(int) (_zz+1)] = mostCurrent._subs._mid(mostCurrent.activityBA,_tsplit[(int) (_zz+1)],1,_tsplit[(int) (_zz+1)].indexOf("*"));};
mostCurrent._subs._impostasensor(mostCurrent.activityBA,mostCurrent._clv_sen,_tsplit[_zz],_tsplit[(int) (_zz+1)]);
 };
 }
};
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("63407886",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// A second pass, with its own try so that a failure in the first pass does not block it, updates
// image areas whose column 7 id appears in the pairs. Only values "0" and "1" are applied.
try { {
final int step10 = 1;
final int limit10 = (int) (_cnt_ar-1);
for (_xx = (int) (0); (step10 > 0 && _xx <= limit10) || (step10 < 0 && _xx >= limit10); _xx = ((int)(0 + _xx + step10)) ) {
_ii = _areadata[_xx][(int) (7)];
{
final int step12 = 2;
final int limit12 = (int) (_tsplit.length-1);
for (_zz = (int) (1); (step12 > 0 && _zz <= limit12) || (step12 < 0 && _zz >= limit12); _zz = ((int)(0 + _zz + step12)) ) {
if ((_tsplit[_zz]).equals(_ii)) { 
_temp = _tsplit[(int) (_zz+1)];
if (_temp.indexOf("*")>-1) { 
_temp = mostCurrent._subs._mid(mostCurrent.activityBA,_temp,1,_temp.indexOf("*"));};
if (_temp.equals("0") || _temp.equals("1")) { 
mostCurrent._subs_ncp._impostaswitch_area(mostCurrent.activityBA,mostCurrent._pan_boat,_ii,_temp,_areadata[_xx][(int) (0)]);};
 };
 }
};
 }
};
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
anywheresoftware.b4a.keywords.Common.LogImpl("63407905",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs once per process through initializeProcessGlobals. It builds the four 99 by 9 tables and
 * the 6-slot _drawinst, all filled with "", so that empty ids mark unused rows, and resets every
 * process-wide value.
 */
public static String  _process_globals() throws Exception{
_cnt_sw = (int) (0);
_cnt_al = (int) (0);
_cnt_sd = (int) (0);
_cnt_ar = (int) (0);
_switches = new String[99][];
{
int d0 = _switches.length;
int d1 = (int) (9);
for (int i0 = 0;i0 < d0;i0++) {
_switches[i0] = new String[d1];
java.util.Arrays.fill(_switches[i0],"");
}
}
;
_sensdata = new String[99][];
{
int d0 = _sensdata.length;
int d1 = (int) (9);
for (int i0 = 0;i0 < d0;i0++) {
_sensdata[i0] = new String[d1];
java.util.Arrays.fill(_sensdata[i0],"");
}
}
;
_alrmdata = new String[99][];
{
int d0 = _alrmdata.length;
int d1 = (int) (9);
for (int i0 = 0;i0 < d0;i0++) {
_alrmdata[i0] = new String[d1];
java.util.Arrays.fill(_alrmdata[i0],"");
}
}
;
_areadata = new String[99][];
{
int d0 = _areadata.length;
int d1 = (int) (9);
for (int i0 = 0;i0 < d0;i0++) {
_areadata[i0] = new String[d1];
java.util.Arrays.fill(_areadata[i0],"");
}
}
;
_drawinst = new String[(int) (6)];
java.util.Arrays.fill(_drawinst,"");
_str1 = "";
_str2 = "";
_strchart = "";
_str1v = 0;
_str2v = 0;
_cw4 = (int) (0);
_ch1 = (int) (0);
_lastaws = 0f;
_lastshk = 0f;
_lastchartdate = "";
_lastmapdate = "";
_googlepsmsg = anywheresoftware.b4a.keywords.Common.False;
_ledscale = (float) (1);
_gpspermission = anywheresoftware.b4a.keywords.Common.False;
_gpsrequest = anywheresoftware.b4a.keywords.Common.False;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_wyfirsttime = anywheresoftware.b4a.keywords.Common.False;
// The connection flag starts as true and only goes false while the resume sub is reopening the
// websocket.
_lostconnection = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * The sensor panel tag is "<id>_<rest>". The first word of rest, when present and different,
 * becomes instrument 1, and the old instrument 1 with its value moves to instrument 2 before both
 * are redrawn. The id always becomes the chart sensor, loaded for 12 hours.
 */
public static String  _psen_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ppp = null;
String[] _stmp = null;
String[] _stmp1 = null;
anywheresoftware.b4a.keywords.Common.LogImpl("61769473",BA.NumberToString(mostCurrent._clv_sen._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))))),0);
_ppp = new anywheresoftware.b4a.objects.PanelWrapper();
_ppp = mostCurrent._clv_sen._getpanel(mostCurrent._clv_sen._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))));
_stmp = anywheresoftware.b4a.keywords.Common.Regex.Split("_",BA.ObjectToString(_ppp.getTag()));
anywheresoftware.b4a.keywords.Common.LogImpl("61769477","ptag"+_stmp[(int) (0)],0);
if (_stmp.length>1) { 
_stmp1 = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_stmp[(int) (1)]);
 // the chosen instrument moves to slot 1, the previous one to slot 2
if ((_str1).equals(_stmp1[(int) (0)]) == false) { 
_str2 = _str1;
_str2v = _str1v;
_str1 = _stmp1[(int) (0)];
// The new instrument starts at 0 until a live value arrives for it.
_str1v = 0;
_disegnastrumenti();
 };
 };
_strchart = _stmp[(int) (0)];
_loadgrafico(_stmp[(int) (0)],"12","");
return "";
}
/**
 * Centres the map on the fix at the current saved zoom and adds a boat marker. Markers from
 * earlier fixes stay until the map is cleared.
 */
public static String  _setgps(anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _gpsl) throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _map = null;
_map = mostCurrent._wy_map.GetMap();
mostCurrent._campos.Initialize(_gpsl.getLatitude(),_gpsl.getLongitude(),_camzoom);
_map.MoveCamera(mostCurrent._campos.getObject());
_map.AddMarker3(_gpsl.getLatitude(),_gpsl.getLongitude(),mostCurrent._boat_name,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"miniboat.png").getObject());
return "";
}
/**
 * Puts the date controls back in live mode: the date label and live button are hidden and the date
 * button is shown.
 */
public static String  _setlive() throws Exception{
mostCurrent._lab_mapdate.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butt_maplive.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butt_mapdate.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _setvaluestrumento1(String _value,String _sensorid) throws Exception{
String[] _spl = null;
double _valuen = 0;
// IIWDIR arrives as "angle_side". With exactly two parts and side "L", the angle becomes 360 minus
// it, so "30_L" gives 330. Any other side keeps the angle, and a value without "_" is used as it
// is.
if ((_sensorid).equals("IIWDIR")) { 
 // wind from the left side is shown as 360 minus the angle
_spl = anywheresoftware.b4a.keywords.Common.Regex.Split("_",_value);
_value = _spl[(int) (0)];
if (_spl.length==2) { 
_valuen = Double.parseDouble(_value);
if ((_spl[(int) (1)]).equals("L")) { 
_valuen = 360-(double)(Double.parseDouble(_value));};
_value = BA.NumberToString(_valuen);
 };
 };
// SHKT arrives as two parts joined by "_", and only the second part is shown. A value without "_"
// makes that index throw.
if ((_sensorid).equals("SHKT")) { 
_spl = anywheresoftware.b4a.keywords.Common.Regex.Split("_",_value);
_value = _spl[(int) (1)];
 };
_str1v = Double.parseDouble(_value);
return "";
}
/**
 * Same conversion as _setvaluestrumento1, but the result goes to the second instrument's value.
 */
public static String  _setvaluestrumento2(String _value,String _sensorid) throws Exception{
String[] _spl = null;
double _valuen = 0;
if ((_sensorid).equals("IIWDIR")) { 
_spl = anywheresoftware.b4a.keywords.Common.Regex.Split("_",_value);
_value = _spl[(int) (0)];
if (_spl.length==2) { 
_valuen = Double.parseDouble(_value);
if ((_spl[(int) (1)]).equals("L")) { 
_valuen = 360-(double)(Double.parseDouble(_value));};
_value = BA.NumberToString(_valuen);
 };
 };
if ((_sensorid).equals("SHKT")) { 
_spl = anywheresoftware.b4a.keywords.Common.Regex.Split("_",_value);
_value = _spl[(int) (1)];
 };
_str2v = Double.parseDouble(_value);
return "";
}
/**
 * Shows one of the boat, monitor or map panels and hides the other two. All three tab buttons get
 * the grey-bordered drawable and the chosen one gets the orange border. An unknown name leaves
 * every button unselected and every panel as it was.
 */
public static String  _showpan(String _chosenpan) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _gbackgndnosel = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _gbackgndsel = null;
_gbackgndnosel = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_gbackgndsel = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The two drawables share the grey fill, radius 1 and border width 1, and differ only in border
// colour.
_gbackgndnosel.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (100),(int) (100),(int) (100)),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (100),(int) (100),(int) (100)));
_gbackgndsel.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (100),(int) (100),(int) (100)),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (165),(int) (0)));
mostCurrent._butt_boat.setBackground(_gbackgndnosel.getObject());
mostCurrent._butt_monitor.setBackground(_gbackgndnosel.getObject());
mostCurrent._butt_map.setBackground(_gbackgndnosel.getObject());
switch (BA.switchObjectToInt(_chosenpan,"boat","monitor","map")) {
case 0: {
mostCurrent._pan_boat.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pan_monitor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan_map.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan_boat.BringToFront();
mostCurrent._butt_boat.setBackground(_gbackgndsel.getObject());
 break; }
case 1: {
mostCurrent._pan_boat.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan_monitor.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pan_map.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan_monitor.BringToFront();
// The monitor tab always reloads the current chart sensor for 12 hours, so a day chosen earlier is
// not kept.
_loadgrafico(_strchart,"12","");
mostCurrent._butt_monitor.setBackground(_gbackgndsel.getObject());
 break; }
case 2: {
mostCurrent._pan_boat.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan_monitor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pan_map.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pan_map.BringToFront();
mostCurrent._butt_map.setBackground(_gbackgndsel.getObject());
mostCurrent._lab_3h.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (165),(int) (0)));
mostCurrent._lab_day.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lab_anchor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._panbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Every time the map tab opens, the 3h label is marked, the progress bar is hidden and location
// permission is checked. The answer comes back through _activity_permissionresult.
_rp.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
 break; }
}
;
return "";
}
/**
 * The timer fires only once because it is disabled first. Outside demo mode the last moved
 * slider's panel tag and its value, formatted by _f00, are sent as an OSET command.
 */
public static String  _sld_timer_tick() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ppp = null;
String _vvv = "";
mostCurrent._sld_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._main._isdemo==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("61900547",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)),0);
_ppp = new anywheresoftware.b4a.objects.PanelWrapper();
_ppp = mostCurrent._clv_sw._getpanel(mostCurrent._clv_sw._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lastseekbar.getObject()))));
_vvv = mostCurrent._subs._f00(mostCurrent.activityBA,mostCurrent._lastseekbar.getValue());
mostCurrent._starter._wsh._sendtxttoserver("CMD=OSET-"+BA.ObjectToString(_ppp.getTag())+"-"+_vvv+"&WY="+mostCurrent._main._nome_barca.toUpperCase());
 }else {
mostCurrent._subs._msgcmddemo(mostCurrent.activityBA);
 };
return "";
}
/**
 * Only changes made by the user count. Each change restarts a 300 ms timer on the latest seekbar,
 * so a drag sends one command when it stops, not one per step.
 */
public static String  _sld_valuechanged(int _value,boolean _userchanged) throws Exception{
anywheresoftware.b4a.objects.SeekBarWrapper _sbar = null;
_sbar = new anywheresoftware.b4a.objects.SeekBarWrapper();
if (_userchanged) { 
 // the value is sent only after the slider rests for 300 ms
_sbar.setObject((android.widget.SeekBar)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._sld_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lastseekbar = _sbar;
mostCurrent._sld_timer.Initialize(processBA,"sld_timer",(long) (300));
mostCurrent._sld_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Reads the state from the first character after "_" and flips it. The image is swapped and the
 * new state is sent. For example tag "R3_1" becomes "R3_0", shows swoff.png and sends OSET-R3-000.
 * An "al" suffix sends ALEN with 0 or 1 instead.
 */
public static String  _switchpressed_iv(anywheresoftware.b4a.objects.ImageViewWrapper _v) throws Exception{
String[] _spl = null;
 // the tag is "<id>_<state>", with an "al" suffix for alarms
_spl = anywheresoftware.b4a.keywords.Common.Regex.Split("_",BA.ObjectToString(_v.getTag()));
if (_spl[(int) (1)].endsWith("al")) { 
if (_spl[(int) (1)].startsWith("1")) { 
_v.setTag((Object)(_spl[(int) (0)]+"_0al"));
_v.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swoff.png").getObject()));
mostCurrent._starter._wsh._sendtxttoserver("CMD=ALEN-"+_spl[(int) (0)]+"-0&WY="+mostCurrent._main._nome_barca.toUpperCase());
 }else {
_v.setTag((Object)(_spl[(int) (0)]+"_1al"));
_v.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swon.png").getObject()));
mostCurrent._starter._wsh._sendtxttoserver("CMD=ALEN-"+_spl[(int) (0)]+"-1&WY="+mostCurrent._main._nome_barca.toUpperCase());
 };
 }else {
if (_spl[(int) (1)].startsWith("1")) { 
_v.setTag((Object)(_spl[(int) (0)]+"_0"));
_v.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swoff.png").getObject()));
mostCurrent._starter._wsh._sendtxttoserver("CMD=OSET-"+_spl[(int) (0)]+"-000&WY="+mostCurrent._main._nome_barca.toUpperCase());
 }else {
_v.setTag((Object)(_spl[(int) (0)]+"_1"));
_v.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swon.png").getObject()));
mostCurrent._starter._wsh._sendtxttoserver("CMD=OSET-"+_spl[(int) (0)]+"-001&WY="+mostCurrent._main._nome_barca.toUpperCase());
 };
 };
return "";
}
/**
 * Uses the toggle's own checked state in place of a tag. A tag of "al" sends ALEN-<panel tag>-1 or
 * -0; any other tag sends OSET-<panel tag>-001 or -000.
 */
public static String  _switchpressed_old(anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _c) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ppp = null;
_ppp = new anywheresoftware.b4a.objects.PanelWrapper();
_ppp = mostCurrent._clv_sw._getpanel(mostCurrent._clv_sw._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_c.getObject()))));
anywheresoftware.b4a.keywords.Common.LogImpl("62097155","pressed: "+BA.ObjectToString(_c.getTag())+" on "+BA.ObjectToString(_ppp.getTag()),0);
if ((_c.getTag()).equals((Object)("al"))) { 
if (_c.getChecked()) { 
mostCurrent._starter._wsh._sendtxttoserver("CMD=ALEN-"+BA.ObjectToString(_ppp.getTag())+"-1&WY="+mostCurrent._main._nome_barca.toUpperCase());
 }else {
mostCurrent._starter._wsh._sendtxttoserver("CMD=ALEN-"+BA.ObjectToString(_ppp.getTag())+"-0&WY="+mostCurrent._main._nome_barca.toUpperCase());
 };
 }else {
if (_c.getChecked()) { 
mostCurrent._starter._wsh._sendtxttoserver("CMD=OSET-"+BA.ObjectToString(_ppp.getTag())+"-001&WY="+mostCurrent._main._nome_barca.toUpperCase());
 }else {
mostCurrent._starter._wsh._sendtxttoserver("CMD=OSET-"+BA.ObjectToString(_ppp.getTag())+"-000&WY="+mostCurrent._main._nome_barca.toUpperCase());
 };
 };
return "";
}
/**
 * Hides any progress dialog and shows the message panel in front with a lost-connection text. Only
 * _butt_close hides that panel again.
 */
public static String  _wsh_closed(String _reason) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("64915201","wsh_Closed: "+_reason,0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._pan_message.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pan_message.BringToFront();
mostCurrent._lab_message.setText(BA.ObjectToCharSequence("Server connection lost, cannot communicate with server.\nPlease check your connection and restart the app."));
return "";
}
public static String  _wsh_connected() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("64849665","wsh_Connected",0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Shows a long toast saying a command could not be sent.
 */
public static String  _wshnc() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cannot send command, restart the app"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _wy_map_camerachange(anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _cam) throws Exception{
// Zoom levels of 3 or below are not stored, so a far zoomed-out view is never reused by _setgps or
// the NO GPS camera.
if (_cam.getZoom()>3) { 
_camzoom = _cam.getZoom();};
return "";
}
public static String  _wy_map_ready() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("63735553","wy_map_Ready",0);
return "";
}
}
