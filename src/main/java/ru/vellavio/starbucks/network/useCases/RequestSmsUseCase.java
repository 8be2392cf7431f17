/*
 * Asks the server to start binding this device to a login, sending the login together with the
 * push token from preferences. SendConfirmSmsUseCase sends the same pair plus an SMS code.
 */
package ru.vellavio.starbucks.network.useCases;

import android.app.Activity;
import android.util.Log;

import io.reactivex.Observable;

import ru.vellavio.starbucks.helpers.PreferenceHelper;
import ru.vellavio.starbucks.models.dataModels.RequestBindDeviceByLoginDataModel;
import ru.vellavio.starbucks.models.responseModels.RequestBindDeviceByLoginResponseModel;
import ru.vellavio.starbucks.network.API;
import ru.vellavio.starbucks.network.NetworkService;

public class RequestSmsUseCase {

    private API api = NetworkService.getInstance().getApi();
    private Activity context;

    public RequestSmsUseCase(Activity context) {
        this.context = context;
    }

    /**
     * The push token is read from preferences at call time, so it must already be stored for the
     * request to carry it.
     */
    public Observable<RequestBindDeviceByLoginResponseModel> createObservable(String login) {
        return api.requestBindDeviceByLogin(new RequestBindDeviceByLoginDataModel(login,
                                    PreferenceHelper.getPushToken(context)).asJson());
    }

    public void onDestroy() {
        Log.d("Messages Use Case", "onDestroy");
    }
}
