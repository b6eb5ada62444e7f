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

/**
 * Static helper module that builds sensor areas and list rows and converts strings. All state is
 * static.
 */
public class subs
{
    private static subs mostCurrent = new subs();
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
     * Code modules have no instance, so this always throws.
     */
    public static Object getObject()
    {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Toggles between the on and off colours. Any current colour other than _colon, including one
     * never set, switches to on. The corner radius is twice the label side ((radius + 5) dip,
     * scaled the same way), so the background draws fully rounded.
     */
    public static String _areatogglecolor(BA ba, LabelWrapper labelWrapper, areasens areasens)
        throws Exception
    {
        ColorDrawable colordrawable = new ColorDrawable();
        if (areasens._ccolor.equals(areasens._colon))
        {
            int i = _get_intcolor(ba, areasens._coloff);
            float f = Common.DipToCurrent(areasens._radius + 5);
            colordrawable.Initialize(i, (int) (f * wy._ledscale * 2.0F));
            areasens._ccolor = areasens._coloff;
        } else
        {
            int j = _get_intcolor(ba, areasens._colon);
            float f1 = Common.DipToCurrent(areasens._radius + 5);
            colordrawable.Initialize(j, (int) (f1 * wy._ledscale * 2.0F));
            areasens._ccolor = areasens._colon;
        }
        labelWrapper.setBackground(colordrawable.getObject());
        return "";
    }

    /**
     * Returns the first panel whose tag equals s or contains s + "_" anywhere, not only at the
     * start. With no match, an uninitialized panel is returned.
     */
    public static PanelWrapper _clvpanelfromtag(BA ba, customlistview customlistview, String s)
        throws Exception
    {
        PanelWrapper panelwrapper = new PanelWrapper();
        panelwrapper = new PanelWrapper();
        int i = customlistview._getsize() - 1;
        for (int j = 0; j <= i; j++)
        {
            panelwrapper = customlistview._getpanel(j);
            String s1 = BA.ObjectToString(panelwrapper.getTag());
            if (s1.equals(s) || s1.indexOf((new StringBuilder(String.valueOf(s))).append("_").toString()) > -1)
                return panelwrapper;
        }

        return new PanelWrapper();
    }

    /**
     * Sensor ids I160..I16F pick one character of s by their last hex digit: I160 reads index 0
     * and I16F reads index 15. When an I16F view exists, s must be at least 16 characters long, or
     * substring throws. E.g. _htb("8001") = "1000000000000001" lights I160 and I16F and turns the
     * other fourteen off.
     */
    public static String _coloreled(BA ba, String s, PanelWrapper panelwrapper)
        throws Exception
    {
        ConcreteViewWrapper concreteviewwrapper = new ConcreteViewWrapper();
        BA.IterableList views = panelwrapper.GetAllViewsRecursive();
        int i = views.getSize();
        for (int j = 0; j < i; j++)
        {
            concreteviewwrapper.setObject((View)views.Get(j));
            // Only TextViews tagged with an areasens are touched. Ids outside I160..I16F keep
            // their colour.
            if ((concreteviewwrapper.getObjectOrNull() instanceof TextView) && concreteviewwrapper.getTag() != null && (concreteviewwrapper.getTag() instanceof areasens))
            {
                areasens areasens = new areasens();
                areasens = (areasens)concreteviewwrapper.getTag();
                if (areasens._sensid.equals("I16F"))
                    _coloreunled(ba, s.substring(15, 16), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I16E"))
                    _coloreunled(ba, s.substring(14, 15), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I16D"))
                    _coloreunled(ba, s.substring(13, 14), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I16C"))
                    _coloreunled(ba, s.substring(12, 13), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I16B"))
                    _coloreunled(ba, s.substring(11, 12), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I16A"))
                    _coloreunled(ba, s.substring(10, 11), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I169"))
                    _coloreunled(ba, s.substring(9, 10), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I168"))
                    _coloreunled(ba, s.substring(8, 9), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I167"))
                    _coloreunled(ba, s.substring(7, 8), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I166"))
                    _coloreunled(ba, s.substring(6, 7), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I165"))
                    _coloreunled(ba, s.substring(5, 6), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I164"))
                    _coloreunled(ba, s.substring(4, 5), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I163"))
                    _coloreunled(ba, s.substring(3, 4), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I162"))
                    _coloreunled(ba, s.substring(2, 3), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I161"))
                    _coloreunled(ba, s.substring(1, 2), areasens, concreteviewwrapper);
                if (areasens._sensid.equals("I160"))
                    _coloreunled(ba, s.substring(0, 1), areasens, concreteviewwrapper);
            }
        }

        return "";
    }

    /**
     * "1" selects the on colour. Any other value, including "0" or an empty string, selects off.
     * _ccolor is updated so a later _areatogglecolor starts from the shown state.
     */
    public static String _coloreunled(BA ba, String s, areasens areasens, ConcreteViewWrapper concreteviewwrapper)
        throws Exception
    {
        ColorDrawable colordrawable = new ColorDrawable();
        if (s.equals("1"))
        {
            int i = _get_intcolor(ba, areasens._colon);
            float f = Common.DipToCurrent(areasens._radius + 5);
            colordrawable.Initialize(i, (int) (f * wy._ledscale * 2.0F));
            areasens._ccolor = areasens._colon;
        } else
        {
            int j = _get_intcolor(ba, areasens._coloff);
            float f1 = Common.DipToCurrent(areasens._radius + 5);
            colordrawable.Initialize(j, (int) (f1 * wy._ledscale * 2.0F));
            areasens._ccolor = areasens._coloff;
        }
        concreteviewwrapper.setBackground(colordrawable.getObject());
        return "";
    }

    /**
     * Same rule as _coloreunled, but with square corners (radius 0).
     */
    public static String _coloreunrect(BA ba, String s, areasens areasens, ConcreteViewWrapper concreteviewwrapper)
        throws Exception
    {
        ColorDrawable colordrawable = new ColorDrawable();
        if (s.equals("1"))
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

    public static String _creaareesensibili(BA ba, PanelWrapper panelwrapper, WebViewWrapper webviewwrapper)
        throws Exception
    {
        int i = wy._cnt_ar - 1;
        for (int j = 0; j <= i; j++)
        {
            // LED and CIRCLE both build round labels; RECT and RECR build rectangles. Any other
            // type gives -1 and the row is skipped. Rows 0.._cnt_ar-1 must exist in _areadata.
            switch (BA.switchObjectToInt(wy._areadata[j][0], new Object[] {
        "LED", "CIRCLE", "RECT", "RECR"
    }
))
            {
            case 0:
            case 1:
                _crealed(ba, panelwrapper, webviewwrapper, j, wy._areadata[j][0]);
                break;

            case 2:
            case 3:
                _crearect(ba, panelwrapper, webviewwrapper, j, wy._areadata[j][0]);
                break;
            }
        }

        return "";
    }

    /**
     * Area row columns used: [1] x, [2] y, [3] radius, [4] on colour, [5] off colour, [7] sensor
     * id. The LED starts with the off colour.
     */
    public static String _crealed(BA ba, PanelWrapper panelwrapper, WebViewWrapper webviewwrapper, int i, String s)
        throws Exception
    {
        LabelWrapper labelwrapper = new LabelWrapper();
        // The event prefix is "labar_" plus the area type, so events are routed by type.
        labelwrapper.Initialize(ba, (new StringBuilder("labar_")).append(s).toString());
        areasens areasens = new areasens();
        BA ba1;
        // Subs run on the process-level BA when ba belongs to an activity. This pattern repeats
        // before every CallSub and _initialize in this module.
        if (ba.processBA == null)
            ba1 = ba;
        else
            ba1 = ba.processBA;
        areasens._initialize(ba1);
        areasens._radius = (int)Double.parseDouble(wy._areadata[i][3]);
        areasens._colon = wy._areadata[i][4];
        areasens._coloff = wy._areadata[i][5];
        areasens._sensid = wy._areadata[i][7];
        areasens._areatype = s;
        labelwrapper.setTag(areasens);
        ColorDrawable colordrawable = new ColorDrawable();
        int j = _get_intcolor(ba, areasens._coloff);
        float f = Common.DipToCurrent(areasens._radius + 5);
        colordrawable.Initialize(j, (int) (f * wy._ledscale * 2.0F));
        labelwrapper.setBackground(colordrawable.getObject());
        // E.g. radius 10, Density 2 and _ledscale 1 give a 30 px square label.
        float f1 = (areasens._radius + 5) * Common.Density;
        labelwrapper.setWidth((int) (f1 * wy._ledscale));
        float f2 = (areasens._radius + 5) * Common.Density;
        labelwrapper.setHeight((int) (f2 * wy._ledscale));
        // Positions are in a 550-wide reference frame scaled to the WebView width: a 1100 px
        // WebView and x = 100 place the label at 200 px. Size is not scaled this way; it uses
        // density and _ledscale.
        float f3 = (float) (webviewwrapper.getWidth() / 550.0);
        float f4 = (float)webviewwrapper.getWidth();
        webviewwrapper.getHeight();
        View view = labelwrapper.getObject();
        int k = (int)((double)f3 * Double.parseDouble(wy._areadata[i][1]));
        panelwrapper.AddView(view, k, (int)((double)f3 * Double.parseDouble(wy._areadata[i][2])), labelwrapper.getWidth(), labelwrapper.getHeight());
        return "";
    }

    public static String _crealistasensori(BA ba, customlistview customlistview)
        throws Exception
    {
        customlistview._clear();
        int i = wy._cnt_sd - 1;
        for (int j = 0; j <= i; j++)
        {
            String s = "";
            // The "_" + column 6 suffix is added only when column 6 is longer than 2 characters.
            // Rows are keyed "sen" + index.
            if (wy._sensdata[j][6].length() > 2)
            {
                s = (new StringBuilder("_")).append(wy._sensdata[j][6]).toString();
            }
            String s1 = wy._sensdata[j][1];
            String s2 = wy._sensdata[j][3];
            customlistview._add(subs_ncp._createlistsensor(ba, s1, s2, (new StringBuilder(String.valueOf(wy._sensdata[j][0]))).append(s).toString(), customlistview._asview().getWidth(), Common.DipToCurrent(30)), Common.DipToCurrent(33), (new StringBuilder("sen")).append(BA.NumberToString(j)).toString());
        }

        return "";
    }

    public static String _crealistaswitch(BA ba, customlistview customlistview)
        throws Exception
    {
        customlistview._clear();
        // Header rows use the values "labsw" and "labal". Items use "sw" or "al" plus their row
        // index, which is what tag lookups compare.
        customlistview._add(subs_ncp._createlistlabel(ba, "Switches", customlistview._asview().getWidth(), Common.DipToCurrent(33)), Common.DipToCurrent(33), "labsw");
        int i = wy._cnt_sw - 1;
        for (int j = 0; j <= i; j++)
        {
            // switches flagged "A" get a slider instead of a plain item
            if (wy._switches[j][3].indexOf("A") > -1)
            {
                String s4 = wy._switches[j][1];
                String s5 = wy._switches[j][3];
                customlistview._add(subs_ncp._createlistitemslider(ba, s4, s5, customlistview._asview().getWidth(), Common.DipToCurrent(33)), Common.DipToCurrent(33), (new StringBuilder("sw")).append(BA.NumberToString(j)).toString());
            } else
            {
                String s2 = wy._switches[j][1];
                String s3 = wy._switches[j][3];
                customlistview._add(subs_ncp._createlistitem(ba, s2, s3, customlistview._asview().getWidth(), Common.DipToCurrent(33), "sw"), Common.DipToCurrent(33), (new StringBuilder("sw")).append(BA.NumberToString(j)).toString());
            }
        }

        customlistview._add(subs_ncp._createlistlabel(ba, "Alarms", customlistview._asview().getWidth(), Common.DipToCurrent(33)), Common.DipToCurrent(33), "labal");
        int k = wy._cnt_al - 1;
        for (int l = 0; l <= k; l++)
        {
            String s = wy._alrmdata[l][1];
            String s1 = wy._alrmdata[l][2];
            customlistview._add(subs_ncp._createlistitem(ba, s, s1, customlistview._asview().getWidth(), Common.DipToCurrent(33), "al"), Common.DipToCurrent(33), (new StringBuilder("al")).append(BA.NumberToString(l)).toString());
        }

        return "";
    }

    /**
     * Columns: [1] and [2] are the top-left corner, [3] and [4] the bottom-right, [5] the on
     * colour, [6] the off colour, [7] the sensor id. Width and height are the corner differences,
     * e.g. x from 50 to 150 gives _cwidth 100 and a label of 105 × Density × _ledscale px.
     */
    public static String _crearect(BA ba, PanelWrapper panelwrapper, WebViewWrapper webviewwrapper, int i, String s)
        throws Exception
    {
        LabelWrapper labelwrapper = new LabelWrapper();
        labelwrapper.Initialize(ba, (new StringBuilder("labar_")).append(s).toString());
        areasens areasens = new areasens();
        BA ba1;
        if (ba.processBA == null)
            ba1 = ba;
        else
            ba1 = ba.processBA;
        areasens._initialize(ba1);
        areasens._cwidth = (int)(Double.parseDouble(wy._areadata[i][3]) - Double.parseDouble(wy._areadata[i][1]));
        areasens._cheight = (int)(Double.parseDouble(wy._areadata[i][4]) - Double.parseDouble(wy._areadata[i][2]));
        areasens._colon = wy._areadata[i][5];
        areasens._coloff = wy._areadata[i][6];
        areasens._sensid = wy._areadata[i][7];
        areasens._areatype = s;
        labelwrapper.setTag(areasens);
        ColorDrawable colordrawable = new ColorDrawable();
        colordrawable.Initialize(_get_intcolor(ba, areasens._coloff), 0);
        labelwrapper.setBackground(colordrawable.getObject());
        float f = (areasens._cwidth + 5) * Common.Density;
        labelwrapper.setWidth((int) (f * wy._ledscale));
        float f1 = (areasens._cheight + 5) * Common.Density;
        labelwrapper.setHeight((int) (f1 * wy._ledscale));
        float f2 = (float) (webviewwrapper.getWidth() / 550.0);
        View view = labelwrapper.getObject();
        int j = (int)((double)f2 * Double.parseDouble(wy._areadata[i][1]));
        panelwrapper.AddView(view, j, (int)((double)f2 * Double.parseDouble(wy._areadata[i][2])), labelwrapper.getWidth(), labelwrapper.getHeight());
        return "";
    }

    /**
     * 7 gives "07"; 10 and above are returned as is.
     */
    public static String _f0(BA ba, int i)
        throws Exception
    {
        String s = BA.NumberToString(i);
        if (i < 10)
            s = (new StringBuilder("0")).append(BA.NumberToString(i)).toString();
        return s;
    }

    /**
     * The <10 test runs second and overrides the single zero: 7 gives "007", 42 gives "042", 123
     * stays "123".
     */
    public static String _f00(BA ba, int i)
        throws Exception
    {
        String s = BA.NumberToString(i);
        if (i < 100)
            s = (new StringBuilder("0")).append(BA.NumberToString(i)).toString();
        if (i < 10)
            s = (new StringBuilder("00")).append(BA.NumberToString(i)).toString();
        return s;
    }

    /**
     * Expects AARRGGBB as 8 hex digits, e.g. "FF00FF00" is opaque green. Any other length returns
     * 0, a fully transparent colour. A non-hex digit makes Bit.ParseInt throw.
     */
    public static int _get_intcolor(BA ba, String s)
        throws Exception
    {
        int i = 0;
        if (s.length() == 8)
        {
            int j = Bit.ParseInt(s.substring(0, 2), 16);
            int k = Bit.ParseInt(s.substring(2, 4), 16);
            int l = Bit.ParseInt(s.substring(4, 6), 16);
            i = Colors.ARGB(j, k, l, Bit.ParseInt(s.substring(6, 8), 16));
        }
        return i;
    }

    /**
     * Months 1 to 12; any other number gives "".
     */
    public static String _get_month_abbr(BA ba, int i)
        throws Exception
    {
        String s = "";
        switch (i)
        {
        case 1:
            s = "JAN";
            break;

        case 2:
            s = "FEB";
            break;

        case 3:
            s = "MAR";
            break;

        case 4:
            s = "APR";
            break;

        case 5:
            s = "MAY";
            break;

        case 6:
            s = "JUN";
            break;

        case 7:
            s = "JUL";
            break;

        case 8:
            s = "AUG";
            break;

        case 9:
            s = "SEP";
            break;

        case 10:
            s = "OCT";
            break;

        case 11:
            s = "NOV";
            break;

        case 12:
            s = "DEC";
            break;
        }
        return s;
    }

    /**
     * The last entry whose "nome" matches wins, since the loop does not stop. A missing key comes
     * back as the text "null" from ObjectToString, which _snull turns into "".
     */
    public static String _get_respvalue(BA ba, List list, String s)
        throws Exception
    {
        String s1 = "";
        int i = list.getSize() - 1;
        for (int j = 0; j <= i; j++)
        {
            Map map = new Map();
            map.setObject((Map.MyMap)list.Get(j));
            if (_snull(ba, BA.ObjectToString(map.Get("nome"))).equals(s))
            {
                s1 = _snull(ba, BA.ObjectToString(map.Get("valoreS")));
            }
        }

        return s1;
    }

    public static String _get_sensor_chart_prefix(BA ba, String s)
        throws Exception
    {
        if (s.equals("IIHEADM"))
            ;
        if (s.equals("GPSTT"))
            ;
        if (s.equals("IIVKNT"))
            ;
        if (s.equals("GPSVKNT"))
            ;
        if (s.equals("IITW"))
            ;
        if (s.equals("BTMP"))
            ;
        if (s.equals("BPRS"))
            ;
        if (s.equals("BATT"))
            ;
        if (s.equals("IIDPTM"))
            ;
        if (s.equals("IIWKNT"))
            ;
        if (s.equals("IIWDIR"))
            ;
        if (s.equals("IRED"))
            ;
        if (s.equals("SHKT"))
            ;
        if (s.equals("MRPM"))
            ;
        if (s.equals("ACCY"))
            ;
        return s;
    }

    public static String _get_sensor_chart_title(BA ba, String s)
        throws Exception
    {
        String s1 = "";
        if (s.equals("IIHEADM"))
            s1 = "Compass bearing";
        if (s.equals("GPSTT"))
            s1 = "GPS bearing (COG)";
        if (s.equals("IIVKNT"))
            s1 = "Log speed";
        if (s.equals("GPSVKNT"))
            s1 = "GPS speed (SOG)";
        if (s.equals("IITW"))
            s1 = "TAQ";
        if (s.equals("BTMP"))
            s1 = "Device temperature";
        if (s.equals("BPRS"))
            s1 = "Barometric pressure";
        if (s.equals("BATT"))
            s1 = "Battery";
        if (s.equals("IIDPTM"))
            s1 = "Depth";
        if (s.equals("IIWKNT"))
            s1 = "App. Wind speed";
        if (s.equals("IIWDIR"))
            s1 = "App. Wind angle";
        if (s.equals("IRED"))
            s1 = "IFR";
        if (s.equals("SHKT"))
            s1 = "Shock";
        if (s.equals("MRPM"))
            s1 = "Motor";
        if (s.equals("ACCY"))
            s1 = "Trim";
        if (s.equals("ACCX"))
            s1 = "Heel";
        return s1;
    }

    public static String _get_sensor_draw_prefix(BA ba, String s)
        throws Exception
    {
        // Unknown keys, and several known ones, give "".
        String s1 = "";
        if (s.equals("IIHEADM"))
            s1 = "HDM";
        if (s.equals("GPSTT"))
            s1 = "COG";
        if (s.equals("IIVKNT"))
            s1 = "BSP";
        if (s.equals("GPSVKNT"))
            s1 = "SOG";
        if (s.equals("IITW"))
            s1 = "";
        if (s.equals("BTMP"))
            s1 = "";
        if (s.equals("BPRS"))
            s1 = "";
        if (s.equals("BATT"))
            s1 = "";
        if (s.equals("IIDPTM"))
            s1 = "";
        if (s.equals("IIWKNT"))
            s1 = "";
        if (s.equals("IIWDIR"))
            s1 = "AWA";
        if (s.equals("IRED"))
            s1 = "";
        if (s.equals("SHKT"))
            s1 = "ACY";
        if (s.equals("MRPM"))
            s1 = "";
        if (s.equals("ACCY"))
            s1 = "ACY";
        return s1;
    }

    // Converts an upper-case hex string to its binary digits, four per hex digit
    public static String _htb(BA ba, String s)
        throws Exception
    {
        String s1 = "";
        int i = s.length() - 1;
        // Characters outside 0-9 and A-F, including lower-case letters, add nothing, so the result
        // can be shorter than four per input character. E.g. "A5" gives "10100101".
        for (int j = 0; j <= i; j++)
            switch (BA.switchObjectToInt(s.substring(j, j + 1), new Object[] {
        "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", 
        "A", "B", "C", "D", "E", "F"
    }
))
            {
            case 0:
                s1 = (new StringBuilder(String.valueOf(s1))).append("0000").toString();
                break;

            case 1:
                s1 = (new StringBuilder(String.valueOf(s1))).append("0001").toString();
                break;

            case 2:
                s1 = (new StringBuilder(String.valueOf(s1))).append("0010").toString();
                break;

            case 3:
                s1 = (new StringBuilder(String.valueOf(s1))).append("0011").toString();
                break;

            case 4:
                s1 = (new StringBuilder(String.valueOf(s1))).append("0100").toString();
                break;

            case 5:
                s1 = (new StringBuilder(String.valueOf(s1))).append("0101").toString();
                break;

            case 6:
                s1 = (new StringBuilder(String.valueOf(s1))).append("0110").toString();
                break;

            case 7:
                s1 = (new StringBuilder(String.valueOf(s1))).append("0111").toString();
                break;

            case 8:
                s1 = (new StringBuilder(String.valueOf(s1))).append("1000").toString();
                break;

            case 9:
                s1 = (new StringBuilder(String.valueOf(s1))).append("1001").toString();
                break;

            case 10:
                s1 = (new StringBuilder(String.valueOf(s1))).append("1010").toString();
                break;

            case 11:
                s1 = (new StringBuilder(String.valueOf(s1))).append("1011").toString();
                break;

            case 12:
                s1 = (new StringBuilder(String.valueOf(s1))).append("1100").toString();
                break;

            case 13:
                s1 = (new StringBuilder(String.valueOf(s1))).append("1101").toString();
                break;

            case 14:
                s1 = (new StringBuilder(String.valueOf(s1))).append("1110").toString();
                break;

            case 15:
                s1 = (new StringBuilder(String.valueOf(s1))).append("1111").toString();
                break;
            }

        return s1;
    }

    /**
     * Finds the row for s and shows the part of s1 before the first "_", followed by the label's
     * own tag as a suffix. Child view 1 of the row must be a TextView.
     */
    public static String _impostasensor(BA ba, customlistview customlistview, String s, String s1)
        throws Exception
    {
        PanelWrapper panel = new PanelWrapper();
        panel = _clvpanelfromtag(ba, customlistview, s);
        LabelWrapper labelwrapper = new LabelWrapper();
        if (panel.IsInitialized())
        {
            String parts[] = Regex.Split("_", BA.ObjectToString(panel.getTag()));
            labelwrapper.setObject((TextView)panel.GetView(1).getObject());
            labelwrapper.setText(BA.ObjectToCharSequence((new StringBuilder(String.valueOf(Regex.Split("_", s1)[0]))).append(BA.ObjectToString(labelwrapper.getTag())).toString()));
            if (parts.length > 1)
            {
                // The first space-separated word after the row tag's "_" is matched against
                // wy._str1 and wy._str2. E.g. tag "sen3_ABC def" compares "ABC" and passes "sen3".
                String words[] = Regex.Split(" ", parts[1]);
                boolean flag = false;
                if (wy._str1.equals(words[0]))
                {
                    BA ba1;
                    if (ba.processBA == null)
                        ba1 = ba;
                    else
                        ba1 = ba.processBA;
                    Common.CallSubNew3(ba1, wy.getObject(), "SetValueStrumento1", s1, parts[0]);
                    flag = true;
                }
                if (wy._str2.equals(words[0]))
                {
                    BA ba2;
                    if (ba.processBA == null)
                        ba2 = ba;
                    else
                        ba2 = ba.processBA;
                    Common.CallSubNew3(ba2, wy.getObject(), "SetValueStrumento2", s1, parts[0]);
                    flag = true;
                }
                // Both instruments may take the value, but DisegnaStrumenti runs only once, after
                // them.
                if (flag)
                {
                    BA ba3;
                    if (ba.processBA == null)
                        ba3 = ba;
                    else
                        ba3 = ba.processBA;
                    Common.CallSubNew(ba3, wy.getObject(), "DisegnaStrumenti");
                }
            }
        }
        return "";
    }

    /**
     * Returns "1" or "0" as text. Width and height follow the current orientation, so the same
     * device can pass in one orientation and fail in the other.
     */
    public static String _istablet(BA ba)
        throws Exception
    {
        Reflection reflection = new Reflection();
        BA ba1;
        if (ba.processBA == null)
            ba1 = ba;
        else
            ba1 = ba.processBA;
        reflection.Target = reflection.GetContext(ba1);
        reflection.Target = reflection.RunMethod("getResources");
        reflection.Target = reflection.RunMethod("getDisplayMetrics");
        // screen size in inches from pixel count and physical dpi
        double d = Common.GetDeviceLayoutValues(ba).Width / BA.ObjectToNumber(reflection.GetField("xdpi"));
        double d1 = Common.GetDeviceLayoutValues(ba).Height / BA.ObjectToNumber(reflection.GetField("ydpi"));
        boolean flag;
        if (d > 6D && d1 > 4D)
            flag = true;
        else
            flag = false;
        return BA.NumberToString(flag ? 1 : 0);
    }

    /**
     * Returns at most l leading characters; a larger l returns the whole string.
     */
    public static String _left(BA ba, String s, long l)
        throws Exception
    {
        int i;
        String s1;
        if (l > (long)s.length())
            i = s.length();
        else
            i = (int)l;
        s1 = s.substring(0, i);
        return s1;
    }

    /**
     * Only exact matches are translated, including newlines and quotes, so caller text and these
     * keys must change together. For any language other than "it" the text is returned unchanged.
     */
    public static String _ling(BA ba, String s)
        throws Exception
    {
        if (main._clang.equals("it"))
            switch (BA.switchObjectToInt(s, new Object[] {
        "Insert Username and Password", "Missing Credential", "You are connected to a real boat named 'Irma la Dolce''\nYou can view all data but you cannot act to the boat", "Now you are sending a command to the boat.\nWhen connected to demo boat commands are ignored", "Demo Boat"
    }
))
            {
            case 0:
                s = "Inserire Nome Utente e Password";
                break;

            case 1:
                s = "Credenziali mancanti";
                break;

            case 2:
                s = "Siete collegati ad una vera barca 'Irma la Dolce'\nPotete vedere tutti i dati ma non potete agire sulla barca";
                break;

            case 3:
                s = "Il comando \350 stato spedito alla barca\nQuando siete in modali\340 demo i comandi inviati sono ignorati";
                break;

            case 4:
                s = "Barca Dimostrativa";
                break;
            }
        else
            switch (BA.switchObjectToInt(s, new Object[] {
        ""
    }
))
            {
            case 0:
                s = "";
                break;
            }
        return s;
    }

    /**
     * Uses a 1-based start i and length j, e.g. ("abcdef", 2, 3) gives "bcd". i must be at least 1
     * and i + j - 1 no more than the length, or substring throws.
     */
    public static String _mid(BA ba, String s, int i, int j)
        throws Exception
    {
        String s1 = "";
        if (s.length() != 0 && i <= s.length())
            s1 = s.substring(i - 1, (i + j) - 1);
        return s1;
    }

    public static String _msgcmddemo(BA ba)
        throws Exception
    {
        Common.Msgbox(BA.ObjectToCharSequence(_ling(ba, "Now you are sending a command to the boat.\nWhen connected to demo boat commands are ignored")), BA.ObjectToCharSequence(_ling(ba, "Demo Boat")), ba);
        return "";
    }

    /**
     * Forces the reply into a JSON array: a bare object gets brackets, then everything before "[{"
     * and after "}]" is cut away. E.g. xx{"a":1}yy becomes xx[{"a":1}]yy, s1 = "xx", s2 = "yy", s3
     * = [{"a":1}]. A reply with no braces, or an empty one, gives an empty List.
     */
    public static List _parsews_response(BA ba, String s)
        throws Exception
    {
        Common.LogImpl("66094849", s, 0);
        if (s.indexOf("[{") == -1)
            s = s.replace("{", "[{");
        if (s.indexOf("}]") == -1)
            s = s.replace("}", "}]");
        if (s.indexOf("[{") == -1 || s.indexOf("}]") == -1)
        {
            List empty = new List();
            empty.Initialize();
            return empty;
        }
        // strip whatever surrounds the JSON array
        String s1 = _mid(ba, s, 1, s.indexOf("[{"));
        // The count of characters after "}]" is length − index − 2.
        String s2 = _right(ba, s, (s.length() - s.indexOf("}]")) - 2);
        String s3 = s.substring(s1.length(), s.length() - s2.length());
        JSONParser jsonparser = new JSONParser();
        List list = new List();
        if (s3.length() > 0)
        {
            jsonparser.Initialize(s3);
            list.Initialize();
            list = jsonparser.NextArray();
        }
        return list;
    }

    /**
     * Resets the module statics: strings and lists start empty.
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
        int i = 8;
        if (_istablet(ba).equals(BA.NumberToString(1)))
            i = 20;
        int j = wy._cnt_sw;
        if (j + wy._cnt_al < i)
        {
            // The target is 8 rows, or 20 on a tablet, not counting the two header labels. The
            // loop adds i - (switches + alarms) rows: on a phone with 3 switches and 2 alarms, i1
            // = 2 and three filler rows are added. Nothing is added once the count reaches the
            // target.
            int k = i - 1;
            int l = wy._cnt_sw;
            int i1 = k - (l + wy._cnt_al);
            for (int j1 = 0; j1 <= i1; j1++)
            {
                PanelWrapper panelwrapper = new PanelWrapper();
                panelwrapper.Initialize(ba, "");
                panelwrapper.setColor(-16777216);
                panelwrapper.setWidth(customlistview._asview().getWidth());
                customlistview._add(panelwrapper, Common.DipToCurrent(33), "em");
            }

        }
        return "";
    }

    /**
     * Returns the last l characters, with l clamped to the length.
     */
    public static String _right(BA ba, String s, long l)
        throws Exception
    {
        long l1;
        if (l > (long)s.length())
            l1 = s.length();
        else
            l1 = l;
        return s.substring(s.length() - (int)l1);
    }

    public static String _snull(BA ba, String s)
        throws Exception
    {
        String s1 = s;
        // Any case of "null" becomes ""; other strings pass through.
        if (s.toLowerCase().equals("null"))
            s1 = "";
        return s1;
    }

}
