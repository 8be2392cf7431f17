/*
 * Static entry points that build the store-module POST requests and add them to the shared
 * Requester queue. Each call reads the session token from Settings for the given Activity, and the
 * contact id where one is needed. Results arrive later through the supplied listener, not as
 * return values. The favorites edits build their lists from the favorite ids cached in the Stores
 * singleton, which getFavoritesIds fills.
 */
package ru.vellavio.starbucks.modules.stores.rest;

import android.app.Activity;

import java.util.ArrayList;

import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.stores.interfaces.FiltersListener;
import ru.vellavio.starbucks.modules.stores.interfaces.StoresListener;
import ru.vellavio.starbucks.modules.stores.interfaces.WorktimeListener;
import ru.vellavio.starbucks.modules.stores.models.Facility;
import ru.vellavio.starbucks.modules.stores.rest.requests.post.CaseCreate;
import ru.vellavio.starbucks.modules.stores.rest.requests.post.ContactUpdateOrgUnits;
import ru.vellavio.starbucks.modules.stores.rest.requests.post.OrgUnitFacilityGetAll;
import ru.vellavio.starbucks.modules.stores.rest.requests.post.OrgUnitGetAll;
import ru.vellavio.starbucks.modules.stores.rest.requests.post.OrgUnitGetAllByContact;
import ru.vellavio.starbucks.modules.stores.rest.requests.post.RatingCreate;
import ru.vellavio.starbucks.modules.stores.rest.requests.post.TimeTableGetAll;
import ru.vellavio.starbucks.modules.stores.singletons.Stores;
import ru.vellavio.starbucks.network.Requester;
import ru.vellavio.starbucks.singletons.Settings;

/**
 * Класс-помощник для запроса из REST API
 */
public class RequestsHelper {

    /**
     * Requests every store; the parsed list is also passed to Stores.setStores before sl is
     * called.
     */
    public static void getAllStores(Activity context, StoresListener sl) {
        Requester.getInstance().addToRequestQueue(new OrgUnitGetAll(Settings.getInstance(context).getToken(), sl, context));
    }

    /**
     * Uses the contact-id constructor, which posts to GetAllByContact; the result is parsed as
     * full stores and also handed to Stores.setStores.
     */
    public static void getFavoritesStores(Activity context, StoresListener sl) {
        Requester.getInstance().addToRequestQueue(new OrgUnitGetAll(Settings.getInstance(context).getToken(),
                Settings.getInstance(context).getId(), sl, context));
    }

    /**
     * No region id is sent, because a null value drops the key, and the sort type is fixed at 1.
     */
    public static void getStoresByFilter(Activity context, ArrayList<Facility> facilities, StoresListener sl) {
        Requester.getInstance().addToRequestQueue(new OrgUnitGetAll(Settings.getInstance(context).getToken(),
                facilities, null, 1, sl, context));
    }

    public static void getFilters(Activity context, FiltersListener fl) {
        Requester.getInstance().addToRequestQueue(new OrgUnitFacilityGetAll(Settings.getInstance(context).getToken(), fl, context));
    }

    /**
     * The parsed ids go to Stores.setFavoritesIds, while rl receives the raw response.
     */
    public static void getFavoritesIds(Activity context, RequestListener rl) {
        Requester.getInstance().addToRequestQueue(new OrgUnitGetAllByContact(Settings.getInstance(context).getToken(), Settings.getInstance(context).getId(), rl));
    }

    public static void getWorktimes(Activity context, String id, WorktimeListener wl) {
        Requester.getInstance().addToRequestQueue(new TimeTableGetAll(Settings.getInstance(context).getToken(), id, wl));
    }

    /**
     * Sends the whole favorites list: the cached ids copied into a new list, plus storeId. If
     * storeId is already cached it is sent twice. The cache's own list is not changed here.
     */
    public static void addToFavorites(String storeId, RequestListener rl, Activity context) {
        ArrayList<String> ids = new ArrayList<>();
        ids.addAll(Stores.getInstance().getFavoritesIds());
        ids.add(storeId);
        Requester.getInstance().addToRequestQueue(new ContactUpdateOrgUnits(Settings.getInstance(context).getToken(),
                Settings.getInstance(context).getId(), ids, rl, context));
    }

    /**
     * ArrayList.remove(Object) drops only the first matching id; an id that is not in the cache
     * leaves the sent list equal to the cached one.
     */
    public static void removeFromFavorites(String storeId, RequestListener rl, Activity context) {
        ArrayList<String> ids = new ArrayList<>();
        ids.addAll(Stores.getInstance().getFavoritesIds());
        ids.remove(storeId);
        Requester.getInstance().addToRequestQueue(new ContactUpdateOrgUnits(Settings.getInstance(context).getToken(),
                Settings.getInstance(context).getId(), ids, rl, context));
    }

    /**
     * Every other case field is null, so only OrgUnitId, ContactId, Title and Description end up
     * in the entity.
     */
    public static void createReview(String storeId, String title, String description, Activity context, RequestListener rl) {
        Requester.getInstance().addToRequestQueue(new CaseCreate(null, storeId, Settings.getInstance(context).getId(),
                null, null, null, null, null, title, description, null, null, null, null, null, null, null,
                Settings.getInstance(context).getToken(), context, rl));
    }

    /**
     * The rating goes out together with the fixed values 1 and 5 in the two positions after it.
     */
    public static void rateStore(String storeId, Integer rating, Activity context, RequestListener rl) {
        Requester.getInstance().addToRequestQueue(new RatingCreate(null, storeId, Settings.getInstance(context).getId(),
                null, null, null, rating, 1, 5, Settings.getInstance(context).getToken(), context, rl));
    }
}
