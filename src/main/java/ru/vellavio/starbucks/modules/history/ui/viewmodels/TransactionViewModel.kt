/*
 * A data class, so equality and copy use all five string fields, each empty by default.
 */
package ru.vellavio.starbucks.modules.history.ui.viewmodels

data class TransactionViewModel(var date: String = "", var sum : String = "",
                                var name: String = "", var cardNumber: String = "",
                                var cardImage: String ="")
