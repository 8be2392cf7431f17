/*
 * Holds one purchase cheque as mutable, serializable data and turns it into view models for the
 * history screen. Both view-model getters build a new object on each read and share the signed-sum
 * and date-formatting helpers, while actualDate parses the same raw date string.
 */
package ru.vellavio.starbucks.modules.history.state

import java.io.Serializable
import java.util.Date

import ru.vellavio.starbucks.helpers.DateTimeHelper
import ru.vellavio.starbucks.modules.history.ui.viewmodels.ChequeViewModel
import ru.vellavio.starbucks.modules.history.ui.viewmodels.HistoryItemViewModel

data class ChequeState(
        var id: String = "",
        var fullName: String = "",
        var number: String = "",
        var date: String = "",
        var partnerId: String = "",
        var partnerName: String = "",
        var orgUnitName: String = "",
        var orgUnitFullName: String = "",
        var orgUnitAddress: String = "",
        var sum: Double = 0.0,
        var chequeItemCount: Int = 0,
        var bonus: Double = 0.0,
        var paidByBonus: Double = 0.0,
        var paidByMoney: Double = 0.0,
        var cardId: String = "",
        var cardNumber: String = "",
        var discount: Double = 0.0,
        var sumDiscounted: String = ""
) : BaseHistoryItem(), Serializable {
    /**
     * Built fresh on every read, so edits to the returned object never reach this state.
     */
    val chequeVm: ChequeViewModel
        get() {
            val chequeVm = ChequeViewModel()
            with(chequeVm) {
                // Inside with, a bare sum or date would bind to the view model, hence the
                // this@ChequeState label.
                sum = this@ChequeState.sum.prefixSum
                address = orgUnitAddress
                date = this@ChequeState.date.formatDate
            }
            return chequeVm
        }

    override val historyItemViewModel: HistoryItemViewModel
        get() {
            val historyItem = HistoryItemViewModel()
            with(historyItem) {
                sum = this@ChequeState.sum.prefixSum
                address = orgUnitAddress
                date = this@ChequeState.date.formatDate
                // Only the history row carries the card number; chequeVm leaves it out.
                cardNumber = this@ChequeState.cardNumber
            }
            return historyItem
        }

    // The sign only depends on the receiver; the shown amount is always the cheque's own sum
    private val Double.prefixSum: String
        get() {
            // A positive sum shows as spent, e.g. 150.0 gives "-150.0", -20.5 gives "+20.5", and
            // 0.0 gives an empty string.
            return if (this > 0) "-$sum"
            else if (this < 0) "+${Math.abs(sum)}"
            else ""
        }

    private val String.formatDate: String
        get() = DateTimeHelper.formatDate(this)

    /**
     * Parses the raw date string, not the formatted text, on every access.
     */
    override val actualDate: Date
        get() = DateTimeHelper.parseDate(date)
}
