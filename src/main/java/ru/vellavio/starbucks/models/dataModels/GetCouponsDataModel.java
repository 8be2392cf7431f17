/*
 * Builds the "parameter" body for a coupon request from a contact id, a session id and the build's
 * partner id.
 */
package ru.vellavio.starbucks.models.dataModels;

import java.util.HashMap;
import java.util.Map;

import ru.vellavio.starbucks.BuildConfig;

public class GetCouponsDataModel {
    private final String sessionId;
    private final String contactId;

    public GetCouponsDataModel(String sessionId, String contactId) {
        this.sessionId = sessionId;
        this.contactId = contactId;
    }

    public Map<String, Object> asJson() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("Contactid", contactId);
        fields.put("Sessionid", sessionId);
        // The partner id takes the place of the app id that most other bodies send.
        fields.put("PartnerId", BuildConfig.PARTNER_ID);
        return ParameterBody.wrap(fields);
    }
}
