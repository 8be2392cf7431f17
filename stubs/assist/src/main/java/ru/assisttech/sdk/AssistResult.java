// Stand-in for the Assist mobile payment SDK, which is not served (no Maven artifact) and whose payment server cannot be reached: the outcome of a payment as the bank reported it.
package ru.assisttech.sdk;

public class AssistResult {
    private final String orderState;
    private final String approvalCode;
    private final String extra;

    public AssistResult(String orderState, String approvalCode, String extra) {
        this.orderState = orderState;
        this.approvalCode = approvalCode;
        this.extra = extra;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return orderState + (approvalCode != null ? " " + approvalCode : "") + ": " + extra;
    }
}
