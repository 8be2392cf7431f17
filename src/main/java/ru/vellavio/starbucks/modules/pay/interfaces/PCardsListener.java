/*
 * Receives the bank cards parsed by BankCardGetAllByContact; onError may receive null when that
 * response cannot be parsed.
 */
package ru.vellavio.starbucks.modules.pay.interfaces;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import ru.vellavio.starbucks.modules.pay.ui.viewmodels.PCardViewModel;

public interface PCardsListener {

    void onSuccess(ArrayList<PCardViewModel> response);

    void onError(VolleyError error);

}
