/*
 * Builds the "parameter" body for a news request from a session token and the build's partner id.
 */
package ru.vellavio.starbucks.models.dataModels;

import java.util.HashMap;
import java.util.Map;

import ru.vellavio.starbucks.BuildConfig;

public class NewsDataModel {
    private final String token;

    public NewsDataModel(String token) {
        this.token = token;
    }

    public Map<String, Object> asJson() {
        Map<String, Object> fields = new HashMap<>();
        // The token is sent as the session id.
        fields.put("Sessionid", token);
        fields.put("PartnerId", BuildConfig.PARTNER_ID);
        return ParameterBody.wrap(fields);
    }
}
