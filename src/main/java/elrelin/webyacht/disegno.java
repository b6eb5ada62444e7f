/*
 * Renders instrument-style dials onto a B4A canvas. _analogico turns on antialiasing, fills the
 * background and calls _draw_analog twice. _draw_analog picks one of four dial layouts from a
 * field code string and draws rings, ticks and labels with CosD/SinD around a center. It hands the
 * moving parts to _drawago for the needle, _drawarc for colored sectors and _draweq for a
 * 30-segment bar meter beside the dial. Two layouts feed that meter from wy._lastaws or
 * wy._lastshk, and _draweq places its bars relative to wy._ch1.
 */
package elrelin.webyacht;

import android.graphics.Paint;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class disegno {
  /**
   * Single static instance; none of the drawing methods read or change it.
   */
  private static disegno mostCurrent = new disegno();
  /**
   * Module references start as null, and no method here reads them; wy is reached through its
   * static fields instead.
   */
  public Common __c = null;
  public main _main = null;
  public wy _wy = null;
  public starter _starter = null;
  public subs _subs = null;
  public subs_ncp _subs_ncp = null;
  public subshttp _subshttp = null;
  public httputils2service _httputils2service = null;

/**
 * A code module has no object to hand out, so any request for one throws a RuntimeException.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
 
// Draws two analog dials side by side, at 25% and 75% of the given width
public static String  _analogico(final anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _s,String _s1,String _s2,double _v1,double _v2,int _interpupillare,int _larghezza,int _colore,double _offset) throws Exception{
// Flag value 1 is Paint.ANTI_ALIAS_FLAG, so every draw after this call is smoothed, including the
// background fill and both dials.
_setantialias(ba,_s,(int) (1));
// _draw_analog reuses this same color to fill inner discs and blank part of the speed ring, so
// those areas blend into this background.
_s.DrawColor(_colore);
// Horizontal centers come from _interpupillare: with 800 the dials sit at x 200 and 600. Both use
// half of _larghezza as y, which also sets each dial's radius.
_draw_analog(ba,_s,_s1,_v1,(float) (_interpupillare/100.0*25.0),(float) (_larghezza/2.0),_colore,_offset);
_draw_analog(ba,_s,_s2,_v2,(float) (_interpupillare/100.0*75.0),(float) (_larghezza/2.0),_colore,_offset);
return "";
}
public static String  _draw_analog(final anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs,String _f,double _w,float _centrox,float _centroy,int _col,double _offset) throws Exception{float _raggio = 0f;
int _d = 0;
float _cx1 = 0f;
float _cy1 = 0f;
float _cx2 = 0f;
float _cy2 = 0f;
String _str = "";
float _xx = 0f;
float _yy = 0f;
String _xstr = "";
float _halfht = 0f;
float _xn = 0f;
float _yn = 0f;
float _xs = 0f;
float _ys = 0f;
float _xw = 0f;
float _xe = 0f;
int _ii = 0;
int _da = 0;
int _ds = 0;
_raggio = (float) (_centroy-15);
// Four groups of codes share layouts: indexes 0-2, 3-6, 7-9 and 10-13. Any other string falls to
// default and draws nothing.
switch (BA.switchObjectToInt(_f,"AWA","TWA","PWIND","COG","HDT","HDM","PHEAD","BSP","SOG","PSPEED","ACT","ACX","ACY","PACC")) {
case 0: 
case 1: 
case 2: {
// On screen CosD/SinD angles start at the right and run clockwise, so subtracting 90 puts 0 at the
// top. A value of 45 becomes -45, pointing to the upper right.
_w = _w-90;
// dark gray outer ring
_cs.DrawCircle(_centrox,_centroy,_raggio,-12303292,false,(float) (10));
// red (port) and green (starboard) sectors
_drawarc(ba,_cs,_centrox,_centroy,(float) (_raggio-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(float) (-60),(float) (-30),Colors.ARGB((int) (255),(int) (200),(int) (0),(int) (0)));
// _drawarc measures angles clockwise from the top, so -60 to -30 lies left of top and 30 to 60
// right of it.
_drawarc(ba,_cs,_centrox,_centroy,(float) (_raggio-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(float) (30),(float) (60),Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (0)));
// This filled disc is drawn after the sectors, so it trims them to a band between raggio-20 and
// raggio minus 5 dip. Drawing it first would let the sectors cover the face.
_cs.DrawCircle(_centrox,_centroy,(float) (_raggio-20),_col,true,(float) (6));
// light gray minor ticks
for (_d = 0 ; _d <= 360; _d += 10) {
_cx1 = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d)*(_raggio-15));
_cy1 = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d)*(_raggio-15));
_cx2 = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d)*(_raggio-5));
_cy2 = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d)*(_raggio-5));
_cs.DrawLine(_cx1,_cy1,_cx2,_cy2,-3355444,(float) (2));
}
// white major ticks
for (_d = 0 ; _d <= 360; _d += 30) {
_cx1 = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d)*(_raggio-20));
_cy1 = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d)*(_raggio-20));
_cx2 = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d)*(_raggio-5));
_cy2 = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d)*(_raggio-5));
_cs.DrawLine(_cx1,_cy1,_cx2,_cy2,-1,(float) (5));
}
// Upper-half labels sit at angles 210 to 330 and read 60, 30, 0, 30, 60 from left to right,
// matching where the needle lands for those values.
for (_d = 30 ; _d <= 150; _d += 30) {
_xstr = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(_d-90));
_xx = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d+180)*(_raggio-39));
_yy = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d+180)*(_raggio-39));
_cs.DrawText(ba,_xstr,_xx,_yy,TypefaceWrapper.DEFAULT,(float) (10),-1,Paint.Align.CENTER);
}
// A value of d+90 above 180 is shifted by -360 and shown unsigned, giving 90, 120, 150, 180, 150,
// 120, 90 from the right round to the left. Half the text height is added so these labels center
// on their radius.
for (_d = 0 ; _d <= 180; _d += 30) {
_str = BA.NumberToString(_d+90);
if (Double.parseDouble(_str)>180) { 
_str = BA.NumberToString(Double.parseDouble(_str)-360);}
_halfht = (float) (_cs.MeasureStringHeight(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_str))),TypefaceWrapper.DEFAULT,(float) (10))/2.0);
_xstr = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_str)));
_xx = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d)*(_raggio-39));
_yy = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d)*(_raggio-39)+_halfht);
_cs.DrawText(ba,_xstr,_xx,_yy,TypefaceWrapper.DEFAULT,(float) (10),-1,Paint.Align.CENTER);
}
_drawago(ba,_cs,_centrox,_centroy,_raggio,_w);
// The bar meter shows wy._lastaws, not the dial value.
_draweq(ba,_cs,_centrox,_raggio,_centroy,wy._lastaws);
break;
}
case 3: 
case 4: 
case 5: 
case 6: {
// Heading 0 points up and 90 to the right, as on the wind dial.
_w = _w-90;
_cs.DrawCircle(_centrox,_centroy,_raggio,-12303292,false,(float) (10));
for (_d = 0 ; _d <= 360; _d += 10) {
_cx1 = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d)*(_raggio-15));
_cy1 = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d)*(_raggio-15));
_cx2 = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d)*(_raggio-5));
_cy2 = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d)*(_raggio-5));
_cs.DrawLine(_cx1,_cy1,_cx2,_cy2,-3355444,(float) (2));
}
for (_d = 0 ; _d <= 360; _d += 30) {
_cx1 = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d)*(_raggio-20));
_cy1 = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d)*(_raggio-20));
_cx2 = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d)*(_raggio-5));
_cy2 = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d)*(_raggio-5));
_cs.DrawLine(_cx1,_cy1,_cx2,_cy2,-1,(float) (5));
}
// Only 0, 30 and 60 are drawn here, at the top through 330 degrees.
for (_d = 90 ; _d <= 150; _d += 30) {
_xstr = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(_d-90));
_xx = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d+180)*(_raggio-39));
_yy = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d+180)*(_raggio-39));
_cs.DrawText(ba,_xstr,_xx,_yy,TypefaceWrapper.DEFAULT,(float) (10),-1,Paint.Align.CENTER);
}
// Writes 90 at the right through 330 at 240 degrees, 30 left of top, so with the loop above each
// 30-degree bearing gets one label.
for (_d = 0 ; _d <= 240; _d += 30) {
_str = BA.NumberToString(_d+90);
_halfht = (float) (_cs.MeasureStringHeight(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_str))),TypefaceWrapper.DEFAULT,(float) (10))/2.0);
_xstr = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_str)));
_xx = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d)*(_raggio-39));
_yy = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d)*(_raggio-39)+_halfht);
_cs.DrawText(ba,_xstr,_xx,_yy,TypefaceWrapper.DEFAULT,(float) (10),-1,Paint.Align.CENTER);
}
// cardinal points
_xn = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(-90)*(_raggio-60));
// Each cardinal letter uses its own inset radius, and E and W a fixed +10 y shift, rather than a
// measured text size.
_yn = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(-90)*(_raggio-70));
_cs.DrawText(ba,"N",_xn,_yn,TypefaceWrapper.DEFAULT,(float) (20),-12303292,Paint.Align.CENTER);
_xe = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(0)*(_raggio-70));
_cs.DrawText(ba,"E",_xe,(float) (_centroy+10),TypefaceWrapper.DEFAULT,(float) (20),-12303292,Paint.Align.CENTER);
_xs = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(90)*(_raggio-70));
_ys = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(90)*(_raggio-50));
_cs.DrawText(ba,"S",_xs,_ys,TypefaceWrapper.DEFAULT,(float) (20),-12303292,Paint.Align.CENTER);
_xw = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(180)*(_raggio-75));
_cs.DrawText(ba,"W",_xw,(float) (_centroy+10),TypefaceWrapper.DEFAULT,(float) (20),-12303292,Paint.Align.CENTER);
_drawago(ba,_cs,_centrox,_centroy,_raggio,_w);
break;
}
case 7: 
case 8: 
// The scale covers 0 to 12 at 20 degrees per unit: 0 puts the needle at -210 (lower left), 6 at
// -90 (top) and 12 at 30 (lower right). Values are not clamped, so 13 lands at 50 degrees.
case 9: {
// speed scale: 20 degrees per unit, starting at -210 degrees
_w = 20*_w-210;
_cs.DrawCircle(_centrox,_centroy,_raggio,-12303292,false,(float) (10));
// In _drawarc terms this wedge runs clockwise from 122 to 238 degrees past the bottom, wrapping
// through 360. Filled in _col, it blanks the bottom of the ring where the scale has no ticks.
_drawarc(ba,_cs,_centrox,_centroy,(float) (_raggio+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(float) (122),(float) (-122),_col);
_cs.DrawCircle(_centrox,_centroy,(float) (_raggio-20),_col,true,(float) (6));
for (_d = -210 ; _d <= 30; _d += 10) {
_cx1 = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d)*(_raggio-15));
_cy1 = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d)*(_raggio-15));
_cx2 = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d)*(_raggio-5));
_cy2 = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d)*(_raggio-5));
_cs.DrawLine(_cx1,_cy1,_cx2,_cy2,-3355444,(float) (2));
}
for (_d = -210 ; _d <= 30; _d += 20) {
_cx1 = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d)*(_raggio-20));
_cy1 = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d)*(_raggio-20));
_cx2 = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d)*(_raggio-5));
_cy2 = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d)*(_raggio-5));
_cs.DrawLine(_cx1,_cy1,_cx2,_cy2,-1,(float) (5));
}
// One label per major tick, 0 to 12, thirteen in all.
_ii = (int) (0);
for (_d = -210 ; _d <= 30; _d += 20) {
_xstr = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(_ii));
_xx = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d)*(_raggio-39));
_yy = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d)*(_raggio-39));
_cs.DrawText(ba,_xstr,_xx,_yy,TypefaceWrapper.DEFAULT,(float) (10),-1,Paint.Align.CENTER);
_ii = (int) (_ii+1);
}
_drawago(ba,_cs,_centrox,_centroy,_raggio,_w);
break;
}
case 10: 
case 11: 
case 12: 
case 13: {
// The blue half disc runs clockwise from _w-270 to _w-90 in _drawarc angles, both truncated to
// int. With _w 0 it fills the lower half; _w 30 turns its edge clockwise, raising the left end.
_da = (int) (_w-90);
_ds = (int) (_w-270);
_cs.DrawCircle(_centrox,_centroy,(float) (_raggio-5),-3355444,false,(float) (2));
// Upper-semicircle labels at raggio-20 read 0 at the left, then 30, 60 and 90 at the top.
for (_d = 0 ; _d <= 90; _d += 30) {
_str = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(_d));
_xx = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d+180)*(_raggio-20));
_yy = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d+180)*(_raggio-20));
_cs.DrawText(ba,_str,_xx,_yy,TypefaceWrapper.DEFAULT,(float) (8),-1,Paint.Align.CENTER);
}
// labels on the right half mirror the left half: 60, 30, 0
_ii = (int) (60);
for (_d = 120 ; _d <= 180; _d += 30) {
_str = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(_d-_ii));
_xx = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_d+180)*(_raggio-20));
_yy = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_d+180)*(_raggio-20));
_cs.DrawText(ba,_str,_xx,_yy,TypefaceWrapper.DEFAULT,(float) (8),-1,Paint.Align.CENTER);
_ii = (int) (_ii+60);
}
_cs.DrawLine(_centrox-_raggio+20,_centroy,_centrox+_raggio-20,_centroy,-3355444,(float) (1));
// The dark disc is drawn before the blue sector of the same radius, so one half of it stays
// visible.
_cs.DrawCircle(_centrox,_centroy,(float) (_raggio-30),-12303292,true,(float) (1));
_drawarc(ba,_cs,_centrox,_centroy,(float) (_raggio-30),(float) (_ds),(float) (_da),-16776961);
// The bar meter shows wy._lastshk.
_draweq(ba,_cs,_centrox,_raggio,_centroy,wy._lastshk);
break;
}
default:
break;
}
return "";
}
// Draws the needle at the given angle (degrees) and the center hub
public static String  _drawago(final anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs,float _centrox,float _centroy,float _raggio,double _offset) throws Exception{float _xx = 0f;
float _yy = 0f;
// _offset is the needle angle: 0 points right and 90 points down on screen. The line reaches the
// full radius.
_xx = (float) (_centrox+anywheresoftware.b4a.keywords.Common.CosD(_offset)*_raggio);
_yy = (float) (_centroy+anywheresoftware.b4a.keywords.Common.SinD(_offset)*_raggio);
_cs.DrawLine(_centrox,_centroy,_xx,_yy,Colors.ARGB((int) (255),(int) (255),(int) (139),(int) (15)),(float) (4));
// The hub is drawn after the line so it covers the needle's base.
_cs.DrawCircle(_centrox,_centroy,(float) (_raggio/10.0),-12303292,true,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
return "";
}
// Fills a circular sector between two angles by clipping a filled circle with a polygon path
public static String  _drawarc(final anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs,float _centrox,float _centroy,float _raggio,float _angolo1,float _angolo2,int _colore) throws Exception{float _a1 = 0f;
float _a2 = 0f;
int _d = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _pt = null;
// The path below uses sin for x and cos for y, so 0 is down and 180 is up. Mapping 180 minus the
// angle makes inputs run clockwise from the top; -60..-30 becomes 210..240.
_a1 = (float) (180-_angolo2);
_a2 = (float) (180-_angolo1);
// If the start is not below the end the range wraps through 360. Equal angles therefore give a
// full circle.
if (_a1>=_a2) { 
_a2 = (float) (_a2+360);}
_pt = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
// The path fans out from the center at twice the radius every 10 degrees, ends exactly on _a2 and
// returns to the center. Because the polygon lies outside the circle, the clip cuts only along the
// two radii.
_pt.Initialize(_centrox,_centroy);
final int limit3 = (int) (_a2);
for (_d = (int) (_a1) ; _d <= limit3; _d += 10) {
_pt.LineTo((float) (_centrox+2*_raggio*anywheresoftware.b4a.keywords.Common.SinD(_d)),(float) (_centroy+2*_raggio*anywheresoftware.b4a.keywords.Common.CosD(_d)));
}
_pt.LineTo((float) (_centrox+2*_raggio*anywheresoftware.b4a.keywords.Common.SinD(_a2)),(float) (_centroy+2*_raggio*anywheresoftware.b4a.keywords.Common.CosD(_a2)));
_pt.LineTo(_centrox,_centroy);
// Clip, fill, then RemoveClip: leaving the clip in place would confine every later draw to this
// wedge.
_cs.ClipPath(_pt.getObject());
_cs.DrawCircle(_centrox,_centroy,_raggio,_colore,true,(float) (0));
_cs.RemoveClip();
return "";
}
// Draws a vertical bar meter of 30 segments (green, yellow, red); segments below the value are opaque
public static String  _draweq(final anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs,float _xcentro,float _raggio,float _commonest,double _valore) throws Exception{String _dy = "";
int _divide = 0;
String _add = "";
int _alpha = 0;
int _i = 0;
int _n = 0;
float _x = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect2 = null;
// The height budget is twice _commonest minus 10. When _commonest is the dial's center y, that is
// the full height less 10.
_dy = BA.NumberToString(_commonest*2-10);
// Segment pitch in pixels, truncated. A dy of 310 gives divide 10 and add 5, which centers the
// leftover 10 pixels.
_divide = (int) (Double.parseDouble(_dy)/30.0);
_add = BA.NumberToString((Double.parseDouble(_dy)-_divide*30)/2.0);
final int limit9 = _divide*30-1;
_n = 0;
// i steps by divide, so the loop runs 30 times for a positive pitch. With dy between -30 and 30,
// divide is 0 and nothing is drawn.
for (_i = 0 ; (_divide > 0 && _i <= limit9) || (_divide < 0 && _i >= limit9); _i = _i + _divide) {
_rect2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_x = _xcentro+_raggio+20+25;
// Segments stack upward from wy._ch1, 11 to 25 pixels right of the dial's edge. With divide 10 and
// add 5 the first spans ch1-15 to ch1-6, leaving a 1-pixel gap.
_rect2.Initialize((int) (_x-34),(int) (wy._ch1-(_divide+_i)-Double.parseDouble(_add)),(int) (_x-20),(int) (wy._ch1-(_i+1)-Double.parseDouble(_add)));
// n is the segment index from the bottom: a value of 3 lights segments 0-2, 3.6 lights 0-3, and -1
// or less lights none.
if (_n<_valore-0.5 && _valore>-1) { 
_alpha = 255;}
else {
_alpha = 90;}
// The bottom ten segments are green, the next ten yellow and the top ten red.
if (_i<_divide*10) { 
_cs.DrawRect(_rect2.getObject(),Colors.ARGB(_alpha,(int) (0),(int) (255),(int) (0)),true,(float) (1));
 }else if (_i<_divide*20) { 
_cs.DrawRect(_rect2.getObject(),Colors.ARGB(_alpha,(int) (255),(int) (240),(int) (0)),true,(float) (1));
 }else {
_cs.DrawRect(_rect2.getObject(),Colors.ARGB(_alpha,(int) (255),(int) (0),(int) (0)),true,(float) (1));
 }
_n++;
}
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
// Sets a PaintFlagsDrawFilter on the underlying android Canvas
public static String  _setantialias(final anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs,int _a) throws Exception{anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _c = null;
Object _pfd = null;
// Reflection reads the wrapper's canvas field so setDrawFilter can be called on the android Canvas
// itself.
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_cs);
_c = _r.GetField("canvas");
// PaintFlagsDrawFilter(clearBits 0, setBits _a) forces the given Paint flags on for later draws on
// that Canvas.
_pfd = _r.CreateObject2("android.graphics.PaintFlagsDrawFilter",new Object[]{(Object)(0),(Object)(_a)},new String[]{"java.lang.int","java.lang.int"});
// The target must be switched to the Canvas first, because RunMethod4 calls the method on the
// current target.
_r.Target = _c;
_r.RunMethod4("setDrawFilter",new Object[]{_pfd},new String[]{"android.graphics.DrawFilter"});
return "";
}
}
