/*
 * Queues a BindMobileDevice POST on the shared Requester queue, carrying the session token and
 * contact id from Settings and the push token from PreferenceHelper, all read at call time.
 */
package ru.vellavio.starbucks.modules.notifications.rest;

import android.content.Context;

import ru.vellavio.starbucks.helpers.PreferenceHelper;
import ru.vellavio.starbucks.modules.notifications.rest.requests.post.BindMobileDevice;
import ru.vellavio.starbucks.network.Requester;
import ru.vellavio.starbucks.singletons.Settings;

public class RequestsHelper {

    public static void postPushToken(Context context){
        Requester.getInstance().addToRequestQueue(new BindMobileDevice(
                Settings.getInstance(context).getToken(),
                Settings.getInstance(context).getId(),
                PreferenceHelper.getPushToken(context)
        ));
    }

}
