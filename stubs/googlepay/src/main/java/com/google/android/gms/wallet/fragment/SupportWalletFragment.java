// Stand-in for Google Pay (play-services-wallet), which is not served and cannot run without Google Play services: the wallet fragment; it shows nothing, as there is no wallet to show.
package com.google.android.gms.wallet.fragment;

import androidx.fragment.app.Fragment;

public final class SupportWalletFragment extends Fragment {
    public SupportWalletFragment() {
    }
}
