// Stands in for the game's backend (API, reports and web pages that the SDK calls) in tests and the example game.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * In-memory backend on 127.0.0.1. Routes and form fields are those of
 * com.garvitia.android.manager.net.RequestFactory, WebApi, BoilerplateMain and
 * BoilerplateUserDetail. Every answer is computed from the request and the state kept here
 * (accounts, devices, vendor loads, orders, reports).
 */
public class BackendServer {
    static final String API = "/v2.3/";

    /** One line per request: "METHOD /path body-or-query". */
    public final List<String> hits = Collections.synchronizedList(new ArrayList<String>());
    /** The game config the config route returns (plus "payment_vendors", the vendor codes offered). */
    public final Map<String, String> config = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** Secret of the power-event signature (the last argument of Garvitia.user_detail_event). */
    public volatile String eventSecret = "example-secret";

    final Accounts accounts = new Accounts(this);
    final Shop shop = new Shop(this);
    final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<JsonObject>());
    private final List<String> devices = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private BackendServer(HttpServer server) {
        this.server = server;
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackendServer b = new BackendServer(http);
        b.defaults();
        http.createContext("/", b::handle);
        http.setExecutor(b.executor);
        http.start();
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void defaults() {
        String[][] d = {
                {"api_url", baseUrl()}, {"log_url", baseUrl()}, {"is_autologin", "1"}, {"is_config_cache", "1"},
                {"is_auto_register", "0"}, {"is_white_register", "0"}, {"is_ads_ingame", "0"}, {"sku_lists", "[]"},
                {"is_referral_code", "0"}, {"is_show_tos_payment", "1"}, {"is_button_vip_payment", "0"},
                {"is_banner_show", "0"}, {"is_notification_permit_show", "0"}, {"is_tracking_time", "1"},
                {"is_login_fb_show", "1"}, {"is_login_google_show", "1"}, {"is_emulator_access", "1"},
                {"is_developer_option_access", "1"}, {"is_root_access", "1"}, {"is_broadband_access", "1"},
                {"is_user_setting_show", "0"}, {"payment_vendors", "google"}};
        for (String[] kv : d) config.put(kv[0], kv[1]);
    }

    /** A request as received. */
    static class Req {
        String method, path, query, body;
        com.sun.net.httpserver.Headers headers;
        final List<String[]> pairs = new ArrayList<>();
        final Map<String, String> form = new LinkedHashMap<>();

        String f(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.method = ex.getRequestMethod();
        q.path = ex.getRequestURI().getPath();
        q.query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        q.headers = ex.getRequestHeaders();
        q.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        hits.add(q.method + " " + q.path + " " + ("GET".equals(q.method) ? q.query : q.body));
        parseForm(q, "GET".equals(q.method) ? q.query : q.body);
        try {
            if ("GET".equals(q.method) && q.path.startsWith("/static/") && q.path.endsWith(".png")) {
                send(ex, 200, "image/png", Shop.icon(q.path));
            } else if ("GET".equals(q.method) && q.path.startsWith("/page/")) {
                String html = Pages.page(this, q);
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<html><body><h1>Not found</h1><p>" + Pages.esc(q.path) + "</p></body></html>" : html)
                                .getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(q.method)) {
                JsonObject out = api(q);
                send(ex, out == null ? 404 : 200, "application/json; charset=utf-8",
                        (out == null ? error(-10, "Unknown route " + q.path) : out).toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 405, "application/json; charset=utf-8", error(-10, "Method not allowed").toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", error(-500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer of an API route, or null for an unknown route. */
    private JsonObject api(Req q) {
        String p = q.path;
        String sign = q.headers.getFirst("sign");
        if (sign != null && !p.startsWith("/notification/")) {
            StringBuilder query = new StringBuilder();
            for (String[] kv : q.pairs) query.append(query.length() == 0 ? "" : "&").append(kv[0]).append("=").append(kv[1]);
            if (!md5(query + q.f("s")).equals(sign)) return error(-8, "Invalid signature");
        }
        switch (p) {
            case API + "config": return config(q);
            case API + "account/register": return accounts.register(q);
            case API + "account/login": return accounts.login(q);
            case API + "account/read": return accounts.read(q);
            case API + "account/password": return accounts.changePassword(q);
            case API + "account/profile": return accounts.updateProfile(q);
            case API + "account/forgot": return accounts.forgotPassword(q);
            case API + "account/logout": return accounts.logout(q);
            case API + "account/bind": return accounts.bind(q);
            case API + "account/referral": return referral(q);
            case API + "payment/vendors": return shop.vendors(q);
            case API + "payment/inapps": return shop.inApps(q);
            case API + "payment/confirm": return shop.confirm(q);
            case API + "role/create": return accounts.report(q, "role", q.f("id_user"));
            case API + "user/ingame": return accounts.report(q, "ingame", q.f("i"));
            case API + "log/device": return accounts.logDevice(q);
            case API + "log/push-open": return pushOpen(q);
            case API + "tracking/time": return trackingTime(q);
            case API + "tracking/event": return record("tracking_event", q);
            case "/notification/transaction/indofungames/failed": return jsonReport("payment_failed", q, "raw_data");
            case "/notification/transaction/indofungames/ads": return jsonReport("ads", q, "reference");
            case "/notification/event/gamepublisher/yjn/power_30k": return accounts.powerEvent(q, eventSecret);
            default: return null;
        }
    }

    private JsonObject config(Req q) {
        JsonObject o = new JsonObject();
        if (q.f("g").isEmpty()) {
            o.addProperty("s", "0");
            o.addProperty("errormessage", "Unknown game");
            return o;
        }
        o.addProperty("s", "1");
        synchronized (devices) {
            o.addProperty("is_new_device", devices.contains(q.f("did")) ? "0" : "1");
            if (!devices.contains(q.f("did"))) devices.add(q.f("did"));
        }
        synchronized (config) {
            for (Map.Entry<String, String> e : config.entrySet()) {
                String v = e.getValue() == null ? "" : e.getValue();
                if (v.startsWith("[")) o.add(e.getKey(), JsonParser.parseString(v));
                else o.addProperty(e.getKey(), v);
            }
        }
        return o;
    }

    private JsonObject referral(Req q) {
        if (q.f("did").isEmpty()) return error(-1, "Device id is required");
        JsonObject o = ok();
        o.addProperty("referral_code", "RF" + md5(q.f("g") + ":" + q.f("did")).substring(0, 8).toUpperCase());
        return o;
    }

    private JsonObject pushOpen(Req q) {
        if (q.f("im").isEmpty() && q.f("ia").isEmpty()) return error(-1, "Nothing was opened");
        return record("push_open", q);
    }

    /** Play-time upload: d, p, r, c are lists of "start,end" pairs joined by "||". */
    private JsonObject trackingTime(Req q) {
        if (q.f("i").isEmpty()) return error(-1, "User id is required");
        int periods = 0;
        for (String k : new String[]{"d", "p", "r", "c"}) {
            for (String pair : q.f(k).split("\\|\\|")) if (pair.contains(",")) periods++;
        }
        JsonObject o = record("play_time", q);
        o.addProperty("periods", periods);
        return o;
    }

    /** A report sent as JSON text (payment failure, ads); the key names the required member. */
    private JsonObject jsonReport(String kind, Req q, String required) {
        JsonObject in;
        try {
            in = JsonParser.parseString(q.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(-1, "Invalid JSON");
        }
        if (!in.has(required)) return error(-1, required + " is required");
        in.addProperty("kind", kind);
        reports.add(in);
        JsonObject o = ok();
        if (in.has("raw_data") && in.get("raw_data").isJsonObject() && in.getAsJsonObject("raw_data").has("errorcode")) {
            o.add("errorcode", in.getAsJsonObject("raw_data").get("errorcode"));
        }
        return o;
    }

    JsonObject record(String kind, Req q) {
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind);
        for (Map.Entry<String, String> e : q.form.entrySet()) r.addProperty(e.getKey(), e.getValue());
        reports.add(r);
        JsonObject o = ok();
        int n = 0;
        synchronized (reports) {
            for (JsonObject x : reports) if (kind.equals(x.get("kind").getAsString())) n++;
        }
        o.addProperty("count", n);
        return o;
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("s", 1);
        return o;
    }

    static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("s", 0);
        JsonObject d = new JsonObject();
        d.addProperty("ec", code);
        d.addProperty("m", message);
        o.add("d", d);
        return o;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(Req q, String text) {
        if (text.isEmpty() || text.startsWith("{")) return;
        for (String part : text.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = decode(eq < 0 ? part : part.substring(0, eq));
            String v = eq < 0 ? "" : decode(part.substring(eq + 1));
            q.pairs.add(new String[]{k, v});
            q.form.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
