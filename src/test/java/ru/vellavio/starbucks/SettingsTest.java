/*
 * Robolectric tests of the settings screens. Each test signs in, opens settings from the home menu
 * and acts on views found by their keys. It then checks both what the screen shows and the member
 * record that Backstage keeps for the phone number. The helpers read a view's text, a Checkable's
 * state, or one stored field as a string. stored always reads the record under PHONE, so after a
 * phone change the test reads the record under NEW_PHONE directly.
 */
package ru.vellavio.starbucks;

import android.widget.Checkable;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import backend.Backstage;
import ru.vellavio.starbucks.modules.settings.ui.viewmodels.PersonalInfoViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends JobTest {
    /**
     * This is the number the phone form receives as 9035557788. The app adds the +7 prefix, so the
     * SMS code and the shown phone are looked up in this full form.
     */
    private static final String NEW_PHONE = "+79035557788";

    private void openSettings() {
        signIn();
        d.menu("home").tap("settings_nav_item");
    }

    private String text(String key) {
        return ((TextView) d.find(key)).getText().toString();
    }

    private boolean checked(String key) {
        return ((Checkable) d.find(key)).isChecked();
    }

    /**
     * Gson gives null for an absent key and throws on getAsString of JsonNull, so this works only
     * for fields that hold a value. Booleans come back as "true" or "false".
     */
    private String stored(String key) {
        return Backstage.member(d.server, PHONE).get(key).getAsString();
    }

    @Test
    public void settingsShowMemberAndKeepTouchId() {
        openSettings();
        assertEquals("Анна", text("username"));
        assertEquals(PHONE, text("phone"));
        assertTrue(text("version").matches("Версия \\d.*"));
        assertFalse(checked("touch_id_sw"));
        // Turning the switch on must outlive the relaunch below.
        d.tap("touch_id_sw");
        d.launch().settle().finger(); // the next launch asks for the finger first
        d.menu("home").tap("settings_nav_item");
        assertTrue(checked("touch_id_sw"));
        assertEquals("restoring the switch is no new choice", 1,
                ShadowLog.getLogsForTag("AppsFlyerHelper").stream().filter(l -> l.msg.equals("event TouchIdOn")).count());
    }

    @Test
    public void editPersonalInfo() {
        // With the birth date set to JSON null, the birthdate field can still be tapped. Once a
        // date is saved it becomes disabled, as checked at the end.
        Backstage.member(d.server, PHONE).add("BirthDate", JsonNull.INSTANCE); // no birthday stored yet
        openSettings();
        d.tap("edit_personal_info_btn");
        assertTrue(d.screen().contains("\"Женский\""));
        d.type("first_name_edit", "Мария").type("last_name_edit", "Иванова").tap("allow_email").tap("allow_sms");
        ((Spinner) d.find("gender")).setSelection(1);
        // Confirming the date dialog without moving it stores a date in 1901, as the assertion on
        // BirthDate shows.
        d.tap("birthdate").tap("done_button"); // the form is bound again
        // Counts the TextWatchers whose class is nested in PersonalInfoViewModel. After the form
        // is bound again there must still be exactly one, so binding has to drop the earlier
        // watcher.
        assertEquals("one watcher of the model", 1, shadowOf((TextView) d.find("first_name_edit")).getWatchers().stream()
                .filter(w -> w.getClass().getEnclosingClass() == PersonalInfoViewModel.class).count());
        d.menu("send");
        assertEquals("1", stored("GenderCode"));
        assertEquals("Мария", stored("FirstName"));
        assertEquals("Иванова", stored("LastName"));
        assertTrue(stored("BirthDate").startsWith("1901-"));
        // Both boxes were tapped once, so each stored flag is the reverse of the member's starting
        // value. AllowEmail goes from false to true and AllowSms from true to false; the email
        // test checks those starting values.
        assertEquals("true", stored("AllowEmail"));
        assertEquals("false", stored("AllowSms"));
        assertEquals("Мария", text("username"));
        d.tap("edit_personal_info_btn");
        assertEquals("Иванова", text("last_name_edit"));
        assertFalse(d.find("birthdate").isEnabled());
        assertTrue(text("birthdate"), text("birthdate").matches("\\d{1,2} [а-я]+")); // the phone's ru-RU locale
        assertTrue(checked("allow_email"));
        assertFalse(checked("allow_sms"));
    }

    @Test
    public void changeEmailKeepsNamesAndConsents() {
        openSettings();
        // Only the address is changed here. The name and consent checks below show that the update
        // did not blank the other fields.
        d.tap("email_btn").type("email_change", "anna.new@mail.example").tap("send_button");
        assertTrue(d.screen().contains("Ваш email изменен"));
        assertEquals("anna.new@mail.example", stored("EmailAddress"));
        assertEquals("Анна", stored("FirstName"));
        assertEquals("Смирнова", stored("LastName"));
        assertEquals("true", stored("AllowSms"));
        assertEquals("false", stored("AllowEmail"));
        // Two backs return to settings, where the unchanged name must still show.
        d.back().back();
        assertEquals("Анна", text("username"));
    }

    @Test
    public void changePhoneWithSmsCode() {
        openSettings();
        d.tap("phone_number_btn").type("phone_restore", "9035557788").tap("send_button");
        // The code typed is the one the server sent to the new number, so confirmation succeeds.
        d.type("sms_code", d.server.lastSms(NEW_PHONE)).tap("confirm_button");
        assertEquals(NEW_PHONE, text("phone"));
        // After the change the record is found under the new number and still holds the name.
        JsonObject c = Backstage.member(d.server, NEW_PHONE);
        assertEquals("Анна", c.get("FirstName").getAsString());
    }

    @Test
    public void malformedEmailAndWrongSmsCodeAreRefused() {
        openSettings();
        d.tap("email_btn").type("email_change", "anna@@mail").tap("send_button");
        assertTrue(d.screen().contains("Формат email указан неверно"));
        // Reopening the form shows the stored address, so the refused input was not kept anywhere.
        d.back().back().tap("email_btn");
        assertEquals("anna@mail.example", text("email_change"));
        assertEquals("anna@mail.example", stored("EmailAddress"));
        d.back().tap("phone_number_btn").type("phone_restore", "9035557788").tap("send_button");
        // The code is typed by hand rather than read from the SMS that was sent. The phone stored
        // for the member stays PHONE.
        d.type("sms_code", "000000").tap("confirm_button");
        assertTrue(d.screen().contains("Неверный код из СМС"));
        assertEquals(PHONE, stored("MobilePhone"));
    }
}
