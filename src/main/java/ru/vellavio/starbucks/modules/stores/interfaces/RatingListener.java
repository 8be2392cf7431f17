/*
 * Callback that passes a single Integer rating through onRate.
 */
package ru.vellavio.starbucks.modules.stores.interfaces;

public interface RatingListener {
	public void onRate(Integer rating);
}
