/*
 * Runs sign-in with RxJava, with SMS device confirmation as a fallback, and reports to a
 * RegisterView. login saves the credentials and calls the authorisation use case. An HTTP 500
 * whose error body has code "100982" triggers requestSMS, which switches to the SMS view and keeps
 * the returned token in tokenValue. sendConfirmSmsCode sends that token with the code and, on
 * success, calls login again with the saved credentials. All subscriptions go into one
 * CompositeDisposable that onDestroy disposes.
 */
package ru.vellavio.starbucks.modules.register.ui.activities;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import ru.vellavio.starbucks.models.dataModels.PhoneEmailLoginDataModel;
import ru.vellavio.starbucks.models.responseModels.AuthErrorResponseModel;
import ru.vellavio.starbucks.network.useCases.AuthorizationUseCase;
import ru.vellavio.starbucks.network.useCases.RequestSmsUseCase;
import ru.vellavio.starbucks.network.useCases.SendConfirmSmsUseCase;

public class RegisterPresenter {
    private RegisterView view;

    private AuthorizationUseCase authorizationUseCase;
    private RequestSmsUseCase requestSmsUseCase;
    private SendConfirmSmsUseCase sendConfirmSmsUseCase;

    /**
     * Holds every subscription so onDestroy can cancel all in-flight work at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * login and password are saved so the retry after SMS confirmation can reuse them.
     */
    private String login;
    private String password;
    private String tokenValue;

    public RegisterPresenter(RegisterView view) {
        this.view = view;
        // The view must be an Activity; any other RegisterView makes these casts throw
        // ClassCastException.
        authorizationUseCase = new AuthorizationUseCase((Activity) view);
        requestSmsUseCase = new RequestSmsUseCase((Activity) view);
        sendConfirmSmsUseCase = new SendConfirmSmsUseCase((Activity) view);
    }

    public void login(String login, String password) {
        this.login = login;
        this.password = password;
        // Work runs on the io scheduler and results arrive on the main thread. Progress is shown
        // on subscribe and hidden by onSuccessLogin or checkError.
        compositeDisposable.add(authorizationUseCase.createObservable(new PhoneEmailLoginDataModel(login, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribe(authorizationResponseModel -> view.onSuccessLogin(),
                        throwable -> checkError(throwable)));
    }

    private void checkError(Throwable throwable) {

        // Progress is hidden first, whichever error path follows.
        view.hideProgress();
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // Only a 500 is examined further; other status codes and non-HTTP errors go straight
            // to view.onError.
            if (httpException.code() == 500) {
                ResponseBody sBody = httpException.response().errorBody();
                Gson gson = new Gson();
                String responseString = null;
                try {
                    // If reading or parsing the body fails, the exception is printed and the code
                    // falls through to the generic error.
                    responseString = sBody.string();
                    AuthErrorResponseModel responseModel = gson.fromJson(responseString, AuthErrorResponseModel.class);
                    if (responseModel != null && responseModel.getOdataError() != null
                            && "100982".equals(responseModel.getOdataError().getCode())) {
                        // The SMS path replaces the error message, so view.onError is not called.
                        requestSMS();
                        return;
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
                view.onError(throwable);
            } else {
                view.onError(throwable);
            }
        } else {
            view.onError(throwable);
        }
    }

    private void requestSMS() {
        // The SMS view is signalled before the request starts, so code entry appears even if this
        // request fails.
        view.showSmsView();
        compositeDisposable.add(requestSmsUseCase.createObservable(login)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.showProgress())
                .doOnTerminate(() -> view.hideProgress())
                .subscribe(requestBindDeviceByLoginResponseModel -> {

                    // Only the token is kept; the view hears nothing more on success.
                    tokenValue = requestBindDeviceByLoginResponseModel.getValue();

                }, throwable -> {
                    Log.d("Error", String.valueOf(throwable.getMessage()));
                    view.onError(throwable);
                }));
    }

    public void sendConfirmSmsCode(String code) {
        // tokenValue is still null if requestSMS has not yet succeeded.
        compositeDisposable.add(sendConfirmSmsUseCase.createObservable(tokenValue, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.showProgress())
                .doOnTerminate(() -> view.hideProgress())
                .map(confirmResponseModel -> true)
                .subscribe(model -> {
                    view.showProgress();
                    // Login is retried with the credentials saved by the first attempt.
                    login(login, password);
                }, throwable -> {
                    // Every failure here shows the same prompt to check the SMS code, whatever the
                    // throwable says.
                    view.showMessage("Проверьте код из СМС или попробуйте еще раз");
                }));
    }

    public void onDestroy() {
        System.out.println("onDestroy:RegisterPresenter");
        // The isDisposed guard stops a second call from repeating the dispose; disposing before
        // clearing view stops pending callbacks first.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
        view = null;
        authorizationUseCase.onDestroy();
    }
}
