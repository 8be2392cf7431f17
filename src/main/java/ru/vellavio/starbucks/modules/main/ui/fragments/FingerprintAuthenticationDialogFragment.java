/*
 * Builds a fingerprint sign-in dialog entirely in code and drives it by stage. Callers set a
 * builder, a crypto object and a stage before the view is created. In the FINGERPRINT stage the
 * builder produces a helper that listens between resume and pause and reports back through
 * onAuthenticated or onError. Success dismisses the dialog and notifies a hosting
 * FingerprintActivity; an error or Cancel only dismisses it. The other stages show an explanation
 * and never listen.
 */
package ru.vellavio.starbucks.modules.main.ui.fragments;

import android.app.Activity;
import android.app.DialogFragment;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.vellavio.starbucks.helpers.FingerprintUiHelper;
import ru.vellavio.starbucks.modules.welcome.ui.activities.FingerprintActivity;

/**
 * Fingerprint sign-in dialog. On success the activity loads the user's data (onAuthorized). The
 * app has no local password, so the other stages only explain and let the user sign in normally.
 */
public class FingerprintAuthenticationDialogFragment extends DialogFragment implements FingerprintUiHelper.Callback {

    public enum Stage { FINGERPRINT, NEW_FINGERPRINT_ENROLLED, PASSWORD }

    /**
     * Defaults to listening for a fingerprint unless setStage picks another stage first.
     */
    private Stage mStage = Stage.FINGERPRINT;
    private FingerprintManager.CryptoObject mCryptoObject;
    private FingerprintUiHelper.FingerprintUiHelperBuilder mFingerprintUiHelperBuilder;
    private FingerprintUiHelper mFingerprintUiHelper;

    /**
     * Must be set before onCreateView runs in the FINGERPRINT stage, because that method calls
     * build on it without a null check.
     */
    public void setFingerprintUiHelperBuilder(FingerprintUiHelper.FingerprintUiHelperBuilder builder) {
        mFingerprintUiHelperBuilder = builder;
    }

    public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        mCryptoObject = cryptoObject;
    }

    public void setStage(Stage stage) {
        mStage = stage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle("Вход по отпечатку");
        // Converts 24 dp to pixels: at density 2.0 this gives 48 px on every side.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        TextView description = new TextView(getActivity());
        ImageView icon = new ImageView(getActivity());
        icon.setImageResource(android.R.drawable.ic_lock_idle_lock);
        TextView status = new TextView(getActivity());
        Button cancel = new Button(getActivity());
        cancel.setText("Отмена");
        cancel.setOnClickListener(v -> dismissAllowingStateLoss());

        if (mStage == Stage.FINGERPRINT) {
            description.setText("Приложите палец к сканеру отпечатков");
            status.setText("Коснитесь сканера");
            // Only this stage creates a helper; in the other stages the icon keeps the lock image
            // and the status text stays empty.
            mFingerprintUiHelper = mFingerprintUiHelperBuilder.build(icon, status, this);
        } else if (mStage == Stage.NEW_FINGERPRINT_ENROLLED) {
            description.setText("На устройстве добавлен новый отпечаток. Войдите по номеру телефона и паролю");
        } else {
            description.setText("Вход по отпечатку выключен. Войдите по номеру телефона и паролю");
        }
        root.addView(description);
        root.addView(icon);
        root.addView(status);
        root.addView(cancel);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening starts on every resume, and only when a helper exists, so the explanation
        // stages never listen.
        if (mStage == Stage.FINGERPRINT && mFingerprintUiHelper != null)
            mFingerprintUiHelper.startListening(mCryptoObject);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops on every pause, so each resume's listening ends with the matching pause.
        if (mFingerprintUiHelper != null) mFingerprintUiHelper.stopListening();
    }

    @Override
    public void onAuthenticated() {
        // Read before dismissing, because afterwards the fragment may no longer return its
        // activity.
        Activity activity = getActivity();
        dismissAllowingStateLoss();
        // Any other host activity gets no notice of success.
        if (activity instanceof FingerprintActivity) ((FingerprintActivity) activity).onAuthorized();
    }

    @Override
    public void onError() {
        // A failure only closes the dialog; the host is not told.
        dismissAllowingStateLoss();
    }
}
