package uk.co.martinpearman.b4a.com.google.android.gms.maps.googlemap;

/**
 * Stand-in for Martin Pearman's InfoWindowAdapter: the code only constructs it, and the stand-in
 * map shows no info windows.
 */
public class InfoWindowAdapter {
}
