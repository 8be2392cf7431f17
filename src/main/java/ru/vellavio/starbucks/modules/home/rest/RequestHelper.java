/*
 * Builds the request that fetches the signed-in contact's messages and queues it on the shared
 * Requester. Results reach the given listener.
 */
package ru.vellavio.starbucks.modules.home.rest;

import android.app.Activity;

import ru.vellavio.starbucks.modules.home.interfaces.MessagesListener;
import ru.vellavio.starbucks.modules.home.rest.post.PrivateOfficeMessageGetAllByContact;
import ru.vellavio.starbucks.network.Requester;
import ru.vellavio.starbucks.singletons.Settings;

public class RequestHelper {
    public static void MessagesRequest(Activity activity, MessagesListener ml) {
        // The stored id goes in as the contact id and the stored token as the session id, matching
        // the constructor's parameter order. The sort type is fixed at 1.
        PrivateOfficeMessageGetAllByContact messagesRequest=
                new PrivateOfficeMessageGetAllByContact(
                        Settings.getInstance(activity).getId(),
                        Settings.getInstance(activity).getToken(),
                        1,
                        ml,
                        activity
                );
        Requester.getInstance().addToRequestQueue(messagesRequest);
    }
}
