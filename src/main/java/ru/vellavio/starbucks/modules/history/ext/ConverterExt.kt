/*
 * Turns parsed history responses into the objects the UI uses. Money transactions and cheques
 * become state objects, with their numeric strings parsed to numbers. Cheque line items become
 * position view models.
 */
package ru.vellavio.starbucks.modules.history.ext

import ru.vellavio.starbucks.modules.history.models.ChequeItemResponse
import ru.vellavio.starbucks.modules.history.models.ChequesResponse
import ru.vellavio.starbucks.modules.history.models.MoneyTransactionsResponse
import ru.vellavio.starbucks.modules.history.state.ChequeState
import ru.vellavio.starbucks.modules.history.state.MoneyTransactionState
import ru.vellavio.starbucks.modules.history.ui.viewmodels.ChequePositionItemViewModel

fun MoneyTransactionsResponse.Transaction.mapToState() = MoneyTransactionState(
    id = id,
    cardId = cardId,
    sum = sum.toDouble(),
    orgUnitId = orgUnitId,
    orgUnitName =  orgUnitName,
    createdDate = createdDate,
    actualStart =  actualStart
)

/**
 * Sum, bonus and discount become Double and the item count becomes Int, and any of these throws on
 * malformed text; sumDiscounted stays a string. A null payment part becomes 0.0 (PaidByBonus null,
 * PaidByMoney "150" give 0.0 and 150.0), and a null address becomes empty.
 */
fun ChequesResponse.Cheque.mapToState() = ChequeState(
    id = id,
    date = date,
    sum = sum.toDouble(),
    orgUnitAddress = orgUnitAddress.orEmpty(),
    bonus = bonus.toDouble(),
    cardNumber = cardNumber,
    cardId = cardId,
    sumDiscounted = summDiscounted,
    chequeItemCount = chequeItemCount.toInt(),
    fullName = fullName,
    orgUnitName = orgUnitName,
    orgUnitFullName = orgUnitFullName.orEmpty(),
    discount = discount.toDouble(),
    partnerId = partnerId,
    partnerName = partnerName,
    paidByBonus = paidByBonus?.toDouble() ?: 0.0,
    paidByMoney = paidByMoney?.toDouble() ?: 0.0
)

/**
 * The sum is passed on as its raw string.
 */
fun ChequeItemResponse.Item.mapToViewModel() = ChequePositionItemViewModel(
    name = productName,
    sum = sum
)
