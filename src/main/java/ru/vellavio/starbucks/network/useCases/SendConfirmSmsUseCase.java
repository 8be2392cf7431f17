/*
 * Binds this device to a login by sending the login, the push token from preferences and the SMS
 * code the user entered, and reduces the server reply to true.
 */
package ru.vellavio.starbucks.network.useCases;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import io.reactivex.Observable;

import ru.vellavio.starbucks.helpers.PreferenceHelper;
import ru.vellavio.starbucks.models.dataModels.BindMobileDeviceByLoginDataModel;
import ru.vellavio.starbucks.network.API;
import ru.vellavio.starbucks.network.NetworkService;

public class SendConfirmSmsUseCase {

    private API api = NetworkService.getInstance().getApi();
    private Activity context;

    public SendConfirmSmsUseCase(Activity context) {
        this.context = context;
    }

    /**
     * The emitted true carries no data from the reply. A failed call reaches the subscriber as an
     * error instead, so callers tell success from failure by onNext versus onError.
     */
    public Observable<Boolean> createObservable(String login, String smsCode) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d("DeviceId", androidId);
        return api.bindMobileDeviceByLogin(new BindMobileDeviceByLoginDataModel(login,
                PreferenceHelper.getPushToken(context), smsCode).asJson())
                .map(bindMobileResponseModel -> true);
    }

    public void onDestroy() {
        Log.d("Messages Use Case", "onDestroy");
    }
}
