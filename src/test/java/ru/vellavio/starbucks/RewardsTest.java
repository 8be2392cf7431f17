/*
 * Checks the member's rewards: the home feed of news and messages, coupons, the star glass with
 * its physics, level and programme pages, and push notifications. Each test signs in, then reads
 * labels and list sizes through text, rows and shown, and reaches app internals by reflection or
 * by the fragment manager where the screen alone cannot tell. The stub server's coupons are
 * redeemed mid-test to check that screens reload, and pushes are delivered to see whether a
 * notification is posted or a message opens at once.
 */
package ru.vellavio.starbucks;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.World;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import ru.vellavio.starbucks.modules.helprewards.ui.activities.RewardsHelpActivity;
import ru.vellavio.starbucks.modules.helprewards.ui.activities.RewardsHelpDetailActivity;
import ru.vellavio.starbucks.modules.helprewards.ui.activities.UserLevelActivity;
import ru.vellavio.starbucks.modules.home.ui.fragments.NewsFragment;
import ru.vellavio.starbucks.modules.main.ui.activities.MainActivity;
import ru.vellavio.starbucks.modules.rewards.ui.activities.GlassActivity;
import ru.vellavio.starbucks.modules.rewards.ui.activities.GlassControlActivity;
import ru.vellavio.starbucks.singletons.UserData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RewardsTest extends JobTest {
    /**
     * Both push tests point at this message and expect the same text from it.
     */
    private static final String MSG_2 = "5F0E6A10-0000-4000-8000-000000000102";

    private String text(String key) {
        return ((TextView) d.find(key)).getText().toString();
    }

    private int rows(String list) {
        return ((RecyclerView) d.find(list)).getAdapter().getItemCount();
    }

    /**
     * Returns false both when no view has this key, in which case find throws, and when the view
     * is hidden.
     */
    private boolean shown(String key) {
        try {
            return d.find(key).isShown();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The physics world of the glass screen on top. */
    private World glassWorld() throws ReflectiveOperationException {
        // Field.get throws unless the current activity is a GlassControlActivity or a subclass of
        // it.
        java.lang.reflect.Field f = GlassControlActivity.class.getDeclaredField("mWorld");
        f.setAccessible(true);
        return (World) f.get(d.current());
    }

    /** The text of the message that the message screen shows. */
    private String shownMessage() {
        // Casts the current activity, so MainActivity must be on top; the message is the fragment
        // in the secondary_stack container.
        Fragment f = ((MainActivity) d.current()).getSupportFragmentManager().findFragmentById(R.id.secondary_stack);
        assertTrue(f instanceof NewsFragment);
        return ((TextView) f.getView().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void homeFeedMergesNewsAndMessagesAndOpensAMessage() {
        signIn();
        assertEquals("8", text("firstCount"));
        assertEquals("20", text("secondCount"));
        assertEquals("Зеленый уровень", text("textLevel"));
        // The feed lists news and messages together, five rows in all.
        assertEquals(5, rows("news_list"));
        assertTrue(text("message").startsWith("Анна, спасибо"));
        d.tap("details_msg_btn");
        assertTrue(shownMessage().startsWith("Анна, спасибо"));
        d.back();
        assertFalse(d.screen().contains("fragment: NewsFragment"));
    }

    @Test
    public void couponsListOnlyUnusedAndRefreshToEmpty() {
        signIn();
        d.menu("home");
        // The marker shows while the member has unused coupons.
        assertTrue(shown("rewards_marker"));
        d.tap("coupons_nav_item");
        assertEquals(2, rows("coupons_list"));
        assertFalse(shown("no_rewards_container"));
        // Redeeming on the server changes nothing until the list is reloaded by the swipe.
        d.server.redeemCoupons(PHONE);
        d.swipe("refresh_container");
        assertEquals(0, rows("coupons_list"));
        assertTrue(shown("no_rewards_container"));
        d.menu("home");
        assertFalse(shown("rewards_marker"));
    }

    @Test
    public void starsFallIntoTheGlassThenCoupons() throws Exception {
        signIn();
        d.tap("btnStarToAwards");
        GlassActivity glass = (GlassActivity) d.current();
        assertEquals("Зеленый уровень", text("status_title"));
        assertEquals("8", text("stars_count_title"));
        assertTrue(text("next_level_text").contains("4"));
        // Two seconds let the stars start falling before the world is read.
        d.pass(2000);
        World world = glassWorld();
        // a star dragged by a finger: one joint while the finger is down, none after it is lifted
        Body star = world.getBodyList();
        while (star.getType() != BodyType.DYNAMIC) star = star.getNext();
        // Physics units are 32 pixels each and their y axis points up, so the screen y is the
        // height minus y times 32; e.g. y = 10 on a 1920-pixel screen gives 1600.
        float x = star.getPosition().x * 32, y = d.app.getResources().getDisplayMetrics().heightPixels - star.getPosition().y * 32;
        long t = SystemClock.uptimeMillis();
        // Down then two moves, each 3 pixels higher, make a drag that attaches the star to a
        // joint.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE}) {
            glass.onTouch(d.find("stage"), MotionEvent.obtain(t, t, action, x, y, 0));
            y -= 3;
        }
        d.pass(200);
        assertEquals(1, world.getJointCount());
        glass.onTouch(d.find("stage"), MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        d.pass(200);
        assertEquals(0, world.getJointCount());
        // Ten seconds let every star come to rest.
        d.pass(10000);
        int stars = 0;
        // The glass top is 126 dp in pixels divided by 32; at density 2 that is 7.875 units, and
        // each star must lie between 0 and there.
        float top = 126 * d.app.getResources().getDisplayMetrics().density / 32;
        for (Body b = world.getBodyList(); b != null; b = b.getNext()) {
            if (b.getType() != BodyType.DYNAMIC) continue;
            stars++;
            assertTrue("star at " + b.getPosition(), b.getPosition().y > 0 && b.getPosition().y < top);
        }
        // Eight stars fall, the same number as the member's star count.
        assertEquals(8, stars);
        d.tap("show_reward_btn");
        assertTrue(d.current() instanceof MainActivity);
        assertTrue(d.screen().contains("fragment: CouponsFragment"));
    }

    @Test
    public void glassWithoutStarCountOrNewRewards() {
        signIn();
        d.server.redeemCoupons(PHONE);
        // Visiting coupons after redeeming makes the app load the empty coupon list before the
        // glass opens.
        d.menu("home").tap("coupons_nav_item").back();
        // A negative count makes the glass show 0 stars and the full 12 still to go.
        UserData.setStarsToFreeDrink(d.current(), -1);
        d.tap("btnStarToAwards");
        assertEquals("0", text("stars_count_title"));
        assertTrue(text("next_level_text").contains("12"));
        d.tap("get_rewards_btn");
        assertTrue(d.screen().contains("fragment: CouponsFragment"));
        assertTrue(shown("no_rewards_container"));
    }

    @Test
    public void rewardsScreensWithoutLevelColourOrReevaluationDate() throws Exception {
        signIn();
        UserData.setLevelColor(d.current(), null);
        UserData.setReevaluationDate(null);
        // Leaving Home and returning rebuilds it with the missing level colour and date.
        d.menu("home").tap("about_nav_item").menu("home").tap("home_nav_item");
        assertTrue(shown("coupons_new_btn"));
        d.tap("btnStarToAwards").pass(3000);
        assertTrue(shown("show_reward_btn"));
        assertTrue(text("next_level_text").contains("4"));
        int stars = 0;
        for (Body b = glassWorld().getBodyList(); b != null; b = b.getNext()) if (b.getType() == BodyType.DYNAMIC) stars++;
        // The existing comment's case: more than one dynamic body means stars keep being added.
        assertTrue(stars > 1); // the stars go on falling after the first
        d.back().current().startActivity(new Intent(d.current(), UserLevelActivity.class).putExtra("user_level", "Зеленый"));
        d.settle();
        assertEquals("Ваш уровень - Зеленый", text("title"));
    }

    @Test
    public void userLevelPage() {
        signIn();
        d.tap("btnLevel");
        assertEquals("Ваш уровень - Зеленый", text("title"));
        // The description must name the 10 stars still needed and a date of day, month word and
        // four-digit year.
        assertTrue(text("description").matches(".*накопите еще 10 звезд\\(-ы\\) до \\d+ \\S+ \\d{4}.*"));
        d.tap("done_btn");
        assertTrue(d.current() instanceof MainActivity);
        // The level page is opened directly with another level to check the text for confirming
        // it.
        d.current().startActivity(new Intent(d.current(), UserLevelActivity.class).putExtra("user_level", "Золотой"));
        d.settle();
        assertTrue(text("exp_date").matches("Чтобы подтвердить Золотой уровень, накопите ещё 10 зв\\S+ до \\d+ \\S+ \\d{4}.*"));
    }

    @Test
    public void programmeIntroAndCampaignPagesRefreshAndOpenMain() {
        signIn();
        d.current().startActivity(new Intent(d.current(), RewardsHelpActivity.class));
        d.settle().tap("show_more_btn");
        assertTrue(d.current() instanceof RewardsHelpDetailActivity);
        assertTrue(d.screen().contains("12 звёзд — бесплатный напиток"));
        d.back();
        // Coupons are redeemed before skipping, so the marker being gone shows that the main
        // screen reloads them.
        d.server.redeemCoupons(PHONE);
        d.tap("skip_btn");
        assertTrue(d.current() instanceof MainActivity);
        d.menu("home");
        assertFalse(shown("rewards_marker"));
        d.tap("about_nav_item").tap("lp_descr_btn").tap("done_btn");
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void pushShowsANotificationThatOpensTheMessage() {
        signIn();
        // Back leaves the main screen, so the pushes must become notifications instead of opening
        // at once.
        d.back();
        Map<String, String> push = new HashMap<>();
        push.put("alert", "Ваш напиток ждёт");
        push.put("subject", "Подарок");
        push.put("message_id_guid", "5F0E6A10-0000-4000-8000-000000000101");
        d.push(push);
        push.put("alert", "До уровня рукой подать");
        push.put("subject", "Уровень");
        push.put("message_id_guid", MSG_2);
        d.push(push);
        // Only the later push is shown as the notification.
        assertTrue(d.screen().contains("notification: Уровень / До уровня рукой подать"));
        d.openNotification();
        assertTrue(d.current() instanceof MainActivity);
        assertEquals("До Золотого уровня осталось совсем немного звёзд.", shownMessage());
        // Opening the notification removes it.
        assertFalse(d.screen().contains("notification:"));
    }

    @Test
    public void pushWhileMainRunsOpensAtOnceAndPlainNotificationOpensHome() {
        signIn();
        Map<String, String> push = new HashMap<>();
        push.put("alert", "Новое сообщение");
        push.put("message_id_guid", MSG_2);
        d.push(push);
        // While the main screen runs, a push with a message id opens the message at once and posts
        // no notification.
        assertFalse(d.screen().contains("notification:"));
        assertEquals("До Золотого уровня осталось совсем немного звёзд.", shownMessage());
        push.clear();
        push.put("title", "Акция");
        push.put("body", "Скидка на десерты");
        // A push with only a title and body, sent after leaving the main screen, becomes a
        // notification that opens Home, not a message.
        d.back().back().push(push);
        assertTrue(d.screen().contains("notification: Акция / Скидка на десерты"));
        d.openNotification();
        assertTrue(d.screen().contains("fragment: HomeFragment"));
        assertFalse(d.screen().contains("fragment: NewsFragment"));
    }
}
