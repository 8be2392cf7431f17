/*
 * Base activity for fingerprint sign-in that checks whether the device can use a fingerprint,
 * creates a keystore key that needs user authentication, and shows a dialog fragment holding a
 * cipher built on that key. Subclasses must call initFingerprint before showDialogFragment,
 * because initFingerprint fills the manager, keystore, generator, cipher and fragment fields.
 * onAuthorized and each retry load the saved token and user id into Settings and request extra
 * user data while a waiter is shown. userDataListener opens MainActivity on success or offers a
 * retry dialog on error. The waiter helpers require the concrete activity to be a WelcomeActivity.
 */
package ru.vellavio.starbucks.modules.welcome.ui.activities;

import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.FingerprintUiHelper;
import ru.vellavio.starbucks.helpers.PreferenceHelper;
import ru.vellavio.starbucks.interfaces.MultiRequestListener;
import ru.vellavio.starbucks.modules.keystoreManager.Safer;
import ru.vellavio.starbucks.modules.main.ui.activities.MainActivity;
import ru.vellavio.starbucks.modules.main.ui.fragments.FingerprintAuthenticationDialogFragment;
import ru.vellavio.starbucks.modules.settings.rest.RequestHelper;
import ru.vellavio.starbucks.network.NetworkService;
import ru.vellavio.starbucks.network.Requester;
import ru.vellavio.starbucks.singletons.Settings;

public abstract class FingerprintActivity extends AppCompatActivity {

    /**
     * Alias of the AES key in the Android keystore; createKey generates it and initCipher reads it
     * back, so both must use this same name.
     */
    private static final String KEY_NAME = "my_key";

    /**
     * These fields stay null until initFingerprint fills them, and the keystore, generator, cipher
     * and fragment are set even when the device turns out not to support fingerprints.
     */
    protected FingerprintManager mFingerprintManager;
    protected KeyguardManager mKeyguardManager;
    protected SharedPreferences mSharedPreferences;
    protected KeyStore mKeyStore;
    protected KeyGenerator mKeyGenerator;
    protected Cipher mCipher;
    protected FingerprintAuthenticationDialogFragment mFragment;

    private static final String DIALOG_FRAGMENT_TAG = "myFragment";

    /**
     * Receives the result of the request sent by sendUserDataRequest, and both callbacks hide the
     * waiter first so it does not stay on screen.
     */
    MultiRequestListener userDataListener = new MultiRequestListener() {
        @Override
        public void onSuccess() {
            hideWaiter();
            // On success the app moves to MainActivity, and finish() removes this activity so
            // going back does not return to sign-in.
            Intent intent = new Intent(FingerprintActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();

            // An error with no network response body gets the connection message, and a body with
            // no readable message gets a generic server error text.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                String message = Requester.getErrorMessage(error);
                if (message != null) {

                    // Session error codes end here with no dialog.
                    if (NetworkService.SESSION_ERROR_CODES.contains(Requester.getErrorCode(error))) {
                        return;

                    } else {
                        showRetryDialog(message);
                    }

                } else {
                    showRetryDialog("Ошибка сервера");
                }

            } else {
                showRetryDialog("Данные недоступны. Проверьте подключение к интернету.");
            }
        }
    };

