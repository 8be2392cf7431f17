/*
 * Tells an implementer which PCardViewModel was selected.
 */
package ru.vellavio.starbucks.modules.pay.interfaces;

import ru.vellavio.starbucks.modules.pay.ui.viewmodels.PCardViewModel;

public interface OnSelectBankCardListener {

    void onBankCardSelected(PCardViewModel card);

}
