/*
 * Turns a Volley request failure into feedback for the user. A missing response leads to a server
 * or connectivity dialog. A session error code signs the user out and restarts at WelcomeActivity.
 * Any other error shows the message taken from the server's response.
 */
package ru.vellavio.starbucks.helpers;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.VolleyError;

import ru.vellavio.starbucks.modules.welcome.ui.activities.WelcomeActivity;
import ru.vellavio.starbucks.network.NetworkService;
import ru.vellavio.starbucks.network.Requester;
import ru.vellavio.starbucks.singletons.Settings;
import ru.vellavio.starbucks.singletons.UserData;

public class VolleyErrorsHelper {

    /**
     * A null error (the response could not be read) counts as a server error. A session error
     * drops the stored session and goes back to the welcome screen.
     */
    public static void showErrorMessage(Activity activity, VolleyError error) {
        // A finishing or absent activity cannot host a dialog, so the error is dropped.
        if (activity == null || activity.isFinishing()) return;
        if (error == null) {
            UiHelper.showErrorDialog("Ошибка сервера", activity);
            return;
        }
        if (error.networkResponse == null || error.networkResponse.data == null) {
            UiHelper.showErrorDialog("Данные недоступны. Проверьте подключение к интернету.", activity);
            return;
        }
        if (NetworkService.SESSION_ERROR_CODES.contains(Requester.getErrorCode(error))) {
            // The stored preferences and the in-memory Settings and UserData are all cleared, so
            // no copy of the session remains.
            PreferenceHelper.clearAccessToken(activity);
            PreferenceHelper.clearUserId(activity);
            Settings.getInstance(activity).setToken(null);
            Settings.getInstance(activity).setId(null);
            UserData.clear();
            Intent intent = new Intent(activity, WelcomeActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so back cannot return
            // to the signed-out screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            return;
        }
        String message = Requester.getErrorMessage(error);
        // Falls back to the generic server error text when no message can be extracted.
        UiHelper.showErrorDialog(message != null ? message : "Ошибка сервера", activity);
    }
}
