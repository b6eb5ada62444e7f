/*
 * Checks the rules beneath the screens by calling static methods directly: the configuration
 * loader fed hand-built maps, routing of socket text messages, each sentence parser given short or
 * broken input, the string helpers in subs, the switch and alarm setters in subs_ncp, the settings
 * and config files, and the login and config error alerts. Most tests first go online so the lists
 * and areas exist, then read back sensor text, row tags, the slider, lamp colours and area colours
 * through small helpers. DEAD is put into main._wy_jsq where a test needs a server call to fail.
 */
package elrelin.webyacht;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import boat.BoatService;

/** The rules the jobs rest on: configuration lines, frames, sentences, conversions, files, errors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {
    /**
     * Tests expect a connection error alert from calls sent to this address.
     */
    private static final String DEAD = "http://127.0.0.1:9/wy/json/";

    private static String alert() {
        // Returns null when no alert has been shown, so a test can assert that none appeared.
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static java.util.List<String> since(int n) {
        java.util.List<String> c = BoatService.commands();
        return c.subList(n, c.size());
    }

    /** Row row's view view of the switch list: 1-4 D1, D2, D3, A1 (slider); 6-7 the alarms. */
    private static Object tag(int row, int view) throws Exception {
        return wy.mostCurrent._clv_sw._getpanel(row).GetView(view).getTag();
    }

    /**
     * Row 4 is the A1 slider, so its progress shows the last analog value set.
     */
    private static int slider() throws Exception {
        return ((SeekBar) wy.mostCurrent._clv_sw._getpanel(4).GetView(1).getObject()).getProgress();
    }

    private static int lamp(int row) throws Exception {
        // View 0 of a row is the lamp, whose GradientDrawable fill colour shows the state;
        // getColor yields a ColorStateList, so its default colour is read.
        return ((GradientDrawable) wy.mostCurrent._clv_sw._getpanel(row).GetView(0).getObject().getBackground()).getColor().getDefaultColor();
    }

    /**
     * Returns the colour string of the first area bound to the given switch id, or null when no
     * area uses it.
     */
    private static String area(String id) {
        ViewGroup p = wy.mostCurrent._pan_boat.getObject();
        for (int i = 0; i < p.getChildCount(); i++)
            if (p.getChildAt(i).getTag() instanceof areasens && ((areasens) p.getChildAt(i).getTag())._sensid.equals(id))
                return ((areasens) p.getChildAt(i).getTag())._ccolor;
        return null;
    }

    @Test
    public void configurationLineTypes() throws Exception {
        Host.online("alba", "secret");
        // Statics are reset first so the counts start from zero, and the loader then runs twice on
        // the same list; the asserted counts still show one entry for each line, not two.
        wy._process_globals();
        List conf = new List();
        conf.Initialize();
        // Each map carries a whole multi-line text under nome. Of the switch lines, SWITCH1 and
        // SWITCH2 are counted, but not the one behind remark:. NAME-my boat gives the image name
        // myboat with the space dropped, and NAME-abc does not replace it. ALARM2 names the second
        // alarm and ALARM0 changes nothing.
        for (String nome : new String[] {
                "#@NOME Sea Star#\nNAME-my boat\nNAME-abc\nremark: #@SWITCH9 X#D9#1#\n#@SWITCH1 Deck#D7#1#\n#@SWITCH2 Dimmer#A2#1#\n"
                        + "ALRM-3-FIRE-1-0\nALRM-4-GAS-0-1\n#@ALARM2 Gas\n#@ALARM0 None",
                "#@SENSOR1 Depth#IIDPTM#m#0#100#-#1#\n#@DEFSTRUMENTO2=IIVKNT#\n#@DEFSTRUMENTO7=GPSTT#\n#@DEFGRAFICO=BPRS#\n"
                        + "#@AREA1#CIRCLE#60#80#10#FF00FF00#FF004000#D7#\n#@AREA2#RECT#150#250#230#290#FFFF0000#FF400000#D9#"}) {
            Map.MyMap m = new Map.MyMap();
            m.put("nome", nome);
            conf.Add(m);
        }
        wy._carica_configurazione(conf);
        wy._carica_configurazione(conf);
        assertEquals(asList(2, 2, 1, 2), asList(wy._cnt_sw, wy._cnt_al, wy._cnt_sd, wy._cnt_ar));
        assertEquals(asList("Sea Star", "myboat"), asList(wy._boat_name, wy._boatimage));
        assertEquals(asList("D7", "Deck", "0", "D7", "1"), asList(wy._switches[0]).subList(0, 5));
        assertEquals("Dimmer", wy._switches[1][1]);
        assertEquals(asList("FIRE", "", "3", "1", "0"), asList(wy._alrmdata[0]).subList(0, 5));
        assertEquals(asList("GAS", "Gas", "4", "0", "1"), asList(wy._alrmdata[1]).subList(0, 5));
        assertEquals(asList("IIDPTM", "Depth", "0", "m", "0", "100", "-", "1"), asList(wy._sensdata[0]).subList(0, 8));
        // DEFSTRUMENTO2 fills slot 1 as BSP and DEFGRAFICO fills slot 3; DEFSTRUMENTO7 is outside
        // the six slots and leaves no trace.
        assertEquals(asList("", "BSP", "", "BPRS", "", ""), asList(wy._drawinst));
        // A circle has one number fewer than a rectangle, so slot 6 is left empty and the switch
        // id lands in slot 7 for both shapes.
        assertEquals(asList("CIRCLE", "60", "80", "10", "FF00FF00", "FF004000", "", "D7"), asList(wy._areadata[0]).subList(0, 8));
        assertEquals(asList("RECT", "150", "250", "230", "290", "FFFF0000", "FF400000", "D9"), asList(wy._areadata[1]).subList(0, 8));
    }

    @Test
    public void textMessageRouting() throws Exception {
        Host.online("alba", "secret");
        int n = BoatService.commands().size();
        // Only the full welcome text triggers the WY=ALBA identification; the shorter one sends
        // nothing, so exactly one is recorded.
        starter._wsh._ws_textmessage("Welcome to WebSocket server");
        starter._wsh._ws_textmessage("Welcome to WebSocket");
        Host.waitFor(() -> since(n).contains("WY=ALBA"));
        Host.run(100);
        assertEquals(1, Collections.frequency(since(n), "WY=ALBA"));
        // A #CMD# echo sets the switch tag and colours every area bound to D1, off as FF404000 and
        // on as FFFFFF00.
        starter._wsh._ws_textmessage("#CMD#OSET-D1-000#");
        assertEquals(asList("D1_0", "FF404000"), asList(tag(1, 1), area("D1")));
        starter._wsh._ws_textmessage("#CMD#OSET-D1-001#");
        assertEquals(asList("D1_1", "FFFFFF00"), asList(tag(1, 1), area("D1")));
        starter._wsh._ws_textmessage("#CMD#OSET-A1-077#");
        assertEquals(77, slider());
        // Text before the first $ is ignored, and each later frame goes to its own parser.
        starter._wsh._ws_textmessage("junk$WYACC,1,-3.5,1.2,0.98,0.15,0*00$IIALG,8.4,215,6.2,18.5,35,R,14.2,A*00");
        assertEquals(asList("-3.5deg", "0.15g"), asList(Host.sensor("ACCX"), Host.sensor("SHKT")));
        assertEquals(asList("8.4m", "35deg", "14.2kn"), asList(Host.sensor("IIDPTM"), Host.sensor("IIWDIR"), Host.sensor("IIWKNT")));
    }

    @Test
    public void malformedSentencesKeepTheScreen() throws Exception {
        Host.online("alba", "secret");
        String bprs = Host.sensor("BPRS"), btmp = Host.sensor("BTMP"), iitw = Host.sensor("IITW");
        // Every parser updates only the fields present: a frame without a pressure value changes
        // nothing, and one with pressure but no temperature leaves BTMP as it was.
        wy._parsewybrm("$WYBRM,1");
        assertEquals(bprs, Host.sensor("BPRS"));
        wy._parsewybrm("$WYBRM,1,1001.5");
        assertEquals(asList("1001.5hPa", btmp), asList(Host.sensor("BPRS"), Host.sensor("BTMP")));
        // The checksum after * is stripped from the last value, so 22.5*4C reads as 22.5.
        wy._parsewybrm("$WYBRM,1,1002.0,22.5*4C");
        assertEquals("22.5C", Host.sensor("BTMP"));
        wy._parsewysen("$WYSEN,BATT,12.3*4A");
        assertEquals("12.3V", Host.sensor("BATT"));
        wy._parsewysen("$WYSEN,BATT,11.9,IITW");
        assertEquals(asList("11.9V", iitw), asList(Host.sensor("BATT"), Host.sensor("IITW")));
        String head = Host.sensor("IIHEADM"), accy = Host.sensor("ACCY"), gps = Host.sensor("GPSTT");
        // Cut-off IIALG, WYACC and GPALG3 frames fill only their leading fields and raise no
        // alert.
        wy._parseiialg("$IIALG,9.1");
        wy._parsewyacc("$WYACC,1,-2.0");
        wy._parsegpalg3("$GPALG3,120000,44.39,N");
        assertEquals(asList("9.1m", head, "-2.0deg", accy, gps),
                asList(Host.sensor("IIDPTM"), Host.sensor("IIHEADM"), Host.sensor("ACCX"), Host.sensor("ACCY"), Host.sensor("GPSTT")));
        assertNull(alert());
        // FFFF first sets all sixteen bits; the two-digit 00 then clears only I160 to I167,
        // leaving I168 at 1.
        wy._parsewyi16("$WYI16,FFFF");
        wy._parsewyi16("$WYI16,00");
        assertEquals(asList("0", "1"), asList(Host.sensor("I167"), Host.sensor("I168")));
        java.util.List<Object> others = asList(tag(1, 1), tag(2, 1), slider(), area("D1"));
        // Switching D3 must not touch other rows, the slider or other areas, which are checked
        // against values captured before.
        wy._parsewyout("$WYOUT,D3,0*00");
        wy._parsewyout("$WYOUT,D3,1*00");
        assertEquals(asList("D3_1", "FFFF0000"), asList(tag(3, 1), area("D3")));
        assertEquals(others, asList(tag(1, 1), tag(2, 1), slider(), area("D1")));
        Object al2 = tag(7, 2);
        int lamp2 = lamp(7);
        // WYMAI sets BATT and the first alarm, whose lamp matches state 3 in switchAndAlarmTags;
        // the second alarm keeps its earlier tag and lamp.
        wy._parsewymai("$WYMAI,1,12.2,0,0,S3,0*00");
        assertEquals(asList("12.2V", "1_1al", Color.rgb(250, 0, 0)), asList(Host.sensor("BATT"), tag(6, 2), lamp(6)));
        assertEquals(asList(al2, lamp2), asList(tag(7, 2), lamp(7)));
    }

    @Test
    public void conversions() throws Exception {
        // _htb turns each uppercase hex digit into four bits and skips other characters, so 9g-B
        // gives 1001 and 1011; lowercase ff gives an empty string.
        assertEquals(asList("10100101", "10011011", ""), asList(subs._htb(null, "A5"), subs._htb(null, "9g-B"), subs._htb(null, "ff")));
        // _mid counts from 1, so start 2 and length 3 on abcdef give bcd; a start past the end
        // gives an empty string.
        assertEquals(asList("bcd", "", ""), asList(subs._mid(null, "abcdef", 2, 3), subs._mid(null, "abc", 4, 1), subs._mid(null, "", 1, 2)));
        assertEquals(asList("07", "00", "10"), asList(subs._f0(null, 7), subs._f0(null, 0), subs._f0(null, 10)));
        assertEquals(asList("007", "042", "123"), asList(subs._f00(null, 7), subs._f00(null, 42), subs._f00(null, 123)));
        // Only eight hex digits parse as ARGB; six or nine digits give 0.
        assertEquals(asList(0xFF00FF00, 0x80102030, 0, 0), asList(subs._get_intcolor(null, "FF00FF00"),
                subs._get_intcolor(null, "80102030"), subs._get_intcolor(null, "00FF00"), subs._get_intcolor(null, "FF00FF000")));
        // The parser finds JSON inside surrounding text: a bare object, an array between other
        // words or an object after a prefix all give entries, while empty or non-JSON text gives
        // an empty list.
        List bare = subs._parsews_response(null, "{\"nome\":\"a\",\"valoreS\":\"1\"}");
        assertEquals(asList(1, "1"), asList(bare.getSize(), subs._get_respvalue(null, bare, "a")));
        List cut = subs._parsews_response(null, "ok: [{\"nome\":\"b\",\"valoreS\":\"2\"},{\"nome\":\"c\",\"valoreS\":\"3\"}] end");
        assertEquals(asList(2, "3"), asList(cut.getSize(), subs._get_respvalue(null, cut, "c")));
        assertEquals("4", subs._get_respvalue(null, subs._parsews_response(null, "ok {\"nome\":\"d\",\"valoreS\":\"4\"} end"), "d"));
        assertEquals(asList(0, 0), asList(subs._parsews_response(null, "").getSize(), subs._parsews_response(null, "Service unavailable").getSize()));
    }

    @Test
    public void sensorRowLookup() throws Exception {
        wy w = Host.online("alba", "secret");
        // Lookup matches the whole tag or the part before an underscore, so IIWD matches nothing
        // and an unknown tag returns an uninitialized panel.
        assertEquals("BATT", subs._clvpanelfromtag(null, w._clv_sen, "BATT").getTag());
        assertEquals("IIWDIR_AWA", subs._clvpanelfromtag(null, w._clv_sen, "IIWDIR").getTag());
        assertFalse(subs._clvpanelfromtag(null, w._clv_sen, "NOPE").IsInitialized());
        assertFalse(subs._clvpanelfromtag(null, w._clv_sen, "IIWD").IsInitialized());
        String last = Host.sensor("I16F");
        // An unknown sensor in a WYSEN frame is skipped without shifting the pairs after it, so
        // BATT still updates and I16F keeps its value.
        wy._parsewysen("$WYSEN,NOPE,5,BATT,12.1*00");
        assertEquals(asList(last, "12.1V"), asList(Host.sensor("I16F"), Host.sensor("BATT")));
    }

    @Test
    public void switchAndAlarmTags() throws Exception {
        wy w = Host.online("alba", "secret");
        // Only a value whose number is 1 turns the switch on: 001 and 1 do, while 0, 2 and an
        // empty string turn it off.
        for (String[] c : new String[][] {{"0", "D1_0"}, {"001", "D1_1"}, {"2", "D1_0"}, {"1", "D1_1"}, {"", "D1_0"}}) {
            subs_ncp._impostaswitch_iv(null, w._clv_sw, 1, c[0]);
            assertEquals(c[0], c[1], tag(1, 1));
        }
        int[] lamps = {Color.rgb(0, 130, 0), Color.rgb(0, 250, 0), Color.rgb(130, 0, 0), Color.rgb(250, 0, 0)};
        for (int state = 0; state < 4; state++) {
            // Each pass resets the alarm to 0 first so every state starts from the same point;
            // states 0 to 3 map to dim green, bright green, dim red and bright red.
            subs_ncp._impostaalarm_iv(null, w._clv_sw, 6, "0");
            subs_ncp._impostaalarm_iv(null, w._clv_sw, 6, "" + state);
            assertEquals(asList(state == 0 ? "1_0al" : "1_1al", lamps[state]), asList(tag(6, 2), lamp(6)));
        }
    }

    @Test
    public void settingsAndConfigFiles() throws Exception {
        Host.launch();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File sett = new File(dir, "wy_sett.cfg"), conf = new File(dir, "wy_config.cfg");
        // Variables are loaded first so the save has its paths and defaults in place.
        subs_ncp._load_variables(null);
        main._isdemo = false;
        main._nome_barca = "Sea;Star";
        main._pwd_barca = "pw";
        subs_ncp._save_settings(null);
        // A semicolon in the name is written as is, so reading the file back splits it and yields
        // only Sea.
        assertEquals("nome_barca;Sea;Star; ; ;\npwd_barca;pw; ; ;\n", Files.readString(sett.toPath()));
        main._nome_barca = main._pwd_barca = "";
        subs_ncp._load_settings(null);
        assertEquals(asList("Sea", "pw"), asList(main._nome_barca, main._pwd_barca));
        subs_ncp._save_config(null, "[{\"nome\":\"x\"}]");
        // The config is stored after config_barca= and read back with its trailing newline.
        assertEquals("config_barca=[{\"nome\":\"x\"}]\n", Files.readString(conf.toPath()));
        assertEquals("[{\"nome\":\"x\"}]\n", subs_ncp._load_config(null));
        main._isdemo = true;
        sett.delete();
        // In demo mode neither file is written: the settings file stays absent and the earlier
        // config remains.
        subs_ncp._save_settings(null);
        subs_ncp._save_config(null, "[{\"nome\":\"demo\"}]");
        assertFalse(sett.exists());
        assertEquals("[{\"nome\":\"x\"}]\n", subs_ncp._load_config(null));
        Files.writeString(conf.toPath(), "[{\"nome\":\"y\"}]");
        // A file without the config_barca= prefix gives a single empty entry instead of the file
        // text.
        assertEquals("[{\"nome\":\"\",\"valore\":\"\"}]", subs_ncp._load_config(null));
    }

    @Test
    public void loginErrors() throws Exception {
        Host.launch();
        Host.waitFor(() -> main.mostCurrent != null && main.mostCurrent._txt_nome.IsInitialized());
        Host.type("txt_nome", "alba");
        // A password of only spaces counts as missing: the alert appears and, 300 ms later, is
        // still the latest one, so no login request has produced another.
        Host.type("txt_pwd", "   ");
        Host.tap("butt_login");
        assertEquals("Insert Username and Password", alert());
        Host.run(300);
        assertEquals("Insert Username and Password", alert());
        Host.type("txt_pwd", "wrong");
        Host.tap("butt_login");
        Host.waitFor(() -> "Login refused".equals(alert()));
        Host.run(200);
        assertTrue(Host.top() instanceof main);
        // A refused login leaves the start screen alone on the stack and the session id empty.
        assertEquals(asList(1, ""), asList(Host.stack.size(), main._session_id));
        main._wy_jsq = DEAD;
        Host.type("txt_pwd", "secret");
        Host.tap("butt_login");
        Host.waitFor(() -> "Error during Boat Server connection [login]".equals(alert()));
        assertEquals(1, Host.stack.size());
    }

    @Test
    public void configCallFailure() throws Exception {
        Host.online("alba", "secret");
        main._wy_jsq = DEAD;
        // Calling config with the dead address raises the same error alert as login, tagged
        // [config].
        subshttp._call_ws(wy.mostCurrent.activityBA, "config", wy.getObject());
        Host.waitFor(() -> "Error during Boat Server connection [config]".equals(alert()));
    }
}
