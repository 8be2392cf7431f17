/*
 * Keeps the current user's profile, loyalty and notification-preference values in static fields
 * behind a singleton whose presence marks a live session. init creates the instance and clear
 * drops it. getInstance and restartIfNotInit send the user to WelcomeActivity in a cleared task
 * when the instance is missing. The static getters and setters work whether or not the instance
 * exists, and many getters substitute defaults so that flags, rating, balance and card id never
 * read as null.
 */
package ru.vellavio.starbucks.singletons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ru.vellavio.starbucks.modules.welcome.ui.activities.WelcomeActivity;

public class UserData {

    /**
     * Non-null only between init and clear; it carries no data itself, since every field is
     * static.
     */
    private static UserData instance;
    private static String accessToken;
    private static Boolean touchId;
    private static Boolean pushAllow;
    private static Boolean emailAllow;
    private static Boolean smsAllow;
    private static Boolean emailVerified;
    private static Boolean recepients;
    private static Boolean termsOfUse;

    /**
     * Profile and loyalty values from here on have no defaults in their getters unless a getter
     * supplies one, so unset ones read as null.
     */
    private static String login;
    private static String email;
    private static String phone;
    private static String country;
    private static String address;
    private static String address2;
    private static String firstname;
    private static String lastname;
    private static String middlename;
    private static Integer gender;
    private static String birthdate;
    private static Integer rating;
    private static String balance;
    private static String cardNumber;
    private static String cardId;
    private static Integer starsToDrink;
    private static Boolean enabledAutoreload;
    private static String levelId;
    private static String levelName;
    private static String levelColor;
    private static Integer starsToLevel;
    private static String reevaluationDate;
    private static Boolean newRewards;


