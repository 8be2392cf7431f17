/*
 * Bundles a token, push token and SMS code for binding a device. asJson adds the build's app id
 * and wraps all four under one "parameter" entry that holds them as a JSON string. The fields are
 * final, so each instance describes one request.
 */
package ru.vellavio.starbucks.models.dataModels;

import java.util.HashMap;
import java.util.Map;

import ru.vellavio.starbucks.BuildConfig;

public class BindMobileDeviceByLoginDataModel {
    private final String token;
    private final String pushToken;
    private final String smsCode;

    /**
     * token is the value returned by Contact/RequestBindDeviceByLogin.
     */
    public BindMobileDeviceByLoginDataModel(String token, String pushToken, String smsCode) {
        this.token = token;
        this.pushToken = pushToken;
        this.smsCode = smsCode;
    }

    public Map<String, Object> asJson() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("Token", token);
        fields.put("DeviceId", pushToken);
        fields.put("Code", smsCode);
        fields.put("AppId", BuildConfig.APP_ID);
        return ParameterBody.wrap(fields);
    }
}
