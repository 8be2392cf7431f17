/*
 * Mutable display strings for one history entry, each empty by default.
 */
package ru.vellavio.starbucks.modules.history.ui.viewmodels

class HistoryItemViewModel(var sum: String = "", var address: String = "", var date: String = "", var cardNumber: String = "")
