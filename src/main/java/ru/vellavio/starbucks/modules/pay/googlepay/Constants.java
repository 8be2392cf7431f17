package ru.vellavio.starbucks.modules.pay.googlepay;

import com.google.android.gms.wallet.WalletConstants;

public class Constants {

    // Changing this to ENVIRONMENT_PRODUCTION will make the API return chargeable card information.
    // Please refer to the documentation to read about the required steps needed to enable
    // ENVIRONMENT_PRODUCTION.
    public static final int WALLET_ENVIRONMENT = WalletConstants.ENVIRONMENT_TEST;
}
