// The stand-in server's answers to the assets package (com.prinoren.app.assets): the fund account's coins with the
// user's balances (every coin of "flashCoins", valued at the markets' last prices, with its chains from
// "coinChains"), moving a coin between the fund account (type 1, rows of "balances") and the futures account
// (type 2, rows of "futuresBalances"), and the balance of one coin in one account. Each transfer done is a row of
// "transfers". Also the totals per account, one coin's holding, a deposit address per user and chain (made once and
// kept in "depositAddresses"), a withdrawal (rows of "withdrawals", as deposits are rows of "deposits"; a row's status as
// the records read it: 0 a withdrawal under review, 1 a deposit not yet credited, 2 done, below 0 refused or failed), the
// records of both and of rewards ("rewards") and gift payments ("giftTurnovers"), and the withdrawal address book
// ("withdrawAddresses").
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class AssetRoutes {
    private AssetRoutes() {
    }

    static final int FUND = 1, FUTURES = 2;

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("POST", "/userCoin/propertyListV2", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject property = HomeRoutes.property(store, u.get("userId").getAsString());
            BigDecimal cny = HomeRoutes.rate(store, "usd_cny");
            JsonArray coins = new JsonArray();
            for (JsonObject c : store.table("flashCoins")) {
                String name = c.get("coinName").getAsString();
                BigDecimal qty = row(store, u, FUND, name).get("qty").getAsBigDecimal();
                JsonObject coin = new JsonObject();
                coin.addProperty("id", c.get("coinId").getAsInt());
                coin.add("userId", u.get("userId"));
                coin.addProperty("shortName", name);
                coin.add("fullName", c.get("fullName"));
                coin.add("cnName", c.get("fullName"));
                coin.add("krName", c.get("fullName"));
                coin.add("image", c.get("image"));
                coin.addProperty("chainName", name);
                JsonArray chains = chains(store, name);
                coin.add("regex", chains.size() == 0 ? new JsonPrimitive("") : chains.get(0).getAsJsonObject().get("regex"));
                coin.add("chainId", chains.size() == 0 ? null : chains.get(0).getAsJsonObject().get("chainId"));
                coin.addProperty("type", 1);
                coin.addProperty("banlance", qty);
                coin.addProperty("freezingBanlance", 0);
                coin.addProperty("totalBanlance", qty);
                coin.addProperty("cnyPrice", qty.multiply(HomeRoutes.usdtPrice(store, name)).multiply(cny));
                coin.addProperty("usdtProfit", 0);
                coin.addProperty("allowRecharge", 1);
                coin.addProperty("allowWithdraw", 1);
                coin.add("qtyDecimal", c.get("decimal"));
                // a coin's address and QR show once a chain is picked: every coin offers its chains
                coin.addProperty("hasMoreChain", chains.size() == 0 ? 0 : 1);
                coin.add("moreWithdrawList", chains);
                coin.add("tradeList", trades(store, name));
                coins.add(coin);
            }
            property.add("coinList", coins);
            return property;
        }));

        s.route("GET", "/userCoin/getAccountTransferIndex", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject data = new JsonObject();
            data.addProperty("fromType", FUND);
            data.addProperty("toType", FUTURES);
            JsonArray types = new JsonArray();
            types.add(type(FUND, "Fund"));
            types.add(type(FUTURES, "Futures"));
            data.add("accountTypeList", types);
            // futures are margined in USDT: it is the one coin that moves between the two accounts
            JsonObject usdt = HomeRoutes.find(store.table("flashCoins"), "coinName", "USDT");
            JsonObject coin = new JsonObject();
            coin.add("coinId", usdt.get("coinId"));
            coin.add("coinName", usdt.get("coinName"));
            coin.add("image", usdt.get("image"));
            coin.add("fullName", usdt.get("fullName"));
            coin.add("qtyDecimals", usdt.get("decimal"));
            JsonArray coins = new JsonArray();
            coins.add(coin);
            data.add("coinList", coins);
            data.add("balance", balance(store, u, FUND, "USDT"));
            return data;
        }));

        s.route("POST", "/userCoin/getBalanceByAccountType", r -> HomeRoutes.signedIn(store, r, u ->
                balance(store, u, Integer.parseInt(r.param("accountType")), r.param("coinName"))));

        s.route("POST", "/userCoin/accountTransfer", r -> HomeRoutes.signedIn(store, r, u -> {
            int from = Integer.parseInt(r.param("fromType")), to = Integer.parseInt(r.param("toType"));
            String coin = r.param("coinName");
            BigDecimal qty = new BigDecimal(r.param("qty"));
            if (from == to || qty.signum() <= 0) return StandInServer.fail(1, "bad transfer");
            synchronized (store) {
                JsonObject source = row(store, u, from, coin);
                if (source.get("qty").getAsBigDecimal().compareTo(qty) < 0) return StandInServer.fail(1, "balance not enough");
                source.addProperty("qty", source.get("qty").getAsBigDecimal().subtract(qty));
                JsonObject target = row(store, u, to, coin);
                target.addProperty("qty", target.get("qty").getAsBigDecimal().add(qty));
            }
            JsonObject t = new JsonObject();
            t.add("userId", u.get("userId"));
            t.addProperty("fromType", from);
            t.addProperty("toType", to);
            t.addProperty("coinName", coin);
            t.addProperty("qty", qty);
            store.table("transfers").add(t);
            return null;
        }));

        s.route("GET", "/userCoin/propertyListAllCount", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject fund = HomeRoutes.property(store, u.get("userId").getAsString()).getAsJsonObject("total");
            BigDecimal futures = BigDecimal.ZERO;
            for (JsonObject b : store.table("futuresBalances")) {
                if (HomeRoutes.same(b, "userId", u)) futures = futures.add(b.get("qty").getAsBigDecimal().multiply(HomeRoutes.usdtPrice(store, b.get("coinName").getAsString())));
            }
            JsonArray accounts = new JsonArray();
            accounts.add(value(store, FUND, fund.get("usdtPrice").getAsBigDecimal()));
            accounts.add(value(store, FUTURES, futures));
            JsonObject data = new JsonObject();
            data.add("total", value(store, 0, fund.get("usdtPrice").getAsBigDecimal().add(futures)));
            data.add("accountList", accounts);
            return data;
        }));

        s.route("POST", "/userCoin/rechargeShow/*", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject c = coin(store, r);
            if (c == null) return StandInServer.fail(1, "no such coin");
            String name = c.get("coinName").getAsString();
            JsonObject fund = row(store, u, FUND, name);
            BigDecimal qty = fund.get("qty").getAsBigDecimal(), usdt = qty.multiply(HomeRoutes.usdtPrice(store, name));
            JsonObject coin = value(store, 0, usdt);
            coin.add("id", c.get("coinId"));
            coin.add("userId", u.get("userId"));
            coin.addProperty("banlance", qty);
            coin.addProperty("freezingBanlance", 0);
            coin.addProperty("totalBanlance", qty);
            coin.addProperty("shortName", name);
            coin.add("fullName", c.get("fullName"));
            coin.add("image", c.get("image"));
            JsonArray chains = chains(store, name);
            coin.add("withdrawFee", chains.size() == 0 ? new JsonPrimitive(0) : chains.get(0).getAsJsonObject().get("withdrawFee"));
            JsonArray trades = new JsonArray();
            for (JsonElement t : trades(store, name)) {
                JsonObject m = HomeRoutes.market(store, t.getAsJsonObject().get("id").getAsInt()), trade = new JsonObject();
                trade.add("id", m.get("marketId"));
                trade.add("name", t.getAsJsonObject().get("name"));
                trade.add("newPrice", m.get("lastTradePrice"));
                trade.add("cnyPrice", m.get("cnyPrice"));
                trade.add("rate", m.get("incRate"));
                trades.add(trade);
            }
            JsonObject data = new JsonObject();
            data.add("userCoin", coin);
            data.add("tradeList", trades);
            return data;
        }));

        // the holding's value at today's price: no cost is kept, so the cost is today's value and the profit 0
        s.route("POST", "/userCoin/getUserCoinProfitDetail/*", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject c = coin(store, r);
            if (c == null) return StandInServer.fail(1, "no such coin");
            String name = c.get("coinName").getAsString();
            BigDecimal qty = row(store, u, FUND, name).get("qty").getAsBigDecimal(), price = HomeRoutes.usdtPrice(store, name);
            JsonObject d = new JsonObject();
            d.addProperty("costPrice", price);
            d.addProperty("costUsdt", qty.multiply(price));
            d.addProperty("nowPrice", price);
            d.addProperty("profitRate", 0);
            d.addProperty("balance", qty);
            d.addProperty("freezingBalance", 0);
            d.addProperty("nowProfitQty", 0);
            JsonArray kline = new JsonArray();
            JsonObject point = new JsonObject();
            point.addProperty("time", System.currentTimeMillis());
            point.addProperty("usdtPrice", qty.multiply(price));
            kline.add(point);
            d.add("kline", kline);
            return d;
        }));

        // the user's address on each chain of the coin, made once
        s.route("GET", "/userCoin/recharge/*", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject c = coin(store, r);
            if (c == null) return StandInServer.fail(1, "no such coin");
            JsonArray list = new JsonArray();
            for (JsonElement e : chains(store, c.get("coinName").getAsString())) {
                JsonObject chain = e.getAsJsonObject(), a = new JsonObject();
                for (String key : new String[]{"type", "chainName", "contractType", "fullChainName"}) a.add(key, chain.get(key));
                a.addProperty("address", depositAddress(store, u, chain));
                list.add(a);
            }
            JsonObject data = new JsonObject();
            data.addProperty("hasMoreChain", list.size() == 0 ? 0 : 1);
            data.addProperty("address", list.size() == 0 ? "" : list.get(0).getAsJsonObject().get("address").getAsString());
            data.add("allAddressList", list);
            return data;
        }));

        s.route("POST", "/userCoin/ensResolve", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject ens = HomeRoutes.find(store.table("ensNames"), "name", r.param("name"));
            return ens == null ? StandInServer.fail(1, "the name resolves to no address") : ens;
        }));

        // a withdrawal to an address of one of the coin's chains, within the chain's limits and the fund balance
        s.route("POST", "/userCoin/withdrawalCheckPassword", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject c = coinOfChain(store, r.param("coinId"));
            if (c == null) return StandInServer.fail(1, "no such coin");
            if (u.has("transactionPassword") && !u.get("transactionPassword").getAsString().equals(r.param("transactionPassword"))) {
                return StandInServer.fail(1, "wrong transaction password");
            }
            String name = c.get("coinName").getAsString(), address = String.valueOf(r.param("address"));
            JsonObject chain = null;
            for (JsonElement e : chains(store, name)) {
                if (address.matches(e.getAsJsonObject().get("regex").getAsString()) && picked(store, e, r.param("coinId"), c)) chain = e.getAsJsonObject();
            }
            if (chain == null) return StandInServer.fail(1, "not an address of the coin's chains");
            BigDecimal qty = new BigDecimal(r.param("qty"));
            if (qty.compareTo(chain.get("minOutQty").getAsBigDecimal()) < 0 || qty.compareTo(chain.get("maxOutQty").getAsBigDecimal()) > 0) {
                return StandInServer.fail(1, "quantity out of the chain's limits");
            }
            JsonObject w = new JsonObject();
            synchronized (store) {
                JsonObject fund = row(store, u, FUND, name);
                if (fund.get("qty").getAsBigDecimal().compareTo(qty) < 0) return StandInServer.fail(1, "balance not enough");
                fund.addProperty("qty", fund.get("qty").getAsBigDecimal().subtract(qty));
                List<JsonObject> withdrawals = store.table("withdrawals");
                w.addProperty("id", withdrawals.size() + 1);
                w.add("userId", u.get("userId"));
                w.add("image", c.get("image"));
                w.addProperty("shortName", name);
                w.addProperty("qty", qty.subtract(chain.get("withdrawFee").getAsBigDecimal()));
                w.add("fee", chain.get("withdrawFee"));
                w.addProperty("toAddress", address);
                w.addProperty("status", "0");
                w.addProperty("txId", "");
                w.addProperty("createTime", OtcRoutes.now());
                withdrawals.add(w);
            }
            return w;
        }));

        // the user's deposits and withdrawals, newest first, of one coin or of all
        for (String[] kind : new String[][]{{"/property/recharge", "deposits"}, {"/property/withdraw", "withdrawals"}}) {
            s.route("POST", kind[0], r -> HomeRoutes.signedIn(store, r, u -> mine(store, kind[1], u, "shortName", r.param("coinName"), r.param("pageIndex"), r.param("pageSize"))));
        }
        s.route("POST", "/ActivityReward/findListByPage", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject c = HomeRoutes.find(store.table("flashCoins"), "coinId", r.param("coinId"));
            return mine(store, "rewards", u, "coinName", c == null ? null : c.get("coinName").getAsString(), r.param("pageNo"), r.param("pageSize"));
        }));
        s.route("POST", "/property/payMoneyLog", r -> HomeRoutes.signedIn(store, r, u -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : mineList(store, "giftTurnovers", u, "coinId", r.param("coinId"))) {
                if (OtcRoutes.blank(r.param("direction")) || FundsRoutes.equal(g, "direction", r.param("direction"))) list.add(g);
            }
            return HomeRoutes.page(list, r.param("pageNum"), r.param("pageSize"));
        }));

        s.route("POST", "/coinAddress/list", r -> HomeRoutes.signedIn(store, r, u ->
                mine(store, "withdrawAddresses", u, "coinId", r.param("coinId"), r.param("pageIndex"), r.param("pageSize"))));
        s.route("POST", "/coinAddress/add", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject c = coinOfChain(store, r.param("coinId"));
            if (c == null) return StandInServer.fail(1, "no such coin");
            String address = String.valueOf(r.param("address"));
            boolean valid = false;
            for (JsonElement e : chains(store, c.get("coinName").getAsString())) {
                valid |= address.matches(e.getAsJsonObject().get("regex").getAsString()) && picked(store, e, r.param("coinId"), c);
            }
            if (!valid) return StandInServer.fail(1, "not an address of the coin's chains");
            List<JsonObject> rows = store.table("withdrawAddresses");
            JsonObject a = new JsonObject();
            a.addProperty("id", store.nextId("withdrawAddresses"));
            a.add("userId", u.get("userId"));
            a.addProperty("coinId", c.get("coinId").getAsInt());
            a.add("coinName", c.get("coinName"));
            a.add("image", c.get("image"));
            a.addProperty("address", address);
            a.addProperty("remark", r.param("remark") == null ? "" : r.param("remark"));
            a.addProperty("createTime", OtcRoutes.now());
            rows.add(a);
            return null;
        }));
        s.route("POST", "/coinAddress/deleteById/*", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject a = HomeRoutes.find(store.table("withdrawAddresses"), "id", r.path.substring(r.path.lastIndexOf('/') + 1));
            if (a == null || !HomeRoutes.same(a, "userId", u)) return StandInServer.fail(1, "no such address");
            store.table("withdrawAddresses").remove(a);
            return null;
        }));
    }

    /** The coin of flashCoins the path's last part names by id. */
    static JsonObject coin(Store store, StandInServer.Request r) {
        return HomeRoutes.find(store.table("flashCoins"), "coinId", r.path.substring(r.path.lastIndexOf('/') + 1));
    }

    /** The coin the id names: a chain of coinChains (the screens send the picked chain's id), else a coin. */
    static JsonObject coinOfChain(Store store, String id) {
        JsonObject chain = HomeRoutes.find(store.table("coinChains"), "id", id);
        return HomeRoutes.find(store.table("flashCoins"), chain == null ? "coinId" : "coinName",
                chain == null ? id : chain.get("coinName").getAsString());
    }

    /** Whether the chain is the one the id picked: an id that is none of the coin's chains leaves each of them open. */
    static boolean picked(Store store, JsonElement chain, String id, JsonObject coin) {
        boolean named = false;
        for (JsonElement e : chains(store, coin.get("coinName").getAsString())) named |= e.getAsJsonObject().get("id").getAsString().equals(id);
        return !named || chain.getAsJsonObject().get("id").getAsString().equals(id);
    }

    /** The coin's chains, as the withdraw screens read them (MoreChain). */
    static JsonArray chains(Store store, String coin) {
        JsonArray a = new JsonArray();
        for (JsonObject c : store.table("coinChains")) if (coin.equals(c.get("coinName").getAsString())) a.add(c);
        return a;
    }

    /** The coin's markets, as TradeListBean. */
    static JsonArray trades(Store store, String coin) {
        JsonArray a = new JsonArray();
        for (JsonObject m : store.table("markets")) {
            if (!coin.equals(m.get("coinName").getAsString())) continue;
            JsonObject t = new JsonObject();
            t.add("id", m.get("marketId"));
            t.addProperty("name", coin + "/" + m.get("marketCoinName").getAsString());
            t.add("price", m.get("lastTradePrice"));
            t.add("incRate", m.get("incRate"));
            a.add(t);
        }
        return a;
    }

    /** A USDT value in USDT, CNY and BTC, of the account type given. */
    static JsonObject value(Store store, int type, BigDecimal usdt) {
        JsonObject v = new JsonObject();
        v.addProperty("type", type);
        v.addProperty("usdtPrice", usdt);
        v.addProperty("cnyPrice", usdt.multiply(HomeRoutes.rate(store, "usd_cny")));
        BigDecimal btc = HomeRoutes.usdtPrice(store, "BTC");
        v.addProperty("btcPrice", btc.signum() == 0 ? BigDecimal.ZERO : usdt.divide(btc, 8, RoundingMode.DOWN));
        return v;
    }

    /** The user's address on the chain, made once from the user and the chain in the form the chain's regex takes. */
    static String depositAddress(Store store, JsonObject u, JsonObject chain) {
        synchronized (store) {
            for (JsonObject a : store.table("depositAddresses")) {
                if (HomeRoutes.same(a, "userId", u) && a.get("type").equals(chain.get("type"))) return a.get("address").getAsString();
            }
            String regex = chain.get("regex").getAsString();
            String alphabet = regex.startsWith("^0x") ? "0123456789abcdef" : regex.startsWith("^T") ? "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz" : "qpzry9x8gf2tvdw0s3jn54khce6mua7l";
            String prefix = regex.startsWith("^0x") ? "0x" : regex.startsWith("^T") ? "T" : "bc1q";
            int length = regex.startsWith("^0x") ? 40 : regex.startsWith("^T") ? 33 : 38;
            StringBuilder address = new StringBuilder(prefix);
            java.util.Random random = new java.util.Random((u.get("userId").getAsString() + chain.get("type").getAsString()).hashCode());
            while (address.length() < prefix.length() + length) address.append(alphabet.charAt(random.nextInt(alphabet.length())));
            JsonObject a = new JsonObject();
            a.add("userId", u.get("userId"));
            a.add("type", chain.get("type"));
            a.addProperty("address", address.toString());
            store.table("depositAddresses").add(a);
            return address.toString();
        }
    }

    /** The user's rows of the table, newest first, whose field equals the value (all when it is empty). */
    static List<JsonObject> mineList(Store store, String table, JsonObject u, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> rows = store.table(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject o = rows.get(i);
            if (HomeRoutes.same(o, "userId", u) && (OtcRoutes.blank(value) || FundsRoutes.equal(o, field, value))) list.add(o);
        }
        return list;
    }

    /** A gift payment as the records list it ("giftTurnovers"): one the user paid (type 1, direction 2) or received (type 2, direction 1). */
    static void giftTurnover(Store store, JsonObject u, String coinName, BigDecimal qty, boolean paid) {
        JsonObject c = HomeRoutes.find(store.table("flashCoins"), "coinName", coinName);
        JsonObject g = new JsonObject();
        g.add("userId", u.get("userId"));
        g.addProperty("coinId", c == null ? "" : c.get("coinId").getAsString());
        g.addProperty("coinName", coinName);
        g.addProperty("type", paid ? 1 : 2);
        g.addProperty("direction", paid ? 2 : 1);
        g.addProperty("createTime", System.currentTimeMillis());
        g.addProperty("qty", qty);
        synchronized (store) {
            g.addProperty("id", String.valueOf(store.table("giftTurnovers").size() + 1));
            store.table("giftTurnovers").add(g);
        }
    }

    static JsonObject mine(Store store, String table, JsonObject u, String field, String value, String pageNo, String pageSize) {
        return HomeRoutes.page(mineList(store, table, u, field, value), pageNo, pageSize);
    }

    static JsonObject type(int type, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.addProperty("cnName", name);
        t.addProperty("enName", name);
        t.addProperty("image", "");
        return t;
    }

    static JsonObject balance(Store store, JsonObject user, int account, String coin) {
        JsonObject b = new JsonObject();
        b.add("balance", row(store, user, account, coin).get("qty"));
        b.addProperty("freezingBalance", 0);
        JsonObject c = HomeRoutes.find(store.table("flashCoins"), "coinName", coin);
        b.addProperty("qtyDecimal", c == null ? 8 : c.get("decimal").getAsInt());
        return b;
    }

    /** the user's row of the coin in the account's table, added with 0 when there is none */
    static JsonObject row(Store store, JsonObject user, int account, String coin) {
        List<JsonObject> rows = store.table(account == FUTURES ? "futuresBalances" : "balances");
        for (JsonObject b : rows) {
            if (HomeRoutes.same(b, "userId", user) && coin.equals(b.get("coinName").getAsString())) return b;
        }
        JsonObject b = new JsonObject();
        b.add("userId", user.get("userId"));
        b.addProperty("coinName", coin);
        b.addProperty("qty", BigDecimal.ZERO);
        rows.add(b);
        return b;
    }
}
