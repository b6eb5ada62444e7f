package elrelin.webyacht;

import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * Code module: it holds only static helpers, which are reached through the class and not through
 * an instance.
 */
public class subs_ncp {
/**
 * Holds the references to other modules (_main, _subs) that the static methods read through.
 */
private static subs_ncp mostCurrent = new subs_ncp();
/**
 * There is no module object to hand out, so this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Both file names are set only by load_variables, and process_globals clears them again.
 */
public static String _settings_file = "";
public static String _config_file = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public elrelin.webyacht.main _main = null;
public elrelin.webyacht.wy _wy = null;
public elrelin.webyacht.starter _starter = null;
public elrelin.webyacht.subs _subs = null;
public elrelin.webyacht.subshttp _subshttp = null;
public elrelin.webyacht.disegno _disegno = null;
public elrelin.webyacht.httputils2service _httputils2service = null;

/**
 * Builds one switch row. The child order is fixed because the setters below index into it. Without
 * "al" mode, child 0 is the text label and child 1 the switch image. With mode "al", child 0 is
 * the alarm lamp label, child 1 the text label and child 2 the switch image. The image tag is
 * id_tag & "_0", plus "al" in that mode, so "pump" gives "pump_0" or "pump_0al". The setters split
 * that tag on "_", so id_tag must contain no "_". Views added later draw above earlier ones, so
 * the lamp lies beneath the text label where the two overlap. At density 1 with item_w = 300, the
 * text spans 1..238, the lamp 208..238 and the image 239..299.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(anywheresoftware.b4a.BA _ba,String _labeltext,String _id_tag,int _item_w,int _item_h,String _mode) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _riga = null;
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv_bt = null;
anywheresoftware.b4a.objects.LabelWrapper _l_al = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cda = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
 //BA.debugLineNum = 1043;BA.debugLine="Sub CreateListItem(Labeltext As String, id_tag as S";
 //BA.debugLineNum = 1044;BA.debugLine="Dim riga As Panel";
_riga = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 1045;BA.debugLine="riga.Initialize(\"\")";
_riga.Initialize(_ba,"");
 //BA.debugLineNum = 1046;BA.debugLine="riga.Color = Colors.Black";
_riga.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLineNum = 1047;BA.debugLine="Dim cda As ColorDrawable";
_cda = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLineNum = 1048;BA.debugLine="cda.Initialize2(Colors.Transparent, 0, 1, Colors.R";
_cda.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (128),(int) (128)));
 //BA.debugLineNum = 1053;BA.debugLine="riga.Tag = id_tag";
_riga.setTag(_id_tag);
 //BA.debugLineNum = 1059;BA.debugLine="Dim bt As Button";
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 1060;BA.debugLine="bt.Initialize(\"button\")";
_bt.Initialize(_ba,"button");
 //BA.debugLineNum = 1061;BA.debugLine="Dim iv_bt As ImageView";
_iv_bt = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 1062;BA.debugLine="iv_bt.Initialize(\"iv_chk\")";
_iv_bt.Initialize(_ba,"iv_chk");
 //BA.debugLineNum = 1063;BA.debugLine="iv_bt.Bitmap = LoadBitmap(File.DirAssets, \"swoff.pn";
_iv_bt.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swoff.png").getObject()));
 //BA.debugLineNum = 1064;BA.debugLine="iv_bt.Gravity = Gravity.FILL";
_iv_bt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLineNum = 1065;BA.debugLine="iv_bt.Tag = id_tag & \"_0\"";
_iv_bt.setTag((Object)(_id_tag+"_0"));
 //BA.debugLineNum = 1066;BA.debugLine="If mode.Equals(\"al\") Then";
if (_mode.equals("al")) { 
 //BA.debugLineNum = 1067;BA.debugLine="iv_bt.Tag = iv_bt.Tag & \"al\"";
_iv_bt.setTag((Object)(BA.ObjectToString(_iv_bt.getTag())+"al"));
 //BA.debugLineNum = 1068;BA.debugLine="Dim l_al As Label";
_l_al = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 1069;BA.debugLine="Dim cda As ColorDrawable";
_cda = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLineNum = 1070;BA.debugLine="l_al.Initialize(\"alled\")";
_l_al.Initialize(_ba,"alled");
 //BA.debugLineNum = 1071;BA.debugLine="l_al.Tag = iv_bt.Tag & \"al\"";
_l_al.setTag((Object)(BA.ObjectToString(_iv_bt.getTag())+"al"));
 //BA.debugLineNum = 1072;BA.debugLine="l_al.Gravity = Gravity.CENTER";
_l_al.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLineNum = 1073;BA.debugLine="cda.Initialize2(Colors.RGB(0,130,0), 26, 6, Color";
_cda.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (130),(int) (0)),(int) (26),(int) (6),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
 //BA.debugLineNum = 1075;BA.debugLine="l_al.Background = cda";
_l_al.setBackground((android.graphics.drawable.Drawable)(_cda.getObject()));
 //BA.debugLineNum = 1079;BA.debugLine="riga.AddView(l_al, item_w - DipToCurrent(92),Dip";
_riga.AddView((android.view.View)(_l_al.getObject()),(int) (_item_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (_item_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 }else {
 //BA.debugLineNum = 1081;BA.debugLine="iv_bt.Tag = \"\" & iv_bt.Tag";
_iv_bt.setTag((Object)(""+BA.ObjectToString(_iv_bt.getTag())));
 };
 //BA.debugLineNum = 1099;BA.debugLine="Dim l As Label";
_l = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 1100;BA.debugLine="l.Initialize(\"lbl\")";
_l.Initialize(_ba,"lbl");
 //BA.debugLineNum = 1101;BA.debugLine="l.Gravity = Gravity.LEFT";
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 //BA.debugLineNum = 1102;BA.debugLine="l.Text = Labeltext";
_l.setText(BA.ObjectToCharSequence(_labeltext));
 //BA.debugLineNum = 1103;BA.debugLine="l.TextSize = 16";
_l.setTextSize((float) (16));
 //BA.debugLineNum = 1104;BA.debugLine="l.TextColor=Colors.white";
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 1106;BA.debugLine="bt.Text=\"Click\"";
_bt.setText(BA.ObjectToCharSequence("Click"));
 //BA.debugLineNum = 1111;BA.debugLine="riga.AddView(l, DipToCurrent(1),DipToCurrent(1), item_w - DipToCurrent(63),it";
_riga.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (_item_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (63))),(int) (_item_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 //BA.debugLineNum = 1113;BA.debugLine="riga.AddView(iv_bt, item_w - DipToCurrent(61),DipToCurrent(1),Di";
_riga.AddView((android.view.View)(_iv_bt.getObject()),(int) (_item_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (61))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),(int) (_item_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 //BA.debugLineNum = 1128;BA.debugLine="Return riga";
if (true) return _riga;
 //BA.debugLineNum = 1130;BA.debugLine="End Sub";
return null;
}
/**
 * Builds one slider row. Child 0 is the text label and child 1 a SeekBar with range 0..255 that
 * starts at 0; ImpostaSlider reads the SeekBar back as view 1. The width and height set after
 * AddView replace the size passed to AddView.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitemslider(anywheresoftware.b4a.BA _ba,String _labeltext,String _id_tag,int _item_w,int _item_h) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _riga = null;
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
anywheresoftware.b4a.objects.SeekBarWrapper _slider = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cda = null;
 //BA.debugLineNum = 1132;BA.debugLine="Sub CreateListItemSlider(Labeltext As String, id_ta";
 //BA.debugLineNum = 1133;BA.debugLine="Dim riga As Panel";
_riga = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 1134;BA.debugLine="riga.Initialize(\"\")";
_riga.Initialize(_ba,"");
 //BA.debugLineNum = 1135;BA.debugLine="riga.Color = Colors.Black";
_riga.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_cda = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cda.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (128),(int) (128)));
 //BA.debugLineNum = 1140;BA.debugLine="riga.Tag = id_tag";
_riga.setTag(_id_tag);
 //BA.debugLineNum = 1146;BA.debugLine="Dim bt As Button";
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 1147;BA.debugLine="bt.Initialize(\"button\")";
_bt.Initialize(_ba,"button");
 //BA.debugLineNum = 1148;BA.debugLine="Dim slider As SeekBar";
_slider = new anywheresoftware.b4a.objects.SeekBarWrapper();
 //BA.debugLineNum = 1149;BA.debugLine="slider.Initialize(\"sld\")";
_slider.Initialize(_ba,"sld");
 //BA.debugLineNum = 1171;BA.debugLine="Dim l As Label";
_l = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 1172;BA.debugLine="l.Initialize(\"lbl\")";
_l.Initialize(_ba,"lbl");
 //BA.debugLineNum = 1173;BA.debugLine="l.Gravity = Gravity.LEFT";
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 //BA.debugLineNum = 1174;BA.debugLine="l.Text = Labeltext";
_l.setText(BA.ObjectToCharSequence(_labeltext));
 //BA.debugLineNum = 1175;BA.debugLine="l.TextSize = 16";
_l.setTextSize((float) (16));
 //BA.debugLineNum = 1176;BA.debugLine="l.TextColor=Colors.white";
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 1178;BA.debugLine="bt.Text=\"Click\"";
_bt.setText(BA.ObjectToCharSequence("Click"));
 //BA.debugLineNum = 1183;BA.debugLine="riga.AddView(l, DipToCurrent(1),DipToCurrent(1), item_w - DipToCurrent(73),ite";
_riga.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (_item_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (73))),(int) (_item_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 //BA.debugLineNum = 1184;BA.debugLine="riga.AddView(slider,item_w - DipToCurrent(101),DipToCurrent(1),D";
_riga.AddView((android.view.View)(_slider.getObject()),(int) (_item_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (101))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (91)),(int) (_item_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 //BA.debugLineNum = 1185;BA.debugLine="slider.Width = DipToCurrent(109)";
_slider.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (109)));
 //BA.debugLineNum = 1186;BA.debugLine="slider.Height = DipToCurrent(31)";
_slider.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (31)));
 //BA.debugLineNum = 1188;BA.debugLine="slider.Max=255";
_slider.setMax((int) (255));
 //BA.debugLineNum = 1189;BA.debugLine="slider.Value = 0";
_slider.setValue((int) (0));
 //BA.debugLineNum = 1192;BA.debugLine="Return riga";
if (true) return _riga;
 //BA.debugLineNum = 1194;BA.debugLine="End Sub";
return null;
}
/**
 * Heading-style row: a single orange label inset 1dip on each side, with no tag and no event
 * prefix other than "lbl".
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistlabel(anywheresoftware.b4a.BA _ba,String _labeltext,int _item_w,int _item_h) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _riga = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
 //BA.debugLineNum = 1065;BA.debugLine="Sub CreateListLabel(Labeltext As String, item_w As";
 //BA.debugLineNum = 1066;BA.debugLine="Dim riga As Panel";
_riga = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 1067;BA.debugLine="riga.Initialize(\"\")";
_riga.Initialize(_ba,"");
 //BA.debugLineNum = 1068;BA.debugLine="riga.Color = Colors.Black";
_riga.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLineNum = 1078;BA.debugLine="Dim l As Label";
_l = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 1079;BA.debugLine="l.Initialize(\"lbl\")";
_l.Initialize(_ba,"lbl");
 //BA.debugLineNum = 1080;BA.debugLine="l.Gravity = Gravity.LEFT";
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 //BA.debugLineNum = 1081;BA.debugLine="l.Text = Labeltext";
_l.setText(BA.ObjectToCharSequence(_labeltext));
 //BA.debugLineNum = 1082;BA.debugLine="l.TextSize = 16";
_l.setTextSize((float) (16));
 //BA.debugLineNum = 1083;BA.debugLine="l.TextColor=Colors.RGB(255,165,0)";
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0)));
 //BA.debugLineNum = 1097;BA.debugLine="riga.AddView(l, DipToCurrent(1),DipToCurrent(1), item_w-DipToCurrent(2),item_h-";
_riga.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (_item_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_item_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 //BA.debugLineNum = 1123;BA.debugLine="Return riga";
if (true) return _riga;
 //BA.debugLineNum = 1125;BA.debugLine="End Sub";
return null;
}
/**
 * Sensor row. The name label and the value label share the same rectangle, one aligned left and
 * one aligned right, so they read as one line with the value at the right edge. The insets here
 * are raw pixels, not dip. The panel raises "psen" events and carries id_tag. The value label
 * keeps the bare value as its tag, while its text shows the value behind "---", so "12.5" shows as
 * "---12.5".
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistsensor(anywheresoftware.b4a.BA _ba,String _labeltext,String _labelvalue,String _id_tag,int _item_w,int _item_h) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _riga = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.LabelWrapper _ld = null;
 //BA.debugLineNum = 532;BA.debugLine="Sub CreateListSensor(Labeltext As String, labelvalu";
 //BA.debugLineNum = 533;BA.debugLine="Dim riga As Panel";
_riga = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 534;BA.debugLine="riga.Initialize(\"psen\")";
_riga.Initialize(_ba,"psen");
 //BA.debugLineNum = 535;BA.debugLine="riga.Color = Colors.Black";
_riga.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLineNum = 538;BA.debugLine="riga.Tag = id_tag";
_riga.setTag(_id_tag);
 //BA.debugLineNum = 540;BA.debugLine="Dim l, ld As Label";
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_ld = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 541;BA.debugLine="l.Initialize(\"lbl\")";
_l.Initialize(_ba,"lbl");
 //BA.debugLineNum = 542;BA.debugLine="l.Gravity = Gravity.LEFT";
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 //BA.debugLineNum = 543;BA.debugLine="l.Text = Labeltext";
_l.setText(BA.ObjectToCharSequence(_labeltext));
 //BA.debugLineNum = 544;BA.debugLine="l.TextSize = 16";
_l.setTextSize((float) (16));
 //BA.debugLineNum = 545;BA.debugLine="l.TextColor=Colors.white";
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 547;BA.debugLine="ld.Initialize(\"lbld\")";
_ld.Initialize(_ba,"lbld");
 //BA.debugLineNum = 548;BA.debugLine="ld.Tag = labelvalue";
_ld.setTag((Object)(_labelvalue));
 //BA.debugLineNum = 549;BA.debugLine="ld.Gravity = Gravity.RIGHT";
_ld.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
 //BA.debugLineNum = 550;BA.debugLine="ld.Text = \"---\" & labelvalue";
_ld.setText(BA.ObjectToCharSequence("---"+_labelvalue));
 //BA.debugLineNum = 551;BA.debugLine="ld.TextSize = 15";
_ld.setTextSize((float) (15));
 //BA.debugLineNum = 552;BA.debugLine="ld.TextColor=Colors.RGB(255,165,0)";
_ld.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0)));
 //BA.debugLineNum = 554;BA.debugLine="riga.AddView(l, 1,1, item_w-2,item_h-2)";
_riga.AddView((android.view.View)(_l.getObject()),(int) (1),(int) (1),(int) (_item_w-2),(int) (_item_h-2));
 //BA.debugLineNum = 555;BA.debugLine="riga.AddView(ld, 1,1, item_w-2,item_h-2)";
_riga.AddView((android.view.View)(_ld.getObject()),(int) (1),(int) (1),(int) (_item_w-2),(int) (_item_h-2));
 //BA.debugLineNum = 557;BA.debugLine="Return riga";
if (true) return _riga;
 //BA.debugLineNum = 559;BA.debugLine="End Sub";
return null;
}
/**
 * Returns the first two characters of the default locale's display name, which is a localized name
 * and not an ISO code. With an Italian default, "italiano (Italia)" gives "it"; "English (United
 * States)" gives "En". Case is kept as the name has it, and a name of two characters or fewer
 * comes back whole.
 */
public static String  _getpreferredlanguage(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _s = "";
 //BA.debugLineNum = 774;BA.debugLine="Sub GetPreferredLanguage As String";
 //BA.debugLineNum = 775;BA.debugLine="Dim r As Reflector";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 //BA.debugLineNum = 776;BA.debugLine="r.Target = r.RunStaticMethod(\"java.util.Locale\", \"g";
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLineNum = 777;BA.debugLine="Dim s As String = r.RunMethod(\"getDisplayName\")";
_s = BA.ObjectToString(_r.RunMethod("getDisplayName"));
 //BA.debugLineNum = 778;BA.debugLine="Log(s)";
anywheresoftware.b4a.keywords.Common.LogImpl("67208966",_s,0);
 //BA.debugLineNum = 779;BA.debugLine="If s.Length > 2 Then s = s.SubString2(0, 2)";
if (_s.length()>2) { 
_s = _s.substring((int) (0),(int) (2));};
 //BA.debugLineNum = 781;BA.debugLine="Return s";
if (true) return _s;
 //BA.debugLineNum = 783;BA.debugLine="End Sub";
return "";
}
/**
 * Sets the alarm lamp and switch image of an "al" row. It relies on child 0 being the lamp and
 * child 2 the image, as CreateListItem lays them out. newv must be one of "0" to "3": 0 gives the
 * off image and dark green, 1 the on image and bright green, 2 the off image and dark red, 3 the
 * on image and bright red. Every non-zero state writes the "_1al" tag, so the tag records only
 * zero versus non-zero and not the colour.
 */
public static String  _impostaalarm_iv(anywheresoftware.b4a.BA _ba,elrelin.webyacht.customlistview _lv,int _ind,String _newv) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _riga = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
String[] _spid = null;
 //BA.debugLineNum = 1182;BA.debugLine="Sub ImpostaAlarm_iv(lv As CustomListView, ind As In";
 //BA.debugLineNum = 1183;BA.debugLine="Dim riga As Panel";
_riga = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 1184;BA.debugLine="Dim iv As ImageView";
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 1185;BA.debugLine="Dim lbl As Label";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 1186;BA.debugLine="Dim cd As ColorDrawable";
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLineNum = 1188;BA.debugLine="riga = lv.GetPanel(ind)";
_riga = _lv._getpanel(_ind);
 //BA.debugLineNum = 1190;BA.debugLine="lbl = riga.GetView(0)";
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_riga.GetView((int) (0)).getObject())));
 //BA.debugLineNum = 1192;BA.debugLine="iv = riga.GetView(2)";
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_riga.GetView((int) (2)).getObject())));
 //BA.debugLineNum = 1194;BA.debugLine="Dim spid(2) As String";
