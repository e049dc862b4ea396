// The stand-in server's answers to the funds packages (com.prinoren.app.otc, assets, gift, financial): the C2C
// market (coins open to OTC, the ads of a coin and currency, a coin's free balance) and a merchant's own ads,
// published, listed and taken off. Ads are rows of "otcAds"; the coins are "otcCoins".
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
                if (ad.get("status").getAsInt() != LISTED || !equal(ad, "coinId", r.param("coinId"))
                        || !equal(ad, "type", r.param("type")) || !equal(ad, "currencyId", r.param("currencyId"))) continue;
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
            for (String flag : new String[]{"useBankcards", "useWx", "useZfb", "useCash", "needverify"}) {
                ad.addProperty(flag, r.param(flag) == null ? 0 : Integer.parseInt(r.param(flag)));
            }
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

        // the signed-in merchant's ads, newest first; status -1 is every state
        s.route("POST", "/ad/user/list", r -> HomeRoutes.signedIn(store, r, u -> {
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> ads = store.table("otcAds");
            for (int i = ads.size() - 1; i >= 0; i--) {
                JsonObject ad = ads.get(i);
                String status = r.param("status");
                if (!HomeRoutes.same(ad, "businessUserId", u)) continue;
                if (status != null && !"-1".equals(status) && !equal(ad, "status", status)) continue;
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
