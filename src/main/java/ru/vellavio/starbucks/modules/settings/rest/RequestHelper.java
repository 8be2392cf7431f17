/*
 * Static helpers that build the settings screen's network requests and queue them on the shared
 * Requester. The account id and token come from Settings each time, and some methods also read
 * profile fields stored in UserData. Each method hands the caller's listener to the request, so
 * results arrive asynchronously through that listener. getAllPersonalInfo chains a contact fetch
 * and a card fetch, while AuthExtraDataRequest hands off to the multi-step class of the same name.
 */
package ru.vellavio.starbucks.modules.settings.rest;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.MultiRequestListener;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.pay.interfaces.LCardsListener;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.CardGetAllByContact;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;
import ru.vellavio.starbucks.modules.settings.rest.requests.multi.AuthExtraDataRequest;
import ru.vellavio.starbucks.modules.settings.rest.requests.post.ConfirmContactMobilePhone;
import ru.vellavio.starbucks.modules.settings.rest.requests.post.ContactUpdateRequest;
import ru.vellavio.starbucks.modules.settings.rest.requests.post.GetContactRequest;
import ru.vellavio.starbucks.modules.settings.rest.requests.post.LogoutRequest;
import ru.vellavio.starbucks.modules.settings.rest.requests.post.RequestContactEmailAddressUpdate;
import ru.vellavio.starbucks.modules.settings.rest.requests.post.RequestContactMobilePhoneUpdate;
import ru.vellavio.starbucks.modules.settings.ui.viewmodels.SettingsViewModel;
import ru.vellavio.starbucks.network.Requester;
import ru.vellavio.starbucks.singletons.Settings;
import ru.vellavio.starbucks.singletons.UserData;

public class RequestHelper {

	/**
	 * Queues a contact fetch for the stored id and token, passing the given view model and
	 * listener through to GetContactRequest.
	 */
	public static void UserDataRequest(SettingsViewModel model, Activity context, RequestListener rl) {

		Requester.getInstance().addToRequestQueue(
			new GetContactRequest(
				Settings.getInstance(context).getId(),
				Settings.getInstance(context).getToken(),
				model,
				context,
				rl
			));
	}

	/**
	 * Sends a contact update built entirely from what UserData holds at call time, with gender
	 * passed as null, so profile edits must already be stored there before this is called.
	 */
	public static void UpdateContactRequest(Activity context, RequestListener rl){
		Requester.getInstance().addToRequestQueue(
				new ContactUpdateRequest(
						Settings.getInstance(context).getId(),
						UserData.getInstance(context).getLastName(context),
						UserData.getInstance(context).getFirstName(context),
						UserData.getInstance(context).getMiddleName(context),
						null,
						UserData.getInstance(context).getBirthDate(context),
						UserData.getInstance(context).getEmail(context),
						UserData.getInstance(context).getEmailAllow(context),
						UserData.getInstance(context).getSmsAllow(context),
						true,
						Settings.getInstance(context).getToken(),
						rl
				));
	}

	/**
	 * Sends a contact update from the explicit arguments rather than from UserData; only the id
	 * and token come from Settings.
	 */
	public static void UpdateContactRequest(Activity context, RequestListener rl, String lastName, String firstName, String middleName, Integer gender, String birthDate, String email, boolean subEmails, boolean subMessages){
		Requester.getInstance().addToRequestQueue(
				new ContactUpdateRequest(
						Settings.getInstance(context).getId(),
						firstName,
						lastName,
						middleName,
						gender,
						birthDate,
						email,
						subMessages,
						subEmails,
						true,
						Settings.getInstance(context).getToken(),
						rl
				));
	}

	/**
	 * The address sent is whatever UserData holds when this runs, so a new email has to be stored
	 * in UserData first.
	 */
	public static void UpdateEmailRequest(Activity context, RequestListener rl){
		Requester.getInstance().addToRequestQueue(
				new RequestContactEmailAddressUpdate(
						Settings.getInstance(context).getToken(),
						Settings.getInstance(context).getId(),
						UserData.getInstance(context).getEmail(context),
						rl
						));
	}

	/**
	 * Like UpdateEmailRequest, the phone number is read from UserData at call time, so it must be
	 * stored there before calling.
	 */
	public static void UpdatePhoneRequest(Activity context, RequestListener rl){
		Requester.getInstance().addToRequestQueue(
				new RequestContactMobilePhoneUpdate(
						Settings.getInstance(context).getToken(),
						Settings.getInstance(context).getId(),
						UserData.getInstance(context).getPhone(context),
						context,
						rl
						));
	}


	/**
	 * Sends the caller's code with the confirm-phone token read from Settings rather than the
	 * contact id, so that token must already be stored there before the code is submitted.
	 */
	public static void ConfirmPhoneRequest(String code, Activity context, RequestListener rl){
		Requester.getInstance().addToRequestQueue(
				new ConfirmContactMobilePhone(
						Settings.getInstance(context).getToken(),
						Settings.getInstance(context).getConfirmPhoneToken(),
						code,
						rl
						));
	}

	/**
	 * Runs two requests in sequence: a contact fetch with no view model, then, only if that
	 * succeeds, a fetch of all cards for the contact. The caller's listener hears success once,
	 * after both finish, or the first error.
	 */
	public static void getAllPersonalInfo(final Activity context, final RequestListener rl) {
		Requester.getInstance().addToRequestQueue(
				new GetContactRequest(
						Settings.getInstance(context).getId(),
						Settings.getInstance(context).getToken(),
						null,
						context,
						new RequestListener() {
							@Override
							public void onSuccess(JSONObject jsonObject) {
								CardGetAllByContact cardGetAllByContact = new CardGetAllByContact(
										Settings.getInstance(context).getId(),
										Settings.getInstance(context).getToken(),
										context,
										new LCardsListener() {
											@Override
											public void onSuccess(ArrayList<LCardViewModel> successObject) {
												// The card list is discarded; the caller only
												// receives an empty JSONObject as a completion
												// signal.
												rl.onSuccess(new JSONObject());
											}

											@Override
											public void onError(VolleyError error) {
												rl.onError(error);
											}
										}
								);
								// Queued inside the first success callback, so the card fetch
								// never starts when the contact fetch fails.
								Requester.getInstance().addToRequestQueue(cardGetAllByContact);
							}

							@Override
							public void onError(VolleyError error) {
								rl.onError(error);
							}
						}
				));
	}

	/**
	 * Each call creates a fresh instance, so separate calls keep separate state and do not share a
	 * card list.
	 */
	public static void AuthExtraDataRequest(Activity context, MultiRequestListener rl) {
		AuthExtraDataRequest authExtraDataRequest = new AuthExtraDataRequest(context, rl);
		authExtraDataRequest.execute();
	}

	/**
	 * Takes a plain Context rather than an Activity, since the logout request only needs the id,
	 * token and listener.
	 */
	public static void logoutRequest(Context context, RequestListener listener) {
		Requester.getInstance().addToRequestQueue(
				new LogoutRequest(
						Settings.getInstance(context).getId(),
						Settings.getInstance(context).getToken(),
						listener,
						context));
	}
}
