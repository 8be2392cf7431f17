// Stand-in for Google Pay (play-services-wallet), which is not served and cannot run without Google Play services: the phone has Google Pay with a card in it, so it is ready to pay and the sheet pays at once, handing back a gateway token made from the request.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PaymentsClient {
    private static final String TAG = "PaymentsClient";
    private final int environment;

    PaymentsClient(Activity activity, int environment) {
        this.environment = environment;
    }

    /** Answers true: the device has Google Pay with a card in it. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        Log.d(TAG, "isReadyToPay env=" + environment + " methods=" + request.allowedPaymentMethods + ": true");
        return Tasks.forResult(true);
    }

    /** The card in the phone pays: the payment data's token carries the request's gateway merchant, price and currency. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        try {
            JSONObject req = new JSONObject(request.toJson());
            JSONObject method = req.getJSONArray("allowedPaymentMethods").getJSONObject(0);
            JSONObject tokenization = method.getJSONObject("tokenizationSpecification");
            JSONObject price = req.getJSONObject("transactionInfo");
            String network = method.getJSONObject("parameters").getJSONArray("allowedCardNetworks").getString(0);
            String message = new JSONObject().put("messageId", UUID.randomUUID().toString())
                    .put("gatewayMerchantId", tokenization.getJSONObject("parameters").getString("gatewayMerchantId"))
                    .put("totalPrice", price.getString("totalPrice"))
                    .put("currencyCode", price.getString("currencyCode")).toString();
            String token = new JSONObject().put("protocolVersion", "ECv2").put("signedMessage", message).toString();
            JSONObject card = new JSONObject().put("type", method.getString("type")).put("description", network + " •••• 1111")
                    .put("info", new JSONObject().put("cardNetwork", network).put("cardDetails", "1111"))
                    .put("tokenizationData", new JSONObject().put("type", tokenization.getString("type")).put("token", token));
            JSONObject data = new JSONObject().put("apiVersion", req.optInt("apiVersion", 2))
                    .put("apiVersionMinor", req.optInt("apiVersionMinor")).put("paymentMethodData", card);
            Log.d(TAG, "loadPaymentData " + request.toJson() + ": " + data);
            return Tasks.forResult(new PaymentData(data.toString()));
        } catch (JSONException e) {
            Log.d(TAG, "loadPaymentData " + request.toJson() + ": " + e.getMessage());
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.DEVELOPER_ERROR, "Неверный запрос Google Pay: " + e.getMessage())));
        }
    }
}
