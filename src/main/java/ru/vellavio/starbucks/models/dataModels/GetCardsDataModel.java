/*
 * Wraps a contact id, a session id and the build's app id as a JSON string under "parameter" for a
 * card-list request.
 */
package ru.vellavio.starbucks.models.dataModels;

import java.util.HashMap;
import java.util.Map;

import ru.vellavio.starbucks.BuildConfig;

public class GetCardsDataModel {
    private final String sessionId;
    private final String contactId;

    public GetCardsDataModel(String sessionId, String contactId) {
        this.sessionId = sessionId;
        this.contactId = contactId;
    }

    public Map<String, Object> asJson() {
        Map<String, Object> fields = new HashMap<>();
        // These keys spell "id" in lower case (Contactid, Sessionid, Appid).
        fields.put("Contactid", contactId);
        fields.put("Sessionid", sessionId);
        fields.put("Appid", BuildConfig.APP_ID);
        return ParameterBody.wrap(fields);
    }
}
