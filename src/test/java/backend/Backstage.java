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

    public static List<JsonObject> stores(StubServer s) {
        return s.st.stores;
    }
}
