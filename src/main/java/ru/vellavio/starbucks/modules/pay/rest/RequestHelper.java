/*
 * Static entry points that each build one Volley request object and add it to the shared Requester
 * queue. Most methods read the contact id and session token from the Settings singleton at call
 * time, so the values current at that moment are sent. Each method returns at once, and outcomes
 * arrive later only through the listener passed in. Many request constructors take long runs of
 * String arguments in differing orders, and these methods are where that order is fixed.
 */
package ru.vellavio.starbucks.modules.pay.rest;

import android.app.Activity;
import android.content.Context;

import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.pay.interfaces.CardTypesListener;
import ru.vellavio.starbucks.modules.pay.interfaces.DeleteCardListener;
import ru.vellavio.starbucks.modules.pay.interfaces.LCardsListener;
import ru.vellavio.starbucks.modules.pay.interfaces.ManageCardListener;
import ru.vellavio.starbucks.modules.pay.interfaces.OnUpdatedCardListener;
import ru.vellavio.starbucks.modules.pay.interfaces.PCardsListener;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.AutoRechargeCreate;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.AutoRechargeDeactivate;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.BankCardGetAllByContact;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.BindCardRequest;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.BindDefaultCardRequest;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.CardGetAllByContact;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.CardUpdate;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.CreateFirstPayment;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.CreateNextPayment;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.DeleteBankCardRequest;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.EnableAutoreloadNewCardFromAssist;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.GetAllCardTypes;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.GetOrderNum;
import ru.vellavio.starbucks.modules.pay.rest.requests.post.ManageCardRequest;
import ru.vellavio.starbucks.modules.pay.singletons.Card;
import ru.vellavio.starbucks.network.Requester;
import ru.vellavio.starbucks.singletons.Settings;

public class RequestHelper {

    /**
     * The Activity goes to CardGetAllByContact together with the listener, which receives
     * LCardViewModel items.
     */
    public static void getCardsRequest(Activity context, LCardsListener listener) {
        Requester.getInstance().
                addToRequestQueue(new CardGetAllByContact(
                        Settings.getInstance(context).getId(),
                        Settings.getInstance(context).getToken(),
                        context,
                        listener));
    }

    /**
     * Uses the four-argument BankCardGetAllByContact constructor, which posts to the
     * PaymentsOfficeService endpoint. The listener gets an empty list for an empty value array and
     * onError(null) when the array is missing.
     */
    public static void getBankCardsRequest(Activity context, PCardsListener listener) {

        Requester.getInstance().
                addToRequestQueue(new BankCardGetAllByContact(
                        Settings.getInstance(context).getId(),
                        Settings.getInstance(context).getToken(),
                        context,
                        listener));
    }

    /**
     * Takes a plain Context because no Context is passed on to the request. id names the bank card
     * and follows the contact id and token.
     */
    public static void deleteBankCardRequest(Context context, String id, DeleteCardListener listener) {
        Requester.getInstance().addToRequestQueue(new DeleteBankCardRequest(
                Settings.getInstance(context).getId(),
                Settings.getInstance(context).getToken(),
                id, listener));
    }

    /**
     * Block and unlock build the same ManageCardRequest and differ only in the action string,
     * Block or Activate. Only the token is sent, with no contact id.
     */
    public static void blockCardRequest(Activity context, String number, ManageCardListener listener) {
        Requester.getInstance().addToRequestQueue(new ManageCardRequest(
                Settings.getInstance(context).getToken(),
                number,"Block", listener));
    }
    public static void unlockCardRequest(Activity context, String number, ManageCardListener listener) {
        Requester.getInstance().addToRequestQueue(new ManageCardRequest(
                Settings.getInstance(context).getToken(),
                number,"Activate", listener));
    }
    /**
     * The card id comes from the Card singleton rather than from a parameter, so Card must already
     * hold the wanted card when this runs. In BindDefaultCardRequest it becomes CardId, and the
     * contact id becomes Id.
     */
    public static void bindDefaultCardRequest(Activity context, RequestListener listener) {
        Requester.getInstance().addToRequestQueue(new BindDefaultCardRequest(
                Settings.getInstance(context).getToken(),
                Card.getInstance(context).getId(),
                Settings.getInstance(context).getId(),
                listener));
    }
    /**
     * number becomes CardNumber and code becomes CodeWord in the BindCard body, with the contact
     * id sent as Id and the token as SessionId.
     */
    public static void bindCardRequest(String number, String code, Activity context, RequestListener listener) {
        Requester.getInstance().addToRequestQueue(new BindCardRequest(
                Settings.getInstance(context).getToken(),
                "YOUR_PARTNER_ID",
                Settings.getInstance(context).getId(),
                number,
                code,
                listener));
    }
    /**
     * Only the token and a fixed string are passed, and no contact id is read here.
     */
    public static void getTypesCardRequest(Activity context, CardTypesListener listener) {
        Requester.getInstance().addToRequestQueue(new GetAllCardTypes(
                        Settings.getInstance(context).getToken(),
                        "101",
                context,
                listener));
    }

