/*
 * Static navigation entry points used by screens. Fragment screens are delegated to MainActivity,
 * and web pages open as WebContentActivity intents that carry a URL, a title and a payment flag.
 * Every fragment method casts the given activity to MainActivity, so it must be called with that
 * activity or a ClassCastException follows. The payment screen builds its URL from a fixed base
 * plus order query parameters. The terms and privacy screens use constant URLs with the payment
 * flag off.
 */
package ru.vellavio.starbucks.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ru.vellavio.starbucks.modules.home.ui.viewmodels.MessageItemViewModel;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsItemViewModel;
import ru.vellavio.starbucks.modules.main.ui.activities.MainActivity;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;
import ru.vellavio.starbucks.modules.stores.interfaces.FiltersUsageListener;
import ru.vellavio.starbucks.modules.stores.models.Store;
import ru.vellavio.starbucks.network.Requester;
import ru.vellavio.starbucks.singletons.UserData;
import ru.vellavio.starbucks.ui.activities.WebContentActivity;

/**
 * Screens of MainActivity are opened through its own methods; web pages in WebContentActivity.
 */
public class ScreensHelper {

    public static final String TERMS_OF_USE_URL = "https://customerservice.loyalty.example/docs/terms.html";
    public static final String PRIVACY_POLICY_URL = "https://customerservice.loyalty.example/docs/privacy.html";

    private static MainActivity main(Activity activity) {
        // Unchecked cast: a caller that is not MainActivity throws ClassCastException here.
        return (MainActivity) activity;
    }

    public static void goToBack(Activity activity) {
        // Goes through onBackPressed, so the activity's own back handling runs.
        activity.onBackPressed();
    }

    /**
     * MainActivity keeps the secondary container shown after popping; it is hidden here as well.
     */
    public static void closeAllSecondaryFragments(Activity activity) {
        main(activity).closeAllSecondaryFragments();
        main(activity).mvm.showSecondaryStack = false;
        // The menu balance is refreshed once the secondary screens are closed.
        main(activity).updateMenuBalance();
    }

    public static void showFiltersFragment(Activity activity, FiltersUsageListener listener) {
        main(activity).showFiltersFragment(listener);
    }

    public static void showStoreFragment(Activity activity, Store store) {
        main(activity).showStoreFragment(store);
    }

    public static void showReviewFragment(Activity activity, Store store) {
        main(activity).showReviewFragment(store);
    }

    public static void showPayBarcodeFragment(Activity activity) {
        main(activity).showPayBarcodeFragment();
    }

    public static void showManageCardsFragment(Activity activity) {
        main(activity).showManageCardsFragment();
    }

    public static void showReloadCardFragment(Activity activity) {
        main(activity).showReloadCardFragment();
    }

    public static void showAddNewCardFragment(Activity activity) {
        main(activity).showAddNewCardFragment();
    }

    public static void showAutoReloadCardFragment(Activity activity) {
        main(activity).showAutoReloadCardFragment();
    }

    public static void showChangeDesignFragment(Activity activity, LCardViewModel card) {
        main(activity).showChangeDesignFragment(card);
    }

    public static void showCouponsFragment(Activity activity) {
        main(activity).showCouponsFragment();
    }

    public static void showPayFragment(Activity activity) {
        main(activity).showPayFragment();
    }

    public static void showNewsFragment(Activity activity, NewsItemViewModel news) {
        main(activity).showNewsFragment(news);
    }

    public static void showMessageFragment(Activity activity, MessageItemViewModel message) {
        main(activity).showMessageFragment(message);
    }

    public static void restartIfDataNotInitialized(Activity activity) {
        // Whether user data counts as missing, and how the restart happens, is decided in
        // UserData.
        UserData.restartIfNotInit(activity);
    }

    public static void showTermOfUsesScreen(Activity activity) {
        showWebScreen(activity, TERMS_OF_USE_URL, "Правила использования", false);
    }

    public static void showPrivacyPolicyScreen(Activity activity) {
        showWebScreen(activity, PRIVACY_POLICY_URL, "Политика конфиденциальности", false);
    }

    /**
     * The hosted payment page; WebContentActivity posts WebActivityCloseEvent when it closes.
     */
    public static void showPaymentAssistScreen(Activity activity, String orderNumber, String amount) {
        // Uri.Builder encodes each value: order 42 with amount 100.00 adds OrderNumber=42,
        // OrderAmount=100.00 and OrderCurrency=RUB, followed by the two return URLs.
        String url = Uri.parse(Requester.REQUEST_URL_ASSIST_PAY).buildUpon()
                .appendQueryParameter("OrderNumber", orderNumber)
                .appendQueryParameter("OrderAmount", amount)
                .appendQueryParameter("OrderCurrency", "RUB")
                .appendQueryParameter("URL_RETURN_OK", WebContentActivity.RETURN_OK)
                .appendQueryParameter("URL_RETURN_NO", WebContentActivity.RETURN_NO)
                .build().toString();
        // Payment true is the only difference from the terms and privacy screens in the extras
        // that WebContentActivity receives.
        showWebScreen(activity, url, "Оплата", true);
    }

    private static void showWebScreen(Activity activity, String url, String title, boolean payment) {
        Intent intent = new Intent(activity, WebContentActivity.class);
        // WebContentActivity reads these three extras by the same keys.
        intent.putExtra(WebContentActivity.URL_KEY, url);
        intent.putExtra(WebContentActivity.TITLE_KEY, title);
        intent.putExtra(WebContentActivity.PAYMENT_KEY, payment);
        activity.startActivity(intent);
    }
}
