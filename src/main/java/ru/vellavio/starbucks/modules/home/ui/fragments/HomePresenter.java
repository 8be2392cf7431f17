/*
 * Runs the news and messages requests for a HomeView, doing the work on the RxJava io scheduler
 * and delivering results, progress and errors on the Android main thread. Every subscription is
 * held in one CompositeDisposable, so onDestroy can cancel all pending requests together before
 * releasing the view and both use cases.
 */
package ru.vellavio.starbucks.modules.home.ui.fragments;

import androidx.fragment.app.Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ru.vellavio.starbucks.network.useCases.MessagesUseCase;
import ru.vellavio.starbucks.network.useCases.NewsUseCase;

public class HomePresenter {
    private HomeView view;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private NewsUseCase newsUseCase;
    private MessagesUseCase messagesUseCase;

    public HomePresenter(HomeView view) {
        this.view = view;
        // The view must be a Fragment attached to an activity, because both use cases are built
        // from its getActivity().
        this.newsUseCase = new NewsUseCase(((Fragment) view).getActivity());
        this.messagesUseCase = new MessagesUseCase(((Fragment) view).getActivity());
    }

    public void getNews() {
        // Progress shows on subscribe and hides on success or error; doOnTerminate comes after
        // observeOn, so hideProgress and the callbacks run on the main thread.
        compositeDisposable.add(
                newsUseCase.createObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe((__) -> view.showProgress())
                        .doOnTerminate(() -> view.hideProgress())
                        .subscribe(
                                model -> view.onSuccessNews(model.getValues()),
                                e -> view.onError(e))
        );
    }

    public void getMessages() {
        // Same pipeline as getNews, reporting through onSuccessMessages.
        compositeDisposable.add(
                messagesUseCase.createObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((__) -> view.showProgress())
                .doOnTerminate(() -> view.hideProgress())
                .subscribe(
                        model -> view.onSuccessMessages(model.getValues()),
                        e -> view.onError(e))
        );
    }

    public void onDestroy() {
        // Disposing cancels every pending request, and the view is then set to null so the
        // presenter no longer refers to the fragment.
        if (!compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
        this.view = null;
        newsUseCase.onDestroy();
        messagesUseCase.onDestroy();
    }

}
