/*
 * Carries the answer to binding a device by login: the OData metadata key and one string under
 * "value". Unlike the login model it has setters, so its fields can also be filled or changed
 * after parsing.
 */
package ru.vellavio.starbucks.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestBindDeviceByLoginResponseModel {
    @SerializedName("odata.metadata")
    @Expose
    private String odataMetadata;
    @SerializedName("value")
    @Expose
    private String value;

    public String getOdataMetadata() {
        return odataMetadata;
    }

    public void setOdataMetadata(String odataMetadata) {
        this.odataMetadata = odataMetadata;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
