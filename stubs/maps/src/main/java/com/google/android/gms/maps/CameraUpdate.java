// Stand-in for the Google Maps SDK, which cannot run without Google Play services: a camera change, applied by GoogleMap.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final CameraPosition position;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, CameraPosition position, LatLngBounds bounds, int padding) {
        this.target = target;
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }
}
