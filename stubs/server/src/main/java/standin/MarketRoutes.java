// The stand-in server's answers to the markets and charts (com.prinoren.app.quote, com.prinoren.app.kline):
// favourites, sectors, a spot pair's candles and coin introduction, and the DEX tokens search.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class MarketRoutes {
    private MarketRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        // C4, C5, C6: a user's spot favourites are "favorites" rows (userId, marketId) in the user's order
        s.route("GET", "/userMaket/save/*", r -> HomeRoutes.signedIn(store, r, u -> {
            int marketId = Integer.parseInt(last(r));
            if (HomeRoutes.market(store, marketId) == null) return StandInServer.fail(1, "no such market");
            if (favourite(store, u, marketId) == null) store.table("favorites").add(row(u, "marketId", marketId));
            return null;
        }));
        s.route("GET", "/userMaket/cancel/*", r -> HomeRoutes.signedIn(store, r, u -> {
            store.table("favorites").remove(favourite(store, u, Integer.parseInt(last(r))));
            return null;
        }));
        s.route("POST", "/userMaket/saveListByMarketId", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonArray ids = r.body == null || !r.body.has("marketList") ? new JsonArray() : r.body.getAsJsonArray("marketList");
            if (ids.isEmpty()) return StandInServer.fail(1, "no market chosen");
            for (JsonElement id : ids) {
                if (HomeRoutes.market(store, id.getAsInt()) != null && favourite(store, u, id.getAsInt()) == null) {
                    store.table("favorites").add(row(u, "marketId", id.getAsInt()));
                }
            }
            return null;
        }));
        // the list is the user's favourites as they now stand: its order, without the ones deleted
        s.route("POST", "/userMaket/updateSort", r -> HomeRoutes.signedIn(store, r, u -> {
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement id : r.body.getAsJsonArray("marketIdList")) {
                if (HomeRoutes.market(store, id.getAsInt()) != null) sorted.add(row(u, "marketId", id.getAsInt()));
            }
            replace(store, "favorites", u, sorted);
            return null;
        }));
        // futures favourites: "contractFavorites" rows (userId, symbol); the sort names the contracts by id
        s.route("GET", "/userContractMarket/save/*", r -> HomeRoutes.signedIn(store, r, u -> {
            String symbol = last(r);
            if (HomeRoutes.find(store.table("contracts"), "symbol", symbol) == null) return StandInServer.fail(1, "no such contract");
            if (contractFavourite(store, u, symbol) == null) store.table("contractFavorites").add(row(u, "symbol", symbol));
            return null;
        }));
        s.route("POST", "/userContractMarket/cancel/*", r -> HomeRoutes.signedIn(store, r, u -> {
            store.table("contractFavorites").remove(contractFavourite(store, u, last(r)));
            return null;
        }));
        s.route("POST", "/userContractMarket/updateSort", r -> HomeRoutes.signedIn(store, r, u -> {
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement id : r.body.getAsJsonArray("marketIdList")) {
                JsonObject c = HomeRoutes.find(store.table("contracts"), "id", id.getAsString());
                if (c != null) sorted.add(row(u, "symbol", c.get("symbol").getAsString()));
            }
            replace(store, "contractFavorites", u, sorted);
            return null;
        }));
        // C3: sectors ("coinTags": coinTagId, categoryName, enCategoryName, description, marketIds), each led by
        // its market with the highest change
        s.route("GET", "/market/marketTagTopCoin", r -> {
            JsonArray plates = new JsonArray();
            for (JsonObject tag : store.table("coinTags")) plates.add(plate(store, tag));
            return plates;
        });
        s.route("GET", "/coinTagDetail/*", r -> {
            JsonObject tag = HomeRoutes.find(store.table("coinTags"), "coinTagId", last(r));
            if (tag == null) return StandInServer.fail(1, "no such sector");
            JsonArray markets = new JsonArray();
            int up = 0, down = 0;
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject m : markets(store, tag)) {
                markets.add(m);
                BigDecimal rate = m.get("incRate").getAsBigDecimal();
                sum = sum.add(rate);
                if (rate.signum() > 0) up++;
                if (rate.signum() < 0) down++;
            }
            JsonObject d = new JsonObject();
            d.add("name", tag.get("categoryName"));
            // the sector's change is the sum of its markets' changes, as the detail screen counts it on each update
            d.addProperty("incRate", sum);
            d.addProperty("upQty", up);
            d.addProperty("downQty", down);
            d.add("description", tag.get("description"));
            d.add("marketList", markets);
            return d;
        });
        // C7: a coin's introduction and the sectors it belongs to
        s.route("GET", "/college/getCoinInfo/*", r -> {
            String coinId = last(r);
            JsonObject m = HomeRoutes.find(store.table("markets"), "coinId", coinId);
            if (m == null) return StandInServer.fail(1, "no such coin");
            JsonObject d = new JsonObject();
            d.addProperty("coinId", m.get("coinId").getAsInt());
            d.add("shortName", m.get("coinName"));
            d.add("fullName", m.get("fullCoinName"));
            d.add("cnName", m.get("cnName"));
            d.addProperty("description", HomeRoutes.text(m, "description"));
            d.add("image", m.get("coinImage"));
            JsonArray tags = new JsonArray();
            for (JsonObject tag : store.table("coinTags")) {
                for (JsonObject in : markets(store, tag)) {
                    if (in.get("coinId").getAsString().equals(coinId)) {
                        JsonObject t = new JsonObject();
                        t.add("name", tag.get("categoryName"));
                        t.add("coinTagId", tag.get("coinTagId"));
                        tags.add(t);
                        break;
                    }
                }
            }
            d.add("coinTagList", tags);
            return d;
        });
        // C7, C8: a spot pair's candles of one interval ("klines": marketId, minType, createTime, open, high, low,
        // close, qty), oldest first, as the chart's file host serves them: the bare array
        s.route("GET", "/kline/**", r -> {
            String[] parts = r.path.split("/");
            String[] name = parts[parts.length - 1].replace(".json", "").split("_");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject k : store.table("klines")) {
                if (k.get("marketId").getAsString().equals(parts[2]) && k.get("minType").getAsString().equals(name[2])) rows.add(k);
            }
            rows.sort((a, b) -> Long.compare(a.get("createTime").getAsLong(), b.get("createTime").getAsLong()));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return new StandInServer.Reply(200, list);
        });
        // C3: the sectors as they stand; C7, C8: a pair's newest candle of one interval ({kline})
        s.topic("/topic/marketTagTopCoin", path -> {
            JsonArray plates = new JsonArray();
            for (JsonObject tag : store.table("coinTags")) plates.add(plate(store, tag));
            return plates;
        });
        s.topic("/topic/kline/*", path -> {
            String[] parts = path.split("/");
            JsonObject newest = null;
            for (JsonObject k : store.table("klines")) {
                if (!k.get("marketId").getAsString().equals(parts[3]) || !k.get("minType").getAsString().equals(parts[4])) continue;
                if (newest == null || k.get("createTime").getAsLong() > newest.get("createTime").getAsLong()) newest = k;
            }
            if (newest == null) return null;
            JsonObject d = new JsonObject();
            d.add("kline", newest);
            return d;
        });
        // B6: DEX tokens by chain ("dexTokens": chain, chainname, chainicon, contract, icon, name, coin, price,
        // priceText, vol24, percent, percentNum) whose name or coin holds the keyword
        s.route("POST", "/wallet/swapTokens/searchV2", r -> {
            String key = r.param("keyword") == null ? "" : r.param("keyword").toLowerCase();
            java.util.Map<String, JsonObject> chains = new java.util.LinkedHashMap<>();
            for (JsonObject t : store.table("dexTokens")) {
                if (key.isEmpty() || !(t.get("name").getAsString().toLowerCase().contains(key)
                        || t.get("coin").getAsString().toLowerCase().contains(key))) continue;
                JsonObject chain = chains.computeIfAbsent(t.get("chain").getAsString(), c -> {
                    JsonObject o = new JsonObject();
                    o.add("chainname", t.get("chainname"));
                    o.add("chainicon", t.get("chainicon"));
                    o.add("coins", new JsonArray());
                    return o;
                });
                chain.getAsJsonArray("coins").add(t);
            }
            JsonArray list = new JsonArray();
            chains.values().forEach(list::add);
            JsonObject inner = new JsonObject();
            inner.add("list", list);
            JsonObject d = new JsonObject();
            d.add("data", inner);
            return d;
        });
    }

    static String last(StandInServer.Request r) {
        return r.path.substring(r.path.lastIndexOf('/') + 1);
    }

    static JsonObject row(JsonObject user, String key, Object value) {
        JsonObject o = new JsonObject();
        o.add("userId", user.get("userId"));
        o.add(key, StandInServer.GSON.toJsonTree(value));
        return o;
    }

    static JsonObject favourite(Store store, JsonObject u, int marketId) {
        for (JsonObject f : store.table("favorites")) {
            if (HomeRoutes.same(f, "userId", u) && f.get("marketId").getAsInt() == marketId) return f;
        }
        return null;
    }

    static JsonObject contractFavourite(Store store, JsonObject u, String symbol) {
        for (JsonObject f : store.table("contractFavorites")) {
            if (HomeRoutes.same(f, "userId", u) && f.get("symbol").getAsString().equals(symbol)) return f;
        }
        return null;
    }

    /** The user's rows of the table give way to the given ones, in their order. */
    static void replace(Store store, String table, JsonObject u, List<JsonObject> rows) {
        synchronized (store) {
            store.table(table).removeIf(f -> HomeRoutes.same(f, "userId", u));
            store.table(table).addAll(rows);
        }
    }

    static List<JsonObject> markets(Store store, JsonObject tag) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : tag.getAsJsonArray("marketIds")) {
            JsonObject m = HomeRoutes.market(store, id.getAsInt());
            if (m != null) list.add(m);
        }
        return list;
    }

    /** A sector as the sector list shows it: named by its leading market (the highest change). */
    static JsonObject plate(Store store, JsonObject tag) {
        JsonObject top = null;
        for (JsonObject m : markets(store, tag)) {
            if (top == null || m.get("incRate").getAsBigDecimal().compareTo(top.get("incRate").getAsBigDecimal()) > 0) top = m;
        }
        JsonObject p = new JsonObject();
        p.add("coinTagId", tag.get("coinTagId"));
        p.add("categoryName", tag.get("categoryName"));
        p.add("enCategoryName", tag.get("enCategoryName"));
        p.addProperty("coinName", top == null ? "" : top.get("coinName").getAsString());
        p.addProperty("marketId", top == null ? 0 : top.get("marketId").getAsInt());
        p.addProperty("incRate", top == null ? BigDecimal.ZERO : top.get("incRate").getAsBigDecimal());
        return p;
    }
}
