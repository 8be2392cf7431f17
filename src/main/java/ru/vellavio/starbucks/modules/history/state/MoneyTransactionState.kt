/*
 * Holds one money transaction record and turns it into two display models for the history screens.
 * Each getter builds a fresh model from the org unit name, the created date and a plus-signed sum.
 * The fields default to empty strings or zero. Only cardNumber and cardImage are vars, so they can
 * be set after construction.
 */
package ru.vellavio.starbucks.modules.history.state

import ru.vellavio.starbucks.R
import ru.vellavio.starbucks.StarbucksApp
import ru.vellavio.starbucks.helpers.DateTimeHelper
import ru.vellavio.starbucks.modules.history.ui.viewmodels.HistoryItemViewModel
import ru.vellavio.starbucks.modules.history.ui.viewmodels.TransactionViewModel
import java.io.Serializable
import java.util.Date

data class MoneyTransactionState(
    val id: String = "",
    val contactId: String = "",
    val cardId: String = "",
    val sum: Double = 0.0,
    val orgUnitId: String = "",
    val orgUnitName: String = "",
    val createdDate: String = "",
    val actualStart: String = "",
    var cardNumber: String = "",
    var cardImage: String = ""
) : BaseHistoryItem(), Serializable {


    override val historyItemViewModel: HistoryItemViewModel get() {
        val itemViewModel = HistoryItemViewModel()

        // A zero sum leaves the model's sum unset; otherwise Double's toString is used, so 150.0
        // shows as "+150.0".
        if (sum != 0.0) {
            itemViewModel.sum = "+$sum"
        }
        itemViewModel.address = orgUnitName
        itemViewModel.date = DateTimeHelper.formatDate(createdDate)
        itemViewModel.cardNumber = cardNumber

        return itemViewModel
    }

    val transactionViewModel: TransactionViewModel get() {
        val itemViewModel = TransactionViewModel()

        if (sum != 0.0) {
            itemViewModel.sum = "+$sum"
        }
        itemViewModel.name = orgUnitName
        itemViewModel.date = DateTimeHelper.formatDate(createdDate)
        // Wraps the number in the my_card string resource, and falls back to an empty string when
        // no application context is available.
        itemViewModel.cardNumber = StarbucksApp.context?.getString(R.string.my_card, cardNumber) ?: ""
        itemViewModel.cardImage = cardImage

        return itemViewModel
    }

    /**
     * Parsed from the same createdDate string that is formatted for display.
     */
    override val actualDate: Date get() {
        return DateTimeHelper.parseDate(createdDate)
    }
}
