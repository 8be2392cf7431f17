package backend;

import com.google.gson.JsonObject;

import java.util.List;

/** Tests' view of the stub back end's state: what a job stored there, and changes made behind the app's back. */
public final class Backstage {
    public static JsonObject member(StubServer s, String phone) {
        return s.st.byLogin(phone);
    }

    public static List<JsonObject> topUps(StubServer s) {
        return s.st.topUps;
    }

    /** The member's loyalty card with this number, as the back end keeps it. */
    public static JsonObject card(StubServer s, String phone, String number) {
        return State.first(s.st.of(s.st.cards, s.st.byLogin(phone)), "Number", number);
    }

    /** Every bank card the back end keeps (each names its owner in ContactId). */
    public static List<JsonObject> bankCards(StubServer s) {
        return s.st.bankCards;
    }

    /** From now on the endpoint (e.g. "Card/Update") answers this error, or, for null, an empty object. */
    public static void refuse(StubServer s, String path, String message) {
        s.on(path, r -> {
            if (message == null) return new JsonObject();
            throw StubServer.bad(message);
        });
    }

    public static List<JsonObject> stores(StubServer s) {
        return s.st.stores;
    }
}
