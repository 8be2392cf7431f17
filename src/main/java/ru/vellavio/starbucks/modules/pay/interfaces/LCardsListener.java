/*
 * Callback for the contact's card list request: LCardViewModel items on success, the Volley error
 * on failure.
 */
package ru.vellavio.starbucks.modules.pay.interfaces;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;

public interface LCardsListener {

    void onSuccess(ArrayList<LCardViewModel> response);

    void onError(VolleyError error);

}
