/*
 * Common contract for history entries: each supplies a row view model and the Date it sorts by.
 */
package ru.vellavio.starbucks.modules.history.state

import java.util.Date

import ru.vellavio.starbucks.modules.history.ui.viewmodels.HistoryItemViewModel

abstract class BaseHistoryItem {
    abstract val historyItemViewModel: HistoryItemViewModel
    abstract val actualDate: Date
}
