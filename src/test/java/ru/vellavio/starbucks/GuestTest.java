/*
 * Checks what a visitor who enters without an account sees and can do, driving the app through the
 * welcome screen's guest entry and the home drawer. The guest helper starts every test, section
 * switches drawer items, and text reads a view's label. Each test then checks the visible screen,
 * the activity on top, intents sent outside the app or the stub server's answers, including what
 * happens when the server is stopped or answers arrive after the user has left.
 */
package ru.vellavio.starbucks;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import ru.vellavio.starbucks.modules.feedback.ui.FeedbackActivity;
import ru.vellavio.starbucks.modules.helprewards.ui.activities.RewardsHelpDetailActivity;
import ru.vellavio.starbucks.modules.main.ui.activities.MainActivity;
import ru.vellavio.starbucks.modules.register.ui.activities.RegisterActivity;
import ru.vellavio.starbucks.modules.welcome.ui.activities.WelcomeActivity;
import ru.vellavio.starbucks.singletons.Settings;
import ru.vellavio.starbucks.ui.activities.WebContentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuestTest extends JobTest {

    /**
     * Every test must pass through here first: it leaves the app on MainActivity as a guest and
     * returns the screen dump, which callers search for the fragment shown.
     */
    private String guest() {
        d.launch().settle().tap("guest_login_btn");
        assertTrue(d.current() instanceof MainActivity);
        return d.screen();
    }

    /**
     * Opens the home drawer and then picks the item, so item must be an id of a drawer entry.
     */
    private void section(String item) {
        d.menu("home").tap(item);
    }

    /**
     * Throws ClassCastException if the view found under id is not a TextView.
     */
    private String text(String id) {
        return ((android.widget.TextView) d.find(id)).getText().toString();
    }

    @Test
    public void guestOpensMainScreenWithoutMemberSections() {
        assertTrue(guest().contains("fragment: HomeFragment"));
        // The anonymous flag is read from the stored settings, so it checks that guest entry was
        // persisted and not just shown.
        assertTrue(Settings.getInstance(d.current()).isAnonymous());
        String drawer = d.menu("home").screen();
        // The dump is passed as the failure message so a missing entry shows the whole drawer.
        for (String shown : new String[]{"home_nav_item", "stores_nav_item", "about_nav_item", "guest_logout_nav_item"})
            assertTrue(drawer, drawer.contains(shown));
        // These entries must be absent for a guest, including the pay button.
        for (String hidden : new String[]{"pay_nav_item", "coupons_nav_item", "settings_nav_item", "pay_fab"})
            assertFalse(drawer, drawer.contains(hidden));
        // A guest has no account, so both the star count and the balance are expected to show
        // zero.
        assertEquals("0", text("stars_count"));
        assertEquals("0.0", text("balance"));
    }

    @Test
    public void drawerSwitchesSections() {
        guest();
        section("about_nav_item");
        assertTrue(d.screen().contains("fragment: AboutFragment"));
        assertTrue(d.screen().contains("\"О приложении\""));
        section("home_nav_item");
        assertTrue(d.screen().contains("fragment: HomeFragment"));
        assertTrue(d.screen().contains("\"Главная\""));
        section("stores_nav_item");
        assertTrue(d.screen(), d.screen().contains("fragment: StoresFragment"));
        assertTrue(d.screen(), d.screen().contains("\"Белорусская\""));
        // Back from Stores must leave that section rather than stay on it.
        d.back();
        assertFalse(d.screen().contains("fragment: StoresFragment"));
    }

    @Test
    public void backFromSectionReturnsHomeThenLeaves() {
        guest();
        section("about_nav_item");
        d.back();
        assertTrue(d.screen().contains("fragment: HomeFragment"));
        assertTrue(d.screen().contains("\"Главная\""));
        Activity main = d.current();
        d.back();
        // Either state is accepted because the activity may still be finishing or already
        // destroyed when the check runs.
        assertTrue(main.isFinishing() || main.isDestroyed());
    }

    @Test
    public void homeFeedNewestFirstRefreshAndDetail() {
        guest();
        assertEquals("Зимнее меню", text("title")); // the server sends it second, after an older one
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) d.find("refresh_container");
        d.swipe("refresh_container");
        // The refresh indicator must be off once the reload has been answered; the title after it
        // shows that the newest-first order survives a reload.
        assertFalse(refresh.isRefreshing());
        assertEquals("Зимнее меню", text("title"));

        d.tap("\"Зимнее меню\"");
        String detail = d.screen();
        assertTrue(detail, detail.contains("fragment: NewsFragment"));
        assertTrue(detail, detail.contains("\"Новости\""));
        assertTrue(detail, detail.contains("\"Согревающие напитки с корицей и имбирём уже в кофейнях.\""));
        // Opening the drawer must close the news detail and leave Home underneath.
        d.menu("home");
        assertFalse(d.screen().contains("fragment: NewsFragment"));
        assertTrue(d.screen().contains("fragment: HomeFragment"));
    }

    @Test
    public void joinPromptOnHomeOpensSignUp() {
        guest();
        assertEquals("Присоединяйтесь!", text("coupons_text"));
        d.tap("coupons_btn");
        assertTrue(d.current() instanceof RegisterActivity);
        // The extra picks which tab of the sign-up screen opens first.
        assertEquals("register", d.current().getIntent().getStringExtra("tab_id"));
    }

    @Test
    public void aboutFeedbackLoyaltyPagesAndDocuments() {
        guest();
        section("about_nav_item");
        d.tap("feedback_app_btn");
        assertTrue(d.current() instanceof FeedbackActivity);
        d.tap("email_btn").tap("phone_btn");
        // The mail intent is read from the EXTRA_INTENT of the first outgoing intent, so it is
        // sent wrapped in a chooser, while the call intent at index 1 is sent as is.
        Intent mail = d.external.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@example.com", mail.getData().getSchemeSpecificPart());
        assertEquals(Intent.ACTION_CALL, d.external.get(1).getAction());
        d.menu("home");

        d.tap("lp_descr_btn");
        assertTrue(d.current() instanceof RewardsHelpDetailActivity);
        // The programme description pager is expected to hold exactly two pages.
        assertEquals(2, ((ViewPager) d.find("pager")).getAdapter().getCount());
        assertTrue(d.screen().contains("\"Наберите 30 звёзд за год"));
        d.tap("done_btn");
        assertTrue(d.current() instanceof MainActivity);

        // Document links are expected to point at the stub server's docs path on its current port.
        String base = "http://127.0.0.1:" + d.server.port() + "/docs/";
        d.tap("right_use_app_btn");
        assertTrue(d.current() instanceof WebContentActivity);
        assertEquals(base + "terms.html", ((WebView) d.find("web_view")).getUrl());
        // Back from the first document must return to About so the second button can be reached.
        d.back().tap("policy_btn");
        assertEquals(base + "privacy.html", ((WebView) d.find("web_view")).getUrl());
    }

    @Test
    public void callAsksPermissionFirst() {
        // Permission is refused before launch, so tapping the phone button must ask for it instead
        // of calling.
        shadowOf(d.app).denyPermissions(Manifest.permission.CALL_PHONE);
        guest();
        section("about_nav_item");
        d.tap("feedback_app_btn").tap("phone_btn");
        Activity feedback = d.current();
        assertEquals(1, d.external.size()); // the system's permission dialog, no call
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(feedback).getLastRequestedPermission().requestedPermissions[0]);

        // The result is delivered by hand with the same request code both times; a denial must add
        // no call intent.
        feedback.onRequestPermissionsResult(2, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        d.settle();
        assertEquals(1, d.external.size());
        shadowOf(d.app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Permission is granted on the shadow app before the granted result arrives, so the call
        // that follows can go out; it becomes the second outgoing intent.
        feedback.onRequestPermissionsResult(2, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        d.settle();
        assertEquals("tel:+70000000000", d.external.get(1).getDataString());
    }

    @Test
    public void loyaltyPagesWithoutServerShowError() {
        guest();
        section("about_nav_item");
        // With the server stopped, the programme pages must report missing data on both paths:
        // from the About button and by opening the detail screen directly.
        d.server.stop();
        d.tap("lp_descr_btn");
        assertTrue(d.current() instanceof MainActivity);
        assertTrue(d.screen(), d.screen().contains("Данные недоступны"));
        d.back().current().startActivity(new Intent(d.current(), RewardsHelpDetailActivity.class));
        d.settle();
        assertTrue(d.current() instanceof RewardsHelpDetailActivity);
        assertTrue(d.screen(), d.screen().contains("Данные недоступны"));
    }

    @Test
    public void leavingAboutBeforeTheProgrammeAnswersStaysHome() {
        guest();
        section("about_nav_item");
        // performClick starts the request without waiting, so back runs before the programme
        // answers; the late answer must not take the user off Home.
        d.find("lp_descr_btn").performClick();
        d.back();
        assertTrue(d.current() instanceof MainActivity);
        assertTrue(d.screen().contains("fragment: HomeFragment"));
    }

    @Test
    public void guestLogoutReturnsToWelcome() {
        guest();
        Activity main = d.current();
        section("guest_logout_nav_item");
        assertTrue(d.current() instanceof WelcomeActivity);
        // Leaving guest mode must close the main screen, not just cover it with the welcome one.
        assertTrue(main.isFinishing() || main.isDestroyed());
    }
}
