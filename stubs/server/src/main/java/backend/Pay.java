/*
 * Part of the stand-in for the loyalty operator's back end: loyalty cards (Card/*, CardType/*, Contact/BindCard,
 * Contact/BindDefaultCard) and the billing side (/PaymentsOfficeService: BankCard/*, PaymentOrder/*, AutoRecharge/*),
 * whose charges go through StubServer.billing (unpaid unless a test sets another), and the payment page's outcome.
 */
package backend;

import static backend.State.s;
import static backend.StubServer.bad;
import static backend.StubServer.list;
import static backend.StubServer.value;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class Pay {
    private Pay() {
    }

    static void register(StubServer srv) {
        State st = srv.st;

        srv.on("Card/GetAllByContact", r -> list(st.of(st.cards, r.me())));
        srv.on("Card/Management", r -> {
            JsonObject card = st.cardOf(r.me(), "Id", r.str("CardId"));
            int state = card.get("CardState").getAsInt();
            if (state != 0 && state != 3 && state != 14) throw bad("Карта заблокирована оператором");
            String cmd = r.need("Command", "Не задана команда");
            if (cmd.equalsIgnoreCase("Block")) card.addProperty("CardState", 14);
            else if (cmd.equalsIgnoreCase("Activate")) card.addProperty("CardState", 0);
            else throw bad("Неизвестная команда: " + cmd);
            return value(s(card, "Id"));
        });
        srv.on("Card/Update", r -> {
            JsonObject card = st.cardOf(r.me(), "Id", r.str("CardId"));
            JsonObject type = st.type(r.str("CardTypeId"));
            if (type == null) throw bad("Дизайн карты не найден");
            State.setType(card, type);
            return value(s(card, "Id"));
        });
        srv.on("CardType/GetAllCardTypes", r -> {
            r.me();
            return list(st.cardTypes);
        });
        srv.on("Card/BindVirtualCard", r -> {
            JsonObject c = r.me();
            JsonObject type = st.type(r.str("VirtualCardTypeId"));
            String number;
            do number = "7000300" + st.code() + st.code().substring(3);
            while (st.cardByNumber(number) != null);
            JsonObject card = st.newCard(s(c, "Id"), number, type != null ? type : st.cardTypes.get(0), 0, State.now());
            return value(s(card, "Id"));
        });
        srv.on("Contact/BindCard", r -> {
            JsonObject c = r.me("Id");
            String number = r.need("CardNumber", "Введите номер карты").replaceAll("\\s", "");
            JsonObject card = st.cardByNumber(number);
            if (card == null) throw bad("Карта с номером " + number + " не найдена");
            if (s(card, "_Contact") != null) throw bad("Карта уже привязана к участнику программы");
            String word = r.need("CodeWord", "Введите кодовое слово");
            if (!word.equalsIgnoreCase(s(card, "_CodeWord"))) throw bad("Неверное кодовое слово");
            card.addProperty("_Contact", s(c, "Id"));
            if (s(c, "DefaultCardId") == null) c.addProperty("DefaultCardId", s(card, "Id"));
            return value(s(card, "Id"));
        });
        srv.on("Contact/BindDefaultCard", r -> {
            JsonObject c = r.me("Id");
            c.addProperty("DefaultCardId", s(st.cardOf(c, "Id", r.str("CardId")), "Id"));
            return value("true");
        });

        // ---- billing side
        srv.on("BankCard/GetAllByContact", r -> list(st.of(st.bankCards, r.me())));
        srv.on("BankCard/Delete", r -> {
            JsonObject b = st.bankCardOf(r.me(), r.str("BillNumber"));
            st.bankCards.remove(b);
            for (JsonObject card : st.cards)
                if (s(b, "BillNumber").equals(s(card, "AssistIdentifier"))) card.add("AssistIdentifier", JsonNull.INSTANCE);
            return value("true");
        });
        srv.on("PaymentOrder/GetOrderNumber", r -> {
            JsonObject c = r.me();
            JsonObject card = st.cardOf(c, "Id", r.str("CardId"));
            String bill = r.str("ParentBillNumber");
            if (bill != null) st.bankCardOf(c, bill);
            JsonObject o = new JsonObject();
            o.addProperty("OrderNumber", st.newOrderNumber());
            o.addProperty("Token", State.id());
            o.addProperty("_Contact", s(c, "Id"));
            o.addProperty("_Card", s(card, "Id"));
            o.addProperty("_Status", "new");
            st.orders.put(s(o, "OrderNumber"), o);
            return o;
        });
        srv.on("PaymentOrder/CreateFirstPayment", r -> payment(srv, r, false));
        srv.on("PaymentOrder/CreateNextPayment", r -> payment(srv, r, true));
        srv.on("AutoRecharge/Create", r -> {
            JsonObject c = r.me();
            JsonObject card = st.cardOf(c, "Number", r.str("CardNumber"));
            JsonObject b = st.bankCardOf(c, r.str("ParentBillNumber"));
            double amount = r.num("OrderAmount", 0), min = r.num("MinMoneyBalance", -1);
            if (amount <= 0 || min < 0) throw bad("Укажите сумму пополнения и порог баланса");
            card.addProperty("AssistIdentifier", s(b, "BillNumber"));
            card.addProperty("_AutoAmount", amount);
            card.addProperty("_AutoThreshold", min);
            JsonObject o = value("true");
            o.addProperty("OrderNumber", st.newOrderNumber());
            return o;
        });
        srv.on("AutoRecharge/Deactivate", r -> {
            JsonObject card = st.cardOf(r.me(), "Number", r.str("CardNumber"));
            card.add("AssistIdentifier", JsonNull.INSTANCE);
            return value("true");
        });
    }

    /** The payment page's answer: the return address for the order's outcome (unpaid unless the billing paid it). */
    static String page(State st, String query) {
        java.util.Map<String, String> q = new java.util.HashMap<>();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), java.net.URLDecoder.decode(kv.substring(i + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        JsonObject order = st.orders.get(q.get("OrderNumber"));
        return q.get(order != null && "paid".equals(s(order, "_Status")) ? "URL_RETURN_OK" : "URL_RETURN_NO");
    }

    /** A first payment (new bank card) or a next one (saved bank card), decided by the billing. */
    private static JsonObject payment(StubServer srv, StubServer.Req r, boolean next) {
        State st = srv.st;
        JsonObject c = r.me();
        JsonObject order = st.orders.get(r.str("OrderNumber"));
        if (order == null || !s(c, "Id").equals(s(order, "_Contact")) || !s(order, "Token").equals(r.str("Token"))
                || !"new".equals(s(order, "_Status")))
            throw bad("Заказ не найден");
        JsonObject card = st.cardOf(c, "Id", s(order, "_Card"));
        if (r.str("CardId") != null && !r.str("CardId").equals(s(card, "Id"))) throw bad("Заказ оформлен на другую карту");
        int amount = (int) r.num("OrderAmount", 0);
        if (amount <= 0) throw bad("Неверная сумма платежа");
        String bill = next ? s(st.bankCardOf(c, r.str("ParentBillNumber")), "BillNumber") : null;
        String mask = srv.billing.charge(new Billing.Charge(s(order, "OrderNumber"), s(c, "Id"), s(card, "Id"), s(card, "Number"), bill, amount));
        order.addProperty("_Amount", amount);
        if (mask == null) {
            order.addProperty("_Status", "unpaid");
            if (next) throw new StubServer.ApiError(402, "100402", "Платёж отклонён банком");
            return value(s(order, "OrderNumber"));
        }
        order.addProperty("_Status", "paid");
        card.addProperty("MoneyBalance", card.get("MoneyBalance").getAsDouble() + amount);
        st.addTopUp(s(c, "Id"), s(card, "Id"), amount, State.now(), null);
        if (!next) st.bindBankCard(s(c, "Id"), mask);
        return value(s(order, "OrderNumber"));
    }
}
