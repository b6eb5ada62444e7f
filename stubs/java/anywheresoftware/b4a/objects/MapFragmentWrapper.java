package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's Google map view (MapFragmentWrapper). Google's map is not available here, so
 * no map is drawn: the view only keeps the markers, polylines, camera, the bounds that it was last
 * animated to and the my-location flag, so that a run can read them (GetMap().getObject()).
 * It raises E_ready once it is bound, and E_camerachange(CameraPositionWrapper) on each camera move.
 */
public class MapFragmentWrapper extends ViewWrapper<MapFragmentWrapper.MapView> {

    /** The view that a layout places (class "anywheresoftware.b4a.objects.MapFragmentWrapper$MapView"). */
    public static class MapView extends View {
        public final GoogleMap map = new GoogleMap();

        public MapView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        getObject().map.fragment = this;
        ba.raiseEventFromUI(this, eventName + "_ready");
    }

    public GoogleMapWrapper GetMap() {
        GoogleMapWrapper w = new GoogleMapWrapper();
        w.setObject(getObject().map);
        return w;
    }

    /** The kept state of the map. */
    public static class GoogleMap {
        public final java.util.List<Marker> markers = new ArrayList<Marker>();
        public final java.util.List<Polyline> polylines = new ArrayList<Polyline>();
        public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0);
        public LatLngBounds bounds;
        public boolean myLocationEnabled;
        MapFragmentWrapper fragment;
    }

    public static class LatLng {
        public final double latitude;
        public final double longitude;

        /**
         * This stub keeps latitude and longitude exactly as given, unlike Google's LatLng, which
         * clamps latitude to the range -90 to 90 and wraps longitude into -180 to 180.
         */
        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static class LatLngBounds {
        public final LatLng southwest;
        public final LatLng northeast;

        /**
         * This stub accepts any two corners, unlike Google's LatLngBounds, which throws
         * IllegalArgumentException when the northeast latitude is below the southwest latitude.
         */
        public LatLngBounds(LatLng southwest, LatLng northeast) {
            this.southwest = southwest;
            this.northeast = northeast;
        }
    }

    public static class CameraPosition {
        public final LatLng target;
        public final float zoom;

        /**
         * This stub accepts a null target, unlike Google's CameraPosition, which throws
         * NullPointerException for one.
         */
        public CameraPosition(LatLng target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    public static class Marker {
        public final LatLng position;
        public final String title;
        public final Bitmap icon;
        public String snippet = "";

        public Marker(LatLng position, String title, Bitmap icon) {
            this.position = position;
            this.title = title;
            this.icon = icon;
        }
    }

    public static class Polyline {
        public int color;
        public java.util.List<LatLng> points = new ArrayList<LatLng>();
    }

    public static class GoogleMapWrapper extends AbsObjectWrapper<GoogleMap> {
        /** Removes the markers and polylines. */
        public void Clear() {
            getObject().markers.clear();
            getObject().polylines.clear();
        }

        public MarkerWrapper AddMarker3(double lat, double lon, String title, Bitmap icon) {
            Marker m = new Marker(new LatLng(lat, lon), title, icon);
            getObject().markers.add(m);
            MarkerWrapper w = new MarkerWrapper();
            w.setObject(m);
            return w;
        }

        public PolylineWrapper AddPolyline() {
            Polyline p = new Polyline();
            getObject().polylines.add(p);
            PolylineWrapper w = new PolylineWrapper();
            w.setObject(p);
            return w;
        }

        /** Moves the camera and raises E_camerachange on the main looper. */
        public void MoveCamera(CameraPosition camera) {
            GoogleMap map = getObject();
            map.camera = camera;
            MapFragmentWrapper f = map.fragment;
            if (f != null && f.ba != null) {
                CameraPositionWrapper w = new CameraPositionWrapper();
                w.setObject(camera);
                f.ba.raiseEventFromUI(f, f.eventName + "_camerachange", w);
            }
        }

        public void setMyLocationEnabled(boolean enabled) {
            getObject().myLocationEnabled = enabled;
        }
    }

    public static class MarkerWrapper extends AbsObjectWrapper<Marker> {
        public String getTitle() {
            return getObject().title;
        }

        public void setSnippet(String snippet) {
            getObject().snippet = snippet;
        }

        public LatLngWrapper getPosition() {
            LatLngWrapper w = new LatLngWrapper();
            w.setObject(getObject().position);
            return w;
        }
    }

    public static class PolylineWrapper extends AbsObjectWrapper<Polyline> {
        public void setColor(int color) {
            getObject().color = color;
        }

        /** points: a B4A List of LatLng objects. */
        public void setPoints(anywheresoftware.b4a.objects.collections.List points) {
            java.util.List<LatLng> l = new ArrayList<LatLng>();
            for (int i = 0; i < points.getSize(); i++)
                l.add((LatLng) points.Get(i));
            getObject().points = l;
        }
    }

    public static class LatLngWrapper extends AbsObjectWrapper<LatLng> {
        public void Initialize(double latitude, double longitude) {
            setObject(new LatLng(latitude, longitude));
        }

        public double getLatitude() {
            return getObject().latitude;
        }

        public double getLongitude() {
            return getObject().longitude;
        }
    }

    public static class CameraPositionWrapper extends AbsObjectWrapper<CameraPosition> {
        public void Initialize(double lat, double lon, float zoom) {
            setObject(new CameraPosition(new LatLng(lat, lon), zoom));
        }

        public float getZoom() {
            return getObject().zoom;
        }
    }
}
