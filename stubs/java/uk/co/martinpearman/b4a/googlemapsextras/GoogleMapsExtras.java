package uk.co.martinpearman.b4a.googlemapsextras;

import anywheresoftware.b4a.objects.MapFragmentWrapper;

/**
 * Stand-in for Martin Pearman's GoogleMapsExtras, over the stand-in map (no map is drawn): only
 * AnimateToBounds, which moves the camera to the bounds' centre and keeps the bounds on the map.
 */
public class GoogleMapsExtras {
    /** padding only matters for drawing, which the stand-in does not do. */
    public void AnimateToBounds(MapFragmentWrapper.GoogleMap map, MapFragmentWrapper.LatLngBounds bounds, int padding) {
        map.bounds = bounds;
        MapFragmentWrapper.LatLng centre = new MapFragmentWrapper.LatLng(
                (bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        MapFragmentWrapper.GoogleMapWrapper w = new MapFragmentWrapper.GoogleMapWrapper();
        w.setObject(map);
        w.MoveCamera(new MapFragmentWrapper.CameraPosition(centre, map.camera.zoom));
    }
}
