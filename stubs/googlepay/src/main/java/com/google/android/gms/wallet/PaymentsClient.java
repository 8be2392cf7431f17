// Stand-in for Google Pay (play-services-wallet), which is not served and cannot run without Google Play services: no Google Pay service is on this device, so nothing is ready to pay and no payment data ever comes back.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private static final String TAG = "PaymentsClient";
    private final int environment;

    PaymentsClient(Activity activity, int environment) {
        this.environment = environment;
    }

    /** Answers false: the device has no Google Pay service and no card in it. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        Log.d(TAG, "isReadyToPay env=" + environment + " methods=" + request.allowedPaymentMethods + ": false");
        return Tasks.forResult(false);
    }

    /** Fails: the payment sheet cannot be shown, so the order stays unpaid. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        Log.d(TAG, "loadPaymentData " + request.toJson() + ": Google Pay unavailable");
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay недоступен на этом устройстве")));
    }
}
