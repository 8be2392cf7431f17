package ru.vellavio.starbucks.modules.rewards.helpers;

import android.app.Activity;

import java.util.ArrayList;

import ru.vellavio.starbucks.interfaces.CheckNewRewardsListener;
import ru.vellavio.starbucks.modules.rewards.models.Coupon;
import ru.vellavio.starbucks.singletons.UserData;

public class RewardsHelper {

    /**
     * The "new rewards" flag is set while any coupon is unused (StatusType other than 5) and
     * cleared when none is left; the listener gets the new state.
     */
    public static void checkNewRewards(ArrayList<Coupon> coupons, Activity context, CheckNewRewardsListener listener) {
        boolean state = false;
        if (coupons != null) {
            for (Coupon coupon : coupons) {
                if (!coupon.getUsed()) {
                    state = true;
                    break;
                }
            }
        }
        UserData.setNewRewards(context, state);
        if (listener != null) listener.onChecked(state);
    }
}
