/*
 * Carries no data; the event's type alone is the message.
 */
package ru.vellavio.starbucks.events;

public class NewRewardsStatusChangeEvent {
    public NewRewardsStatusChangeEvent() {

    }
}
