/*
 * Part of the stand-in for the loyalty operator's back end: sign-up, sign-in, device binding, password restore,
 * sessions and the contact's own data (Identity/*, User/*, Contact/*).
 */
package backend;

import static backend.State.s;
import static backend.StubServer.bad;
import static backend.StubServer.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.regex.Pattern;

/**
 * Registers the account handlers on the stub server, all sharing the server's State: contacts by
 * id, sessions mapping a session id to a contact id, and pending SMS steps by token. A step opened
 * by pend holds a kind, a phone and a code sent by sendSms. take accepts a step only with the
 * right kind and code and then removes it, while a wrong code leaves it open for another try.
 * Sign-up runs RequestAdvancedPhoneEmailRegistration, then CheckSmsForRegistration, which swaps
 * the reg step for a regdone one, then AdvancedPhoneEmailRegister. Password restore runs
 * RequestPasswordChange, ValidateTempPassword and ChangePassword in the same way. Login refuses a
 * device missing from the contact's _Devices with DEVICE_NOT_BOUND_CODE, and
 * RequestBindDeviceByLogin followed by BindMobileDeviceByLogin adds it.
 */
final class Account {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String[] PROFILE = {"LastName", "FirstName", "MiddleName", "BirthDate", "EmailAddress", "GenderCode"};
    private static final String[] CONSENTS = {"AllowEmail", "AllowSms", "AllowPhone", "AllowNotification"};

    private Account() {
    }

