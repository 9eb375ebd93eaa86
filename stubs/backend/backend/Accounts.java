// Stands in for the game's backend: the player accounts it keeps (part of BackendServer).
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.BackendServer.error;
import static backend.BackendServer.md5;
import static backend.BackendServer.ok;

/**
 * Accounts in memory. Every login gives a new token; a token replaced by a later login is
 * answered with -26 "User already login in different device.". Account types (form field "a"):
 * 1 username/password, 2 Facebook, 3 Google, 4 guest (play now), 5 Huawei, 6 Oppo, 8 Vivo.
 */
class Accounts {
    static class User {
        String id, username, password, token, securityToken;
        String email = "", name = "", phone = "", gender = "";
        boolean playNow;
        long created = System.currentTimeMillis();
        final Map<String, String> channels = new LinkedHashMap<>();
        final List<String> oldTokens = new ArrayList<>();
    }

    private final BackendServer server;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Set<String> notifiedEvents = new HashSet<>();
    private int seq;

    Accounts(BackendServer server) {
        this.server = server;
    }

    synchronized JsonObject register(BackendServer.Req q) {
        String a = q.f("a");
        User u;
        if (a.equals("1")) {
            if (q.f("u").isEmpty() || q.f("p").isEmpty()) return error(-1, "Username and password are required");
            if (byUsername(q.f("u")) != null) return error(-2, "Username is already taken");
            u = create();
            u.username = q.f("u");
            u.password = q.f("p");
            u.email = q.f("e");
        } else if (a.equals("4")) {
            u = create();
            u.playNow = true;
        } else if (isChannel(a)) {
            if (q.f("ai").isEmpty() || q.f("t").isEmpty()) return error(-1, "Login id and token are required");
            u = byChannel(a, q.f("ai"));
            if (u == null) {
                u = create();
                u.channels.put(a, q.f("ai"));
                u.name = q.f("n");
                u.email = q.f("e");
            }
        } else {
            return error(-1, "Unknown account type " + a);
        }
        return session(u);
    }

    synchronized JsonObject login(BackendServer.Req q) {
        User u = byUsername(q.f("u"));
        if (u == null || q.f("p").isEmpty() || !q.f("p").equals(u.password)) return error(-3, "Wrong username or password");
        return session(u);
    }

    synchronized JsonObject read(BackendServer.Req q) {
        User saved = users.get(q.f("i"));
        if (saved != null && !q.f("tk").isEmpty() && q.f("tk").equals(saved.securityToken)) return account(saved); // the saved session of a later start
        JsonObject denied = denied(q.f("i"), q.f("tk"));
        return denied != null ? denied : account(users.get(q.f("i")));
    }

    synchronized JsonObject changePassword(BackendServer.Req q) {
        JsonObject denied = denied(q.f("i"), q.f("tk"));
        if (denied != null) return denied;
        User u = users.get(q.f("i"));
        if (u.password == null) return error(-6, "This account has no password");
        if (!u.password.equals(q.f("op"))) return error(-6, "Old password is wrong");
        if (q.f("np").isEmpty()) return error(-1, "New password is required");
        u.password = q.f("np");
        return account(u);
    }

    synchronized JsonObject updateProfile(BackendServer.Req q) {
        JsonObject denied = denied(q.f("i"), q.f("tk"));
        if (denied != null) return denied;
        User u = users.get(q.f("i"));
        String name = q.f("u");
        if (!name.isEmpty() && !name.equals(u.username)) {
            if (byUsername(name) != null) return error(-2, "Username is already taken");
            u.username = name;
        }
        u.name = q.f("n");
        u.email = q.f("e");
        u.phone = q.f("ph");
        u.gender = q.f("gd");
        return account(u);
    }

    synchronized JsonObject forgotPassword(BackendServer.Req q) {
        String email = q.f("e");
        if (email.isEmpty()) return error(-1, "Email is required");
        for (User u : users.values()) {
            if (email.equalsIgnoreCase(u.email)) {
                JsonObject o = ok();
                o.addProperty("m", "A password reset was sent to " + u.email);
                return o;
            }
        }
        return error(-5, "Email is not registered");
    }

    synchronized JsonObject logout(BackendServer.Req q) {
        JsonObject denied = denied(q.f("i"), q.f("tk"));
        if (denied != null) return denied;
        users.get(q.f("i")).token = null;
        return ok();
    }

