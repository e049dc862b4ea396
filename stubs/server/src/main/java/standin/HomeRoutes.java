// The stand-in server's answers to the home package (com.prinoren.app.main): the home dashboard and
// the KYC state the start screens ask for.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("POST", "/indexPage", r -> {
            String user = r.userId(store);
            JsonObject data = new JsonObject();
            data.addProperty("host", s.root());
            data.add("bannerList", store.array("homeBanners"));
            data.add("articleList", store.array("notices"));
            JsonArray recommend = new JsonArray();
            JsonArray defaults = new JsonArray();
            Map<String, JsonObject> categories = new LinkedHashMap<>();
            for (JsonObject c : store.table("marketCategories")) {
                JsonObject category = c.deepCopy();
                category.add("marketList", new JsonArray());
                categories.put(c.get("categoryName").getAsString(), category);
            }
            for (JsonObject m : store.table("markets")) {
                for (JsonElement name : m.getAsJsonArray("categories")) {
                    JsonObject category = categories.get(name.getAsString());
                    if (category != null) category.getAsJsonArray("marketList").add(m);
                }
                if (flag(m, "recommend")) {
                    JsonObject item = new JsonObject();
                    item.add("marketCoin", m);
                    recommend.add(item);
                }
                if (flag(m, "defaultFavorite")) {
                    JsonObject d = new JsonObject();
                    for (String key : new String[]{"marketId", "coinName", "marketCoinName", "fullCoinName"}) d.add(key, m.get(key));
                    d.add("image", m.get("coinImage"));
                    d.addProperty("isSelect", true);
                    defaults.add(d);
                }
            }
            data.add("recommendMarketList", recommend);
            JsonArray all = new JsonArray();
            categories.values().forEach(all::add);
            data.add("allMaketList", all);
            data.add("userMarketDefaultList", defaults);
            JsonArray favourites = new JsonArray();
            if (user != null) {
                for (JsonObject f : store.table("favorites")) {
                    if (!user.equals(f.get("userId").getAsString())) continue;
                    JsonObject m = market(store, f.get("marketId").getAsInt());
                    if (m != null) favourites.add(m);
                }
            }
            data.add("userMaketList", favourites);
            JsonObject settings = store.value("homeSettings");
            data.addProperty("isShowCR", settings == null ? 0 : settings.get("isShowCR").getAsInt());
            if (user != null) data.add("propertyList", property(store, user));
            return data;
        });
        // a web login waiting for the app to approve it ("qrLogins": token, ip, browser, address, status)
        s.route("POST", "/qrCodeLogin/getMsgByLoginToken", r -> signedIn(store, r, u -> {
            JsonObject q = find(store.table("qrLogins"), "token", r.param("token"));
            if (q == null || q.get("status").getAsInt() != 0) return StandInServer.fail(1, "QR code expired");
            JsonObject d = new JsonObject();
            for (String k : new String[]{"ip", "browser", "address"}) d.add(k, q.get(k));
            return d;
        }));
        // status "2" (the app's confirm) approves the login for this user, any other value ("-1", cancel) refuses it
        s.route("POST", "/qrCodeLogin/checkLoginToken", r -> signedIn(store, r, u -> {
            JsonObject q = find(store.table("qrLogins"), "token", r.param("token"));
            if (q == null || q.get("status").getAsInt() != 0) return StandInServer.fail(1, "QR code expired");
            q.addProperty("status", "2".equals(r.param("status")) ? 1 : 2);
            q.add("userId", u.get("userId"));
            return null;
        }));
        // the notice centre and the help centre read the "notices" table (type 1 new coin, 2 announcement,
        // 3 common problem, 4 terms, 5 information disclosure, 6 about us; "hot" marks the help centre's hot list)
        s.route("POST", "/noticeCenter/list", r -> {
            JsonObject d = new JsonObject();
            d.add("newCoinList", notices(store, 1));
            d.add("newNoticeList", notices(store, 2));
            return d;
        });
        s.route("POST", "/noticeCenter/readDetail", r -> {
            JsonObject n = find(store.table("notices"), "id", r.param("id"));
            return n == null ? StandInServer.fail(1, "no such notice") : n;
        });
        s.route("POST", "/helpCenter/list", r -> {
            JsonObject d = new JsonObject();
            d.add("aboutUsList", notices(store, 6));
            d.add("problemList", notices(store, 3));
            // the help centre's tile 4 (terms) shows informationList and tile 5 (information disclosure) termsList
            d.add("informationList", notices(store, 4));
            d.add("termsList", notices(store, 5));
            return d;
        });
        s.route("GET", "/helpCenter/hotArticle", r -> {
            JsonArray hot = new JsonArray();
            for (JsonObject n : store.table("notices")) if (flag(n, "hot")) hot.add(n);
            return hot;
        });
        // third-party apps ("labApps"), listed to guests too; authorising one issues a code the app's page receives
        s.route("POST", "/oauth/appList", r -> page(store.table("labApps"), r.param("pageNo"), r.param("pageSize")).get("list"));
        s.route("GET", "/oauth/authorize", r -> signedIn(store, r, u -> {
            JsonObject app = find(store.table("labApps"), "clientId", r.param("clientId"));
            if (app == null) return StandInServer.fail(1, "unknown client");
            JsonObject grant = new JsonObject();
            grant.addProperty("code", java.util.UUID.randomUUID().toString().replace("-", ""));
            grant.add("clientId", app.get("clientId"));
            grant.add("userId", u.get("userId"));
            store.table("oauthCodes").add(grant);
            String url = app.get("officialUrl").getAsString();
            JsonObject d = new JsonObject();
            d.addProperty("requestUrl", url + (url.contains("?") ? "&" : "?") + "code=" + grant.get("code").getAsString());
            d.addProperty("requestMethod", "GET");
            return d;
        }));
        // the user's system notifications ("notifications": userId, id, title, content, type, otcOrderId,
        // createTime, read); hasReadType 1 lists the unread ones, 2 all
        s.route("POST", "/notify/getNotify", r -> signedIn(store, r, u -> {
            java.util.List<JsonObject> mine = new java.util.ArrayList<>();
            for (JsonObject n : store.table("notifications")) {
                if (!same(n, "userId", u) || ("1".equals(r.param("hasReadType")) && flag(n, "read"))) continue;
                mine.add(n);
            }
            mine.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            return page(mine, r.param("pageNo"), r.param("pageSize"));
        }));
        s.route("GET", "/notify/hasRead/*", r -> signedIn(store, r, u -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            boolean unread = false;
            for (JsonObject n : store.table("notifications")) {
                if (same(n, "userId", u) && n.get("id").getAsString().equals(id)) n.addProperty("read", true);
                unread |= same(n, "userId", u) && !flag(n, "read");
            }
            // the topic pushes once none is left unread
            if (!unread) s.publish("/topic/notify_v1/" + u.get("userId").getAsString());
            return null;
        }));
        // price alerts that fired for the user ("priceAlerts") and whether alerts are on (isOpen 0 on, -1 off)
        s.route("POST", "/notify/selectCoinNotifyList", r -> signedIn(store, r, u -> {
            java.util.List<JsonObject> mine = new java.util.ArrayList<>();
            for (JsonObject a : store.table("priceAlerts")) if (same(a, "userId", u)) mine.add(a);
            return page(mine, r.param("pageNum"), r.param("pageSize"));
        }));
        s.route("GET", "/notify/noShowCoinNotify/*", r -> signedIn(store, r, u -> {
            u.addProperty("coinNotifyOpen", "0".equals(r.path.substring(r.path.lastIndexOf('/') + 1)));
            s.publish("/topic/notify_v1/" + u.get("userId").getAsString());
            return null;
        }));
        // flash exchange between the coins of "flashCoins" (coinId, coinName, image, fullName, decimal, minQty)
        // at the markets' last prices, paid from and into the user's "balances"; each conversion is a "flashOrders" row
        s.route("GET", "/convert/getAllowCoinListWithBalance", r -> signedIn(store, r, u -> {
            JsonArray coins = new JsonArray();
            for (JsonObject c : store.table("flashCoins")) {
                JsonObject coin = c.deepCopy();
                coin.addProperty("balance", balance(store, u, c.get("coinName").getAsString()));
                coins.add(coin);
            }
            return coins;
        }));
        s.route("POST", "/convert/getPrice", r -> signedIn(store, r, u -> {
            JsonObject to = find(store.table("flashCoins"), "coinName", r.param("toCoinName"));
            if (to == null || find(store.table("flashCoins"), "coinName", r.param("fromCoinName")) == null) {
                return StandInServer.fail(1, "coin not allowed");
            }
            return quote(store, r.param("fromCoinName"), to, new BigDecimal(r.param("fromQty")));
        }));
        s.route("POST", "/convert/execute", r -> signedIn(store, r, u -> {
            JsonObject from = find(store.table("flashCoins"), "coinName", r.param("fromCoinName"));
            JsonObject to = find(store.table("flashCoins"), "coinName", r.param("toCoinName"));
            if (from == null || to == null) return StandInServer.fail(1, "coin not allowed");
            BigDecimal qty = new BigDecimal(r.param("fromQty"));
            if (qty.compareTo(from.get("minQty").getAsBigDecimal()) < 0) return StandInServer.fail(1, "below the minimum");
            if (qty.compareTo(balance(store, u, from.get("coinName").getAsString())) > 0) return StandInServer.fail(1, "insufficient balance");
            JsonObject q = quote(store, from.get("coinName").getAsString(), to, qty);
            BigDecimal toQty = q.get("toQty").getAsBigDecimal();
            if (toQty.signum() <= 0) return StandInServer.fail(1, "no price");
            credit(store, u, from.get("coinName").getAsString(), qty.negate());
            credit(store, u, to.get("coinName").getAsString(), toQty);
            s.publish("/topic/property/" + u.get("userId").getAsString());
            JsonObject order = new JsonObject();
            order.addProperty("id", String.valueOf(store.table("flashOrders").size() + 1));
            order.add("userId", u.get("userId"));
            order.add("fromCoinName", from.get("coinName"));
            order.add("toCoinName", to.get("coinName"));
            order.addProperty("fromQty", qty);
            order.addProperty("toQty", toQty);
            order.addProperty("status", 2);
            order.addProperty("updateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            store.table("flashOrders").add(order);
            JsonObject d = new JsonObject();
            d.add("id", order.get("id"));
            return d;
        }));
        s.route("POST", "/convert/getStatusById", r -> signedIn(store, r, u -> {
            JsonObject order = find(store.table("flashOrders"), "id", r.param("id"));
            if (order == null || !same(order, "userId", u)) return StandInServer.fail(1, "no such order");
            JsonObject d = new JsonObject();
            d.addProperty("status", order.get("status").getAsString());
            return d;
        }));
        s.route("POST", "/convert/getFlashConvertOrderList", r -> signedIn(store, r, u -> {
            java.util.List<JsonObject> mine = new java.util.ArrayList<>();
            for (JsonObject o : store.table("flashOrders")) if (same(o, "userId", u)) mine.add(0, o);
            return page(mine, r.param("pageNum"), r.param("pageSize"));
        }));
        // points tasks and the lucky draw. "missions" are the tasks, "missionProgress" each user's progress
        // (status 0 open, 1 claimable, 2 claimed), "lotteryRewards" the wheel's prizes (drawn by weight),
        // "lotterySettings" the draw's price and page settings; the user's points stay on the user's row
        s.route("GET", "/lottery/getIndexV1", r -> lotteryIndex(store, null));
        s.route("GET", "/lottery/getUserIndexV1", r -> signedIn(store, r, u -> lotteryIndex(store, u)));
        s.route("POST", "/lottery/getPoint", r -> signedIn(store, r, u -> {
            JsonObject mission = find(store.table("missions"), "id", r.param("id"));
            JsonObject progress = progress(store, u, r.param("id"));
            if (mission == null || progress == null || progress.get("status").getAsInt() != 1) {
                return StandInServer.fail(1, "task not finished");
            }
            progress.addProperty("status", 2);
            u.addProperty("points", points(u) + mission.get("rewardPointQty").getAsInt());
            // the entry names the task's kind (dailyType 1 growth, 2 daily, 3 activity) as the history reads it: 3, 1, 4
            history(store, u, mission.get("enName").getAsString(), mission.get("rewardPointQty").getAsInt(), 1,
                    new int[]{0, 3, 1, 4}[mission.get("dailyType").getAsInt()]);
            return null;
        }));
        s.route("GET", "/lottery/getReward", r -> signedIn(store, r, u -> {
            JsonObject settings = store.value("lotterySettings");
            int price = settings.get("payLotteryQty").getAsInt();
            if (points(u) < price) return StandInServer.fail(1, "not enough points");
            int total = 0;
            for (JsonObject p : store.table("lotteryRewards")) total += p.get("weight").getAsInt();
            if (total == 0) return StandInServer.fail(1, "no prizes");
            int pick = RANDOM.nextInt(total);
            JsonObject prize = null;
            for (JsonObject p : store.table("lotteryRewards")) {
                pick -= p.get("weight").getAsInt();
                if (pick < 0) {
                    prize = p;
                    break;
                }
            }
            u.addProperty("points", points(u) - price);
            // a prize of points (rewardType 1) goes back to the user's points
            if (prize.get("rewardType").getAsInt() == 1) u.addProperty("points", points(u) + prize.get("rewardQty").getAsInt());
            // a prize in a coin goes to the user's balance of it
            if (prize.has("coinName")) credit(store, u, prize.get("coinName").getAsString(), prize.get("rewardQty").getAsBigDecimal());
            history(store, u, prize.get("name").getAsString(), prize.get("rewardType").getAsInt() == 1
                    ? prize.get("rewardQty").getAsInt() : 0, prize.get("rewardType").getAsInt(), 2);
            return prize;
        }));
        s.route("POST", "/lottery/getPointHistory", r -> signedIn(store, r, u -> history(store, u, r, true)));
        s.route("POST", "/lottery/getRewardHistory", r -> signedIn(store, r, u -> history(store, u, r, false)));
        // the new-user packs ("newUserPacks"); a user's progress towards each ("packProgress": nowQty, claimed)
        // makes a pack open (0), claimable (1, the required quantity reached) or claimed (2); claiming needs KYC
        s.route("GET", "/newUserPack/getUserIndex", r -> signedIn(store, r, u -> {
            JsonObject d = new JsonObject();
            d.add("checkStatus", u.get("checkStatus"));
            // a new user may claim finished packs (canRewardStatus 1); the claim itself asks for verification
            int fresh = u.has("newUser") && !u.get("newUser").getAsBoolean() ? 0 : 1;
            d.addProperty("canRewardStatus", fresh);
            d.addProperty("newStatus", fresh);
            JsonArray packs = new JsonArray();
            for (JsonObject pack : store.table("newUserPacks")) packs.add(pack(store, u, pack));
            d.add("pack", packs);
            d.add("notify", store.array("packClaims"));
            return d;
        }));
        s.route("POST", "/newUserPack/getReward", r -> signedIn(store, r, u -> {
            JsonObject template = find(store.table("newUserPacks"), "id", r.param("id"));
            if (template == null) return StandInServer.fail(1, "no such pack");
            if (u.get("checkStatus").getAsInt() != 2) return StandInServer.fail(1, "identity verification first");
            JsonObject pack = pack(store, u, template);
            if (pack.get("status").getAsInt() != 1) return StandInServer.fail(1, "the pack is not finished");
            JsonObject p = packProgress(store, u, template.get("id").getAsString());
            p.addProperty("claimed", true);
            credit(store, u, template.get("rewardCoinName").getAsString(), template.get("rewardQty").getAsBigDecimal());
            JsonObject claim = new JsonObject();
            String name = text(u, "phone").isEmpty() ? text(u, "email") : text(u, "phone");
            claim.addProperty("account", name.length() > 4 ? name.substring(0, 3) + "***" + name.substring(name.length() - 2) : name);
            claim.addProperty("qty", template.get("rewardQty").getAsString());
            claim.add("coinName", template.get("rewardCoinName"));
            store.table("packClaims").add(0, claim);
            return null;
        }));
        // the features, H5 pages and dApps search finds ("functions"; "recommend" marks the suggestions)
        s.route("GET", "/searchFunction/indexV2", r -> {
            JsonArray recommend = new JsonArray();
            for (JsonObject f : store.table("functions")) if (flag(f, "recommend")) recommend.add(f);
            JsonObject d = new JsonObject();
            d.add("recommendList", recommend);
            return d;
        });
        s.route("POST", "/searchFunction/searchV2", r -> {
            String key = r.param("key") == null ? "" : r.param("key").toLowerCase();
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonObject f : store.table("functions")) {
                if (f.get("name").getAsString().toLowerCase().contains(key) || f.get("nameEn").getAsString().toLowerCase().contains(key)) found.add(f);
            }
            return page(found, r.param("pageNum"), r.param("pageSize"));
        });
        // MainActivity, for a signed-in user: the futures user stream's key (one per user, in the "listenKeys" table
        // the futures socket reads), the call service's sign-in and the call events it reports ("callEvents")
        s.route("POST", "/contract/api/fapi/v1/listenKey", r -> signedIn(store, r, u -> {
            JsonObject key = find(store.table("listenKeys"), "userId", u.get("userId").getAsString());
            if (key == null) {
                key = new JsonObject();
                key.addProperty("listenKey", java.util.UUID.randomUUID().toString().replace("-", ""));
                key.add("userId", u.get("userId"));
                store.table("listenKeys").add(key);
            }
            JsonObject d = new JsonObject();
            d.add("listenKey", key.get("listenKey"));
            return d;
        }));
        s.route("GET", "/chat/livechat/userSign", r -> signedIn(store, r, u -> {
            JsonObject d = new JsonObject();
            d.add("user_id", u.get("userId"));
            d.addProperty("user_sign", java.util.UUID.nameUUIDFromBytes(("sign " + u.get("userId").getAsString() + " "
                    + store.tokens.get(u.get("userId").getAsString())).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString());
            return d;
        }));
        s.route("POST", "/chat/livechat/userEventCallback", r -> signedIn(store, r, u -> {
            JsonObject e = r.body == null ? new JsonObject() : r.body.deepCopy();
            e.add("userId", u.get("userId"));
            store.table("callEvents").add(e);
            return null;
        }));
        // the public profile on the user's row: nickname or avatar, description, cover and invite
        // setting; the social accounts the user has bound ("social": {twitter|youtube|instagram: name})
        s.route("POST", "/user/updateUserInfo", r -> signedIn(store, r, u -> {
            for (String k : new String[]{"nickName", "avatar"}) if (r.param(k) != null) u.addProperty(k, r.param(k));
            // the community knows the user by the nickname too
            if (r.param("nickName") != null) CommunityRoutes.user(store, text(u, "userId")).addProperty("name", r.param("nickName"));
            return null;
        }));
        s.route("POST", "/community/user/profile", r -> signedIn(store, r, u -> {
            for (String k : new String[]{"description", "banner", "allow_group_chat_invite"}) {
                if (r.param(k) != null) u.addProperty(k, r.param(k));
            }
            return null;
        }));
        s.route("GET", "/community/user/social/status", r -> signedIn(store, r, u -> {
            JsonObject bound = u.has("social") ? u.getAsJsonObject("social") : new JsonObject();
            JsonObject d = new JsonObject();
            for (String site : new String[]{"twitter", "youtube", "instagram"}) {
                JsonObject m = new JsonObject();
                m.addProperty("name", bound.has(site) ? bound.get(site).getAsString() : "");
                m.addProperty("bind_url", s.root() + "/social/" + site + "/bind?userId=" + u.get("userId").getAsString());
                m.addProperty("refresh_url", s.root() + "/social/" + site + "/refresh?userId=" + u.get("userId").getAsString());
                m.addProperty("is_bound", bound.has(site) ? 1 : 0);
                d.add(site, m);
            }
            return d;
        }));
        // the KYC state of the signed-in user, as the account routes keep it on the user's row
        s.route("GET", "/user/identityCheck", r -> {
            JsonObject u = user(store, r.userId(store));
            if (u == null) return StandInServer.fail(-1, "please log in");
            JsonObject d = new JsonObject();
            d.add("checkStatus", u.get("checkStatus"));
            d.add("id", u.get("userId"));
            d.addProperty("idName", text(u, "idName"));
            d.addProperty("nickName", text(u, "nickName"));
            d.addProperty("avatar", CommonRoutes.avatar(store, u));
            d.addProperty("contractAccountStatus", u.has("contractAccountStatus") ? u.get("contractAccountStatus").getAsInt() : 0);
            return d;
        });
    }

    interface UserHandler {
        Object handle(JsonObject user) throws Exception;
    }

    /** Runs the handler for the signed-in user, else answers code -1. */
    static Object signedIn(Store store, StandInServer.Request r, UserHandler h) throws Exception {
        JsonObject u = user(store, r.userId(store));
        return u == null ? StandInServer.fail(-1, "please log in") : h.handle(u);
    }

    static boolean same(JsonObject row, String field, JsonObject user) {
        return row.has(field) && row.get(field).getAsString().equals(user.get("userId").getAsString());
    }

    static JsonObject find(java.util.List<JsonObject> rows, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : rows) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    static JsonArray notices(Store store, int type) {
        JsonArray a = new JsonArray();
        for (JsonObject n : store.table("notices")) if (n.get("type").getAsInt() == type) a.add(n);
        return a;
    }

    /** One page (1-based) of rows: {list, total}. */
    static JsonObject page(java.util.List<JsonObject> rows, String pageNo, String pageSize) {
        int size = pageSize == null ? rows.size() : Integer.parseInt(pageSize);
        int from = Math.min(rows.size(), (pageNo == null ? 0 : Integer.parseInt(pageNo) - 1) * size);
        JsonArray list = new JsonArray();
        for (JsonObject o : rows.subList(from, Math.min(rows.size(), from + size))) list.add(o);
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", rows.size());
        return d;
    }

    static BigDecimal balance(Store store, JsonObject user, String coin) {
        for (JsonObject b : store.table("balances")) {
            if (same(b, "userId", user) && coin.equals(b.get("coinName").getAsString())) return b.get("qty").getAsBigDecimal();
        }
        return BigDecimal.ZERO;
    }

    static void credit(Store store, JsonObject user, String coin, BigDecimal qty) {
        for (JsonObject b : store.table("balances")) {
            if (same(b, "userId", user) && coin.equals(b.get("coinName").getAsString())) {
                b.addProperty("qty", b.get("qty").getAsBigDecimal().add(qty));
                return;
            }
        }
        JsonObject b = new JsonObject();
        b.add("userId", user.get("userId"));
        b.addProperty("coinName", coin);
        b.addProperty("qty", qty);
        store.table("balances").add(b);
    }

    /** The price of one coin in the other at the markets' last prices, and what fromQty buys, cut to the coin's decimals;
     *  to1price to 18 places, as the quote popup divides the amount by it (at 8 it promised more than the exchange gives). */
    static JsonObject quote(Store store, String from, JsonObject to, BigDecimal fromQty) {
        BigDecimal a = usdtPrice(store, from), b = usdtPrice(store, to.get("coinName").getAsString());
        JsonObject d = new JsonObject();
        d.addProperty("fromCoinName", from);
        d.add("toCoinName", to.get("coinName"));
        d.addProperty("fromQty", fromQty);
        d.addProperty("from1price", b.signum() == 0 ? BigDecimal.ZERO : a.divide(b, 8, RoundingMode.DOWN));
        d.addProperty("to1price", a.signum() == 0 ? BigDecimal.ZERO : b.divide(a, 18, RoundingMode.DOWN));
        d.addProperty("toQty", b.signum() == 0 ? BigDecimal.ZERO
                : fromQty.multiply(a).divide(b, to.get("decimal").getAsInt(), RoundingMode.DOWN));
        return d;
    }

    static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    static int points(JsonObject u) {
        return u.has("points") ? u.get("points").getAsInt() : 0;
    }

    static JsonObject progress(Store store, JsonObject u, String missionId) {
        for (JsonObject p : store.table("missionProgress")) {
            if (same(p, "userId", u) && p.get("missionId").getAsString().equals(missionId)) return p;
        }
        return null;
    }

    /** The points page: the tasks with the user's progress (none for a guest), the prizes and the user's points. */
    static JsonObject lotteryIndex(Store store, JsonObject u) {
        JsonObject d = store.value("lotterySettings").deepCopy();
        d.addProperty("pointBalance", u == null ? 0 : points(u));
        d.addProperty("ybpBalance", 0);
        int draws = 0;
        if (u != null) for (JsonObject h : store.table("pointHistory")) if (same(h, "userId", u) && h.get("type").getAsInt() == 2) draws++;
        d.addProperty("myRewardCount", draws);
        JsonArray missions = new JsonArray();
        for (JsonObject m : store.table("missions")) {
            JsonObject task = m.deepCopy();
            JsonObject p = u == null ? null : progress(store, u, m.get("id").getAsString());
            task.addProperty("nowQty", p == null ? 0 : p.get("nowQty").getAsInt());
            task.addProperty("status", p == null ? 0 : p.get("status").getAsInt());
            missions.add(task);
        }
        d.add("missionList", missions);
        d.add("rewardList", store.array("lotteryRewards"));
        return d;
    }

    static void history(Store store, JsonObject u, String name, int points, int rewardType, int type) {
        JsonObject h = new JsonObject();
        h.addProperty("id", String.valueOf(store.table("pointHistory").size() + 1));
        h.add("userId", u.get("userId"));
        h.addProperty("name", name);
        h.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        h.addProperty("rewardPointQty", points);
        h.addProperty("rewardYibiPointQty", 0);
        h.addProperty("rewardType", rewardType);
        h.addProperty("type", type);
        store.table("pointHistory").add(0, h);
    }

    /** The user's point entries (every entry that paid points) or draw results (type 2), newest first. */
    static JsonObject history(Store store, JsonObject u, StandInServer.Request r, boolean points) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject h : store.table("pointHistory")) {
            if (!same(h, "userId", u)) continue;
            if (points ? h.get("rewardPointQty").getAsInt() > 0 : h.get("type").getAsInt() == 2) rows.add(h);
        }
        return page(rows, r.param("pageNo"), r.param("pageSize"));
    }

    static JsonObject packProgress(Store store, JsonObject u, String packId) {
        for (JsonObject p : store.table("packProgress")) {
            if (same(p, "userId", u) && p.get("packId").getAsString().equals(packId)) return p;
        }
        JsonObject p = new JsonObject();
        p.add("userId", u.get("userId"));
        p.addProperty("packId", packId);
        p.addProperty("nowQty", 0);
        p.addProperty("playDays", 0);
        p.addProperty("claimed", false);
        store.table("packProgress").add(p);
        return p;
    }

    static JsonObject pack(Store store, JsonObject u, JsonObject template) {
        JsonObject p = packProgress(store, u, template.get("id").getAsString());
        JsonObject pack = template.deepCopy();
        pack.add("nowQty", p.get("nowQty"));
        pack.add("playDays", p.get("playDays"));
        pack.addProperty("status", p.get("claimed").getAsBoolean() ? 2
                : p.get("nowQty").getAsBigDecimal().compareTo(template.get("requireQty").getAsBigDecimal()) >= 0 ? 1 : 0);
        return pack;
    }

    static JsonObject user(Store store, String userId) {
        if (userId == null) return null;
        for (JsonObject u : store.table("users")) {
            if (userId.equals(u.get("userId").getAsString())) return u;
        }
        return null;
    }

    static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    static boolean flag(JsonObject o, String name) {
        return o.has(name) && o.get(name).getAsBoolean();
    }

    static JsonObject market(Store store, int marketId) {
        for (JsonObject m : store.table("markets")) {
            if (m.get("marketId").getAsInt() == marketId) return m;
        }
        return null;
    }

    /** The USDT price of one coin: 1 for USDT, else the last price of its USDT market (0 when it has none). */
    static BigDecimal usdtPrice(Store store, String coin) {
        if ("USDT".equals(coin)) return BigDecimal.ONE;
        for (JsonObject m : store.table("markets")) {
            if (coin.equals(m.get("coinName").getAsString()) && "USDT".equals(m.get("marketCoinName").getAsString())) {
                return m.get("lastTradePrice").getAsBigDecimal();
            }
        }
        return BigDecimal.ZERO;
    }

    static BigDecimal rate(Store store, String name) {
        for (JsonObject r : store.table("rates")) {
            if (name.equals(r.get("name").getAsString())) return r.get("rate").getAsBigDecimal();
        }
        return BigDecimal.ONE;
    }

    /** The user's asset totals from the balances the Store holds, valued at the markets' last prices. */
    static JsonObject property(Store store, String user) {
        BigDecimal usdt = BigDecimal.ZERO, freezing = BigDecimal.ZERO;
        for (JsonObject b : store.table("balances")) {
            if (!user.equals(b.get("userId").getAsString())) continue;
            BigDecimal price = usdtPrice(store, b.get("coinName").getAsString());
            usdt = usdt.add(b.get("qty").getAsBigDecimal().multiply(price));
            if (b.has("freezingQty")) freezing = freezing.add(b.get("freezingQty").getAsBigDecimal().multiply(price));
        }
        BigDecimal cny = rate(store, "usd_cny");
        BigDecimal btc = usdtPrice(store, "BTC");
        JsonObject total = new JsonObject();
        total.addProperty("usdtPrice", usdt);
        total.addProperty("cnyPrice", usdt.multiply(cny));
        total.addProperty("btcPrice", btc.signum() == 0 ? BigDecimal.ZERO : usdt.divide(btc, 8, RoundingMode.DOWN));
        total.addProperty("freezingUsdtPrice", freezing);
        total.addProperty("freezingCnyPrice", freezing.multiply(cny));
        JsonObject change = new JsonObject();
        change.addProperty("qty", 0);
        change.addProperty("rate", 0);
        for (JsonObject c : store.table("propertyChanges")) {
            if (user.equals(c.get("userId").getAsString())) {
                change.add("qty", c.get("qty"));
                change.add("rate", c.get("rate"));
            }
        }
        JsonObject property = new JsonObject();
        property.add("total", total);
        property.add("propertyChange", change);
        property.add("coinList", new JsonArray());
        return property;
    }
}
