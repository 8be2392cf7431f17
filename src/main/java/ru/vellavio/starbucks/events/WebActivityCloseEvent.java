/*
 * Immutable event with one success flag, fixed at construction and read through isSuccessful.
 */
package ru.vellavio.starbucks.events;

public class WebActivityCloseEvent {
    private final boolean isSuccessful;

    public WebActivityCloseEvent(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }
}