    static void register(StubServer srv) {
        State st = srv.st;

        // ---- sign-up: phone → SMS code → profile and password
        srv.on("Identity/RequestAdvancedPhoneEmailRegistration", r -> {
            String phone = State.phone(r.str("MobilePhone"));
            if (phone == null) throw bad("Неверный номер телефона");
            if (st.byLogin(phone) != null) throw bad("Этот номер уже зарегистрирован. Войдите или восстановите пароль.");
            String token = pend(st, "reg", phone);
            srv.sendSms(phone, "Код подтверждения регистрации: " + s(st.pending.get(token), "_Code"), s(st.pending.get(token), "_Code"));
            JsonObject o = new JsonObject();
            o.addProperty("Token", token);
            for (String k : new String[]{"FirstName", "LastName", "MiddleName", "BirthDate", "EmailAddress"}) o.addProperty(k, (String) null);
            return o;
        });
        srv.on("Identity/CheckSmsForRegistration", r -> {
            JsonObject p = take(st, r.str("Token"), "reg", r.str("Code"));
            return value(pend(st, "regdone", s(p, "_Phone")));
        });
        srv.on("Identity/AdvancedPhoneEmailRegister", r -> {
            JsonObject p = st.pending.get(r.str("Token"));
            if (p == null || !"regdone".equals(s(p, "_Kind"))) throw bad("Срок подтверждения истёк. Начните регистрацию заново.");
            String phone = s(p, "_Phone");
            if (st.byLogin(phone) != null) throw bad("Этот номер уже зарегистрирован");
            JsonObject c = new JsonObject();
            String id = State.id();
            c.addProperty("Id", id);
            c.addProperty("MobilePhone", phone);
            c.addProperty("FirstName", r.need("FirstName", "Введите имя"));
            c.addProperty("LastName", r.need("LastName", "Введите фамилию"));
            c.addProperty("MiddleName", r.str("MiddleName"));
            c.addProperty("EmailAddress", email(r.str("EmailAddress")));
            c.addProperty("EmailVerified", false);
            c.addProperty("GenderCode", 1);
            c.addProperty("BirthDate", r.str("BirthDate"));
            for (String k : CONSENTS) c.addProperty(k, r.flag(k, false));
            c.addProperty("Rating", 0);
            c.addProperty("ReevaluationDate", LocalDate.now().plusYears(1).atStartOfDay().format(State.FMT));
            c.addProperty("DefaultCardId", (String) null);
            c.addProperty("_Password", r.need("Password", "Введите пароль"));
            c.add("_Devices", new JsonArray());
            c.add("_Favourites", new JsonArray());
            st.contacts.put(id, c);
            st.pending.remove(r.str("Token"));
            JsonObject o = new JsonObject();
            o.addProperty("Id", id);
            o.addProperty("SessionId", session(st, id));
            return o;
        });

        // ---- sign-in and device binding
        srv.on("Identity/AdvancedPhoneEmailLogin", r -> {
            JsonObject c = st.byLogin(r.str("PhoneOrEmail"));
            if (c == null || !s(c, "_Password").equals(r.str("Password"))) throw bad("Неверный логин или пароль");
            if (!State.has(c.getAsJsonArray("_Devices"), State.device(r.str("DeviceId"))))
                throw new StubServer.ApiError(500, StubServer.DEVICE_NOT_BOUND_CODE, "Вход с нового устройства. Подтвердите его кодом из СМС.");
            JsonObject o = new JsonObject();
            o.addProperty("SessionId", session(st, s(c, "Id")));
            o.addProperty("Id", s(c, "Id"));
            o.addProperty("ContactId", s(c, "Id"));
            o.addProperty("Token", (String) null);
            for (String k : new String[]{"EmailAddress", "FirstName", "LastName", "MiddleName", "BirthDate", "GenderCode"})
                o.add(k, c.get(k));
            return o;
        });
        srv.on("Contact/RequestBindDeviceByLogin", r -> {
            String login = r.str("Login") != null ? r.str("Login") : r.str("PhoneOrEmail");
            JsonObject c = st.byLogin(login);
            if (c == null) throw bad("Пользователь не найден");
            String token = pend(st, "dev", s(c, "MobilePhone"));
            JsonObject p = st.pending.get(token);
            p.addProperty("_Contact", s(c, "Id"));
            p.addProperty("_Device", State.device(r.str("DeviceId")));
            srv.sendSms(s(c, "MobilePhone"), "Код для входа с нового устройства: " + s(p, "_Code"), s(p, "_Code"));
            return value(token);
        });
        srv.on("Contact/BindMobileDeviceByLogin", r -> {
            String token = r.str("Token") != null ? r.str("Token") : r.str("Login");
            JsonObject p = take(st, token, "dev", r.str("Code"));
            JsonArray devices = st.contacts.get(s(p, "_Contact")).getAsJsonArray("_Devices");
            for (String d : new String[]{s(p, "_Device"), State.device(r.str("DeviceId"))})
                if (!State.has(devices, d)) devices.add(d);
            return value("true");
        });
        srv.on("Contact/BindMobileDevice", r -> {
            JsonArray devices = r.me("Id").getAsJsonArray("_Devices");
            String d = State.device(r.str("DeviceId"));
            if (!State.has(devices, d)) devices.add(d);
            return value("true");
        });
        srv.on("Identity/Logout", r -> {
            String sid = r.str("SessionId");
            if (sid != null) st.sessions.remove(sid);
            return value("true");
        });

        // ---- password restore: temporary password by SMS → new password
        srv.on("User/RequestPasswordChange", r -> {
            JsonObject c = st.byLogin(r.str("PhoneOrEmail"));
            if (c == null) throw bad("Пользователь с таким номером не найден");
            String token = pend(st, "pwd", s(c, "MobilePhone"));
            JsonObject p = st.pending.get(token);
            p.addProperty("_Contact", s(c, "Id"));
            srv.sendSms(s(c, "MobilePhone"), "Временный пароль: " + s(p, "_Code"), s(p, "_Code"));
            return value(token);
        });
        srv.on("User/ValidateTempPassword", r -> {
            JsonObject p = take(st, r.str("Token"), "pwd", r.str("TemporaryPassword"));
            String token = pend(st, "pwdnew", s(p, "_Phone"));
            st.pending.get(token).addProperty("_Contact", s(p, "_Contact"));
            return value(token);
        });
        srv.on("User/ChangePassword", r -> {
            JsonObject p = st.pending.get(r.str("Token"));
            if (p == null || !"pwdnew".equals(s(p, "_Kind"))) throw bad("Срок смены пароля истёк. Запросите временный пароль снова.");
            st.contacts.get(s(p, "_Contact")).addProperty("_Password", r.need("Password", "Введите пароль"));
            st.pending.remove(r.str("Token"));
            return value("true");
        });

        // ---- profile
        srv.on("Contact/Get", r -> st.contactView(r.me("Id")));
        srv.on("Contact/Update", r -> {
            JsonObject c = r.me();
            StubServer.Req e = r.sub("Entity");
            if (e.str("Id") != null && !e.str("Id").equalsIgnoreCase(s(c, "Id"))) throw new StubServer.ApiError(403, "100403", "Нет доступа к данным другого клиента");
            String mail = email(e.str("EmailAddress"));
            if (mail != null && !mail.equalsIgnoreCase(s(c, "EmailAddress"))) c.addProperty("EmailVerified", false);
            for (String k : PROFILE) if (e.p.containsKey(k)) c.addProperty(k, k.equals("EmailAddress") ? mail : e.str(k));
            for (String k : CONSENTS) if (e.p.containsKey(k)) c.addProperty(k, e.flag(k, false));
            return value("true");
        });
        srv.on("Contact/RequestMobilePhoneUpdate", r -> {
            JsonObject c = r.me("Id");
            String phone = State.phone(r.str("MobilePhone"));
            if (phone == null) throw bad("Неверный номер телефона");
            JsonObject other = st.byLogin(phone);
            if (other != null && other != c) throw bad("Этот номер уже используется другим участником");
            String token = pend(st, "phone", phone);
            JsonObject p = st.pending.get(token);
            p.addProperty("_Contact", s(c, "Id"));
            srv.sendSms(phone, "Код подтверждения нового номера: " + s(p, "_Code"), s(p, "_Code"));
            return value(token);
        });
        srv.on("Contact/ConfirmMobilePhone", r -> {
            JsonObject c = r.me();
            JsonObject p = st.pending.get(r.str("Token"));
            if (p != null && !s(c, "Id").equals(s(p, "_Contact"))) p = null;
            p = take(st, p == null ? null : r.str("Token"), "phone", r.str("Code"));
            c.addProperty("MobilePhone", s(p, "_Phone"));
            return value("true");
        });
    }

    private static String session(State st, String contactId) {
        String sid = State.id();
        st.sessions.put(sid, contactId);
        return sid;
    }

    /** Opens a pending SMS step and answers its token; the code is in _Code. */
    private static String pend(State st, String kind, String phone) {
        JsonObject p = new JsonObject();
        p.addProperty("_Kind", kind);
        p.addProperty("_Phone", phone);
        p.addProperty("_Code", st.code());
        String token = State.id();
        st.pending.put(token, p);
        return token;
    }

    /** Closes a pending step when the code matches. */
    private static JsonObject take(State st, String token, String kind, String code) {
        JsonObject p = token == null ? null : st.pending.get(token);
        if (p == null || !kind.equals(s(p, "_Kind"))) throw bad("Код устарел. Запросите новый код.");
        if (code == null || !code.trim().equals(s(p, "_Code"))) throw bad("Неверный код из СМС");
        st.pending.remove(token);
        return p;
    }

    private static String email(String mail) {
        if (mail == null || mail.trim().isEmpty()) return null;
        if (!EMAIL.matcher(mail.trim()).matches()) throw bad("Неверный адрес электронной почты");
        return mail.trim();
    }
}
