/*
 * Gson target that holds only a coupon's integer status type, which is 0 when the key is absent.
 */
package ru.vellavio.starbucks.models.responseModels;

import com.google.gson.annotations.SerializedName;

public class CouponInfoResponseModel {

    /**
     * 5 means used.
     */
    @SerializedName("StatusType")
    private int statusType;

    public int getStatusType() {
        return statusType;
    }
}
