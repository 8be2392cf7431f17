/*
 * Collects a login and password for a phone-or-email sign-in, plus a device id that is set
 * afterwards, and wraps them with the build's app id under "parameter" as a JSON string.
 */
package ru.vellavio.starbucks.models.dataModels;

import java.util.HashMap;
import java.util.Map;

import ru.vellavio.starbucks.BuildConfig;

public class PhoneEmailLoginDataModel {
    private final String login;
    private final String password;
    /**
     * Not final and not set by the constructor, so it stays null unless setDeviceId runs before
     * asJson.
     */
    private String deviceId;

    public PhoneEmailLoginDataModel(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Map<String, Object> asJson() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("PhoneOrEmail", login);
        fields.put("Password", password);
        fields.put("AppId", BuildConfig.APP_ID);
        fields.put("DeviceId", deviceId);
        return ParameterBody.wrap(fields);
    }
}
