/*
 * Posts a coupon lookup for one contact and session, parses the returned array into Coupon objects
 * and reports them to a CouponsListener. The constructor builds the request, and Volley later
 * calls deliverResponse or deliverError. On success the parsed list goes first to
 * RewardsHelper.checkNewRewards with the Activity, then to the listener. Any exception while
 * parsing or checking becomes onError(null), so the listener gets either a list or an error, not
 * both.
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

import ru.vellavio.starbucks.interfaces.CheckNewRewardsListener;
import ru.vellavio.starbucks.modules.rewards.helpers.RewardsHelper;
import ru.vellavio.starbucks.modules.rewards.interfaces.CouponsListener;
import ru.vellavio.starbucks.modules.rewards.models.Coupon;
import ru.vellavio.starbucks.network.CacheFileManager;

public class CouponGetAllByContactAndPartner extends JsonObjectRequest {
    private static final String TAG = CouponGetAllByContactAndPartner.class.getName();
    private Activity context;
    private CouponsListener couponsListener;
    private CacheFileManager cfm;

    /**
     * Volley's own success and error listeners are passed as null, so results reach
     * couponsListener only through the two overrides below.
     */
    public CouponGetAllByContactAndPartner(String partnerId, String sessionId, String contactId, Activity context, CouponsListener couponsListener){
        super(Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Coupon/GetAllByContactAndPartner", asJson(contactId, sessionId), null, null);
        this.context = context;
        this.couponsListener = couponsListener;
        cfm = new CacheFileManager(context);
    }

    /**
     * Wraps the ids as a JSON string inside a parameter field, e.g.
     * {"parameter":"{\"Contactid\":\"c1\",\"Sessionid\":\"s1\",...}"}. The server therefore
     * receives nested JSON text rather than an object.
     */
    private static JSONObject asJson(String contactId, String sessionId) {
        JSONObject body = new JSONObject();
        try {
            JSONObject parameter = new JSONObject();
            parameter.put("Contactid", contactId);
            parameter.put("Sessionid", sessionId);
            parameter.put("PartnerId", "YOUR_PARTNER_ID");
            body.put("parameter", parameter.toString());
        } catch (JSONException e) {}

        return body;
    }

    /**
     * Parsing failures, including a missing field, go to onError(null) and skip onSuccess. An
     * exception thrown by the listener's own onSuccess is caught and dropped.
     */
    @Override
    protected void deliverResponse(JSONObject response) {
        ArrayList<Coupon> coupons = new ArrayList<>();
        try {
            coupons = parseResponse(response);
            RewardsHelper.checkNewRewards(coupons, context, new CheckNewRewardsListener() {
                @Override
                public void onChecked(Boolean state) {
                }
            });
        } catch (Exception e) {
            couponsListener.onError(null);
            e.printStackTrace();
            return;
        }
        try {
            couponsListener.onSuccess(coupons);
        } catch (Exception e) {}
    }

    /**
     * Passes the Volley error unchanged to the listener; it carries the network response, if there
     * is one.
     */
    @Override
    public void deliverError(VolleyError error) {
        String response = null;

        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            response = new String(networkResponse.data);
        }

        try {
            couponsListener.onError(error);
        } catch (Exception e) {}
    }

    /**
     * Every field read with getString, getBoolean or getInt is required, so one coupon that lacks
     * a field throws and fails the whole list.
     */
    public static ArrayList<Coupon> parseResponse(JSONObject response) throws Exception {
        JSONArray array = response.getJSONArray("value");
        ArrayList<Coupon> coupons = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Coupon coupon = new Coupon();
            JSONObject couponObject = array.getJSONObject(i);
            coupon.setId(couponObject.getString("Id"));
            coupon.setName(couponObject.getString("Name"));
            coupon.setPartnerName(couponObject.getString("PartnerName"));
            String description = couponObject.getString("Description");
            // org.json returns the text "null" for a JSON null, so such a description becomes
            // empty.
            if (description == null || description.equals("null")) description = "";
            coupon.setDescription(description);
            coupon.setActive(couponObject.getBoolean("IsActive"));
            coupon.setCardId(couponObject.getString("CardId"));
            coupon.setLogoUrl(couponObject.getString("LogoUrl"));
            coupon.setActualEndDate(couponObject.getString("ActualEnd"));
            coupon.setActualStartDate(couponObject.getString("ActualStart"));
            coupon.setNumber(couponObject.getString("Number"));
            coupon.setStatusType(couponObject.getInt("StatusType"));
            coupon.setContactId(couponObject.getString("ContactId"));
            // status type 5 marks the coupon as used
            if (couponObject.optInt("StatusType") == 5) {
                coupon.setUsed(true);
            } else {
                coupon.setUsed(false);
            }
            coupons.add(coupon);
        }
        return coupons;
    }
}
