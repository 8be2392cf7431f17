/*
 * Shows the home feed for both signed-in and anonymous users: a swipe-to-refresh list of news and
 * messages, a rewards header with star progress and level color, and a pay button showing the
 * balance. onResume asks HomePresenter for news, and the presenter calls back through HomeView.
 * onSuccessNews replaces the list and, for non-anonymous users, starts the messages request, whose
 * result is appended. Both results pass through sortItems before the adapter gets the list.
 * Balance and level display are set in onCreateView and redrawn when a sticky
 * PersonalDataUpdatedEvent arrives between onStart and onStop.
 */
package ru.vellavio.starbucks.modules.home.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentHomeBinding;
import ru.vellavio.starbucks.events.PersonalDataUpdatedEvent;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.DateTimeHelper;
import ru.vellavio.starbucks.helpers.EventsHelper;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.models.responseModels.MessagesResponseModel;
import ru.vellavio.starbucks.models.responseModels.NewsResponseModel;
import ru.vellavio.starbucks.modules.helprewards.ui.activities.UserLevelActivity;
import ru.vellavio.starbucks.modules.home.ui.adapters.FeedAdapter;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.FeedItem;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.HomeViewModel;
import ru.vellavio.starbucks.modules.register.ui.activities.RegisterActivity;
import ru.vellavio.starbucks.modules.rewards.ui.activities.GlassActivity;
import ru.vellavio.starbucks.singletons.Settings;
import ru.vellavio.starbucks.singletons.UserData;

public class HomeFragment extends Fragment implements HomeView {

    private static final String TAG = "HomeFragment";

    /**
     * Recreated in each onCreateView with this fragment as its view, and released in
     * onDestroyView.
     */
    private HomePresenter presenter;

    HomeViewModel hvm;
    FragmentHomeBinding binding;

    FeedAdapter newsAdapter;
    /**
     * Feed list shared by both callbacks: news results replace it and message results extend it,
     * and it goes to the adapter after sorting.
     */
    ArrayList<FeedItem> items = new ArrayList<>();

    /**
     * Request code for GlassActivity; onActivityResult matches on it to open the coupons screen.
     */
    public static int REWARDS_REQUEST_CODE = 1;
    private boolean enableMock = false;

    @Override
    public void showProgress()  {
        showWaiter();
    }

    @Override
    public void hideProgress() {
        hideWaiter();
    }

    @Override
    public void onSuccessNews(List<NewsResponseModel> values) {
        // A new list is built from the news values, so messages from an earlier load are dropped
        // until the chained messages request returns again.
        items = new ArrayList<>(values);
        sortItems();
        newsAdapter.setItems(items);
        // Messages are requested only after news arrive, so they are always appended to the
        // current news; anonymous users get news only.
        if(!Settings.getInstance(getActivity()).isAnonymous())
            presenter.getMessages();
    }