_spid = new String[(int) (2)];
// Only element 0 of the split tag is reused below; it is the id before the first "_".
java.util.Arrays.fill(_spid,"");
 //BA.debugLineNum = 1195;BA.debugLine="spid = Regex.Split(\"_\",iv.Tag)";
_spid = anywheresoftware.b4a.keywords.Common.Regex.Split("_",BA.ObjectToString(_iv.getTag()));
 //BA.debugLineNum = 1197;BA.debugLine="Select newv";
switch (BA.switchObjectToInt(_newv,"0","1","2","3")) {
case 0: {
 //BA.debugLineNum = 1198;BA.debugLine="Case 0";
 //BA.debugLineNum = 1199;BA.debugLine="iv.Tag = spid(0) & \"_0al\"";
_iv.setTag((Object)(_spid[(int) (0)]+"_0al"));
 //BA.debugLineNum = 1200;BA.debugLine="iv.Bitmap = LoadBitmap(File.DirAssets, \"swoff.png";
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swoff.png").getObject()));
 //BA.debugLineNum = 1201;BA.debugLine="cd.Initialize2(Colors.RGB(0,130,0), 26, 6, Color";
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (130),(int) (0)),(int) (26),(int) (6),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
break; }
case 1: {
 //BA.debugLineNum = 1203;BA.debugLine="Case 1";
 //BA.debugLineNum = 1204;BA.debugLine="iv.Tag = spid(0) & \"_1al\"";
_iv.setTag((Object)(_spid[(int) (0)]+"_1al"));
 //BA.debugLineNum = 1205;BA.debugLine="iv.Bitmap = LoadBitmap(File.DirAssets, \"swon.png";
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swon.png").getObject()));
 //BA.debugLineNum = 1206;BA.debugLine="cd.Initialize2(Colors.RGB(0,250,0), 26, 6, Color";
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (250),(int) (0)),(int) (26),(int) (6),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
break; }
case 2: {
 //BA.debugLineNum = 1208;BA.debugLine="Case 2";
 //BA.debugLineNum = 1209;BA.debugLine="iv.Tag = spid(0) & \"_1al\"";
_iv.setTag((Object)(_spid[(int) (0)]+"_1al"));
 //BA.debugLineNum = 1210;BA.debugLine="iv.Bitmap = LoadBitmap(File.DirAssets, \"swoff.pn";
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swoff.png").getObject()));
 //BA.debugLineNum = 1211;BA.debugLine="cd.Initialize2(Colors.RGB(130,0,0), 26, 6, Color";
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (130),(int) (0),(int) (0)),(int) (26),(int) (6),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
break; }
case 3: {
 //BA.debugLineNum = 1213;BA.debugLine="Case 3";
 //BA.debugLineNum = 1214;BA.debugLine="iv.Tag = spid(0) & \"_1al\"";
_iv.setTag((Object)(_spid[(int) (0)]+"_1al"));
 //BA.debugLineNum = 1215;BA.debugLine="iv.Bitmap = LoadBitmap(File.DirAssets, \"swon.png";
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swon.png").getObject()));
 //BA.debugLineNum = 1216;BA.debugLine="cd.Initialize2(Colors.RGB(250,0,0), 26, 6, Color";
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (0),(int) (0)),(int) (26),(int) (6),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
break; }
}
;
 //BA.debugLineNum = 1218;BA.debugLine="lbl.Background = cd";
