/*
 * Clears the stored access token and user id through PreferenceHelper; getInstance hands out a
 * single instance that it creates on first use.
 */
package ru.vellavio.starbucks.modules.keystoreManager;

import ru.vellavio.starbucks.StarbucksApp;
import ru.vellavio.starbucks.helpers.PreferenceHelper;

/**
 * Removes the stored (encrypted) credentials.
 */
public class KeystoreManager {

    private static KeystoreManager instance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized KeystoreManager getInstance() {
        if (instance == null) instance = new KeystoreManager();
        return instance;
    }

    public void removePreferences() {
        // Without an application context nothing is cleared and the call simply returns.
        if (StarbucksApp.Companion.getContext() == null) return;
        PreferenceHelper.clearAccessToken(StarbucksApp.Companion.getContext());
        PreferenceHelper.clearUserId(StarbucksApp.Companion.getContext());
    }
}
