/*
 * Callback for the coupon request: onSuccess gets the parsed coupons, and onError gets a Volley
 * error, or null when parsing fails.
 */
package ru.vellavio.starbucks.modules.rewards.interfaces;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import ru.vellavio.starbucks.modules.rewards.models.Coupon;

public interface CouponsListener {
    public void onSuccess(ArrayList<Coupon> coupons);
    public void onError(VolleyError error);
}
