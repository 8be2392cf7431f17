/*
 * Holds a waiter flag, false by default, and a click listener that does nothing.
 */
package ru.vellavio.starbucks.modules.welcome.ui.viewmodels;

import android.view.View;

public class WelcomeViewModel {
    public boolean showWaiter = false;
    public View.OnClickListener wcl = view -> {
    };
}
