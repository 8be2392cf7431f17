/*
 * Posts a temporary password and a token to the temp-password validation endpoint and saves the
 * token in the reply. It works like RequestPasswordChange: the body is built in the constructor,
 * and deliverResponse stores "value" in Settings as the new-password token before calling
 * onSuccess. A failure while storing calls onError(null). Unlike that class, deliverError also
 * swallows exceptions thrown by the listener's onError.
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

public class ValidateTempPassword extends JsonObjectRequest
{
	private static final String TAG = ValidateTempPassword.class.getCanonicalName();

	private RequestListener rl;
	private Activity context;

	public ValidateTempPassword(String tempPwd, String ptoken, Activity context, RequestListener rl)
	{
		super(Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/User/ValidateTempPassword", asJson(tempPwd, ptoken), null, null);
		this.rl = rl;
		this.context = context;
	}


	@Override	
	protected void deliverResponse(JSONObject response) {
		try {
			// A reply without "value" stores a null token.
			String newPwdToken = response.optString("value", null);
			Settings.getInstance(context).setNewPwdToken(newPwdToken);
		} catch (Exception e) {
			rl.onError(null);
			e.printStackTrace();
			return;
		}
		
		// The listener runs only after the token is stored, so it can read the new token from
		// Settings.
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
		// Catching here keeps an exception from the listener out of Volley's error delivery.
		try {
			rl.onError(volleyError);
		} catch (Exception e) {}
	}

	/**
	 * Both values and the app id are serialised to one string under "parameter", the same nesting
	 * used by the password-change request.
	 */
	private static JSONObject asJson(String tempPwd, String token)
	{
		JSONObject jPostData = new JSONObject();
		try
		{
			JSONObject parameters = new JSONObject();
			parameters.put("TemporaryPassword", tempPwd);
			parameters.put("Token", token);			
			parameters.put("AppId", "YOUR_APP_ID");
			jPostData.put("parameter", parameters.toString());
		}
		catch (JSONException e1)
		{
		}

		return jPostData;
	}
}
