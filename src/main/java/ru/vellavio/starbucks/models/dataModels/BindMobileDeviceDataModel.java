/*
 * Turns a session id, contact id and push token, plus a fixed mobile type and the build's app id,
 * into a request body whose single "parameter" entry holds those fields as a JSON string.
 */
package ru.vellavio.starbucks.models.dataModels;

import java.util.HashMap;
import java.util.Map;

import ru.vellavio.starbucks.BuildConfig;

public class BindMobileDeviceDataModel {
    private final String sessionId;
    private final String contactId;
    private final String pushToken;

    public BindMobileDeviceDataModel(String sessionId, String contactId, String pushToken) {
        this.sessionId = sessionId;
        this.contactId = contactId;
        this.pushToken = pushToken;
    }

    public Map<String, Object> asJson() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("SessionId", sessionId);
        fields.put("Id", contactId);
        fields.put("DeviceId", pushToken);
        // Always the integer 3, written by Gson as a JSON number.
        fields.put("MobileType", 3);
        fields.put("AppId", BuildConfig.APP_ID);
        return ParameterBody.wrap(fields);
    }
}
