// Stand-in for the Assist mobile payment SDK, which is not served (no Maven artifact) and whose payment server cannot be reached: checks the payment data and answers on the main thread. With no payment server to authorise it,
// a well-formed payment is always declined (unpaid); a malformed one fails.
package ru.assisttech.sdk.engine;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.math.BigDecimal;

import ru.assisttech.sdk.AssistPaymentData;
import ru.assisttech.sdk.AssistResult;
import ru.assisttech.sdk.storage.AssistTransaction;

public class AssistPayEngine {
    private static final String TAG = "AssistPayEngine";
    private PayEngineListener listener;
    private String serverUrl;

    public AssistPayEngine(Activity activity) {
    }

    public void setEngineListener(PayEngineListener listener) {
        this.listener = listener;
    }

    public void setServerURL(String url) {
        serverUrl = url;
    }

    public void payToken(final Activity caller, AssistPaymentData data, String type) {
        final String error = check(data);
        final AssistTransaction transaction = error != null ? null : new AssistTransaction(
                data.field("OrderNumber"), data.field("OrderAmount"), String.valueOf(data.currency()),
                new AssistResult("DECLINED", null, "Платёж отклонён: сервер оплаты недоступен"));
        Log.d(TAG, "payToken type=" + type + " server=" + serverUrl + ": " + (error != null ? error : transaction));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (error != null) listener.onFailure(caller, error);
            else listener.onFinished(caller, transaction);
        });
    }

    private static String check(AssistPaymentData data) {
        if (isEmpty(data.field("Merchant_ID"))) return "Не указан идентификатор магазина";
        if (isEmpty(data.field("OrderNumber"))) return "Не указан номер заказа";
        if (isEmpty(data.field("PaymentToken"))) return "Нет платёжного токена";
        if (data.currency() == null) return "Не указана валюта";
        try {
            if (new BigDecimal(data.field("OrderAmount")).signum() <= 0) return "Неверная сумма";
        } catch (RuntimeException e) {
            return "Неверная сумма";
        }
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
