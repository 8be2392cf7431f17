/*
 * Callback that signals completion with no payload, or failure with a Volley error.
 */
package ru.vellavio.starbucks.interfaces;

import com.android.volley.VolleyError;

public interface MultiRequestListener {
    void onSuccess();

    void onError(VolleyError error);
}
