/*
 * Single-method callback that hands back the boxed Boolean result of a check.
 */
package ru.vellavio.starbucks.interfaces;

public interface CheckNewRewardsListener {
    void onChecked(Boolean state);
}
