/*
 * Builds the rewards requests from the stored session and adds them to the shared Requester queue.
 * Callers supply only an Activity and a listener, and results arrive later on that listener rather
 * than as return values.
 */
package ru.vellavio.starbucks.modules.rewards.rest;

import android.app.Activity;

import ru.vellavio.starbucks.modules.rewards.interfaces.CouponsListener;
import ru.vellavio.starbucks.modules.rewards.interfaces.LevelsListener;
import ru.vellavio.starbucks.modules.rewards.rest.requests.post.CouponGetAllByContactAndPartner;
import ru.vellavio.starbucks.modules.rewards.rest.requests.post.GetLevelsInfo;
import ru.vellavio.starbucks.network.Requester;
import ru.vellavio.starbucks.singletons.Settings;

public class RequestHelper {
    public static void CouponsRequest(Activity context, CouponsListener listener) {
        // The Settings token is passed as the session id, and Settings.getId as the contact id.
        Requester.getInstance().addToRequestQueue(new CouponGetAllByContactAndPartner("YOUR_PARTNER_ID", Settings.getInstance(context).getToken(), Settings.getInstance(context).getId(), context, listener));
    }

    public static void LevelsRequest(Activity context, LevelsListener listener) {
        Requester.getInstance().addToRequestQueue(new GetLevelsInfo(Settings.getInstance(context).getToken(), context, listener));
    }
}
