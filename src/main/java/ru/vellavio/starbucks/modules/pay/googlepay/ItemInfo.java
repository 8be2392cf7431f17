package ru.vellavio.starbucks.modules.pay.googlepay;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * One purchased item for the Google Pay line items; prices are decimal strings in currency units.
 */
public class ItemInfo {
    public String name;
    public String quantity = "1";
    public String price;
    public String currencyCode;
    public String shippingPrice = "0";
    public String shippingDescription;
    public String tax = "0";
    public String taxDescription;

    /** Item total without shipping and tax (those are separate line items): price × quantity. */
    public String getTotalPrice() {
        return new BigDecimal(price).multiply(new BigDecimal(quantity))
                .setScale(2, RoundingMode.HALF_EVEN).toString();
    }
}
