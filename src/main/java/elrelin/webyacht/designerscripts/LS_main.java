/*
 * Positions and sizes the main layout's views from the current sizes of pan_monitor, clv_sen and
 * pan_map, with fixed offsets multiplied by scale. The steps run in order, and later steps read
 * sizes set earlier: wv_chart's box feeds pan_chart, pan_chart's width feeds its buttons and
 * title, and pan_message's size feeds butt_close. The scale rate is set here, but scaleAll is not
 * called, unlike the other layouts.
 */
package elrelin.webyacht.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_main {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
// Splits pan_monitor's height in half, and the top strip loses 7 scaled units; for example, height
// 600 at scale 2 gives 300 - 14 = 286, and the int cast truncates.
views.get("pan_str1").vw.setHeight((int)((views.get("pan_monitor").vw.getHeight()/(double)2-(7d*scale))));
views.get("pan_str2").vw.setHeight((int)((views.get("pan_monitor").vw.getHeight()/(double)2)));
// A negative top places the first strip one scaled unit above the panel edge.
views.get("pan_str1").vw.setTop((int)((0-(1d*scale))));
views.get("pan_str2").vw.setTop((int)(0));
views.get("pan_str1").vw.setLeft((int)(0));
// Width is what remains left of clv_sen, and pan_str2 takes the right half of it; for example,
// 1000 - 200 = 800 gives left 400 and width 400.
views.get("pan_str1").vw.setWidth((int)((views.get("pan_monitor").vw.getWidth()-views.get("clv_sen").vw.getWidth())));
views.get("pan_str2").vw.setLeft((int)((views.get("pan_monitor").vw.getWidth()-views.get("clv_sen").vw.getWidth())/(double)2));
views.get("pan_str2").vw.setWidth((int)((views.get("pan_monitor").vw.getWidth()-views.get("clv_sen").vw.getWidth())/(double)2));
// wv_chart fills the lower half, starting 8 scaled units below the midpoint.
views.get("wv_chart").vw.setHeight((int)((views.get("pan_monitor").vw.getHeight()/(double)2)));
views.get("wv_chart").vw.setWidth((int)((views.get("pan_monitor").vw.getWidth()-views.get("clv_sen").vw.getWidth())));
views.get("wv_chart").vw.setLeft((int)(0));
views.get("wv_chart").vw.setTop((int)((views.get("pan_monitor").vw.getHeight()/(double)2)+(8d*scale)));
// Must come after wv_chart's setters, because pan_chart copies its width and left and sits 19
// scaled units above its top.
views.get("pan_chart").vw.setWidth((int)((views.get("wv_chart").vw.getWidth())));
views.get("pan_chart").vw.setLeft((int)((views.get("wv_chart").vw.getLeft())));
views.get("pan_chart").vw.setTop((int)((views.get("wv_chart").vw.getTop()-(19d*scale))));
// Right-side controls sit at fixed scaled distances from pan_chart's right edge, so they depend on
// the width set above.
views.get("lab_last").vw.setLeft((int)((views.get("pan_chart").vw.getWidth()-(262d*scale))));
views.get("lab_charttitle").vw.setLeft((int)((22d*scale)));
views.get("butt_chartdate").vw.setLeft((int)((3d*scale)));
views.get("lab_chartdate").vw.setLeft((int)((1d*scale)));
views.get("butt_chart12").vw.setLeft((int)((views.get("pan_chart").vw.getWidth()-(202d*scale))));
views.get("butt_chart48").vw.setLeft((int)((views.get("pan_chart").vw.getWidth()-(128d*scale))));
views.get("butt_chart168").vw.setLeft((int)((views.get("pan_chart").vw.getWidth()-(66d*scale))));
views.get("lab_charttitle").vw.setWidth((int)((views.get("pan_chart").vw.getWidth()-(216d*scale))));
// Centres the progress bar in pan_map, and labpbar is centred horizontally and lifted above it by
// half the bar's height plus 8 scaled units.
views.get("pbarmap").vw.setLeft((int)((views.get("pan_map").vw.getWidth()-views.get("pbarmap").vw.getWidth())/(double)2));
views.get("pbarmap").vw.setTop((int)((views.get("pan_map").vw.getHeight()-views.get("pbarmap").vw.getHeight())/(double)2));
views.get("labpbar").vw.setLeft((int)((views.get("pan_map").vw.getWidth()-views.get("labpbar").vw.getWidth())/(double)2));
views.get("labpbar").vw.setTop((int)((views.get("pan_map").vw.getHeight()-views.get("labpbar").vw.getHeight()-views.get("pbarmap").vw.getHeight())/(double)2-(8d*scale)));
// Fixed scaled size is set before centring, because the centring steps read this width and height.
views.get("pan_message").vw.setWidth((int)((500d*scale)));
views.get("pan_message").vw.setHeight((int)((300d*scale)));
views.get("lab_messtit").vw.setWidth((int)((500d*scale)));
views.get("lab_message").vw.setWidth((int)((480d*scale)));
views.get("pan_message").vw.setLeft((int)((views.get("pan_map").vw.getWidth()-views.get("pan_message").vw.getWidth())/(double)2));
views.get("pan_message").vw.setTop((int)((views.get("pan_map").vw.getHeight()-views.get("pan_message").vw.getHeight())/(double)2));
// The button is sized first, then centred horizontally and placed 10 scaled units above
// pan_message's bottom.
views.get("butt_close").vw.setWidth((int)((90d*scale)));
views.get("butt_close").vw.setHeight((int)((50d*scale)));
views.get("butt_close").vw.setLeft((int)((views.get("pan_message").vw.getWidth()-views.get("butt_close").vw.getWidth())/(double)2));
views.get("butt_close").vw.setTop((int)((views.get("pan_message").vw.getHeight()-views.get("butt_close").vw.getHeight()-(10d*scale))));
}
}
