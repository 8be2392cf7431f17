// Stand-in for the Google Maps SDK, which cannot run without Google Play services: the map-ready callback.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
