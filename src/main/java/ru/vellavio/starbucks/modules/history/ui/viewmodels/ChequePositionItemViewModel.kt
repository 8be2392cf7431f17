/*
 * Mutable holder for one cheque line's name and sum, both empty by default.
 */
package ru.vellavio.starbucks.modules.history.ui.viewmodels

data class ChequePositionItemViewModel(var name: String = "", var sum: String = "")