_lbl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 //BA.debugLineNum = 1220;BA.debugLine="End Sub";
return "";
}
/**
 * Sets the SeekBar of a slider row, which is child 1. newv is parsed as a double and truncated, so
 * "127.9" gives 127, and non-numeric text throws NumberFormatException. The SeekBar clamps values
 * outside 0..255.
 */
public static String  _impostaslider(anywheresoftware.b4a.BA _ba,elrelin.webyacht.customlistview _lv,int _ind,String _newv) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _riga = null;
anywheresoftware.b4a.objects.SeekBarWrapper _slider = null;
 //BA.debugLineNum = 1118;BA.debugLine="Sub ImpostaSlider(lv As CustomListView, ind As Int,";
 //BA.debugLineNum = 1119;BA.debugLine="Dim riga As Panel";
_riga = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 1120;BA.debugLine="Dim slider As SeekBar";
_slider = new anywheresoftware.b4a.objects.SeekBarWrapper();
 //BA.debugLineNum = 1122;BA.debugLine="riga = lv.GetPanel(ind)";
_riga = _lv._getpanel(_ind);
 //BA.debugLineNum = 1124;BA.debugLine="slider = riga.GetView(1)";
_slider = (anywheresoftware.b4a.objects.SeekBarWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SeekBarWrapper(), (SeekBar)(_riga.GetView((int) (1)).getObject())));
 //BA.debugLineNum = 1125;BA.debugLine="slider.Value = newv";