    /**
     * The null fills the orderDateTime slot, which AutoRechargeCreate writes as OrderDateTime.
     * JSONObject.put with a null value removes the key, so no OrderDateTime is sent.
     */
    public static void enableAutoReload(String sum,
                                        String orderNumber, String parentBillNumber,
                                        String minBalanceValue, String cardNumber,
                                        Activity context, RequestListener listener) {
        // sum is sent as OrderAmount and minBalanceValue as MinMoneyBalance. When the server
        // answers with success, AutoRechargeCreate sets the UserData auto-reload flag to true
        // before calling the listener.
        Requester.getInstance().addToRequestQueue(new AutoRechargeCreate(sum, orderNumber, parentBillNumber, null,
                Settings.getInstance(context).getId(), Settings.getInstance(context).getToken(),
                cardNumber, minBalanceValue, context, listener));
    }
    /**
     * cardNumber lands in the CardNumber field and parentBillNumber in ParentBillNumber. The
     * parameter order here differs from the constructor's, so keep this mapping when reordering.
     */
    public static void disableAutoReload(String cardNumber, String parentBillNumber, Activity context,
                                         RequestListener listener) {
        // On success AutoRechargeDeactivate sets the UserData auto-reload flag to false, the
        // reverse of enableAutoReload.
        Requester.getInstance().addToRequestQueue(
                new AutoRechargeDeactivate(
                        Settings.getInstance(context).getId(),
                        cardNumber,
                        Settings.getInstance(context).getToken(), parentBillNumber, listener, context));
    }
    /**
     * Caller values pass straight through. The contact id and token are inserted after
     * orderNumber, and the listener and Activity come last, matching the constructor.
     */
    public static void createFirstPaymentRequest(Integer orderAmount, String cardId, String token,
                                                 String orderNumber, RequestListener listener, Activity context) {

        // Two tokens travel here: the caller's token argument and the Settings session token read
        // on the next line. They fill separate constructor slots, so one must not be substituted
        // for the other.
        Requester.getInstance().addToRequestQueue(new CreateFirstPayment(orderAmount, cardId, token,
                orderNumber, Settings.getInstance(context).getId(), Settings.getInstance(context).getToken(), listener, context));

    }

    /**
     * Every value except orderAmount is a String, so swapped arguments still compile. Check the
     * order against CreateNextPayment whenever it is touched.
     */
    public static void createNextPaymentRequest(Integer orderAmount, String cardId, String parentBillNumber,
                                                String token, String orderNumber,
                                                RequestListener listener, Activity context) {

        // Same layout as createFirstPaymentRequest, with parentBillNumber inserted between cardId
        // and token.
        Requester.getInstance().addToRequestQueue(new CreateNextPayment(orderAmount, cardId, parentBillNumber, token,
                orderNumber, Settings.getInstance(context).getId(), Settings.getInstance(context).getToken(), listener, context));

    }

    @Deprecated
    public static void enableAutoReloadAssist(String loyaltyCardId,  Activity context, RequestListener listener) {
        // Unlike the other methods it reads nothing from Settings; only the loyalty card id, the
        // Activity and the listener reach the request.
        Requester.getInstance().addToRequestQueue(new EnableAutoreloadNewCardFromAssist(loyaltyCardId, context, listener));
    }
    
    public static void getOrderNum(Activity context, String loyaltyCardId, String parentBillNumber, RequestListener listener) {
        // loyaltyCardId and parentBillNumber follow the contact id and token, and the listener
        // comes before the Activity in the constructor.
        Requester.getInstance().addToRequestQueue(new GetOrderNum(
                Settings.getInstance(context).getId(),
                Settings.getInstance(context).getToken(),
                loyaltyCardId,parentBillNumber, listener, context));
    }

    public static void updateCard(Activity context, String number, String label, OnUpdatedCardListener listener) {
        // The token, number and label are passed, and no contact id is read.
        Requester.getInstance().addToRequestQueue(new CardUpdate(
                Settings.getInstance(context).getToken(),
                number,
                label,
                context,
                listener));
    }



}
