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
            data.addProperty("host", s.root() + "/h5");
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
        s.route("GET", "/user/identityCheck", r -> {
            String user = r.userId(store);
            if (user == null) return StandInServer.fail(-1, "not logged in");
            for (JsonObject k : store.table("kyc")) {
                if (user.equals(k.get("userId").getAsString())) return k;
            }
            JsonObject none = new JsonObject();
            none.addProperty("checkStatus", 0);
            none.addProperty("id", user);
            none.addProperty("idName", "");
            none.addProperty("nickName", "");
            none.addProperty("avatar", "");
            none.addProperty("contractAccountStatus", 0);
            return none;
        });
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
