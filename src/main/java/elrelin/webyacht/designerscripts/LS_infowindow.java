/*
 * Runs the general designer script for this layout: sets a 0.3 scale rate, then scales the views
 * with it.
 */
package elrelin.webyacht.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_infowindow {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
}
}
