// Stand-in for Google Pay (play-services-wallet), which is not served and cannot run without Google Play services: how the card token is to be made.
package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentMethodTokenizationParameters {
    private int tokenizationType;
    private final JSONObject parameters = new JSONObject();

    private PaymentMethodTokenizationParameters() {
    }

    public static Builder newBuilder() {
        return new PaymentMethodTokenizationParameters().new Builder();
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", tokenizationType).put("parameters", parameters);
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setPaymentMethodTokenizationType(int type) {
            tokenizationType = type;
            return this;
        }

        /**
         * Any name and value are stored here, while the library's builder rejects an empty
         * parameter name or value; a null name fails only through JSONObject.put.
         */
        public Builder addParameter(String name, String value) {
            try {
                parameters.put(name, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public PaymentMethodTokenizationParameters build() {
            return PaymentMethodTokenizationParameters.this;
        }
    }
}
