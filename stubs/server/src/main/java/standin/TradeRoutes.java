// The stand-in server's answers to spot trading (com.prinoren.app.trading: SpotFragment, EntrustActivity): a
// market's trade page with its order book and last trades, limit and market orders, the open orders with the
// user's balances of the pair, a cancel of one order or of a list, and the order and trade records. Orders are
// rows of "spotOrders", shaped as the app's Entrust plus userId, marketId and held (status 0 open, 3 filled, -1
// cancelled); the book is every open order. A limit order rests and holds what it may spend in the balance row's
// freezingQty until it is cancelled; a market order fills at once at the market's last price, less the fee rate
// of "spotSettings". Each fill is a row of "spotTrades".
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class TradeRoutes {
    private TradeRoutes() {
    }

    static final int OPEN = 0, FILLED = 3, CANCELLED = -1;

    static void register(StandInServer s) {
        Store store = s.store;
        // the book of a market, and a user's open orders and balances of one
        s.topic("/topic/tradeListAndMarketOrdersV1/*", path -> HomeRoutes.market(store, Integer.parseInt(path.substring(path.lastIndexOf('/') + 1))) == null
                ? null : book(store, Integer.parseInt(path.substring(path.lastIndexOf('/') + 1))));
        s.topic("/topic/tradeList/*/*", path -> {
            String[] parts = path.split("/");
            JsonObject u = HomeRoutes.user(store, parts[parts.length - 1]);
            return u == null ? null : entrusts(store, u, Integer.parseInt(parts[parts.length - 2]));
        });
        s.route("POST", "/transactionPage/index", r -> {
            JsonObject m = HomeRoutes.market(store, Integer.parseInt(r.param("marketId")));
            if (m == null) return StandInServer.fail(1, "no such market");
            JsonObject data = new JsonObject();
            data.add("feeRate", store.value("spotSettings").get("feeRate"));
            JsonArray categories = new JsonArray();
            for (JsonObject c : store.table("marketCategories")) {
                JsonObject category = c.deepCopy();
                JsonArray list = new JsonArray();
                for (JsonObject market : store.table("markets")) {
                    if (market.getAsJsonArray("categories").contains(c.get("categoryName"))) list.add(market);
                }
                category.add("marketList", list);
                categories.add(category);
            }
            data.add("allMaketList", categories);
            data.add("marketOrdersMap", book(store, m.get("marketId").getAsInt()));
            JsonArray trades = new JsonArray();
            List<JsonObject> all = store.table("spotTrades");
            for (int i = all.size() - 1; i >= 0 && trades.size() < 20; i--) {
                if (all.get(i).get("marketId").getAsInt() == m.get("marketId").getAsInt()) trades.add(all.get(i));
            }
            data.add("marketTradeList", trades);
            return data;
        });

        s.route("POST", "/orders/add", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject m = HomeRoutes.market(store, Integer.parseInt(r.param("marketId")));
            int type = Integer.parseInt(r.param("type"));
            BigDecimal price = number(r.param("price")), qty = number(r.param("qty"));
            if (m == null || (type != 1 && type != 2)) return StandInServer.fail(1, "bad order");
            if (price.signum() <= 0 || qty.signum() <= 0) return StandInServer.fail(1, "price and quantity must be above 0");
            // a buy holds what it pays in the market's coin, a sell the coin it sells
            String coin = text(m, type == 1 ? "marketCoinName" : "coinName");
            BigDecimal held = type == 1 ? price.multiply(qty) : qty;
            synchronized (store) {
                if (!hold(store, u, coin, held)) return StandInServer.fail(1, "balance not enough");
                JsonObject o = order(store, u, m, type, price, qty);
                o.addProperty("held", held);
                o.addProperty("money", price.multiply(qty).setScale(m.get("marketDecimals").getAsInt(), RoundingMode.DOWN));
            }
            changed(s, m.get("marketId").getAsInt(), u);
            return null;
        }));

        // type 3 spends qty of the market's coin, type 4 sells qty of the coin, both at the last price
        s.route("POST", "/orders/marketOrder", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject m = HomeRoutes.market(store, Integer.parseInt(r.param("marketId")));
            int type = Integer.parseInt(r.param("type"));
            BigDecimal qty = number(r.param("qty"));
            if (m == null || (type != 3 && type != 4)) return StandInServer.fail(1, "bad order");
            if (qty.signum() <= 0) return StandInServer.fail(1, "quantity must be above 0");
            BigDecimal price = m.get("lastTradePrice").getAsBigDecimal();
            BigDecimal rate = store.value("spotSettings").get("feeRate").getAsBigDecimal();
            String coin = text(m, "coinName"), marketCoin = text(m, "marketCoinName");
            synchronized (store) {
                String pays = type == 3 ? marketCoin : coin;
                if (HomeRoutes.balance(store, u, pays).compareTo(qty) < 0) return StandInServer.fail(1, "balance not enough");
                BigDecimal base = type == 3 ? qty.divide(price, m.get("qtyDecimals").getAsInt(), RoundingMode.DOWN) : qty;
                BigDecimal money = type == 3 ? qty : qty.multiply(price);
                BigDecimal fee = (type == 3 ? base : money).multiply(rate);
                HomeRoutes.credit(store, u, pays, qty.negate());
                HomeRoutes.credit(store, u, type == 3 ? coin : marketCoin, (type == 3 ? base : money).subtract(fee));
                // a market buy keeps the amount sent, in the market's coin, as the app reads it; its fills hold the coin bought
                JsonObject o = order(store, u, m, type, price, qty);
                o.addProperty("money", money);
                fill(store, o, m, fee, base);
            }
            changed(s, m.get("marketId").getAsInt(), u);
            return null;
        }));

        // the open orders and balances of the pair; the last part 0 lists this pair's orders only, 1 every pair's,
        // anything else keeps the user's choice
        s.route("GET", "/orders/showTotal/*/*", r -> HomeRoutes.signedIn(store, r, u -> {
            String[] parts = r.path.split("/");
            String choice = parts[parts.length - 1];
            if (choice.equals("0") || choice.equals("1")) u.addProperty("spotShowTotal", Integer.parseInt(choice));
            return entrusts(store, u, Integer.parseInt(parts[parts.length - 2]));
        }));

        s.route("GET", "/orders/cancel/*", r -> HomeRoutes.signedIn(store, r, u -> {
            return cancel(s, u, r.path.substring(r.path.lastIndexOf('/') + 1));
        }));

        s.route("POST", "/orders/cancelOrderList", r -> HomeRoutes.signedIn(store, r, u -> {
            for (JsonElement id : r.body.getAsJsonArray("list")) cancel(s, u, id.getAsString());
            return null;
        }));

        // the user's orders, newest first, by status ("0,1,2" open, "-1,3" cancelled or filled), pair, type and dates
        s.route("POST", "/ordersRecord/findListByPage", r -> HomeRoutes.signedIn(store, r, u -> {
            List<String> states = Arrays.asList(r.param("status").split(","));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : mine(store, "spotOrders", u, r)) if (states.contains(o.get("status").getAsString())) list.add(o);
            return HomeRoutes.page(list, r.param("pageNo"), r.param("pageSize"));
        }));

        s.route("POST", "/ordersRecord/findTradeOrderListByPage", r -> HomeRoutes.signedIn(store, r, u ->
                HomeRoutes.page(mine(store, "spotTrades", u, r), r.param("pageNo"), r.param("pageSize"))));
    }

    static BigDecimal number(String value) {
        try {
            return new BigDecimal(value);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String text(JsonObject row, String field) {
        return row.get(field).getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Moves qty of the user's free balance of the coin to its frozen part (a negative qty frees it); false when too little is free. */
    static boolean hold(Store store, JsonObject u, String coin, BigDecimal qty) {
        JsonObject b = AssetRoutes.row(store, u, AssetRoutes.FUND, coin);
        BigDecimal free = b.get("qty").getAsBigDecimal();
        BigDecimal frozen = b.has("freezingQty") ? b.get("freezingQty").getAsBigDecimal() : BigDecimal.ZERO;
        if (free.compareTo(qty) < 0) return false;
        b.addProperty("qty", free.subtract(qty));
        b.addProperty("freezingQty", frozen.add(qty));
        return true;
    }

    static JsonObject order(Store store, JsonObject u, JsonObject m, int type, BigDecimal price, BigDecimal qty) {
        List<JsonObject> orders = store.table("spotOrders");
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(1000 + orders.size()));
        o.add("userId", u.get("userId"));
        o.add("marketId", m.get("marketId"));
        o.addProperty("marketName", text(m, "coinName") + "/" + text(m, "marketCoinName"));
        o.addProperty("type", type);
        o.addProperty("price", price);
        o.addProperty("qty", qty);
        o.addProperty("status", OPEN);
        o.add("priceDecimal", m.get("priceDecimals"));
        o.add("qtyDecimal", m.get("qtyDecimals"));
        o.add("marketDecimal", m.get("marketDecimals"));
        o.addProperty("averagePrice", 0);
        // the part filled, as the order lists show it, and the coin filled
        o.addProperty("tradeRate", "0%");
        o.addProperty("tradeQty", 0);
        o.addProperty("hasQty", 0);
        o.addProperty("fee", 0);
        o.addProperty("createTime", now());
        o.addProperty("updateTime", now());
        o.add("tradeDealList", new JsonArray());
        orders.add(o);
        return o;
    }

    /** Marks the order filled at its price and records the fill of base (the coin traded). */
    static void fill(Store store, JsonObject o, JsonObject m, BigDecimal fee, BigDecimal base) {
        o.addProperty("status", FILLED);
        o.add("averagePrice", o.get("price"));
        o.add("hasQty", o.get("qty"));
        o.addProperty("tradeQty", base);
        o.addProperty("tradeRate", "100%");
        o.addProperty("fee", fee);
        JsonObject deal = new JsonObject();
        deal.addProperty("qty", base);
        deal.add("price", o.get("price"));
        deal.add("tradeQty", o.get("money"));
        deal.addProperty("createTime", now());
        deal.addProperty("fee", fee);
        o.getAsJsonArray("tradeDealList").add(deal);
        List<JsonObject> trades = store.table("spotTrades");
        JsonObject t = deal.deepCopy();
        t.addProperty("id", trades.size() + 1);
        for (String key : new String[]{"userId", "marketId", "marketName", "type", "money", "priceDecimal", "qtyDecimal"}) t.add(key, o.get(key));
        trades.add(t);
    }

    static Object cancel(StandInServer s, JsonObject u, String id) {
        Store store = s.store;
        JsonObject o;
        synchronized (store) {
            o = HomeRoutes.find(store.table("spotOrders"), "id", id);
            if (o == null || !HomeRoutes.same(o, "userId", u)) return StandInServer.fail(1, "no such order");
            if (o.get("status").getAsInt() != OPEN) return StandInServer.fail(1, "the order is no longer open");
            JsonObject m = HomeRoutes.market(store, o.get("marketId").getAsInt());
            hold(store, u, text(m, o.get("type").getAsInt() == 1 ? "marketCoinName" : "coinName"), o.get("held").getAsBigDecimal().negate());
            o.addProperty("status", CANCELLED);
            o.addProperty("updateTime", now());
        }
        changed(s, o.get("marketId").getAsInt(), u);
        return null;
    }

    /** The open orders summed by price: buys highest first, sells highest first (the best sell last), as Order rows. */
    static JsonObject book(Store store, int marketId) {
        Map<BigDecimal, BigDecimal> buys = new TreeMap<>(java.util.Collections.reverseOrder()), sells = new TreeMap<>(java.util.Collections.reverseOrder());
        for (JsonObject o : store.table("spotOrders")) {
            if (o.get("marketId").getAsInt() != marketId || o.get("status").getAsInt() != OPEN) continue;
            (o.get("type").getAsInt() == 1 ? buys : sells).merge(o.get("price").getAsBigDecimal(), o.get("qty").getAsBigDecimal(), BigDecimal::add);
        }
        JsonObject data = new JsonObject();
        data.add("buyList", levels(buys, true));
        data.add("sellList", levels(sells, true));
        return data;
    }

    /** Price levels, as Order rows ({price, qty, amount}) or as [price, qty] pairs. */
    static JsonArray levels(Map<BigDecimal, BigDecimal> side, boolean rows) {
        JsonArray a = new JsonArray();
        side.forEach((price, qty) -> {
            JsonObject level = new JsonObject();
            level.addProperty("price", price);
            level.addProperty("qty", qty);
            level.addProperty("amount", price.multiply(qty));
            JsonArray pair = new JsonArray();
            pair.add(price);
            pair.add(qty);
            a.add(rows ? level : pair);
        });
        return a;
    }

    /** The app's CurrentEntrustResponse for the user and market. */
    static JsonObject entrusts(Store store, JsonObject u, int marketId) {
        JsonObject m = HomeRoutes.market(store, marketId);
        int showTotal = u.has("spotShowTotal") ? u.get("spotShowTotal").getAsInt() : 1;
        JsonObject balance = new JsonObject();
        balance.addProperty("rightCoinBalance", m == null ? BigDecimal.ZERO : HomeRoutes.balance(store, u, text(m, "marketCoinName")));
        balance.addProperty("leftCoinBalance", m == null ? BigDecimal.ZERO : HomeRoutes.balance(store, u, text(m, "coinName")));
        JsonArray open = new JsonArray(), done = new JsonArray();
        List<JsonObject> orders = store.table("spotOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (!HomeRoutes.same(o, "userId", u)) continue;
            boolean here = o.get("marketId").getAsInt() == marketId;
            if (o.get("status").getAsInt() == OPEN && (here || showTotal == 1)) open.add(o);
            else if (o.get("status").getAsInt() != OPEN && here) done.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("coinBalance", balance);
        data.addProperty("showTotal", showTotal);
        data.add("orderList", open);
        data.add("marketTradeList", done);
        return data;
    }

    /** The user's rows of the table, newest first, that fit the request's pair, type and dates (yyyy-M-d). */
    static List<JsonObject> mine(Store store, String table, JsonObject u, StandInServer.Request r) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-M-d");
        String begin = r.param("beginDate"), end = r.param("endDate"), market = r.param("marketId"), type = r.param("type");
        Date from = begin == null || begin.isEmpty() ? null : day.parse(begin);
        Date to = end == null || end.isEmpty() ? null : new Date(day.parse(end).getTime() + 86_400_000L);
        List<JsonObject> rows = store.table(table), list = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject o = rows.get(i);
            if (!HomeRoutes.same(o, "userId", u)) continue;
            if (market != null && !market.isEmpty() && !text(o, "marketId").equals(market)) continue;
            if (type != null && !type.isEmpty() && !text(o, "type").equals(type)) continue;
            Date at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(o, "createTime"));
            if ((from != null && at.before(from)) || (to != null && !at.before(to))) continue;
            list.add(o);
        }
        return list;
    }

    /** Sends the market's book and the user's open orders of it again to their subscribers. */
    static void changed(StandInServer s, int marketId, JsonObject u) {
        s.publish("/topic/tradeListAndMarketOrdersV1/" + marketId);
        s.publish("/topic/tradeList/" + marketId + "/" + text(u, "userId"));
    }
}
