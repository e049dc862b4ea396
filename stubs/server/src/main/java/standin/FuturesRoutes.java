// The stand-in server's answers to futures trading (com.prinoren.app.trading's ContractFragment and its pages, the
// assets package's futures account): the contracts ("contracts": the app's Contract and exchange-info symbol in one
// row, with its leverage brackets; lastPrice is the price the server holds, also its mark price), the order book
// (every open order), the funding rate, leverage, orders, positions, the account, the order, fill and income
// records, and the opening of a user's futures account. Orders are rows of "futuresOrders" (Binance-style fields
// plus userId), fills of "futuresTrades", cash flow of "futuresIncome"; positions ("futuresPositions": userId,
// symbol, positionAmt signed, entryPrice, leverage) follow from the fills. A market order, and a limit order whose
// price reaches the held price, fills at once at the held price; other limit orders rest until cancelled. Margin
// is the notional over the leverage, unrealised PnL the amount times the mark price less the entry price; the
// wallet is the user's USDT row of "futuresBalances". Each change goes to the user's stream (ORDER_TRADE_UPDATE,
// ACCOUNT_UPDATE, ACCOUNT_CONFIG_UPDATE).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Registers the futures routes and public streams over the shared Store. Signed routes take the
 * store lock and look up the user and the contract. order() checks the side, the type, the lot
 * filter and the margin, then either leaves the order resting or passes it to fill(). fill()
 * updates the position, the wallet, the fill rows and the income rows, and publishes order and
 * account events. position() creates a flat position the first time one is needed, and risk(),
 * available() and asset() work out PnL, margin and liquidation figures from the contract's
 * lastPrice.
 */
public final class FuturesRoutes {
    private FuturesRoutes() {
    }

    static final String API = "/contract/api/fapi/", PUBLIC = "/contract/publicApi/fapi/";
    /** the taker fee of a fill and the maintenance margin, as parts of the notional */
    static final BigDecimal FEE = new BigDecimal("0.0004"), MAINTENANCE = new BigDecimal("0.004");

