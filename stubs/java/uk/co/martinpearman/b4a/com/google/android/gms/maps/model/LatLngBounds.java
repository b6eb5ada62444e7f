package uk.co.martinpearman.b4a.com.google.android.gms.maps.model;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;

/**
 * Stand-in for Martin Pearman's LatLngBounds wrapper, over the stand-in map's bounds value.
 */
public class LatLngBounds extends AbsObjectWrapper<MapFragmentWrapper.LatLngBounds> {
}
