/*
 * Fetches a customer's contact record by id and session, copies its fields into the UserData
 * singleton, and only then reports success to a RequestListener. The constructor builds the body
 * through asJson. deliverResponse reads each field with an opt call and a default, so a missing
 * key does not throw, and writes it through UserData. If storing fails, the listener gets
 * onError(null) and onSuccess is skipped. Network failures go through deliverError to onError with
 * the Volley error.
 */
package ru.vellavio.starbucks.modules.settings.rest.requests.post;

import android.app.Activity;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.settings.ui.viewmodels.SettingsViewModel;
import ru.vellavio.starbucks.singletons.UserData;

public class GetContactRequest extends JsonObjectRequest {

    private SettingsViewModel settingsViewModel;
    /**
     * These codes serve as the default in deliverResponse: a missing GenderCode is stored as 1,
     * MALE_GENDER_CODE.
     */
    public static final Integer MALE_GENDER_CODE = 1;
    public static final Integer FEMALE_GENDER_CODE = 0;

    private static final String TAG = GetContactRequest.class.getName();
    /**
     * Passed to each UserData call in deliverResponse.
     */
    private Activity context;

    private RequestListener listener;

    public GetContactRequest(String id, String sessionId, SettingsViewModel _settingsViewModel, Activity _context, RequestListener _listener) {

        super(Request.Method.POST,
                "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Contact/Get",
                asJson(
                        sessionId,
                        id
                ),
                null,
                null
        );

        settingsViewModel = _settingsViewModel;
        listener = _listener;
        context = _context;
    }

    /**
     * Builds {"parameter": "<inner JSON as text>"} with the keys spelled "Sessionid", "Id" and
     * "Appid", as written here. Their case differs from the "SessionId" and "AppId" keys the other
     * requests send.
     */
    private static JSONObject asJson(String sessionId, String id)
    {
        JSONObject resultJson = new JSONObject();

        try {
            JSONObject parameterData = new JSONObject();
            parameterData.put("Sessionid", sessionId);
            parameterData.put("Id", id);
            parameterData.put("Appid", "YOUR_APP_ID");

            resultJson.put("parameter", parameterData.toString());

        } catch (JSONException e) {

        }
        return resultJson;
    }

    protected void deliverResponse(JSONObject response) {
        Log.d("json", response.toString());
        try {
            // optString with a null fallback gives null for a missing key, but Android's org.json
            // returns the text "null" for a JSON null value; ContactUpdateRequest screens that
            // text out for BirthDate.
            String login = response.optString("Login", null);
            UserData.getInstance(context).setLogin(context, login);

            String email = response.optString("EmailAddress", null);
            UserData.getInstance(context).setEmail(context, email);

            String phone = response.optString("MobilePhone", null);
            UserData.getInstance(context).setPhone(context, phone);

            String firstName = response.optString("FirstName", null);
            UserData.getInstance(context).setFirstName(context, firstName);

            String lastName = response.optString("LastName", null);
            UserData.getInstance(context).setLastName(context, lastName);

            String middleName = response.optString("MiddleName", null);
            UserData.getInstance(context).setMiddleName(context, middleName);

            // optInt falls back to MALE_GENDER_CODE (1) when GenderCode is missing or not numeric,
            // so an absent gender is stored as 1.
            Integer gender = response.optInt("GenderCode", GetContactRequest.MALE_GENDER_CODE);//0-girl,1-boy
            UserData.getInstance(context).setGender(context, gender);

            String birthDate = response.optString("BirthDate", null);
            UserData.getInstance(context).setBirthDate(context, birthDate);

            // This flag and the next three default to false when their key is missing.
            Boolean pushAllow = response.optBoolean("AllowNotification", false);
            UserData.getInstance(context).setPushAllow(context, pushAllow);

            Boolean smsAllow = response.optBoolean("AllowSms", false);
            UserData.getInstance(context).setSmsAllow(context, smsAllow);

            Boolean emailAllow = response.optBoolean("AllowEmail", false);
            UserData.getInstance(context).setEmailAllow(context, emailAllow);

            Boolean emailVerified = response.optBoolean("EmailVerified", false);
            UserData.getInstance(context).setEmailVerified(context, emailVerified);

            // Read under the key DefaulCardNumber, exactly as spelled here.
            String cardNumber = response.optString("DefaulCardNumber", null);
            UserData.getInstance(context).setCardNumber(context, cardNumber);

            String cardId = response.optString("DefaultCardId", null);
            UserData.getInstance(context).setCardId(context, cardId);

            // Rating falls back to 0, while StarsToFreeDrink and StarsToLevel fall back to -1 when
            // missing or not numeric.
            Integer rating = response.optInt("Rating", 0);
            UserData.getInstance(context).setRating(context, rating);

            String levelId = response.optString("LevelId", null);
            UserData.getInstance(context).setLevelId(context, levelId);

            Integer starsToFreeDrink = response.optInt("StarsToFreeDrink", -1);
            UserData.getInstance(context).setStarsToFreeDrink(context, starsToFreeDrink);

            String reevaluationDate = response.optString("ReevaluationDate", null);
            Log.d("reeval", String.valueOf(reevaluationDate));
            // This value and StarsToLevel go through static UserData methods, not through the
            // instance from getInstance(context).
            UserData.setReevaluationDate(reevaluationDate);

            Integer starsToLevel = response.optInt("StarsToLevel", -1);
            UserData.setStarsToLevel(starsToLevel);

        } catch (Exception e) {
            // Any exception while storing leads to onError(null), and return skips onSuccess, so
            // listeners must accept a null error. Fields set before the failure remain stored.
            e.printStackTrace();
            listener.onError(null);
            return;
        }

        try {
            // Runs only after every field is stored, so UserData already holds the new values when
            // onSuccess runs.
            listener.onSuccess(response);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void deliverError(VolleyError error) {
        String json = null;

        NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            json = new String(response.data);
        }

        try {
            // An exception thrown by onError is swallowed.
            listener.onError(error);
        } catch (Exception e) {
        }
    }

}
