/*
 * Event with no fields; receivers act on its type alone.
 */
package ru.vellavio.starbucks.events;

public class PayEvent {
    public PayEvent() {

    }
}
