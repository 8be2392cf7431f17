/*
 * Stand-in seam for the payment processor behind /PaymentsOfficeService (the bank side of a top-up), which cannot be
 * had. The stub ships only UNPAID: every charge is declined and no bank card gets bound. A test may set another
 * Billing through StubServer.setBilling.
 */
package backend;

public interface Billing {
    /**
     * Decides one charge. Answers the masked number of the bank card that paid (e.g. "411111******1111"), or null when
     * the charge is declined. On a paid answer the server credits the loyalty card's MoneyBalance by the amount and,
     * for a first payment (parentBillNumber == null), binds a bank card with that masked number to the contact.
     */
    String charge(Charge c);

    Billing UNPAID = c -> null;

    final class Charge {
        public final String orderNumber, contactId, cardId, cardNumber, parentBillNumber;
        public final int amount;

        Charge(String orderNumber, String contactId, String cardId, String cardNumber, String parentBillNumber, int amount) {
            this.orderNumber = orderNumber;
            this.contactId = contactId;
            this.cardId = cardId;
            this.cardNumber = cardNumber;
            this.parentBillNumber = parentBillNumber;
            this.amount = amount;
        }
    }
}
