/*
 * Sends the partner campaign request with the session token that Settings stores for the given
 * activity, and queues it on the shared Requester. The listener receives either the answer or the
 * Volley error.
 */
package ru.vellavio.starbucks.modules.helprewards.rest;

import android.app.Activity;

import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.helprewards.rest.requests.post.CampaignGetAllByPartner;
import ru.vellavio.starbucks.network.Requester;
import ru.vellavio.starbucks.singletons.Settings;

public class RequestHelper {

    public static void HelpRewardsInfoRequest(Activity activity, RequestListener rl) {
        Requester.getInstance().addToRequestQueue(new CampaignGetAllByPartner(Settings.getInstance(activity).getToken(), rl));
    }
}
