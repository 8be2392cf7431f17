/*
 * Builds and sends a Volley POST that creates a rating for a store visit, and hands the server's
 * JSON reply or the error straight to a caller-supplied RequestListener. The constructor turns the
 * rating fields into the request body through asJson before the base request is built, so all data
 * is fixed at construction time. The overridden delivery methods then route results to the
 * listener instead of Volley's own listener slots, which are passed as null.
 */
package ru.vellavio.starbucks.modules.stores.rest.requests.post;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

public class RatingCreate extends JsonObjectRequest {

    private RequestListener requestListener;
    private static final String TAG = RatingCreate.class.getName();
    private Activity context;

    public RatingCreate(String id, String orgUnitId, String contactId, String chequeId,
                        String caseId, String comment, Integer score, Integer lowerBound,
                        Integer upperBound, String sessionId, Activity context,
                        RequestListener requestListener){
        // The two trailing nulls fill the base class's response and error listener slots; they are
        // not needed because deliverResponse and deliverError below call requestListener directly.
        super(Request.Method.POST, "https://customerservice.example/CustomerOfficeService/Rating/Create",
                asJson(id, orgUnitId, contactId, chequeId, caseId, comment, score, lowerBound,
                        upperBound, sessionId), null,null);
        this.requestListener = requestListener;
        this.context = context;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        requestListener.onSuccess(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            String jsonError = new String(networkResponse.data);
        }
        // The listener receives the VolleyError whether or not the server returned a body.
        requestListener.onError(error);
    }

    /**
     * The body has one key, "parameter", whose value is the parameter object serialized to a
     * string, so the server gets JSON text nested inside JSON, e.g.
     * {"parameter":"{\"Entity\":{...},\"sessionid\":\"...\"}"}.
     */
    private static JSONObject asJson(String id, String orgUnitId, String contactId,
                                     String chequeId, String caseId, String comment, Integer score,
                                     Integer lowerBound, Integer upperBound, String sessionId){
        JSONObject json = new JSONObject();
        try {
            JSONObject ratingEntity = new JSONObject();
            // org.json removes a key when put is given null, so null arguments are left out of
            // Entity rather than sent as null values.
            ratingEntity.put("id", id);
            ratingEntity.put("OrgUnitId", orgUnitId);
            ratingEntity.put("ContactId", contactId);
            ratingEntity.put("ChequeId", chequeId);
            ratingEntity.put("CaseId", caseId);
            ratingEntity.put("Comment", comment);
            ratingEntity.put("Score", score);
            ratingEntity.put("LowerBound", lowerBound);
            ratingEntity.put("UpperBound", upperBound);
            JSONObject parameter = new JSONObject();
            parameter.put("Entity", ratingEntity);
            parameter.put("sessionid", sessionId);
            json.put("parameter", parameter.toString());
        } catch (JSONException ignored) {

        }
        return json;
    }
}
