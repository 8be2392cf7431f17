// Stand-in for the Assist mobile payment SDK, which is not served (no Maven artifact) and whose payment server cannot be reached: one payment attempt and its result.
package ru.assisttech.sdk.storage;

import ru.assisttech.sdk.AssistResult;

public class AssistTransaction {
    private final String orderNumber;
    private final String amount;
    private final String currency;
    private final AssistResult result;

    public AssistTransaction(String orderNumber, String amount, String currency, AssistResult result) {
        this.orderNumber = orderNumber;
        this.amount = amount;
        this.currency = currency;
        this.result = result;
    }

    public AssistResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "AssistTransaction{order=" + orderNumber + ", amount=" + amount + " " + currency + ", result=" + result + "}";
    }
}
