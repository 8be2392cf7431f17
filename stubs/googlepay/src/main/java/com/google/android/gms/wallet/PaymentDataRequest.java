// Stand-in for Google Pay (play-services-wallet), which is not served and cannot run without Google Play services: a payment request, from the Google Pay API JSON or from the builder.
package com.google.android.gms.wallet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class PaymentDataRequest {
    private String json;
    private TransactionInfo transactionInfo;
    private final List<Integer> allowedPaymentMethods = new ArrayList<>();
    private CardRequirements cardRequirements;
    private PaymentMethodTokenizationParameters tokenization;

    private PaymentDataRequest() {
    }

    public static PaymentDataRequest fromJson(String json) {
        PaymentDataRequest request = new PaymentDataRequest();
        request.json = json;
        return request;
    }

    public static Builder newBuilder() {
        return new PaymentDataRequest().new Builder();
    }

    /**
     * Package-private here, while the library's PaymentDataRequest has a public toJson.
     */
    String toJson() {
        if (json != null) return json;
        try {
            JSONObject o = new JSONObject().put("allowedPaymentMethods", new JSONArray(allowedPaymentMethods));
            if (transactionInfo != null) o.put("transactionInfo", transactionInfo.toJson());
            if (cardRequirements != null) o.put("cardRequirements", cardRequirements.toJson());
            if (tokenization != null) o.put("tokenization", tokenization.toJson());
            return o.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setTransactionInfo(TransactionInfo info) {
            transactionInfo = info;
            return this;
        }

        public Builder addAllowedPaymentMethod(int method) {
            allowedPaymentMethods.add(method);
            return this;
        }

        public Builder setCardRequirements(CardRequirements requirements) {
            cardRequirements = requirements;
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters parameters) {
            tokenization = parameters;
            return this;
        }

        public PaymentDataRequest build() {
            return PaymentDataRequest.this;
        }
    }
}
