/*
 * Gson model for a list of cheques under the JSON "value" key. Every amount and count arrives as a
 * string and is converted when mapped to ChequeState.
 */
package ru.vellavio.starbucks.modules.history.models

import com.google.gson.annotations.SerializedName

data class ChequesResponse(
    @SerializedName("value")
    val cheques: List<Cheque>) {

    /**
     * One cheque record. Only OrgUnitAddress, OrgUnitFullName, PaidByBonus and PaidByMoney are
     * declared nullable; the mapping turns their nulls into empty text or 0.0. Summ, Bonus,
     * Discount and ChequeItemCount must hold parseable numbers, or mapping to state throws.
     */
    data class Cheque(
        @SerializedName("Id")
        val id : String,
        @SerializedName("Date")
        val date :String,
        //регистрация чека
        @SerializedName("Summ")
        val sum:String,
        //сумма чека
        @SerializedName("OrgUnitAddress")
        val orgUnitAddress:String?,
        //адрес
        @SerializedName("Bonus")
        val bonus:String,
        //бонусы за чек (сколько накопили)
        @SerializedName("CardNumber")
        val cardNumber:String,
        // номер карты
        @SerializedName("CardId")
        val cardId:String,
        // id карты
        @SerializedName("SummDiscounted")
        val summDiscounted:String,
        //с учетом скидки
        @SerializedName("ChequeItemCount")
        val chequeItemCount:String,
        //количество позиций в чеке
        @SerializedName("FullName")
        val fullName:String,
        //имя пользователя
        @SerializedName("OrgUnitName")
        val orgUnitName:String, // название магазина
        @SerializedName("OrgUnitFullName")
        val orgUnitFullName:String?, // полное название магазина
        @SerializedName("Discount")
        val discount:String, // скидка
        @SerializedName("PartnerId")
        val partnerId:String,
        @SerializedName("PartnerName")
        val partnerName:String,
        @SerializedName("PaidByBonus")
        val paidByBonus:String?,
        @SerializedName("PaidByMoney")
        val paidByMoney:String?
        )
    }
