/*
 * Builds the "parameter" body for a levels request from a session id and the build's bonus group
 * id; no contact id or app id is sent.
 */
package ru.vellavio.starbucks.models.dataModels;

import java.util.HashMap;
import java.util.Map;

import ru.vellavio.starbucks.BuildConfig;

public class GetLevelsInfoDataModel {
    private final String sessionId;

    public GetLevelsInfoDataModel(String sessionId) {
        this.sessionId = sessionId;
    }

    public Map<String, Object> asJson() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("Sessionid", sessionId);
        fields.put("Bonusgroupid", BuildConfig.BONUS_GROUP_ID);
        return ParameterBody.wrap(fields);
    }
}
