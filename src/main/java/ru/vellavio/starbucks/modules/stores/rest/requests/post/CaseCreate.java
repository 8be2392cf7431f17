/*
 * Posts a new case record to the Case/Create endpoint and forwards the outcome to a
 * RequestListener. The constructor serializes all case fields through asJson before Volley sends
 * the body. The Volley listeners are passed as null, so results reach the caller only through the
 * overridden deliverResponse and deliverError. No parsing happens here: rl gets the raw JSON
 * response.
 */
package ru.vellavio.starbucks.modules.stores.rest.requests.post;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

/**
 * Метод для POST-запроса к API создания обращения.
 */
public class CaseCreate extends JsonObjectRequest {

    private final static String TAG = "ru.vellavio.starbucks.modules.stores.rest.requests.post.CaseCreate";
    private RequestListener rl;
    private Activity context;

    public CaseCreate(String Id, String OrgUnitId, String ContactId, String ChequeId, String DateCreated,
                      String DateStatusChanged, String OrgUnitAddress, String OrgUnitRegion, String Title,
                      String Description, Integer Status, Integer Type, Integer CommunicationMethod,
                      Integer CommunicationPeriod, Integer TimeCommunicateFrom, Integer TimeCommunicateTill,
                      Integer IsResponseRequired, String sessionid, Activity context, RequestListener rl) {
        // asJson must stay static because it runs inside the super call, before the instance
        // exists.
        super(Method.POST, "https://customerservice.example/CustomerOfficeService/Case/Create",
                CaseCreate.asJson(Id, OrgUnitId, ContactId, ChequeId, DateCreated, DateStatusChanged,
                        OrgUnitAddress, OrgUnitRegion, Title, Description, Status, Type, CommunicationMethod,
                        CommunicationPeriod, TimeCommunicateFrom, TimeCommunicateTill, IsResponseRequired,
                        sessionid), null, null);
        this.context = context;
        this.rl = rl;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // The response object is handed over as received; callers read any fields themselves.
        rl.onSuccess(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        final NetworkResponse response = error.networkResponse;

        if (response != null && response.data != null) {
            String json = new String(response.data);
        }
        // Every Volley failure, including HTTP error statuses, reaches rl unchanged.
        rl.onError(error);
    }

    /**
     * A null argument removes its key, because JSONObject.put with a null value drops the mapping.
     * For example, createReview yields an entity holding only OrgUnitId, ContactId, Title and
     * Description. Id is written under the lowercase key "id".
     */
    private static JSONObject asJson(String Id, String OrgUnitId, String ContactId, String ChequeId, String DateCreated,
                                     String DateStatusChanged, String OrgUnitAddress, String OrgUnitRegion,
                                     String Title, String Description, Integer Status, Integer Type,
                                     Integer CommunicationMethod, Integer CommunicationPeriod,
                                     Integer TimeCommunicateFrom, Integer TimeCommunicateTill,
                                     Integer IsResponseRequired, String sessionid) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject entity = new JSONObject();
            entity.put("id", Id);
            entity.put("DateCreated", DateCreated);
            entity.put("DateStatusChanged", DateStatusChanged);
            entity.put("OrgUnitId", OrgUnitId);
            entity.put("ChequeId", ChequeId);
            entity.put("ContactId", ContactId);
            entity.put("OrgUnitAddress", OrgUnitAddress);
            entity.put("OrgUnitRegion", OrgUnitRegion);
            entity.put("Title", Title);
            entity.put("Description", Description);
            entity.put("Status", Status);
            entity.put("Type", Type);
            entity.put("CommunicationMethod", CommunicationMethod);
            entity.put("CommunicationPeriod", CommunicationPeriod);
            entity.put("TimeCommunicateFrom", TimeCommunicateFrom);
            entity.put("TimeCommunicateTill", TimeCommunicateTill);
            entity.put("IsResponseRequired", IsResponseRequired);
            JSONObject parameter = new JSONObject();
            parameter.put("Entity", entity);
            parameter.put("sessionid", sessionid);
            // toString makes parameter a JSON string value that holds Entity and sessionid, not a
            // nested object, so the body reads {"parameter":"{...}"}.
            jsonObject.put("parameter", parameter.toString());
        } catch (JSONException e) {

        }
        return jsonObject;
    }
}