_slider.setValue((int) (Double.parseDouble(_newv)));
 //BA.debugLineNum = 1127;BA.debugLine="End Sub";
return "";
}
/**
 * Recolours every view in the panel tree whose tag is an areasens with the given sensid, not just
 * the first one. Label matches any TextView, so buttons and edit fields carrying such a tag
 * qualify too. tipo picks the painter: "RECR" goes to ColoreUnRect, "LED" or "CIRCLE" go to
 * ColoreUnLed, and any other tipo changes nothing.
 */
public static String  _impostaswitch_area(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel,String _sensid,String _colore,String _tipo) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.BA.IterableList _allviews = null;
int _i = 0;
elrelin.webyacht.areasens _area = null;
 //BA.debugLineNum = 1023;BA.debugLine="Sub ImpostaSwitch_Area(Panel As Panel, sensid As St";
 //BA.debugLineNum = 1024;BA.debugLine="Dim cv As ConcreteViewWrapper";
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 //BA.debugLineNum = 1027;BA.debugLine="allviews = Panel.GetAllViewsRecursive";
_allviews = _panel.GetAllViewsRecursive();
 //BA.debugLineNum = 1031;BA.debugLine="For i = 0 To allviews.Size-1";
{
final int step = 1;
// An empty panel gives a limit of -1, so the loop body never runs. Because step is fixed at 1,
// only the first half of the loop condition applies.
final int limit = (int) (_allviews.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
 //BA.debugLineNum = 1032;BA.debugLine="cv = allviews.Get(i)";
_cv.setObject((android.view.View)(_allviews.Get(_i)));
 //BA.debugLineNum = 1033;BA.debugLine="If cv.Is(Label) Then";
if (_cv.getObjectOrNull() instanceof TextView) { 
 //BA.debugLineNum = 1034;BA.debugLine="If cv.Tag <> Null Then";
if (_cv.getTag()!= null) { 
 //BA.debugLineNum = 1035;BA.debugLine="If cv.Tag Is areasens Then";
if (_cv.getTag() instanceof elrelin.webyacht.areasens) { 
 //BA.debugLineNum = 1036;BA.debugLine="Dim area As areasens";
_area = new elrelin.webyacht.areasens();
 //BA.debugLineNum = 1037;BA.debugLine="area = cv.tag";
_area = (elrelin.webyacht.areasens)(_cv.getTag());
 //BA.debugLineNum = 1038;BA.debugLine="If area._sensid.Equals(sensid) Then";
if (_area._sensid.equals(_sensid)) { 
 //BA.debugLineNum = 1039;BA.debugLine="Select tipo";
switch (BA.switchObjectToInt(_tipo,"RECR","LED","CIRCLE")) {
case 0: {
 //BA.debugLineNum = 1040;BA.debugLine="Case \"RECR\"";
 //BA.debugLineNum = 1041;BA.debugLine="subs.ColoreUnRect(colore, area, cv)";
mostCurrent._subs._coloreunrect(_ba,_colore,_area,_cv);
break; }
case 1: 
case 2: {
 //BA.debugLineNum = 1043;BA.debugLine="Case \"LED\",\"CIRCLE\"";
 //BA.debugLineNum = 1044;BA.debugLine="subs.ColoreUnLed(colore, area, cv)";
mostCurrent._subs._coloreunled(_ba,_colore,_area,_cv);
break; }
}
;
 };
 };
 };
 };
 }
};
 //BA.debugLineNum = 1050;BA.debugLine="End Sub";
