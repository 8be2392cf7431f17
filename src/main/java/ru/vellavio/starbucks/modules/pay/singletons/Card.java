/*
 * Holds one card's number, balance, image URL, id, assist identifier and barcode in static storage
 * behind a lazily created single instance. It also saves a card view model as JSON under the
 * "card_key" entry through CacheFileManager and reads it back. The save and restore paths work on
 * that JSON only and never touch the static fields.
 */
package ru.vellavio.starbucks.modules.pay.singletons;

import android.app.Activity;

import com.google.gson.Gson;

import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;
import ru.vellavio.starbucks.network.CacheFileManager;

public class Card {
    /**
     * Every field is static, so a setter called through any instance writes the one shared value
     * that every getter reads.
     */
    private static String number;
    private static String balance;
    private static String imageUrl;
    private static String id;
    private static String assistIdentifier;
    private static String barcode;


    /**
     * Stays null until getInstance first runs, and cardExist reports exactly that.
     */
    public static Card instance;

    /**
     * The context argument is not used; the first call creates the instance and later calls return
     * the same one.
     */
    public static Card getInstance(Activity context) {
        if(instance == null) {
            instance = new Card();
        }
        return instance;
    }

    private Card() {}

    /**
     * Turns true as soon as getInstance has run once, even if no field has been set yet.
     */
    public static boolean cardExist() {
        return instance != null;
    }

    /**
     * Converts the whole view model to JSON with Gson and stores it encoded under "card_key". Any
     * exception thrown by putEncode is caught here and not passed on.
     */
    public static void saveData(LCardViewModel cardViewModel, Activity context) {
        CacheFileManager fileManager = new CacheFileManager(context);
        Gson gson = new Gson();
        String json = gson.toJson(cardViewModel);
        try {
            fileManager.putEncode("card_key", json);
        } catch (Exception e) {
        }
    }

    /**
     * Reads the same "card_key" entry and hands the result to the listener. The caller has to copy
     * the values into Card itself.
     */
    public static void restoreData (Activity context, CacheFileManager.Listener listener) {
        CacheFileManager fileManager = new CacheFileManager(context);
        fileManager.getEncode("card_key", listener);
    }

    public String getNumber() { return number; }
    /**
     * Although it is written as this.number, it assigns the static field.
     */
    public void setNumber(String number) { this.number = number; }
    public String getBalance() {
        return balance;
    }
    public void setBalance(String balance) {
        this.balance = balance;
    }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getAssistIdentifier() {
        return assistIdentifier;
    }
    public void setAssistIdentifier(String assistIdentifier) {
        this.assistIdentifier = assistIdentifier;
    }
    public String getBarcode() {
        return barcode;
    }
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
