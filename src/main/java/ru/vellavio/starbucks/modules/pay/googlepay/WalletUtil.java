/*
 * Builds Google Pay requests in two forms: legacy Wallet builder objects, and Google Pay API v2
 * JSON pieces. On the legacy path, createPaymentDataRequest calls buildLineItems, then
 * calculateCartTotal, then attaches gateway tokenization, with every price normalised by
 * formatPrice to a two-decimal string. The JSON helpers nest, with getCardPaymentMethod wrapping
 * getBaseCardPaymentMethod and getTokenizationSpecification. The class keeps no mutable state, and
 * its private constructor prevents instantiation.
 */
package ru.vellavio.starbucks.modules.pay.googlepay;

import android.content.Context;

import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.LineItem;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.WalletConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.R;

public class WalletUtil {
    private WalletUtil() {
    }

    /**
     * Direct tokenization: Google Pay encrypts the card data with the given public key instead of
     * producing a token for a gateway.
     */
    public static PaymentMethodTokenizationParameters getPaymentTokenization(String publicKey) {
        return PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_DIRECT)
                .addParameter("publicKey", publicKey)
                .build();
    }

    /**
     * Gateway tokenization: Google Pay returns a token meant for the assist gateway, identified by
     * the fixed merchant ids set here.
     */
    public static PaymentMethodTokenizationParameters getPaymentToken(String token) {
        return PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                .addParameter("gateway", "assist")
                .addParameter("gatewayMerchantId", "YOUR_GATEWAY_MERCHANT_ID")
                .addParameter("merchantId", "YOUR_MERCHANT_ID")
                .build();
    }

    /**
     * Returns exactly three lines in this order: the item with quantity, unit price and total,
     * then shipping, then tax. Shipping and tax carry only a role and a total. Every price goes
     * through formatPrice, so a price string that is not a number throws NumberFormatException
     * here.
     */
    public static List<LineItem> buildLineItems(ItemInfo info) {
        List<LineItem> result = new ArrayList<>();
        result.add(
                LineItem.newBuilder()
                        .setCurrencyCode(info.currencyCode)
                        .setDescription(info.name)
                        .setQuantity(info.quantity)
                        .setUnitPrice(formatPrice(info.price))
                        .setTotalPrice(formatPrice(info.getTotalPrice()))
                        .build());

        result.add(
                LineItem.newBuilder()
                        .setCurrencyCode(info.currencyCode)
                        .setDescription(info.shippingDescription)
                        .setRole(LineItem.Role.SHIPPING)
                        .setTotalPrice(formatPrice(info.shippingPrice))
                        .build());
        result.add(
                LineItem.newBuilder()
                        .setCurrencyCode(info.currencyCode)
                        .setDescription(info.taxDescription)
                        .setRole(LineItem.Role.TAX)
                        .setTotalPrice(formatPrice(info.tax))
                        .build());
        return result;
    }

    /**
     * Sums each line's total, falling back to unit price times quantity when there is no total.
     * The three lines from buildLineItems all carry a total, so the fallback is not reached for
     * them. Example: "150.00" + "0.00" + "27.00" gives "177.00".
     */
    public static String calculateCartTotal(List<LineItem> lineItems) {
        BigDecimal totalPriceCents = BigDecimal.ZERO;
        for (LineItem lineItem : lineItems) {
            BigDecimal totalPrice =
                    lineItem.getTotalPrice() != null
                            ? new BigDecimal(lineItem.getTotalPrice())
                            : new BigDecimal(lineItem.getUnitPrice())
                            .multiply(new BigDecimal(lineItem.getQuantity()));
            totalPriceCents = totalPriceCents.add(totalPrice);
        }
        // The sum is in the same currency units as the price strings and is rounded once at the
        // end to two decimals.
        return totalPriceCents.setScale(2, RoundingMode.HALF_EVEN).toString();
    }

    /**
     * Requests a final total in the item's currency, computed from the three lines, and allows
     * only tokenized Visa and Mastercard cards, with a billing address required.
     */
    public static PaymentDataRequest createPaymentDataRequest(ItemInfo info, Context context) {
        List<LineItem> lineItems = buildLineItems(info);
        String totalPrice = calculateCartTotal(lineItems);

        PaymentDataRequest.Builder request =
                PaymentDataRequest.newBuilder()
                        .setTransactionInfo(
                                TransactionInfo.newBuilder()
                                        .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                                        .setTotalPrice(totalPrice)
                                        .setCurrencyCode(info.currencyCode)
                                        .build())
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .setCardRequirements(
                                CardRequirements.newBuilder()
                                        .addAllowedCardNetworks(
                                                Arrays.asList(WalletConstants.CARD_NETWORK_VISA, WalletConstants.CARD_NETWORK_MASTERCARD))
                                        .setBillingAddressRequired(true)
                                        .build());

        // Tokenization uses the gateway parameters from getPaymentToken.
        request.setPaymentMethodTokenizationParameters(getPaymentToken(context.getString(R.string.public_key_assist)));
        return request.build();
    }

    /**
     * Scales to two decimals with banker's rounding, so an exact half goes to the even digit:
     * "12.345" becomes "12.34" and "12.355" becomes "12.36". A null value throws
     * NullPointerException, and a value that is not a number throws NumberFormatException.
     */
    public static String formatPrice(String value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_EVEN).toString();
    }

    private static final String CURRENCY_CODE = "RUB";

    private static final String GATEWAY_NAME = "assist";

    private static final String GATEWAY_MERCHANT_ID_EXAMPLE = "YOUR_GATEWAY_MERCHANT_ID";

    /**
     * Provide Google Pay API version.
     *
     * @return API version and minor version JSON.
     */
    public static JSONObject getBaseRequest() {
        // Like each JSON builder here, this returns an empty object if a put throws, so callers
        // get {} rather than an exception.
        try {
            return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Gateway Integration: Identify your gateway and display Google Pay as an optional payment
     * method.
     *
     * @return A TokenizationSpecification-filled JSONObject that contains gateway name and Google
     * Pay accepted payment methods.
     */
    public static JSONObject getTokenizationSpecification() {
        // PAYMENT_GATEWAY type mirrors the legacy getPaymentToken, with the same gateway and
        // merchant identifiers.
        JSONObject tokenizationSpecification = new JSONObject();
        try {
            tokenizationSpecification.put("type", "PAYMENT_GATEWAY");
            tokenizationSpecification.put(
                    "parameters",
                    new JSONObject()
                            .put("gateway", GATEWAY_NAME)
                            .put("gatewayMerchantId", GATEWAY_MERCHANT_ID_EXAMPLE)
                            .put("merchantId", "YOUR_MERCHANT_ID"));
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
        return tokenizationSpecification;
    }

    /**
     * Card networks supported by the app and the gateway.
     *
     * @return allowed card networks
     */
    private static JSONArray getAllowedCardNetworks() {
        // Uses the Google Pay JSON names for the same two networks that the legacy request in
        // createPaymentDataRequest allows.
        return new JSONArray().put("MASTERCARD").put("VISA");
    }

    /**
     * Card authentication methods supported by the app and the gateway
     *
     * @return allowed card authentication methods
     */
    private static JSONArray getAllowedCardAuthMethods() {
        // Only CRYPTOGRAM_3DS is listed, so only device-tokenized cards are offered and PAN_ONLY
        // cards are excluded.
        return new JSONArray().put("CRYPTOGRAM_3DS");
    }

    /**
     * Describe Google Pay accepted payment methods.
     *
     * @return A CardParameters-filled JSONObject
     */
    private static JSONObject getBaseCardPaymentMethod() {
        JSONObject cardPaymentMethod = new JSONObject();
        try {
            cardPaymentMethod.put("type", "CARD");

            // A MIN billing address format asks the payment sheet for the smallest set of address
            // fields.
            JSONObject parameters =
                    new JSONObject()
                            .put("allowedAuthMethods", getAllowedCardAuthMethods())
                            .put("allowedCardNetworks", getAllowedCardNetworks())
                            // Optionally, you can add billing address/phone number associated with a CARD
                            // payment method.
                            .put("billingAddressRequired", true)
                            .put("billingAddressParameters", new JSONObject().put("format", "MIN"));

            cardPaymentMethod.put("parameters", parameters);

        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
        return cardPaymentMethod;
    }

    /**
     * Describe your app's support for the CARD payment method. The provided properties are
     * applicable to both an IsReadyToPayRequest and a PaymentDataRequest.
     *
     * @return A CARD PaymentMethod object describing accepted cards.
     */
    public static JSONObject getCardPaymentMethod() {
        // If adding the tokenization fails, the whole method becomes an empty object, which drops
        // the card parameters as well.
        JSONObject cardPaymentMethod = getBaseCardPaymentMethod();
        try {
            cardPaymentMethod.put("tokenizationSpecification", getTokenizationSpecification());
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }

        return cardPaymentMethod;
    }

    /**
     * An object describing information requested in a Google Pay payment sheet
     *
     * @return transaction info
     */
    public static JSONObject getTransactionInfo(String price) {
        // The price is stored as given, so callers must pass a two-decimal string such as
        // formatPrice returns. The currency is always RUB here, unlike createPaymentDataRequest,
        // which takes the item's currency.
        JSONObject transactionInfo = new JSONObject();
        try {
            transactionInfo.put("totalPrice", price);
            transactionInfo.put("totalPriceStatus", "FINAL");
            transactionInfo.put("currencyCode", CURRENCY_CODE);

        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
        return transactionInfo;
    }

    /**
     * Information about the merchant requesting payments
     *
     * @return information about the merchant
     */
    public static JSONObject getMerchantInfo() {
        try {
            // merchantName is set to the gateway merchant id constant.
            return new JSONObject().put("merchantName", GATEWAY_MERCHANT_ID_EXAMPLE);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

}
