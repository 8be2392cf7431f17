// Stand-in for the Google Maps SDK, which cannot run without Google Play services: markers, listeners
// and camera kept in memory; a plain view shows the markers (Web Mercator projection, no tiles).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraMoveListener cameraMoveListener;
    private boolean myLocationEnabled;
    private LatLng target = new LatLng(0, 0);
    private float zoom = MIN_ZOOM;
    View view;

    GoogleMap() {
    }

    public final void clear() {
        markers.clear();
        redraw();
    }

    /**
     * Only position and icon are taken from the options; the library's marker also carries the
     * title, snippet, anchor and other settings made there.
     */
    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getIcon());
        markers.add(marker);
        redraw();
        return marker;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    /**
     * Only a flag is stored: no permission is checked and no location dot is drawn, whereas the
     * library throws SecurityException when location permission has not been granted.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void moveCamera(CameraUpdate update) {
        if (update.position != null) {
            target = update.position.target;
            zoom = clampZoom(update.position.zoom);
        } else if (update.target != null) {
            target = update.target;
        } else {
            fit(update);
        }
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
        redraw();
    }

    /** No animation frames: the camera lands at once, as moveCamera. */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void fit(CameraUpdate update) {
        double w = width() - 2 * update.padding, h = height() - 2 * update.padding;
        double x1 = worldX(update.bounds.southwest, 0), x2 = worldX(update.bounds.northeast, 0);
        double y1 = worldY(update.bounds.southwest, 0), y2 = worldY(update.bounds.northeast, 0);
        target = fromWorld((x1 + x2) / 2, (y1 + y2) / 2, 0);
        double spanX = Math.max(x2 - x1, 1e-9), spanY = Math.max(y1 - y2, 1e-9);
        double z = Math.log(Math.max(1, Math.min(w / spanX, h / spanY))) / Math.log(2);
        zoom = clampZoom((float) z);
    }

    private static float clampZoom(float z) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
    }

    private float density() {
        return view != null ? view.getResources().getDisplayMetrics().density : 1f;
    }

    private int width() {
        return view != null && view.getWidth() > 0 ? view.getWidth()
                : view != null ? view.getResources().getDisplayMetrics().widthPixels : 256;
    }

    private int height() {
        return view != null && view.getHeight() > 0 ? view.getHeight()
                : view != null ? view.getResources().getDisplayMetrics().heightPixels : 256;
    }

    /** World size in px is 256 dp at zoom 0, doubling with each zoom level. */
    private double scale(float z) {
        return 256 * density() * Math.pow(2, z);
    }

    private double worldX(LatLng p, float z) {
        return (p.longitude + 180) / 360 * scale(z);
    }

    private double worldY(LatLng p, float z) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale(z);
    }

    private LatLng fromWorld(double x, double y, float z) {
        double n = Math.PI * (1 - 2 * y / scale(z));
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / scale(z) * 360 - 180);
    }

    private float screenX(LatLng p) {
        return (float) (width() / 2.0 + worldX(p, zoom) - worldX(target, zoom));
    }

    private float screenY(LatLng p) {
        return (float) (height() / 2.0 + worldY(p, zoom) - worldY(target, zoom));
    }

    private void redraw() {
        if (view != null) view.postInvalidate();
    }

    /** A tap hits the top-most marker whose icon covers it, else it is a click on the map there. */
    void tap(float x, float y) {
        float radius = 24 * density();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (Math.abs(screenX(m.getPosition()) - x) <= radius
                    && y <= screenY(m.getPosition()) && screenY(m.getPosition()) - y <= 2 * radius) {
                if (markerClickListener != null && markerClickListener.onMarkerClick(m)) return;
                target = m.getPosition();
                if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
                redraw();
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromWorld(worldX(target, zoom) + x - width() / 2.0,
                    worldY(target, zoom) + y - height() / 2.0, zoom));
        }
    }

    View createView(Context context) {
        view = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(Color.rgb(0xE8, 0xE4, 0xDA));
                for (Marker m : new ArrayList<>(markers)) {
                    // A marker with no icon is skipped here, while the library draws its default
                    // pin for a null icon.
                    if (m.getIcon() == null) continue;
                    Drawable d = getContext().getDrawable(m.getIcon().resId);
                    if (d == null) continue;
                    int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : (int) (24 * density());
                    int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : (int) (24 * density());
                    int x = (int) screenX(m.getPosition()), y = (int) screenY(m.getPosition());
                    // The icon's bottom centre stands on the point, as a pin does.
                    d.setBounds(x - w / 2, y - h, x + w / 2, y);
                    d.draw(canvas);
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Only the lifting of a finger counts, as a tap; unlike the library's map, drags
                // and pinches neither pan nor zoom the camera.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    tap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            }

            @Override
            public boolean performClick() {
                return super.performClick();
            }
        };
        view.setClickable(true);
        return view;
    }
}
