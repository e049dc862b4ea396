// The stand-in server's answers to the assets package (com.prinoren.app.assets): the fund account's coins with the
// user's balances (every coin of "flashCoins", valued at the markets' last prices), moving a coin between the fund
// account (type 1, rows of "balances") and the futures account (type 2, rows of "futuresBalances"), and the
// balance of one coin in one account. Each transfer done is a row of "transfers".
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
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
                coin.addProperty("regex", "");
                coin.addProperty("type", 1);
                coin.addProperty("banlance", qty);
                coin.addProperty("freezingBanlance", 0);
                coin.addProperty("totalBanlance", qty);
                coin.addProperty("cnyPrice", qty.multiply(HomeRoutes.usdtPrice(store, name)).multiply(cny));
                coin.addProperty("usdtProfit", 0);
                coin.addProperty("allowRecharge", 1);
                coin.addProperty("allowWithdraw", 1);
                coin.add("qtyDecimal", c.get("decimal"));
                coin.addProperty("hasMoreChain", 0);
                coin.add("moreWithdrawList", new JsonArray());
                coin.add("tradeList", new JsonArray());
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
