// The stand-in server's answers to the red packets (com.prinoren.app.gift): the send page's index (coins the
// user holds, covers, check types, the latest sent packets), sending one from the user's balance ("redPackets"),
// grabbing a share of it once per user until none is left ("redPacketGrabs"), a packet's detail with its grabs,
// the sent and received records, redeeming a cover by its code ("ownedBackgrounds"), the red-packet campaign
// ("redPacketCampaigns": its end, how many campaign packets a user may grab, and the levels that pay a sender once
// that many others grabbed the sender's campaign packets); and the prezzies.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static standin.HomeRoutes.find;
import static standin.HomeRoutes.same;
import static standin.HomeRoutes.signedIn;
import static standin.HomeRoutes.text;

public final class GiftRoutes {
    private GiftRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        // the send page: what the user may send (and the two latest packets sent), or an activity's campaign
        s.route("GET", "/redPacket/index/*", r -> signedIn(store, r, u -> {
            String activity = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonObject d = new JsonObject();
            d.add("checkStatus", u.get("checkStatus"));
            d.add("maxPacketQty", store.value("redPacketSettings").get("maxPacketQty"));
            d.add("checkTypeList", checkTypes(u));
            JsonArray coins = new JsonArray();
            for (JsonObject c : store.table("redPacketCoins")) {
                JsonObject coin = c.deepCopy();
                String name = text(c, "shortName");
                coin.addProperty("balance", HomeRoutes.balance(store, u, name));
                BigDecimal cny = HomeRoutes.usdtPrice(store, name).multiply(HomeRoutes.rate(store, "usd_cny"));
                coin.addProperty("coinCnyPrice", cny);
                coin.addProperty("cnyPrice", HomeRoutes.balance(store, u, name).multiply(cny));
                coins.add(coin);
            }
            d.add("userCoinList", coins);
            JsonArray covers = new JsonArray();
            for (JsonObject b : store.table("redPacketBackgrounds")) if (owns(store, u, b)) covers.add(b);
            d.add("backgroundImageList", covers);
            boolean campaign = !"0".equals(activity);
            d.add("awardRedPacketRecord", pageInfo("pageInfo", sent(store, u, campaign), "1", "2"));
            d.add("grabRedPacketRecord", pageInfo("grabRedPacketPageInfo", grabbed(store, u, campaign), "1", "2"));
            // a campaign's levels: what the user's campaign packets pay once that many others grabbed them
            JsonObject c = find(store.table("redPacketCampaigns"), "id", activity);
            if (c != null) {
                int others = grabbedByOthers(store, u);
                JsonArray levels = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("rewardList")) {
                    JsonObject level = e.getAsJsonObject().deepCopy();
                    level.addProperty("hasGrapCount", Math.min(others, level.get("grapCount").getAsInt()));
                    level.addProperty("hasGrapReward", others >= level.get("grapCount").getAsInt() ? 1 : 0);
                    levels.add(level);
                }
                d.add("rewardList", levels);
                d.addProperty("hasGrabTimes", others);
                d.addProperty("selfGrabTimes", grabbed(store, u, true).size());
                d.add("canGetTimes", c.get("canGetTimes"));
                d.add("endTime", c.get("endTime"));
                d.addProperty("hasSendRedPacket", sent(store, u, true).isEmpty() ? 0 : 1);
            }
            return d;
        }));
        s.route("POST", "/redPacket/award", r -> signedIn(store, r, u -> {
            JsonObject coin = find(store.table("redPacketCoins"), "coinId", r.param("coinId"));
            if (coin == null) return StandInServer.fail(1, "no such coin");
            BigDecimal qty = decimal(r.param("totalCoinQty"));
            int count = (int) decimal(r.param("totalPacketQty")).longValue();
            int decimals = coin.get("qtyDecimal").getAsInt();
            if (count < 1 || count > store.value("redPacketSettings").get("maxPacketQty").getAsInt()) {
                return StandInServer.fail(1, "wrong number of packets");
            }
            if (qty.compareTo(BigDecimal.valueOf(count).movePointLeft(decimals)) < 0) return StandInServer.fail(1, "amount too small");
            if (qty.compareTo(coin.get("maxCoinQty").getAsBigDecimal()) > 0) return StandInServer.fail(1, "amount too large");
            if (!checkKeyMatches(store, u, r.param("checkType"), r.param("checkKey"))) return StandInServer.fail(1, "verification failed");
            String coinName = text(coin, "shortName");
            if (HomeRoutes.balance(store, u, coinName).compareTo(qty) < 0) return StandInServer.fail(1, "balance not enough");
            JsonObject cover = find(store.table("redPacketBackgrounds"), "id", r.param("backgroundId"));
            JsonObject p = new JsonObject();
            String code = code();
            p.addProperty("id", String.valueOf(store.table("redPackets").size() + 1));
            p.addProperty("code", code);
            p.add("userId", u.get("userId"));
            p.addProperty("accountNumber", name(u));
            p.addProperty("avatar", CommonRoutes.avatar(store, u));
            p.addProperty("type", Integer.parseInt(r.param("type") == null ? "2" : r.param("type")));
            p.add("coinId", coin.get("coinId"));
            p.addProperty("coinName", coinName);
            p.addProperty("totalCoinQty", qty);
            p.addProperty("totalPacketQty", count);
            p.addProperty("grabCoinQty", BigDecimal.ZERO);
            p.addProperty("grabPacketQty", 0);
            p.addProperty("surplusCoinQty", qty);
            p.addProperty("wishWords", String.valueOf(r.param("wishWords")));
            p.addProperty("createTime", now(0));
            p.addProperty("expireTime", now(24 * 3600_000L));
            p.addProperty("expireFlag", 0);
            p.addProperty("takeFlag", 0);
            p.addProperty("image", cover == null ? "" : text(cover, "image"));
            p.addProperty("shareImage", cover == null ? "" : text(cover, "image"));
            p.addProperty("url", s.root() + "/h5/redpacket/" + code + ("1".equals(r.param("isActivity")) ? "?isActivity=1" : ""));
            p.addProperty("isActivity", "1".equals(r.param("isActivity")) ? 1 : 0);
            p.addProperty("peerId", r.param("peerId") == null ? "" : r.param("peerId"));
            // one sent into a chat goes there as its red-packet message (contentType 14: thumb, code, title)
            if (!text(p, "peerId").isEmpty()) {
                JsonObject card = new JsonObject();
                card.add("thumb", p.get("image"));
                card.addProperty("code", code);
                card.add("title", p.get("wishWords"));
                try {
                    s.chat.post(u.get("userId").getAsString(), text(p, "peerId"), 14, card);
                } catch (ChatSocket.Refused e) {
                    return StandInServer.fail(1, e.getMessage());
                }
            }
            HomeRoutes.credit(store, u, coinName, qty.negate());
            store.table("redPackets").add(0, p);
            JsonObject d = new JsonObject();
            d.add("redPacket", p);
            d.add("url", p.get("url"));
            d.add("title", p.get("wishWords"));
            d.addProperty("desc", p.get("accountNumber").getAsString());
            AssetRoutes.giftTurnover(store, u, coinName, qty, true);
            return d;
        }));
        // a packet's state, the user's own grab and one page of who grabbed it; code 10 sends a campaign code to its page
        s.route("POST", "/redPacket/takeRedPacketDetails", r -> signedIn(store, r, u -> {
            JsonObject p = find(store.table("redPackets"), "code", r.param("code"));
            if (p == null) return StandInServer.fail(1, "no such red packet");
            if (p.get("isActivity").getAsInt() == 1 && !"1".equals(r.param("isActivity"))) return StandInServer.fail(10, "a campaign red packet");
            expire(p);
            List<JsonObject> grabs = grabs(store, p);
            JsonObject mine = null;
            for (JsonObject g : grabs) if (same(g, "userId", u)) mine = g;
            JsonObject d = new JsonObject();
            d.addProperty("userTakeFlag", mine == null ? 0 : 1);
            // 1: a campaign packet this user hasn't grabbed, with the user's campaign grabs used up
            d.addProperty("activityFlag", mine == null && campaignUsedUp(store, u, p) ? 1 : 0);
            d.add("redPacketInfo", p);
            // the campaign page asks with no page ("")
            String pageNo = r.param("pageNo"), pageSize = r.param("pageSize");
            d.add("redPacketLogDetailsPageInfo", HomeRoutes.page(grabs, OtcRoutes.blank(pageNo) ? null : pageNo, OtcRoutes.blank(pageSize) ? null : pageSize));
            if (mine != null) d.add("takeRedPacket", mine);
            return d;
        }));
        s.route("POST", "/redPacket/grab", r -> signedIn(store, r, u -> {
            synchronized (store) {
                JsonObject p = find(store.table("redPackets"), "code", r.param("code"));
                if (p == null) return StandInServer.fail(1, "no such red packet");
                expire(p);
                if (p.get("expireFlag").getAsInt() == 1) return StandInServer.fail(1, "the red packet has expired");
                for (JsonObject g : grabs(store, p)) if (same(g, "userId", u)) return StandInServer.fail(1, "already received");
                if (campaignUsedUp(store, u, p)) return StandInServer.fail(1, "no campaign grabs left");
                int left = p.get("totalPacketQty").getAsInt() - p.get("grabPacketQty").getAsInt();
                if (left <= 0) return StandInServer.fail(1, "all taken");
                BigDecimal surplus = p.get("surplusCoinQty").getAsBigDecimal();
                JsonObject coin = find(store.table("redPacketCoins"), "coinId", p.get("coinId").getAsString());
                int decimals = coin == null ? 8 : coin.get("qtyDecimal").getAsInt();
                BigDecimal share = share(surplus, left, decimals, p.get("type").getAsInt() == 1);
                p.addProperty("surplusCoinQty", surplus.subtract(share));
                p.addProperty("grabCoinQty", p.get("grabCoinQty").getAsBigDecimal().add(share));
                p.addProperty("grabPacketQty", p.get("grabPacketQty").getAsInt() + 1);
                if (left == 1) p.addProperty("takeFlag", 1);
                HomeRoutes.credit(store, u, p.get("coinName").getAsString(), share);
                JsonObject g = new JsonObject();
                g.add("code", p.get("code"));
                g.add("userId", u.get("userId"));
                g.addProperty("accountNumber", name(u));
                g.addProperty("avatar", CommonRoutes.avatar(store, u));
                g.addProperty("coinQty", share);
                g.add("coinName", p.get("coinName"));
                g.add("wishWords", p.get("wishWords"));
                g.addProperty("createTime", now(0));
                g.addProperty("isHigh", 0);
                store.table("redPacketGrabs").add(g);
                AssetRoutes.giftTurnover(store, u, p.get("coinName").getAsString(), share, false);
                // a campaign packet's sender gets a level's reward once that many others grabbed the sender's packets
                JsonObject c = find(store.table("redPacketCampaigns"), "id", p.get("isActivity").getAsString());
                JsonObject sender = HomeRoutes.user(store, p.get("userId").getAsString());
                if (c != null && sender != null && !same(p, "userId", u)) {
                    int others = grabbedByOthers(store, sender);
                    for (JsonElement e : c.getAsJsonArray("rewardList")) {
                        JsonObject level = e.getAsJsonObject();
                        if (level.get("grapCount").getAsInt() == others) HomeRoutes.credit(store, sender, text(level, "coinName"), level.get("coinQty").getAsBigDecimal());
                    }
                }
                // the largest share of a finished packet is marked
                if (left == 1) {
                    JsonObject high = null;
                    for (JsonObject o : grabs(store, p)) {
                        if (high == null || o.get("coinQty").getAsBigDecimal().compareTo(high.get("coinQty").getAsBigDecimal()) > 0) high = o;
                    }
                    high.addProperty("isHigh", 1);
                }
                JsonObject d = new JsonObject();
                for (String k : new String[]{"code", "coinName", "accountNumber", "url", "wishWords"}) d.add(k, p.get(k));
                d.addProperty("coinQty", share);
                d.addProperty("hasAccount", 1);
                d.add("accountId", p.get("userId"));
                return d;
            }
        }));
        // the packets the user sent (isProcessed 1: those still open) and received
        s.route("POST", "/redPacket/awardRedPacketRecord", r -> signedIn(store, r, u -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : sent(store, u, "1".equals(r.param("isActivity")))) {
                if (!"1".equals(r.param("isProcessed")) || p.get("takeFlag").getAsInt() == 0 && p.get("expireFlag").getAsInt() == 0) rows.add(p);
            }
            return pageInfo("pageInfo", rows, r.param("pageNo"), r.param("pageSize"));
        }));
        s.route("POST", "/redPacket/grabRedPacketRecord", r -> signedIn(store, r, u ->
                pageInfo("grabRedPacketPageInfo", grabbed(store, u, "1".equals(r.param("isActivity"))), r.param("pageNo"), r.param("pageSize"))));
        // a cover's code gives the user that cover
        s.route("GET", "/redPacket/authRedPacketBackground/*", r -> signedIn(store, r, u -> {
            String code = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonObject cover = find(store.table("redPacketBackgrounds"), "code", code);
            if (cover == null) return StandInServer.fail(1, "no such cover code");
            if (owns(store, u, cover)) return StandInServer.fail(1, "cover already received");
            JsonObject owned = new JsonObject();
            owned.add("userId", u.get("userId"));
            owned.add("backgroundId", cover.get("id"));
            store.table("ownedBackgrounds").add(owned);
            return cover;
        }));
        registerPrezzies(s);
    }

    /**
     * The prezzies (gift cards, com.prinoren.app.chat): the catalogue ("prezzies": id, name, nameEn, image,
     * typeName, typeNameEn, coinId, coinName, coinQty, its price), sending one into a chat from the sender's
     * balance ("prezziePackets": code, giftQty cards among giftTotalPlayer players, or one to toUserId), claiming
     * (the first giftQty claimers win, each a card with its own redemption code, "prezzieCards"), the histories,
     * and redeeming a card's code once.
     */
    static void registerPrezzies(StandInServer s) {
        Store store = s.store;
        s.route("POST", "/gift/selectGiftList", r -> HomeRoutes.page(store.table("prezzies"), r.param("pageNum"), r.param("pageSize")));
        // the values of the prezzie's kind, the chosen one first (the picker's popup opens on the first), and what the user holds of its coin
        s.route("POST", "/gift/selectGiftDetail", r -> signedIn(store, r, u -> {
            JsonObject gift = find(store.table("prezzies"), "id", r.param("giftId"));
            if (gift == null) return StandInServer.fail(1, "no such prezzie");
            JsonArray list = new JsonArray();
            list.add(gift);
            for (JsonObject g : store.table("prezzies")) if (g != gift && text(g, "typeName").equals(text(gift, "typeName"))) list.add(g);
            JsonObject d = new JsonObject();
            d.add("coinName", gift.get("coinName"));
            d.addProperty("balance", HomeRoutes.balance(store, u, text(gift, "coinName")));
            d.add("list", list);
            return d;
        }));
        s.route("POST", "/gift/sendGift", r -> signedIn(store, r, u -> {
            JsonObject gift = find(store.table("prezzies"), "id", r.param("giftId"));
            if (gift == null) return StandInServer.fail(1, "choose a prezzie");
            int qty = (int) decimal(r.param("giftQty")).longValue();
            if (qty < 1) return StandInServer.fail(1, "enter how many");
            BigDecimal cost = gift.get("coinQty").getAsBigDecimal().multiply(BigDecimal.valueOf(qty));
            if (HomeRoutes.balance(store, u, text(gift, "coinName")).compareTo(cost) < 0) return StandInServer.fail(1, "balance not enough");
            JsonObject p = new JsonObject();
            p.addProperty("id", String.valueOf(store.table("prezziePackets").size() + 1));
            p.addProperty("code", code());
            p.add("userId", u.get("userId"));
            p.add("giftId", gift.get("id"));
            p.addProperty("giftQty", qty);
            p.addProperty("giftTotalPlayer", Math.max(qty, (int) decimal(r.param("giftTotalPlayer")).longValue()));
            for (String k : new String[]{"type", "selfPlay", "toUserId", "fromName", "toName", "giftComment", "peerId"}) {
                p.addProperty(k, r.param(k) == null ? "" : r.param(k));
            }
            p.addProperty("createTime", System.currentTimeMillis());
            p.addProperty("expireTime", System.currentTimeMillis() + 24 * 3600_000L);
            // it goes into its chat as the prezzie message (contentType 16: code, title)
            if (!text(p, "peerId").isEmpty()) {
                JsonObject card = new JsonObject();
                card.add("code", p.get("code"));
                card.add("title", p.get("giftComment"));
                try {
                    s.chat.post(u.get("userId").getAsString(), text(p, "peerId"), 16, card);
                } catch (ChatSocket.Refused e) {
                    return StandInServer.fail(1, e.getMessage());
                }
            }
            HomeRoutes.credit(store, u, text(gift, "coinName"), cost.negate());
            store.table("prezziePackets").add(0, p);
            AssetRoutes.giftTurnover(store, u, text(gift, "coinName"), cost, true);
            return p.get("code");
        }));
        // a packet as the viewer sees it (record)
        s.route("POST", "/gift/checkGift", r -> signedIn(store, r, u -> {
            JsonObject p = find(store.table("prezziePackets"), "code", r.param("code"));
            return p == null ? StandInServer.fail(1, "no such prezzie") : record(store, u, p);
        }));
        s.route("POST", "/gift/claimGift", r -> signedIn(store, r, u -> {
            synchronized (store) {
                JsonObject p = find(store.table("prezziePackets"), "code", r.param("code"));
                if (p == null) return StandInServer.fail(1, "no such prezzie");
                if (!text(p, "toUserId").isEmpty() && !text(p, "toUserId").equals(u.get("userId").getAsString())) return StandInServer.fail(1, "not for you");
                if (card(store, u, p) != null) return StandInServer.fail(1, "already claimed");
                if (expired(p)) return StandInServer.fail(1, "the prezzie has expired");
                if (!"1".equals(text(p, "selfPlay")) && same(p, "userId", u)) return StandInServer.fail(1, "the sender does not play");
                List<JsonObject> cards = cards(store, p);
                if (cards.size() >= p.get("giftTotalPlayer").getAsInt()) return StandInServer.fail(1, "all players have played");
                long won = cards.stream().filter(c -> c.get("won").getAsBoolean()).count();
                JsonObject c = new JsonObject();
                c.add("code", p.get("code"));
                c.add("userId", u.get("userId"));
                c.addProperty("won", won < p.get("giftQty").getAsInt());
                c.addProperty("checkCode", c.get("won").getAsBoolean() ? code() : "");
                c.addProperty("used", false);
                c.addProperty("createTime", System.currentTimeMillis());
                store.table("prezzieCards").add(0, c);
                JsonObject d = new JsonObject();
                d.addProperty("success", c.get("won").getAsBoolean());
                d.add("checkCode", c.get("checkCode"));
                return d;
            }
        }));
        s.route("POST", "/gift/selectGiftPacketHistory", r -> signedIn(store, r, u -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : store.table("prezziePackets")) if (same(p, "userId", u)) rows.add(record(store, u, p));
            return HomeRoutes.page(rows, r.param("pageNum"), r.param("pageSize"));
        }));
        s.route("POST", "/gift/selectGiftPacketClaimHistory", r -> signedIn(store, r, u -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.table("prezzieCards")) {
                if (same(c, "userId", u) && c.get("won").getAsBoolean()) rows.add(record(store, u, find(store.table("prezziePackets"), "code", text(c, "code"))));
            }
            return HomeRoutes.page(rows, r.param("pageNum"), r.param("pageSize"));
        }));
        // a sent packet: how many were claimed and by whom
        s.route("POST", "/gift/checkGiftDetail", r -> signedIn(store, r, u -> {
            JsonObject p = find(store.table("prezziePackets"), "code", r.param("code"));
            if (p == null) return StandInServer.fail(1, "no such prezzie");
            JsonObject d = record(store, u, p);
            JsonArray winners = new JsonArray();
            List<JsonObject> cards = cards(store, p);
            for (JsonObject c : cards) {
                if (!c.get("won").getAsBoolean()) continue;
                JsonObject w = new JsonObject();
                JsonObject who = HomeRoutes.user(store, text(c, "userId"));
                w.addProperty("nickname", who == null ? "" : name(who));
                w.addProperty("avatar", CommonRoutes.avatar(store, who));
                winners.add(w);
            }
            d.addProperty("giftSuccessClaimCount", winners.size());
            // the packet's own state: 0 running, 1 all won, 2 ended with none won, 3 ended with some
            boolean ended = cards.size() >= p.get("giftTotalPlayer").getAsInt() || expired(p);
            d.addProperty("status", winners.size() == p.get("giftQty").getAsInt() ? 1 : !ended ? 0 : winners.isEmpty() ? 2 : 3);
            d.add("userList", winners);
            return d;
        }));
        // a card's redemption code: 1 not used yet, 2 used
        s.route("POST", "/gift/checkCodeStatus", r -> signedIn(store, r, u -> {
            JsonObject c = find(store.table("prezzieCards"), "checkCode", r.param("code"));
            return c == null ? StandInServer.fail(1, "no such code") : c.get("used").getAsBoolean() ? 2 : 1;
        }));
        s.route("POST", "/gift/useGift", r -> signedIn(store, r, u -> {
            synchronized (store) {
                JsonObject c = find(store.table("prezzieCards"), "checkCode", r.param("code"));
                if (c == null || text(c, "checkCode").isEmpty()) return StandInServer.fail(1, "no such code");
                if (c.get("used").getAsBoolean()) return StandInServer.fail(1, "the code was used");
                c.addProperty("used", true);
                JsonObject p = find(store.table("prezziePackets"), "code", text(c, "code"));
                JsonObject gift = find(store.table("prezzies"), "id", text(p, "giftId"));
                JsonObject d = new JsonObject();
                for (String k : new String[]{"id", "name", "image", "typeName"}) d.add(k, gift.get(k));
                return d;
            }
        }));
    }

    /**
     * A prezzie packet as PrezzieRecord reads it for this viewer, with the viewer's card when the viewer played. status: 0 the
     * viewer may claim it, 1 won (2 once used), 3 not the viewer's to claim (played and lost, all played, not for them, or
     * the sender's own), 4 expired; errorId, which page of the status popup answers the ones not to claim: 2 the sender's
     * own while it runs, 3 the sender's own once ended (the sender's page, to its order), 1 all played or not for them,
     * 4 expired (the ended page).
     */
    static JsonObject record(Store store, JsonObject u, JsonObject p) {
        JsonObject gift = find(store.table("prezzies"), "id", text(p, "giftId"));
        JsonObject d = new JsonObject();
        for (String k : new String[]{"image", "name", "nameEn", "typeName", "typeNameEn"}) d.add(k, gift.get(k));
        for (String k : new String[]{"id", "giftId", "giftQty", "code", "giftComment", "createTime", "fromName", "toName"}) d.add(k, p.get(k));
        d.addProperty("type", (int) decimal(text(p, "type")).longValue());
        JsonObject card = card(store, u, p);
        boolean won = card != null && card.get("won").getAsBoolean();
        boolean gone = cards(store, p).size() >= p.get("giftTotalPlayer").getAsInt();
        boolean expired = !gone && expired(p);
        boolean mine = same(p, "userId", u);
        boolean open = card == null && !gone && !expired && (!mine || "1".equals(text(p, "selfPlay")))
            && (text(p, "toUserId").isEmpty() || text(p, "toUserId").equals(u.get("userId").getAsString()));
        d.addProperty("status", won ? card.get("used").getAsBoolean() ? 2 : 1 : open ? 0 : expired ? 4 : 3);
        d.addProperty("checkCode", card == null ? "" : text(card, "checkCode"));
        d.addProperty("errorId", won || open ? 0 : mine ? gone || expired ? 3 : 2 : expired ? 4 : 1);
        return d;
    }

    /** A prezzie packet's day is over (packets sent here carry their end; rows without one don't end). */
    static boolean expired(JsonObject p) {
        return p.has("expireTime") && p.get("expireTime").getAsLong() < System.currentTimeMillis();
    }

    static List<JsonObject> cards(Store store, JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.table("prezzieCards")) if (text(c, "code").equals(text(p, "code"))) rows.add(c);
        return rows;
    }

    static JsonObject card(Store store, JsonObject u, JsonObject p) {
        for (JsonObject c : cards(store, p)) if (same(c, "userId", u)) return c;
        return null;
    }

    /** The ways the user can confirm a send: login password, Google, trade password, phone or email code, pay password. */
    static JsonArray checkTypes(JsonObject u) {
        JsonArray a = new JsonArray();
        if (u.has("password")) a.add(1);
        if (u.has("googleStatus") && u.get("googleStatus").getAsInt() == 1) a.add(2);
        if (u.has("transactionPassword")) a.add(3);
        if (!text(u, "phone").isEmpty()) a.add(4);
        if (!text(u, "email").isEmpty()) a.add(5);
        if (u.has("payPassword")) a.add(6);
        return a;
    }

    static boolean checkKeyMatches(Store store, JsonObject u, String type, String key) {
        if (key == null || key.isEmpty()) return false;
        switch (type == null ? "" : type) {
            case "1": return key.equals(text(u, "password"));
            case "2": return u.has("googleKey") && AccountRoutes.totpMatches(text(u, "googleKey"), key);
            case "3": return key.equals(text(u, "transactionPassword"));
            case "6": return key.equals(text(u, "payPassword"));
            case "4":
            case "5":
                String username = text(u, "4".equals(type) ? "phone" : "email");
                synchronized (store) {
                    return store.table("codes").removeIf(c -> username.equals(text(c, "username")) && key.equals(text(c, "code")));
                }
            default: return false;
        }
    }

    /** A share of what is left: all of it for the last packet, an equal part (type 1), else a random part that leaves each other packet its smallest unit. */
    static BigDecimal share(BigDecimal surplus, int left, int decimals, boolean equal) {
        if (left == 1) return surplus;
        BigDecimal unit = BigDecimal.ONE.movePointLeft(decimals);
        BigDecimal even = surplus.divide(BigDecimal.valueOf(left), decimals, RoundingMode.DOWN);
        if (equal) return even;
        BigDecimal most = even.multiply(BigDecimal.valueOf(2)).min(surplus.subtract(unit.multiply(BigDecimal.valueOf(left - 1))));
        BigDecimal pick = most.multiply(BigDecimal.valueOf(HomeRoutes.RANDOM.nextDouble())).setScale(decimals, RoundingMode.DOWN);
        return pick.max(unit);
    }

    static void expire(JsonObject p) {
        if (p.get("expireTime").getAsString().compareTo(now(0)) < 0) p.addProperty("expireFlag", 1);
    }

    static List<JsonObject> grabs(Store store, JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.table("redPacketGrabs")) if (g.get("code").getAsString().equals(p.get("code").getAsString())) rows.add(g);
        return rows;
    }

    static List<JsonObject> sent(Store store, JsonObject u, boolean campaign) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.table("redPackets")) {
            if (same(p, "userId", u) && p.get("isActivity").getAsInt() == (campaign ? 1 : 0)) {
                expire(p);
                rows.add(p);
            }
        }
        return rows;
    }

    /** The packets the user received, each with the amount the user got as its grabCoinQty. */
    static List<JsonObject> grabbed(Store store, JsonObject u, boolean campaign) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.table("redPacketGrabs")) {
            JsonObject p = find(store.table("redPackets"), "code", g.get("code").getAsString());
            if (!same(g, "userId", u) || p.get("isActivity").getAsInt() != (campaign ? 1 : 0)) continue;
            JsonObject row = p.deepCopy();
            row.add("grabCoinQty", g.get("coinQty"));
            row.add("createTime", g.get("createTime"));
            rows.add(0, row);
        }
        return rows;
    }

    /** How many grabs others made of the user's campaign packets. */
    static int grabbedByOthers(Store store, JsonObject u) {
        int n = 0;
        for (JsonObject p : sent(store, u, true)) for (JsonObject g : grabs(store, p)) if (!same(g, "userId", u)) n++;
        return n;
    }

    /** Whether the packet is a campaign's and the user has grabbed as many of its packets as the campaign allows. */
    static boolean campaignUsedUp(Store store, JsonObject u, JsonObject p) {
        JsonObject c = find(store.table("redPacketCampaigns"), "id", p.get("isActivity").getAsString());
        return c != null && grabbed(store, u, true).size() >= c.get("canGetTimes").getAsInt();
    }

    static JsonObject pageInfo(String key, List<JsonObject> rows, String pageNo, String pageSize) {
        JsonObject d = new JsonObject();
        d.add(key, HomeRoutes.page(rows, pageNo, pageSize));
        return d;
    }

    static boolean owns(Store store, JsonObject u, JsonObject cover) {
        if (!cover.has("code")) return true;
        for (JsonObject o : store.table("ownedBackgrounds")) {
            if (same(o, "userId", u) && o.get("backgroundId").getAsString().equals(cover.get("id").getAsString())) return true;
        }
        return false;
    }

    static String name(JsonObject u) {
        if (!text(u, "nickName").isEmpty()) return text(u, "nickName");
        String n = text(u, "phone").isEmpty() ? text(u, "email") : text(u, "phone");
        return n.length() > 4 ? n.substring(0, 3) + "***" + n.substring(n.length() - 2) : n;
    }

    /** The time now plus the offset, as the app shows times. */
    static String now(long offsetMillis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + offsetMillis));
    }

    static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String code() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 8; i++) b.append(letters.charAt(HomeRoutes.RANDOM.nextInt(letters.length())));
        return b.toString();
    }
}
