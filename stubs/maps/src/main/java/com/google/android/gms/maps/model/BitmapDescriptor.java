// Stand-in for the Google Maps SDK, which cannot run without Google Play services: a marker image, by resource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
