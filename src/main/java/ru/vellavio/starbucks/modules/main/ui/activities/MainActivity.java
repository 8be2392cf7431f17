/*
 * Runs the main screen. Drawer items swap top-level fragments into content_frame, while detail
 * screens are added on top in secondary_stack with one back-stack entry each. One instance of each
 * fragment lives as long as the activity; show methods configure that instance, and most skip it
 * when it is already added. Back presses unwind the secondary stack first, then close the drawer,
 * then return to home, and only leave the activity from home. Header data from UserData is bound
 * through mvm and refreshed by sticky EventBus events between onStart and onStop, and wallet
 * results are forwarded to googlePayListener.
 */
package ru.vellavio.starbucks.modules.main.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.fragment.SupportWalletFragment;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.ActivityMainBinding;
import ru.vellavio.starbucks.events.NewRewardsStatusChangeEvent;
import ru.vellavio.starbucks.events.PersonalDataUpdatedEvent;
import ru.vellavio.starbucks.helpers.EventsHelper;
import ru.vellavio.starbucks.modules.about.ui.fagments.AboutFragment;
import ru.vellavio.starbucks.modules.history.state.ChequeState;
import ru.vellavio.starbucks.modules.history.ui.fragments.ChequeFragment;
import ru.vellavio.starbucks.modules.history.ui.fragments.HistoryFragment;
import ru.vellavio.starbucks.modules.home.interfaces.MessagesListener;
import ru.vellavio.starbucks.modules.home.models.News;
import ru.vellavio.starbucks.modules.home.rest.RequestHelper;
import ru.vellavio.starbucks.modules.home.ui.fragments.HomeFragment;
import ru.vellavio.starbucks.modules.home.ui.fragments.NewsFragment;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.MessageItemViewModel;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsItemViewModel;
import ru.vellavio.starbucks.modules.main.rest.MainRepository;
import ru.vellavio.starbucks.modules.main.ui.viewmodels.MainViewModel;
import ru.vellavio.starbucks.modules.notifications.rest.RequestsHelper;
import ru.vellavio.starbucks.modules.pay.interfaces.GooglePayListener;
import ru.vellavio.starbucks.modules.pay.ui.fragments.AddNewCardFragment;
import ru.vellavio.starbucks.modules.pay.ui.fragments.AutoReloadCardFragment;
import ru.vellavio.starbucks.modules.pay.ui.fragments.ChangeDesignsFragment;
import ru.vellavio.starbucks.modules.pay.ui.fragments.ManageCardsFragment;
import ru.vellavio.starbucks.modules.pay.ui.fragments.PayBarcodeFragment;
import ru.vellavio.starbucks.modules.pay.ui.fragments.PayFragment;
import ru.vellavio.starbucks.modules.pay.ui.fragments.ReloadCardFragment;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;
import ru.vellavio.starbucks.modules.rewards.ui.fragments.CouponsFragment;
import ru.vellavio.starbucks.modules.settings.ui.activities.SettingsActivity;
import ru.vellavio.starbucks.modules.stores.interfaces.FiltersUsageListener;
import ru.vellavio.starbucks.modules.stores.models.Store;
import ru.vellavio.starbucks.modules.stores.ui.fragments.FiltersFragment;
import ru.vellavio.starbucks.modules.stores.ui.fragments.ReviewFragment;
import ru.vellavio.starbucks.modules.stores.ui.fragments.StoreFragment;
import ru.vellavio.starbucks.modules.stores.ui.fragments.StoresFragment;
import ru.vellavio.starbucks.modules.welcome.ui.activities.WelcomeActivity;
import ru.vellavio.starbucks.singletons.Settings;
import ru.vellavio.starbucks.singletons.UserData;

public class MainActivity extends AppCompatActivity {

    /**
     * Static flag that is set true only after onCreate has finished its setup and set false in
     * onDestroy. Because it is static, it reflects the most recent instance, not any particular
     * one.
     */
    public static boolean isRunning;
    /**
     * Its fields are changed directly and then binding.setMain(mvm) is called again to push the
     * new values into the views. Every mutation in this class follows that pattern.
     */
    public MainViewModel mvm;

    public MainRepository repository;
    ActivityMainBinding binding;

    /**
     * Back-stack name used by every secondary-fragment transaction. In this class only those
     * transactions add back-stack entries, so the entry count equals the number of open secondary
     * fragments.
     */
    public final String SECONDARY_BS_TAG = "secondary_bs_tag";

