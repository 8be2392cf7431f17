/*
 * Checks the payment section for the signed-in member: the card list and pager, paying by barcode,
 * blocking, default card, card design, adding cards, top-ups and auto-reload. pay signs in and
 * opens the section from the drawer; top finds the view on the highest layer when dialogs or
 * secondary screens cover others, and amount fills the top-up dialog. Tests set the stub server's
 * billing answer or change its cards beforehand, then check labels, toasts and dialogs on screen,
 * the charges the server received and the app's logs.
 */
package ru.vellavio.starbucks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Reader;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import backend.Backstage;
import backend.Billing;

import ru.vellavio.starbucks.modules.pay.singletons.Card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PayTest extends JobTest {

    private void pay() {
        signIn();
        d.menu("home").tap("pay_nav_item");
    }

    /** The key of the top-most visible view with this id: secondary screens lie over the ones below. */
    private String top(String id) {
        // n counts up as each "#n" key is found; the failing lookup also increments it, so the
        // last existing index is n - 2. Example: #0 and #1 exist, #2 fails with n = 3, giving #1.
        // With no such view at all the result is "#-1".
        int n = 0;
        try {
            while (true) d.find(id + "#" + n++);
        } catch (IllegalArgumentException e) {
            return id + "#" + (n - 2);
        }
    }

    private String text(String key) {
        return ((TextView) d.find(key)).getText().toString();
    }

    private void assertShows(String s) {
        String screen = d.screen();
        assertTrue(screen, screen.contains(s));
    }

    /** Types the amount into the top-up dialog and confirms it. */
    private void amount(String sum) {
        d.tap("remittance_container").type("input", sum).tap("\"Ok\"");
    }

    @Test
    public void cardsShowDefaultFirstAndRefresh() {
        // A billing answer returning a masked number makes the top-up below succeed; the
        // null-returning answer used elsewhere leaves payments unpaid.
        d.server.setBilling(c -> "411111******1111");
        pay();
        assertEquals("1250.5", text("sum#0"));
        assertEquals("Карта по умолчанию", text("description"));
        assertEquals("300.0", text("sum#1"));
        // No amount is typed, and the balance rises from 1250.5 to 1750.5, so the top-up pays 500,
        // the lowest sum allowed.
        d.tap("reload_btn").tap("\"*1234\"").tap(top("reload_btn"));
        assertShows("Оплата прошла успешно");
        assertEquals("1750.5", text(top("card_balance")));
        d.back().back().back();
        // The card list keeps its old balance until update_btn reloads it; afterwards both the
        // list and the drawer show the new one.
        assertEquals("1250.5", text("sum#0"));
        d.tap("update_btn").menu("home");
        assertEquals("1750.5", text("sum#0"));
        assertEquals("1750.5", text("balance"));
    }

    @Test
    public void payWithBarcode() throws Exception {
        pay();
        d.tap("pay_btn");
        assertEquals("1250.5", text(top("sum")));
        assertShows("\"7000100000000013\"");
        // The barcode drawable must be a BitmapDrawable; its ARGB pixels are read into an array
        // for the reader.
        Bitmap b = ((BitmapDrawable) ((ImageView) d.find("barcode")).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)));
        // decode throws if no PDF417 code is found, so the test fails unless the picture encodes
        // the card number shown.
        assertEquals("7000100000000013", new PDF417Reader().decode(bits).getText());
        d.tap("done_btn");
        assertFalse(d.screen().contains("done_btn"));
    }

    @Test
    public void blockUnblockAndMakeDefault() {
        pay();
        d.tap("manage_btn").tap("block_card_btn");
        // A blocked card turns the reload button into an unblock button, disables paying and greys
        // the card picture with a colour filter.
        assertEquals("Разблокировать карту", text("reload_btn"));
        assertFalse(d.find("pay_btn").isEnabled());
        assertNotNull(((ImageView) d.find("card_image")).getColorFilter());
        d.tap("reload_btn").tap("\"Подтвердить\"");
        assertEquals("Пополнить", text("reload_btn"));
        assertTrue(d.find("pay_btn").isEnabled());

        // Swiping the pager moves to the second card, whose balance later appears first once it is
        // the default.
        d.swipe("cards_pager").tap("manage_btn");
        assertEquals("Моя карта (0021)", text(top("card_number")));
        d.tap("set_default_card_btn");
        assertShows("Теперь эта карта используется по умолчанию");
        d.back().menu("home");
        assertEquals("300.0", text("sum#0"));

        // the operator blocks the shown card meanwhile: the refused block is shown
        Backstage.card(d.server, PHONE, "7000100000000013").addProperty("CardState", 5);
        d.tap("manage_btn").tap("block_card_btn");
        assertShows("Карта заблокирована оператором");
    }

    @Test
    public void cardWithoutBarcodeIsReported() {
        // The barcode field is removed before sign-in, so the card arrives without it.
        Backstage.card(d.server, PHONE, "7000100000000013").remove("Barcode");
        pay();
        d.tap("pay_btn");
        assertShows("Не удалось показать штрихкод карты");
    }

    @Test
    public void reloadTappedAfterCardsFailedToLoad() {
        signIn();
        // The refusal is set after sign-in, so only the card list load in the pay section fails.
        Backstage.refuse(d.server, "Card/GetAllByContact", "Сервис временно недоступен");
        d.menu("home").tap("pay_nav_item");
        assertShows("Сервис временно недоступен");
        // After the error is dismissed, tapping reload must not open a card list that was never
        // loaded.
        d.back().tap("reload_btn");
        assertFalse(d.screen().contains("cards_list"));
    }

    @Test
    public void addCardByNumberAndCodeWord() {
        pay();
        d.tap("manage_btn").tap("add_card_btn");
        d.type("card_number", "7000200000000011").type("digit_code_number", "капучино").menu("add_card");
        assertFalse(d.screen().contains("digit_code_number"));
        d.tap("update_btn");
        // Two cards were there before, so a third page shows the added card was saved.
        assertEquals(3, ((ViewPager) d.find("cards_pager")).getAdapter().getCount());
    }

    @Test
    public void addCardRefusesEmptyFieldsAndWrongCodeWord() {
        pay();
        d.tap("manage_btn").tap("add_card_btn").menu("add_card");
        assertShows("Пожалуйста, заполните все поля");
        // Back closes the empty-fields message; a card number this code word does not fit gets a
        // wrong-code-word error.
        d.back().type("card_number", "7000200000000029").type("digit_code_number", "капучино").menu("add_card");
        assertShows("Неверное кодовое слово");
    }

    @Test
    public void changeDesign() {
        pay();
        d.tap("change_design_btn");
        // This colour marks the selected design: item 0 at first, item 2 after choosing it.
        assertEquals(0xFF0E7A4D, ((CardView) d.find("design_item#0")).getCardBackgroundColor().getDefaultColor());
        d.tap("design_item#2");
        assertTrue(Card.getInstance(d.current()).getImageUrl().endsWith("/img/card_autumn.png"));
        d.tap("change_design_btn");
        assertEquals(0xFF0E7A4D, ((CardView) d.find("design_item#2")).getCardBackgroundColor().getDefaultColor());
        // Opening the design screen is also expected to log a screen event under this tag.
        assertTrue(ShadowLog.getLogsForTag("AppsFlyerHelper").stream().anyMatch(l -> l.msg.startsWith("screen CardDesign")));

        // a refused update and an answer without its value are both shown
        Backstage.refuse(d.server, "Card/Update", "Дизайн карты не найден");
        d.tap("design_item#1");
        assertShows("Дизайн карты не найден");
        // A refusal without its message must still show a generic server error.
        Backstage.refuse(d.server, "Card/Update", null);
        d.back().tap("design_item#1");
        assertShows("Ошибка сервера");
    }

    @Test
    public void topUpEndsUnpaid() {
        pay();
        d.tap("reload_btn");
        assertShows("\"Google Pay\"");
        d.tap("\"*1234\"");
        amount("300");
        d.tap(top("reload_btn"));
        // 300 is below the 500 minimum, so the sum is refused before any payment.
        assertShows("Сумма пополнения не должна быть меньше 500 рублей");
        d.back();
        amount("600");
        d.tap(top("reload_btn"));
        // Without a billing answer set, both a saved card and a new card end unpaid.
        assertShows("Оплата не прошла");
        d.back().tap("\"Новая карта\"").tap(top("reload_btn"));
        assertShows("Оплата не прошла");

        // Google Pay: GetOrderNumber's order reaches CreateFirstPayment's (unpaid) charge, the sheet's token goes
        // to payToken, and the Assist engine's declined result is logged by onFinished (a missing token would fail).
        List<Billing.Charge> charges = new ArrayList<>();
        d.server.setBilling(c -> { charges.add(c); return null; });
        d.back().back().tap("\"Google Pay\"");
        amount("700");
        d.tap(top("reload_btn"));
        assertEquals(1, charges.size());
        assertEquals(700, charges.get(0).amount);
        // The charge has no parent bill number.
        assertNull(charges.get(0).parentBillNumber);
        List<ShadowLog.LogItem> result = ShadowLog.getLogsForTag("assist_result");
        assertEquals(1, result.size());
        assertTrue(result.get(0).msg, result.get(0).msg.contains("order=" + charges.get(0).orderNumber + ", amount=700 "));
        assertTrue(result.get(0).msg, result.get(0).msg.contains("DECLINED"));
        // The declined payment must leave the balance at 1250.5.
        assertEquals("1250.5", text(top("card_balance")));
    }

    @Test
    public void autoReloadOnAndOff() {
        pay();
        d.tap("manage_btn").tap("auto_reload_btn").tap("\"*1234\"");
        d.type("autoreload_sum", "100").tap("enable_autoreload");
        // 100 is below the 150 minimum for auto-reload.
        assertShows("Сумма пополнения не должна быть меньше 150 рублей");
        d.back().type("autoreload_sum", "1000").type("balance_low_bound", "");
        // With the low-balance bound empty, the enable button must stay disabled.
        assertFalse(d.find("enable_autoreload").isEnabled());
        d.type("balance_low_bound", "300").tap("enable_autoreload");
        assertEquals("Включено", text("autoreload_status"));
        d.back().tap("auto_reload_btn").tap("disable_autoreload");
        d.back();
        assertEquals("Выключено", text("autoreload_status"));
    }

    @Test
    public void autoReloadMovedToAnUnlistedBillShowsOff() {
        pay();
        // Auto-reload is enabled with its defaults and the saved bank card.
        d.tap("manage_btn").tap("auto_reload_btn").tap("\"*1234\"").tap("enable_autoreload").back();
        d.tap("auto_reload_btn");
        assertEquals("Включено, с карты", text(top("autoreload_status")));
        d.back();
        // Pointing the card at a bill the app does not list must make the status read off.
        Backstage.card(d.server, PHONE, "7000100000000013").addProperty("AssistIdentifier", "B-OTHER");
        d.tap("auto_reload_btn");
        assertEquals("Выключено", text(top("autoreload_status")));
    }

    @Test
    public void bankCardWithoutMaskShowsNoOtherRowsDigits() {
        // A bank card with no mask field is added to the server for the member before sign-in.
        JsonObject card = new JsonObject();
        card.addProperty("Id", "BC-NOMASK");
        card.addProperty("BillNumber", "B-NOMASK");
        card.add("ContactId", Backstage.member(d.server, PHONE).get("Id"));
        Backstage.bankCards(d.server).add(card);
        pay();
        d.tap("reload_btn").swipe("rowFG").touch("delete").tap("\"OK\"");
        // After the other row is deleted, the remaining unmasked card shows an empty mask, not
        // another row's digits.
        assertEquals("", text("mask_number"));
        // The existing comment's case: a refusal without a message must still report the failed
        // delete.
        Backstage.refuse(d.server, "BankCard/Delete", null); // an answer without its value is shown
        d.swipe("rowFG").touch("delete").tap("\"OK\"");
        assertShows("Не удалось удалить карту");
    }

    @Test
    public void newCardPaidThenBankCardsDeletedBySwipe() {
        d.server.setBilling(c -> "411111******1111");
        pay();
        d.tap("manage_btn").tap(top("reload_btn")).tap("\"Новая карта\"").tap(top("reload_btn"));
        assertShows("Оплата прошла успешно");
        d.back().back();
        // The new card appears by the last four digits of the mask the billing answer returned.
        assertShows("\"*1111\"");
        // Both bank cards, the saved one and the new one, are deleted by swiping each row and
        // confirming.
        for (int i = 0; i < 2; i++) d.swipe("rowFG").touch("delete").tap("\"OK\"");
        assertFalse(d.screen().contains("\"*1"));
        d.back().tap("auto_reload_btn");
        // With no bank card left, auto-reload asks the member to link one first.
        assertShows("Привяжите банковскую карту в разделе «Пополнение»");
    }
}
