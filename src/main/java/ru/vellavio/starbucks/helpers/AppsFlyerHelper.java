/*
 * Records analytics events and screen views as debug log lines under TAG. The shorter trackEvent
 * and trackScreen overloads fill their missing arguments with null and delegate to the full forms,
 * which each build one message. KeyEvent and ScreenName fix the allowed names, and each constant's
 * name appears in the text through the enum's toString. The Context parameters are accepted but
 * never read.
 */
package ru.vellavio.starbucks.helpers;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the AppsFlyer attribution (ad) service: events and screens are only written to the
 * log. No SDK is called and nothing leaves the device.
 */
public class AppsFlyerHelper {

    private static final String TAG = "AppsFlyerHelper";

    public enum KeyEvent {
        AddCard, AuthAuto, AuthManual, AuthTouchId, AutoReloadDisable, AutoReloadEnableFromNewCard,
        AutoReloadEnableFromUsedCard, BindDefaultCard, CaseCreate, EmailChange, FavouritesAdd,
        FavouritesHide, FavouritesRemove, FavouritesShow, Logout, PasswordChange, Pay,
        PersonalDataChange, PhoneChange, RatingCreate, Registration, ReloadFromGooglePay,
        ReloadFromNewCard, ReloadFromUsedCard, Route, StoresFilter, StoresSearch, TouchIdOff, TouchIdOn
    }

    public enum ScreenName {
        About, CardAdd, CardAutoreload, CardDesign, CardPay, CardReload, CardSettings, CheckContents, Coupons, Cup,
        Feedback, History, LoyaltyProgramDescription, Main, PM, PasswordForgot, Pay, Settings,
        SettingsEmail, SettingsPersonal, SettingsPhone, Store, Stores
    }

    public static void trackEvent(Context context, KeyEvent event) {
        trackEvent(context, event, null, null);
    }

    public static void trackEvent(Context context, KeyEvent event, String id) {
        trackEvent(context, event, id, null);
    }

    public static void trackEvent(Context context, KeyEvent event, Map<String, ?> values) {
        trackEvent(context, event, null, values);
    }

    public static void trackEvent(Context context, KeyEvent event, String id, Map<String, ?> values) {
        // Parts are appended only when non-null: event Pay with id "12" and no map logs "event Pay
        // id=12", and a map adds its toString after a space.
        Log.d(TAG, "event " + event + (id != null ? " id=" + id : "") + (values != null ? " " + values : ""));
    }

    public static void trackScreen(Context context, ScreenName screen) {
        trackScreen(context, screen, null);
    }

    public static void trackScreen(Context context, ScreenName screen, String id) {
        // Screen Store with id "5" logs "screen Store id=5", and a null id logs just "screen
        // Store".
        Log.d(TAG, "screen " + screen + (id != null ? " id=" + id : ""));
    }
}
