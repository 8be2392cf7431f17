/*
 * Saves and loads the access token and user id through PreferenceHelper, AES-encrypting each value
 * with AES_PASSWORD via AESCrypt on write and decrypting it on read. The token and user-id
 * wrappers call saveData and getData, which choose the preference slot by matching the key against
 * TOKEN_KEY or USER_ID_KEY. Separate static helpers compute an MD5 hex string and XOR bytes
 * against a key.
 */
package ru.vellavio.starbucks.modules.keystoreManager;

import android.content.Context;

import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import ru.vellavio.starbucks.helpers.PreferenceHelper;

public class Safer {

    public static String AES_PASSWORD = "AES_PASSWORD_PLACEHOLDER";
    public static String AES_EXTRA_ENCRYPTION = "AES_EXTRA_ENCRYPTION_PLACEHOLDER";

    public static String TOKEN_KEY = "token";
    public static String USER_ID_KEY = "user_id";

    /**
     * Returns the MD5 digest of text's default-charset bytes as lowercase hex, two digits per
     * byte, or null if MD5 is unavailable.
     */
    public static String MD5(String text) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
            byte[] thedigest = md.digest(text.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i=0; i< thedigest.length; i++) {
                int val = 0xff & thedigest[i];
                // Setting bit 8 forces three hex digits, so 0x0a becomes 0x10a, "10a", and
                // substring(1,3) keeps "0a", preserving the leading zero.
                val |= 0x100;
                sb.append(Integer.toHexString(val).substring(1,3));
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            return null;
        }
    }



    // bytes beyond the key length are copied unchanged
    public static byte[] xor(byte[] data, byte[] xor){

        List<Byte> bArray = new ArrayList<>();

        int xorLength = xor.length;
        int dataLength = data.length;

        // Output length always equals data length; data {1,2,3} with xor {1} gives {0,2,3}.
        for (int i = 0; i < dataLength; ++i)
            if (i >= xorLength )
                                bArray.add(data[i]);
            else bArray.add((byte) ((data[i] ^ xor[i]) & 0xff));

        byte[] res = new byte[bArray.size()];

        int iter = 0;
        for(Byte b : bArray) res[iter++] = b;

        return res;
    }

    /**
     * Unlike xor, the password repeats: byte c uses password byte c mod its length, so an empty
     * password makes the modulo throw ArithmeticException.
     */
    public static byte[] xorEncode(String text, String password){
        byte[] textBytes = text.getBytes();
        byte[] passwordBytes = password.getBytes();
        byte[] res = new byte[textBytes.length];
        for(int c = 0; c < textBytes.length; c++ )
            res[c] = (byte) (textBytes[c] ^ passwordBytes[c % passwordBytes.length]);
        return res;
    }

    /**
     * Applying the same cyclic XOR again restores xorEncode's bytes, which are decoded with the
     * default charset.
     */
    public static String xorDecode(byte[] text, String password){
        byte[] res = new byte[text.length];
        byte[] passwordBytes = password.getBytes();
        for(int c = 0; c < text.length; c++ )
            res[c] = (byte) (text[c] ^ passwordBytes[c % passwordBytes.length]);

        return new String(res);
    }




    //-------------------------------

    public static boolean saveData(Context ctx, String data, String forKey){
        // Returns false only if encryption throws; for a key other than TOKEN_KEY or USER_ID_KEY
        // nothing is stored, yet true is returned.
        try {
            String encData = AESCrypt.encrypt(AES_PASSWORD, data);
            if(forKey.equals(TOKEN_KEY))
                PreferenceHelper.setAccessToken(ctx, encData);
            if(forKey.equals(USER_ID_KEY))
                PreferenceHelper.setUserId(ctx, encData);
        } catch (GeneralSecurityException e) {
            return false;
        }

        return true;
    }

    /**
     * Returns null for an unknown key, an absent stored value, or a decryption failure.
     */
    public static String getData(Context ctx, String forKey){

        String encData = null;

        if(forKey.equals(TOKEN_KEY))
             encData = PreferenceHelper.getAccessToken(ctx);
        else if(forKey.equals(USER_ID_KEY))
             encData = PreferenceHelper.getUserId(ctx);
        else return null;


        if(encData == null) return null;

        try {
            // Decrypts with AES_PASSWORD as it is now, so it must match the value used when
            // saving.
            return AESCrypt.decrypt(AES_PASSWORD, encData);
        } catch (GeneralSecurityException e) {
            return null;
        }

    }


    public static boolean saveToken(Context ctx, String token) {
        return saveData(ctx, token, TOKEN_KEY);
    }

    public static String getToken(Context ctx) {
        return getData(ctx, TOKEN_KEY);
    }

    public static boolean saveUserId(Context ctx, String userId) {
        return saveData(ctx, userId, USER_ID_KEY);
    }

    public static String getUserId(Context ctx) {
        return getData(ctx, USER_ID_KEY);
    }



    public static void clearKeystoreData() {

        // Clearing goes through the KeystoreManager singleton, not the PreferenceHelper slots
        // written above.
        KeystoreManager.getInstance().removePreferences();
    }


}
