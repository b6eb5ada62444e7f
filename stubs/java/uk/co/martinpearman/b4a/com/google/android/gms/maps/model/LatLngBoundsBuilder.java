/*
 * Keeps min and max latitude and longitude of included points; with none, Build gives infinite
 * corners.
 */
package uk.co.martinpearman.b4a.com.google.android.gms.maps.model;

import anywheresoftware.b4a.objects.MapFragmentWrapper;

/**
 * Stand-in for Martin Pearman's LatLngBoundsBuilder: grows a box over the included points.
 */
public class LatLngBoundsBuilder {
    private double south, west, north, east;

    public void Initialize() {
        south = Double.POSITIVE_INFINITY;
        west = Double.POSITIVE_INFINITY;
        north = Double.NEGATIVE_INFINITY;
        east = Double.NEGATIVE_INFINITY;
    }

    public void Include(MapFragmentWrapper.LatLng point) {
        south = Math.min(south, point.latitude);
        north = Math.max(north, point.latitude);
        west = Math.min(west, point.longitude);
        east = Math.max(east, point.longitude);
    }

    public LatLngBounds Build() {
        LatLngBounds b = new LatLngBounds();
        b.setObject(new MapFragmentWrapper.LatLngBounds(
                new MapFragmentWrapper.LatLng(south, west), new MapFragmentWrapper.LatLng(north, east)));
        return b;
    }
}
