/*
 * Sends a phone number or email to the password-change endpoint and saves the token the server
 * returns. The request body is built once by asJson in the constructor. deliverResponse stores the
 * response's "value" in Settings as the change-password token, then calls onSuccess. If storing
 * the token fails it calls onError(null) instead. deliverError hands the Volley error straight to
 * the listener.
 */
package ru.vellavio.starbucks.modules.register.rest.requests.post;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.singletons.Settings;

public class RequestPasswordChange extends JsonObjectRequest
{
	private static final String TAG = RequestPasswordChange.class.getCanonicalName();

	/**
	 * Receives the outcome; context is used only to reach the Settings singleton.
	 */
	private RequestListener rl;
	private Activity context;

	public RequestPasswordChange(String phoneOrEmail, Activity context, RequestListener rl)
	{
		// Volley's own listeners are null because results go through the overridden
		// deliverResponse and deliverError.
		super(Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/User/RequestPasswordChange", asJson(phoneOrEmail), null, null);
		this.rl = rl;
		this.context = context;
	}


	@Override	
	protected void deliverResponse(JSONObject response) {
		try {
			// The null fallback means a response without "value" stores null, not an empty string.
			String newPwdToken = response.optString("value", null);
			Settings.getInstance(context).setChangePwdToken(newPwdToken);
		} catch (Exception e) {
			e.printStackTrace();
			rl.onError(null);
			return;
		}
		
		// An exception thrown by the listener is swallowed so it does not reach Volley's delivery
		// code.
		try {
			rl.onSuccess(response);
		} catch (Exception e) {
		}
	}

	@Override
	public void deliverError(VolleyError volleyError) {
		final NetworkResponse networkResponse = volleyError.networkResponse;
		if (networkResponse != null && networkResponse.data != null)
		{
			final String errMsg = new String(networkResponse.data);
		}
		rl.onError(volleyError);
	}

	private static JSONObject asJson(String phoneOrEmail)
	{
		JSONObject jPostData = new JSONObject();
		// If a put fails, the JSONException is dropped and whatever jPostData holds so far is
		// still returned.
		try
		{
			JSONObject parameters = new JSONObject();
			parameters.put("PhoneOrEmail", phoneOrEmail);
			parameters.put("AppId", "YOUR_APP_ID");
			jPostData.put("parameter", parameters.toString());
		}
		catch (JSONException e1)
		{
		}

		return jPostData;
	}
}
