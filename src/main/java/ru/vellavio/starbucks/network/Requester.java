/*
 * Sets up one shared Volley request queue and image loader for the app and picks the service base
 * URLs from the IS_PROD switch. Callers must run init once with a Context before getInstance
 * returns anything but null. The queue is built lazily through getRequestQueue: it initialises
 * TrustKit, runs over an OkHttpStack, and uses a disk cache that only ever writes. Requests sent
 * through addToRequestQueue get caching turned off, a 30 s timeout and no retries. Two static
 * helpers pull the error code or message out of an OData-style error body.
 */
package ru.vellavio.starbucks.network;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.ImageLoader;
import com.datatheorem.android.trustkit.TrustKit;

import java.io.IOException;

import org.json.JSONObject;

public class Requester {
    /**
     * A compile-time constant, so each URL choice below is fixed when the class is compiled.
     */
    private static final boolean IS_PROD = true;

    /**
     * Picks between the two payment-page URLs declared further down; the forward reference
     * compiles because they are constant strings.
     */
    public static final String REQUEST_URL_ASSIST_PAY = (IS_PROD ? Requester.REQUEST_URL_ASSIST_SERVICE_PROD: Requester.REQUEST_URL_ASSIST_SERVICE_TEST);
    private static final String REQUEST_URL_ASSIST_PAY_PROD = "https://paymentsservice.loyalty.example/PaymentsOfficeService";
    private static final String REQUEST_URL_ASSIST_PAY_TEST = "https://payostest.loyalty.example/PaymentsOfficeService";

    public static final String REQUEST_URL = (IS_PROD ? Requester.REQUEST_URL_PROD: Requester.REQUEST_URL_TEST);
    public static final String REQUEST_URL_WITH_SLASH = REQUEST_URL + "/";
    private static final String REQUEST_URL_PROD = "https://customerservice.loyalty.example/CustomerOfficeService";
    private static final String REQUEST_URL_TEST = "https://costest.loyalty.example/CustomerOfficeService";

    /**
     * Picks between the two payments office service URLs, which REQUEST_URL_ASSIST_PAY does not
     * use.
     */
    public static final String REQUEST_URL_ASSIST = (IS_PROD ? REQUEST_URL_ASSIST_PAY_PROD: REQUEST_URL_ASSIST_PAY_TEST);

    private static final String REQUEST_URL_ASSIST_SERVICE_PROD = "https://payments285.paysecure.ru/pay/";
    private static final String REQUEST_URL_ASSIST_SERVICE_TEST = "https://test.paysecure.ru/pay/";

    /**
     * Stays null until init runs.
     */
    private static Requester ourInstance;

    private final Context mCtx;
    private final ImageLoader mImageLoader;

    private RequestQueue mRequestQueue;
    private static final int timeout = 30000;
    /**
     * Zero retries, so each request is sent exactly once before failing.
     */
    private static final int retryCount = 0;

    /**
     * Volley cache that saves response bodies through CacheFileManager but never returns them, so
     * every request still goes to the network.
     */
    private static class Cache implements com.android.volley.Cache {

        private CacheFileManager cfm;

        private Cache(Context context) {
            cfm = new CacheFileManager(context);
        }

        @Override
        public void clear() {
        }

        // Responses are only written to disk, never served back
        @Override
        public Entry get(String key) {
            return null;
        }

        @Override
        public void put(String key, Entry entry) {
            String preparedKey = prepareKey(key);
            // Decodes the raw bytes with the platform default charset.
            String data = new String(entry.data);
            try {
                // Write failures are swallowed, so a failed disk write never fails the request.
                cfm.put(preparedKey, data);
            } catch (IOException e) {
            }
        }

        @Override
        public void initialize() {

        }

        @Override
        public void invalidate(String key, boolean fullExpire) {
        }

        @Override
        public void remove(String key) {
        }

        private String prepareKey(String key) {
            return key;
        }
    }

    /**
     * Synchronized so that concurrent first calls still build only one instance; later calls are
     * ignored, even with a different Context.
     */
    public static synchronized void init(@NonNull Context context) {
        if (ourInstance == null) ourInstance = new Requester(context);
    }

    /**
     * Not synchronized, and returns null if init has not run yet.
     */
    public static Requester getInstance() {
        return ourInstance;
    }

    private Requester(Context context) {
        mCtx = context;
        // mRequestQueue is still null at this point, so this call builds and starts the queue.
        mRequestQueue = getRequestQueue();
        mImageLoader = new ImageLoader(mRequestQueue,
                new ImageLoader.ImageCache() {
                    // The androidx LruCache counts entries by default, so this holds the 20 most
                    // recently used bitmaps.
                    private final LruCache<String, Bitmap>
                            cache = new LruCache<>(20);

                    @Override
                    public Bitmap getBitmap(String url) {
                        return cache.get(url);
                    }

                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                        cache.put(url, bitmap);
                    }
                });
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Passes the application context to the queue and its cache, not the Context stored in
            // mCtx.
            mRequestQueue = createRequestQueue(mCtx.getApplicationContext());
        }
        return mRequestQueue;
    }

    private RequestQueue createRequestQueue(Context context) {
        // Runs only when a queue is created, which happens once per instance because the queue is
        // kept.
        TrustKit.initializeWithNetworkSecurityConfiguration(context);

        HttpStack stack = new OkHttpStack();
        BasicNetwork network = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(createCache(context), network);
        // The queue begins dispatching as soon as it is built, before any request is added.
        queue.start();
        return queue;
    }

    private Cache createCache(Context context) {
        return new Cache(context);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Overrides whatever caching the request had, so these responses are never written to the
        // cache.
        req.setShouldCache(false);
        // A 30000 ms timeout with zero retries gives one 30 s attempt, so the backoff multiplier
        // never takes effect.
        req.setRetryPolicy(new DefaultRetryPolicy(timeout, retryCount, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * Expects a body like {"odata.error":{"message":{"value":"text"}}} and returns the text; if
     * message has no value field, it returns the message object's JSON text.
     */
    public static String getErrorMessage(VolleyError error) {
        try {
            // A null networkResponse throws here and ends up returning null, as does a body that
            // is not JSON or lacks odata.error.message.
            String json = new String(error.networkResponse.data);
            JSONObject jsonError = new JSONObject(json);
            JSONObject jsonErrorMessage = jsonError.getJSONObject("odata.error").getJSONObject("message");
            return jsonErrorMessage.has("value") ? jsonErrorMessage.getString("value") : jsonErrorMessage.toString();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns odata.error.code as a string, or null on any failure, such as a missing response,
     * bad JSON or a missing key.
     */
    public static String getErrorCode(VolleyError error) {
        try {
            String json = new String(error.networkResponse.data);
            JSONObject jsonError = new JSONObject(json);
            return jsonError.getJSONObject("odata.error").getString("code");
        } catch (Exception e) {
        }
        return null;
    }
}
