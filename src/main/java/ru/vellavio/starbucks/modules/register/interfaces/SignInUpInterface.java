/*
 * Callback contract through which sign-in hands over a LoginViewModel, while sign-up and the phone
 * confirm and update steps hand over a RegisterViewModel.
 */
package ru.vellavio.starbucks.modules.register.interfaces;

import ru.vellavio.starbucks.modules.register.ui.viewmodels.LoginViewModel;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.RegisterViewModel;

public interface SignInUpInterface {
    void onSignIn (LoginViewModel lvm);
    void onSignUp(RegisterViewModel rvm);
    void onPhoneConfirm(RegisterViewModel rvm);
    void onPhoneUpdate(RegisterViewModel rvm);

}
