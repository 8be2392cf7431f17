/*
 * Hands a Google Pay PaymentData result to an implementer through fetchTransaction.
 */
package ru.vellavio.starbucks.modules.pay.interfaces;

import com.google.android.gms.wallet.PaymentData;

public interface GooglePayListener {
    void fetchTransaction(PaymentData paymentData);
}
