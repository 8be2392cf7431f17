/*
 * Checks runtime permissions and requests them when they are missing, returning whether the
 * permission is already held. A false result means a request was started, and the answer arrives
 * later in the activity's onRequestPermissionsResult with code 1 or 2.
 */
package ru.vellavio.starbucks.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Request codes: 1 location (MainActivity), 2 phone call (FeedbackActivity).
 */
public class DinamicPermissionsHelper {

    public static boolean checkPermissionLocation(Activity activity) {
        // Either fine or coarse location is enough to return true.
        if (granted(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) return true;
        // Both location permissions are requested together, so the user may grant either one.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        return false;
    }

    public static boolean checkPermissionPhone(Activity activity) {
        // A true result means the call can go ahead at once.
        if (granted(activity, Manifest.permission.CALL_PHONE)) return true;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 2);
        return false;
    }

    private static boolean granted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
