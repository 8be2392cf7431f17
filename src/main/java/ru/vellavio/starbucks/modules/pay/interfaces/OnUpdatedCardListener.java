/*
 * Result of a card label update: response string or Volley error.
 */
package ru.vellavio.starbucks.modules.pay.interfaces;

import com.android.volley.VolleyError;

public interface OnUpdatedCardListener {

    void onSuccess(String response);

    void onError(VolleyError error);

}
