/*
 * Sends a command for a card through a Volley POST, and passes the response's "value" field as
 * text, or the VolleyError, to a ManageCardListener. The command string is forwarded as given
 * inside the stringified "parameter" object.
 */
package ru.vellavio.starbucks.modules.pay.rest.requests.post;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.modules.pay.interfaces.ManageCardListener;

public class ManageCardRequest extends JsonObjectRequest {

    private final ManageCardListener ml;

	public ManageCardRequest (String sessionId, String cardId, String command, ManageCardListener ml) {
        super(Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Card/Management", asJson(sessionId, cardId, command), null, null);
		this.ml = ml;
	}
	
	@Override
	protected void deliverResponse(JSONObject response) {
		// Unlike the delete and update requests, a missing "value" is swallowed here too, so the
		// listener then gets neither onSuccess nor onError.
		try {
			ml.onSuccess(response.getString("value"));
		} catch (Exception ignored) { }
	}
	
	@Override
	public void deliverError(VolleyError error) {
		try {
			ml.onError(error);
		} catch (Exception ignored) {
		}
	}
	
	private static JSONObject asJson(String sessionId, String cardId, String command) {
        JSONObject obj = new JSONObject();
        try {
        	JSONObject parameter = new JSONObject();
	        parameter.put("Sessionid", sessionId);
	        parameter.put("Cardid", cardId);
	        parameter.put("Command", command);
	        obj.put("parameter", parameter.toString());
        } catch (JSONException e) { }
        return obj;
    }
}
