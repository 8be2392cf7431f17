/*
 * Result of the block or activate requests sent through RequestHelper: response string or Volley
 * error.
 */
package ru.vellavio.starbucks.modules.pay.interfaces;

import com.android.volley.VolleyError;

public interface ManageCardListener {

    void onSuccess(String response);

    void onError(VolleyError error);

}
