// Stand-in for the Assist mobile payment SDK, which is not served (no Maven artifact) and whose payment server cannot be reached: the order and payer fields of one payment.
package ru.assisttech.sdk;

import java.security.PrivateKey;
import java.util.HashMap;
import java.util.Map;

public class AssistPaymentData {
    public enum Currency {
        RUB
    }

    private final Map<String, String> fields = new HashMap<>();
    private final Map<String, Boolean> methods = new HashMap<>();
    private Currency currency;
    private PrivateKey privateKey;

    public AssistPaymentData() {
    }

    public void clear() {
        fields.clear();
        methods.clear();
        currency = null;
        privateKey = null;
    }

    public void setYMPayment(boolean on) { methods.put("YandexMoney", on); }
    public void setWMPayment(boolean on) { methods.put("WebMoney", on); }
    public void setQIWIPayment(boolean on) { methods.put("QIWI", on); }
    public void setQIWIMegafonPayment(boolean on) { methods.put("QIWIMegafon", on); }
    public void setQIWIMtsPayment(boolean on) { methods.put("QIWIMts", on); }
    public void setQIWIBeelinePayment(boolean on) { methods.put("QIWIBeeline", on); }

    public void setPrivateKey(PrivateKey key) { privateKey = key; }
    public void setMerchantId(String value) { fields.put("Merchant_ID", value); }
    public void setLogin(String value) { fields.put("Login", value); }
    public void setPassword(String value) { fields.put("Password", value); }
    public void setOrderNumber(String value) { fields.put("OrderNumber", value); }
    public void setOrderAmount(String value) { fields.put("OrderAmount", value); }
    public void setPaymentToken(String value) { fields.put("PaymentToken", value); }
    public void setFirstname(String value) { fields.put("Firstname", value); }
    public void setLastname(String value) { fields.put("Lastname", value); }
    public void setEmail(String value) { fields.put("Email", value); }
    public void setOrderCurrency(Currency value) { currency = value; }

    /** Read by the engine. */
    public String field(String name) {
        return fields.get(name);
    }

    public Currency currency() {
        return currency;
    }
}
