/*
 * Holds a waiter flag, false by default, and a click listener that does nothing by default.
 */
package ru.vellavio.starbucks.modules.history.ui.viewmodels

import android.view.View

class HistoryViewModel (var showWaiter: Boolean = false,
        var wcl: View.OnClickListener = View.OnClickListener {})