return "";
}
/**
 * Sets the switch image of a row built without "al" mode, where child 1 is the image. "1" and
 * "001" mean on, and anything else means off. The tag keeps its id and suffix, and only the state
 * digit changes: "pump_0" becomes "pump_1" and "pump_0al" becomes "pump_1al". The tag must contain
 * a "_"; otherwise element 1 is missing and the call throws.
 */
public static String  _impostaswitch_iv(anywheresoftware.b4a.BA _ba,elrelin.webyacht.customlistview _lv,int _ind,String _newv) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _riga = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
String _currv = "";
String[] _spid = null;
 //BA.debugLineNum = 1152;BA.debugLine="Sub ImpostaSwitch_iv(lv As CustomListView, ind As I";
 //BA.debugLineNum = 1153;BA.debugLine="Dim riga As Panel";
_riga = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 1154;BA.debugLine="Dim iv As ImageView";
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 1155;BA.debugLine="Dim currv As String";
_currv = "";
 //BA.debugLineNum = 1157;BA.debugLine="riga = lv.GetPanel(ind)";
_riga = _lv._getpanel(_ind);
 //BA.debugLineNum = 1159;BA.debugLine="iv = riga.GetView(1)";
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_riga.GetView((int) (1)).getObject())));
 //BA.debugLineNum = 1161;BA.debugLine="currv = iv.Tag";
