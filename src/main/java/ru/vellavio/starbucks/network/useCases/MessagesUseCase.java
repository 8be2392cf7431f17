/*
 * Fetches the user's messages, building the request from the user id and session token held in the
 * Settings singleton.
 */
package ru.vellavio.starbucks.network.useCases;

import android.app.Activity;
import android.util.Log;

import io.reactivex.Observable;

import ru.vellavio.starbucks.models.dataModels.MessagesDataModel;
import ru.vellavio.starbucks.models.responseModels.MessagesResponseModel;
import ru.vellavio.starbucks.models.responseModels.ValueResponseModel;
import ru.vellavio.starbucks.network.API;
import ru.vellavio.starbucks.network.NetworkService;
import ru.vellavio.starbucks.singletons.Settings;

public class MessagesUseCase {

    private API api = NetworkService.getInstance().getApi();
    private Activity context;

    public MessagesUseCase(Activity context) {
        this.context = context;
    }

    /**
     * The id and token are read when this method runs, not on subscription. They must already be
     * saved, as AuthorizationUseCase.saveAuthData does after login.
     */
    public Observable<ValueResponseModel<MessagesResponseModel>> createObservable() {
        String id = Settings.getInstance(context).getId();
        String token = Settings.getInstance(context).getToken();
        return api.getMessages(new MessagesDataModel(id, token).asJson());
    }

    public void onDestroy() {
        Log.d("Messages Use Case", "onDestroy");
    }
}
