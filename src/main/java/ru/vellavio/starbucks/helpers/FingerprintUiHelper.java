/*
 * Runs fingerprint authentication through FingerprintManager, shows each sensor callback as an
 * icon tint and a status text, and forwards the final outcome to a Callback.
 * FingerprintUiHelperBuilder holds the manager once and pairs it with views on each build.
 * startListening begins a session with a fresh CancellationSignal, and stopListening cancels it.
 * The selfCancelled flag lets onAuthenticationError tell that cancel apart from a real error. Help
 * messages and failed attempts only update the views, while success and errors also reach the
 * callback.
 */
package ru.vellavio.starbucks.helpers;

import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Listens to the fingerprint sensor and shows its state in the given icon and text.
 */
public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {

    public interface Callback {
        void onAuthenticated();

        void onError();
    }

    public static class FingerprintUiHelperBuilder {
        private final FingerprintManager fingerprintManager;

        public FingerprintUiHelperBuilder(FingerprintManager fingerprintManager) {
            this.fingerprintManager = fingerprintManager;
        }

        public FingerprintUiHelper build(ImageView icon, TextView errorText, Callback callback) {
            return new FingerprintUiHelper(fingerprintManager, icon, errorText, callback);
        }
    }

    private final FingerprintManager fingerprintManager;
    private final ImageView icon;
    private final TextView errorText;
    private final Callback callback;
    private CancellationSignal cancellationSignal;
    private boolean selfCancelled;

    private FingerprintUiHelper(FingerprintManager fingerprintManager, ImageView icon, TextView errorText, Callback callback) {
        this.fingerprintManager = fingerprintManager;
        this.icon = icon;
        this.errorText = errorText;
        this.callback = callback;
    }

    public boolean isFingerprintAuthAvailable() {
        // Short-circuits on a null manager, so a device without fingerprint support gets false
        // without any further call.
        return fingerprintManager != null && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        // Without hardware or an enrolled print this returns quietly, and no callback will ever
        // fire.
        if (!isFingerprintAuthAvailable()) return;
        cancellationSignal = new CancellationSignal();
        // Reset before authenticate, so errors of the new session are reported even after an
        // earlier stopListening.
        selfCancelled = false;
        // A null handler leaves the callback thread to FingerprintManager's default.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            // Set before cancel, so the cancellation error that follows is ignored instead of
            // shown.
            selfCancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // A cancel started by stopListening is not shown to the user and does not reach the
        // callback.
        if (selfCancelled) return;
        showError(errString);
        callback.onError();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help text is shown, but the session keeps running and the callback is not told.
        showError(helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        showError("Отпечаток не распознан. Попробуйте ещё раз");
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        errorText.setTextColor(Color.parseColor("#00704A"));
        errorText.setText("Отпечаток распознан");
        icon.setColorFilter(Color.parseColor("#00704A"));
        callback.onAuthenticated();
    }

    private void showError(CharSequence error) {
        errorText.setTextColor(Color.parseColor("#D32F2F"));
        errorText.setText(error);
        icon.setColorFilter(Color.parseColor("#D32F2F"));
    }
}
