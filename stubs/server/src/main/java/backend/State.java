/*
 * The stub back end's in-memory state (part of the stand-in for the loyalty operator's server), built from
 * backend/seed.json. Entities are JSON objects in wire shape; keys with a leading "_" are internal and never sent.
 * Seed strings "@+Nd HH:mm" / "@-Nd HH:mm" are dates relative to the start day.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class State {
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern REL = Pattern.compile("@([+-]\\d+)d(?: (\\d\\d:\\d\\d))?");

    final String partnerId, partnerName;
    final Map<String, String> images = new HashMap<>(), docs = new HashMap<>();
    final List<JsonObject> facilities = new ArrayList<>(), stores = new ArrayList<>(), news = new ArrayList<>(),
            campaigns = new ArrayList<>(), levels = new ArrayList<>(), cardTypes = new ArrayList<>();
    final Map<String, JsonObject> contacts = new LinkedHashMap<>();
    final List<JsonObject> cards = new ArrayList<>(), bankCards = new ArrayList<>(), cheques = new ArrayList<>(),
            topUps = new ArrayList<>(), coupons = new ArrayList<>(), messages = new ArrayList<>(),
            cases = new ArrayList<>(), ratings = new ArrayList<>();
    final Map<String, JsonObject> orders = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    /** token → pending SMS step: _Kind, _Contact / _Phone, _Code, _Device. */
    final Map<String, JsonObject> pending = new HashMap<>();
    private final Random rnd = new Random();
    private int orderSeq = 100000;

    State(JsonObject seed) {
        resolveDates(seed);
        JsonObject partner = seed.getAsJsonObject("Partner");
        partnerId = s(partner, "Id");
        partnerName = s(partner, "Name");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("Images").entrySet()) images.put(e.getKey(), e.getValue().getAsString());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("Docs").entrySet()) docs.put(e.getKey(), e.getValue().getAsString());
        facilities.addAll(objs(seed, "Facilities"));
        news.addAll(objs(seed, "News"));
        campaigns.addAll(objs(seed, "Campaigns"));
        levels.addAll(objs(seed, "Levels"));
        levels.sort(Comparator.comparingInt(l -> l.get("LevelLimit").getAsInt()));
        cardTypes.addAll(objs(seed, "CardTypes"));
        for (JsonObject st : objs(seed, "Stores")) {
            st.addProperty("IsActive", true);
            st.addProperty("PartnerId", partnerId);
            st.addProperty("PartnerName", partnerName);
            st.addProperty("RegionId", "MSK");
            st.addProperty("RegionName", "Москва");
            JsonArray wd = st.getAsJsonArray("Weekdays");
            st.addProperty("OpeningTimeCode", minutes(wd.get(0).getAsString()));
            st.addProperty("ClosingTimeCode", minutes(wd.get(1).getAsString()));
            hide(st, "Facilities", "Weekdays", "Weekend");
            stores.add(st);
        }
        for (JsonObject fc : objs(seed, "FreeCards")) {
            JsonObject c = newCard(null, fc.get("Number").getAsString(), type(s(fc, "CardTypeId")), fc.get("MoneyBalance").getAsDouble(), now());
            c.addProperty("_CodeWord", s(fc, "CodeWord"));
        }
        for (JsonObject m : objs(seed, "Members")) loadMember(m);
    }

    private void loadMember(JsonObject m) {
        String id = s(m, "Id");
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : m.entrySet())
            if (!e.getValue().isJsonArray()) c.add(e.getKey(), e.getValue());
        hide(c, "Password");
        c.add("_Devices", m.getAsJsonArray("Devices"));
        c.add("_Favourites", m.getAsJsonArray("Favourites"));
        c.add("DefaultCardId", JsonNull.INSTANCE);
        contacts.put(id, c);
        for (JsonObject k : objs(m, "Cards")) {
            JsonObject card = newCard(id, s(k, "Number"), type(s(k, "CardTypeId")), k.get("MoneyBalance").getAsDouble(), s(k, "StatusDate"));
            if (k.has("Default")) c.addProperty("DefaultCardId", s(card, "Id"));
        }
        for (JsonObject b : objs(m, "BankCards")) bindBankCard(id, s(b, "MaskNumber"));
        for (JsonObject ch : objs(m, "Cheques")) {
            JsonObject card = cardByNumber(s(ch, "Card"));
            JsonObject store = store(s(ch, "OrgUnitId"));
            JsonArray items = ch.getAsJsonArray("Items");
            double sum = 0;
            for (JsonElement it : items) sum += it.getAsJsonObject().get("Summ").getAsDouble();
            double discount = ch.get("Discount").getAsDouble();
            JsonObject o = new JsonObject();
            o.addProperty("Id", id());
            o.addProperty("Date", s(ch, "Date"));
            o.addProperty("Summ", sum);
            o.addProperty("SummDiscounted", sum - discount);
            o.addProperty("Discount", discount);
            o.addProperty("Bonus", ch.get("Bonus").getAsDouble());
            o.addProperty("PaidByBonus", s(ch, "PaidByBonus"));
            o.addProperty("PaidByMoney", String.valueOf(sum - discount));
            o.addProperty("ChequeItemCount", items.size());
            o.addProperty("CardId", s(card, "Id"));
            o.addProperty("CardNumber", s(card, "Number"));
            o.addProperty("FullName", (s(c, "LastName") + " " + s(c, "FirstName")).trim());
            o.addProperty("OrgUnitName", s(store, "Name"));
            o.addProperty("OrgUnitFullName", s(store, "FullName"));
            o.addProperty("OrgUnitAddress", s(store, "Address"));
            o.addProperty("PartnerId", partnerId);
            o.addProperty("PartnerName", partnerName);
            o.addProperty("_Contact", id);
            o.add("_Items", items);
            cheques.add(o);
        }
        for (JsonObject t : objs(m, "TopUps"))
            addTopUp(id, s(cardByNumber(s(t, "Card")), "Id"), t.get("Summ").getAsDouble(), s(t, "Date"), store(s(t, "OrgUnitId")));
        for (JsonObject k : objs(m, "Coupons")) {
            k.addProperty("Id", id());
            k.addProperty("PartnerName", partnerName);
            k.addProperty("IsActive", k.get("StatusType").getAsInt() != 5);
            k.addProperty("CardId", s(c, "DefaultCardId"));
            k.addProperty("ContactId", id);
            coupons.add(k);
        }
        for (JsonObject k : objs(m, "Messages")) {
            if (!k.has("Id")) k.addProperty("Id", id());
            k.addProperty("_Contact", id);
            messages.add(k);
        }
    }

    // ---- entities

    JsonObject newCard(String contactId, String number, JsonObject type, double balance, String statusDate) {
        JsonObject c = new JsonObject();
        c.addProperty("Id", id());
        c.addProperty("Number", number);
        c.addProperty("Barcode", number);
        c.addProperty("MoneyBalance", balance);
        c.addProperty("StatusCode", 2);
        c.addProperty("StatusDate", statusDate);
        c.addProperty("CardState", 0);
        c.addProperty("AssistIdentifier", (String) null);
        setType(c, type);
        c.addProperty("_Contact", contactId);
        cards.add(c);
        return c;
    }

    static void setType(JsonObject card, JsonObject type) {
        card.addProperty("CardType", s(type, "Name"));
        card.addProperty("CardImageUrl", s(type, "CardTypeImageURL"));
        card.addProperty("_TypeId", s(type, "Id"));
    }

    JsonObject bindBankCard(String contactId, String mask) {
        JsonObject b = new JsonObject();
        b.addProperty("Id", id());
        b.addProperty("BillNumber", String.valueOf(600000000L + rnd.nextInt(100000000)));
        b.addProperty("MaskNumber", mask);
        b.addProperty("ContactId", contactId);
        bankCards.add(b);
        return b;
    }

    void addTopUp(String contactId, String cardId, double sum, String date, JsonObject store) {
        JsonObject t = new JsonObject();
        t.addProperty("Id", id());
        t.addProperty("Summ", sum);
        t.addProperty("CardId", cardId);
        t.addProperty("ActualStart", date);
        t.addProperty("CreatedDate", date);
        t.addProperty("OrgUnitId", store == null ? "" : s(store, "Id"));
        t.addProperty("OrgUnitName", store == null ? "Мобильное приложение" : s(store, "Name"));
        t.addProperty("_Contact", contactId);
        topUps.add(t);
    }

    String newOrderNumber() {
        return String.valueOf(++orderSeq);
    }

    // ---- look-ups

    JsonObject byLogin(String login) {
        if (login == null) return null;
        String phone = phone(login);
        for (JsonObject c : contacts.values())
            if (login.contains("@") ? login.trim().equalsIgnoreCase(s(c, "EmailAddress")) : phone != null && phone.equals(s(c, "MobilePhone")))
                return c;
        return null;
    }

    List<JsonObject> of(List<JsonObject> all, JsonObject contact) {
        String id = s(contact, "Id");
        return all.stream().filter(o -> id.equals(s(o, "_Contact")) || id.equals(s(o, "ContactId"))).collect(Collectors.toList());
    }

    JsonObject cardOf(JsonObject contact, String key, String value) {
        for (JsonObject c : of(cards, contact)) if (value != null && value.equals(s(c, key))) return c;
        throw StubServer.bad("Карта не найдена");
    }

    JsonObject bankCardOf(JsonObject contact, String billNumber) {
        for (JsonObject b : of(bankCards, contact)) if (s(b, "BillNumber").equals(billNumber)) return b;
        throw StubServer.bad("Банковская карта не найдена");
    }

    JsonObject cardByNumber(String number) {
        return first(cards, "Number", number);
    }

    JsonObject store(String id) {
        return first(stores, "Id", id);
    }

    JsonObject type(String id) {
        return first(cardTypes, "Id", id);
    }

    static JsonObject first(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (value != null && value.equalsIgnoreCase(s(o, key))) return o;
        return null;
    }

    /** The contact as Contact/Get sends it: stored fields plus default card, level and star counts. */
    JsonObject contactView(JsonObject c) {
        JsonObject v = c.deepCopy();
        String def = s(c, "DefaultCardId");
        JsonObject card = def == null ? null : first(cards, "Id", def);
        v.addProperty("Login", s(c, "MobilePhone"));
        v.addProperty("DefaulCardNumber", s(card, "Number"));
        v.addProperty("DefaultCardNumber", s(card, "Number"));
        int rating = c.get("Rating").getAsInt();
        JsonObject level = levels.get(0), next = null;
        for (JsonObject l : levels) {
            if (l.get("LevelLimit").getAsInt() <= rating) level = l;
            else if (next == null) next = l;
        }
        v.addProperty("LevelId", s(level, "LevelId"));
        v.addProperty("StarsToFreeDrink", 12 - rating % 12);
        v.addProperty("StarsToLevel", next == null ? -1 : next.get("LevelLimit").getAsInt() - rating);
        return v;
    }

    // ---- helpers

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static void hide(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.remove(k);
            if (e != null) o.add("_" + k, e);
        }
    }

    static boolean has(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equalsIgnoreCase(v)) return true;
        return false;
    }

    static String id() {
        return UUID.randomUUID().toString().toUpperCase();
    }

    String code() {
        return String.format("%06d", rnd.nextInt(1000000));
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(FMT);
    }

    /** "+7XXXXXXXXXX" from any Russian number spelling, or null. */
    static String phone(String s) {
        if (s == null) return null;
        String d = s.replaceAll("\\D", "");
        if (d.length() == 10) d = "7" + d;
        if (d.length() == 11 && d.startsWith("8")) d = "7" + d.substring(1);
        return d.length() == 11 && d.startsWith("7") ? "+" + d : null;
    }

    /** The device key: the DeviceId sent, or "" when none (the app sends its push token, often absent). */
    static String device(String id) {
        return id == null ? "" : id.trim();
    }

    static int minutes(String hhmmss) {
        return Integer.parseInt(hhmmss.substring(0, 2)) * 60 + Integer.parseInt(hhmmss.substring(3, 5));
    }

    private static void resolveDates(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement r = rel(a.get(i));
                if (r != null) a.set(i, r);
                else resolveDates(a.get(i));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement r = rel(en.getValue());
                if (r != null) en.setValue(r);
                else resolveDates(en.getValue());
            }
        }
    }

    private static JsonElement rel(JsonElement e) {
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return null;
        Matcher m = REL.matcher(e.getAsString());
        if (!m.matches()) return null;
        LocalTime t = m.group(2) == null ? LocalTime.MIDNIGHT : LocalTime.parse(m.group(2));
        return new JsonPrimitive(LocalDate.now().plusDays(Long.parseLong(m.group(1))).atTime(t).format(FMT));
    }
}
