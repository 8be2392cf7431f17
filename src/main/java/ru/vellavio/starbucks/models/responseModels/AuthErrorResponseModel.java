/*
 * Gson target for an OData error body that keeps only the nested error code string; the message
 * part is not mapped.
 */
package ru.vellavio.starbucks.models.responseModels;

import com.google.gson.annotations.SerializedName;

/**
 * {"odata.error":{"code":"100982","message":{"lang":"ru-RU","value":"..."}}}
 */
public class AuthErrorResponseModel {

    /**
     * The dotted key cannot be a Java field name, so the annotation maps it.
     */
    @SerializedName("odata.error")
    private OdataError odataError;

    public OdataError getOdataError() {
        return odataError;
    }

    public static class OdataError {
        @SerializedName("code")
        private String code;

        public String getCode() {
            return code;
        }
    }
}
