/*
 * Callbacks RegisterPresenter uses to drive the screen: progress, messages, login success, errors,
 * and the switch to SMS code entry.
 */
package ru.vellavio.starbucks.modules.register.ui.activities;

public interface RegisterView {
    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void onSuccessLogin();

    void onError(Throwable throwable);

    void showSmsView();
}
