/*
 * Loads the intent's URL in a JavaScript-enabled WebView after passing it through
 * NetworkService.redirect, with the title taken from the intent. Navigation to either return
 * prefix closes the screen and records whether it was the OK one. In payment mode onDestroy then
 * posts that result, but only when the activity is really finishing.
 */
package ru.vellavio.starbucks.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.ActivityWebContentBinding;
import ru.vellavio.starbucks.events.WebActivityCloseEvent;
import ru.vellavio.starbucks.network.NetworkService;

/**
 * Shows a web page (terms, privacy policy or the hosted payment page). For a payment it posts a
 * sticky WebActivityCloseEvent when it closes: paid only if the page went to the success return
 * address.
 */
public class WebContentActivity extends AppCompatActivity {

    public static final String URL_KEY = "url";
    public static final String TITLE_KEY = "title";
    public static final String PAYMENT_KEY = "payment";
    public static final String RETURN_OK = "assist-return://ok";
    public static final String RETURN_NO = "assist-return://no";

    private ActivityWebContentBinding binding;
    private boolean payment;
    private boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_content);
        payment = getIntent().getBooleanExtra(PAYMENT_KEY, false);
        setTitle(getIntent().getStringExtra(TITLE_KEY));

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A prefix match, so a return URL carrying query parameters still counts;
                // returning true keeps the WebView from loading the custom scheme.
                if (url.startsWith(RETURN_OK) || url.startsWith(RETURN_NO)) {
                    // Set before finish so onDestroy sees the outcome.
                    paid = url.startsWith(RETURN_OK);
                    finish();
                    return true;
                }
                return false;
            }
        });
        binding.webView.loadUrl(NetworkService.redirect(getIntent().getStringExtra(URL_KEY)));
    }

    @Override
    public void onBackPressed() {
        // During payment, back leaves the page instead of stepping through its history, and paid
        // stays false unless the OK address was reached.
        if (!payment && binding.webView.canGoBack()) binding.webView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // isFinishing skips destroys caused by configuration changes; the event is sticky, so a
        // subscriber that registers later still receives it.
        if (payment && isFinishing()) EventBus.getDefault().postSticky(new WebActivityCloseEvent(paid));
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
