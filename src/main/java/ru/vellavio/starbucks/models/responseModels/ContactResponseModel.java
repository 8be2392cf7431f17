/*
 * Gson target for a contact profile: identity and contact fields, consent flags, the default card,
 * and loyalty figures such as rating, level and star counts, each exposed through a plain getter.
 */
package ru.vellavio.starbucks.models.responseModels;

import com.google.gson.annotations.SerializedName;

public class ContactResponseModel {

    @SerializedName("Id")
    private String id;
    @SerializedName("Login")
    private String login;
    @SerializedName("EmailAddress")
    private String emailAddress;
    @SerializedName("MobilePhone")
    private String mobilePhone;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("MiddleName")
    private String middleName;
    /**
     * Numbers and flags are boxed, so a key the server omits reads back as null rather than 0 or
     * false; callers must check for null before unboxing.
     */
    @SerializedName("GenderCode")
    private Integer genderCode;
    /**
     * Dates stay as the server's raw strings; nothing here parses them.
     */
    @SerializedName("BirthDate")
    private String birthDate;
    @SerializedName("AllowNotification")
    private Boolean allowNotification;
    @SerializedName("AllowSms")
    private Boolean allowSms;
    @SerializedName("AllowEmail")
    private Boolean allowEmail;
    @SerializedName("EmailVerified")
    private Boolean emailVerified;
    /**
     * The server spells this key "DefaulCardNumber".
     */
    @SerializedName(value = "DefaulCardNumber", alternate = {"DefaultCardNumber"})
    private String defaultCardNumber;
    /**
     * The card number field above accepts either key spelling through the alternate name; the card
     * id accepts only DefaultCardId.
     */
    @SerializedName("DefaultCardId")
    private String defaultCardId;
    /**
     * Rating, level and star counts are stored as received; nothing here derives one from another.
     */
    @SerializedName("Rating")
    private Integer rating;
    @SerializedName("LevelId")
    private String levelId;
    @SerializedName("StarsToFreeDrink")
    private Integer starsToFreeDrink;
    @SerializedName("ReevaluationDate")
    private String reevaluationDate;
    @SerializedName("StarsToLevel")
    private Integer starsToLevel;

    /**
     * The getters return the stored values with no defaults and no conversion.
     */
    public String getId() { return id; }
    public String getLogin() { return login; }
    public String getEmailAddress() { return emailAddress; }
    public String getMobilePhone() { return mobilePhone; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getMiddleName() { return middleName; }
    public Integer getGenderCode() { return genderCode; }
    public String getBirthDate() { return birthDate; }
    public Boolean getAllowNotification() { return allowNotification; }
    public Boolean getAllowSms() { return allowSms; }
    public Boolean getAllowEmail() { return allowEmail; }
    public Boolean getEmailVerified() { return emailVerified; }
    public String getDefaultCardNumber() { return defaultCardNumber; }
    public String getDefaultCardId() { return defaultCardId; }
    public Integer getRating() { return rating; }
    public String getLevelId() { return levelId; }
    public Integer getStarsToFreeDrink() { return starsToFreeDrink; }
    public String getReevaluationDate() { return reevaluationDate; }
    public Integer getStarsToLevel() { return starsToLevel; }
}
