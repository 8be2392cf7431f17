/*
 * Stand-in for the loyalty operator's back end (/CustomerOfficeService/... and /PaymentsOfficeService/...), which
 * cannot be had: a plain in-memory HTTP server (JDK HttpServer + Gson) seeded from backend/seed.json. It also stands
 * in for the SMS gateway (each code it would send is printed to System.out and kept for lastSms), serves the images
 * its data names as solid-colour placeholder PNGs under /img/ and its terms and privacy pages under /docs/, and bills
 * through Billing (unpaid by default); its payment page /pay/ sends the payer back to the order's paid or unpaid
 * return address.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class StubServer {
    /** The code of every "no valid session" error (NetworkService.SESSION_ERROR_CODES holds it). */
    public static final String SESSION_ERROR_CODE = "100001";
    /** The code of a login from a device not yet bound to that login. */
    public static final String DEVICE_NOT_BOUND_CODE = "100982";

    interface Handler {
        JsonElement handle(Req r);
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static ApiError bad(String message) {
        return new ApiError(400, "100400", message);
    }

    final State st;
    final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pngs = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    volatile Billing billing = Billing.UNPAID;

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IOException("backend/seed.json not on the class path");
            st = new State(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        Account.register(this);
        Pay.register(this);
        Content.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + port();
    }

    /** Starts the server on the port (0 = a free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code or temporary password "sent" by SMS to this phone, or null. */
    public String lastSms(String phone) {
        String p = State.phone(phone);
        return p == null ? null : sms.get(p);
    }

    public void setBilling(Billing billing) {
        this.billing = billing == null ? Billing.UNPAID : billing;
    }

    /** The store reviews (Case/Create) and ratings (Rating/Create) kept so far, as JSON. */
    public String reviews() {
        synchronized (st) {
            return st.cases.toString();
        }
    }

    public String ratings() {
        synchronized (st) {
            return st.ratings.toString();
        }
    }

    /** A till redeems all of this member's coupons (StatusType 5 = used). */
    public void redeemCoupons(String phone) {
        synchronized (st) {
            for (JsonObject k : st.of(st.coupons, st.byLogin(phone))) {
                k.addProperty("StatusType", 5);
                k.addProperty("IsActive", false);
            }
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub back end at " + s.base);
    }

    void on(String path, Handler h) {
        routes.put(path.toLowerCase(), h);
    }

    void sendSms(String phone, String text, String code) {
        sms.put(phone, code);
        System.out.println("[SMS to " + phone + "] " + text);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                out = png(path.substring(5, path.length() - 4));
                type = "image/png";
            } else if (path.startsWith("/docs/") && st.docs.containsKey(path.substring(6))) { // terms, privacy policy
                out = st.docs.get(path.substring(6)).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.equals("/pay/")) { // the hosted payment page: goes back to the app's return address
                synchronized (st) {
                    ex.getResponseHeaders().set("Location", Pay.page(st, ex.getRequestURI().getRawQuery()));
                }
                status = 302;
                out = "<html><body>Возврат в приложение</body></html>".getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                out = gson.toJson(publish(api(path, ex.getRequestBody().readAllBytes()))).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            JsonObject msg = new JsonObject();
            msg.addProperty("lang", "ru-RU");
            msg.addProperty("value", e.getMessage());
            JsonObject err = new JsonObject();
            err.addProperty("code", e.code);
            err.add("message", msg);
            JsonObject body = new JsonObject();
            body.add("odata.error", err);
            out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = ("{\"odata.error\":{\"code\":\"100500\",\"message\":{\"value\":\"Внутренняя ошибка сервера\"}}}").getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[stub] " + ex.getRequestMethod() + " " + path + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement api(String path, byte[] raw) {
        String p = path.toLowerCase();
        int i = p.indexOf("officeservice/");
        String service = i < 0 ? "" : p.substring(p.lastIndexOf('/', i) + 1, i);
        Handler h = i < 0 || !(service.equals("customer") || service.equals("payments")) ? null : routes.get(p.substring(i + 14));
        if (h == null) throw new ApiError(404, "100404", "Метод не найден: " + path);
        JsonElement body = raw.length == 0 ? new JsonObject() : parse(new String(raw, StandardCharsets.UTF_8));
        if (!body.isJsonObject()) throw bad("Тело запроса должно быть объектом JSON");
        Req r = new Req(body.getAsJsonObject());
        JsonElement param = r.p.get("parameter");
        if (param != null && !param.isJsonNull()) {
            JsonElement inner = param.isJsonPrimitive() ? parse(param.getAsString()) : param;
            r = new Req(inner.isJsonObject() ? inner.getAsJsonObject() : new JsonObject());
        }
        synchronized (st) {
            return h.handle(r);
        }
    }

    static JsonElement parse(String s) {
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            throw bad("Неверный формат запроса");
        }
    }

    /** A copy for the wire: internal keys (leading "_") dropped, image paths made absolute on this server. */
    private JsonElement publish(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), publish(en.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(publish(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/img/"))
            return new JsonPrimitive(base + e.getAsString());
        return e;
    }

    private byte[] png(String name) throws IOException {
        String rgb = st.images.get(name);
        if (rgb == null) throw new ApiError(404, "100404", "Нет изображения " + name);
        byte[] cached = pngs.get(name);
        if (cached != null) return cached;
        BufferedImage img = new BufferedImage(240, 150, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(Integer.parseInt(rgb, 16)));
        g.fillRect(0, 0, 240, 150);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        pngs.put(name, bytes.toByteArray());
        return bytes.toByteArray();
    }

    /** One request's parameters, keys matched case-insensitively. */
    final class Req {
        final Map<String, JsonElement> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Req(JsonObject o) {
            for (Map.Entry<String, JsonElement> en : o.entrySet()) p.put(en.getKey(), en.getValue());
        }

        String str(String key) {
            JsonElement e = p.get(key);
            if (e == null || e.isJsonNull()) return null;
            String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return s.equals("null") ? null : s;
        }

        String need(String key, String message) {
            String s = str(key);
            if (s == null || s.trim().isEmpty()) throw bad(message);
            return s.trim();
        }

        boolean flag(String key, boolean dflt) {
            String s = str(key);
            return s == null ? dflt : Boolean.parseBoolean(s);
        }

        double num(String key, double dflt) {
            String s = str(key);
            if (s == null || s.isEmpty()) return dflt;
            try {
                return Double.parseDouble(s.replace(',', '.'));
            } catch (NumberFormatException e) {
                throw bad("Неверное число: " + s);
            }
        }

        JsonArray arr(String key) {
            JsonElement e = p.get(key);
            if (e != null && e.isJsonPrimitive()) e = parse(e.getAsString());
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        Req sub(String key) {
            JsonElement e = p.get(key);
            if (e != null && e.isJsonPrimitive()) e = parse(e.getAsString());
            return new Req(e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject());
        }

        /** The session's contact; the contact keys named (and ContactId) must be that contact when sent. */
        JsonObject me(String... idKeys) {
            String sid = str("SessionId");
            String id = sid == null ? null : st.sessions.get(sid);
            JsonObject c = id == null ? null : st.contacts.get(id);
            if (c == null) throw new ApiError(401, SESSION_ERROR_CODE, "Сессия недействительна или истекла. Войдите снова.");
            for (String k : concat(idKeys)) {
                String v = str(k);
                if (v != null && !v.equalsIgnoreCase(id)) throw new ApiError(403, "100403", "Нет доступа к данным другого клиента");
            }
            return c;
        }

        private String[] concat(String[] keys) {
            String[] all = java.util.Arrays.copyOf(keys, keys.length + 1);
            all[keys.length] = "ContactId";
            return all;
        }
    }

    static JsonObject value(Object v) {
        JsonObject o = new JsonObject();
        if (v instanceof JsonElement) o.add("value", (JsonElement) v);
        else o.addProperty("value", v == null ? null : v.toString());
        return o;
    }

    static JsonObject list(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return value(a);
    }
}
