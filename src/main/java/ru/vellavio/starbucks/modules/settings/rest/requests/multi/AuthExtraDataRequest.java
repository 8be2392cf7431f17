/*
 * Drives a post-login chain of requests, each started from the previous step's success callback,
 * so only one request is in flight at a time. It loads the cards and creates a virtual card if
 * there are none. It then loads contact data and binds the first card as default when none is set.
 * Next it reloads cards, then levels, then coupons, posts a sticky PersonalDataUpdatedEvent and
 * reports success. Any error goes straight to the MultiRequestListener and ends the chain, and the
 * card list field is shared between steps.
 */
package ru.vellavio.starbucks.modules.settings.rest.requests.multi;

import android.app.Activity;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import ru.vellavio.starbucks.events.PersonalDataUpdatedEvent;
import ru.vellavio.starbucks.interfaces.MultiRequestListener;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.pay.interfaces.LCardsListener;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.BindDefaultCardRequest;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;
import ru.vellavio.starbucks.modules.rewards.interfaces.CouponsListener;
import ru.vellavio.starbucks.modules.rewards.interfaces.LevelsListener;
import ru.vellavio.starbucks.modules.rewards.models.Coupon;
import ru.vellavio.starbucks.modules.rewards.models.Level;
import ru.vellavio.starbucks.modules.settings.ui.viewmodels.SettingsViewModel;
import ru.vellavio.starbucks.network.Requester;
import ru.vellavio.starbucks.singletons.Settings;
import ru.vellavio.starbucks.singletons.UserData;

public class AuthExtraDataRequest {

	private Activity context;
	private MultiRequestListener multiRequestListener;
	/**
	 * Set by firstStep or twoStep from the latest card fetch; threeStep reads its first element
	 * when binding a default card.
	 */
	private ArrayList<LCardViewModel> loyalityCards;

	public AuthExtraDataRequest(Activity context, MultiRequestListener rl) {
		this.context = context;
		this.multiRequestListener = rl;
	}

	/**
	 * Only starts the chain with the first card fetch; all later steps are triggered from the
	 * listener fields below.
	 */
	public void execute() {
		//--Get all cards
		//--If empty => Create
		//--Get User Data
		//--Bind default card
		//--Get final Card Code
		//--Get Levels
		//--Get Coupons
		ru.vellavio.starbucks.modules.pay.rest.RequestHelper.getCardsRequest(context, firstStep);
	}

	LCardsListener firstStep = new LCardsListener() {
		@Override
		public void onSuccess(ArrayList<LCardViewModel> successObject) {
			loyalityCards = successObject;
			// With no cards, a virtual card is created and createVirtualCardListener refetches
			// through twoStep, so loyalityCards holds the new card before threeStep indexes it.
			if (loyalityCards.size() == 0) {
				ru.vellavio.starbucks.modules.register.rest.RequestHelper.createVirtualCard(context, createVirtualCardListener);
			} else
				ru.vellavio.starbucks.modules.settings.rest.RequestHelper.UserDataRequest(new SettingsViewModel(), context, threeStep);
		}

		@Override
		public void onError(VolleyError error) {
			multiRequestListener.onError(error);
		}
	};

	/**
	 * Reached only after a virtual card was created; it replaces the empty list with the refetched
	 * one before loading contact data.
	 */
	LCardsListener twoStep = new LCardsListener() {
		@Override
		public void onSuccess(ArrayList<LCardViewModel> successObject) {
			loyalityCards = successObject;
			ru.vellavio.starbucks.modules.settings.rest.RequestHelper.UserDataRequest(new SettingsViewModel(), context, threeStep);
		}

		@Override
		public void onError(VolleyError error) {
			multiRequestListener.onError(error);
		}
	};

	RequestListener threeStep = new RequestListener() {
		@Override
		public void onSuccess(JSONObject jsonObject) {
			// A missing default is null, the literal text "null" or UserData's unset "-". In that
			// case the first card from the stored list is bound as the default.
			String defaultId = UserData.getInstance(context).getCardId(context);
			if (defaultId == null || defaultId.equals("null") || defaultId.equals("-")) {
				// Index 0 needs a non-empty list: firstStep only gets here with cards, and twoStep
				// with whatever the refetch returned.
				String id = loyalityCards.get(0).id;
				Requester.getInstance().addToRequestQueue(
						new BindDefaultCardRequest(
								Settings.getInstance(context).getToken(),
								id,
								Settings.getInstance(context).getId(),
								bindDefaultCardListener
						)
				);
			} else finalSteps();
		}

		@Override
		public void onError(VolleyError error) {
			multiRequestListener.onError(error);
		}
	};

	/**
	 * The creation response body is ignored; the card list is fetched again instead.
	 */
	RequestListener createVirtualCardListener = new RequestListener() {
		@Override
		public void onSuccess(JSONObject jsonObject) {
			ru.vellavio.starbucks.modules.pay.rest.RequestHelper.getCardsRequest(context, twoStep);
		}

		@Override
		public void onError(VolleyError error) {
			multiRequestListener.onError(error);
		}
	};

	/**
	 * After binding, contact and card data are reloaded via getAllPersonalInfo before the shared
	 * final steps run.
	 */
	RequestListener bindDefaultCardListener = new RequestListener() {
		@Override
		public void onSuccess(JSONObject jsonObject) {
			ru.vellavio.starbucks.modules.settings.rest.RequestHelper.getAllPersonalInfo(context, lastGetCardsListener);
		}

		@Override
		public void onError(VolleyError error) {
			multiRequestListener.onError(error);
		}
	};

	/**
	 * Fires once getAllPersonalInfo has finished both of its requests, whose empty JSONObject
	 * carries no data.
	 */
	RequestListener lastGetCardsListener = new RequestListener() {
		@Override
		public void onSuccess(JSONObject successObject) {
			finalSteps();
		}

		@Override
		public void onError(VolleyError error) {
			multiRequestListener.onError(error);
		}
	};

	/**
	 * The level list is unused here; a successful response only advances the chain to the coupon
	 * request.
	 */
	LevelsListener levelsListener = new LevelsListener() {
		@Override
		public void onSuccess(ArrayList<Level> successObject) {
			ru.vellavio.starbucks.modules.rewards.rest.RequestHelper.CouponsRequest(context, couponsListener);
		}

		@Override
		public void onError(VolleyError error) {
			multiRequestListener.onError(error);
		}
	};

	CouponsListener couponsListener = new CouponsListener() {
		@Override
		public void onSuccess(ArrayList<Coupon> successObject) {
			// A sticky event stays available to subscribers that register later, and it is posted
			// before the caller's onSuccess runs.
			EventBus.getDefault().postSticky(new PersonalDataUpdatedEvent());
			multiRequestListener.onSuccess();
		}

		@Override
		public void onError(VolleyError error) {
			multiRequestListener.onError(error);
		}
	};

	/**
	 * Both branches of threeStep meet here: cards are fetched again with the result unused, then
	 * the levels request follows.
	 */
	private void finalSteps() {
		ru.vellavio.starbucks.modules.pay.rest.RequestHelper.getCardsRequest(context, new LCardsListener() {
			@Override
			public void onSuccess(ArrayList<LCardViewModel> successObject) {
				ru.vellavio.starbucks.modules.rewards.rest.RequestHelper.LevelsRequest(context, levelsListener);
			}

			@Override
			public void onError(VolleyError error) {
				multiRequestListener.onError(error);
			}
		});
	}
}
