/*
 * Part of the stand-in for the loyalty operator's back end: news, campaigns, messages, coupons, levels, stores
 * (OrgUnit/*, facilities, timetables, favourites, reviews, ratings) and history (cheques, items, top-ups).
 */
package backend;

import static backend.State.s;
import static backend.StubServer.bad;
import static backend.StubServer.list;
import static backend.StubServer.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class Content {
    private Content() {
    }

    static void register(StubServer srv) {
        State st = srv.st;

        srv.on("News/GetAllByPartner", r -> list(st.news));
        srv.on("Campaign/GetAllByPartner", r -> list(st.campaigns.stream()
                .filter(c -> !r.flag("IsActive", false) || c.get("IsActive").getAsBoolean()).collect(Collectors.toList())));
        srv.on("PrivateOfficeMessage/GetAllByContact", r -> {
            List<JsonObject> m = newest(st.of(st.messages, r.me()), "DateCreated");
            if ("2".equals(r.str("Sorttype"))) java.util.Collections.reverse(m);
            return list(m);
        });
        srv.on("Coupon/GetAllByContactAndPartner", r -> list(st.of(st.coupons, r.me())));
        srv.on("BonusGroup/GetLevelsInfo", r -> {
            r.me();
            return list(st.levels);
        });

        // ---- stores
        srv.on("OrgUnit/GetAll", r -> list(st.stores));
        srv.on("OrgUnitFacility/GetAll", r -> list(st.facilities));
        srv.on("OrgUnit/FilterByRegionAndFacilities", r -> {
            Set<String> want = new LinkedHashSet<>();
            for (JsonElement e : r.arr("Orgunitfacilities")) {
                if (e.isJsonPrimitive() && e.getAsString().trim().startsWith("{")) e = StubServer.parse(e.getAsString());
                want.add(e.isJsonObject() ? srv.new Req(e.getAsJsonObject()).str("Id") : e.getAsString());
            }
            return list(st.stores.stream().filter(o -> {
                for (String f : want) if (!State.has(o.getAsJsonArray("_Facilities"), f)) return false;
                return true;
            }).collect(Collectors.toList()));
        });
        srv.on("OrgUnit/GetAllByContact", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : r.me().getAsJsonArray("_Favourites")) {
                JsonObject o = st.store(id.getAsString());
                if (o != null) out.add(o);
            }
            return list(out);
        });
        srv.on("Contact/UpdateOrgUnits", r -> {
            JsonObject c = r.me("Id");
            JsonArray fav = new JsonArray();
            for (JsonElement e : r.arr("OrgUnitIds")) {
                if (st.store(e.getAsString()) == null) throw bad("Кофейня не найдена");
                if (!State.has(fav, e.getAsString())) fav.add(e.getAsString());
            }
            c.add("_Favourites", fav);
            return value("true");
        });
        srv.on("TimeTable/GetAllByOrgUnit", r -> {
            JsonObject o = st.store(r.str("OrgunitId"));
            if (o == null) throw bad("Кофейня не найдена");
            List<JsonObject> days = new ArrayList<>();
            for (int d = 1; d <= 7; d++) {
                JsonArray h = o.getAsJsonArray(d <= 5 ? "_Weekdays" : "_Weekend");
                JsonObject t = new JsonObject();
                t.addProperty("DayCode", d);
                t.addProperty("OpeningTime", h.get(0).getAsString());
                t.addProperty("ClosingTime", h.get(1).getAsString());
                t.addProperty("OpeningTimeCode", State.minutes(h.get(0).getAsString()));
                t.addProperty("ClosingTimeCode", State.minutes(h.get(1).getAsString()));
                t.addProperty("IsClosed", false);
                days.add(t);
            }
            return list(days);
        });
        srv.on("Case/Create", r -> {
            JsonObject c = r.me();
            StubServer.Req e = r.sub("Entity");
            JsonObject o = entity(st, c, e);
            o.addProperty("Title", e.need("Title", "Введите тему отзыва"));
            o.addProperty("Description", e.need("Description", "Введите текст отзыва"));
            st.cases.add(o);
            return value(s(o, "Id"));
        });
        srv.on("Rating/Create", r -> {
            JsonObject c = r.me();
            StubServer.Req e = r.sub("Entity");
            JsonObject o = entity(st, c, e);
            double score = e.num("Score", 0), lo = e.num("LowerBound", 1), hi = e.num("UpperBound", 5);
            if (score < lo || score > hi) throw bad("Оценка должна быть от " + (int) lo + " до " + (int) hi);
            o.addProperty("Score", score);
            st.ratings.add(o);
            return value(s(o, "Id"));
        });

        // ---- history
        srv.on("Cheque/GetAllByContact", r -> {
            List<JsonObject> all = newest(st.of(st.cheques, r.me()), "Date");
            int skip = (int) r.num("Skip", 0), take = (int) r.num("Take", 0);
            return list(all.stream().skip(skip).limit(take > 0 ? take : Long.MAX_VALUE).collect(Collectors.toList()));
        });
        srv.on("ChequeItem/GetAllByCheque", r -> {
            JsonObject ch = State.first(st.of(st.cheques, r.me()), "Id", r.str("ChequeId"));
            if (ch == null) throw bad("Чек не найден");
            return value(ch.getAsJsonArray("_Items"));
        });
        srv.on("MoneyTransaction/GetAllByContact", r -> list(newest(st.of(st.topUps, r.me()), "CreatedDate")));
    }

    private static List<JsonObject> newest(List<JsonObject> items, String dateKey) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort(Comparator.comparing((JsonObject o) -> s(o, dateKey)).reversed());
        return out;
    }

    /** A review or rating of a store by the session's contact. */
    private static JsonObject entity(State st, JsonObject c, StubServer.Req e) {
        if (e.str("ContactId") != null && !e.str("ContactId").equalsIgnoreCase(s(c, "Id")))
            throw new StubServer.ApiError(403, "100403", "Нет доступа к данным другого клиента");
        if (st.store(e.str("OrgUnitId")) == null) throw bad("Кофейня не найдена");
        JsonObject o = new JsonObject();
        o.addProperty("Id", State.id());
        o.addProperty("OrgUnitId", e.str("OrgUnitId"));
        o.addProperty("ContactId", s(c, "Id"));
        o.addProperty("DateCreated", State.now());
        return o;
    }
}
