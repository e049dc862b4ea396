// The stand-in server's answers to the funds packages (com.prinoren.app.otc, assets, gift, financial): the C2C
// market (coins open to OTC, the ads of a coin and currency, a coin's free balance), a merchant's own ads,
// published, listed and taken off, the user's payment methods, a merchant's page and the application to become
// one. Ads are rows of "otcAds", keeping the payment methods they take by id; the coins are "otcCoins"; payment
// methods are rows of "otcPayments"; the deposit a merchant holds is "merchantApply".
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers request handlers that serve the C2C market from the tables of the shared Store. Ads
 * are filtered, paged and changed in place. Payment methods are added, edited and removed only by
 * the user who owns them. The merchant application moves the deposit out of the user's balance
 * while holding the store lock. Routes for signed-in users go through HomeRoutes.signedIn, and an
 * ad keeps only those payment methods whose row belongs to the merchant posting it.
 */
public final class FundsRoutes {
    private FundsRoutes() {
    }

    /** an ad's state: on the market (1), sold out (2), taken off (3) */
    static final int LISTED = 1, TAKEN_OFF = 3;

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("POST", "/tradeCenter/coin/allowOtcList", r -> store.array("otcCoins"));

        // the signed-in user's free balance of one coin
        s.route("GET", "/tradeCenter/banlance/*", r -> HomeRoutes.signedIn(store, r, u -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonObject otc = HomeRoutes.find(store.table("otcCoins"), "id", id), coin = HomeRoutes.find(store.table("flashCoins"), "coinId", id);
            if (otc == null && coin == null) return StandInServer.fail(1, "no such coin");
            return HomeRoutes.balance(store, u, otc != null ? otc.get("shortName").getAsString() : coin.get("coinName").getAsString());
        }));

        // the listed ads of one coin, currency and side, oldest first, a page at a time
        s.route("POST", "/tradeCenter/v1/list", r -> {
            String user = r.userId(store);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ad : store.table("otcAds")) {
                // the user's side (1 buy, 2 sell) lists the merchants' ads of the other side (2 sell, 1 buy)
                if (ad.get("status").getAsInt() != LISTED || !equal(ad, "coinId", r.param("coinId"))
                        || !equal(ad, "type", String.valueOf(3 - Integer.parseInt(r.param("type"))))
                        || !equal(ad, "currencyId", r.param("currencyId"))) continue;
                list.add(ad);
            }
            JsonObject data = new JsonObject();
            boolean open = false;
            for (JsonObject o : store.table("otcOrders")) {
                if (user != null && user.equals(o.get("userId").getAsString()) && o.get("status").getAsInt() < 2) open = true;
            }
            data.addProperty("hasOrder", open ? 1 : 0);
            data.add("pageInfo", HomeRoutes.page(list, r.param("pageIndex"), r.param("pageSize")));
            return data;
        });

        s.route("POST", "/ad/puton", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject coin = HomeRoutes.find(store.table("otcCoins"), "id", r.param("coinId"));
            if (coin == null) return StandInServer.fail(1, "no such coin");
            BigDecimal qty = new BigDecimal(r.param("qty"));
            BigDecimal min = new BigDecimal(r.param("singleMinQty")), max = new BigDecimal(r.param("singleMaxQty"));
            if (qty.signum() <= 0 || min.compareTo(max) > 0) return StandInServer.fail(1, "bad quantities");
            List<JsonObject> ads = store.table("otcAds");
            JsonObject ad = new JsonObject();
            ad.addProperty("id", ads.size() + 1);
            ad.add("businessUserId", u.get("userId"));
            ad.addProperty("businessUserName", name(u));
            ad.addProperty("coinId", coin.get("id").getAsInt());
            ad.add("coinName", coin.get("shortName"));
            ad.add("cnName", coin.get("cnName"));
            ad.add("image", coin.get("image"));
            ad.addProperty("type", Integer.parseInt(r.param("type")));
            ad.addProperty("currencyId", Integer.parseInt(r.param("currencyId")));
            ad.addProperty("price", new BigDecimal(r.param("price")));
            ad.addProperty("qty", qty);
            ad.addProperty("tradeQty", 0);
            ad.addProperty("freezingQty", 0);
            ad.addProperty("singleMinQty", min);
            ad.addProperty("singleMaxQty", max);
            // a method the ad takes is sent as the id of one of the merchant's payment methods, "" when not taken
            JsonObject payments = new JsonObject();
            for (String flag : FLAGS) {
                JsonObject p = HomeRoutes.find(store.table("otcPayments"), "id", r.param(flag));
                if (p != null && HomeRoutes.same(p, "userId", u)) payments.add(flag, p.get("id"));
                ad.addProperty(flag, payments.has(flag) ? 1 : 0);
            }
            if (payments.size() == 0) return StandInServer.fail(1, "choose a payment method");
            ad.add("payments", payments);
            ad.addProperty("needverify", "1".equals(r.param("needverify")) ? 1 : 0);
            ad.addProperty("mark", r.param("mark"));
            ad.addProperty("initMsg", r.param("initMsg"));
            ad.addProperty("monthOrderCounts", 0);
            ad.addProperty("monthOrderTotalCounts", 0);
            ad.addProperty("version", 0);
            ad.addProperty("status", LISTED);
            ad.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            ads.add(ad);
            return null;
        }));

        // the signed-in merchant's ads, newest first; status -1 or none is every state
        s.route("POST", "/ad/user/list", r -> HomeRoutes.signedIn(store, r, u -> {
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> ads = store.table("otcAds");
            for (int i = ads.size() - 1; i >= 0; i--) {
                JsonObject ad = ads.get(i);
                String status = r.param("status");
                if (!HomeRoutes.same(ad, "businessUserId", u)) continue;
                if (!OtcRoutes.blank(status) && !"-1".equals(status) && !equal(ad, "status", status)) continue;
                list.add(ad);
            }
            return HomeRoutes.page(list, r.param("pageNo"), r.param("pageSize"));
        }));

        s.route("GET", "/ad/pulloff/*", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject ad = HomeRoutes.find(store.table("otcAds"), "id", r.path.substring(r.path.lastIndexOf('/') + 1));
            if (ad == null || !HomeRoutes.same(ad, "businessUserId", u)) return StandInServer.fail(1, "no such ad");
            ad.addProperty("status", TAKEN_OFF);
            return null;
        }));

        // the coins an ad can be put on for, with the merchant's balance and the reference prices
        s.route("GET", "/ad/index", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : store.table("otcCoins")) {
                JsonObject d = new JsonObject();
                d.add("coinId", c.get("id"));
                d.add("coinName", c.get("shortName"));
                d.addProperty("banlance", HomeRoutes.balance(store, u, c.get("shortName").getAsString()));
                d.add("buyPrice", c.get("buyPrice"));
                d.add("sellPrice", c.get("sellPrice"));
                JsonObject coin = HomeRoutes.find(store.table("flashCoins"), "coinName", c.get("shortName").getAsString());
                d.addProperty("qtyDecimal", coin == null ? 4 : coin.get("decimal").getAsInt());
                d.add("image", c.get("image"));
                list.add(d);
            }
            return list;
        }));
        // answers success to a merchant only
        s.route("GET", "/ad/checkPutonAd", r -> HomeRoutes.signedIn(store, r, u ->
                HomeRoutes.text(u, "businessName").isEmpty() ? StandInServer.fail(1, "not a merchant") : null));

        s.route("POST", "/payment/list", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : store.table("otcPayments")) {
                if (HomeRoutes.same(p, "userId", u) && (OtcRoutes.blank(r.param("type")) || equal(p, "type", r.param("type")))) list.add(p);
            }
            return list;
        }));
        s.route("POST", "/payment/bind", r -> HomeRoutes.signedIn(store, r, u -> {
            if (OtcRoutes.blank(r.param("username"))) return StandInServer.fail(1, "information error");
            List<JsonObject> payments = store.table("otcPayments");
            JsonObject p = new JsonObject();
            p.addProperty("id", String.valueOf(store.nextId("otcPayments")));
            p.add("userId", u.get("userId"));
            p.addProperty("type", Integer.parseInt(r.param("type")));
            payments.add(payment(p, r));
            return null;
        }));
        s.route("POST", "/payment/update", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject p = HomeRoutes.find(store.table("otcPayments"), "id", r.param("id"));
            if (p == null || !HomeRoutes.same(p, "userId", u)) return StandInServer.fail(1, "no such payment method");
            if (OtcRoutes.blank(r.param("username"))) return StandInServer.fail(1, "information error");
            payment(p, r);
            return null;
        }));
        s.route("GET", "/payment/delete/*", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject p = HomeRoutes.find(store.table("otcPayments"), "id", r.path.substring(r.path.lastIndexOf('/') + 1));
            if (p == null || !HomeRoutes.same(p, "userId", u)) return StandInServer.fail(1, "no such payment method");
            store.table("otcPayments").remove(p);
            return null;
        }));

        // a merchant's page: the deposit held and the orders the merchant's ads took
        s.route("GET", "/business/detail/*", r -> HomeRoutes.signedIn(store, r, me -> {
            JsonObject u = HomeRoutes.user(store, r.path.substring(r.path.lastIndexOf('/') + 1));
            if (u == null) return StandInServer.fail(1, "no such user");
            int all = 0, done = 0, appeals = 0;
            for (JsonObject o : store.table("otcOrders")) {
                if (!HomeRoutes.same(o, "businessUserId", u)) continue;
                all++;
                if (o.get("cancelStatus").getAsInt() == 2) done++;
                if (o.get("appeal").getAsInt() == 1) appeals++;
            }
            JsonObject apply = store.value("merchantApply");
            JsonObject d = new JsonObject();
            d.addProperty("userName", name(u));
            d.addProperty("businessName", HomeRoutes.text(u, "businessName"));
            d.addProperty("qty", u.has("mortgage") ? u.get("mortgage").getAsBigDecimal() : BigDecimal.ZERO);
            d.add("coinName", apply.get("coinName"));
            d.addProperty("tradeOrderQty", done);
            d.addProperty("allTradeOrderQty", all);
            d.addProperty("appealOrderQty", appeals);
            d.addProperty("vicAppealOrderQty", 0);
            d.addProperty("thirtyDayTradeOrderQty", done);
            d.addProperty("thirtyDayAllTradeOrderQty", all);
            d.addProperty("thirtyDayAppealOrderQty", appeals);
            d.addProperty("thirtyDayVicAppealOrderQty", 0);
            d.addProperty("level", 1);
            d.addProperty("emailStatus", HomeRoutes.text(u, "email").isEmpty() ? 0 : 1);
            d.addProperty("phoneStatus", HomeRoutes.text(u, "phone").isEmpty() ? 0 : 1);
            d.addProperty("googleStatus", HomeRoutes.flag(u, "googleBind") ? 1 : 0);
            d.addProperty("createTime", HomeRoutes.text(u, "businessTime").isEmpty() ? OtcRoutes.now() : HomeRoutes.text(u, "businessTime"));
            return d;
        }));
        s.route("POST", "/business/adList", r -> HomeRoutes.signedIn(store, r, me -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ad : store.table("otcAds")) {
                if (equal(ad, "businessUserId", r.param("userId")) && equal(ad, "type", r.param("type"))
                        && ad.get("status").getAsInt() == LISTED) list.add(ad);
            }
            return HomeRoutes.page(list, r.param("pageNo"), r.param("pageSize"));
        }));
        s.route("GET", "/business/applyBalance", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject need = store.value("merchantApply").deepCopy();
            need.addProperty("balance", HomeRoutes.balance(store, u, need.get("coinName").getAsString()));
            return need;
        }));
        // the deposit moves out of the user's balance and the user becomes a merchant of the name given
        s.route("GET", "/business/apply", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject need = store.value("merchantApply");
            BigDecimal mortgage = need.get("mortgage").getAsBigDecimal();
            String coin = need.get("coinName").getAsString();
            if (OtcRoutes.blank(r.param("nickName"))) return StandInServer.fail(1, "the merchant name is empty");
            if (!HomeRoutes.text(u, "businessName").isEmpty()) return StandInServer.fail(1, "already a merchant");
            synchronized (store) {
                if (HomeRoutes.balance(store, u, coin).compareTo(mortgage) < 0) return StandInServer.fail(1, "balance not enough");
                HomeRoutes.credit(store, u, coin, mortgage.negate());
                u.addProperty("mortgage", mortgage);
                u.addProperty("businessName", r.param("nickName"));
                u.addProperty("businessTime", OtcRoutes.now());
            }
            return null;
        }));
    }

    /** the ad's field of the payment types: 1 WeChat, 2 Alipay, 3 bank card, 4 cash, 5-8 the Indian ones in that order */
    static final String[] FLAGS = {"useWx", "useZfb", "useBankcards", "useCash"};

    static String flag(int paymentType) {
        return FLAGS[(paymentType - 1) % 4];
    }

    /** the payment method's fields as the request sends them */
    static JsonObject payment(JsonObject p, StandInServer.Request r) {
        for (String key : new String[]{"username", "account", "qrcodeOrBankname"}) p.addProperty(key, r.param(key) == null ? "" : r.param(key));
        return p;
    }

    static boolean equal(JsonObject row, String field, String value) {
        return value != null && row.has(field) && row.get(field).getAsString().equals(value);
    }

    static String name(JsonObject user) {
        for (String key : new String[]{"nickName", "username", "phone", "email"}) {
            if (user.has(key) && !user.get(key).isJsonNull()) return user.get(key).getAsString();
        }
        return user.get("userId").getAsString();
    }
}
