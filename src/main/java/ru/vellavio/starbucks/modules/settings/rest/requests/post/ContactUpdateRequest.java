/*
 * Sends a POST that updates a customer's profile (names, gender code, birth date, email and three
 * contact permissions) and passes the outcome to a RequestListener. asJson builds the whole body
 * in the constructor. deliverResponse and deliverError forward to the listener and print a stack
 * trace if it throws.
 */
package ru.vellavio.starbucks.modules.settings.rest.requests.post;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

public class ContactUpdateRequest extends JsonObjectRequest {

    private static final String TAG = ContactUpdateRequest.class.getName();

    private RequestListener listener;

    public ContactUpdateRequest(
            String id,
            String lastName,
            String firstName,
            String middleName,
            Integer genderCode,
            String birthDate,
            String emailAddress,
            Boolean allowEmail,
            Boolean allowSms,
            Boolean allowNotification,
            String sessionId,
            RequestListener _listener) {

        super(Request.Method.POST,
                "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Contact/Update",
                asJson(
                        id,
                        lastName,
                        firstName,
                        middleName,
                        genderCode,
                        birthDate,
                        emailAddress,
                        allowEmail,
                        allowSms,
                        allowNotification,
                        sessionId
                ),
                null,
                null
        );

        listener = _listener;
    }

    /**
     * Overrides the base delivery because super received null Volley listeners; an exception from
     * onSuccess is printed, not rethrown.
     */
    protected void deliverResponse(JSONObject response) {
        try {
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
            listener.onError(error);
        } catch (Exception e) {
            error.printStackTrace();
        }
    }

    /**
     * Builds {"parameter": "<text of {Entity:{...}, SessionId, AppId}>"}: Entity stays a nested
     * object inside the inner object, and the inner object as a whole is turned into a string. A
     * null name, email, gender or flag drops its key, because put with null removes the mapping.
     */
    private static JSONObject asJson(String id, String lastName, String firstName,
                                     String middleName, Integer gender, String birthDate, String emailAddress, Boolean allowEmail, Boolean allowSms,
                                     Boolean allowNotification, String sessionId){

        JSONObject resultJson = new JSONObject();

        try {
            JSONObject entityData = new JSONObject();
            entityData.put("Id", id);
            entityData.put("LastName", lastName);
            entityData.put("FirstName", firstName);
            entityData.put("MiddleName", middleName);
            entityData.put("GenderCode", gender);
            // BirthDate is left out when it is null, the text "null" or "--/--/---". For example,
            // "--/--/---" fails the third test and no BirthDate key is sent, while a real date
            // string passes all three and is sent unchanged.
            if (birthDate != null && !birthDate.equals("null") && !birthDate.equals("--/--/---"))
                entityData.put("BirthDate", birthDate);
            entityData.put("EmailAddress", emailAddress);
            entityData.put("AllowEmail", allowEmail);
            entityData.put("AllowSms", allowSms);
            // allowNotification is sent under the key "AllowPhone"; GetContactRequest reads the
            // same stored flag from "AllowNotification".
            entityData.put("AllowPhone", allowNotification);

            JSONObject jsonData = new JSONObject();
            jsonData.put("Entity", entityData);
            jsonData.put("SessionId", sessionId);
            // The same fixed literal that GetContactRequest sends under "Appid".
            jsonData.put("AppId", "YOUR_APP_ID");

            resultJson.put("parameter", jsonData.toString());

        } catch (JSONException e) {
        }

        return resultJson;
    }

}
