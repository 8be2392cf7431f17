// Stand-in for Google Pay (play-services-wallet), which is not served and cannot run without Google Play services: the price of a payment request.
package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionInfo {
    private int totalPriceStatus;
    private String totalPrice;
    private String currencyCode;

    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new TransactionInfo().new Builder();
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("totalPriceStatus", totalPriceStatus)
                .put("totalPrice", totalPrice).put("currencyCode", currencyCode);
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setTotalPriceStatus(int status) {
            totalPriceStatus = status;
            return this;
        }

        public Builder setTotalPrice(String price) {
            totalPrice = price;
            return this;
        }

        public Builder setCurrencyCode(String code) {
            currencyCode = code;
            return this;
        }

        /**
         * Builds without checking anything, while the library's TransactionInfo builder rejects an
         * empty currency code; an unset price and currency simply stay null in toJson here.
         */
        public TransactionInfo build() {
            return TransactionInfo.this;
        }
    }
}
