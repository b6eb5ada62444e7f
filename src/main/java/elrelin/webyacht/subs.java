/*
 * Static helper module for an Android B4A app. It fills a customlistview with sensor, switch and
 * alarm rows from the tables held in wy. It lays coloured labels over a WebView, placing them in a
 * 550-unit-wide coordinate space scaled to the WebView's width, and recolours them from a hex bit
 * mask. Each overlay label carries an areasens tag holding its on and off colours, current colour
 * and sensor id, which the colouring methods read and update. It also offers string helpers,
 * parsing of web-service replies into a List of maps, and Italian message lookup keyed on
 * main._clang, and it calls back into wy's subs to redraw the instruments.
 */
package elrelin.webyacht;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

public class subs
{
    private static subs mostCurrent = new subs();
    /**
     * Module-wide state; _process_globals resets these three before any other use.
     */
    public static String _settings_file = "";
    public static List _traduzioniit = null;
    public static List _traduzionien = null;
    public Common __c = null;
    public main _main = null;
    public wy _wy = null;
    public starter _starter = null;
    public subs_ncp _subs_ncp = null;
    public subshttp _subshttp = null;
    public disegno _disegno = null;
    public httputils2service _httputils2service = null;

    /**
     * A code module has no instance to hand out, so any call throws.
     */
    public static Object getObject()
    {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Flips the label between its on and off colour by comparing the tag's current colour with the
     * on colour. Any current value other than the on colour, including one that matches neither,
     * switches the label on.
     */
    public static String _areatogglecolor(BA ba, LabelWrapper labelWrapper, areasens areasens)
        throws Exception
    {
        ColorDrawable colordrawable = new ColorDrawable();
        if (areasens._ccolor.equals(areasens._colon))
        {
            // The corner radius uses the same factors as the label side set in _crealed, times
            // two, so the corners are fully rounded and the LED draws as a disc.
            colordrawable.Initialize(_get_intcolor(ba, areasens._coloff), (int) (Common.DipToCurrent(areasens._radius + 5) * wy._ledscale * 2.0F));
            // Keeping _ccolor in step with the drawn colour is what lets the next toggle pick the
            // opposite colour.
            areasens._ccolor = areasens._coloff;
        } else
        {
            colordrawable.Initialize(_get_intcolor(ba, areasens._colon), (int) (Common.DipToCurrent(areasens._radius + 5) * wy._ledscale * 2.0F));
            areasens._ccolor = areasens._colon;
        }
        labelWrapper.setBackground(colordrawable.getObject());
        return "";
    }

    /**
     * Returns the first panel whose tag equals tag or contains tag + "_" anywhere, not only at the
     * start. With no match, an uninitialized panel is returned.
     */
    public static PanelWrapper _clvpanelfromtag(BA ba, customlistview customlistview, String tag)
        throws Exception
    {
        // The result is only returned when the list is empty; callers test IsInitialized to tell
        // "not found" from a hit.
        PanelWrapper panelwrapper = new PanelWrapper();
        // An empty list gives last = -1, so the loop body never runs.
        int last = customlistview._getsize() - 1;
        for (int i = 0; i <= last; i++)
        {
            panelwrapper = customlistview._getpanel(i);
            String rowtag = BA.ObjectToString(panelwrapper.getTag());
            // The second test also matches a tag found in the middle, e.g. tag "sen1" matches a
            // row tagged "xsen1_abc".
            if (rowtag.equals(tag) || rowtag.indexOf(tag + "_") > -1)
                return panelwrapper;
        }

        return new PanelWrapper();
    }

    /**
     * Sensor ids I160..I16F pick one character of bits by their last hex digit: I160 reads index
     * 0 and I16F reads index 15. When an I16F view exists, bits must be at least 16 characters
     * long, or substring throws. E.g. _htb("8001") = "1000000000000001" lights I160 and I16F and
     * turns the other fourteen off.
     */
    public static String _coloreled(BA ba, String bits, PanelWrapper panelwrapper)
        throws Exception
    {
        // A single wrapper is reused for every view; setObject only repoints it, so no per-view
        // allocation is needed.
        ConcreteViewWrapper concreteviewwrapper = new ConcreteViewWrapper();
        // The search is recursive, so labels nested inside child panels are reached too.
        BA.IterableList views = panelwrapper.GetAllViewsRecursive();
        int count = views.getSize();
        for (int i = 0; i < count; i++)
        {
            concreteviewwrapper.setObject((View)views.Get(i));
            // Only TextViews tagged with an areasens are considered, which is what _crealed and
            // _crearect create. Views with other tags are skipped, and so are ids outside
            // I160..I16F.
            if ((concreteviewwrapper.getObjectOrNull() instanceof TextView) && concreteviewwrapper.getTag() != null && (concreteviewwrapper.getTag() instanceof areasens))
            {
                areasens areasens = (areasens)concreteviewwrapper.getTag();
                // The tests are independent ifs, so a view whose id matches none of them keeps its
                // colour.
                if (areasens._sensid.equals("I16F"))
                    _coloreunled(ba, bits.substring(15, 16), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I16E"))
                    _coloreunled(ba, bits.substring(14, 15), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I16D"))
                    _coloreunled(ba, bits.substring(13, 14), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I16C"))
                    _coloreunled(ba, bits.substring(12, 13), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I16B"))
                    _coloreunled(ba, bits.substring(11, 12), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I16A"))
                    _coloreunled(ba, bits.substring(10, 11), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I169"))
                    _coloreunled(ba, bits.substring(9, 10), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I168"))
                    _coloreunled(ba, bits.substring(8, 9), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I167"))
                    _coloreunled(ba, bits.substring(7, 8), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I166"))
                    _coloreunled(ba, bits.substring(6, 7), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I165"))
                    _coloreunled(ba, bits.substring(5, 6), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I164"))
                    _coloreunled(ba, bits.substring(4, 5), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I163"))
                    _coloreunled(ba, bits.substring(3, 4), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I162"))
                    _coloreunled(ba, bits.substring(2, 3), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I161"))
                    _coloreunled(ba, bits.substring(1, 2), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I160"))
                    _coloreunled(ba, bits.substring(0, 1), areasens, concreteviewwrapper);
            }
        }

        return "";
    }

    /**
     * Any value other than "1" counts as off. The corner radius makes the LED round, as in
     * _areatogglecolor.
     */
    public static String _coloreunled(BA ba, String value, areasens areasens, ConcreteViewWrapper concreteviewwrapper)
        throws Exception
    {
        ColorDrawable colordrawable = new ColorDrawable();
        if (value.equals("1"))
        {
            colordrawable.Initialize(_get_intcolor(ba, areasens._colon), (int) (Common.DipToCurrent(areasens._radius + 5) * wy._ledscale * 2.0F));
            areasens._ccolor = areasens._colon;
        } else
        {
            colordrawable.Initialize(_get_intcolor(ba, areasens._coloff), (int) (Common.DipToCurrent(areasens._radius + 5) * wy._ledscale * 2.0F));
            areasens._ccolor = areasens._coloff;
        }
        concreteviewwrapper.setBackground(colordrawable.getObject());
        return "";
    }

    /**
     * Same on/off rule as _coloreunled, but with a corner radius of 0, so the background stays a
     * sharp rectangle.
     */
    public static String _coloreunrect(BA ba, String value, areasens areasens, ConcreteViewWrapper concreteviewwrapper)
        throws Exception
    {
        ColorDrawable colordrawable = new ColorDrawable();
        if (value.equals("1"))
        {
            colordrawable.Initialize(_get_intcolor(ba, areasens._colon), 0);
            areasens._ccolor = areasens._colon;
        } else
        {
            colordrawable.Initialize(_get_intcolor(ba, areasens._coloff), 0);
            areasens._ccolor = areasens._coloff;
        }
        concreteviewwrapper.setBackground(colordrawable.getObject());
        return "";
    }

    /**
     * Walks rows 0.._cnt_ar-1 of wy._areadata and dispatches on the type in column 0. LED and
     * CIRCLE rows become round labels, RECT and RECR rows become rectangles, and rows of any other
     * type get no label.
     */
    public static String _creaareesensibili(BA ba, PanelWrapper panelwrapper, WebViewWrapper webviewwrapper)
        throws Exception
    {
        int last = wy._cnt_ar - 1;
        for (int row = 0; row <= last; row++)
        {
            switch (BA.switchObjectToInt(wy._areadata[row][0], new Object[] {
        "LED", "CIRCLE", "RECT", "RECR"
    }
))
            {
            case 0:
            case 1:
                // The type string is passed on so it becomes both the label's event prefix and its
                // areasens._areatype.
                _crealed(ba, panelwrapper, webviewwrapper, row, wy._areadata[row][0]);
                break;

            case 2:
            case 3:
                _crearect(ba, panelwrapper, webviewwrapper, row, wy._areadata[row][0]);
                break;
            }
        }

        return "";
    }

    /**
     * Area row columns used here: 1 = x, 2 = y, 3 = radius, 4 = on colour, 5 = off colour, 7 =
     * sensor id. The radius is parsed as a double and truncated, so "7.9" gives 7.
     */
    public static String _crealed(BA ba, PanelWrapper panelwrapper, WebViewWrapper webviewwrapper, int row, String areatype)
        throws Exception
    {
        LabelWrapper labelwrapper = new LabelWrapper();
        labelwrapper.Initialize(ba, "labar_" + areatype);
        areasens areasens = new areasens();
        // The tag object is initialised with the process context when one exists, otherwise with
        // ba itself.
        areasens._initialize(ba.processBA == null ? ba : ba.processBA);
        areasens._radius = (int)Double.parseDouble(wy._areadata[row][3]);
        areasens._colon = wy._areadata[row][4];
        areasens._coloff = wy._areadata[row][5];
        areasens._sensid = wy._areadata[row][7];
        areasens._areatype = areatype;
        labelwrapper.setTag(areasens);
        ColorDrawable colordrawable = new ColorDrawable();
        // Every new LED starts in its off colour.
        colordrawable.Initialize(_get_intcolor(ba, areasens._coloff), (int) (Common.DipToCurrent(areasens._radius + 5) * wy._ledscale * 2.0F));
        labelwrapper.setBackground(colordrawable.getObject());
        // The side is (radius + 5) dip times the LED scale. For radius 10, density 2 and _ledscale
        // 1 the label is 30 × 30 pixels.
        labelwrapper.setWidth((int) ((areasens._radius + 5) * Common.Density * wy._ledscale));
        labelwrapper.setHeight((int) ((areasens._radius + 5) * Common.Density * wy._ledscale));
        // Area coordinates assume a page 550 units wide. A WebView 1100 pixels wide gives scale 2,
        // so x = 100 becomes a left of 200. A WebView not yet laid out (width 0) puts every label
        // at 0,0.
        float scale = (float) (webviewwrapper.getWidth() / 550.0);
        panelwrapper.AddView(labelwrapper.getObject(), (int) (scale * Double.parseDouble(wy._areadata[row][1])), (int) (scale * Double.parseDouble(wy._areadata[row][2])), labelwrapper.getWidth(), labelwrapper.getHeight());
        return "";
    }

    /**
     * Rebuilds the list from scratch, one 33-dip row per wy._sensdata row, keyed "sen" plus the
     * row index.
     */
    public static String _crealistasensori(BA ba, customlistview customlistview)
        throws Exception
    {
        customlistview._clear();
        int last = wy._cnt_sd - 1;
        for (int i = 0; i <= last; i++)
        {
            String suffix = "";
            // Column 6 is appended after "_" to the text built from column 0 only when it is
            // longer than two characters; shorter values are dropped.
            if (wy._sensdata[i][6].length() > 2)
            {
                suffix = "_" + wy._sensdata[i][6];
            }
            customlistview._add(subs_ncp._createlistsensor(ba, wy._sensdata[i][1], wy._sensdata[i][3], wy._sensdata[i][0] + suffix, customlistview._asview().getWidth(), Common.DipToCurrent(30)), Common.DipToCurrent(33), "sen" + BA.NumberToString(i));
        }

        return "";
    }

    /**
     * Rebuilds the list as a "Switches" header, one row per switch, an "Alarms" header, then one
     * row per alarm. That makes _cnt_sw + _cnt_al + 2 rows, each 33 dip high.
     */
    public static String _crealistaswitch(BA ba, customlistview customlistview)
        throws Exception
    {
        customlistview._clear();
        customlistview._add(subs_ncp._createlistlabel(ba, "Switches", customlistview._asview().getWidth(), Common.DipToCurrent(33)), Common.DipToCurrent(33), "labsw");
        int last = wy._cnt_sw - 1;
        for (int i = 0; i <= last; i++)
        {
            // switches flagged "A" get a slider instead of a plain item
            if (wy._switches[i][3].indexOf("A") > -1)
            {
                // Both switch row types receive column 1 and column 3. The key "sw" plus the index
                // is the same for either kind, so lookups by key need not know which one was
                // built.
                customlistview._add(subs_ncp._createlistitemslider(ba, wy._switches[i][1], wy._switches[i][3], customlistview._asview().getWidth(), Common.DipToCurrent(33)), Common.DipToCurrent(33), "sw" + BA.NumberToString(i));
            } else
            {
                customlistview._add(subs_ncp._createlistitem(ba, wy._switches[i][1], wy._switches[i][3], customlistview._asview().getWidth(), Common.DipToCurrent(33), "sw"), Common.DipToCurrent(33), "sw" + BA.NumberToString(i));
            }
        }

        customlistview._add(subs_ncp._createlistlabel(ba, "Alarms", customlistview._asview().getWidth(), Common.DipToCurrent(33)), Common.DipToCurrent(33), "labal");
        int lastalarm = wy._cnt_al - 1;
        for (int i = 0; i <= lastalarm; i++)
        {
            // Alarm rows take columns 1 and 2 of wy._alrmdata and are keyed "al" plus the index.
            customlistview._add(subs_ncp._createlistitem(ba, wy._alrmdata[i][1], wy._alrmdata[i][2], customlistview._asview().getWidth(), Common.DipToCurrent(33), "al"), Common.DipToCurrent(33), "al" + BA.NumberToString(i));
        }

        return "";
    }

    /**
     * Rectangle rows give two corners: columns 1,2 are the top-left and 3,4 the bottom-right.
     * Colours are in columns 5 and 6, and the sensor id is in column 7.
     */
    public static String _crearect(BA ba, PanelWrapper panelwrapper, WebViewWrapper webviewwrapper, int row, String areatype)
        throws Exception
    {
        LabelWrapper labelwrapper = new LabelWrapper();
        labelwrapper.Initialize(ba, "labar_" + areatype);
        areasens areasens = new areasens();
        areasens._initialize(ba.processBA == null ? ba : ba.processBA);
        // Width is x2 - x1 truncated to int. For x1 = 10 and x2 = 60 it is 50, and with density 2
        // and _ledscale 1 the label becomes (50 + 5) × 2 = 110 pixels wide.
        areasens._cwidth = (int)(Double.parseDouble(wy._areadata[row][3]) - Double.parseDouble(wy._areadata[row][1]));
        areasens._cheight = (int)(Double.parseDouble(wy._areadata[row][4]) - Double.parseDouble(wy._areadata[row][2]));
        areasens._colon = wy._areadata[row][5];
        areasens._coloff = wy._areadata[row][6];
        areasens._sensid = wy._areadata[row][7];
        areasens._areatype = areatype;
        labelwrapper.setTag(areasens);
        ColorDrawable colordrawable = new ColorDrawable();
        // A radius of 0 keeps square corners, matching _coloreunrect.
        colordrawable.Initialize(_get_intcolor(ba, areasens._coloff), 0);
        labelwrapper.setBackground(colordrawable.getObject());
        labelwrapper.setWidth((int) ((areasens._cwidth + 5) * Common.Density * wy._ledscale));
        labelwrapper.setHeight((int) ((areasens._cheight + 5) * Common.Density * wy._ledscale));
        // Only the position is scaled by the WebView width over 550; the size computed above uses
        // density and _ledscale instead.
        float scale = (float) (webviewwrapper.getWidth() / 550.0);
        panelwrapper.AddView(labelwrapper.getObject(), (int) (scale * Double.parseDouble(wy._areadata[row][1])), (int) (scale * Double.parseDouble(wy._areadata[row][2])), labelwrapper.getWidth(), labelwrapper.getHeight());
        return "";
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 stays "12". Any number below 10, negatives included,
     * gets the leading zero.
     */
    public static String _f0(BA ba, int number)
        throws Exception
    {
        String text = BA.NumberToString(number);
        if (number < 10)
            text = "0" + BA.NumberToString(number);
        return text;
    }

    /**
     * Pads to three digits. 5 passes both tests, and the second overwrites the first to give
     * "005". 42 gives "042", and 100 or more is unchanged.
     */
    public static String _f00(BA ba, int number)
        throws Exception
    {
        String text = BA.NumberToString(number);
        if (number < 100)
            text = "0" + BA.NumberToString(number);
        if (number < 10)
            text = "00" + BA.NumberToString(number);
        return text;
    }

    /**
     * Expects AARRGGBB as eight hex digits, e.g. "FF00FF00" gives ARGB(255, 0, 255, 0), opaque
     * green. A string of any other length yields 0, a fully transparent colour.
     */
    public static int _get_intcolor(BA ba, String argb)
        throws Exception
    {
        int color = 0;
        if (argb.length() == 8)
        {
            color = Colors.ARGB(Bit.ParseInt(argb.substring(0, 2), 16), Bit.ParseInt(argb.substring(2, 4), 16), Bit.ParseInt(argb.substring(4, 6), 16), Bit.ParseInt(argb.substring(6, 8), 16));
        }
        return color;
    }

    /**
     * Maps months 1..12 to upper-case English three-letter abbreviations; any other number gives
     * "".
     */
    public static String _get_month_abbr(BA ba, int month)
        throws Exception
    {
        String abbr = "";
        switch (month)
        {
        case 1:
            abbr = "JAN";
            break;

        case 2:
            abbr = "FEB";
            break;

        case 3:
            abbr = "MAR";
            break;

        case 4:
            abbr = "APR";
            break;

        case 5:
            abbr = "MAY";
            break;

        case 6:
            abbr = "JUN";
            break;

        case 7:
            abbr = "JUL";
            break;

        case 8:
            abbr = "AUG";
            break;

        case 9:
            abbr = "SEP";
            break;

        case 10:
            abbr = "OCT";
            break;

        case 11:
            abbr = "NOV";
            break;

        case 12:
            abbr = "DEC";
            break;
        }
        return abbr;
    }

    /**
     * Each list element must be a map as produced by _parsews_response. The map whose "nome"
     * equals name supplies its "valoreS" field.
     */
    public static String _get_respvalue(BA ba, List list, String name)
        throws Exception
    {
        String value = "";
        int last = list.getSize() - 1;
        // The loop does not stop at a match, so with duplicate names the last one wins. With no
        // match the result stays "".
        for (int i = 0; i <= last; i++)
        {
            Map map = new Map();
            map.setObject((Map.MyMap)list.Get(i));
            // A literal "null" on either field is treated as empty text via _snull.
            if (_snull(ba, BA.ObjectToString(map.Get("nome"))).equals(name))
            {
                value = _snull(ba, BA.ObjectToString(map.Get("valoreS")));
            }
        }

        return value;
    }

    /**
     * Returns key as given, whatever its value.
     */
    public static String _get_sensor_chart_prefix(BA ba, String key)
        throws Exception
    {
        if (key.equals("IIHEADM"))
            ;
        if (key.equals("GPSTT"))
            ;
        if (key.equals("IIVKNT"))
            ;
        if (key.equals("GPSVKNT"))
            ;
        if (key.equals("IITW"))
            ;
        if (key.equals("BTMP"))
            ;
        if (key.equals("BPRS"))
            ;
        if (key.equals("BATT"))
            ;
        if (key.equals("IIDPTM"))
            ;
        if (key.equals("IIWKNT"))
            ;
        if (key.equals("IIWDIR"))
            ;
        if (key.equals("IRED"))
            ;
        if (key.equals("SHKT"))
            ;
        if (key.equals("MRPM"))
            ;
        if (key.equals("ACCY"))
            ;
        return key;
    }

    /**
     * Maps a sensor key to a chart title; an unknown key gives "".
     */
    public static String _get_sensor_chart_title(BA ba, String key)
        throws Exception
    {
        String title = "";
        if (key.equals("IIHEADM"))
            title = "Compass bearing";
        if (key.equals("GPSTT"))
            title = "GPS bearing (COG)";
        if (key.equals("IIVKNT"))
            title = "Log speed";
        if (key.equals("GPSVKNT"))
            title = "GPS speed (SOG)";
        if (key.equals("IITW"))
            title = "TAQ";
        if (key.equals("BTMP"))
            title = "Device temperature";
        if (key.equals("BPRS"))
            title = "Barometric pressure";
        if (key.equals("BATT"))
            title = "Battery";
        if (key.equals("IIDPTM"))
            title = "Depth";
        if (key.equals("IIWKNT"))
            title = "App. Wind speed";
        if (key.equals("IIWDIR"))
            title = "App. Wind angle";
        if (key.equals("IRED"))
            title = "IFR";
        if (key.equals("SHKT"))
            title = "Shock";
        if (key.equals("MRPM"))
            title = "Motor";
        if (key.equals("ACCY"))
            title = "Trim";
        if (key.equals("ACCX"))
            title = "Heel";
        return title;
    }

    /**
     * Maps a sensor key to a short label for drawing. An unknown key, and several known ones, give
     * "".
     */
    public static String _get_sensor_draw_prefix(BA ba, String key)
        throws Exception
    {
        String prefix = "";
        if (key.equals("IIHEADM"))
            prefix = "HDM";
        if (key.equals("GPSTT"))
            prefix = "COG";
        if (key.equals("IIVKNT"))
            prefix = "BSP";
        if (key.equals("GPSVKNT"))
            prefix = "SOG";
        if (key.equals("IITW"))
            prefix = "";
        if (key.equals("BTMP"))
            prefix = "";
        if (key.equals("BPRS"))
            prefix = "";
        if (key.equals("BATT"))
            prefix = "";
        if (key.equals("IIDPTM"))
            prefix = "";
        if (key.equals("IIWKNT"))
            prefix = "";
        if (key.equals("IIWDIR"))
            prefix = "AWA";
        if (key.equals("IRED"))
            prefix = "";
        if (key.equals("SHKT"))
            prefix = "ACY";
        if (key.equals("MRPM"))
            prefix = "";
        if (key.equals("ACCY"))
            prefix = "ACY";
        return prefix;
    }

    // Converts an upper-case hex string to its binary digits, four per hex digit
    public static String _htb(BA ba, String hex)
        throws Exception
    {
        // For "8F" the result is "10001111". A lower-case or non-hex character matches no case and
        // adds nothing, so the output is then shorter than four bits per input character.
        String bits = "";
        int last = hex.length() - 1;
        for (int i = 0; i <= last; i++)
            switch (BA.switchObjectToInt(hex.substring(i, i + 1), new Object[] {
        "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", 
        "A", "B", "C", "D", "E", "F"
    }
))
            {
            case 0:
                bits = bits + "0000";
                break;

            case 1:
                bits = bits + "0001";
                break;

            case 2:
                bits = bits + "0010";
                break;

            case 3:
                bits = bits + "0011";
                break;

            case 4:
                bits = bits + "0100";
                break;

            case 5:
                bits = bits + "0101";
                break;

            case 6:
                bits = bits + "0110";
                break;

            case 7:
                bits = bits + "0111";
                break;

            case 8:
                bits = bits + "1000";
                break;

            case 9:
                bits = bits + "1001";
                break;

            case 10:
                bits = bits + "1010";
                break;

            case 11:
                bits = bits + "1011";
                break;

            case 12:
                bits = bits + "1100";
                break;

            case 13:
                bits = bits + "1101";
                break;

            case 14:
                bits = bits + "1110";
                break;

            case 15:
                bits = bits + "1111";
                break;
            }

        return bits;
    }

    /**
     * Finds the row for tag and shows the part of value before the first "_", followed by the
     * label's own tag as a suffix. Child view 1 of the row must be a TextView.
     */
    public static String _impostasensor(BA ba, customlistview customlistview, String tag, String value)
        throws Exception
    {
        // When no row matches, the panel is uninitialised and nothing is changed.
        PanelWrapper panel = _clvpanelfromtag(ba, customlistview, tag);
        LabelWrapper labelwrapper = new LabelWrapper();
        if (panel.IsInitialized())
        {
            // The row tag is split on "_". parts[0] is passed to the instrument setters, and the
            // first word of parts[1] is compared with the two instrument names in wy.
            String parts[] = Regex.Split("_", BA.ObjectToString(panel.getTag()));
            labelwrapper.setObject((TextView)panel.GetView(1).getObject());
            // Only the text before the first "_" of value is shown. The label's tag is appended as
            // a suffix, e.g. "12.5_x" with tag " kn" shows "12.5 kn".
            labelwrapper.setText(BA.ObjectToCharSequence(Regex.Split("_", value)[0] + BA.ObjectToString(labelwrapper.getTag())));
            if (parts.length > 1)
            {
                String words[] = Regex.Split(" ", parts[1]);
                boolean instrument = false;
                // A row can drive both instruments when both names match, and DisegnaStrumenti
                // then runs only once after both setters.
                if (wy._str1.equals(words[0]))
                {
                    Common.CallSubNew3(ba.processBA == null ? ba : ba.processBA, wy.getObject(), "SetValueStrumento1", value, parts[0]);
                    instrument = true;
                }
                if (wy._str2.equals(words[0]))
                {
                    Common.CallSubNew3(ba.processBA == null ? ba : ba.processBA, wy.getObject(), "SetValueStrumento2", value, parts[0]);
                    instrument = true;
                }
                if (instrument)
                {
                    Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, wy.getObject(), "DisegnaStrumenti");
                }
            }
        }
        return "";
    }

    /**
     * Returns "1" or "0" as text, which _riempeswitch compares against NumberToString(1).
     */
    public static String _istablet(BA ba)
        throws Exception
    {
        Reflection reflection = new Reflection();
        reflection.Target = reflection.GetContext(ba.processBA == null ? ba : ba.processBA);
        reflection.Target = reflection.RunMethod("getResources");
        reflection.Target = reflection.RunMethod("getDisplayMetrics");
        // screen size in inches from pixel count and physical dpi
        double width = Common.GetDeviceLayoutValues(ba).Width / BA.ObjectToNumber(reflection.GetField("xdpi"));
        double height = Common.GetDeviceLayoutValues(ba).Height / BA.ObjectToNumber(reflection.GetField("ydpi"));
        // Width and height follow the current orientation. 1920 × 1200 pixels at 240 dpi is 8 × 5
        // inches and gives "1", but the same screen held upright measures 5 inches wide and gives
        // "0".
        return BA.NumberToString(width > 6D && height > 4D ? 1 : 0);
    }

    /**
     * Returns at most count leading characters; a larger count returns the whole string.
     */
    public static String _left(BA ba, String text, long count)
        throws Exception
    {
        // A negative count makes substring throw.
        int end;
        if (count > text.length())
            end = text.length();
        else
            end = (int)count;
        return text.substring(0, end);
    }

    /**
     * When the language is "it", the five known English messages are swapped for Italian. The
     * match must be exact, including the doubled quote in the third text. Any other text, and
     * every text in other languages, is returned unchanged.
     */
    public static String _ling(BA ba, String text)
        throws Exception
    {
        if (main._clang.equals("it"))
            switch (BA.switchObjectToInt(text, new Object[] {
        "Insert Username and Password", "Missing Credential", "You are connected to a real boat named 'Irma la Dolce''\nYou can view all data but you cannot act to the boat", "Now you are sending a command to the boat.\nWhen connected to demo boat commands are ignored", "Demo Boat"
    }
))
            {
            case 0:
                text = "Inserire Nome Utente e Password";
                break;

            case 1:
                text = "Credenziali mancanti";
                break;

            case 2:
                text = "Siete collegati ad una vera barca 'Irma la Dolce'\nPotete vedere tutti i dati ma non potete agire sulla barca";
                break;

            case 3:
                text = "Il comando \350 stato spedito alla barca\nQuando siete in modali\340 demo i comandi inviati sono ignorati";
                break;

            case 4:
                text = "Barca Dimostrativa";
                break;
            }
        else
            switch (BA.switchObjectToInt(text, new Object[] {
        ""
    }
))
            {
            case 0:
                text = "";
                break;
            }
        return text;
    }

    /**
     * Uses a 1-based start and a length, e.g. ("abcdef", 2, 3) gives "bcd". start must be at
     * least 1 and start + length - 1 no more than the text's length, or substring throws.
     */
    public static String _mid(BA ba, String text, int start, int length)
        throws Exception
    {
        String part = "";
        // Empty text, or a start past the end, gives "" instead of throwing.
        if (text.length() != 0 && start <= text.length())
            part = text.substring(start - 1, (start + length) - 1);
        return part;
    }

    /**
     * Shows a modal box whose message and title go through _ling. The strings must match _ling's
     * keys exactly, or they stay in English.
     */
    public static String _msgcmddemo(BA ba)
        throws Exception
    {
        Common.Msgbox(BA.ObjectToCharSequence(_ling(ba, "Now you are sending a command to the boat.\nWhen connected to demo boat commands are ignored")), BA.ObjectToCharSequence(_ling(ba, "Demo Boat")), ba);
        return "";
    }

    /**
     * Forces the reply into a JSON array: a bare object gets brackets, then everything before "[{"
     * and after "}]" is cut away. E.g. xx{"a":1}yy becomes xx[{"a":1}]yy, before = "xx", after =
     * "yy", json = [{"a":1}]. A reply with no braces, or an empty one, gives an empty List.
     */
    public static List _parsews_response(BA ba, String response)
        throws Exception
    {
        // Logs the raw reply before any rewriting.
        Common.LogImpl("66094849", response, 0);
        if (response.indexOf("[{") == -1)
            response = response.replace("{", "[{");
        if (response.indexOf("}]") == -1)
            response = response.replace("}", "}]");
        // Still lacking either marker means the reply had no braces at all, so an initialised
        // empty List is returned and callers can iterate it safely.
        if (response.indexOf("[{") == -1 || response.indexOf("}]") == -1)
        {
            List empty = new List();
            empty.Initialize();
            return empty;
        }
        // strip whatever surrounds the JSON array
        String before = _mid(ba, response, 1, response.indexOf("[{"));
        // The count is everything after the two characters of "}]". For length 15 with "}]" at
        // index 11, that is 15 - 11 - 2 = 2 characters.
        String after = _right(ba, response, (response.length() - response.indexOf("}]")) - 2);
        String json = response.substring(before.length(), response.length() - after.length());
        JSONParser jsonparser = new JSONParser();
        List list = new List();
        if (json.length() > 0)
        {
            // The List initialised just before is replaced by the parser's array, whose elements
            // are the maps read by _get_respvalue.
            jsonparser.Initialize(json);
            list.Initialize();
            list = jsonparser.NextArray();
        }
        return list;
    }

    /**
     * Resets the module globals; the Lists are new wrappers and are initialised separately.
     */
    public static String _process_globals()
        throws Exception
    {
        _settings_file = "";
        _traduzioniit = new List();
        _traduzionien = new List();
        return "";
    }

    // Pads the list with empty black rows so it fills the screen
    public static String _riempeswitch(BA ba, customlistview customlistview)
        throws Exception
    {
        // The target counts only switch and alarm rows; the two header labels from
        // _crealistaswitch are extra.
        int target = 8;
        if (_istablet(ba).equals(BA.NumberToString(1)))
            target = 20;
        if (wy._cnt_sw + wy._cnt_al < target)
        {
            // The target is 8 rows, or 20 on a tablet, not counting the two header labels. The
            // loop adds target - (switches + alarms) rows: on a phone with 3 switches and 2
            // alarms, last = 2 and three filler rows are added. Nothing is added once the count
            // reaches the target.
            int last = (target - 1) - (wy._cnt_sw + wy._cnt_al);
            for (int i = 0; i <= last; i++)
            {
                // Each filler is a black panel as wide as the list and 33 dip high, the same as a
                // real row, keyed "em".
                PanelWrapper panelwrapper = new PanelWrapper();
                panelwrapper.Initialize(ba, "");
                panelwrapper.setColor(Colors.Black);
                panelwrapper.setWidth(customlistview._asview().getWidth());
                customlistview._add(panelwrapper, Common.DipToCurrent(33), "em");
            }

        }
        return "";
    }

    /**
     * Returns the last count characters, with count clamped to the length.
     */
    public static String _right(BA ba, String text, long count)
        throws Exception
    {
        // A negative count gives substring an index past the end, which throws.
        long clamped;
        if (count > text.length())
            clamped = text.length();
        else
            clamped = count;
        return text.substring(text.length() - (int)clamped);
    }

    /**
     * Case-insensitive, so "NULL" and "Null" also become "". Any other text is returned as it is.
     */
    public static String _snull(BA ba, String text)
        throws Exception
    {
        String result = text;
        if (text.toLowerCase().equals("null"))
            result = "";
        return result;
    }

}
