/*
 * Gson target that maps only the response's metadata string.
 */
package ru.vellavio.starbucks.models.responseModels;

import com.google.gson.annotations.SerializedName;

public class BindMobileResponseModel {

    @SerializedName("odata.metadata")
    private String odataMetadata;
}
