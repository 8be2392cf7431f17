// The start's stand-in for the phone: drives the app under Robolectric (its host here) the way Android and the
// user's finger would. Starts the stub back end, points the server setting at it, launches the LAUNCHER activity,
// follows the activities the app starts and prints intents meant for other apps. Used by stubs/phone's Phone and
// by the tests.
package phone;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import backend.StubServer;
import devicekeystore.AndroidKeyStoreStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import ru.vellavio.starbucks.modules.notifications.FirebaseMessagingService;
import ru.vellavio.starbucks.modules.welcome.ui.activities.WelcomeActivity;
import ru.vellavio.starbucks.network.NetworkService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Holds one app session: the back end, the activity stack and the intents meant for other apps.
 * Construct it, call launch(), then drive the app with the finger methods, each of which returns
 * only after settle().
 */
public class Device {
    public final StubServer server;
    public final Application app;
    /**
     * Activity controllers in start order. The last one is the foreground activity that current()
     * returns, and follow() takes out finished ones from any position.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Intents whose component is null or belongs to another package, in the order follow() met
     * them; nothing here ever clears the list.
     */
    public final List<Intent> external = new ArrayList<>();
    /** Rx io work runs here, so that settle() can wait for it (a login chain runs on it between requests). */
    private static final ThreadPoolExecutor RX_IO = (ThreadPoolExecutor) Executors.newCachedThreadPool();

