/*
 * Holds one flag, showWaiter, which starts out false.
 */
package ru.vellavio.starbucks.modules.helprewards.ui.viewmodels;

public class GeneralViewModel {
    public Boolean showWaiter;

    public GeneralViewModel() {
        showWaiter = false;
    }
}
