// The stand-in server's answers that every area rests on: what MainActivity asks as it opens (the community profile
// of a user, the default invite link, the chat unread total), the uploads' signing and storage (objects kept in
// Store.objects by the path they are served at; "files" the chat and community uploads, by id and md5), and the
// first topics the sockets push: the markets' tickers (/topic/marketCategoryV1/all), a user's asset totals
// (/topic/property/{userId}), a user's unread notices (/topic/notify_v1/{userId}) and the futures tickers
// (!ticker@arr, from the "contracts" table: symbol, lastPrice, openPrice, highPrice, lowPrice, volume, quoteVolume).
// Invite codes are rows of "inviteCodes" {id, userId, code, mark, referralRate, isDefault}, their earnings of
// "inviteRewards" {userId, fromUserId, qty, coinName, accountType (1 spot, 2 futures), time}, the settings
// "inviteSettings"; AccountRoutes answers the other invite paths.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class CommonRoutes {
    private CommonRoutes() {
    }

    /** the storage bucket the app names (NetWork.BUCKET_NAME): objects are served at /{bucket}/{key} */
    static final String BUCKET = "uniex";
    /** the server's default picture of a user or group with none uploaded: a plain image served under the uploads' host */
    static final String DEFAULT_AVATAR = "/" + BUCKET + "/avatar/default.png";
    /** a plain picture, 1x1 */
    static final byte[] PICTURE = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final String SIGNING_KEY = UUID.randomUUID().toString();

    static void register(StandInServer s) {
        Store store = s.store;
        // a user's community profile (the signed-in user's when userId is empty), as the viewer sees it
        s.route("GET", "/community/user", r -> {
            String viewer = r.userId(store);
            String id = r.param("userId") == null ? "" : r.param("userId");
            JsonObject profile = communityUser(s, id.isEmpty() ? viewer : id, viewer);
            return profile == null ? StandInServer.fail(1, "no such user") : profile;
        });
        // the user's default invite code (made on the first ask) with its link, and what inviting has earned
        s.route("GET", "/invite/getDefaultAndFeeRewardCount", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject settings = store.value("inviteSettings");
            JsonObject code = null;
            int invited = 0;
            synchronized (store) {
                for (JsonObject c : store.table("inviteCodes")) {
                    if (HomeRoutes.same(c, "userId", u) && HomeRoutes.flag(c, "isDefault")) code = c;
                }
                if (code == null) {
                    code = new JsonObject();
                    code.addProperty("id", String.valueOf(store.table("inviteCodes").size() + 1));
                    code.add("userId", u.get("userId"));
                    code.addProperty("code", Long.toString(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 2176782336L, 36).toUpperCase());
                    code.addProperty("mark", "");
                    code.addProperty("referralRate", 0);
                    code.addProperty("isDefault", true);
                    store.table("inviteCodes").add(code);
                }
                for (JsonObject c : store.table("inviteCodes")) if (HomeRoutes.same(c, "userId", u)) invited += invitees(store, c);
            }
            BigDecimal earned = BigDecimal.ZERO;
            for (JsonObject e : store.table("inviteRewards")) {
                if (HomeRoutes.same(e, "userId", u) && !"2".equals(HomeRoutes.text(e, "accountType"))) earned = earned.add(e.get("qty").getAsBigDecimal()); // spot, not futures
            }
            JsonObject shown = code.deepCopy();
            shown.addProperty("isDefault", 1);
            shown.addProperty("inviteCount", invitees(store, code));
            shown.add("feeRewardTotalRate", settings.get("feeRewardRate"));
            shown.addProperty("invitePath", s.root() + "/h5/register?inviteCode="); // the link less its code: the app appends it
            shown.addProperty("inviteUrl", s.root() + "/h5/register?inviteCode=" + code.get("code").getAsString());
            JsonObject total = new JsonObject();
            total.addProperty("qtyCount", earned);
            total.addProperty("userCount", String.valueOf(invited));
            total.addProperty("coinName", "USDT");
            JsonObject address = new JsonObject();
            address.add("inviteImg", settings.get("inviteImg"));
            JsonObject d = new JsonObject();
            d.add("feeRewardTotal", total);
            d.add("inviteCode", shown);
            d.add("inviteAddress", address);
            d.add("inviteCodeMaxCount", settings.get("inviteCodeMaxCount"));
            return d;
        }));
        // the unread messages of the user's chats (a private chat's by contact_id, any chat's by its peer_id):
        // others' messages after the chat's read_index
        s.route("GET", "/chat/contact/unread", r -> HomeRoutes.signedIn(store, r, u -> {
            int unread = 0;
            for (JsonObject c : store.table("chatContacts")) {
                if (!HomeRoutes.same(c, "user_id", u)) continue;
                long read = c.has("read_index") ? c.get("read_index").getAsLong() : 0;
                for (JsonObject m : store.table("chatMessages")) {
                    boolean ofChat = HomeRoutes.text(m, "contact_id").equals(c.get("id").getAsString())
                            || !HomeRoutes.text(m, "peer_id").isEmpty() && HomeRoutes.text(m, "peer_id").equals(HomeRoutes.text(c, "peer_id"));
                    if (ofChat && !HomeRoutes.same(m, "user_id", u)
                            && m.get("session_index").getAsLong() > read) unread++;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("unfold", unread);
            return d;
        }));
        // uploads to storage: the server signs what the storage client asks it to (an OSS header signature over
        // the request's verb, headers and resource), then takes the object whose Authorization is a signature
        // it gave for that resource, and serves it back at the same path
        s.route("GET", "/oss/sign", r -> HomeRoutes.signedIn(store, r, u -> {
            String content = r.query.get("content");
            String sign = "OSS standin:" + Base64.getEncoder().encodeToString(hmac(content));
            JsonObject given = new JsonObject();
            given.addProperty("sign", sign);
            given.addProperty("resource", content.substring(content.lastIndexOf('\n') + 1));
            given.add("userId", u.get("userId"));
            store.table("ossSigns").add(given);
            JsonObject d = new JsonObject();
            d.addProperty("sign", sign);
            return d;
        }));
        s.route("GET", DEFAULT_AVATAR, r -> new StandInServer.Reply(200, "image/png", PICTURE));
        s.route("PUT", "/" + BUCKET + "/**", r -> {
            String resource = URLDecoder.decode(r.path, StandardCharsets.UTF_8);
            for (JsonObject given : store.table("ossSigns")) {
                if (given.get("sign").getAsString().equals(r.headers.get("authorization"))
                        && given.get("resource").getAsString().equals(resource)) {
                    store.objects.put(resource, r.raw);
                    StandInServer.Reply stored = new StandInServer.Reply(200, "text/plain", new byte[0]);
                    stored.headers.put("ETag", "\"" + md5(r.raw).toUpperCase() + "\"");
                    stored.headers.put("x-oss-request-id", UUID.randomUUID().toString());
                    return stored;
                }
            }
            return new StandInServer.Reply(403, "text/plain", "SignatureDoesNotMatch".getBytes(StandardCharsets.UTF_8));
        });
        s.route("GET", "/" + BUCKET + "/**", r -> {
            byte[] bytes = store.objects.get(URLDecoder.decode(r.path, StandardCharsets.UTF_8));
            if (bytes == null) return new StandInServer.Reply(404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
            String type = URLConnection.guessContentTypeFromName(r.path);
            return new StandInServer.Reply(200, type == null ? "application/octet-stream" : type, bytes);
        });
        // the chat's and community's uploads: a file the server already holds (same md5) is answered at once
        // (fastFile), another is posted as multipart to the url given, with the formData fields beside it
        s.route("POST", "/community/user/upload/oss", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject known = HomeRoutes.find(store.table("files"), "md5", String.valueOf(r.param("md5")).toLowerCase());
            JsonObject d = new JsonObject();
            if (known != null) {
                d.add("fastFile", file(s, known));
                return d;
            }
            JsonObject pending = new JsonObject();
            pending.addProperty("id", String.valueOf(store.table("files").size() + store.table("pendingFiles").size() + 1));
            pending.add("userId", u.get("userId"));
            for (String k : new String[]{"fileName", "md5", "duration", "width", "height"}) pending.addProperty(k, r.param(k));
            store.table("pendingFiles").add(pending);
            JsonObject form = new JsonObject();
            form.add("uploadId", pending.get("id"));
            d.addProperty("url", s.root() + "/community/user/upload/file");
            d.add("formData", form);
            return d;
        }));
        s.route("POST", "/community/user/upload/file", r -> {
            Map<String, byte[]> parts = multipart(r);
            String id = parts.containsKey("uploadId") ? new String(parts.get("uploadId"), StandardCharsets.UTF_8) : "";
            JsonObject pending = HomeRoutes.find(store.table("pendingFiles"), "id", id);
            if (pending == null || !parts.containsKey("file")) return StandInServer.fail(1, "no such upload");
            store.table("pendingFiles").remove(pending);
            String name = HomeRoutes.text(pending, "fileName");
            pending.addProperty("md5", md5(parts.get("file")));
            pending.addProperty("path", "/" + BUCKET + "/community/" + id + "/" + name);
            store.objects.put(pending.get("path").getAsString(), parts.get("file"));
            store.table("files").add(pending);
            return file(s, pending);
        });
        s.topic("/topic/marketCategoryV1/all", path -> {
            JsonArray tickers = new JsonArray();
            for (JsonObject m : store.table("markets")) tickers.add(ticker(m));
            return tickers;
        });
        s.topic("/topic/property/*", path -> {
            String user = path.substring(path.lastIndexOf('/') + 1);
            return HomeRoutes.user(store, user) == null ? null : HomeRoutes.property(store, user).get("total");
        });
        // the system notices that arrived since the last push ("pushed" marks those sent), else all the unread ones
        // (none once all are read), and the count of unread price alerts (-1 when the user turned alerts off):
        // NotifyActivity prepends what a push carries, while the home and chat tabs read it as the unread state
        s.topic("/topic/notify_v1/*", path -> {
            JsonObject u = HomeRoutes.user(store, path.substring(path.lastIndexOf('/') + 1));
            if (u == null) return null;
            JsonArray unread = new JsonArray(), arrived = new JsonArray();
            for (JsonObject n : store.table("notifications")) {
                if (!HomeRoutes.same(n, "userId", u) || HomeRoutes.flag(n, "read")) continue;
                unread.add(n);
                if (!HomeRoutes.flag(n, "pushed")) arrived.add(n);
            }
            for (JsonElement n : arrived) n.getAsJsonObject().addProperty("pushed", true);
            if (!arrived.isEmpty()) unread = arrived;
            int alerts = 0;
            for (JsonObject a : store.table("priceAlerts")) if (HomeRoutes.same(a, "userId", u) && !HomeRoutes.flag(a, "read")) alerts++;
            JsonObject page = new JsonObject();
            page.add("list", unread);
            JsonObject d = new JsonObject();
            d.add("pageInfo", page);
            d.addProperty("hasCoinNotify", u.has("coinNotifyOpen") && !u.get("coinNotifyOpen").getAsBoolean() ? -1 : alerts);
            return d;
        });
        s.stream("!ticker@arr", stream -> {
            JsonArray tickers = new JsonArray();
            for (JsonObject c : store.table("contracts")) tickers.add(contractTicker(c));
            return tickers;
        });
    }

    /** A community profile: an account's own fields (nickname, avatar, profile edits) over its community row. */
    static JsonObject communityUser(StandInServer s, String id, String viewer) {
        Store store = s.store;
        JsonObject u = HomeRoutes.user(store, id), c = CommunityRoutes.user(store, id);
        if (u == null && c == null) return null;
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        // the community name, as the feed's rows give it
        p.addProperty("name", HomeRoutes.text(c, "name"));
        for (String k : new String[]{"avatar", "description", "banner"}) {
            p.addProperty(k, u != null && !HomeRoutes.text(u, k).isEmpty() ? HomeRoutes.text(u, k) : c == null ? "" : HomeRoutes.text(c, k));
        }
        p.addProperty("avatar", avatar(store, p));
        JsonObject social = u != null && u.has("social") ? u.getAsJsonObject("social") : new JsonObject();
        for (String site : new String[]{"twitter", "youtube", "instagram"}) {
            p.addProperty(site, social.has(site) ? social.get(site).getAsString() : null);
            p.addProperty(site + "_fans_count", 0);
        }
        p.addProperty("follower", String.valueOf(follows(store, null, id)));
        p.addProperty("following", String.valueOf(follows(store, id, null)));
        p.addProperty("is_following", viewer != null && follows(store, viewer, id) > 0 ? 1 : 0);
        p.addProperty("is_follower", viewer != null && follows(store, id, viewer) > 0 ? 1 : 0);
        p.addProperty("allow_group_chat_invite", u != null && u.has("allow_group_chat_invite") ? u.get("allow_group_chat_invite").getAsInt() : 1);
        int likes = 0;
        for (JsonObject like : store.table("communityLikes")) {
            JsonObject topic = HomeRoutes.find(store.table("communityTopics"), "id", HomeRoutes.text(like, "topicId"));
            if (topic != null && HomeRoutes.text(topic, "user_id").equals(id)) likes++;
        }
        p.addProperty("likes_count", String.valueOf(likes));
        p.addProperty("poster_QRCode", s.root() + "/h5/user/" + id);
        p.add("tags", c != null && c.has("tags") ? c.get("tags") : new JsonArray());
        return p;
    }

    /** How many follows of "communityFollows" ({userId, followId}) go from one user to another (null: anyone). */
    static int follows(Store store, String from, String to) {
        int n = 0;
        for (JsonObject f : store.table("communityFollows")) {
            if ((from == null || from.equals(HomeRoutes.text(f, "userId"))) && (to == null || to.equals(HomeRoutes.text(f, "followId")))) n++;
        }
        return n;
    }

    /** A user's or group's picture: the one uploaded, else the server's default. */
    static String avatar(Store store, JsonObject row) {
        String avatar = row == null || !row.has("avatar") || row.get("avatar").isJsonNull() ? "" : row.get("avatar").getAsString();
        return avatar.isEmpty() ? store.values.get("root").getAsString() + DEFAULT_AVATAR : avatar;
    }

    /** The users who signed up with the invite code. */
    static int invitees(Store store, JsonObject code) {
        int n = 0;
        for (JsonObject u : store.table("users")) if (HomeRoutes.text(u, "inviteCode").equals(code.get("code").getAsString())) n++;
        return n;
    }

    /** An uploaded file as the app reads it: its id and the address it is served at. */
    static JsonObject file(StandInServer s, JsonObject row) {
        JsonObject f = new JsonObject();
        f.add("id", row.get("id"));
        f.addProperty("path", s.root() + row.get("path").getAsString());
        return f;
    }

    static byte[] hmac(String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(SIGNING_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** The fields of a multipart/form-data body by name, each as its bytes. */
    static Map<String, byte[]> multipart(StandInServer.Request r) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = String.valueOf(r.headers.get("content-type"));
        if (!type.contains("boundary=")) return parts;
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        String mark = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(mark))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            int at = head.indexOf("name=\"");
            if (at < 0) continue;
            String name = head.substring(at + 6, head.indexOf('"', at + 6));
            String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /** A market's ticker as the coin socket sends it (MarketData's short names). */
    static JsonObject ticker(JsonObject m) {
        JsonObject t = new JsonObject();
        t.add("id", m.get("marketId"));
        t.add("l", m.get("lastTradePrice"));
        t.add("i", m.get("incRate"));
        t.add("ma", m.get("maxPrice"));
        t.add("m", m.get("minPrice"));
        t.add("tq", m.get("tradeQty"));
        t.add("ta", m.get("totalAmount"));
        t.add("c", m.get("cnyPrice"));
        return t;
    }

    /** A futures contract's 24-hour ticker event. */
    static JsonObject contractTicker(JsonObject c) {
        BigDecimal last = c.get("lastPrice").getAsBigDecimal(), open = c.get("openPrice").getAsBigDecimal();
        JsonObject t = new JsonObject();
        t.addProperty("e", "24hrTicker");
        t.addProperty("E", System.currentTimeMillis());
        t.add("s", c.get("symbol"));
        t.addProperty("p", last.subtract(open));
        t.addProperty("P", open.signum() == 0 ? BigDecimal.ZERO
                : last.subtract(open).multiply(BigDecimal.valueOf(100)).divide(open, 2, RoundingMode.HALF_UP));
        t.addProperty("w", last);
        t.addProperty("c", last);
        t.addProperty("o", open);
        t.add("h", c.get("highPrice"));
        t.add("l", c.get("lowPrice"));
        t.add("v", c.get("volume"));
        t.add("q", c.get("quoteVolume"));
        t.addProperty("n", c.has("count") ? c.get("count").getAsLong() : 0);
        return t;
    }

    /**
     * A trade at this price on the market: its last price and the day's high and low move, and the
     * tickers and every subscribed user's asset totals are pushed again.
     */
    public static void trade(StandInServer s, int marketId, BigDecimal price) {
        JsonObject m = HomeRoutes.market(s.store, marketId);
        m.addProperty("lastTradePrice", price);
        if (price.compareTo(m.get("maxPrice").getAsBigDecimal()) > 0) m.addProperty("maxPrice", price);
        if (price.compareTo(m.get("minPrice").getAsBigDecimal()) < 0) m.addProperty("minPrice", price);
        s.publish("/topic/marketCategoryV1/all");
        s.publish("/topic/property/*");
    }
}