    /**
     * Shows s with two buttons: the positive one retries through sendUserDataRequest, which reads
     * the token again and shows the waiter again, and the negative one only dismisses, leaving the
     * user on this screen.
     */
    private void showRetryDialog(String s) {
        new MaterialDialog.Builder(this)
                .content(s)
                .backgroundColorRes(R.color.colorWhiteBg)
                .contentColorRes(R.color.colorBlack)
                .negativeText("Отмена")
                .positiveText("Повторить")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                        sendUserDataRequest();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                }).negativeColorRes(R.color.colorPrimary)
                .show();
    }

    /**
     * Each provider wraps the checked lookup exception in a RuntimeException, so a device without
     * the AndroidKeyStore provider or AES support fails inside initFingerprint instead of
     * returning null.
     */
    public KeyStore providesKeystore() {
        try {
            return KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            throw new RuntimeException("Failed to get an instance of KeyStore", e);
        }
    }

    public KeyGenerator providesKeyGenerator() {
        try {
            return KeyGenerator
                    .getInstance("AES", "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
        }
    }

    /**
     * The CBC block mode and PKCS7 padding match what createKey allows for the key, since a
     * keystore key can only be used with the modes it was created for.
     */
    public Cipher providesCipher() {
        try {
            return Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get an instance of Cipher", e);
        }
    }

    /**
     * Returns true when the cipher is ready to encrypt with the stored key. Returns false when the
     * key was permanently invalidated, which for a key that needs user authentication happens when
     * the lock screen is removed or a new fingerprint is enrolled. Other failures become a
     * RuntimeException.
     */
    private boolean initCipher() {
        try {
            // The Android keystore must be loaded before getKey, and it takes no input stream,
            // hence null.
            mKeyStore.load(null);
            SecretKey key = (SecretKey)
                    mKeyStore.getKey(KEY_NAME, null);
            mCipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Sets up every fingerprint field, then records through PreferenceHelper whether fingerprint
     * sign-in is supported. Support is false with no secure lock screen or no enrolled fingerprint
     * and true otherwise, and the key is created only in the true case.
     */
    protected void initFingerprint() {
        mFingerprintManager = this.getSystemService(FingerprintManager.class);
        mKeyguardManager = this.getSystemService(KeyguardManager.class);
        mSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        mKeyStore = providesKeystore();
        mKeyGenerator = providesKeyGenerator();
        mCipher = providesCipher();
        // The fragment and its helper builder are made before the support checks, so mFragment is
        // non-null even when the method returns early.
        mFragment = new FingerprintAuthenticationDialogFragment();
        mFragment.setFingerprintUiHelperBuilder(new FingerprintUiHelper.FingerprintUiHelperBuilder(mFingerprintManager));

        // Generating a key that requires user authentication needs a secure lock screen, so this
        // check comes before key creation.
        if (!mKeyguardManager.isKeyguardSecure()) {
            // Защищённая блокировка экрана не настроена
            PreferenceHelper.setSupportFp(this, false);
            return;
        }

        if (mFingerprintManager == null || !mFingerprintManager.hasEnrolledFingerprints()) {
            // На устройстве не добавлено ни одного отпечатка пальца
            PreferenceHelper.setSupportFp(this, false);
            return;
        }

        // Support is saved as true before createKey, which sets it back to false if key generation
        // throws one of the caught exceptions.
        PreferenceHelper.setSupportFp(this, true);

        createKey();
    }

    /**
     * Requires initFingerprint first, because it uses mFragment and mCipher. When initCipher
     * succeeds, the stage comes from the use-fingerprint preference, which defaults to true. With
     * no saved value the dialog opens at FINGERPRINT, and with a saved false it opens at PASSWORD.
     */
    protected void showDialogFragment() {
        if (initCipher()) {
            mFragment.setCryptoObject(new FingerprintManager.CryptoObject(mCipher));
            boolean useFingerprintPreference = mSharedPreferences
                    .getBoolean(getString(R.string.use_fingerprint_to_authenticate_key),
                            true);
            if (useFingerprintPreference) {
                mFragment.setStage(
                        FingerprintAuthenticationDialogFragment.Stage.FINGERPRINT);
            } else {
                mFragment.setStage(
                        FingerprintAuthenticationDialogFragment.Stage.PASSWORD);
            }
            mFragment.show(getFragmentManager(), DIALOG_FRAGMENT_TAG);
        } else {
            // When the key was invalidated, the dialog opens at NEW_FINGERPRINT_ENROLLED instead
            // of the preference-chosen stage.
            mFragment.setCryptoObject(new FingerprintManager.CryptoObject(mCipher));
            mFragment.setStage(
                    FingerprintAuthenticationDialogFragment.Stage.NEW_FINGERPRINT_ENROLLED);
            mFragment.show(getFragmentManager(), DIALOG_FRAGMENT_TAG);
        }
    }

    /**
     * Generates an AES key under KEY_NAME that can encrypt and decrypt only with CBC and PKCS7
     * padding and only after the user authenticates. That last rule is what lets initCipher see
     * the key invalidated.
     */
    public void createKey() {
        try {
            mKeyStore.load(null);
            mKeyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            mKeyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            // No key: fingerprint login can't be used on this device
            PreferenceHelper.setSupportFp(this, false);
        }
    }

    /**
     * Copies the token and user id from Safer into the Settings singleton, then shows the waiter
     * and sends the extra-data request whose result goes to userDataListener. The retry button and
     * onAuthorized both come through here.
     */
    public void sendUserDataRequest() {
        Settings.getInstance(this).setToken(Safer.getToken(this));
        Settings.getInstance(this).setId(Safer.getUserId(this));
        showWaiter();
        RequestHelper.AuthExtraDataRequest(this, userDataListener);
    }

    /**
     * Logs the AuthTouchId event through AppsFlyerHelper, then starts the same user-data request
     * used for retries.
     */
    public void onAuthorized() {
        AppsFlyerHelper.trackEvent(getApplicationContext(), AppsFlyerHelper.KeyEvent.AuthTouchId);
        sendUserDataRequest();
    }

    /**
     * Sets showWaiter on the WelcomeActivity view model and rebinds it so the layout shows the
     * waiter. Because of the cast, this works only when the concrete activity is WelcomeActivity
     * and otherwise throws ClassCastException.
     */
    public void showWaiter() {
        WelcomeActivity activity = (WelcomeActivity) this;
        activity.vvm.showWaiter = true;
        activity.binding.setWelcome(activity.vvm);
    }

    /**
     * Clears the flag set by showWaiter and rebinds the same view model, with the same
     * WelcomeActivity requirement.
     */
    public void hideWaiter() {
        WelcomeActivity activity = (WelcomeActivity) this;
        activity.vvm.showWaiter = false;
        activity.binding.setWelcome(activity.vvm);
    }
}
