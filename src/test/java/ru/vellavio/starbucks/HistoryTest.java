/*
 * Checks the purchase history screen for a signed-in member: purchases and top-ups from the stub
 * server are merged into one list, newest first. openHistory signs in and reaches the list through
 * the drawer's settings, rows counts the list adapter's items, and text reads a row field by key,
 * where a "#n" suffix picks the nth view with that id. Tests change the server's top-ups and
 * reload to see the list follow, or hold the request queue to deliver an answer after the screen
 * is gone.
 */
package ru.vellavio.starbucks;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;

import org.junit.Test;

import backend.Backstage;
import ru.vellavio.starbucks.network.Requester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class HistoryTest extends JobTest {

    private void openHistory() {
        signIn();
        d.menu("home").tap("settings_nav_item").tap("history_btn");
    }

    private String text(String key) {
        return ((TextView) d.find(key)).getText().toString();
    }

    private int rows() {
        return ((RecyclerView) d.find("history_list")).getAdapter().getItemCount();
    }

    @Test
    public void purchasesAndTopUpsMergedNewestFirst() {
        openHistory();
        // Rows alternate by date, not by kind: a minus sign marks a purchase and a plus sign a
        // top-up.
        assertEquals(5, rows()); // 3 cheques and 2 top-ups
        assertEquals("-405.0", text("sum#0")); // yesterday's purchase
        assertEquals("+1000.0", text("sum#1")); // top-up 3 days ago
        assertEquals("-640.0", text("sum#2"));
        assertEquals("Москва, ул. Тверская, 7", text("address#0"));
        // The card number belongs to row 1, the top-up.
        assertEquals("7000100000000013", text("card_number#1"));
    }

    @Test
    public void pullToRefreshReloadsAndPurchasesStayWithoutTopUps() {
        openHistory();
        // Dropping the 1000 top-up removes row 1, so the purchase that was third moves up to index
        // 1.
        Backstage.topUps(d.server).removeIf(t -> t.get("Summ").getAsDouble() == 1000);
        d.swipe("refresh_container");
        assertEquals(4, rows());
        assertEquals("-640.0", text("sum#1"));
        // With no top-ups left, only the three purchases remain and the newest still comes first.
        Backstage.topUps(d.server).clear();
        d.swipe("refresh_container");
        assertEquals(3, rows());
        assertEquals("-405.0", text("sum#0"));
    }

    @Test
    public void leavingBeforePurchasesAnswer() throws Exception {
        openHistory();
        RequestQueue q = Requester.getInstance().getRequestQueue();
        // Stopping the queue holds every answer until start, so the refresh started next is still
        // pending when back runs.
        q.stop(); // the purchases' answer comes after the user has left
        // The private listener is taken by reflection and called directly to start a reload;
        // getDeclaredField throws NoSuchFieldException if the library has no field of that name.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(d.find("refresh_container"))).onRefresh();
        d.back();
        q.start();
        d.settle();
        // The late answer must not pull the user back into history; settings stays on top.
        assertTrue(d.screen().startsWith("activity: SettingsActivity"));
    }

    @Test
    public void chequeAndTopUpDetails() {
        openHistory();
        // The row's date is kept to check that the detail screen repeats it.
        String date = text("date#0");
        d.tap("sum#0");
        assertEquals("-405.0", text("sum#0"));
        assertEquals(date, text("date"));
        assertEquals("Москва, ул. Тверская, 7", text("address"));
        assertEquals("Капучино большой", text("name#0"));
        assertEquals("Круассан", text("name#1"));
        // Item rows in the cheque show the price as a plain number without sign or decimals.
        assertEquals("160", text("sum#2"));
        // Opening the drawer closes the cheque and returns to the list, so row 1, the top-up, can
        // be tapped.
        d.menu("home");
        d.tap("sum#1");
        assertEquals("+1000.0", text("sum"));
        assertEquals("Тверская", text("address"));
        assertEquals("Моя карта 7000100000000013", text("card_number"));
        assertNotNull(((ImageView) d.find("card_image")).getDrawable());
        d.back();
        // Back from the top-up detail must keep the whole list loaded.
        assertEquals(5, rows());
        assertTrue(d.screen().contains("HistoryFragment"));
    }
}