    @Override
    public void onSuccessMessages(List<MessagesResponseModel> values) {
        // An empty result leaves both the list and the adapter as they are.
        if(values.isEmpty())
            return;
        items.addAll(values);
        sortItems();
        newsAdapter.setItems(items);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppsFlyerHelper.trackScreen(getActivity().getApplicationContext(),
                AppsFlyerHelper.ScreenName.Main);

        // The adapter is created once, with an empty list, and kept when the view is recreated;
        // onCreateView only attaches it to the new RecyclerView.
        newsAdapter = new FeedAdapter(getActivity(), new ArrayList<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.fragment_home, container, false);
        hvm = new HomeViewModel();
        // The star count is read once when the view is built; the personal-data event does not
        // refresh it.
        hvm.starsCount = UserData.getInstance(getActivity()).getRating(getActivity()).toString();

        presenter = new HomePresenter(this);

        // Registered users get the rewards header and its buttons, while anonymous users get only
        // the coupons button, which leads to registration.
        if (!Settings.getInstance(getActivity()).isAnonymous()) {
            binding.btnStarToAwards.setOnClickListener(v ->
                    startActivityForResult(new Intent(getActivity(), GlassActivity.class), REWARDS_REQUEST_CODE));

            binding.btnLevel.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), UserLevelActivity.class);
                // The level screen opens only when a level color is stored; otherwise the click
                // does nothing.
                if (UserData.getLevelColor(getActivity()) != null) {
                    intent.putExtra("user_level", UserData.getLevelName(getActivity()));
                    startActivity(intent);
                }
            });

            binding.couponsNewBtn.setOnClickListener(v -> ScreensHelper.showCouponsFragment(getActivity()));

            binding.rewardsView.setVisibility(View.VISIBLE);
        } else {
            binding.couponsBtn.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                intent.putExtra("tab_id", "register");
                startActivity(intent);
                // Registration opens on its register tab, and the host activity is finished so
                // Back does not return here.
                getActivity().finish();
            });

            binding.rewardsView.setVisibility(View.GONE);
        }

        binding.refreshContainer.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorGreenDark));
        binding.refreshContainer.setOnRefreshListener(() -> {
            // A swipe reloads news; hideWaiter stops the refresh spinner when the request ends.
            presenter.getNews();

        });

        binding.setHome(hvm);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        binding.newsList.setLayoutManager(layoutManager);
        binding.newsList.setAdapter(newsAdapter);

        // Read before the coupons block and used at the end to fill the rewards header, but only
        // when it holds a usable color.
        String levelColor = UserData.getInstance(getActivity()).getLevelColor(getActivity());

        if (!Settings.getInstance(getActivity()).isAnonymous()) {
            // When new rewards exist, the plain coupons button is swapped for the new one, tinted
            // with the level color.
            if (UserData.getInstance(getActivity()).isNewRewards(getActivity())) {
                binding.couponsBtn.setVisibility(View.GONE);
                binding.couponsNewBtn.setVisibility(View.VISIBLE);

                String levelColorNew = UserData.getInstance(getActivity()).getLevelColor(getActivity());
                // The stored color has no leading "#". Color.parseColor throws
                // IllegalArgumentException unless the result is #RRGGBB or #AARRGGBB, so a missing
                // color (null, empty or the text "null") leaves the button's own background.
                if (levelColorNew != null && !levelColorNew.isEmpty() && !levelColorNew.equals("null"))
                    binding.couponsNewBtn.setBackgroundColor(Color.parseColor("#" + levelColorNew));
            } else {
                binding.couponsNewBtn.setVisibility(View.GONE);
            }
        } else {
            binding.couponsBtn.setVisibility(View.VISIBLE);
            binding.couponsText.setText("Присоединяйтесь!");
        }

        // The currency symbol resource is parsed as HTML so its entities become characters, then
        // joined to the balance with a space.
        binding.fabText.setText(String.valueOf(HtmlCompat.fromHtml(getString(R.string.currency_symbol_ru), HtmlCompat.FROM_HTML_MODE_LEGACY)) + " " + UserData.getInstance(getActivity()).getBalance(getActivity()));

        binding.payFab.setOnClickListener(v -> ScreensHelper.showPayFragment(getActivity()));

        if (Settings.getInstance(getActivity()).isAnonymous()) {
            binding.payFab.setVisibility(View.GONE);
        }

        // Same usable-color check as for the coupons button, because setRewardsInfo passes the
        // color to Color.parseColor with a '#' prefix.
        if (levelColor != null && !levelColor.isEmpty() && !levelColor.equals("null")) {
            if (!Settings.getInstance(getActivity()).isAnonymous()) {
                setRewardsInfo(levelColor);
            }
        }

        return binding.getRoot();
    }

    public void showWaiter() {
        hvm.showWaiter = true;
        // The view model field is assigned directly, so the model is bound again to push the
        // changed flag to the layout.
        binding.setHome(hvm);
    }

    public void hideWaiter() {
        hvm.showWaiter = false;
        binding.setHome(hvm);

        // Also ends a swipe refresh, so the pull spinner stops whether the request succeeded or
        // failed.
        binding.refreshContainer.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coupons open only on an OK result from GlassActivity; any other result or request code
        // is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REWARDS_REQUEST_CODE) {
            ScreensHelper.showCouponsFragment(getActivity());
        }
    }

    @Override
    public void onStart() {
        // Registering before super.onStart and unregistering in onStop limits delivery to the
        // started state; a sticky event posted earlier is delivered on register.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // News reload on every resume, so coming back to the screen refreshes the feed.
        presenter.getNews();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPersonalDataEventUpdate(PersonalDataUpdatedEvent event) {
        // Rebuilds the same balance text as onCreateView, now with the updated value.
        binding.fabText.setText(String.valueOf(HtmlCompat.fromHtml(getString(R.string.currency_symbol_ru), HtmlCompat.FROM_HTML_MODE_LEGACY)) + " " + UserData.getInstance(getActivity()).getBalance(getActivity()));

        EventsHelper.unregisterStickyEvent(PersonalDataUpdatedEvent.class);

        String levelColor = UserData.getInstance(getActivity()).getLevelColor(getActivity());
        if (levelColor != null && !levelColor.isEmpty() && !levelColor.equals("null")) {
            // Unlike onCreateView, no anonymous check is made here; the level color check alone
            // decides.
            setRewardsInfo(levelColor);
        }
    }

    /**
     * Fills the two progress rows and applies the level color to the level card and the fab; a -1
     * from UserData means no value and is shown as 0.
     */
    private void setRewardsInfo(String levelColor) {
        //Для отображения прогрессов
        if (UserData.getStarsToFreeDrink(getActivity()) != -1) {
            // Progress toward a free drink counts stars earned out of 12: with 4 stars still
            // needed, 12 - 4 = 8 is shown and set as the bar value.
            int firstCount = (12 - UserData.getStarsToFreeDrink(getActivity()));
            binding.firstCount.setText(String.valueOf(firstCount));
            binding.firstProgress.setValue(firstCount);
            Log.d("starsToDrink", String.valueOf(firstCount));
        } else {
            binding.firstCount.setText(String.valueOf(0));
            binding.firstProgress.setValue(0);
        }


        if (UserData.getStarsToLevel() != -1) {
            // The count shown is 30 minus the stars still needed, so 10 needed shows 20, while the
            // bar takes the rating itself.
            int secondCount = (30 - UserData.getStarsToLevel());
            binding.secondCount.setText(String.valueOf(secondCount));
            binding.secondProgress.setValue(UserData.getRating(getActivity()));

            //Установление цвета уровня
            binding.btnLevel.setCardBackgroundColor(Color.parseColor("#" + levelColor));
            binding.textLevel.setText(UserData.getLevelName(getActivity()) + " уровень");
            // With zero stars left, the total label is hidden, the rating is shown as the count
            // and the bar is emptied.
            if (UserData.getStarsToLevel() == 0) {
                binding.totalSecondCount.setVisibility(View.GONE);
                binding.secondCount.setText(String.valueOf(UserData.getRating(getContext())));
                binding.secondProgress.setValue(0);
            }
        } else {
            binding.secondCount.setText(String.valueOf(0));
            binding.secondProgress.setValue(0);

            binding.btnLevel.setCardBackgroundColor(Color.parseColor("#" + levelColor));
            binding.textLevel.setText(UserData.getLevelName(getActivity()) + " уровень");
        }

        binding.fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + levelColor)));
    }

    /**
     * Sorts the feed so entries whose isNews is false come before news, and within each group the
     * newest date comes first.
     */
    private void sortItems() {
        if(items.isEmpty()) return;

        Collections.sort(items, (item1, item2) -> {
            int newsCompare = Boolean.compare(item1.isNews(), item2.isNews());
            int timeCompare = 0;
            if (newsCompare == 0)
                timeCompare = -Long.compare(DateTimeHelper.getMillisDate(item1.getDate()), DateTimeHelper.getMillisDate(item2.getDate()));
            return newsCompare == 0 ? timeCompare : newsCompare;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels pending requests and detaches the presenter, so request results are not
        // delivered after the view is gone.
        presenter.onDestroy();
    }
}
