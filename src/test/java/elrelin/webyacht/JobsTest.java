/*
 * Drives the app end to end under Robolectric with native graphics, so views really draw and
 * bitmaps can be read. Every test begins with Host.launch or Host.online, then acts through taps,
 * typed text, date dialogs and frames injected with BoatService.sendToBoat. Results are read back
 * from the screens' static and instance fields, the sensor list through Host.sensor, the map
 * wrapper's markers, polylines and camera, and the files in the app's files directory. BoatService
 * keeps a growing list of received commands, so a test records its size first and then inspects
 * only the newer entries.
 */
package elrelin.webyacht;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.objects.MapFragmentWrapper;
import boat.BoatService;

/** One test a job of the app, each begun from main as the program joins its classes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobsTest {
    /**
     * No null guard: use it only after an alert has surely been shown, for example after a waitFor
     * on getLatestAlertDialog.
     */
    private static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * n must be a size taken earlier from BoatService.commands(), so the result holds only what
     * was sent after that point. subList is a view over the returned list, and n above the current
     * size throws.
     */
    private static List<String> commandsSince(int n) {
        List<String> c = BoatService.commands();
        return c.subList(n, c.size());
    }

    /**
     * Looked up again on every call through wy.mostCurrent, so assertions made after navigation or
     * a day change read the current map object and not a stale one.
     */
    private static MapFragmentWrapper.GoogleMap map() {
        return wy.mostCurrent._wy_map.GetMap().getObject();
    }

    /**
     * Months are zero-based as DatePickerDialog.updateDate expects, so pickDay(2025, 5, 14) means
     * 14 June 2025, which later shows as giorno=14/06/2025 and "14 JUN". Pressing the positive
     * button runs the app's date callback.
     */
    private static void pickDay(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.step(10);
    }

    /**
     * The settings file is written before launch so the start screen finds it at startup; each
     * line holds a key, then the value, then blank fields, all separated by semicolons.
     */
    @Test
    public void startScreenFromSettings() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        Files.writeString(new File(dir, "wy_sett.cfg").toPath(), "nome_barca;alba; ; ;\npwd_barca;secret; ; ;\n");
        Host.launch();
        Host.waitFor(() -> main.mostCurrent._txt_nome.IsInitialized());
        assertEquals("alba", main.mostCurrent._txt_nome.getText());
        assertEquals("secret", main.mostCurrent._txt_pwd.getText());
        // The language code is the first two letters of the default locale's display name, so
        // "English (United States)" gives "En".
        assertEquals(java.util.Locale.getDefault().getDisplayName().substring(0, 2), main._clang);
        // LS_start's auto-scale: 1 + 0.3 * ((width + height) / 800 - 1)
        int size = main.mostCurrent.layout.getWidth() + main.mostCurrent.layout.getHeight();
        // Worked example: width plus height of 1600 gives 1 + 0.3 * (2 - 1) = 1.3, so the 360-wide
        // field becomes 468; at a total of 800 it stays 360.
        assertEquals((int) (360 * (1 + 0.3 * (size / 800.0 - 1))), main.mostCurrent._txt_nome.getWidth());
    }

    @Test
    public void newsShown() throws Exception {
        Host.launch();
        // The wait covers both the label not existing yet and its text still being empty.
        Host.waitFor(() -> main.mostCurrent._lab_news.IsInitialized() && main.mostCurrent._lab_news.getObject().getText().length() > 0);
        assertTrue(main.mostCurrent._lab_news.getObject().getText().toString().startsWith("Harbour news"));
    }

    @Test
    public void loginOpensWyAndSavesSettings() throws Exception {
        wy w = Host.online("alba", "secret");
        assertSame(w, Host.top());
        assertFalse(main._session_id.isEmpty());
        assertFalse(main._isdemo);
        String saved = Files.readString(new File(RuntimeEnvironment.getApplication().getFilesDir(), "wy_sett.cfg").toPath());
        // Same text that startScreenFromSettings writes by hand, so a login followed by a launch
        // restores the fields.
        assertEquals("nome_barca;alba; ; ;\npwd_barca;secret; ; ;\n", saved);
    }

    @Test
    public void configurationBuildsTheLists() throws Exception {
        wy w = Host.online("alba", "secret");
        assertEquals("Alba Chiara", ((TextView) w._lab_boatname.getObject()).getText().toString());
        // Switches header, 4 switches, Alarms header, 2 alarms, 2 filler rows up to 8
        assertEquals(10, w._clv_sw._getsize());
        // Row 0 is the Switches header, so rows 1 to 3 carry the digital switch ids and row 4
        // holds the A1 slider.
        assertEquals("D1", w._clv_sw._getpanel(1).getTag());
        assertTrue(w._clv_sw._getpanel(4).GetView(1).getObject() instanceof SeekBar);
        // Tag form is alarm number, underscore, state, then "al"; alarm 1 starts off.
        assertEquals("1_0al", w._clv_sw._getpanel(6).GetView(2).getTag());
        // Filler rows are empty panels that only pad the list to its fixed length.
        assertEquals(0, w._clv_sw._getpanel(9).getObject().getChildCount());
        assertEquals(31, w._clv_sen._getsize());
        // No sensor frame has arrived yet, so the battery row shows dashes with its unit.
        assertEquals("---V", Host.sensor("BATT"));
        // Areas on the boat drawing are recognised by an areasens object as the view tag, not by
        // view type.
        int areas = 0;
        for (int i = 0; i < w._pan_boat.getObject().getChildCount(); i++)
            if (w._pan_boat.getObject().getChildAt(i).getTag() instanceof areasens)
                areas++;
        assertEquals(4, areas);
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "wy_config.cfg").exists());
    }

    @Test
    public void demoBoatSaysSo() throws Exception {
        Host.online("demo", "demo");
        assertTrue(main._isdemo);
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(alert().startsWith("You are connected to a real boat named 'Irma la Dolce'"));
    }

    @Test
    public void boatImage() throws Exception {
        wy w = Host.online("alba", "secret");
        // The alba image goes in as HTML data with a base URL, while the demo boat's fallback
        // image is loaded by URL and only some time later, hence the wait.
        assertTrue(shadowOf((WebView) w._wv_imgboat.getObject()).getLastLoadDataWithBaseURL().data.contains("barcaalba.png"));
        w = Host.online("demo", "demo");
        WebView demo = (WebView) w._wv_imgboat.getObject();
        Host.waitFor(() -> "http://portal.example/images/barca_noimgios.png".equals(shadowOf(demo).getLastLoadedUrl()));
    }

    @Test
    public void liveConnectionLostAndClosed() throws Exception {
        wy w = Host.online("alba", "secret");
        assertTrue(starter._wsh._ws.getConnected());
        // Stopping the service drops the live connection; the finally block starts it again even
        // if an assertion fails, so later tests still find a running boat server.
        BoatService.stop();
        try {
            Host.waitFor(() -> w._pan_message.getVisible());
            assertTrue(((TextView) w._lab_message.getObject()).getText().toString().startsWith("Server connection lost"));
            Host.tap("butt_close");
            assertFalse(w._pan_message.getVisible());
        } finally {
            BoatService.start();
        }
    }

    @Test
    public void liveFramesUpdateTheScreen() throws Exception {
        wy w = Host.online("alba", "secret");
        // Several frames sit in one string, each starting with $ and ending with * and a checksum.
        // BATT appears twice, 12.7 from WYSEN and then 12.6 from WYMAI, and the later value is the
        // one that stays.
        BoatService.sendToBoat("alba", "$WYSEN,BATT,12.7,IITW,18.5*00$WYBRM,1,1013.2,24.5*00$WYOUT,D1,0,A1,200*00"
                + "$WYMAI,1,12.6,0,0,S30,0*00$WYI16,8001$GPALG3,120000,44.3910,N,8.9625,E,1,08,0.9,5.2,130.0,A*00");
        // GPALG3 comes last in the string, so once its course shows, every earlier frame has been
        // handled.
        Host.waitFor(() -> Host.sensor("GPSTT").equals("130.0deg"));
        assertEquals("12.6V", Host.sensor("BATT"));
        assertEquals("18.5C", Host.sensor("IITW"));
        assertEquals("1013.2hPa", Host.sensor("BPRS"));
        // WYI16 carries a hex word whose bits fill I160 onward, first bit first, as _htb in
        // RulesTest converts it; 8001 starts with a set bit.
        assertEquals("1", Host.sensor("I160"));
        assertEquals("D1_0", w._clv_sw._getpanel(1).GetView(1).getTag());
        assertEquals(200, ((SeekBar) w._clv_sw._getpanel(4).GetView(1).getObject()).getProgress());
        assertEquals("1_1al", w._clv_sw._getpanel(6).GetView(2).getTag());
        assertEquals("2_0al", w._clv_sw._getpanel(7).GetView(2).getTag());
        // The newest live fix is appended as the last marker.
        MapFragmentWrapper.Marker m = map().markers.get(map().markers.size() - 1);
        assertEquals(44.3910, m.position.latitude, 1e-9);
    }

    @Test
    public void switchCommandAndEcho() throws Exception {
        wy w = Host.online("alba", "secret");
        int n = BoatService.commands().size();
        // Tapping row 2's switch view sends the D2 command with the value padded to three digits.
        w._clv_sw._getpanel(2).GetView(1).getObject().performClick();
        Host.waitFor(() -> commandsSince(n).contains("CMD=OSET-D2-001&WY=ALBA"));
        // The tag changes only when the boat echoes the command, so the test waits instead of
        // asserting at once.
        Host.waitFor(() -> "D2_1".equals(w._clv_sw._getpanel(2).GetView(1).getTag()));
        w._clv_sw._getpanel(6).GetView(2).getObject().performClick();
        Host.waitFor(() -> commandsSince(n).contains("CMD=ALEN-1-1&WY=ALBA"));
    }

    @Test
    public void demoSendsNothing() throws Exception {
        wy w = Host.online("demo", "demo");
        int n = BoatService.commands().size();
        w._clv_sw._getpanel(1).GetView(1).getObject().performClick();
        // In demo mode the tap only explains what would happen; after running 200 ms the command
        // count must still equal n.
        assertTrue(alert().startsWith("Now you are sending a command to the boat."));
        Host.run(200);
        assertEquals(n, BoatService.commands().size());
    }

    @Test
    public void sliderCommandAfterRest() throws Exception {
        wy w = Host.online("alba", "secret");
        int n = BoatService.commands().size();
        SeekBar sb = (SeekBar) w._clv_sw._getpanel(4).GetView(1).getObject();
        // setProgress alone would report fromUser as false, so the listener is called by hand with
        // true, as a drag would.
        sb.setProgress(77);
        shadowOf(sb).getOnSeekBarChangeListener().onProgressChanged(sb, 77, true);
        Host.run(100);
        // Nothing is sent while the slider is still moving; after 100 ms the command is absent and
        // it arrives only later, once the slider has rested.
        assertFalse(commandsSince(n).contains("CMD=OSET-A1-077&WY=ALBA"));
        Host.waitFor(() -> commandsSince(n).contains("CMD=OSET-A1-077&WY=ALBA"));
    }

    @Test
    public void circleAreaPressesItsSwitch() throws Exception {
        wy w = Host.online("alba", "secret");
        View circle = null;
        // The loop keeps the last CIRCLE area found; with none, circle stays null and getTag
        // throws.
        for (int i = 0; i < w._pan_boat.getObject().getChildCount(); i++) {
            View v = w._pan_boat.getObject().getChildAt(i);
            if (v.getTag() instanceof areasens && ((areasens) v.getTag())._areatype.equals("CIRCLE"))
                circle = v;
        }
        areasens a = (areasens) circle.getTag();
        String before = a._ccolor;
        int n = BoatService.commands().size();
        circle.performClick();
        Host.waitFor(() -> commandsSince(n).contains("CMD=OSET-D1-001&WY=ALBA"));
        // The area colour follows the switch state, so pressing it must change _ccolor.
        assertNotEquals(before, a._ccolor);
    }

    @Test
    public void panelsAndLocationPermission() throws Exception {
        wy w = Host.online("alba", "secret");
        Host.tap("butt_monitor");
        assertTrue(w._pan_monitor.getVisible());
        assertFalse(w._pan_boat.getVisible());
        // Opening the monitor loads the chart for BATT over the 12 period by default.
        assertTrue(shadowOf((WebView) w._wv_chart.getObject()).getLastLoadedUrl().contains("idb=1042&param=BATT&periodo=12"));
        Host.tap("butt_map");
        assertTrue(w._pan_map.getVisible());
        assertEquals("android.permission.ACCESS_FINE_LOCATION", shadowOf(w).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 1 with result 0, which is PackageManager.PERMISSION_GRANTED, enables the
        // location layer on the map.
        w.onRequestPermissionsResult(1, new String[] {"android.permission.ACCESS_FINE_LOCATION"}, new int[] {0});
        Host.step(10);
        assertTrue(map().myLocationEnabled);
    }

    @Test
    public void sensorRowSwapsInstrumentsAndChart() throws Exception {
        wy w = Host.online("alba", "secret");
        Host.tap("butt_monitor");
        // The IIWDIR row's tag is IIWDIR_AWA, which _clvpanelfromtag still matches by the text
        // before the underscore.
        subs._clvpanelfromtag(null, w._clv_sen, "IIWDIR").getObject().performClick();
        assertEquals("AWA", wy._str1);
        assertEquals("PACC", wy._str2);
        assertEquals("App. wind angle", ((TextView) w._lab_charttitle.getObject()).getText().toString());
        assertTrue(shadowOf((WebView) w._wv_chart.getObject()).getLastLoadedUrl().contains("param=IIWDIR&periodo=12"));
        // The dial is drawn into a bitmap set as the panel background, which native graphics mode
        // lets the test read pixel by pixel.
        Bitmap dial = ((BitmapDrawable) w._pan_str1.getObject().getBackground()).getBitmap();
        // the first dial's outer ring, dark gray on the black ground
        assertEquals(0xFF444444, dial.getPixel(dial.getWidth() / 4, dial.getHeight() - 15));
    }

    @Test
    public void chartPeriodAndDay() throws Exception {
        wy w = Host.online("alba", "secret");
        Host.tap("butt_monitor");
        Host.tap("butt_chart48");
        // The 48 button changes only the period parameter; the sensor stays BATT.
        assertTrue(shadowOf((WebView) w._wv_chart.getObject()).getLastLoadedUrl().contains("param=BATT&periodo=48"));
        Host.tap("butt_chartdate");
        pickDay(2025, 5, 14);
        // Choosing a day replaces the periodo parameter with giorno in dd/MM/yyyy form.
        assertTrue(shadowOf((WebView) w._wv_chart.getObject()).getLastLoadedUrl().contains("param=BATT&giorno=14/06/2025"));
        assertEquals("14 JUN\n2025", ((TextView) w._lab_chartdate.getObject()).getText().toString());
    }

    @Test
    public void mapTracks() throws Exception {
        wy w = Host.online("alba", "secret");
        Host.tap("butt_map");
        Host.tap("lab_3h");
        // The 3h track has six fixes, giving six markers and one red polyline through the same six
        // points, and camera bounds are set to fit them.
        Host.waitFor(() -> map().markers.size() == 6);
        assertEquals("Time:15/06/2025 09:10:00 Speed:5.8", map().markers.get(0).snippet);
        assertEquals(android.graphics.Color.RED, map().polylines.get(0).color);
        assertEquals(6, map().polylines.get(0).points.size());
        assertNotNull(map().bounds);
        Host.tap("butt_mapdate");
        pickDay(2025, 5, 1);
        // A day without fixes shows a single marker titled NO GPS instead of an empty map.
        Host.waitFor(() -> map().markers.size() == 1 && "NO GPS".equals(map().markers.get(0).title));
        Host.tap("lab_anchor");
        Host.waitFor(() -> map().markers.size() == 4);
        BoatService.sendToBoat("alba", "$GPALG3,120000,44.3910,N,8.9625,E,1,08,0.9,5.2,130.0,A*00");
        Host.waitFor(() -> Host.sensor("GPSTT").equals("130.0deg"));
        // While the anchor view is shown, a live fix updates the sensors but adds no marker, so
        // the count stays at 4.
        assertEquals(4, map().markers.size());
    }

    @Test
    public void liveFollowsTheBoatAgain() throws Exception {
        wy w = Host.online("alba", "secret");
        BoatService.sendToBoat("alba", "$GPALG3,120000,44.3910,N,8.9625,E,1,08,0.9,5.2,130.0,A*00");
        Host.waitFor(() -> w._lastgps.IsInitialized());
        Host.tap("butt_map");
        Host.tap("lab_3h");
        Host.waitFor(() -> map().markers.size() == 6);
        Host.tap("butt_mapdate");
        pickDay(2025, 5, 14);
        // The chosen day has five fixes, one fewer than the 3h track.
        Host.waitFor(() -> map().markers.size() == 5);
        Host.tap("butt_maplive");
        // Going live again restores the six markers, and the next fix adds a seventh and moves the
        // camera to its latitude.
        Host.waitFor(() -> map().markers.size() == 6);
        BoatService.sendToBoat("alba", "$GPALG3,120002,44.3906,N,8.9631,E,1,08,0.9,5.4,131.0,A*00");
        Host.waitFor(() -> map().markers.size() == 7);
        assertEquals(44.3906, map().camera.target.latitude, 1e-9);
    }

    @Test
    public void menuNoThenExit() throws Exception {
        wy w = Host.online("alba", "secret");
        Host.tap("butt_menu");
        assertTrue(w._pan_menu.getVisible());
        // The answer is posted before the tap so it runs from the main looper once the exit dialog
        // is open; posting after the tap would come too late.
        new Handler(Looper.getMainLooper()).post(() -> Host.tap("No"));
        Host.tap("butt_exit");
        assertFalse(w._pan_menu.getVisible());
        // Answering No only closes the menu; the screen is not finishing.
        assertFalse(w.isFinishing());
        Host.tap("butt_menu");
        new Handler(Looper.getMainLooper()).post(() -> Host.tap("Yes"));
        Host.tap("butt_exit");
        assertEquals("exit", main._mainstatus);
        // Exit also closes the live socket, and every screen finishes, leaving the host stack
        // empty.
        assertFalse(starter._wsh._ws.getConnected());
        Host.waitFor(() -> Host.stack.isEmpty());
    }

    @Test
    public void exitRightAfterLogin() throws Exception {
        Host.launch();
        Host.waitFor(() -> main.mostCurrent != null && main.mostCurrent._txt_nome.IsInitialized());
        Host.type("txt_nome", "alba");
        Host.type("txt_pwd", "secret");
        Host.tap("butt_login");
        // Logging in by hand rather than through Host.online means exit comes while the start-up
        // sequence may still be running.
        Host.waitFor(() -> Host.top() instanceof wy && ((wy) Host.top())._clv_sw._getsize() > 0);
        Host.tap("butt_menu");
        new Handler(Looper.getMainLooper()).post(() -> Host.tap("Yes"));
        Host.tap("butt_exit");
        // the Sleep before the image call ends after wy has finished
        Host.run(1200);
        // No screen may reappear after the pending work runs.
        assertTrue(Host.stack.isEmpty());
    }

    @Test
    public void logoutOpensMain() throws Exception {
        Host.online("alba", "secret");
        Host.tap("butt_menu");
        new Handler(Looper.getMainLooper()).post(() -> Host.tap("Yes"));
        Host.tap("butt_logout");
        Host.step(10);
        assertEquals("logout", main._mainstatus);
        assertTrue(Host.top() instanceof main);
        // Logout returns to the start screen with that single entry on the stack and status
        // logout.
        assertEquals(1, Host.stack.size());
    }

    @Test
    public void resumeReconnectsAndPauseClosesTheSocket() throws Exception {
        wy w = Host.online("alba", "secret");
        int n = BoatService.commands().size();
        // The top stack entry is paused and resumed in one chain to mimic the app going to the
        // background and back.
        Host.stack.get(Host.stack.size() - 1).pause().resume();
        Host.step(10);
        // Resuming asks the boat for an update at once, and the link is not yet marked lost.
        assertTrue(commandsSince(n).contains("CMD=UPD2&WY=ALBA"));
        assertFalse(wy._lostconnection);
        Host.run(3100);
        Host.waitFor(() -> commandsSince(n).contains("WY=ALBA"));
        // After 3100 ms more of run time a bare WY=ALBA is sent and _lostconnection is set.
        assertTrue(wy._lostconnection);
    }

    @Test
    public void wifiModeFromSavedConfig() throws Exception {
        Host.online("alba", "secret");
        Host.tap("butt_menu");
        new Handler(Looper.getMainLooper()).post(() -> Host.tap("Yes"));
        // Logging out first leaves the configuration that was saved while online for the wifi path
        // to use.
        Host.tap("butt_logout");
        Host.step(10);
        int n = BoatService.commands().size();
        Host.tap("butt_wifi");
        Host.step(10);
        wy w = (wy) Host.top();
        Host.waitFor(() -> w._clv_sw._getsize() > 0);
        // Built from the saved configuration, the switch list has 8 rows here against 10 online,
        // while the sensor list keeps its 31.
        assertEquals(8, w._clv_sw._getsize());
        assertEquals(31, w._clv_sen._getsize());
        Host.waitFor(() -> commandsSince(n).contains("msg=10"));
        Host.stack.get(Host.stack.size() - 1).pause();
        // Pausing must disconnect the connection used in wifi mode.
        assertFalse(w._sh._https.getConnected());
    }

    @Test
    public void mapCameraKeepsZoomAboveThree() throws Exception {
        wy w = Host.online("alba", "secret");
        MapFragmentWrapper.CameraPositionWrapper c = new MapFragmentWrapper.CameraPositionWrapper();
        c.Initialize(44, 9, 15);
        w._wy_map.GetMap().MoveCamera(c.getObject());
        Host.step(10);
        // A move to zoom 15 is stored in _camzoom.
        assertEquals(15f, wy._camzoom, 0);
        c.Initialize(44, 9, 2);
        w._wy_map.GetMap().MoveCamera(c.getObject());
        Host.step(10);
        // A move to zoom 2 leaves the stored zoom at 15, so low zoom levels are not recorded.
        assertEquals(15f, wy._camzoom, 0);
    }

    @Test
    public void mainLayoutScript() throws Exception {
        wy w = Host.online("alba", "secret");
        int monitorH = w._pan_monitor.getHeight(), monitorW = w._pan_monitor.getWidth(), sen = w._clv_sen._asview().getWidth();
        float s = anywheresoftware.b4a.keywords.Common.Density;
        // Sizes in the layout script are in dips, hence the Density factor. With density 2 and
        // monitor height 1000, pan_str1 is 500 - 14 = 486 high, the chart starts at 500 + 16 =
        // 516, and pan_chart at 516 - 38 = 478.
        assertEquals((int) (monitorH / 2.0 - 7 * s), w._pan_str1.getHeight());
        assertEquals(monitorW - sen, w._pan_str1.getWidth());
        assertEquals((int) (monitorH / 2.0 + 8 * s), w._wv_chart.getTop());
        assertEquals(w._wv_chart.getTop() - (int) (19 * s), w._pan_chart.getTop());
        assertEquals((int) (500 * s), w._pan_message.getWidth());
        // The close button sits 10 dips above the bottom of the message panel.
        assertEquals((int) ((w._pan_message.getHeight() - w._butt_close.getHeight() - 10 * s)), w._butt_close.getTop());
    }
}
