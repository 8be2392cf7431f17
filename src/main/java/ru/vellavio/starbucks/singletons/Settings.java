/*
 * Holds the signed-in user's access token and id, plus several tokens for single steps of a flow,
 * in static fields reached through a lazily created singleton. The first getInstance call restores
 * the token and id from Safer storage, and isAnonymous reports whether either of them is present.
 * Because the setters write static fields, the instance mainly gates that one-time restore. Values
 * set later are seen by every caller and are not written back to storage here.
 */
package ru.vellavio.starbucks.singletons;

import android.content.Context;

import ru.vellavio.starbucks.modules.keystoreManager.Safer;

public class Settings {

    private static Settings instance;
    private static String accessToken;
    private static String id;
    private static String confirmPhoneToken;
    private static String changePwdToken;
    private static String newPwdToken;
    private static String phoneVerifyToken;

    private static String registerCompletionToken;

    /**
     * Lets callers test initialization without a Context, for example before deciding whether
     * getInstance must be called.
     */
    public static boolean isNotInit(){
        return instance == null;
    }

    /**
     * Returns true only when both id and token are null, so having either one set counts as signed
     * in.
     */
    public boolean isAnonymous(){
        if(id == null && accessToken == null) return true;
        else return false;
    }

    public static Settings getInstance(Context context){
        if(instance == null) {
            instance = new Settings();
            // The restore happens once per process, and later calls skip this block even if
            // storage has changed. If either value is missing, neither is applied, so a
            // half-stored session stays anonymous.
            String token = Safer.getToken(context);
            String id = Safer.getUserId(context);
            if (token != null && id != null) {
                instance.setToken(token);
                instance.setId(id);
            }
        }
        return instance;
    }
    private Settings() {
    }

    public String getToken(){
        return accessToken;
    }

    public void setToken(String accessToken) {
        Settings.accessToken = accessToken;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        Settings.id = id;
    }

    public String getConfirmPhoneToken() {
        return confirmPhoneToken;
    }

    public void setConfirmPhoneToken(String confirmPhoneToken) {
        Settings.confirmPhoneToken = confirmPhoneToken;
    }

    public String getChangePwdToken() {
        return changePwdToken;
    }

    public void setChangePwdToken(String changePwdToken) {
        Settings.changePwdToken = changePwdToken;
    }

    public String getNewPwdToken() {
        return newPwdToken;
    }

    public void setNewPwdToken(String newPwdToken) {
        Settings.newPwdToken = newPwdToken;
    }

    public String getPhoneVerifyToken() {
        return phoneVerifyToken;
    }

    public void setPhoneVerifyToken(String phoneVerifyToken) {
        Settings.phoneVerifyToken = phoneVerifyToken;
    }

    public String getRegisterCompletionToken() {
        return registerCompletionToken;
    }

    public void setRegisterCompletionToken(String registerCompletionToken) {
        Settings.registerCompletionToken = registerCompletionToken;
    }

}
