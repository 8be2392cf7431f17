/*
 * End-to-end account tests driven through the driver d: sign-up by phone and SMS code, sign-in
 * with password and device binding, password restore, a stored session, fingerprint sign-in and
 * logout. Screens are checked as text dumps from d.screen(), and SMS codes are read back from the
 * server with d.server.lastSms. The existing member signs in with 9161234567 and Coffee123, and
 * that member's codes are looked up under PHONE.
 */
package ru.vellavio.starbucks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import ru.vellavio.starbucks.modules.helprewards.ui.activities.RewardsHelpActivity;
import ru.vellavio.starbucks.modules.main.ui.activities.MainActivity;
import ru.vellavio.starbucks.modules.register.ui.activities.RegisterActivity;
import ru.vellavio.starbucks.modules.welcome.ui.activities.WelcomeActivity;
import ru.vellavio.starbucks.network.NetworkService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AccountTest extends JobTest {
    /**
     * The international form of the 9035550011 typed during sign-up, used to fetch its SMS code.
     */
    private static final String NEW_PHONE = "+79035550011";

    /**
     * Each text must occur in the current dump; the failure message prints the whole dump.
     */
    private void assertShows(String... texts) {
        String screen = d.screen();
        for (String s : texts) assertTrue(s + " in\n" + screen, screen.contains(s));
    }

    private String text(String key) {
        return ((TextView) d.find(key)).getText().toString();
    }

    /** Sign-up up to the profile form: phone, consent, the SMS code. */
    private void joinToProfile() {
        // Ten digits without the +7 prefix, then the consent checkbox before continuing.
        d.launch().settle().tap("\"Присоединиться\"").type("phone", "9035550011").tap("checkbox").tap("continue_button");
        // The code is taken from the server, so the step passes without a real SMS.
        d.type("code", d.server.lastSms(NEW_PHONE)).tap("send_button");
    }

    private void login(String password) {
        d.type("login_phone", "9161234567").type("password", password).menu("send");
    }

    private void logout() {
        d.menu("home").tap("settings_nav_item").tap("logout_btn");
    }

    @Test
    public void signUpEndsOnMainScreenWithNewVirtualCard() {
        joinToProfile();
        ((Spinner) d.find("gender")).setSelection(2);
        assertShows("gender_label");
        d.type("firstname", "Иван").type("lastname", "Петров").type("email", "ivan@example.ru")
                .type("password", "Tea12345").type("confirm_password", "Tea12345").tap("accept_terms").tap("get_started_btn");
        // Sign-up first lands on the rewards help screen; skipping it opens the main screen.
        assertTrue(d.current() instanceof RewardsHelpActivity);
        d.tap("skip_btn");
        assertTrue(d.screen(), d.current() instanceof MainActivity);
        d.menu("home").tap("pay_nav_item");
        assertShows("Карта по умолчанию");
        // A new account gets a default virtual card whose sum reads 0.0.
        assertEquals("0.0", text("sum"));
    }

    @Test
    public void signUpRefusesBadPhoneWrongCodeEmptyFieldsAndMismatch() {
        // A five-digit number is refused before any SMS is sent.
        d.launch().settle().tap("\"Присоединиться\"").type("phone", "91655").tap("checkbox").tap("continue_button");
        assertShows("Неверный номер телефона");
        assertNull(d.server.lastSms("+7916550000"));
        d.type("phone", "9035550011").tap("continue_button").type("code", "000000").tap("send_button");
        assertShows("Неверный код из СМС", "code_container");
        // Back leaves the error, then the right code moves on to the profile form.
        d.back().type("code", d.server.lastSms(NEW_PHONE)).tap("send_button");
        d.tap("get_started_btn");
        assertShows("✕  Обязательное поле", "✕  Неверный адрес e-mail", "✕  Введите пароль", "✕  Примите условия");
        d.type("firstname", "Иван").type("lastname", "Петров").type("email", "ivan@example.ru")
                .type("password", "Tea12345").type("confirm_password", "Tea1234").tap("accept_terms").tap("get_started_btn");
        assertShows("Пароли не совпадают");
        // A password mismatch keeps the user on the registration screen.
        assertTrue(d.current() instanceof RegisterActivity);
        ((ViewPager) d.find("tabsviewpager")).setCurrentItem(1); // swiped to sign-in: back leaves, not a form back
        d.settle().back();
        assertFalse(d.current() instanceof RegisterActivity);
    }

    @Test
    public void signInFillsHeaderAndMemberDrawer() {
        signIn();
        d.menu("home");
        // The header shows the member's balance 1250.5, 20 stars and a star tinted #00704A.
        assertEquals("1250.5", text("balance"));
        assertEquals("20", text("stars_count"));
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#00704A"), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) d.find("star_img")).getColorFilter());
        // The member drawer items must be present and the guest logout item absent.
        for (String item : new String[]{"pay_nav_item", "coupons_nav_item", "settings_nav_item", "rewards_marker"}) d.find(item);
        assertFalse(d.screen().contains("guest_logout_nav_item"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        d.launch().settle().tap("\"Войти\"");
        login("Coffee124");
        assertShows("Введены неверные данные.");
        assertFalse(d.screen().contains("sms_code_form"));
        assertTrue(d.current() instanceof RegisterActivity);
    }

    @Test
    public void signInShowsNetworkAndServerFailures() throws IOException {
        d.launch().settle().tap("\"Войти\"");
        // With the server stopped the request cannot connect, which shows a single dialog.
        d.server.stop();
        login("Coffee123");
        assertShows("dialogs open: 1");
        // A one-element array, so the handler lambda sees later changes to the body.
        String[] body = {"Internal Server Error"};
        // Port 0 lets the system pick a free port, read back for the server setting.
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", ex -> {
            byte[] b = body[0].getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        broken.start();
        // NetworkService rewrites the scheme, host and port of every request, so from here all app
        // calls reach this server.
        System.setProperty(NetworkService.SERVER_PROPERTY, "http://127.0.0.1:" + broken.getAddress().getPort());
        d.back();
        login("Coffee123");
        // A plain-text 500 is reported like wrong credentials.
        assertShows("Введены неверные данные.");
        body[0] = "{\"odata.error\":{\"code\":\"100982\"}}"; // a new device, and the SMS request fails too
        d.back();
        login("Coffee123");
        // The new-device code still opens the SMS form, and the failing SMS request adds one
        // dialog.
        assertShows("sms_code_form", "dialogs open: 1");
        broken.stop(0);
    }

    @Test
    public void newDeviceIsBoundBySmsCode() {
        d.launch().settle().tap("\"Войти\"");
        login("Coffee123");
        // A device that has not signed in before must confirm by SMS code.
        assertTrue(d.find("sms_code_form").isShown());
        d.type("sms_code", "000000");
        assertShows("Проверьте код из СМС");
        // No tap follows the code, so entering it alone submits the form.
        d.back().type("sms_code", d.server.lastSms(PHONE));
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void restorePasswordThenSignInWithIt() {
        d.launch().settle().tap("\"Войти\"").tap("\"Забыли пароль?\"");
        d.type("phone_restore", "9161234567").tap("send_button");
        d.type("sms_code", "000000").tap("next_button");
        assertShows("Неверный код из СМС");
        d.back().type("sms_code", d.server.lastSms(PHONE)).tap("next_button");
        d.type("new_pwd", "Latte456").type("confirm_pwd", "Latte457").tap("set_pwd_button");
        assertShows("Пароли не совпадают");
        d.back().type("confirm_pwd", "Latte456").tap("set_pwd_button");
        // A successful change returns to the sign-in screen with a confirmation.
        assertTrue(d.current() instanceof RegisterActivity);
        assertShows("Пароль успешно изменён");
        d.back();
        login("Coffee123");
        // After the restore the old password is refused and the new one works, still with an SMS
        // step on this device.
        assertShows("Введены неверные данные.");
        d.back();
        login("Latte456");
        d.type("sms_code", d.server.lastSms(PHONE));
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void nextLaunchSignsInFromStoredSession() {
        signIn();
        d.launch().settle();
        assertTrue(d.current() instanceof MainActivity);
        assertEquals("₽ 1250.5", text("fab_text"));
    }

    @Test
    public void fingerprintSignIn() {
        signIn();
        d.menu("home").tap("settings_nav_item").tap("touch_id_sw");
        d.launch().settle();
        // With Touch ID on, the next launch stops at the welcome screen until d.finger() simulates
        // a scan.
        assertTrue(d.current() instanceof WelcomeActivity);
        assertShows("Приложите палец к сканеру");
        d.finger();
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void phoneWithoutFingerprintHardwareSignsInWithoutTouchId() {
        ((ShadowContextImpl) Shadow.extract(d.app.getBaseContext())).removeSystemService(Context.FINGERPRINT_SERVICE);
        // The fingerprint service was removed before sign-in, so the settings screen must hide the
        // Touch ID switch.
        signIn();
        d.menu("home").tap("settings_nav_item");
        assertFalse(d.screen().contains("touch_id_sw"));
    }

    @Test
    public void logoutFromSettings() {
        signIn();
        logout();
        assertTrue(d.current() instanceof WelcomeActivity);
        d.back();
        // Back from the welcome screen may close the app, leaving no current activity.
        assertTrue(d.current() == null || d.current() instanceof WelcomeActivity);
        d.launch().settle();
        assertTrue(d.current() instanceof WelcomeActivity);
        d.tap("\"Войти\"");
        login("Coffee123");
        // The device bound at sign-in skips the SMS step after logout.
        assertTrue("bound device, no SMS step", d.current() instanceof MainActivity);
    }
}
