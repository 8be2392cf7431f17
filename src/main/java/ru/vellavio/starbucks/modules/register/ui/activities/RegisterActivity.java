/*
 * Shows the sign-up and sign-in tabs and carries out each step they report. Both fragments call
 * back through signInUpInterface. Sign-up steps send RequestHelper requests whose listeners hide
 * the spinner, then either advance the registration form or show the error. Sign-in goes to
 * RegisterPresenter, which reports back through the RegisterView methods. The spinner is a flag on
 * GeneralViewModel that is bound again into the layout, and currentTab follows the selected page
 * so that back first steps through earlier registration forms.
 */
package ru.vellavio.starbucks.modules.register.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.VolleyError;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.HttpException;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.ActivityRegisterBinding;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.helprewards.ui.activities.RewardsHelpActivity;
import ru.vellavio.starbucks.modules.main.ui.activities.MainActivity;
import ru.vellavio.starbucks.modules.register.SmsEvent;
import ru.vellavio.starbucks.modules.register.interfaces.SignInUpInterface;
import ru.vellavio.starbucks.modules.register.rest.RequestHelper;
import ru.vellavio.starbucks.modules.register.ui.adapter.ViewPagerAdapter;
import ru.vellavio.starbucks.modules.register.ui.fragments.LoginFragment;
import ru.vellavio.starbucks.modules.register.ui.fragments.RegisterFragment;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.GeneralViewModel;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.LoginViewModel;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.RegisterViewModel;
import ru.vellavio.starbucks.singletons.UserData;

public class RegisterActivity extends AppCompatActivity implements RegisterView {
	/**
	 * Intent extra key: "register" opens on the sign-up page, and any other non-null value opens
	 * on sign-in.
	 */
	public static final String TAB_ID = "tab_id";

	private RegisterFragment registerFragment;
	private LoginFragment loginFragment;
	/**
	 * Starts as "register"; onPageSelected keeps it in step with the pager and onBackPressed reads
	 * it.
	 */
	private String currentTab = "register";
	ActivityRegisterBinding binding;
	private GeneralViewModel gvm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created first so that onSignIn and onDestroy always find a presenter.
		registerPresenter = new RegisterPresenter(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}

		setContentView(R.layout.activity_register);
		ScreensHelper.restartIfDataNotInitialized(this);

		// The binding returned here is the one every later view access goes through.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
		gvm = new GeneralViewModel();
		binding.setGeneral(gvm);
		binding.tabs.setupWithViewPager(binding.tabsviewpager);

		setupToolbar();