    static void register(StandInServer s) {
        Store store = s.store;
        for (String stream : new String[]{"!markPrice@arr@1s", "*@depth20@500ms", "*@aggTrade"}) s.stream(stream, name -> stream(store, name));
        s.route("GET", "/contract/transactionPage", r -> {
            String user = r.userId(store);
            JsonObject data = new JsonObject();
            JsonArray favourites = new JsonArray();
            for (JsonObject f : store.table("contractFavorites")) {
                JsonObject c = HomeRoutes.find(store.table("contracts"), "symbol", f.get("symbol").getAsString());
                if (c != null && f.get("userId").getAsString().equals(user)) favourites.add(c);
            }
            data.add("userMarket", favourites);
            data.add("allMarket", store.array("contracts"));
            JsonObject category = new JsonObject();
            category.addProperty("typeName", "USDT");
            category.addProperty("enTypeName", "USDT");
            category.addProperty("coinTypeId", 100);
            category.addProperty("type", 1);
            category.add("marketList", store.array("contracts"));
            JsonArray categories = new JsonArray();
            categories.add(category);
            data.add("categoryList", categories);
            return data;
        });
        s.route("GET", PUBLIC + "v1/exchangeInfo", r -> {
            JsonObject data = new JsonObject();
            data.add("symbols", store.array("contracts"));
            return data;
        });
        s.route("GET", PUBLIC + "v1/premiumIndex", r -> contract(store, r, c -> {
            JsonObject d = new JsonObject();
            d.add("symbol", c.get("symbol"));
            d.add("markPrice", c.get("lastPrice"));
            d.add("lastFundingRate", c.get("fundingRate"));
            // funding is paid every eight hours
            long period = 8 * 3_600_000L;
            d.addProperty("nextFundingTime", (System.currentTimeMillis() / period + 1) * period);
            return d;
        }));
        s.route("GET", PUBLIC + "v1/depth", r -> contract(store, r, c -> depth(store, c.get("symbol").getAsString())));
        s.route("GET", API + "v1/leverageBracket", r -> signed(store, r, (u, c) -> {
            JsonObject d = new JsonObject();
            d.add("symbol", c.get("symbol"));
            d.add("brackets", c.get("brackets"));
            JsonArray a = new JsonArray();
            a.add(d);
            return a;
        }));
        s.route("POST", API + "v1/leverage", r -> signed(store, r, (u, c) -> {
            int leverage = (int) TradeRoutes.number(r.param("leverage")).intValue();
            int max = c.getAsJsonArray("brackets").get(0).getAsJsonObject().get("initialLeverage").getAsInt();
            if (leverage < 1 || leverage > max) return StandInServer.fail(-4028, "Leverage " + r.param("leverage") + " is not valid");
            position(store, u, c).addProperty("leverage", leverage);
            JsonObject event = event("ACCOUNT_CONFIG_UPDATE"), config = new JsonObject();
            config.add("s", c.get("symbol"));
            config.addProperty("l", leverage);
            event.add("ac", config);
            user(s, u, event);
            JsonObject d = new JsonObject();
            d.addProperty("leverage", leverage);
            d.add("symbol", c.get("symbol"));
            return d;
        }));
        s.route("POST", API + "v1/order", r -> signed(store, r, (u, c) -> order(s, r, u, c)));
        s.route("DELETE", API + "v1/order", r -> signed(store, r, (u, c) -> {
            JsonObject o = HomeRoutes.find(store.table("futuresOrders"), "orderId", r.param("orderId"));
            if (o == null || !HomeRoutes.same(o, "userId", u) || !"NEW".equals(o.get("status").getAsString())) {
                return StandInServer.fail(-2011, "Unknown order sent.");
            }
            cancel(s, u, o);
            return o;
        }));
        s.route("DELETE", API + "v1/allOpenOrders", r -> signed(store, r, (u, c) -> {
            for (JsonObject o : new ArrayList<>(store.table("futuresOrders"))) {
                if (HomeRoutes.same(o, "userId", u) && "NEW".equals(o.get("status").getAsString())
                        && o.get("symbol").equals(c.get("symbol"))) cancel(s, u, o);
            }
            return null;
        }));
        s.route("GET", API + "v1/openOrders", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : store.table("futuresOrders")) {
                if (HomeRoutes.same(o, "userId", u) && "NEW".equals(o.get("status").getAsString())) a.add(o);
            }
            return a;
        }));
        // the user's orders, newest first, a page at a time: the next page is older than the last orderId the app holds
        s.route("GET", API + "v1/allOrders", r -> HomeRoutes.signedIn(store, r, u ->
                latest(store.table("futuresOrders"), u, "orderId", r.param("orderId"), r.param("limit"))));
        // the user's fills likewise by fromId, or the fills of one order
        s.route("GET", API + "v1/userTrades", r -> HomeRoutes.signedIn(store, r, u -> {
            if (r.param("orderId") == null) return latest(store.table("futuresTrades"), u, "id", r.param("fromId"), r.param("limit"));
            JsonArray a = new JsonArray();
            for (JsonObject t : store.table("futuresTrades")) {
                if (HomeRoutes.same(t, "userId", u) && t.get("orderId").getAsString().equals(r.param("orderId"))) a.add(t);
            }
            return a;
        }));
        // the latest cash flow, oldest first
        s.route("GET", API + "v1/income", r -> HomeRoutes.signedIn(store, r, u -> {
            List<JsonObject> rows = latest(store.table("futuresIncome"), u, "tranId", null, r.param("limit"));
            Collections.reverse(rows);
            return rows;
        }));
        // every contract's position of the user, flat ones with their leverage too
        s.route("GET", API + "v2/positionRisk", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonArray a = new JsonArray();
            synchronized (store) {
                for (JsonObject c : store.table("contracts")) a.add(risk(store, u, position(store, u, c)));
            }
            return a;
        }));
        s.route("GET", API + "v2/account", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject d = new JsonObject();
            BigDecimal pnl = BigDecimal.ZERO;
            JsonArray positions = new JsonArray();
            for (JsonObject p : store.table("futuresPositions")) {
                if (!HomeRoutes.same(p, "userId", u)) continue;
                JsonObject risk = risk(store, u, p), margin = new JsonObject();
                pnl = pnl.add(risk.get("unRealizedProfit").getAsBigDecimal());
                margin.add("symbol", p.get("symbol"));
                margin.addProperty("positionInitialMargin", risk.get("notional").getAsBigDecimal().abs().divide(p.get("leverage").getAsBigDecimal(), 8, RoundingMode.UP));
                margin.addProperty("maintMargin", risk.get("notional").getAsBigDecimal().abs().multiply(MAINTENANCE));
                positions.add(margin);
            }
            d.addProperty("totalWalletBalance", wallet(store, u));
            d.addProperty("totalUnrealizedProfit", pnl);
            d.addProperty("totalMarginBalance", wallet(store, u).add(pnl));
            d.addProperty("availableBalance", available(store, u));
            d.add("positions", positions);
            return d;
        }));
        s.route("GET", "/contract/openContractAccount", r -> HomeRoutes.signedIn(store, r, u -> {
            u.addProperty("contractAccountStatus", 1);
            return null;
        }));
        s.route("GET", "/userCoin/usdtContractPropertyList", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject d = new JsonObject();
            d.add("total", asset(store, u));
            JsonArray list = new JsonArray();
            list.add(asset(store, u));
            d.add("accountList", list);
            return d;
        }));
        s.route("GET", "/contract/getContractStatus", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(asset(store, u));
            d.add("accountBalanceList", list);
            return d;
        }));
    }

    interface ContractHandler {
        Object handle(JsonObject contract) throws Exception;
    }

    interface SignedHandler {
        Object handle(JsonObject user, JsonObject contract) throws Exception;
    }

    /** Runs the handler for the contract the request's symbol names. */
    static Object contract(Store store, StandInServer.Request r, ContractHandler h) throws Exception {
        JsonObject c = HomeRoutes.find(store.table("contracts"), "symbol", r.param("symbol"));
        return c == null ? StandInServer.fail(-1121, "Invalid symbol.") : h.handle(c);
    }

    static Object signed(Store store, StandInServer.Request r, SignedHandler h) throws Exception {
        return HomeRoutes.signedIn(store, r, u -> contract(store, r, c -> {
            synchronized (store) {
                return h.handle(u, c);
            }
        }));
    }

    static BigDecimal decimal(JsonObject row, String field) {
        return row.get(field).getAsBigDecimal();
    }

    /** The contract's filter of that type. */
    static JsonObject filter(JsonObject c, String type) {
        for (JsonElement f : c.getAsJsonArray("filters")) {
            if (f.getAsJsonObject().get("filterType").getAsString().equals(type)) return f.getAsJsonObject();
        }
        return null;
    }

    static Object order(StandInServer s, StandInServer.Request r, JsonObject u, JsonObject c) {
        Store store = s.store;
        String side = r.param("side"), type = r.param("type");
        boolean market = "MARKET".equals(type), reduce = "true".equals(r.param("reduceOnly"));
        BigDecimal qty = TradeRoutes.number(r.param("quantity")), mark = decimal(c, "lastPrice");
        BigDecimal price = market ? mark : TradeRoutes.number(r.param("price"));
        JsonObject lot = filter(c, market ? "MARKET_LOT_SIZE" : "LOT_SIZE");
        if (!("BUY".equals(side) || "SELL".equals(side)) || !(market || "LIMIT".equals(type)) || price.signum() <= 0) {
            return StandInServer.fail(-1102, "Mandatory parameter was not sent, was empty/null, or malformed.");
        }
        if (qty.compareTo(decimal(lot, "minQty")) < 0 || qty.compareTo(decimal(lot, "maxQty")) > 0
                || qty.remainder(decimal(lot, "stepSize")).signum() != 0) {
            return StandInServer.fail(-4003, "Quantity less than or equal to zero, or off the step size.");
        }
        JsonObject p = position(store, u, c);
        BigDecimal amt = decimal(p, "positionAmt"), signed = "BUY".equals(side) ? qty : qty.negate();
        if (reduce) {
            if (amt.signum() == 0 || amt.signum() == signed.signum()) return StandInServer.fail(-2022, "ReduceOnly Order is rejected.");
            qty = qty.min(amt.abs());
        } else {
            BigDecimal margin = price.multiply(qty).divide(decimal(p, "leverage"), 8, RoundingMode.UP);
            if (margin.add(price.multiply(qty).multiply(FEE)).compareTo(available(store, u)) > 0) {
                return StandInServer.fail(-2019, "Margin is insufficient.");
            }
        }
        List<JsonObject> orders = store.table("futuresOrders");
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        // orderId is sent as a JSON string counted from 5000, where Binance futures gives it as a
        // number.
        o.addProperty("orderId", String.valueOf(5000 + orders.size()));
        o.add("userId", u.get("userId"));
        o.add("symbol", c.get("symbol"));
        o.addProperty("side", side);
        o.addProperty("positionSide", "BOTH");
        o.addProperty("type", type);
        o.addProperty("origType", type);
        o.addProperty("price", market ? BigDecimal.ZERO : price);
        o.addProperty("origQty", qty);
        o.addProperty("executedQty", 0);
        o.addProperty("avgPrice", 0);
        o.addProperty("status", "NEW");
        o.addProperty("timeInForce", market ? "GTC" : r.param("timeInForce"));
        o.addProperty("reduceOnly", reduce);
        o.addProperty("stopPrice", 0);
        o.addProperty("closePosition", false);
        o.addProperty("activatePrice", 0);
        o.addProperty("priceRate", 0);
        o.addProperty("workingType", "CONTRACT_PRICE");
        o.addProperty("time", now);
        o.addProperty("updateTime", now);
        orders.add(o);
        orderEvent(s, u, o);
        // Binance futures matches an order against the book and may fill only part of it; here a
        // marketable order is filled whole, at once, at the contract's lastPrice.
        if (market || ("BUY".equals(side) ? price.compareTo(mark) >= 0 : price.compareTo(mark) <= 0)) fill(s, u, c, o, mark);
        return o;
    }

    /** Fills the order at the price: the position grows, or shrinks and pays its realised PnL into the wallet. */
    static void fill(StandInServer s, JsonObject u, JsonObject c, JsonObject o, BigDecimal price) {
        Store store = s.store;
        JsonObject p = position(store, u, c);
        BigDecimal qty = decimal(o, "origQty"), amt = decimal(p, "positionAmt"), entry = decimal(p, "entryPrice");
        BigDecimal signed = "BUY".equals(o.get("side").getAsString()) ? qty : qty.negate(), pnl = BigDecimal.ZERO;
        if (amt.signum() == 0 || amt.signum() == signed.signum()) {
            entry = amt.abs().multiply(entry).add(qty.multiply(price)).divide(amt.abs().add(qty), 8, RoundingMode.HALF_UP);
        } else {
            BigDecimal closed = qty.min(amt.abs());
            pnl = closed.multiply(price.subtract(entry)).multiply(BigDecimal.valueOf(amt.signum()));
            if (qty.compareTo(amt.abs()) > 0) entry = price;
        }
        BigDecimal after = amt.add(signed);
        p.addProperty("positionAmt", after);
        p.addProperty("entryPrice", after.signum() == 0 ? BigDecimal.ZERO : entry);
        BigDecimal fee = qty.multiply(price).multiply(FEE).setScale(8, RoundingMode.HALF_UP);
        JsonObject w = AssetRoutes.row(store, u, AssetRoutes.FUTURES, "USDT");
        w.addProperty("qty", decimal(w, "qty").add(pnl).subtract(fee));
        long now = System.currentTimeMillis();
        o.addProperty("status", "FILLED");
        o.add("executedQty", o.get("origQty"));
        o.addProperty("avgPrice", price);
        o.addProperty("updateTime", now);
        List<JsonObject> trades = store.table("futuresTrades");
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(trades.size() + 1));
        for (String key : new String[]{"userId", "orderId", "symbol", "side", "positionSide"}) t.add(key, o.get(key));
        t.addProperty("buyer", "BUY".equals(o.get("side").getAsString()));
        t.addProperty("maker", false);
        t.addProperty("price", price);
        t.addProperty("qty", qty);
        t.addProperty("quoteQty", qty.multiply(price));
        t.addProperty("commission", fee);
        t.addProperty("commissionAsset", "USDT");
        t.addProperty("realizedPnl", pnl);
        t.addProperty("time", now);
        trades.add(t);
        if (pnl.signum() != 0) income(store, u, o, "REALIZED_PNL", pnl);
        income(store, u, o, "COMMISSION", fee.negate());
        orderEvent(s, u, o);
        JsonObject event = event("ACCOUNT_UPDATE"), account = new JsonObject(), balance = new JsonObject();
        account.addProperty("m", "ORDER");
        balance.addProperty("a", "USDT");
        balance.add("wb", w.get("qty"));
        balance.addProperty("bc", pnl.subtract(fee));
        JsonArray balances = new JsonArray();
        balances.add(balance);
        account.add("B", balances);
        JsonArray positions = new JsonArray();
        positions.add(risk(store, u, p));
        account.add("P", positions);
        event.add("a", account);
        user(s, u, event);
    }

    static void income(Store store, JsonObject u, JsonObject o, String type, BigDecimal amount) {
        List<JsonObject> rows = store.table("futuresIncome");
        JsonObject i = new JsonObject();
        i.addProperty("tranId", String.valueOf(rows.size() + 1));
        i.add("userId", u.get("userId"));
        i.add("symbol", o.get("symbol"));
        i.addProperty("incomeType", type);
        i.addProperty("income", amount);
        i.addProperty("asset", "USDT");
        i.addProperty("time", System.currentTimeMillis());
        rows.add(i);
    }

    static void cancel(StandInServer s, JsonObject u, JsonObject o) {
        o.addProperty("status", "CANCELED");
        o.addProperty("updateTime", System.currentTimeMillis());
        orderEvent(s, u, o);
    }

    static JsonObject event(String type) {
        JsonObject e = new JsonObject();
        e.addProperty("e", type);
        e.addProperty("E", System.currentTimeMillis());
        return e;
    }

    static void orderEvent(StandInServer s, JsonObject u, JsonObject o) {
        JsonObject e = event("ORDER_TRADE_UPDATE");
        e.add("o", o);
        user(s, u, e);
        s.publish(o.get("symbol").getAsString().toLowerCase() + "@depth20@500ms");
    }

    static void user(StandInServer s, JsonObject u, JsonObject event) {
        if (s.futures != null) s.futures.publishToUser(u.get("userId").getAsString(), event);
    }

    /** The user's position row of the contract, made flat at the leverage of the contract's first bracket when missing. */
    static JsonObject position(Store store, JsonObject u, JsonObject c) {
        for (JsonObject p : store.table("futuresPositions")) {
            if (HomeRoutes.same(p, "userId", u) && p.get("symbol").equals(c.get("symbol"))) return p;
        }
        JsonObject p = new JsonObject();
        p.add("userId", u.get("userId"));
        p.add("symbol", c.get("symbol"));
        p.addProperty("positionAmt", 0);
        p.addProperty("entryPrice", 0);
        p.addProperty("leverage", Math.min(20, c.getAsJsonArray("brackets").get(0).getAsJsonObject().get("initialLeverage").getAsInt()));
        p.addProperty("marginType", "cross");
        store.table("futuresPositions").add(p);
        return p;
    }

    /** The position as positionRisk answers it, at the contract's held price. */
    static JsonObject risk(Store store, JsonObject u, JsonObject p) {
        JsonObject c = HomeRoutes.find(store.table("contracts"), "symbol", p.get("symbol").getAsString());
        BigDecimal mark = decimal(c, "lastPrice"), amt = decimal(p, "positionAmt"), entry = decimal(p, "entryPrice");
        JsonObject risk = p.deepCopy();
        risk.remove("userId");
        risk.addProperty("markPrice", mark);
        risk.addProperty("notional", amt.multiply(mark));
        risk.addProperty("unRealizedProfit", amt.multiply(mark.subtract(entry)));
        risk.addProperty("isolatedMargin", 0);
        // the price at which the loss takes the whole wallet
        risk.addProperty("liquidationPrice", amt.signum() == 0 ? BigDecimal.ZERO
                : entry.subtract(wallet(store, u).divide(amt, 8, RoundingMode.HALF_UP)).max(BigDecimal.ZERO));
        return risk;
    }

    static BigDecimal wallet(Store store, JsonObject u) {
        return decimal(AssetRoutes.row(store, u, AssetRoutes.FUTURES, "USDT"), "qty");
    }

    /** The wallet plus unrealised PnL, less the margin of the positions and of the open orders that may add to them. */
    static BigDecimal available(Store store, JsonObject u) {
        BigDecimal free = wallet(store, u);
        for (JsonObject p : store.table("futuresPositions")) {
            if (!HomeRoutes.same(p, "userId", u)) continue;
            JsonObject risk = risk(store, u, p);
            free = free.add(decimal(risk, "unRealizedProfit"))
                    .subtract(decimal(risk, "notional").abs().divide(decimal(p, "leverage"), 8, RoundingMode.UP));
            for (JsonObject o : store.table("futuresOrders")) {
                if (HomeRoutes.same(o, "userId", u) && "NEW".equals(o.get("status").getAsString())
                        && o.get("symbol").equals(p.get("symbol")) && !o.get("reduceOnly").getAsBoolean()) {
                    free = free.subtract(decimal(o, "price").multiply(decimal(o, "origQty")).divide(decimal(p, "leverage"), 8, RoundingMode.UP));
                }
            }
        }
        return free;
    }

    /** The user's futures account as the assets screens read it (ContractData: balance the wallet, crossWalletBalance the margin balance). */
    static JsonObject asset(Store store, JsonObject u) {
        BigDecimal pnl = BigDecimal.ZERO;
        for (JsonObject p : store.table("futuresPositions")) {
            if (HomeRoutes.same(p, "userId", u)) pnl = pnl.add(decimal(risk(store, u, p), "unRealizedProfit"));
        }
        BigDecimal free = available(store, u).max(BigDecimal.ZERO);
        JsonObject a = new JsonObject();
        a.addProperty("image", "");
        a.addProperty("asset", "USDT");
        a.addProperty("balance", wallet(store, u));
        a.addProperty("crossWalletBalance", wallet(store, u).add(pnl));
        a.addProperty("crossUnPnl", pnl);
        a.addProperty("availableBalance", free);
        a.addProperty("maxWithdrawAmount", free.min(wallet(store, u)));
        a.addProperty("marginAvailable", true);
        return a;
    }

    /** The open orders of the symbol summed by price, [price, qty] levels highest first: the best bid first, the best ask last. */
    static JsonObject depth(Store store, String symbol) {
        Map<BigDecimal, BigDecimal> bids = new TreeMap<>(Collections.reverseOrder()), asks = new TreeMap<>(Collections.reverseOrder());
        for (JsonObject o : store.table("futuresOrders")) {
            if (!o.get("symbol").getAsString().equals(symbol) || !"NEW".equals(o.get("status").getAsString())) continue;
            ("BUY".equals(o.get("side").getAsString()) ? bids : asks).merge(decimal(o, "price"), decimal(o, "origQty").subtract(decimal(o, "executedQty")), BigDecimal::add);
        }
        JsonObject d = new JsonObject();
        d.add("bids", TradeRoutes.levels(bids, false));
        // Asks come highest price first, like bids, whereas Binance futures lists asks lowest
        // price first.
        d.add("asks", TradeRoutes.levels(asks, false));
        return d;
    }

    /** What a public futures stream carries now: every contract's mark price, or a symbol's book or last trade. */
    static JsonElement stream(Store store, String name) {
        if (name.startsWith("!")) {
            JsonArray a = new JsonArray();
            for (JsonObject c : store.table("contracts")) {
                JsonObject e = event("markPriceUpdate");
                e.add("s", c.get("symbol"));
                e.add("p", c.get("lastPrice"));
                e.add("r", c.get("fundingRate"));
                a.add(e);
            }
            return a;
        }
        String symbol = name.substring(0, name.indexOf('@')).toUpperCase();
        JsonObject c = HomeRoutes.find(store.table("contracts"), "symbol", symbol);
        if (c == null) return null;
        if (name.endsWith("@depth20@500ms")) return depthEvent(store, symbol);
        // the contract's latest fill ("futuresTrades", oldest first), in the shape of the aggTrades rows
        JsonObject fill = null;
        for (JsonObject t : store.table("futuresTrades")) if (symbol.equals(t.get("symbol").getAsString())) fill = t;
        if (fill == null) return null;
        JsonObject e = event("aggTrade");
        e.addProperty("s", symbol);
        e.add("a", fill.get("id"));
        e.add("p", fill.get("price"));
        e.add("q", fill.get("qty"));
        e.add("T", fill.get("time"));
        e.addProperty("m", !fill.get("buyer").getAsBoolean());
        return e;
    }

    /** The depth stream's payload: a depthUpdate event of the symbol's book. */
    static JsonObject depthEvent(Store store, String symbol) {
        JsonObject e = event("depthUpdate");
        e.addProperty("s", symbol);
        JsonObject d = depth(store, symbol);
        e.add("b", d.get("bids"));
        e.add("a", d.get("asks"));
        return e;
    }

    /** The user's latest rows, newest first, older than the one whose key is before when it is given, at most limit. */
    static List<JsonObject> latest(List<JsonObject> rows, JsonObject u, String key, String before, String limit) {
        List<JsonObject> mine = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject o = rows.get(i);
            if (!HomeRoutes.same(o, "userId", u)) continue;
            if (before == null || before.isEmpty() || Long.parseLong(o.get(key).getAsString()) < Long.parseLong(before)) mine.add(o);
        }
        return new ArrayList<>(mine.subList(0, limit == null ? mine.size() : Math.min(mine.size(), Integer.parseInt(limit))));
    }
}
