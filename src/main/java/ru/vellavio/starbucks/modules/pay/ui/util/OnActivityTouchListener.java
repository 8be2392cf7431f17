package ru.vellavio.starbucks.modules.pay.ui.util;

import android.view.MotionEvent;

/**
 * This interface is used to get x,y coords of last touch event.
 */
public interface OnActivityTouchListener {
    /**
     * Receives the whole event, so the implementer reads the coordinates from it.
     */
    void getTouchCoordinates(MotionEvent event);
}
