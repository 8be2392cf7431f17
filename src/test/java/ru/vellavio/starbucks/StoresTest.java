/*
 * Robolectric tests of the store finder: the list and map of stores, search, filters, a store's
 * detail with its hours, hand-offs to other apps, favourites, reviews and ratings, for both guests
 * and members. Stores and member data come from Backstage. Before each test, freshProcess clears
 * the app's singletons. Most assertions look for quoted labels in the text from d.screen().
 * inOrder checks that those labels appear in a given order, which is how sorting by distance is
 * tested. map and markers read private fields of the stores fragment's map by reflection.
 * lastEvent and lastExternal return the newest analytics event and the newest intent recorded in
 * d.external.
 */
package ru.vellavio.starbucks;

import android.Manifest;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.Backstage;
import ru.vellavio.starbucks.modules.main.ui.activities.MainActivity;
import ru.vellavio.starbucks.modules.stores.helpers.DialogsHelper;
import ru.vellavio.starbucks.modules.stores.singletons.Filters;
import ru.vellavio.starbucks.modules.stores.singletons.Stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that the whole store list is laid out. */
@Config(qualifiers = "h1000dp")
public class StoresTest extends JobTest {
    /**
     * This is the GPS fix in most tests, so Белорусская is nearest at 0.0 км and these numbers
     * appear as saddr in the route link.
     */
    private static final double LAT = 55.7766, LON = 37.5818; // at the Белорусская store

    @Before
    public void freshProcess() { // the app's singletons live as long as its process
        // Clearing both lists means no test starts with stores or favourites loaded by an earlier
        // test in the same JVM.
        Stores.getInstance().setStores(null);
        Stores.getInstance().setFavoritesIds(null);
        Filters.getInstance().setFacilities(new ArrayList<>());
        // Zeroed so that a score picked in one test does not carry into the next.
        DialogsHelper.rvm.scores = 0;
    }

    private void openAsGuest() {
        d.launch().settle().tap("guest_login_btn").menu("home").tap("stores_nav_item");
    }

    private void openAsMember() {
        signIn();
        d.menu("home").tap("stores_nav_item");
    }

    /**
     * Each name, in quotes, must be found after the position of the previous match. Starting at -1
     * lets the first match sit at index 0. For example, if Белорусская is found at 120, the search
     * for 0.0 км starts at 121. A missing name makes indexOf return -1, and the assertion then
     * fails with the name, the previous index and the whole screen.
     */
    private static void inOrder(String screen, String... names) {
        int at = -1;
        for (String n : names) {
            int i = screen.indexOf("\"" + n + "\"", at + 1);
            assertTrue(n + " after " + at + "\n" + screen, i > at);
            at = i;
        }
    }

    /**
     * Reads the private map field of the stores fragment. markers() and the target read in the
     * first test are further fields of that same map object.
     */
    private GoogleMap map() {
        return ReflectionHelpers.getField(((MainActivity) d.current()).getStoresFragment(), "map");
    }

    private List<Marker> markers() {
        return ReflectionHelpers.getField(map(), "markers");
    }

