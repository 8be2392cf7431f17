/*
 * A Volley POST whose body is built from the session token. Its answer or error goes straight to
 * the RequestListener given at construction, instead of to the Volley listeners, which are passed
 * as null.
 */
package ru.vellavio.starbucks.modules.helprewards.rest.requests.post;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

// Получение всех активных кампаний партнёра
public class CampaignGetAllByPartner extends JsonObjectRequest {

    private RequestListener requestListener;

    public CampaignGetAllByPartner(String token, RequestListener rl) {
        super(Request.Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Campaign/GetAllByPartner",
                asJson(token), null, null);
        requestListener = rl;
    }

    private static JSONObject asJson(String token) {
        JSONObject campaign = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("Sessionid", token);
            params.put("PartnerId", "<PARTNER_ID>");
            params.put("IsActive", true);
            // The parameters go out as a JSON string nested under "parameter", not as a nested
            // object, so the server receives one string field; if a put throws, the body is sent
            // without that key.
            campaign.put("parameter", params.toString());

        } catch (JSONException e) {
        }

        return campaign;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        requestListener.onSuccess(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        requestListener.onError(error);
    }
}
