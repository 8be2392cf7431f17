/*
 * Shows the sign-in form. A masked phone field writes the full number into the view model's
 * username, and the sign-in click hands that model to signInUpInterface. The forgot-password link
 * opens RestorePasswordActivity for a result and shows a success dialog when it returns RESULT_OK.
 * While started it is registered on the default EventBus; an SmsEvent switches the form to formId
 * 2. A six-digit code typed into smsCode is forwarded to the host when that host is
 * RegisterActivity.
 */
package ru.vellavio.starbucks.modules.register.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentLoginBinding;
import ru.vellavio.starbucks.helpers.UiHelper;
import ru.vellavio.starbucks.modules.register.SmsEvent;
import ru.vellavio.starbucks.modules.register.interfaces.SignInUpInterface;
import ru.vellavio.starbucks.modules.register.ui.activities.RegisterActivity;
import ru.vellavio.starbucks.modules.register.ui.activities.RestorePasswordActivity;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.LoginViewModel;

public class LoginFragment extends Fragment {

    /**
     * Request code for the restore screen, matched in onActivityResult.
     */
    public static int RESTORE_PWD = 1;

    public static final String FRAG_ID = "login";

    /**
     * Must be set by the host before the sign-in button is tapped, since the click calls it
     * directly.
     */
    public SignInUpInterface signInUpInterface;

    FragmentLoginBinding binding;

    public LoginViewModel lvm;

    /**
     * Paired with the unregister in onStop, so SmsEvent reaches setSmsView only between onStart
     * and onStop; EventBus throws if the same subscriber registers twice without unregistering.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Register EventBus to receive messages.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop () {
        super.onStop();
        // Unregister for safe.
        EventBus.getDefault().unregister(this);
    }

    public static LoginFragment newInstance(String param1, String param2) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        View view = binding.getRoot();

        lvm = new LoginViewModel();

        binding.setLogin(lvm);
        binding.setSignInClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInUpInterface.onSignIn(lvm);
            }
        });
        binding.setForgetPwdClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RestorePasswordActivity.class);
                startActivityForResult(intent, RESTORE_PWD);
            }
        });

        final MaskedTextChangedListener listener =
                new MaskedTextChangedListener(
                        "+7 ([000]) [000]-[00]-[00]",
                        true,
                        binding.loginPhone,
                        null,
                        new MaskedTextChangedListener.ValueListener() {
                            @Override
                            public void onTextChanged(boolean maskFilled, @NonNull String extractedValue) {
                                // Updated on every keystroke, so after three digits username is +7
                                // followed by those three digits, not a full number.
                                lvm.username = "+7"+extractedValue;
                            }
                        }
                );

        binding.loginPhone.addTextChangedListener(listener);
        binding.loginPhone.setOnFocusChangeListener(listener);
        binding.loginPhone.setHint(listener.placeholder());
        binding.phoneContainer.setHintAnimationEnabled(false);

        binding.smsCode.addTextChangedListener(new TextWatcher() {

            // With any other host activity a full code is ignored and stays in the field.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // a full 6-digit code is sent right away
                if (s.length()==6 && getActivity() instanceof RegisterActivity) {
                    ((RegisterActivity) getActivity()).sendConfirmSmsCode(s.toString());
                    // Clearing fires onTextChanged again with length 0, which fails the check, so
                    // the same code is not sent twice.
                    binding.smsCode.getText().clear();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the restore screen's result is handled; a cancelled reset shows nothing.
        if (requestCode == RESTORE_PWD) {
            if (resultCode == Activity.RESULT_OK) {
                UiHelper.showDialog(getActivity().getResources().getString(R.string.password_changed_successfully_text), getActivity());
            }
        }
    }

    public LoginViewModel getLvm() {
        return lvm;
    }

    /**
     * MAIN thread mode delivers the event on the UI thread whatever thread posted it, since the
     * method touches the binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSmsView(SmsEvent smsEvent) {
        // Passing lvm to setLogin again makes the layout re-read formId and show the form for step
        // 2.
        getLvm().formId = 2;
        binding.setLogin(lvm);
    }
}
