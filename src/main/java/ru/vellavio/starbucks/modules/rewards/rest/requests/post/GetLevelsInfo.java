/*
 * Posts a levels request for the current session and a fixed bonus group, parses the reply into
 * Level objects and reports them to a LevelsListener. Before reporting, deliverResponse finds the
 * level whose id matches the one stored in UserData and writes its id, name and LevelUrl back
 * there. Errors take the same path as in the coupon request: parse failures become onError(null),
 * and network failures pass on the Volley error.
 */
package ru.vellavio.starbucks.modules.rewards.rest.requests.post;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.modules.rewards.interfaces.LevelsListener;
import ru.vellavio.starbucks.modules.rewards.models.Level;
import ru.vellavio.starbucks.network.CacheFileManager;
import ru.vellavio.starbucks.singletons.UserData;

public class GetLevelsInfo extends JsonObjectRequest {
    private static final String TAG = GetLevelsInfo.class.getName();
    private Activity context;
    private LevelsListener levelsListener;
    private CacheFileManager cfm;

    /**
     * The listeners given to Volley are null, so only the overrides below deliver results.
     */
    public GetLevelsInfo(String sessionId, Activity context, LevelsListener levelsListener){
        super(Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/BonusGroup/GetLevelsInfo", asJson(sessionId), null, null);
        this.context = context;
        this.levelsListener = levelsListener;
        cfm = new CacheFileManager(context);
    }

    /**
     * The bonus group id is fixed; both values go into a JSON string under the parameter key.
     */
    private static JSONObject asJson(String sessionId) {
        JSONObject body = new JSONObject();
        try {
            JSONObject parameter = new JSONObject();
            parameter.put("Sessionid", sessionId);
            parameter.put("Bonusgroupid", "7E4AB4CC-AA39-E711-80BA-001DD8B750A3");
            body.put("parameter", parameter.toString());
        } catch (JSONException e) {}

        return body;
    }

    /**
     * UserData is updated only when a parsed level matches the stored level id. Otherwise it is
     * left as it was, and the full list is still reported.
     */
    @Override
    protected void deliverResponse(JSONObject response) {
        ArrayList<Level> levels = new ArrayList<>();
        try {
            levels = parseResponse(response);
            UserData.getInstance(context).getRating(context);
            Level actualLevel = null;
            // The linear search stops at the first match: with stored id L2 and levels L1, L2, L3,
            // the second level is chosen.
            for (int i = 0; i < levels.size(); i++) {
                Level level = levels.get(i);
                String actualLevelId = UserData.getInstance(context).getLevelId(context);
                if (actualLevelId != null && actualLevelId.equals(level.getLevelId())) {
                    actualLevel = level;
                    break;
                }
            }
            if (actualLevel != null) {
                UserData.getInstance(context).setLevelId(context, actualLevel.getLevelId());
                UserData.getInstance(context).setLevelName(context, actualLevel.getLevelName());
                // setLevelColor receives the level's LevelUrl value.
                UserData.getInstance(context).setLevelColor(context, actualLevel.getLevelUrl());
            }
        } catch (Exception e) {
            levelsListener.onError(null);
            e.printStackTrace();
            return;
        }
        try {
            levelsListener.onSuccess(levels);
        } catch (Exception e) {}
    }

    @Override
    public void deliverError(VolleyError error) {
        String response = null;

        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            response = new String(networkResponse.data);
        }

        try {
            levelsListener.onError(error);
        } catch (Exception e) {}
    }

    /**
     * optString and optInt default to an empty string and 0, so missing fields never throw. Only a
     * missing value array or an entry that is not an object does.
     */
    private ArrayList<Level> parseResponse(JSONObject response) throws Exception {
        JSONArray array = response.getJSONArray("value");
        ArrayList<Level> levels = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Level level = new Level();
            JSONObject levelObject = array.getJSONObject(i);
            level.setLevelId(levelObject.optString("LevelId"));
            level.setLevelName(levelObject.optString("LevelName"));
            level.setLevelUrl(levelObject.optString("LevelUrl"));
            level.setLevelLimit(levelObject.optInt("LevelLimit"));
            levels.add(level);
        }
        return levels;
    }
}
