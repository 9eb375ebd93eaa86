// Stands in for the game's backend: payment vendors, in-app products and purchase confirmation (part of BackendServer).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.BackendServer.error;
import static backend.BackendServer.md5;
import static backend.BackendServer.ok;

/**
 * Vendor loads hand out a payment reference; a confirmation records one order per purchase token.
 */
class Shop {
    private final BackendServer server;
    /** reference -> {user id, goods id} */
    private final Map<String, String[]> references = new LinkedHashMap<>();
    /** Confirmed orders, each the confirmation form plus "order_id". */
    final List<Map<String, String>> orders = new ArrayList<>();
    private int seq;

    Shop(BackendServer server) {
        this.server = server;
    }

    /** The vendors of config "payment_vendors" (comma separated codes) for goods gi. */
    synchronized JsonObject vendors(BackendServer.Req q) {
        JsonObject denied = server.accounts.checkSession(q.f("i"), q.f("tk"));
        if (denied != null) return denied;
        if (q.f("gi").isEmpty()) return error(-1, "Goods id is required");
        String reference = "R" + String.format("%06d", ++seq);
        references.put(reference, new String[]{q.f("i"), q.f("gi")});
        JsonArray data = new JsonArray();
        String codes = server.config.get("payment_vendors");
        for (String code : (codes == null ? "" : codes).split(",")) {
            code = code.trim();
            if (code.isEmpty()) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", String.valueOf(data.size() + 1));
            v.addProperty("code", code);
            v.addProperty("name", code);
            v.addProperty("icon_url", server.baseUrl() + "/static/vendor/" + code + ".png");
            v.addProperty("goods_code", q.f("gi"));
            v.addProperty("is_ads", "0");
            v.addProperty("role_id", q.f("ci"));
            v.addProperty("role_grade", q.f("lv"));
            data.add(v);
        }
        JsonObject o = ok();
        o.addProperty("reference", reference);
        o.add("data", data);
        return o;
    }

    /** The in-app products: the store SKUs of config "sku_lists". */
    synchronized JsonObject inApps(BackendServer.Req q) {
        JsonObject denied = server.accounts.checkSession(q.f("i"), q.f("tk"));
        if (denied != null) return denied;
        JsonArray data = new JsonArray();
        String skus = server.config.get("sku_lists");
        if (skus != null && skus.startsWith("[")) {
            for (JsonElement sku : JsonParser.parseString(skus).getAsJsonArray()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", sku.getAsString());
                item.addProperty("icon_url", server.baseUrl() + "/static/inapp/" + sku.getAsString() + ".png");
                data.add(item);
            }
        }
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /** Records the order of purchase token tp once; the same token again answers the same order. */
    synchronized JsonObject confirm(BackendServer.Req q) {
        JsonObject denied = server.accounts.checkSession(q.f("i"), q.f("tk"));
        if (denied != null) return denied;
        if (q.f("tp").isEmpty()) return error(-1, "Purchase token is required");
        for (Map<String, String> order : orders) {
            if (order.get("tp").equals(q.f("tp"))) {
                JsonObject o = ok();
                o.addProperty("order_id", order.get("order_id"));
                return o;
            }
        }
        String[] ref = references.get(q.f("r"));
        if (!q.f("r").isEmpty() && (ref == null || !ref[0].equals(q.f("i")))) {
            return error(-9, "Unknown payment reference");
        }
        Map<String, String> order = new LinkedHashMap<>(q.form);
        order.put("order_id", "O" + String.format("%06d", orders.size() + 1));
        orders.add(order);
        JsonObject o = ok();
        o.addProperty("order_id", order.get("order_id"));
        return o;
    }

    synchronized List<Map<String, String>> ordersOf(String userId) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> order : orders) if (order.get("i").equals(userId)) list.add(order);
        return list;
    }

    /** A small PNG in a colour taken from the path. */
    static byte[] icon(String path) {
        int rgb = Integer.parseInt(md5(path).substring(0, 6), 16);
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