_currv = BA.ObjectToString(_iv.getTag());
 //BA.debugLineNum = 1166;BA.debugLine="Dim spid(2) As String";
_spid = new String[(int) (2)];
// substring(1) drops the old state digit from element 1 and keeps whatever follows it, such as
// "al".
java.util.Arrays.fill(_spid,"");
 //BA.debugLineNum = 1167;BA.debugLine="spid = Regex.Split(\"_\",iv.Tag)";
_spid = anywheresoftware.b4a.keywords.Common.Regex.Split("_",BA.ObjectToString(_iv.getTag()));
 //BA.debugLineNum = 1169;BA.debugLine="If newv.Equals(\"1\") Or newv.Equals(\"001\") Then";
if (_newv.equals("1") || _newv.equals("001")) { 
 //BA.debugLineNum = 1170;BA.debugLine="iv.Tag = spid(0) & \"_1\" & spid(1).SubString(1)";
_iv.setTag((Object)(_spid[(int) (0)]+"_1"+_spid[(int) (1)].substring((int) (1))));
 //BA.debugLineNum = 1171;BA.debugLine="iv.Bitmap = LoadBitmap(File.DirAssets, \"swon.png";
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swon.png").getObject()));
 }else {
 //BA.debugLineNum = 1173;BA.debugLine="iv.Tag = spid(0) & \"_0\" & spid(1).SubString(1)";
_iv.setTag((Object)(_spid[(int) (0)]+"_0"+_spid[(int) (1)].substring((int) (1))));
 //BA.debugLineNum = 1174;BA.debugLine="iv.Bitmap = LoadBitmap(File.DirAssets, \"swoff.pn";
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swoff.png").getObject()));
 };
 //BA.debugLineNum = 1177;BA.debugLine="End Sub";