    /**
     * Created once with the activity and reused on every visit. State set through setters such as
     * setStore survives between showings.
     */
    private final HomeFragment homeFragment = new HomeFragment();
    private final PayFragment payFragment = new PayFragment();
    private final HistoryFragment historyFragment = new HistoryFragment();
    private final AutoReloadCardFragment autoReloadCardFragment = new AutoReloadCardFragment();
    private final ManageCardsFragment manageCardsFragment = new ManageCardsFragment();
    private final AddNewCardFragment addNewCardFragment = new AddNewCardFragment();
    private final ReloadCardFragment reloadCardFragment = new ReloadCardFragment();
    private final StoresFragment storesFragment = new StoresFragment();
    private final FiltersFragment filtersFragment = new FiltersFragment();
    private final StoreFragment storeFragment = new StoreFragment();
    private final ReviewFragment reviewFragment = new ReviewFragment();
    private final PayBarcodeFragment payBarcodeFragment = new PayBarcodeFragment();
    private final CouponsFragment couponsFragment = new CouponsFragment();
    private final NewsFragment newsFragment = new NewsFragment();
    private final ChequeFragment chequeFragment = new ChequeFragment();
    private final AboutFragment aboutFragment = new AboutFragment();
    private final ChangeDesignsFragment changeDesignsFragment = new ChangeDesignsFragment();
    /**
     * Last fragment placed in content_frame by showMainFragment. onBackPressed checks whether it
     * is the home fragment to decide between leaving the activity and returning home.
     */
    private Fragment currentFragment;

    private boolean disableSecondaryStack = false;

    /**
     * Intent extra holding the id of a message to open right after launch.
     */
    public static final String MESSAGE_ID_KEY = "message_id_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        repository = new MainRepository(this);
        mvm = new MainViewModel();
        // Header values are copied into the view model before it is bound, so the first layout
        // pass already shows them.
        mvm.balance = UserData.getInstance(this).getBalance(this);
        mvm.startCount = UserData.getInstance(this).getRating(this).toString();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setMain(mvm);