    /** Starts the back end and points the app at it; the app itself is started by {@link #launch()}. */
    public Device() {
        // The server setting below is built from server.port(), not from the 0 given here.
        server = StubServer.start(0);
        // Set before the app is obtained or launched, so code that reads this property later sees
        // the stub server.
        System.setProperty(NetworkService.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
        AndroidKeyStoreStandIn.install();
        // VOLLEY is static, so requests tracked by an earlier Device are dropped; the following
        // call hooks the request queue if the app already has one.
        VOLLEY.clear();
        volleyInFlight();
        // Rx io work runs on RX_IO, whose active thread count settle() reads to tell whether
        // background work is still running.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(RX_IO));
        app = org.robolectric.RuntimeEnvironment.getApplication();
        coldStart();
        try {
            // Every permission the manifest requests is granted up front, so no runtime prompt
            // stops a flow; if the package is not found, none is granted.
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Fingerprint hardware with one enrolled finger, so finger() has something to
        // authenticate; skipped when the host gives no such service.
        FingerprintManager fm = app.getSystemService(FingerprintManager.class);
        if (fm != null) {
            ShadowFingerprintManager shadow = Shadow.extract(fm);
            shadow.setIsHardwareDetected(true);
            shadow.setDefaultFingerprints(1);
            shadowOf(app.getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true); // a finger needs a lock screen
        }
        // Gives held() a default accelerometer to report from.
        shadowOf(app.getSystemService(android.hardware.SensorManager.class))
                .addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
    }

    /** A new process: the app's singletons hold nothing from a run before (the host keeps classes loaded). */
    private static void coldStart() {
        // Each non-final static field declared in these classes (not in their superclasses) is
        // reset to its type's default. A one-element array of the field's type holds that default,
        // e.g. 0 for an int, false for a boolean, null for a List. Final fields are skipped
        // because they cannot be set.
        for (Class<?> c : new Class<?>[]{ru.vellavio.starbucks.singletons.Settings.class, ru.vellavio.starbucks.singletons.UserData.class,
                ru.vellavio.starbucks.modules.pay.singletons.Card.class, ru.vellavio.starbucks.modules.stores.singletons.Stores.class,
                ru.vellavio.starbucks.modules.stores.singletons.Filters.class,
                ru.vellavio.starbucks.modules.register.singletons.TemporaryRegisterData.class,
                ru.vellavio.starbucks.modules.main.ui.activities.MainActivity.class})
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!java.lang.reflect.Modifier.isStatic(m) || java.lang.reflect.Modifier.isFinal(m)) continue;
                f.setAccessible(true);
                try {
                    f.set(null, java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(f.getType(), 1), 0));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
    }

    /**
     * Starts the app as a new process would: the activities of a run before are ended and the app's singletons
     * cleared, while what it stored on the phone (preferences, key store) and the back end's state stay; then the
     * LAUNCHER activity is launched as Android would.
     */
    public Device launch() {
        // Ending comes before clearing, so whatever the old activities' teardown writes into the
        // singletons is wiped as well.
        end();
        coldStart();
        start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeActivity.class));
        return this;
    }

    public void stop() {
        end();
        server.stop();
    }

    /**
     * Teardown runs from the top activity down; an exception from one activity is dropped so that
     * the rest still end.
     */
    private void end() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try { stack.get(i).pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
        stack.clear();
    }

    /**
     * The intent must name a component, since the class is loaded by that name; setup() takes the
     * new activity through creation until it is resumed and visible.
     */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
                // A finishing top activity is left as it is, because follow() tears it down later.
                if (!top.get().isFinishing()) top.pause();
            }
            // With CLEAR_TASK, every activity already on the stack is only marked finishing here;
            // follow() removes them on the next round.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) for (ActivityController<? extends Activity> c : stack) c.get().finish();
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the main looper and the network settle, following started and finished activities. */
    private static final java.util.Set<com.android.volley.RequestQueue> HOOKED =
            java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    /**
     * Requests queued and not yet finished; a concurrent set because queue events can come from
     * whichever thread queues or finishes a request.
     */
    private static final java.util.Set<com.android.volley.Request<?>> VOLLEY = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Volley requests queued and not yet finished (a chain's next request is queued before the last one finishes). */
    private static int volleyInFlight() {
        ru.vellavio.starbucks.network.Requester r = ru.vellavio.starbucks.network.Requester.getInstance();
        if (r == null) return 0;
        com.android.volley.RequestQueue q = r.getRequestQueue();
        if (HOOKED.add(q)) q.addRequestEventListener((request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_QUEUED) VOLLEY.add(request);
            else if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED) VOLLEY.remove(request);
        });
        return VOLLEY.size();
    }

    /**
     * Each round moves the main looper 20 ms of phone time on, feeds the sensor, draws a frame and
     * follows activities and pages. It stops after 4 rounds in a row with nothing busy and nothing
     * moved, or after 15 s of real time. For example, while a login chain queues its next request,
     * volleyInFlight() stays above 0 and the count starts over.
     */
    public Device settle() {
        OkHttpClient client = NetworkService.getClient();
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            held();
            frame();
            // A non-short-circuit or, so that browse() still runs in a round where follow()
            // already moved.
            boolean moved = follow() | browse();
            boolean busy = client.dispatcher().runningCallsCount() > 0 || client.dispatcher().queuedCallsCount() > 0
                    || RX_IO.getActiveCount() > 0 || volleyInFlight() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy || moved ? 0 : quiet + 1;
            // Real time for OkHttp, Rx and Volley threads to progress between rounds, since the
            // looper's clock is not theirs.
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        // A warning only: the caller goes on even though work may still be pending.
        if (quiet < 4) System.out.println("settle: still busy after 15 s: okhttp " + client.dispatcher().runningCallsCount()
                + ", rx " + RX_IO.getActiveCount() + ", volley " + VOLLEY + ", looper idle " + shadowOf(Looper.getMainLooper()).isIdle());
        return this;
    }

    /** Lets the phone's clock run on by ms (timers, animations, other threads' delays), frame by frame; then settles. */
    public Device pass(long ms) {
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            held();
            frame();
            follow();
            try { Thread.sleep(2); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        return settle();
    }

    /** The accelerometer of a phone held upright reports to whoever listens. */
    private void held() {
        android.hardware.SensorManager sm = app.getSystemService(android.hardware.SensorManager.class);
        android.hardware.Sensor s = sm.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER);
        // Sent only while something listens; 9.81 on the y axis is gravity along the device's long
        // edge, as when the phone is held upright.
        if (!shadowOf(sm).getListeners().isEmpty()) shadowOf(sm).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder
                .newBuilder(s, new float[]{0f, 9.81f, 0f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    /**
     * Reused from frame to frame and made anew only when the window's size changes.
     */
    private Bitmap frame;

    /** Draws the screen as the display does each frame; this moves scroll animations (an opening drawer) on. */
    private void frame() {
        View root = current() == null ? null : current().getWindow().getDecorView();
        // Nothing is drawn before the window has been laid out with a size.
        if (root == null || root.getWidth() <= 0 || root.getHeight() <= 0) return;
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight())
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(frame));
    }

    /**
     * The last URL fetched for each web view; weak keys let views of ended activities go.
     */
    private final java.util.Map<View, String> pages = new java.util.WeakHashMap<>();

    /** A web view's network side: fetches the page it was asked for and hands a server redirect to its WebViewClient. */
    private boolean browse() {
        for (View v : visible()) {
            String url = v instanceof android.webkit.WebView ? shadowOf((android.webkit.WebView) v).getLastLoadedUrl() : null;
            if (url == null || !url.startsWith("http") || url.equals(pages.put(v, url))) continue;
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                c.setInstanceFollowRedirects(false);
                // Only a 3xx answer yields a target; any other status ends this URL's handling.
                String to = c.getResponseCode() / 100 == 3 ? c.getHeaderField("Location") : null;
                c.disconnect();
                android.webkit.WebViewClient client = shadowOf((android.webkit.WebView) v).getWebViewClient();
                // As a web view would do: the client may take the redirect itself, otherwise it is
                // loaded; that new URL is fetched on a later round.
                if (to != null && (client == null || !client.shouldOverrideUrlLoading((android.webkit.WebView) v, to)))
                    ((android.webkit.WebView) v).loadUrl(to);
            } catch (IOException e) {
                System.out.println("page not loaded: " + url + " " + e);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns whether anything changed, which resets settle()'s quiet count.
     */
    private boolean follow() {
        boolean moved = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            moved = true;
            // An intent with no component, or with one from another package, is recorded and
            // printed instead of started.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                start(next);
            } else {
                external.add(next);
                System.out.println("intent for another app: " + next.getAction() + " " + next.getData()
                        + (next.getExtras() != null ? " " + next.getExtras() : ""));
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                moved = true;
                stack.remove(i);
                try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
                // After removal, i equals the size only if the removed activity was on top.
                // Example: with [A, B] and B finishing, i is 1, the size becomes 1, so A receives
                // B's result and resumes; if A finished beneath B, nothing is delivered.
                if (i == stack.size() && !stack.isEmpty()) {
                    try { // the result of an activity started for one
                        shadowOf(current()).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    } catch (NullPointerException e) {
                        // Only the "No intent matches" failure is swallowed; any other is thrown
                        // again.
                        if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) throw e;
                    }
                    stack.get(stack.size() - 1).resume();
                }
            }
        }
        return moved;
    }

    // ---- the finger ----

    /** The open dialogs of the foreground activity (those of finished activities went with their windows). */
    private List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (d.isShowing() && (!(c instanceof Activity) || c == current())) out.add(d);
        }
        return out;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity a = current();
        // The activity's decor view comes first and dialogs after it; visible() walks this list in
        // reverse.
        if (a != null) roots.add(a.getWindow().getDecorView());
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    /**
     * Depth first, in drawing order. A view that is not VISIBLE hides its whole subtree, and a
     * child covered by a later sibling is skipped along with its subtree.
     */
    private static void walk(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (!covered(g, i)) walk(g.getChildAt(i), out);
        }
    }

    /** A child drawn under a later opaque sibling that spans it (a screen stacked over another) is not seen. */
    private static boolean covered(ViewGroup g, int i) {
        View c = g.getChildAt(i);
        for (int j = i + 1; j < g.getChildCount(); j++) {
            View s = g.getChildAt(j);
            // getX and getY include translation, so a row shifted aside by a swipe is judged where
            // it is drawn now, not where it was laid out.
            if (s.getX() <= c.getX() && s.getY() <= c.getY() && s.getX() + s.getWidth() >= c.getX() + c.getWidth()
                    && s.getY() + s.getHeight() >= c.getY() + c.getHeight() && opaque(s)) return true; // where drawn (a swiped row)
        }
        return false;
    }

    /**
     * Only a fully opaque ColorDrawable background counts directly; image or shape backgrounds
     * never do. A group also counts when one of its children spans all of it and is opaque itself.
     */
    private static boolean opaque(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() <= 0 || v.getHeight() <= 0) return false;
        if (v.getBackground() instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) v.getBackground()).getAlpha() == 255) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c.getLeft() <= 0 && c.getTop() <= 0 && c.getRight() >= v.getWidth() && c.getBottom() >= v.getHeight() && opaque(c)) return true;
            }
        }
        return false;
    }

    private List<View> visible() {
        List<View> all = new ArrayList<>();
        List<View> roots = roots();
        // Dialog views come before the activity's, so find() picks a match in a dialog first.
        for (int i = roots.size() - 1; i >= 0; i--) walk(roots.get(i), all); // dialogs first
        return all;
    }

    private String idName(View v) {
        // NO_ID and other non-positive ids have no name; ids with no resource entry make the
        // lookup throw, which gives null.
        if (v.getId() <= 0) return null;
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return null; }
    }

    /** The n-th (from 0) visible view whose id name is {@code key}, or whose text or hint is {@code "key"}. */
    public View find(String key) {
        boolean byText = key.length() > 1 && key.startsWith("\"") && key.endsWith("\"");
        String k = byText ? key.substring(1, key.length() - 1) : key;
        int index = 0;
        int hash = k.lastIndexOf('#');
        if (!byText && hash > 0) { index = Integer.parseInt(k.substring(hash + 1)); k = k.substring(0, hash); }
        for (View v : visible()) {
            boolean hit = byText ? v instanceof TextView && (k.contentEquals(((TextView) v).getText())
                    || ((TextView) v).getHint() != null && k.contentEquals(((TextView) v).getHint()))
                    : k.equals(idName(v));
            if (hit && index-- == 0) return v;
        }
        throw new IllegalArgumentException("no visible view " + key);
    }

    public Device tap(String key) {
        View v = find(key);
        // Climbs to the nearest ancestor with a click listener or a clickable Checkable, e.g. a
        // row layout that holds the found label; if there is none, the found view itself is
        // clicked.
        while (v != null && !v.hasOnClickListeners() && !(v instanceof Checkable && v.isClickable())) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) v = find(key);
        // When no listener takes the click, a real touch at the found view's centre reaches lists
        // that handle clicks through their own touch handling.
        if (!v.performClick() && !(v instanceof Checkable)) clickInList(find(key)); // a switch toggles without a listener
        return settle();
    }

    /** A real touch at the view's place, for what a list's own touch listener handles (a swiped row's option). */
    public Device touch(String key) {
        clickInList(find(key));
        return settle();
    }

    /** A row of a RecyclerView or ListView whose listener sits on the list: a real touch at the view's place. */
    private void clickInList(View v) {
        // Screen coordinates of the view's centre; ACTION_DOWN then ACTION_UP 50 ms later, both
        // dispatched to the root so that parents may intercept.
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        View root = v.getRootView();
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    public Device type(String key, String text) {
        View v = find(key);
        // A TextInputLayout found by its id stands for the EditText it wraps.
        if (v instanceof com.google.android.material.textfield.TextInputLayout) v = ((com.google.android.material.textfield.TextInputLayout) v).getEditText();
        if (!(v instanceof EditText)) throw new IllegalArgumentException(key + " is no text field");
        // Focus first, as a finger would give it, then setText, which runs the field's text
        // watchers.
        v.requestFocus();
        ((EditText) v).setText(text);
        return settle();
    }

    /** A toolbar, options or drawer item by its id name ("home" is the up / drawer button). */
    public Device menu(String idName) {
        Activity a = current();
        // getIdentifier gives 0 for an unknown name, and then no item below matches.
        int id = "home".equals(idName) ? android.R.id.home
                : a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View up = null; // the topmost toolbar's up / drawer button
        // The last match in walk order wins, i.e. the button of the activity's toolbar over that
        // of a dialog.
        for (View v : visible())
            if (v instanceof android.widget.ImageButton && v.getParent() instanceof androidx.appcompat.widget.Toolbar
                    && ((android.widget.ImageButton) v).getDrawable() == ((androidx.appcompat.widget.Toolbar) v.getParent()).getNavigationIcon()) up = v;
        // When there is no up button, or its click is not taken, home is also tried like any other
        // item.
        if (id == android.R.id.home && up != null && up.performClick()) return settle();
        for (View v : visible()) {
            if (v instanceof NavigationView && ((NavigationView) v).getMenu().findItem(id) != null) {
                ((NavigationView) v).getMenu().performIdentifierAction(id, 0);
                return settle();
            }
            if (v instanceof androidx.appcompat.widget.Toolbar
                    && ((androidx.appcompat.widget.Toolbar) v).getMenu().findItem(id) != null) {
                ((androidx.appcompat.widget.Toolbar) v).getMenu().performIdentifierAction(id, 0);
                return settle();
            }
        }
        // Last resort: the activity's handler, then the visible fragments in turn until one takes
        // the item.
        if (!a.onOptionsItemSelected(new RoboMenuItem(id)) && a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
                if (f.isVisible() && f.onOptionsItemSelected(new RoboMenuItem(id))) break;
        }
        return settle();
    }

    public Device back() {
        Dialog top = null;
        // The last dialog in dialogs() counts as the topmost one.
        for (Dialog d : dialogs()) top = d;
        if (top != null) top.onBackPressed(); else current().onBackPressed();
        return settle();
    }

    /** Pull to refresh on a SwipeRefreshLayout, or a swipe to the left across a list row. */
    public Device swipe(String key) {
        View v = find(key);
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            // Only the found view itself is checked, so a refresh happens only when the key names
            // the SwipeRefreshLayout; any other view gets the horizontal swipe.
            if (p instanceof SwipeRefreshLayout && p == v) {
                try {
                    // The refresh listener is read from the private mListener field and called
                    // directly, with the spinner shown, instead of acting out a drag.
                    java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
                    f.setAccessible(true);
                    ((SwipeRefreshLayout) p).setRefreshing(true);
                    ((SwipeRefreshLayout.OnRefreshListener) f.get(p)).onRefresh();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return settle();
            }
        }
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        View root = v.getRootView();
        // A leftward drag at mid height from 90% to 10% of the width: for a view at x 0 and 1000
        // px wide, from 900 to 100 in 10 moves of 80 px, 10 ms apart, lifted at 120 ms.
        float y = at[1] + v.getHeight() / 2f, x0 = at[0] + v.getWidth() * 0.9f, x1 = at[0] + v.getWidth() * 0.1f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 10; i++)
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y, 0));
        return settle();
    }

    public Device finger() {
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(FingerprintManager.class))).authenticationSucceeds();
        return settle();
    }

    public Device gps(double lat, double lon) {
        LocationManager lm = app.getSystemService(LocationManager.class);
        // Both providers are switched on and given the same fix, so code listening on either of
        // them receives it.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lon);
            l.setTime(System.currentTimeMillis());
            shadowOf(lm).setProviderEnabled(provider, true);
            shadowOf(lm).simulateLocation(l);
        }
        return settle();
    }

    /** A push message as the push host delivers it: title/body make the notification payload, the rest is data. */
    public Device push(Map<String, String> keys) {
        Bundle b = new Bundle();
        for (Map.Entry<String, String> e : keys.entrySet()) {
            String k = e.getKey();
            // Only title and body are renamed; every other key goes into the bundle unchanged as
            // data.
            b.putString(k.equals("title") || k.equals("body") ? "gcm.notification." + k : k, e.getValue());
        }
        // Added only when a title or body was given; a data-only message gets no such key.
        if (b.containsKey("gcm.notification.title") || b.containsKey("gcm.notification.body"))
            b.putString("gcm.n.e", "1");
        // A new service instance is created for each message and its handler is called directly.
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(b));
        return settle();
    }

    /** Taps the newest notification, as the user would from the shade: its pending intent is sent. */
    public Device openNotification() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        StatusBarNotification[] all = nm.getActiveNotifications();
        // The last active notification counts as the newest; with none active, indexing throws.
        StatusBarNotification n = all[all.length - 1];
        try {
            n.getNotification().contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new IllegalStateException("the notification's intent is used up", e);
        }
        // The shade removes an auto-cancel notification when it is tapped, and sending the intent
        // does not do that here.
        if ((n.getNotification().flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(n.getTag(), n.getId());
        return settle();
    }

    public void shot(String file) throws IOException {
        View root = current().getWindow().getDecorView();
        // At least 1 by 1, since Bitmap.createBitmap rejects zero sizes; a window with no layout
        // gives a blank 1x1 image.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** What the screen shows: the activity, its fragments, the visible views, dialogs, toast and notifications. */
    public String screen() {
        StringBuilder s = new StringBuilder();
        Activity a = current();
        s.append("activity: ").append(a == null ? "none" : a.getClass().getSimpleName()).append('\n');
        // DialogFragments are listed even when not visible.
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
                if (f.isVisible() || f instanceof DialogFragment) s.append("fragment: ").append(f.getClass().getSimpleName()).append('\n');
        }
        for (View v : visible()) {
            String id = idName(v);
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
            CharSequence hint = v instanceof TextView ? ((TextView) v).getHint() : null;
            // Views with no id name, no text and no hint are left out; a hint is shown only when
            // there is no text.
            if (id == null && (text == null || text.length() == 0) && hint == null) continue;
            s.append("  ").append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            // Line breaks become spaces so that each view stays on one line.
            if (text != null && text.length() > 0) s.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            else if (hint != null) s.append(" hint \"").append(hint).append('"');
            if (v instanceof android.webkit.WebView) s.append(' ').append(((android.webkit.WebView) v).getUrl());
            if (v instanceof Checkable) s.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
            if (!v.isEnabled()) s.append(" [disabled]");
            s.append('\n');
        }
        int dialogs = 0;
        for (Dialog d : dialogs()) dialogs++;
        if (dialogs > 0) s.append("dialogs open: ").append(dialogs).append('\n');
        // The latest toast ever shown, which may be one from earlier steps.
        if (ShadowToast.getTextOfLatestToast() != null) s.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        for (StatusBarNotification n : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            Bundle e = n.getNotification().extras;
            // Read from the notification extras under the keys of Notification.EXTRA_TITLE and
            // EXTRA_TEXT.
            s.append("notification: ").append(e.getCharSequence("android.title")).append(" / ")
                    .append(e.getCharSequence("android.text")).append('\n');
        }
        return s.toString();
    }

    public Context context() {
        return app;
    }
}