return "";
}
/**
 * Expects a row whose child 1 is a ToggleButton. "1" and "001" check it, and anything else
 * unchecks it.
 */
public static String  _impostaswitch_old(anywheresoftware.b4a.BA _ba,elrelin.webyacht.customlistview _lv,int _ind,String _newv) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _riga = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _sw = null;
 //BA.debugLineNum = 1129;BA.debugLine="Sub ImpostaSwitch_old(lv As CustomListView, ind As";
 //BA.debugLineNum = 1130;BA.debugLine="Dim riga As Panel";
_riga = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 1131;BA.debugLine="Dim sw As ToggleButton";
_sw = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
 //BA.debugLineNum = 1133;BA.debugLine="riga = lv.GetPanel(ind)";
_riga = _lv._getpanel(_ind);
 //BA.debugLineNum = 1135;BA.debugLine="sw = riga.GetView(1)";
_sw = (anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper(), (android.widget.ToggleButton)(_riga.GetView((int) (1)).getObject())));
 //BA.debugLineNum = 1137;BA.debugLine="If newv.Equals(\"1\") Or newv.Equals(\"001\") Then";
if (_newv.equals("1") || _newv.equals("001")) { 
 //BA.debugLineNum = 1138;BA.debugLine="sw.Checked = True";
_sw.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLineNum = 1140;BA.debugLine="sw.Checked = False";
_sw.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 1142;BA.debugLine="End Sub";
return "";
}
/**
 * Returns the stored config with its "config_barca=" marker removed. The file must exist, since
 * ReadString throws otherwise, and config_file must already be set by load_variables. The CRLF
 * that save_config appends is kept, so "config_barca=[...]" plus CRLF returns "[...]" plus CRLF.
 */
public static String  _load_config(anywheresoftware.b4a.BA _ba) throws Exception{
String _data = "";
 //BA.debugLineNum = 612;BA.debugLine="Sub load_config As String";
 //BA.debugLineNum = 613;BA.debugLine="Dim data As String = File.ReadString(File.DirInter";
_data = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_config_file);
 //BA.debugLineNum = 615;BA.debugLine="If data.StartsWith(\"config_barca=\") Then";
if (_data.startsWith("config_barca=")) { 
 //BA.debugLineNum = 616;BA.debugLine="data = data.Replace(\"config_barca=\",\"\")";
_data = _data.replace("config_barca=","");
 }else {
 // default: a single empty name/value entry
_data = "[{\"nome\":\"\",\"valore\":\"\"}]";
 };
 //BA.debugLineNum = 621;BA.debugLine="Return data";
if (true) return _data;
 //BA.debugLineNum = 623;BA.debugLine="End Sub";
return "";
}
/**
 * Sets the file names, then writes a settings file from the current main values only if none
 * exists yet. It does not read the file. In demo mode nothing is written, so the file stays absent
 * and the same check repeats on the next call.
 */
public static String  _load_default(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLineNum = 494;BA.debugLine="Sub load_default";
 //BA.debugLineNum = 498;BA.debugLine="load_variables";
_load_variables(_ba);
 //BA.debugLineNum = 500;BA.debugLine="If File.Exists(File.DirInternal, settings_file) = 0";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settings_file)==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 501;BA.debugLine="save_settings";
_save_settings(_ba);
 };
 //BA.debugLineNum = 504;BA.debugLine="End Sub";
return "";
}
/**
 * Each line is split on ";" and element 1 becomes the value, so a value containing ";" is cut at
 * the first ";". Lines with other keys, and blank lines, match no case and are skipped.
 * save_settings always writes "; ; ;" after the value, so element 1 exists even when the value is
 * empty. A line holding only a known key with no ";" has no element 1 and throws here. The file
 * must exist, since ReadList throws otherwise.
 */
