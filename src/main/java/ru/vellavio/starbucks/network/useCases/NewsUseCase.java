/*
 * Fetches news for the current session, sending only the session token from the Settings
 * singleton.
 */
package ru.vellavio.starbucks.network.useCases;

import android.app.Activity;
import android.util.Log;

import io.reactivex.Observable;

import ru.vellavio.starbucks.models.dataModels.NewsDataModel;
import ru.vellavio.starbucks.models.responseModels.NewsResponseModel;
import ru.vellavio.starbucks.models.responseModels.ValueResponseModel;
import ru.vellavio.starbucks.network.API;
import ru.vellavio.starbucks.network.NetworkService;
import ru.vellavio.starbucks.singletons.Settings;

public class NewsUseCase {

    private API api = NetworkService.getInstance().getApi();
    private Activity context;

    public NewsUseCase(Activity context) {
        this.context = context;
    }

    /**
     * The token is read and the JSON is built once, when this method is called, so a login after
     * the call does not change the request already built.
     */
    public Observable<ValueResponseModel<NewsResponseModel>> createObservable() {
        String token = Settings.getInstance(context).getToken();
        return api.getNews(new NewsDataModel(token).asJson());
    }

    public void onDestroy() {
        Log.d("News Use Case", "onDestroy");
    }
}
