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
        // a user's spot favourites are "favorites" rows (userId, marketId) in the user's order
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
            // the app sends the contract's id (StarModule.operateContract); favourites keep its symbol
            JsonObject c = HomeRoutes.find(store.table("contracts"), "id", last(r));
            if (c == null) return StandInServer.fail(1, "no such contract");
            String symbol = c.get("symbol").getAsString();
            if (contractFavourite(store, u, symbol) == null) store.table("contractFavorites").add(row(u, "symbol", symbol));
            return null;
        }));
        s.route("POST", "/userContractMarket/cancel/*", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject c = HomeRoutes.find(store.table("contracts"), "id", last(r));
            if (c != null) store.table("contractFavorites").remove(contractFavourite(store, u, c.get("symbol").getAsString()));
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
        // sectors ("coinTags": coinTagId, categoryName, enCategoryName, description, marketIds), each led by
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
        // a coin's introduction and the sectors it belongs to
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
        // a spot pair's candles of one interval ("klines": marketId, minType, createTime, open, high, low,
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
        // the sectors as they stand; a pair's newest candle of one interval ({kline})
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
        // a contract's candles of one interval ("contractKlines": symbol, interval, createTime, open, high, low,
        // close, qty), the latest limit of them oldest first, each the row of strings [open time, open, high, low,
        // close, volume] the futures chart reads; its stream carries the newest as {k}
        s.route("GET", FuturesRoutes.PUBLIC + "v1/klines", r -> {
            List<JsonObject> rows = contractKlines(store, r.param("symbol"), r.param("interval"));
            JsonArray list = new JsonArray();
            for (JsonObject k : latest(rows, r.param("limit"))) {
                JsonArray row = new JsonArray();
                for (String key : new String[]{"createTime", "open", "high", "low", "close", "qty"}) row.add(k.get(key).getAsString());
                list.add(row);
            }
            return list;
        });
        s.stream("*@kline_*", name -> {
            String[] parts = name.split("@kline_");
            List<JsonObject> rows = contractKlines(store, parts[0].toUpperCase(), parts[1]);
            if (rows.isEmpty()) return null;
            JsonObject e = FuturesRoutes.event("kline");
            e.addProperty("s", parts[0].toUpperCase());
            e.add("k", rows.get(rows.size() - 1));
            return e;
        });
        // a contract's latest fills of every user ("futuresTrades"), oldest first; a taker's fill has the other
        // side for maker, so the buyer is the maker when the taker sold
        s.route("GET", FuturesRoutes.PUBLIC + "v1/aggTrades", r -> {
            List<JsonObject> fills = new ArrayList<>();
            for (JsonObject t : store.table("futuresTrades")) {
                if (t.get("symbol").getAsString().equals(r.param("symbol"))) fills.add(t);
            }
            JsonArray list = new JsonArray();
            for (JsonObject t : latest(fills, r.param("limit"))) {
                JsonObject a = new JsonObject();
                a.add("a", t.get("id"));
                a.add("p", t.get("price"));
                a.add("q", t.get("qty"));
                a.add("T", t.get("time"));
                a.addProperty("m", !t.get("buyer").getAsBoolean());
                list.add(a);
            }
            return list;
        });
        // DEX tokens by chain ("dexTokens": chain, chainname, chainicon, contract, icon, name, coin, price,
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
        // a DEX token's card: its "dexTokens" row with its 24-hour figures ("high24", "low24", "usdtVol24",
        // "holders", "about", "decimal"); the buy and sell pages are the wallet's swap page into and out of it
        s.route("POST", "/wallet/swapTokens/coinInfo_getCoin", r -> {
            JsonObject t = dexToken(store, r.param("chain"), r.param("contract"));
            if (t == null) return StandInServer.fail(1, "no such token");
            JsonObject d = new JsonObject();
            for (String key : new String[]{"percent", "price", "icon", "coin", "name"}) d.add(key, t.get(key));
            d.add("chainName", t.get("chainname"));
            d.addProperty("unit", "$");
            d.addProperty("about", HomeRoutes.text(t, "about"));
            d.addProperty("transactionAddressText", "Holders");
            d.addProperty("transactionAddressNum", HomeRoutes.text(t, "holders"));
            String swap = s.root() + "/swap?chain=" + t.get("chain").getAsString() + "&";
            d.addProperty("buyUrl", swap + "to=" + t.get("contract").getAsString());
            d.addProperty("sellUrl", swap + "from=" + t.get("contract").getAsString());
            d.add("source", new JsonObject());
            d.add("others", new JsonArray());
            JsonObject coin = new JsonObject();
            for (String key : new String[]{"high24", "low24", "vol24", "usdtVol24"}) coin.addProperty(key, HomeRoutes.text(t, key));
            // volumes the row does not hold are those of its swaps of the last 24 hours: their amounts, and their value in USDT;
            // so are its high and low: their dearest and cheapest price (its price when it had none)
            BigDecimal amount = BigDecimal.ZERO, value = BigDecimal.ZERO, high = null, low = null;
            for (JsonObject trade : dexRows(store, "dexTrades", r)) {
                if (trade.get("time").getAsLong() < System.currentTimeMillis() / 1000 - 86_400) continue;
                amount = amount.add(trade.get("amount").getAsBigDecimal());
                value = value.add(trade.get("value").getAsBigDecimal());
                BigDecimal price = trade.get("price").getAsBigDecimal();
                high = high == null ? price : high.max(price);
                low = low == null ? price : low.min(price);
            }
            if (!t.has("high24")) coin.addProperty("high24", (high == null ? t.get("price").getAsBigDecimal() : high).stripTrailingZeros().toPlainString());
            if (!t.has("low24")) coin.addProperty("low24", (low == null ? t.get("price").getAsBigDecimal() : low).stripTrailingZeros().toPlainString());
            if (!t.has("vol24")) coin.addProperty("vol24", amount.stripTrailingZeros().toPlainString());
            if (!t.has("usdtVol24")) coin.addProperty("usdtVol24", value.stripTrailingZeros().toPlainString());
            coin.addProperty("decimal", t.has("decimal") ? t.get("decimal").getAsInt() : 18);
            coin.add("symbol", t.get("coin"));
            d.add("getCoin", coin);
            return d;
        });
        // its candles of one interval ("dexKlines": chain, contract, market, createTime in seconds, open, high,
        // low, close, qty), the latest size of them oldest first
        s.route("POST", "/wallet/swapTokens/getKline", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject k : dexRows(store, "dexKlines", r)) {
                if (k.get("market").getAsString().equals(r.param("market"))) rows.add(k);
            }
            rows.sort((a, b) -> Long.compare(a.get("createTime").getAsLong(), b.get("createTime").getAsLong()));
            JsonArray list = new JsonArray();
            latest(rows, r.param("size")).forEach(list::add);
            return dexPage(list, null);
        });
        // its pools ("dexPools") and the liquidity added to and taken from them ("dexPoolChanges"), newest last
        s.route("POST", "/wallet/swapTokens/getPool", r -> {
            JsonArray pools = new JsonArray(), changes = new JsonArray();
            dexRows(store, "dexPools", r).forEach(pools::add);
            dexRows(store, "dexPoolChanges", r).forEach(changes::add);
            return dexPage(pools, changes);
        });
        // its swaps ("dexTrades"), the latest size of them, newest first
        s.route("POST", "/wallet/swapTokens/getTrades", r -> {
            List<JsonObject> rows = new ArrayList<>(latest(dexRows(store, "dexTrades", r), r.param("size")));
            java.util.Collections.reverse(rows);
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return dexPage(list, null);
        });
        // its analysis, by the hour (ts in seconds): the liquidity added and removed (the pool changes' token1
        // amounts), the addresses that bought and sold (a swap's "address"), and the money flow of its swaps by size
        s.route("POST", "/wallet/swapTokens/getPoolData_getStatAddress_getStatTrade", r -> {
            java.util.TreeMap<Long, BigDecimal[]> pool = new java.util.TreeMap<>();
            BigDecimal added = BigDecimal.ZERO, removed = BigDecimal.ZERO;
            for (JsonObject c : dexRows(store, "dexPoolChanges", r)) {
                BigDecimal amount = c.get("amount1").getAsBigDecimal();
                boolean add = "add".equals(c.get("side").getAsString());
                BigDecimal[] hour = pool.computeIfAbsent(c.get("time").getAsLong() / 3600 * 3600, h -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                hour[add ? 0 : 1] = hour[add ? 0 : 1].add(amount);
                if (add) added = added.add(amount); else removed = removed.add(amount);
            }
            JsonArray poolList = new JsonArray();
            pool.forEach((ts, v) -> poolList.add(StandInServer.GSON.toJsonTree(java.util.Map.of("buyVolume", v[0], "sellVolume", v[1], "ts", ts))));
            JsonObject poolData = new JsonObject();
            poolData.addProperty("allBuyVol", added.stripTrailingZeros().toPlainString());
            poolData.addProperty("allSellVol", removed.stripTrailingZeros().toPlainString());
            poolData.add("list", poolList);
            // a swap's size class follows its value in USD: large from 10,000, middle from 1,000, small below
            String[] classes = {"Large", "Middle", "Small"};
            java.util.Map<String, BigDecimal> flow = new java.util.HashMap<>();
            java.util.TreeMap<Long, List<java.util.Set<String>>> addresses = new java.util.TreeMap<>();
            java.util.Set<String> buyers = new java.util.HashSet<>(), sellers = new java.util.HashSet<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject t : dexRows(store, "dexTrades", r)) {
                BigDecimal value = t.get("value").getAsBigDecimal();
                String side = "buy".equals(t.get("side").getAsString()) ? "Buy" : "Sell";
                String size = value.compareTo(new BigDecimal(10000)) >= 0 ? "Large" : value.compareTo(new BigDecimal(1000)) >= 0 ? "Middle" : "Small";
                flow.merge(side + size, value, BigDecimal::add);
                flow.merge(side, value, BigDecimal::add);
                total = total.add(value);
                String address = HomeRoutes.text(t, "address");
                addresses.computeIfAbsent(t.get("time").getAsLong() / 3600 * 3600, h -> List.of(new java.util.HashSet<>(), new java.util.HashSet<>()))
                        .get("Buy".equals(side) ? 0 : 1).add(address);
                ("Buy".equals(side) ? buyers : sellers).add(address);
            }
            JsonObject trade = new JsonObject();
            for (String side : new String[]{"Buy", "Sell"}) {
                trade.addProperty("all" + side, "$" + flow.getOrDefault(side, BigDecimal.ZERO).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
                for (String size : classes) {
                    BigDecimal v = flow.getOrDefault(side + size, BigDecimal.ZERO);
                    trade.addProperty("all" + side + size, "$" + v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
                    trade.addProperty(side.toLowerCase() + size + "Rate", total.signum() == 0 ? "0"
                            : v.multiply(new BigDecimal(100)).divide(total, 2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
                }
            }
            JsonArray addressList = new JsonArray();
            addresses.forEach((ts, sets) -> addressList.add(StandInServer.GSON.toJsonTree(java.util.Map.of("buy", sets.get(0).size(), "sell", sets.get(1).size(), "ts", ts))));
            JsonObject addressData = new JsonObject();
            addressData.addProperty("allBuy", String.valueOf(buyers.size()));
            addressData.addProperty("allSell", String.valueOf(sellers.size()));
            addressData.add("list", addressList);
            JsonObject d = new JsonObject();
            for (Object[] part : new Object[][]{{"getPoolData", poolData}, {"getStatTrade", trade}, {"getStatAddress", addressData}}) {
                JsonObject wrap = new JsonObject();
                wrap.add("data", (JsonObject) part[1]);
                d.add((String) part[0], wrap);
            }
            return d;
        });
    }

    static JsonObject dexToken(Store store, String chain, String contract) {
        for (JsonObject t : store.table("dexTokens")) {
            if (t.get("chain").getAsString().equals(chain) && t.get("contract").getAsString().equals(contract)) return t;
        }
        return null;
    }

    /** The rows of the table that belong to the token the request names. */
    static List<JsonObject> dexRows(Store store, String table, StandInServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : store.table(table)) {
            if (k.get("chain").getAsString().equals(r.param("chain")) && k.get("contract").getAsString().equals(r.param("contract"))) rows.add(k);
        }
        return rows;
    }

    /** {data: {list, activityList}}, as the DEX data service wraps its answers. */
    static JsonObject dexPage(JsonArray list, JsonArray activityList) {
        JsonObject inner = new JsonObject();
        inner.add("list", list);
        if (activityList != null) inner.add("activityList", activityList);
        JsonObject d = new JsonObject();
        d.add("data", inner);
        return d;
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

    static List<JsonObject> contractKlines(Store store, String symbol, String interval) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : store.table("contractKlines")) {
            if (k.get("symbol").getAsString().equals(symbol) && k.get("interval").getAsString().equals(interval)) rows.add(k);
        }
        rows.sort((a, b) -> Long.compare(a.get("createTime").getAsLong(), b.get("createTime").getAsLong()));
        return rows;
    }

    /** The last limit rows, in their order (all of them without a limit). */
    static List<JsonObject> latest(List<JsonObject> rows, String limit) {
        return rows.subList(limit == null ? 0 : Math.max(0, rows.size() - Integer.parseInt(limit)), rows.size());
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
