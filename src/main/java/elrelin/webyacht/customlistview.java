/*
 * Builds a scrolling list inside a panel. _designercreateview must run first: it places a
 * ScrollView that fills the base panel, with a content layout inside it. _add stacks each item
 * panel at the current _contentheight and grows the content by the item's height. _clear removes
 * every view and item and sets the height back to zero. _getitemfromview walks up from any nested
 * view to find which item holds it, using _items, whose order matches the order in which the
 * content's children were added.
 */
package elrelin.webyacht;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A vertical list that scrolls, created from the layout on a base panel: each item is a panel of
 * the given height, kept as added.
 */
public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "elrelin.webyacht.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _base = null;
public android.widget.ScrollView _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _content = null;
public java.util.ArrayList<anywheresoftware.b4a.objects.PanelWrapper> _items = null;
public int _contentheight = 0;
public String  _class_globals() throws Exception{
_base = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = null;
_content = new anywheresoftware.b4a.objects.PanelWrapper();
_items = new java.util.ArrayList<anywheresoftware.b4a.objects.PanelWrapper>();
_contentheight = 0;
return "";
}
/**
 * The callback and event name are not stored; only the globals are reset.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _vcallback,String _veventname) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Fills the base panel with a ScrollView whose content panel holds the items.
 */
public String  _designercreateview(Object _vbase,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_base = (anywheresoftware.b4a.objects.PanelWrapper) _vbase;
_sv = new android.widget.ScrollView(_base.getObject().getContext());
_base.AddView(_sv,(int) (0),(int) (0),_base.getWidth(),_base.getHeight());
_content.setObject(new anywheresoftware.b4a.BALayout(_base.getObject().getContext()));
// The content starts at height 0 and only grows through _setcontentheight, so until an item is
// added there is nothing to scroll.
_sv.addView(_content.getObject(),new android.widget.FrameLayout.LayoutParams(_base.getWidth(),(int) (0)));
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _asview() throws Exception{
return _base;
}
public String  _clear() throws Exception{
_content.getObject().removeAllViews();
_items.clear();
_setcontentheight((int) (0));
return "";
}
/**
 * Adds the panel below the last item, as wide as the list.
 */
public String  _add(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _itemheight,Object _value) throws Exception{
// Each item's top is the running total of earlier heights: with items of 50 and 80, the second
// sits at top 50 and the content becomes 130 tall.
int _top = _contentheight;
_content.AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,_base.getWidth(),_itemheight);
_items.add(_pnl);
_setcontentheight((int) (_top+_itemheight));
return "";
}
public String  _setcontentheight(int _height) throws Exception{
_contentheight = _height;
// Relies on the layout params attached by _designercreateview, so it must not be called before
// that method has run.
_content.getObject().getLayoutParams().height = _height;
_content.getObject().requestLayout();
return "";
}
public int  _getsize() throws Exception{
return _items.size();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel(int _index) throws Exception{
// An index outside 0 to _getsize()-1 throws IndexOutOfBoundsException.
return _items.get(_index);
}
/**
 * The index of the item whose panel holds the view, or -1.
 */
public int  _getitemfromview(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
android.view.View _child = (android.view.View)(_v.getObject());
// Stops at the view whose parent is the content panel, meaning the item's own panel. For a view
// outside the list it climbs to the root instead, no item matches, and the method returns -1.
while (_child.getParent() != null && _child.getParent() != _content.getObject()) {
_child = (android.view.View)(_child.getParent());
}
int _i = 0;
for (_i = 0; _i < _items.size(); _i++) {
// Compares identity, not equality, so only the exact item panel matches.
if (_items.get(_i).getObject() == _child) { 
return _i;};
}
return (int) (-1);
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
