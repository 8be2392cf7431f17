// Stand-in for Google Pay (play-services-wallet), which is not served and cannot run without Google Play services: the cards a payment request takes.
package com.google.android.gms.wallet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CardRequirements {
    private final List<Integer> allowedCardNetworks = new ArrayList<>();
    private boolean billingAddressRequired;

    private CardRequirements() {
    }

    public static Builder newBuilder() {
        return new CardRequirements().new Builder();
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("allowedCardNetworks", new JSONArray(allowedCardNetworks))
                .put("billingAddressRequired", billingAddressRequired);
    }

    public final class Builder {
        private Builder() {
        }

        public Builder addAllowedCardNetworks(Collection<Integer> networks) {
            allowedCardNetworks.addAll(networks);
            return this;
        }

        public Builder setBillingAddressRequired(boolean required) {
            billingAddressRequired = required;
            return this;
        }

        /**
         * Builds without checking anything, while the library's CardRequirements builder rejects
         * an empty list of allowed card networks.
         */
        public CardRequirements build() {
            return CardRequirements.this;
        }
    }
}
