/*
 * Shows one feed entry in full under a toolbar with a back button: either a news item with image,
 * text and HTML body, or a message. The caller sets the item view models and the isNews flag
 * before the fragment is shown. onCreateView picks the branch from gvm.isNews, binds the matching
 * model and reports the screen with the item id to AppsFlyerHelper.
 */
package ru.vellavio.starbucks.modules.home.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentNewsBinding;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.MessageItemViewModel;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsItemViewModel;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsViewModel;
import ru.vellavio.starbucks.singletons.PicturesLoader;
import ru.vellavio.starbucks.singletons.Settings;

public class NewsFragment extends Fragment {

    /**
     * Shared view model holding the isNews and waiter flags; setIsNews or onCreateView creates it,
     * whichever runs first.
     */
    NewsViewModel gvm;
    MessageItemViewModel mvm;
    NewsItemViewModel nvm;

    FragmentNewsBinding binding;

    /**
     * The item models live only in fields, not in the arguments Bundle, so onCreateView checks
     * them for null and leaves the content unbound when they are absent.
     */
    public void setNewsVm(NewsItemViewModel nvm) {
        this.nvm = nvm;
    }

    public void setMessagesVm(MessageItemViewModel mvm) {
        this.mvm = mvm;
    }

    public void setIsNews(boolean isNews) {
        // Created here so the flag can be set before the view exists; onCreateView then keeps this
        // same instance.
        if (gvm == null) {
            gvm = new NewsViewModel();
        }
        gvm.isNews = isNews;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view is built, so the secondary fragments are closed through
        // ScreensHelper first.
        if (Settings.isNotInit()) {
            ScreensHelper.closeAllSecondaryFragments(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_news, container, false);

        View view = binding.getRoot();

        if (gvm == null) {
            gvm = new NewsViewModel();
        }
        binding.setGeneral(gvm);

        toolbarConfig();

        // Only the model matching the flag is used; a message model set while isNews is true is
        // ignored, and the same holds the other way round.
        if (gvm.isNews) {
            if (nvm != null) {
                binding.setNewsItem(nvm);
                PicturesLoader.getInstance(getActivity()).loadImageWithUrl(
                        binding.newsImage,
                        nvm.imgPath);

                // The description goes both to the plain text view and to the WebView, which
                // renders it as HTML.
                binding.description.setText(nvm.desciption);
                initWebview(binding.webDescription);
                // With a base URL the HTML is taken as it is, so a '#' or '%' in it stays text.
                binding.webDescription.loadDataWithBaseURL(null, nvm.desciption, "text/html", "UTF-8", null);

                AppsFlyerHelper.trackScreen(getActivity().getApplicationContext(),
                        AppsFlyerHelper.ScreenName.PM,
                        nvm.id);
            }
        } else {
            if (mvm != null) {
                binding.setMessageItem(mvm);

                AppsFlyerHelper.trackScreen(getActivity().getApplicationContext(),
                        AppsFlyerHelper.ScreenName.PM,
                        mvm.id);
            }
        }

        return view;
    }

    public void toolbarConfig() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setTitle(getResources().getString(R.string.news_text));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation is handed to ScreensHelper with the host activity.
                ScreensHelper.goToBack(getActivity());
            }
        });
    }

    private void showWaiter() {
        gvm.showWaiter = true;
        binding.setGeneral(gvm);
    }

    private void hideWaiter() {
        gvm.showWaiter = false;
        binding.setGeneral(gvm);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initWebview(WebView view) {
        // A plain WebViewClient makes links load inside this WebView rather than being handed to
        // another app.
        view.setWebViewClient(new WebViewClient());
        // JavaScript and DOM storage are turned on for the HTML body, while file and content
        // access are turned off.
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        view.getSettings().setAllowContentAccess(false);
        view.getSettings().setAllowFileAccess(false);
        view.getSettings().setAllowFileAccessFromFileURLs(false);
        view.getSettings().setAllowUniversalAccessFromFileURLs(false);
        view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        view.getSettings().setSupportMultipleWindows(true);
        view.getSettings().setDefaultTextEncodingName("utf-8");
    }

}