        // The currency resource is parsed as HTML in legacy mode, so markup or entities in it
        // render instead of appearing literally.
        binding.currency.setText(HtmlCompat.fromHtml(getString(R.string.currency_symbol_ru), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // The marker follows UserData's new-rewards flag here, but setMenuNavInteraction later
        // hides it for anonymous users regardless.
        if (UserData.getInstance(this).isNewRewards(this)) binding.rewardsMarker.setVisibility(View.VISIBLE);
        else binding.rewardsMarker.setVisibility(View.GONE);

        binding.toolbar.setTitle(getResources().getString(R.string.home_text));

        String color = UserData.getInstance(this).getLevelColor(this);
        // The stored color is hex digits without the leading '#'. Null, empty and the literal text
        // "null" skip tinting and leave the star image's default color. For example, "1E3932"
        // becomes "#1E3932" before parsing.
        if (color != null && !color.isEmpty() && !color.equals("null")) {
            int colorAsInt = Color.parseColor("#" + color);
            binding.starImg.setColorFilter(colorAsInt);
        }

        // The toolbar must be the action bar before the drawer toggle is built on it. syncState
        // then makes the toolbar icon match whether the drawer is currently open.
        setSupportActionBar(binding.toolbar);
        // Needs binding to be set already, since it attaches listeners to the drawer item views.
        setMenuNavInteraction();
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // Home is the first top-level screen and adds no back-stack entry.
        showMainFragment(homeFragment);

        repository.postPushToken();

        isRunning = true;

        // When the activity starts without extras, getExtras() returns null. The exception that
        // follows is swallowed so that normal launches simply open no message.
        try
        {
            String messageId = getIntent().getExtras().getString(MESSAGE_ID_KEY);
            openMessage(messageId);
        }
        catch (Exception e) { }

        // передаем пуш токен при входе в приложение
        RequestsHelper.postPushToken(this);
    }

    /**
     * Receives payment data in onActivityResult. In this class only showReloadCardFragment sets
     * it, and it stays set after that fragment closes.
     */
    private GooglePayListener googlePayListener;

    public void setGooglePayListener(GooglePayListener googlePayListener) {
        this.googlePayListener = googlePayListener;
    }

    /**
     * Requests the whole message list and scans it for an entry whose id equals messageId, opening
     * each match in the news fragment in message mode. A request error is ignored, so nothing is
     * shown.
     */
    private void openMessage(String messageId)
    {
        RequestHelper.MessagesRequest(this, new MessagesListener() {
            @Override
            public void onSuccess(ArrayList<News> data) {
                for (int i=0; i<data.size(); i++)
                {
                    // The per-entry catch keeps one faulty entry, for example one with a null id,
                    // from stopping the scan of the rest.
                    try
                    {
                        if (data.get(i).getId().equals(messageId))
                        {
                            News news = data.get(i);
                            showMessageFragment(news.getMessageItemVM());
                        }
                    }
                    catch (Exception e)
                    {
                    }
                }
            }

            @Override
            public void onError(VolleyError errorState) {

            }
        });
    }

    @Override
    public void onStart() {
        // EventBus delivers pending sticky events as soon as the activity registers. Header
        // changes posted while the activity was stopped are therefore applied when it starts
        // again.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        // Paired with registration in onStart, so the activity is registered only while it is
        // visible.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRunning = false;
        // Cancels a pending device-binding request and drops the repository's reference to this
        // activity.
        repository.onDestroy();
    }

    @Override
    public void onBackPressed() {
        hideKeyboardFrom();
        // An empty back stack means no secondary fragment is open, so the flag is cleared and
        // rebinding hides the secondary container. With one fragment open, the press that pops it
        // leaves the flag true. The next press finds the count at 0, clears the flag, and goes on
        // in that same press to the drawer and home handling.
        if (getSecondFragmentsCount() == 0) {
            mvm.showSecondaryStack = false;
            binding.setMain(mvm);
        }

        if (mvm.showSecondaryStack)
        {
            if (getSecondFragmentsCount() != 0)
            {
                // Removes whatever fragment currently sits in secondary_stack and then queues a
                // pop of one entry; the pop runs asynchronously.
                getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.secondary_stack)).commitAllowingStateLoss();
                getSupportFragmentManager().popBackStack();
            }
        } else {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            else {
                // Only the home screen lets back reach the system; any other top-level screen
                // first returns to home.
                if (currentFragment instanceof HomeFragment) {
                    super.onBackPressed();
                } else {
                    binding.toolbar.setTitle(getResources().getString(R.string.home_text));
                    showMainFragment(homeFragment);
                }
            }
        }
    }

    /**
     * Adds the fragment on top of any secondary fragments already open rather than replacing them,
     * so back reveals the previous one. commitAllowingStateLoss lets this run even after the state
     * has been saved, at the cost that the change can be lost if the activity is recreated.
     */
    public void showSecondaryFragment(Fragment fragment) {
        hideKeyboardFrom();
        mvm.showSecondaryStack = true;
        binding.setMain(mvm);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

        disableSecondaryStack = true;
        transaction.add(R.id.secondary_stack, fragment).addToBackStack(SECONDARY_BS_TAG).commitAllowingStateLoss();
    }

    /**
     * Same as the one-argument version, but noAnimation set to true skips the fade. The stores,
     * barcode and wallet screens use it this way.
     */
    public void showSecondaryFragment(Fragment fragment, boolean noAnimation) {
        hideKeyboardFrom();
        mvm.showSecondaryStack = true;
        binding.setMain(mvm);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if(!noAnimation)
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

        disableSecondaryStack = true;
        transaction.add(R.id.secondary_stack, fragment).addToBackStack(SECONDARY_BS_TAG).commitAllowingStateLoss();
    }

    /**
     * The count is read once because popBackStack is only queued, and each call pops one entry.
     * With 3 entries it queues 3 pops. The showSecondaryStack flag is not reset here; the next
     * back press that finds the stack empty resets it.
     */
    public void closeAllSecondaryFragments() {
        hideKeyboardFrom();
        FragmentManager fm = getSupportFragmentManager();
        int backStackCount = fm.getBackStackEntryCount();
        for (int i = 0; i < backStackCount; i++)
            fm.popBackStack();
    }

    private int getSecondFragmentsCount()
    {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * When nothing has focus, getCurrentFocus returns null and the exception is swallowed. Callers
     * can therefore call this before any screen change without checking.
     */
    public void hideKeyboardFrom() {
        try
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        catch (Exception e) { }
    }

    /**
     * Each drawer item switches the top-level screen, sets the toolbar title and closes the
     * drawer. For anonymous users the pay, coupons, rewards marker and settings items are hidden
     * and guest logout is shown, though the hidden items keep their listeners.
     */
    public void setMenuNavInteraction() {
        binding.homeNavItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMainFragment(homeFragment);
                binding.toolbar.setTitle(getResources().getString(R.string.home_text));
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        binding.payNavItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMainFragment(payFragment);
                binding.toolbar.setTitle(getResources().getString(R.string.action_pay));
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        if (Settings.getInstance(this).isAnonymous()) binding.payNavItem.setVisibility(View.GONE);

        binding.storesNavItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores opens on the secondary stack, so the toolbar title stays unchanged.
                showStoresFragment();
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        binding.couponsNavItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMainFragment(couponsFragment);
                binding.toolbar.setTitle(getResources().getString(R.string.rewards_text));
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        if (Settings.getInstance(this).isAnonymous()) {
            binding.couponsNavItem.setVisibility(View.GONE);
            binding.rewardsMarker.setVisibility(View.GONE);
        }

        binding.aboutNavItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMainFragment(aboutFragment);
                binding.toolbar.setTitle(getResources().getString(R.string.about_text));
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        binding.settingsNavItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings is a separate activity, so this activity stays underneath it and
                // resumes on return.
                Intent startSettingsIntent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(startSettingsIntent);
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        if (Settings.getInstance(this).isAnonymous()) binding.settingsNavItem.setVisibility(View.GONE);

        binding.guestLogoutNavItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() removes this activity, so back from the welcome screen does not come
                // back here.
                Intent intent = new Intent(MainActivity.this, WelcomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        if (Settings.getInstance(this).isAnonymous()) binding.guestLogoutNavItem.setVisibility(View.VISIBLE);
    }

    /**
     * replace() without a back-stack entry keeps at most one top-level fragment. Going back from a
     * top-level screen is then handled by the home fallback in onBackPressed, not by the fragment
     * manager.
     */
    private void showMainFragment(Fragment fragment) {
        hideKeyboardFrom();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty result array, which the system gives when the request is interrupted,
                // counts the same as a denial, so nothing opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showStoresFragment();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserData.restartIfNotInit(this);
    }

    /**
     * These getters give other code the shared instances, so it configures the same objects that
     * the show methods add.
     */
    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public PayFragment getPayFragment() {
        return payFragment;
    }

    public HistoryFragment getHistoryFragment() {
        return historyFragment;
    }

    public AutoReloadCardFragment getAutoReloadCardFragment() {
        return autoReloadCardFragment;
    }

    public ManageCardsFragment getManageCardsFragment() {
        return manageCardsFragment;
    }

    public AddNewCardFragment getAddNewCardFragment() {
        return addNewCardFragment;
    }

    public ReloadCardFragment getReloadCardFragment() {
        return reloadCardFragment;
    }

    public StoresFragment getStoresFragment() {
        return storesFragment;
    }

    public FiltersFragment getFiltersFragment() {
        return filtersFragment;
    }

    public StoreFragment getStoreFragment() {
        return storeFragment;
    }

    public ReviewFragment getReviewFragment() {
        return reviewFragment;
    }

    public PayBarcodeFragment getPayBarcodeFragment() {
        return payBarcodeFragment;
    }

    public CouponsFragment getCouponsFragment() {
        return couponsFragment;
    }

    public ChequeFragment getChequeFragment() { return chequeFragment; }

    public AboutFragment getAboutFragment() {
        return aboutFragment;
    }

    public void showManageCardsFragment() {
        showSecondaryFragment(manageCardsFragment);
    }

    public void showAddNewCardFragment() {
        // Adding an instance that is already added makes the fragment manager throw. Guards like
        // this one turn a repeated tap into a no-op.
        if (addNewCardFragment.isAdded()) return;
        showSecondaryFragment(addNewCardFragment);
    }

    public void showAutoReloadCardFragment() {
        if (autoReloadCardFragment.isAdded()) return;
        showSecondaryFragment(autoReloadCardFragment);
    }

    public void showReloadCardFragment() {
        if (reloadCardFragment.isAdded()) return;
        // The reload fragment is registered as the wallet result receiver before it is shown, so
        // onActivityResult can forward payment data to it.
        setGooglePayListener(reloadCardFragment);
        showSecondaryFragment(reloadCardFragment);
    }

    public void showStoresFragment() {
        if (storesFragment.isAdded()) return;
        showSecondaryFragment(storesFragment, true);
    }

    public void showPayBarcodeFragment() {
        if (payBarcodeFragment.isAdded()) return;
        showSecondaryFragment(payBarcodeFragment, true);
    }

    public void showFiltersFragment(FiltersUsageListener listener) {
        if (filtersFragment.isAdded()) return;
        // The listener is set before the fragment is added, so the fragment already holds it when
        // it is created.
        filtersFragment.setFiltersUsageListener(listener);
        showSecondaryFragment(filtersFragment);
    }

    public void showStoreFragment(Store store) {
        if (storeFragment.isAdded()) return;
        storeFragment.setStore(store);
        showSecondaryFragment(storeFragment);
    }

    public void showReviewFragment(Store store) {
        if (reviewFragment.isAdded()) return;
        reviewFragment.setStore(store);
        showSecondaryFragment(reviewFragment);
    }

    public void showNewsFragment(NewsItemViewModel newsVm) {
        if (newsFragment.isAdded()) return;
        // The news fragment serves both news and messages, and setIsNews picks the mode. Because
        // it is one instance, a message cannot open while news is showing, and the reverse also
        // holds.
        newsFragment.setNewsVm(newsVm);
        newsFragment.setIsNews(true);
        showSecondaryFragment(newsFragment);
    }

    public void showMessageFragment(MessageItemViewModel messagesVm) {
        if (newsFragment.isAdded()) return;
        newsFragment.setMessagesVm(messagesVm);
        newsFragment.setIsNews(false);
        showSecondaryFragment(newsFragment);
    }

    public void showChequeFragment(ChequeState cheque) {
        if (chequeFragment.isAdded()) return;
        chequeFragment.setCheque(cheque);
        showSecondaryFragment(chequeFragment);
    }

    /**
     * Does the same as the drawer's coupons item, for callers outside the drawer.
     */
    public void showCouponsFragment() {
        showMainFragment(couponsFragment);
        binding.toolbar.setTitle(getResources().getString(R.string.rewards_text));
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }
    public void showPayFragment() {
        showMainFragment(payFragment);
        binding.toolbar.setTitle(getResources().getString(R.string.action_pay));
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    public void showChangeDesignFragment(LCardViewModel card) {
        if (changeDesignsFragment.isAdded()) return;
        changeDesignsFragment.setCard(card);
        showSecondaryFragment(changeDesignsFragment);
    }

    /**
     * The caller supplies and owns the wallet fragment, and the guard checks that instance.
     */
    public void showGooglePayFragment(SupportWalletFragment walletFragment) {
        if (walletFragment.isAdded()) return;
        showSecondaryFragment(walletFragment, true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes all view inflation in this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Both handlers refresh the header and then pass their event class to
     * EventsHelper.unregisterStickyEvent. Sticky events left in EventBus would be replayed at
     * every onStart registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewRewardsStatusChange(NewRewardsStatusChangeEvent event) {
        updateMainInfo();
        EventsHelper.unregisterStickyEvent(NewRewardsStatusChangeEvent.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPersonalDataEventUpdate(PersonalDataUpdatedEvent event) {
        updateMainInfo();
        EventsHelper.unregisterStickyEvent(PersonalDataUpdatedEvent.class);
    }

    /**
     * Rereads balance and rating and shows the rewards marker only when new rewards exist. The
     * marker's background becomes the round drawable tinted with the level color, where SRC_IN
     * keeps the drawable's shape and replaces its color. Unlike onCreate, the star image is not
     * touched.
     */
    private void updateMainInfo() {
        mvm.balance = UserData.getInstance(this).getBalance(this);
        mvm.startCount = UserData.getInstance(this).getRating(this).toString();

        if (UserData.getInstance(this).isNewRewards(this)) {
            binding.rewardsMarker.setVisibility(View.VISIBLE);

            String color = UserData.getInstance(this).getLevelColor(this);
            if (color != null && !color.isEmpty() && !color.equals("null")) {
                Drawable dr = getResources().getDrawable(R.drawable.round_green);
                int colorAsInt = Color.parseColor("#" + color);
                dr.setColorFilter(new PorterDuffColorFilter(colorAsInt, PorterDuff.Mode.SRC_IN));
                binding.rewardsMarker.setBackground(dr);
            }
        } else binding.rewardsMarker.setVisibility(View.GONE);

        binding.setMain(mvm);
    }

    /**
     * Lighter refresh that updates only the balance, leaving rating and marker as they are.
     */
    public void updateMenuBalance() {
        mvm.balance = UserData.getInstance(this).getBalance(this);
        binding.setMain(mvm);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only wallet requests are handled. On RESULT_OK the payment data is read from the intent
        // and passed on if a listener is set; a cancellation does nothing.
        if (requestCode == ReloadCardFragment.REQUEST_CODE_WALLET) {
            switch (resultCode) {
                case RESULT_OK:
                    PaymentData paymentData = PaymentData.getFromIntent(data);
                    if (googlePayListener != null) googlePayListener.fetchTransaction(paymentData);
                    break;
                case RESULT_CANCELED:
                    break;
                case AutoResolveHelper.RESULT_ERROR:
                    AutoResolveHelper.getStatusFromIntent(data);
                    break;
            }
        }
    }

}