    synchronized JsonObject bind(BackendServer.Req q) {
        JsonObject denied = denied(q.f("i"), q.f("tk"));
        if (denied != null) return denied;
        User u = users.get(q.f("i"));
        String a = q.f("a");
        if (a.equals("1")) {
            if (u.password != null) return error(-7, "Account is already bound");
            if (q.f("u").isEmpty() || q.f("p").isEmpty()) return error(-1, "Username and password are required");
            User other = byUsername(q.f("u"));
            if (other != null && other != u) return error(-2, "Username is already taken");
            u.username = q.f("u");
            u.password = q.f("p");
            if (!q.f("e").isEmpty()) u.email = q.f("e");
        } else if (isChannel(a)) {
            if (q.f("ai").isEmpty()) return error(-1, "Login id is required");
            User other = byChannel(a, q.f("ai"));
            if (other != null && other != u) return error(-7, "This login is bound to another account");
            if (u.channels.containsKey(a)) return error(-7, "Account is already bound");
            u.channels.put(a, q.f("ai"));
            if (u.name.isEmpty()) u.name = q.f("n");
            if (u.email.isEmpty()) u.email = q.f("e");
        } else {
            return error(-1, "Unknown account type " + a);
        }
        u.playNow = false;
        return account(u);
    }

    /** A report about a known user (new character, in-game data). */
    synchronized JsonObject report(BackendServer.Req q, String kind, String userId) {
        if (!users.containsKey(userId)) return error(-4, "Unknown user");
        return server.record(kind, q);
    }

    synchronized JsonObject logDevice(BackendServer.Req q) {
        JsonObject denied = denied(q.f("i"), q.f("tk"));
        return denied != null ? denied : server.record("device", q);
    }

    /**
     * The power event: sig must be MD5 of the first five pairs ("key=value" in the order sent, no
     * separator) followed by the secret. Answers {"success":true} or {"success":false,"error":{"message":...}}.
     */
    synchronized JsonObject powerEvent(BackendServer.Req q, String secret) {
        StringBuilder signed = new StringBuilder();
        Set<String> seen = new HashSet<>();
        for (String[] kv : q.pairs) {
            if (!seen.add(kv[0])) break;
            if (!kv[0].equals("sig")) signed.append(kv[0]).append("=").append(kv[1]);
        }
        User u = users.get(q.f("garvitia_id"));
        String failure = null;
        if (!md5(signed + secret).equals(q.f("sig"))) failure = "Invalid signature";
        else if (q.f("source").isEmpty()) failure = "Invalid Adnetwork";
        else if (u == null) failure = "Unknown user";
        else if (System.currentTimeMillis() - u.created > 48L * 3600 * 1000) failure = "More than 48 hours";
        else if (!notifiedEvents.add(u.id + ":" + q.f("event"))) failure = "This Data already notify before.";
        JsonObject o = new JsonObject();
        o.addProperty("success", failure == null);
        if (failure != null) {
            JsonObject e = new JsonObject();
            e.addProperty("message", failure);
            o.add("error", e);
        } else {
            server.record("power_event", q);
        }
        return o;
    }

    /** null when the token is the user's current one, else the error answer. */
    synchronized JsonObject checkSession(String userId, String token) {
        return denied(userId, token);
    }

    private JsonObject denied(String id, String token) {
        User u = users.get(id);
        if (u == null || token.isEmpty()) return error(-4, "Invalid user or token");
        if (token.equals(u.token)) return null;
        if (u.oldTokens.contains(token)) return error(-26, "User already login in different device.");
        return error(-4, "Invalid user or token");
    }

    private JsonObject session(User u) {
        if (u.token != null) u.oldTokens.add(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.securityToken = md5(u.id + ":" + u.token);
        return account(u);
    }

    private JsonObject account(User u) {
        JsonObject o = ok();
        o.addProperty("i", u.id);
        o.addProperty("tk", u.token);
        o.addProperty("st", u.securityToken);
        o.addProperty("u", u.username == null ? "" : u.username);
        o.addProperty("n", u.name);
        o.addProperty("e", u.email);
        o.addProperty("ph", u.phone);
        o.addProperty("gd", u.gender);
        o.addProperty("pn", u.playNow ? 1 : 0);
        o.addProperty("as", u.playNow ? 0 : 1);
        o.addProperty("bg", u.password != null ? 1 : 0);
        o.addProperty("bf", u.channels.containsKey("2") ? 1 : 0);
        o.addProperty("bgl", u.channels.containsKey("3") ? 1 : 0);
        o.addProperty("bo", u.channels.containsKey("6") ? 1 : 0);
        return o;
    }

    private User create() {
        User u = new User();
        u.id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++seq);
        users.put(u.id, u);
        return u;
    }

    private User byUsername(String name) {
        if (name.isEmpty()) return null;
        for (User u : users.values()) if (name.equalsIgnoreCase(u.username)) return u;
        return null;
    }

    private User byChannel(String type, String channelId) {
        for (User u : users.values()) if (channelId.equals(u.channels.get(type))) return u;
        return null;
    }

    private static boolean isChannel(String a) {
        return a.equals("2") || a.equals("3") || a.equals("5") || a.equals("6") || a.equals("8");
    }
}
