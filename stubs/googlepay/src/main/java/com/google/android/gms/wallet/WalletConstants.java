// Stand-in for Google Pay (play-services-wallet), which is not served and cannot run without Google Play services: the constants the app names.
package com.google.android.gms.wallet;

public final class WalletConstants {
    private WalletConstants() {
    }

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;
    public static final int PAYMENT_METHOD_CARD = 1;
    public static final int PAYMENT_METHOD_TOKENIZED_CARD = 2;
    public static final int PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY = 1;
    public static final int PAYMENT_METHOD_TOKENIZATION_TYPE_DIRECT = 3;
    public static final int TOTAL_PRICE_STATUS_FINAL = 3;
    public static final int CARD_NETWORK_VISA = 5;
    public static final int CARD_NETWORK_MASTERCARD = 4;
}
