/*
 * Gson model for a cheque's line items, read from the JSON "value" array.
 */
package ru.vellavio.starbucks.modules.history.models

import com.google.gson.annotations.SerializedName

data class ChequeItemResponse(
    @SerializedName("value")
    val items: List<Item>) {

    /**
     * The sum stays text; the mapping does not parse it.
     */
    data class Item(
        @SerializedName("ProductName")
        val productName: String,
        @SerializedName("Summ")
        val sum: String
    )


}