    /**
     * Walks the AppsFlyerHelper log from newest to oldest and returns the first message that
     * begins with "event ".
     */
    private static String lastEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppsFlyerHelper");
        for (int i = logs.size() - 1; ; i--) if (logs.get(i).msg.startsWith("event ")) return logs.get(i).msg;
    }

    private Intent lastExternal() {
        return d.external.get(d.external.size() - 1);
    }

    @Test
    public void guestFindsStoresByDistanceSearchesAndCentresOnLocation() {
        d.gps(LAT, LON);
        openAsGuest();
        String s = d.screen();
        // With the fix at Белорусская the list is sorted by distance, so Тверская at 2.9 км comes
        // before Арбат at 3.0 км.
        inOrder(s, "Белорусская", "0.0 км", "Тверская", "2.9 км", "Арбат", "3.0 км", "Курский вокзал", "Парк Горького");
        // Each of the five stores gets a marker.
        assertEquals(5, markers().size());

        // The query in capitals still finds Курский вокзал. Арбат is hidden and no empty-result
        // message is shown.
        d.tap("search_button").type("search_src_text", "КУРСКАЯ");
        s = d.screen();
        assertTrue(s, s.contains("\"Курский вокзал\"") && !s.contains("\"Арбат\"") && !s.contains("\"Кофейни не найдены\""));
        d.type("search_src_text", "горького");
        s = d.screen();
        assertTrue(s, s.contains("\"Парк Горького\"") && !s.contains("\"Курский вокзал\""));
        d.type("search_src_text", "+горького-"); // the signs are left out of the search
        assertTrue(d.screen(), d.screen().contains("\"Парк Горького\""));
        d.type("search_src_text", "Лубянка");
        assertTrue(d.screen(), d.screen().contains("\"Кофейни не найдены\""));

        // After a new fix, the location button centres the camera on the midpoint of the new fix
        // and LAT/LON, within 0.001 degrees. For example, (55.7298 + 55.7766) / 2 = 55.7532 and
        // (37.6011 + 37.5818) / 2 = 37.59145.
        d.gps(55.7298, 37.6011).tap("location_btn");
        LatLng target = ReflectionHelpers.getField(map(), "target");
        assertEquals((55.7298 + LAT) / 2, target.latitude, 0.001);
        assertEquals((37.6011 + LON) / 2, target.longitude, 0.001);
    }

    @Test
    public void filtersNarrowTheListAndKeepTheirChoice() {
        openAsGuest();
        d.menu("filter");
        inOrder(d.screen(), "Wi-Fi", "Летняя веранда", "Круглосуточно", "Оплата картой", "Парковка");
        // Ticked filters must all hold. Only Тверская and Парк Горького have both Wi-Fi and a
        // summer terrace.
        d.tap("\"Wi-Fi\"").tap("\"Летняя веранда\"").menu("apply");
        String s = d.screen();
        assertTrue(s, s.contains("\"Тверская\"") && s.contains("\"Парк Горького\""));
        assertFalse(s, s.contains("\"Арбат\"") || s.contains("\"Белорусская\"") || s.contains("\"Курский вокзал\""));

        // With only Wi-Fi left, four stores qualify and only Курский вокзал stays hidden. This
        // shows that the filter screen reopens with the earlier ticks in place.
        d.menu("filter").tap("\"Летняя веранда\"").menu("apply"); // Wi-Fi stays ticked
        s = d.screen();
        assertTrue(s, s.contains("\"Арбат\"") && s.contains("\"Белорусская\"") && !s.contains("\"Курский вокзал\""));
    }

    @Test
    public void storeDetailShowsHoursAndHandsRouteMailAndCallToOtherApps() {
        d.gps(LAT, LON);
        openAsGuest();
        d.tap("\"Тверская\"");
        String s = d.screen();
        inOrder(s, "Тверская", "Москва, ул. Тверская, 7", "2.9 км", "Понедельник", "08:00-22:00",
                "Пятница", "08:00-22:00", "Суббота", "09:00-23:00", "Воскресенье", "09:00-23:00");

        d.tap("place_btn");
        // The store's coordinates go in as the destination (daddr) and the GPS fix as the start
        // (saddr).
        assertEquals("http://maps.google.com/maps?daddr=55.7575,37.6132&saddr=55.7766,37.5818", lastExternal().getDataString());
        d.tap("email_btn");
        // The mail intent is not sent directly. It travels in the EXTRA_INTENT of the newest
        // recorded intent.
        Intent mail = lastExternal().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@example.com", mail.getData().getSchemeSpecificPart());

        shadowOf(d.app).denyPermissions(Manifest.permission.CALL_PHONE);
        d.tap("phone_btn"); // the system's permission prompt, no call
        // With the permission denied, the tap records a permission request for CALL_PHONE instead
        // of a call.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", lastExternal().getAction());
        assertEquals(Manifest.permission.CALL_PHONE,
                lastExternal().getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        shadowOf(d.app).grantPermissions(Manifest.permission.CALL_PHONE);
        d.tap("phone_btn");
        // Once the permission is granted, the tap dials the store's number with ACTION_CALL.
        assertEquals(Intent.ACTION_CALL, lastExternal().getAction());
        assertEquals("tel:+78000000000", lastExternal().getDataString());
        // With this setting, Robolectric throws when starting an intent that no activity resolves.
        // The app shows Не удалось позвонить in that case.
        shadowOf(d.app).checkActivities(true); // no app on the phone takes the call
        d.tap("phone_btn");
        assertTrue(d.screen(), d.screen().contains("\"Не удалось позвонить\""));
    }

    @Test
    public void memberTogglesFavouritesAndAddsAndRemovesOne() {
        d.gps(LAT, LON);
        openAsMember();
        int favourite = 0;
        // Counts the markers drawn with the favourite icon. The member starts with one favourite,
        // Арбат.
        for (Marker m : markers()) if (m.getIcon().resId == R.drawable.ic_store_favorite_marker) favourite++;
        assertEquals(1, favourite);
        d.tap("favorites_btn");
        // Each toggle logs an analytics event; only its prefix is checked.
        assertTrue(lastEvent().startsWith("event FavouritesShow"));
        String s = d.screen();
        assertTrue(s, s.contains("\"Арбат\"") && !s.contains("\"Тверская\""));
        d.tap("favorites_btn");
        assertTrue(lastEvent().startsWith("event FavouritesHide"));
        assertTrue(d.screen(), d.screen().contains("\"Тверская\""));

        // Adding a favourite swaps the add button for the remove button on the detail screen.
        d.tap("\"Тверская\"").tap("add_to_favorites_btn");
        s = d.screen();
        assertTrue(s, s.contains("remove_from_favorites_btn") && !s.contains("add_to_favorites_btn"));
        d.back().tap("favorites_btn");
        s = d.screen();
        assertTrue(s, s.contains("\"Арбат\"") && s.contains("\"Тверская\"") && !s.contains("\"Белорусская\""));

        d.tap("\"Тверская\"").tap("remove_from_favorites_btn");
        assertTrue(d.screen(), d.screen().contains("add_to_favorites_btn"));
        // The favourites view is still shown from the earlier tap, so the first tap hides it. The
        // second tap shows it again with the favourites left after the removal.
        d.back().tap("favorites_btn").tap("favorites_btn");
        s = d.screen();
        assertTrue(s, s.contains("\"Арбат\"") && !s.contains("\"Тверская\""));
    }

    @Test
    public void memberWritesReviewAndRatesStore() {
        openAsMember();
        // Only the title is filled, so sending is refused and the server's review list stays empty
        // ("[]").
        d.tap("\"Арбат\"").tap("write_review_btn").type("title_container", "Вкусно").menu("send");
        assertTrue(d.screen(), d.screen().contains("\"Пожалуйста, заполните все поля\""));
        assertEquals("[]", d.server.reviews());
        // Going back keeps the typed title, so adding the message completes the form, and both
        // fields reach the server.
        d.back().type("message_container", "Хороший капучино").menu("send");
        String s = d.screen();
        assertTrue(s, s.contains("\"Спасибо!\"") && s.contains("\"Спасибо за отзыв\""));
        // Арбат is the store sent with OrgUnitId OU-002.
        assertTrue(d.server.reviews(), d.server.reviews().contains("\"OrgUnitId\":\"OU-002\"")
                && d.server.reviews().contains("\"Title\":\"Вкусно\",\"Description\":\"Хороший капучино\""));

        d.back().back().tap("rate_this_store_btn").tap("\"Отправить\""); // nothing picked: nothing sent
        assertEquals("[]", d.server.ratings());
        // The later pick replaces the earlier one, so tapping two and then five sends a Score of
        // 5.0.
        d.tap("rate_this_store_btn").tap("two").tap("five").tap("\"Отправить\"");
        assertTrue(d.screen(), d.screen().contains("\"Спасибо за оценку\""));
        assertTrue(d.server.ratings(), d.server.ratings().contains("\"OrgUnitId\":\"OU-002\"")
                && d.server.ratings().contains("\"Score\":5.0"));
    }

    @Test
    public void guestWithoutLocationGetsAddressOrderAndNoMemberActions() {
        openAsGuest();
        String s = d.screen();
        // Without a GPS fix the list follows this fixed order and shows no км labels. Guests also
        // get no favourites button.
        inOrder(s, "Белорусская", "Арбат", "Курский вокзал", "Парк Горького", "Тверская");
        assertFalse(s, s.contains("favorites_btn") || s.contains(" км\""));

        d.tap("\"Арбат\"");
        // Each member-only action shows the registration notice instead of acting. Back closes the
        // notice and leaves the store's detail open, as the check for Написать отзыв afterwards
        // confirms.
        for (String action : new String[]{"add_to_favorites_btn", "write_review_btn", "rate_this_store_btn"}) {
            d.tap(action);
            assertTrue(action + "\n" + d.screen(), d.screen().contains("\"Это доступно только зарегистрированным пользователям\""));
            d.back();
        }
        assertTrue(d.screen(), d.screen().contains("\"Написать отзыв\""));
        assertEquals("[]", d.server.reviews());
    }

    @Test
    public void storesWithoutCoordinatesOrAddressAreListedAndSearched() {
        // The fields are removed from the store objects that Backstage returns, and the app then
        // loads the changed stores.
        for (JsonObject st : Backstage.stores(d.server)) {
            st.remove("Latitude");
            st.remove("Longitude");
        }
        // A store without an address is left out of the list, while stores without coordinates
        // stay listed. No view keyed waiter remains on screen.
        Backstage.stores(d.server).get(3).remove("Address"); // Парк Горького
        openAsGuest();
        String s = d.screen();
        inOrder(s, "Белорусская", "Арбат", "Курский вокзал", "Тверская");
        assertFalse(s, s.contains("\"Парк Горького\"") || s.contains("waiter"));

        ((SearchView) d.find("search")).setQuery("курск", true); // one store found, with no place on the map
        // setQuery with submit set to true runs the search, and settle lets the list update before
        // the screen is read.
        assertTrue(d.settle().screen(), d.screen().contains("\"Курский вокзал\"") && !d.screen().contains("\"Арбат\""));
    }
}
