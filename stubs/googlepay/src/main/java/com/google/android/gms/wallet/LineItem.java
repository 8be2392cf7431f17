// Stand-in for Google Pay (play-services-wallet), which is not served and cannot run without Google Play services: one line of a cart.
package com.google.android.gms.wallet;

public final class LineItem {
    public static final class Role {
        public static final int REGULAR = 0;
        public static final int TAX = 1;
        public static final int SHIPPING = 2;

        private Role() {
        }
    }

    /**
     * The builder sets currency, description and role, but only prices and quantity can be read
     * back, unlike the library's LineItem, which also has getCurrencyCode, getDescription and
     * getRole.
     */
    private String currencyCode;
    private String description;
    private String quantity;
    private String unitPrice;
    private String totalPrice;
    private int role = Role.REGULAR;

    private LineItem() {
    }

    public static Builder newBuilder() {
        return new LineItem().new Builder();
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setCurrencyCode(String code) {
            currencyCode = code;
            return this;
        }

        public Builder setDescription(String text) {
            description = text;
            return this;
        }

        public Builder setQuantity(String value) {
            quantity = value;
            return this;
        }

        public Builder setUnitPrice(String value) {
            unitPrice = value;
            return this;
        }

        public Builder setTotalPrice(String value) {
            totalPrice = value;
            return this;
        }

        public Builder setRole(int value) {
            role = value;
            return this;
        }

        public LineItem build() {
            return LineItem.this;
        }
    }
}
