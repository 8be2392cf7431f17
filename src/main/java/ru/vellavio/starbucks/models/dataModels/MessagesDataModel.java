/*
 * Builds the "parameter" body for a message list from a contact id and a session token, and adds
 * the build's app id and a sort type.
 */
package ru.vellavio.starbucks.models.dataModels;

import java.util.HashMap;
import java.util.Map;

import ru.vellavio.starbucks.BuildConfig;

public class MessagesDataModel {
    private final String contactId;
    private final String token;

    public MessagesDataModel(String contactId, String token) {
        this.contactId = contactId;
        this.token = token;
    }

    public Map<String, Object> asJson() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("SessionId", token);
        fields.put("Appid", BuildConfig.APP_ID);
        fields.put("ContactId", contactId);
        // The sort type is fixed at 1 for every request.
        fields.put("Sorttype", 1);
        return ParameterBody.wrap(fields);
    }
}
