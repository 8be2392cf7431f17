/*
 * Result of a bank card deletion: raw response text or the Volley error.
 */
package ru.vellavio.starbucks.modules.pay.interfaces;

import com.android.volley.VolleyError;

public interface DeleteCardListener {

    void onSuccess(String response);

    void onError(VolleyError error);

}