		// With no extras, getExtras() returns null and the exception is caught, so currentTab
		// keeps "register".
		try {
			currentTab = getIntent().getExtras().getString(TAB_ID);
		} catch (Exception e) {
		}
		setupViewPager();
	}


	@Override
	protected void onResume() {
		super.onResume();
		UserData.restartIfNotInit(this);
	}

	private void setupViewPager() {
		ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
		registerFragment = new RegisterFragment();
		// Both fragments share one signInUpInterface to report their steps back to this activity.
		registerFragment.signInUpInterface = signInUpInterface;
		loginFragment = new LoginFragment();
		loginFragment.signInUpInterface = signInUpInterface;
		adapter.addFrag(registerFragment, getResources().getString(R.string.sign_up_text));
		adapter.addFrag(loginFragment, getResources().getString(R.string.sign_in_text));
		binding.tabsviewpager.setAdapter(adapter);
		// Page 0 is sign-up and page 1 is sign-in, in the order the addFrag calls added them.
		if (currentTab.equals("register")) {
			binding.tabsviewpager.setCurrentItem(0);
		} else {
			binding.tabsviewpager.setCurrentItem(1);
		}
		binding.tabsviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageSelected(int i) {
				currentTab = i == 0 ? "register" : "login";
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});
	}


	private void setupToolbar() {
		binding.toolbarActionbar.setTitle(getResources().getString(R.string.account_text));
		binding.toolbarActionbar.setNavigationIcon(R.drawable.ic_clear);
		binding.toolbarActionbar.setNavigationOnClickListener(view -> onBackPressed());
		binding.toolbarActionbar.inflateMenu(R.menu.register_menu);

		binding.toolbarActionbar.setOnMenuItemClickListener(item -> {
			if (item.getItemId() == R.id.send) {
				// The send item acts on the visible page: the sign-up fragment advances itself,
				// while sign-in takes the login fragment's view model.
				if (binding.tabsviewpager.getCurrentItem() == 0) {
					registerFragment.nextStep();
				} else {
					signInUpInterface.onSignIn(loginFragment.lvm);
				}
			}
			return false;
		});
	}


	/**
	 * Handles the reply to RegisterRequest from onPhoneUpdate; on success the registration form
	 * moves to its next form.
	 */
	RequestListener requestRegisterListener = new RequestListener() {
		@Override
		public void onSuccess(JSONObject response) {
			hideWaiter();

			registerFragment.showNextForm();
		}

		@Override
		public void onError(VolleyError error) {
			hideWaiter();
			// A null error has nothing to display, so only the spinner is hidden.
			if (error == null) return;
			VolleyErrorsHelper.showErrorMessage(RegisterActivity.this, error);
		}
	};

	/**
	 * Handles the reply to CheckSmsForRegisterRequest from onPhoneConfirm and advances the form in
	 * the same way.
	 */
	RequestListener smsCheckListener = new RequestListener() {
		@Override
		public void onSuccess(JSONObject response) {
			hideWaiter();
			registerFragment.showNextForm();
		}

		@Override
		public void onError(VolleyError error) {
			hideWaiter();
			if (error == null) return;
			VolleyErrorsHelper.showErrorMessage(RegisterActivity.this, error);
		}
	};

	RequestListener completeRegisterListener = new RequestListener() {
		@Override
		public void onSuccess(JSONObject response) {
			// If the activity no longer has a base context when the reply arrives, nothing is
			// done.
			if (RegisterActivity.this.getBaseContext() == null) {
				return;
			}

			hideWaiter();
			AppsFlyerHelper.trackEvent(RegisterActivity.this.getApplicationContext(), AppsFlyerHelper.KeyEvent.Registration);

			// On success it records a registration event, opens the rewards help screen and
			// finishes, so back does not return to registration.
			Intent intent = new Intent(RegisterActivity.this, RewardsHelpActivity.class);
			startActivity(intent);
			finish();
		}

		@Override
		public void onError(VolleyError error) {
			hideWaiter();
			if (error == null) return;
			VolleyErrorsHelper.showErrorMessage(RegisterActivity.this, error);
		}
	};

	private RegisterPresenter registerPresenter;

	private SignInUpInterface signInUpInterface = new SignInUpInterface() {

		@Override
		public void onSignIn(LoginViewModel lvm) {
			// Sign-in uses the presenter instead of a Volley request; the presenter shows and
			// hides progress through RegisterView.
			registerPresenter.login(lvm.username, lvm.password);

		}

		@Override
		public void onSignUp(RegisterViewModel rvm) {
			showWaiter();
			RequestHelper.CompleteRegisterRequest(rvm, RegisterActivity.this, completeRegisterListener);
		}


		@Override
		public void onPhoneConfirm(RegisterViewModel rvm) {
			showWaiter();
			RequestHelper.CheckSmsForRegisterRequest(rvm, RegisterActivity.this, smsCheckListener);

		}

		@Override
		public void onPhoneUpdate(RegisterViewModel rvm) {
			showWaiter();
			RequestHelper.RegisterRequest(rvm, RegisterActivity.this, requestRegisterListener);
		}
	};

	@Override
	public void onSuccessLogin() {
		startActivity(new Intent(this, MainActivity.class));
		hideProgress();
		finish();
	}

	@Override
	public void showProgress() {
		showWaiter();
	}

	@Override
	public void hideProgress() {
		hideWaiter();
	}

	@Override
	public void onError(Throwable e) {
		showThrowableMessage(e);
	}

	@Override
	public void showSmsView() {
		// Posts an SmsEvent on the default EventBus so a subscriber can show SMS code entry.
		EventBus.getDefault().post(new SmsEvent());
	}

	/**
	 * Takes the SMS code the user typed; the presenter sends it with the token from its earlier
	 * SMS request.
	 */
	public void sendConfirmSmsCode(String smsCode) {
		registerPresenter.sendConfirmSmsCode(smsCode);
	}


	@SuppressWarnings("deprecation")
	private void showWaiter() {
		gvm.showWaiter = true;
		// Binding the model again makes the layout read the changed showWaiter flag.
		binding.setGeneral(gvm);
	}

	@SuppressWarnings("deprecation")
	private void hideWaiter() {
		gvm.showWaiter = false;
		binding.setGeneral(gvm);
	}

	@Override
	public void onBackPressed() {
		// On the sign-up tab, back first asks the fragment for its previous form and leaves only
		// when showPrevForm returns false.
		if (currentTab.equals("register")) {
			if (!registerFragment.showPrevForm())
				super.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the context with ViewPump so its inflation interceptors apply to this activity's
		// views.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	public void showThrowableMessage(final Throwable error) {
		// A timeout shows a connectivity message, an HttpException shows a wrong-credentials
		// message, and any other error shows its own message.
		showMessage(
				error instanceof SocketTimeoutException ?
						"Данные недоступны. Проверьте подключение к интернету."
						: error instanceof HttpException ?
						"Введены неверные данные. " + " Попробуйте снова или восстановите пароль."
						: error.getMessage());

	}

	@Override
	public void showMessage(String message) {
		new MaterialDialog
				.Builder(this)
				.backgroundColorRes(R.color.colorWhiteBg)
				.contentColorRes(R.color.colorBlack)
				.content(message)
				.positiveText(android.R.string.ok)
				.build()
				.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The presenter disposes its subscriptions and drops this view, so late results do not
		// reach a destroyed activity.
		registerPresenter.onDestroy();
	}
}
