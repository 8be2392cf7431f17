package ru.vellavio.starbucks.events;

//сообщение о том, что данные пользователя обновлены
public class PersonalDataUpdatedEvent {

    /**
     * Fired when the user's personal data has been updated; carries no payload.
     */
    public PersonalDataUpdatedEvent() {

    }
}
