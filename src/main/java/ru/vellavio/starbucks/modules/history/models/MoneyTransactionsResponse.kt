/*
 * Gson model for the money-transaction reply: the JSON array under "value" becomes transactions,
 * and each element is mapped into a Transaction by its capitalized keys.
 */
package ru.vellavio.starbucks.modules.history.models

import com.google.gson.annotations.SerializedName

data class MoneyTransactionsResponse(
        @field:SerializedName("value") val transactions: List<Transaction>
) {
    /**
     * Every field, including the sum and both dates, stays a String, so callers parse numbers and
     * dates themselves.
     */
    data class Transaction(
            @field:SerializedName("Id") val id: String,
            @field:SerializedName("Summ") val sum: String,
            @field:SerializedName("CardId") val cardId: String,
            @field:SerializedName("ActualStart") val actualStart: String,
            @field:SerializedName("CreatedDate") val createdDate: String,
            @field:SerializedName("OrgUnitId") val orgUnitId: String,
            @field:SerializedName("OrgUnitName") val orgUnitName: String
    )
}
