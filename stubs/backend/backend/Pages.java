// Stands in for the game's backend: the web pages the SDK opens in a WebView (part of BackendServer).
package backend;

import java.util.Map;

/**
 * GET /page/&lt;kind&gt;/&lt;game id&gt;: plain HTML naming the page, the game and the user (header
 * "gameid", which the SDK fills with the user id); payment history lists the user's orders and
 * the payment page the order it was opened for.
 */
class Pages {
    private static final String[][] TITLES = {
            {"eula", "End User License Agreement"}, {"terms", "Terms and Conditions"},
            {"privacy", "Privacy Policy"}, {"customer-service", "Customer Service"}, {"event", "Events"},
            {"payment-history", "Payment History"}, {"nimo", "Nimo"}, {"banner", "Banner"},
            {"payment-terms", "Payment Terms"}, {"vip", "VIP"}, {"notification", "Notification"},
            {"payment", "Payment"}};

    /** The page, or null for an unknown page or a missing game id. */
    static String page(BackendServer server, BackendServer.Req q) {
        String[] parts = q.path.split("/", 4);
        if (parts.length < 4 || parts[3].isEmpty()) return null;
        String kind = parts[2], game = parts[3], title = null;
        for (String[] t : TITLES) if (t[0].equals(kind)) title = t[1];
        if (title == null) return null;
        String user = q.headers.getFirst("gameid");
        StringBuilder html = new StringBuilder("<html><head><title>").append(esc(title)).append("</title></head><body>")
                .append("<h1>").append(esc(title)).append("</h1><p>Game: ").append(esc(game)).append("</p>");
        if (user != null) html.append("<p>User: ").append(esc(user)).append("</p>");
        if (kind.equals("payment-history")) {
            html.append("<ul>");
            for (Map<String, String> o : server.shop.ordersOf(user == null ? "" : user)) {
                html.append("<li>").append(esc(o.get("order_id"))).append(" ").append(esc(o.get("gn")))
                        .append(" (").append(esc(o.get("sku"))).append(")</li>");
            }
            html.append("</ul>");
        } else if (kind.equals("payment")) {
            html.append("<dl>");
            for (Map.Entry<String, String> e : q.form.entrySet()) {
                html.append("<dt>").append(esc(e.getKey())).append("</dt><dd>").append(esc(e.getValue())).append("</dd>");
            }
            html.append("</dl>");
        }
        return html.append("</body></html>").toString();
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
