/*
 * Callback pair for a card-types lookup: a CardTypeViewModel list on success, the Volley error
 * otherwise.
 */
package ru.vellavio.starbucks.modules.pay.interfaces;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import ru.vellavio.starbucks.modules.pay.ui.viewmodels.CardTypeViewModel;

public interface CardTypesListener {

    void onSuccess(ArrayList<CardTypeViewModel> types);

    void onError(VolleyError error);

}
