/*
 * Sends a device-binding request that pairs the stored session token and user id with the saved
 * push token, runs it on an I/O thread and only logs the outcome. The API comes from the
 * NetworkService singleton at construction. Each request's subscription is kept in a shared
 * CompositeDisposable so that onDestroy can cancel whatever is still pending.
 */
package ru.vellavio.starbucks.modules.main.rest;

import android.app.Activity;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ru.vellavio.starbucks.helpers.PreferenceHelper;
import ru.vellavio.starbucks.models.dataModels.BindMobileDeviceDataModel;
import ru.vellavio.starbucks.network.API;
import ru.vellavio.starbucks.network.NetworkService;
import ru.vellavio.starbucks.singletons.Settings;

public class MainRepository {
    /**
     * Holds every request subscription. Once onDestroy disposes it, RxJava disposes anything added
     * later at once, so a postPushToken call after onDestroy has no lasting effect.
     */
    private CompositeDisposable compositeDisposable;
    private API api;
    private Activity context;

    public MainRepository(Activity context) {
        compositeDisposable = new CompositeDisposable();
        this.context = context;
        api = NetworkService.getInstance().getApi();
    }

    public void postPushToken() {
        String mToken = Settings.getInstance(context).getToken();
        // With no stored session token, no request is made at all.
        if (mToken != null){
            compositeDisposable.add(api
                    .bindMobileDevice(new BindMobileDeviceDataModel(mToken,
                            Settings.getInstance(context).getId(), PreferenceHelper
                            .getPushToken(context)).asJson())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                                Log.d("postPushToken", "success");
                            },
                            error -> {
                                Log.d("postPushToken", "error");
                            }));
        }
    }

    public void onDestroy(){
        if (!compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
        context = null;
    }
}
