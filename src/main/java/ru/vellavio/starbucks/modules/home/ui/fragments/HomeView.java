/*
 * Callbacks through which HomePresenter reports request progress, news and messages results, and
 * errors to the home screen.
 */
package ru.vellavio.starbucks.modules.home.ui.fragments;

import java.util.List;

import ru.vellavio.starbucks.models.responseModels.MessagesResponseModel;
import ru.vellavio.starbucks.models.responseModels.NewsResponseModel;

public interface HomeView {
    void showProgress();
    void hideProgress();
    void onSuccessNews(List<NewsResponseModel> values);
    void onSuccessMessages(List<MessagesResponseModel> values);
    void onError(Throwable e);
}
