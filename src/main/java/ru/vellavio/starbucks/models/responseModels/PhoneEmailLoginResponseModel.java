/*
 * Holds the JSON answer to a phone-or-email login as Gson reads it. Each @SerializedName gives the
 * exact JSON key, including the dotted odata.metadata key that cannot be a Java name. @Expose
 * marks every field for Gson setups that read only exposed fields. There are only getters, so
 * values come solely from deserialization, and a key missing from the JSON leaves its field null.
 */
package ru.vellavio.starbucks.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneEmailLoginResponseModel {
    @SerializedName("odata.metadata")
    @Expose
    private String odataMetadata;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Token")
    @Expose
    private String token;
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("MiddleName")
    @Expose
    private String middleName;
    @SerializedName("BirthDate")
    @Expose
    private String birthDate;
    @SerializedName("GenderCode")
    @Expose
    private String genderCode;
    /**
     * Typed as Object, so Gson accepts whatever JSON shape arrives under ContactId (a map for an
     * object, a Double for a number, a String for text) without failing the parse.
     */
    @SerializedName("ContactId")
    @Expose
    private Object contactId;

    public String getOdataMetadata() {
        return odataMetadata;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getGenderCode() {
        return genderCode;
    }

    public Object getContactId() {
        return contactId;
    }
}
