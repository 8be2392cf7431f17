/*
 * Builds the "parameter" body that starts binding a device by login: the login, the push token
 * (sent as DeviceId) and the build's app id.
 */
package ru.vellavio.starbucks.models.dataModels;

import java.util.HashMap;
import java.util.Map;

import ru.vellavio.starbucks.BuildConfig;

public class RequestBindDeviceByLoginDataModel {
    private final String login;
    private final String pushToken;

    public RequestBindDeviceByLoginDataModel(String login, String pushToken) {
        this.login = login;
        this.pushToken = pushToken;
    }

    /**
     * Each call builds a new map and a new JSON string from the final fields.
     */
    public Map<String, Object> asJson() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("Login", login);
        fields.put("DeviceId", pushToken);
        fields.put("AppId", BuildConfig.APP_ID);
        return ParameterBody.wrap(fields);
    }
}
