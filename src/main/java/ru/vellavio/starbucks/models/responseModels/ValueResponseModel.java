/*
 * Generic wrapper for OData answers whose "value" key holds a list, with Gson filling the elements
 * as the given type.
 */
package ru.vellavio.starbucks.models.responseModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValueResponseModel<Value> {

    @SerializedName("odata.metadata")
    private String metaData;

    @SerializedName("value")
    private List<Value> values;

    public List<Value> getValues() {
        return values;
    }
}