public static String  _load_settings(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _fdata = null;
String[] _arrlines = null;
 //BA.debugLineNum = 564;BA.debugLine="Sub load_settings";
 //BA.debugLineNum = 565;BA.debugLine="Dim fdata As List = File.ReadList(File.DirInternal";
_fdata = new anywheresoftware.b4a.objects.collections.List();
_fdata = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settings_file);
 // each line is "key;value; ; ;"
{
final int size = _fdata.getSize();
for (int _index = 0; _index < size; _index++) {
 //BA.debugLineNum = 577;BA.debugLine="arrlines = Regex.Split(\";\",line)";
_arrlines = anywheresoftware.b4a.keywords.Common.Regex.Split(";",BA.ObjectToString(_fdata.Get(_index)));
 //BA.debugLineNum = 591;BA.debugLine="Select arrlines(0)";
switch (BA.switchObjectToInt(_arrlines[(int) (0)],"nome_barca","pwd_barca")) {
case 0: {
 //BA.debugLineNum = 592;BA.debugLine="Case \"nome_barca\"";
 //BA.debugLineNum = 593;BA.debugLine="main.nome_barca = arrlines(1)";
mostCurrent._main._nome_barca /*String*/  = _arrlines[(int) (1)];
break; }
case 1: {
 //BA.debugLineNum = 595;BA.debugLine="Case \"pwd_barca\"";
 //BA.debugLineNum = 596;BA.debugLine="main.pwd_barca = arrlines(1)";
mostCurrent._main._pwd_barca /*String*/  = _arrlines[(int) (1)];
break; }
}
;
 }
};
 //BA.debugLineNum = 600;BA.debugLine="End Sub";
return "";
}
/**
 * Must run before any load or save call below, which all build their paths from these two names.
 */
public static String  _load_variables(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLineNum = 469;BA.debugLine="Sub load_variables";
 //BA.debugLineNum = 470;BA.debugLine="settings_file = \"wy_sett.cfg\"";
_settings_file = "wy_sett.cfg";
 //BA.debugLineNum = 472;BA.debugLine="config_file = \"wy_config.cfg\"";
_config_file = "wy_config.cfg";
 //BA.debugLineNum = 474;BA.debugLine="End Sub";
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 459;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 462;BA.debugLine="Dim settings_file As String = \"\"";
_settings_file = "";
 //BA.debugLineNum = 464;BA.debugLine="Dim config_file As String = \"\"";
_config_file = "";
 //BA.debugLineNum = 467;BA.debugLine="End Sub";
return "";
}
/**
 * Writes "config_barca=" + config + CRLF, the form that load_config strips. The file is replaced,
 * not appended to. Nothing is written in demo mode.
 */
public static String  _save_config(anywheresoftware.b4a.BA _ba,String _config) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
 //BA.debugLineNum = 627;BA.debugLine="Sub save_config(config As String)";
 //BA.debugLineNum = 629;BA.debugLine="Dim sb as StringBuilder";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
 //BA.debugLineNum = 630;BA.debugLine="sb.Initialize";
_sb.Initialize();
 //BA.debugLineNum = 632;BA.debugLine="If NOT(main.isdemo) THEN";
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._isdemo /*boolean*/ )) { 
 //BA.debugLineNum = 633;BA.debugLine="File.WriteString(File.DirInternal, config_file, s";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_config_file,BA.ObjectToString(_sb.Append("config_barca="+_config).Append(anywheresoftware.b4a.keywords.Common.CRLF)));
 };
 //BA.debugLineNum = 644;BA.debugLine="End Sub";
return "";
}
/**
 * Each WriteString replaces the whole file, but the builder keeps growing between the two calls.
 * The second write therefore holds both lines: with name "Alpha" and password "abc", the file ends
 * as "nome_barca;Alpha; ; ;" CRLF "pwd_barca;abc; ; ;" CRLF. Nothing is written in demo mode.
 */
public static String  _save_settings(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
 //BA.debugLineNum = 506;BA.debugLine="Sub save_settings";
 //BA.debugLineNum = 508;BA.debugLine="Dim sb as StringBuilder";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
 //BA.debugLineNum = 509;BA.debugLine="sb.Initialize";
_sb.Initialize();
 //BA.debugLineNum = 511;BA.debugLine="If NOT(main.isdemo) THEN";
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._isdemo /*boolean*/ )) { 
 //BA.debugLineNum = 512;BA.debugLine="File.WriteString(File.DirInternal, settings_file,";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settings_file,BA.ObjectToString(_sb.Append("nome_barca;"+mostCurrent._main._nome_barca /*String*/ +"; ; ;").Append(anywheresoftware.b4a.keywords.Common.CRLF)));
 //BA.debugLineNum = 513;BA.debugLine="File.WriteString(File.DirInternal, settings_file,";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settings_file,BA.ObjectToString(_sb.Append("pwd_barca;"+mostCurrent._main._pwd_barca /*String*/ +"; ; ;").Append(anywheresoftware.b4a.keywords.Common.CRLF)));
 };
 //BA.debugLineNum = 527;BA.debugLine="Return";
if (true) return "";
 //BA.debugLineNum = 530;BA.debugLine="End Sub";
return "";
}
}
