/*
 * Mutable display state for one cheque; every string field starts empty.
 */
package ru.vellavio.starbucks.modules.history.ui.viewmodels

import android.view.View

/**
 * wcl defaults to a listener that does nothing when clicked.
 */
class ChequeViewModel(var date: String = "", var sum: String = "",
                      var address : String = "", var showWaiter: Boolean = false,
                      var wcl: View.OnClickListener = View.OnClickListener{})
