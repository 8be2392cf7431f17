/*
 * Removes the sticky event stored for the given class on the default EventBus; when none is
 * stored, it does nothing.
 */
package ru.vellavio.starbucks.helpers;

import org.greenrobot.eventbus.EventBus;

public class EventsHelper {
    public static void unregisterStickyEvent(Class eventClass) {
        Object stickyEvent = EventBus.getDefault().getStickyEvent(eventClass);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }
}
