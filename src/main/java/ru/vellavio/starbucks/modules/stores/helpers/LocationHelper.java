/*
 * Computes distances from the device to a point and moves a Google map camera, using the device's
 * last known location rather than a fresh fix. getCurrentLocation tries GPS, then network.
 * getDistanceForVM and the Activity overload of getDistance build on it, while the other overload
 * takes a location the caller already has. Distances come from Location.distanceBetween in metres
 * and are divided by 1000 into kilometres. getLocation wraps getLastBestLocation, which picks the
 * newer of the GPS and network fixes, and falls back to fixed coordinates. Both goToPoint
 * overloads animate to a point at zoom 12 and do nothing on null.
 */
package ru.vellavio.starbucks.modules.stores.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import ru.vellavio.starbucks.R;

public class LocationHelper {
    /**
     * Used only by getLocation, as the fallback point when no fix is available.
     */
    private static final double MOSCOW_CENTER_LATITUDE = 55.75370903771494;
    private static final double MOSCOW_CENTER_LONGITUDE = 37.61981338262558;
    /**
     * Shared by both goToPoint overloads, so every camera move lands at the same zoom.
     */
    private static final int NORMAL_ZOOM = 12;

    /**
     * Returns null without a fix; otherwise an unrounded kilometre figure, a space and the km_text
     * string, so 1234 m gives "1.234" followed by that string.
     */
    public static String getDistanceForVM(Double lat, Double lng, Activity activity) {
        Location loc = getCurrentLocation(activity);
        if (loc == null) {
            return null;
        }

        // distanceBetween writes the distance in metres into results[0]; a one-element array asks
        // for no bearings.
        float[] results = new float[1];
        // lat and lng are unboxed here, so a null coordinate throws NullPointerException.
        Location.distanceBetween(loc.getLatitude(), loc.getLongitude(), lat, lng, results);

        StringBuilder builder = new StringBuilder();
        String name = activity.getResources().getString(R.string.km_text);

        return builder.append(String.valueOf(results[0] / 1000)).append(" ").append(name).toString();
    }

    public static Float getDistance(Double lat, Double lng, Activity activity) {
        Location loc = getCurrentLocation(activity);
        if (loc == null) {
            return null;
        }

        float[] results = new float[1];
        Location.distanceBetween(loc.getLatitude(), loc.getLongitude(), lat, lng, results);

        // Float division, so 2500 m becomes 2.5 kilometres.
        return results[0] / 1000;
    }

    /**
     * Takes a ready location, so many points can be measured from one fix without a location
     * lookup for each; a null location gives null.
     */
    public static Float getDistance(Double lat, Double lng, Location loc) {
        if (loc == null) {
            return null;
        }

        float[] results = new float[1];
        Location.distanceBetween(loc.getLatitude(), loc.getLongitude(), lat, lng, results);

        return results[0] / 1000;
    }

    /**
     * Tries GPS first, then network, and returns null if neither has a fix, or if the location
     * permission is not granted (getLastKnownLocation then throws SecurityException).
     */
    public static Location getCurrentLocation(Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location;
        try {
            // Only the cached last fix is read and no update is requested, so the result can be
            // stale or null even when location is on.
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            return null;
        }

        if (location == null) {
            return null;
        }

        return location;
    }

    /**
     * Does nothing for a null location, so callers can pass getCurrentLocation's result directly.
     */
    public static void goToPoint(GoogleMap googleMap, Location location) {
        if (location == null) {
            return;
        }

        CameraPosition position = new CameraPosition.Builder()
                .target(new LatLng(location.getLatitude(), location.getLongitude()))
                .zoom(NORMAL_ZOOM)
                .build();

        // animateCamera moves the camera smoothly instead of jumping to the point.
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    public static void goToPoint(GoogleMap googleMap, LatLng latLng) {
        if (latLng == null) {
            return;
        }

        CameraPosition position = new CameraPosition.Builder()
                .target(latLng)
                .zoom(NORMAL_ZOOM)
                .build();

        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    /**
     * Never returns null: an exception from getLastBestLocation is ignored and treated the same as
     * having no fix.
     */
    public static Location getLocation(Context context) {
        Location lastBestLocation = null;
        try {
            lastBestLocation = getLastBestLocation(context);
        } catch (Exception ignored) { }

        // Fall back to the Moscow city centre when no location is known
        if (lastBestLocation == null) {
            lastBestLocation = new Location("");
            lastBestLocation.setLatitude(MOSCOW_CENTER_LATITUDE);
            lastBestLocation.setLongitude(MOSCOW_CENTER_LONGITUDE);
        }

        return lastBestLocation;
    }

    /**
     * Returns null only when neither fine nor coarse permission is granted; either one alone lets
     * the lookup go ahead.
     */
    public static Location getLastBestLocation(Context context) {

        Location locationGPS = null;
        Location locationNet = null;

        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            locationGPS = locationManager.getLastKnownLocation(
                    LocationManager.GPS_PROVIDER);
            locationNet = locationManager.getLastKnownLocation(
                    LocationManager.NETWORK_PROVIDER);
            // A missing fix counts as time 0, so it loses to any fix that is present.
            long GPSLocationTime = 0;
            if (null != locationGPS) {
                GPSLocationTime = locationGPS.getTime();
            }

            long NetLocationTime = 0;
            if (null != locationNet) {
                NetLocationTime = locationNet.getTime();
            }

            // Prefer whichever fix is more recent
            if (0 < GPSLocationTime - NetLocationTime) {
                return locationGPS;
            } else {
                return locationNet;
            }
        } catch (Exception e) {
        }
        // Also reached when a provider lookup throws, since the catch above falls through to here.
        return null;
    }
}