    /**
     * Call on screen entry to return to the welcome flow when the session marker is gone, for
     * example after the process was recreated.
     */
    public static void restartIfNotInit(Activity act){
        if(instance == null){
            restart(act);
        }
    }
    /**
     * A second call keeps the existing instance, so repeated calls are harmless.
     */
    public static void init(){
        if(instance == null){
           instance = new UserData();
        }
    }
    /**
     * Calls a static setter through the instance reference, which Java resolves by type, so this
     * runs even while instance is null. It stores "ffffff" as the level colour for a guest.
     */
    public static void setAnonymousData(Activity act){
        instance.setLevelColor(act, "ffffff");
    }
    /**
     * NEW_TASK together with CLEAR_TASK finishes every activity in the task, so pressing back on
     * the welcome screen cannot return to screens that expected user data.
     */
    private static void restart(Activity act) {
        Intent intent = new Intent(act, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        act.startActivity(intent);
    }
    /**
     * Only the instance is dropped. The static field values stay until overwritten, so getters
     * still return the previous user's data after this call.
     */
    public static void clear(){
        UserData.instance = null;
    }

    /**
     * When instance is null this starts the welcome screen and still returns null, so callers must
     * check the result before dereferencing it.
     */
    public static UserData getInstance(Activity act){
        if(instance == null){
            restart(act);
        }
        return instance;
    }
    private UserData() {
    }

    public String getToken(){
        return accessToken;
    }
    /**
     * Writes a static field of its own, separate from the token kept in Settings, and nothing here
     * keeps the two in step.
     */
    public void setToken(String accessToken) {
        UserData.accessToken = accessToken;
    }

    public static void setTouchId(Context context, Boolean isTouchId) {
        touchId = isTouchId;
    }

    public static Boolean getTouchId(Context context) {
        // A null flag reads as false, so a preference that was never set behaves as switched off.
        return touchId == null ? false : touchId;
    }

    public static void setPushAllow(Context context, Boolean isAllow) {
        pushAllow = isAllow;
    }

    public static Boolean getPushAllow(Context context) {
        return pushAllow == null ? false : pushAllow;
    }

    public static Boolean getSmsAllow(Context context) {
        return smsAllow == null ? false : smsAllow;
    }

    public static void setSmsAllow(Context context, Boolean isAllow) {
        smsAllow = isAllow;
    }

    public static Boolean getEmailAllow(Context context) {
        return emailAllow == null ? false : emailAllow;
    }

    public static void setEmailAllow(Context context, Boolean isAllow) {
        emailAllow = isAllow;
    }

    public static Boolean getEmailVerified(Context context) {
        return emailVerified == null ? false : emailVerified;
    }

    public static void setEmailVerified(Context context, Boolean isVerified) {
        emailVerified = isVerified;
    }

    public static void setRecepients(Context context, Boolean isRecepients) {
        recepients = isRecepients;
    }

    public static Boolean getRecepients(Context context) {
        return recepients == null ? false : recepients;
    }

    public static void setTermsOfUse(Context context, Boolean isTermsOfUse) {
        termsOfUse = isTermsOfUse;
    }

    public static Boolean getTermsOfUse(Context context) {
        return termsOfUse == null ? false : termsOfUse;
    }

    public static void setLogin(Context context, String log) {
        login = log;
    }

    public static String getLogin(Context context) {
        return login;
    }

    public static void setEmail(Context context, String mail) {
        email = mail;
    }

    public static String getEmail(Context context) {
        return email;
    }

    public static void setPhone(Context context, String ph) {
        phone = ph;
    }

    public static String getPhone(Context context) {
        return phone;
    }

    public static void setCountry(Context context, String count) {
        country = count;
    }

    public static String getCountry(Context context) {
        return country;
    }

    public static void setAddress(Context context, String addr) {
        address = addr;
    }

    public static String getAddress(Context context) {
        return address;
    }

    public static void setAddress2(Context context, String addr) {
        address2 = addr;
    }

    public static String getAddress2(Context context) {
        return address2;
    }

    public static void setFirstName(Context context, String fname) {
        firstname = fname;
    }

    public static String getFirstName(Context context) {
        return firstname;
    }

    public static void setLastName(Context context, String lname) {
        lastname = lname;
    }

    public static String getLastName(Context context) {
        return lastname;
    }

    public static void setStarsToFreeDrink(Context context, Integer stars) {
        starsToDrink = stars;
    }

    /**
     * Unlike the flag getters, this and the other Integer getters except getRating can return
     * null, and unboxing that into an int throws NullPointerException.
     */
    public static Integer getStarsToFreeDrink(Context context) {
        return starsToDrink;
    }

    public static void setMiddleName(Context context, String mname) {
        middlename = mname;
    }

    public static String getMiddleName(Context context) {
        return middlename;
    }

    public static void setGender(Context context, Integer gen) {
        gender = gen;
    }

    public static Integer getGender(Context context) {
        return gender;
    }

    public static void setBirthDate(Context context, String bdate) {
        birthdate = bdate;
    }

    public static String getBirthDate(Context context) {
        return birthdate;
    }

    public static void setRating(Context context, Integer rat) {
        rating = rat;
    }

    /**
     * An unset rating reads as 0.
     */
    public static Integer getRating(Context context) {
        return rating == null ? 0 : rating;
    }

    public static void setBalance(Context context, String bal) {
        balance = bal;
    }

    /**
     * Returns "0.0" when no balance has been set, and the value is kept as a string rather than
     * parsed.
     */
    public static String getBalance(Context context) {
        return balance != null ? balance : "0.0";
    }

    public static void setCardNumber(Context context, String card) {
        cardNumber = card;
    }

    public static String getCardNumber(Context context) {
        return cardNumber;
    }

    public static void setCardId(Context context, String cid) {
        cardId = cid;
    }

    public static String getCardId(Context context) {
        // Returns "-" when no card id has been set.
        return cardId == null ? "-" : cardId;
    }

    public static void setAutoreloadEnabled(Context context, Boolean ardata) {
        enabledAutoreload = ardata;
    }

    public static Boolean getAutoreloadEnabled(Context context) {
        return enabledAutoreload == null ? false : enabledAutoreload;
    }

    public static void setLevelId(Context context, final String data) {
        levelId = data;
    }
    public static String getLevelId(Context context) {
        return levelId;
    }

    public static void setLevelName(Context context, final String data) {
        levelName = data;
    }

    public static String getLevelName(Context context) {
        return levelName;
    }

    public static void setLevelColor(Context context, final String data) {
        levelColor = data;
    }

    public static String getLevelColor(Context context) {
        return levelColor;
    }

    /**
     * Takes a primitive boolean, so once this is called the flag can no longer be null; before any
     * call, isNewRewards still returns false.
     */
    public static void setNewRewards(Context context, final boolean data) {
        newRewards = data;
    }
    public static Boolean isNewRewards(Context context) {
        return newRewards == null ? false : newRewards;
    }

    /**
     * These last accessors take no Context, but they read and write the same kind of static field
     * as the rest.
     */
    public static void setReevaluationDate(String reevaluationDate) {
        UserData.reevaluationDate = reevaluationDate;
    }

    public static String getReevaluationDate() {
        return reevaluationDate;
    }

    public static Integer getStarsToLevel() {
        return starsToLevel;
    }

    public static void setStarsToLevel(Integer starsToLevel) {
        UserData.starsToLevel = starsToLevel;
    }
}
