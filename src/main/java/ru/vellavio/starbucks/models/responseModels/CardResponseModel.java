/*
 * Gson target for one card: its id, its status code and its money balance, which is kept as a
 * string.
 */
package ru.vellavio.starbucks.models.responseModels;

import com.google.gson.annotations.SerializedName;

public class CardResponseModel {

    @SerializedName("Id")
    private String id;
    /**
     * An int, so a missing key leaves the value at 0.
     */
    @SerializedName("StatusCode")
    private int statusCode;
    @SerializedName("MoneyBalance")
    private String moneyBalance;

    public String getId() {
        return id;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMoneyBalance() {
        return moneyBalance;
    }
}
