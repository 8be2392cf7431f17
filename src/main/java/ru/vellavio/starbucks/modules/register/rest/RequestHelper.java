/*
 * Static entry points that each build one Volley JSON POST request for a sign-in, registration,
 * virtual-card or password step and add it to the Requester singleton's queue. Results reach the
 * caller only through the RequestListener passed in, never as return values. The registration
 * steps must run in order: RegisterRequest, then CheckSmsForRegisterRequest, which sends the phone
 * verify token with the SMS code, then CompleteRegisterRequest, which sends the completion token.
 * Methods that need a token read it from the app's Settings singleton at call time.
 */
package ru.vellavio.starbucks.modules.register.rest;

import android.app.Activity;
import android.provider.Settings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.register.rest.requests.post.AdvancedPhoneEmailLoginRequest;
import ru.vellavio.starbucks.modules.register.rest.requests.post.AdvancedPhoneEmailRegisterRequest;
import ru.vellavio.starbucks.modules.register.rest.requests.post.BindVirtualCardRequest;
import ru.vellavio.starbucks.modules.register.rest.requests.post.ChangePasswordRequest;
import ru.vellavio.starbucks.modules.register.rest.requests.post.CheckSmsForRegistrationRequest;
import ru.vellavio.starbucks.modules.register.rest.requests.post.RequestAdvancedPhoneEmailRegistration;
import ru.vellavio.starbucks.modules.register.rest.requests.post.RequestPasswordChange;
import ru.vellavio.starbucks.modules.register.rest.requests.post.ValidateTempPassword;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.LoginViewModel;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.RegisterViewModel;
import ru.vellavio.starbucks.network.Requester;

public class RequestHelper {

    /**
     * The device's ANDROID_ID comes from the secure settings provider; on a response, the login
     * request passes the returned session id and user id to Safer and Settings.
     */
    public static void AuthRequest(LoginViewModel lvm, Activity context, RequestListener listener)
    {
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        JsonObjectRequest jsObjRequest = new AdvancedPhoneEmailLoginRequest(android_id, lvm, context, listener);
        (Requester.getInstance()).addToRequestQueue(jsObjRequest);
    }

    public static void RegisterRequest(RegisterViewModel rvm, Activity context, RequestListener listener)
    {

        // "101" is passed as the clientId argument, which the registration request sends as AppId.
        JsonObjectRequest jsObjRequest = new RequestAdvancedPhoneEmailRegistration("101", rvm, context, listener);
        Requester.getInstance().addToRequestQueue(jsObjRequest);
    }

    public static  void  createVirtualCard(Activity context, RequestListener listener)
    {
        // This needs the session token and user id that the login and final registration responses
        // pass to setToken and setId. The app's Settings class is written out in full because
        // android.provider.Settings is imported under the same simple name.
        JsonObjectRequest jsObjRequest = new BindVirtualCardRequest(ru.vellavio.starbucks.singletons.Settings.getInstance(context).getToken(), ru.vellavio.starbucks.singletons.Settings.getInstance(context).getId(), context,listener);
        Requester.getInstance().addToRequestQueue(jsObjRequest);
    }

    public static void CheckSmsForRegisterRequest(RegisterViewModel rvm, Activity context, RequestListener listener)
    {
        // The token is the one RequestAdvancedPhoneEmailRegistration passes to
        // setPhoneVerifyToken. The code is rvm.smsCode.
        JsonObjectRequest jsObjRequest = new CheckSmsForRegistrationRequest(ru.vellavio.starbucks.singletons.Settings.getInstance(context).getPhoneVerifyToken(), rvm.smsCode, context, listener);
        Requester.getInstance().addToRequestQueue(jsObjRequest);
    }

    public static void CompleteRegisterRequest(RegisterViewModel rvm, Activity context, RequestListener listener)
    {
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        JsonObjectRequest jsObjRequest = new AdvancedPhoneEmailRegisterRequest(ru.vellavio.starbucks.singletons.Settings.getInstance(context).getRegisterCompletionToken(), rvm, android_id, context, listener);
        // A 30000 ms timeout with zero retries gives a slow server 30 seconds, and a timeout is
        // reported once through the listener instead of the registration being posted again.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Requester.getInstance().addToRequestQueue(jsObjRequest);
    }

    public static void PasswordChangeRequest(String login, Activity context, RequestListener listener)
    {
        JsonObjectRequest jsObjRequest = new RequestPasswordChange(login, context, listener);
        Requester.getInstance().addToRequestQueue(jsObjRequest);
    }

    public static void ValidateTempPwdRequest(String pwd, Activity context, RequestListener listener)
    {
        // The token from getChangePwdToken must already be in Settings, because nothing here
        // fetches it.
        JsonObjectRequest jsObjRequest = new ValidateTempPassword(pwd, ru.vellavio.starbucks.singletons.Settings.getInstance(context).getChangePwdToken(), context, listener);
        Requester.getInstance().addToRequestQueue(jsObjRequest);
    }

    public static void ChangePwdRequest(String pwd, Activity context, RequestListener listener)
    {
        // ChangePasswordRequest takes no Activity, and on success it only forwards the response
        // without storing anything.
        JsonObjectRequest jsObjRequest = new ChangePasswordRequest(pwd, ru.vellavio.starbucks.singletons.Settings.getInstance(context).getNewPwdToken(), listener);
        Requester.getInstance().addToRequestQueue(jsObjRequest);
    }

}
