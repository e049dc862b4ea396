// The stand-in server's answers to the C2C market's currencies and to an order placed from an ad
// (com.prinoren.app.otc.OptionalTransactionActivity, BuyActivity, SellActivity): the fiat currencies are rows of
// "otcCurrencies" (shaped as the app's OTCCoinResponse.Coin); an order taken from a listed ad of "otcAds" becomes
// a row of "otcOrders" (shaped as OrderRoutes reads it), unpaid, and its id is the answer.
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

public final class OtcRoutes {
    private OtcRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("GET", "/tradeCenter/coinTypeList", r -> store.array("otcCurrencies"));
        s.route("POST", "/tradeCenter/buy", r -> HomeRoutes.signedIn(store, r, u -> place(store, r, u, 1)));
        s.route("POST", "/tradeCenter/sell", r -> HomeRoutes.signedIn(store, r, u -> place(store, r, u, 2)));
    }

    /** An order of the given side (1 buy, 2 sell) against the ad the request names, within its limits. */
    private static Object place(Store store, StandInServer.Request r, JsonObject u, int type) {
        synchronized (store) {
            JsonObject ad = HomeRoutes.find(store.table("otcAds"), "id", r.param("id"));
            if (ad == null || ad.get("status").getAsInt() != FundsRoutes.LISTED) return StandInServer.fail(1, "no such ad");
            BigDecimal qty = new BigDecimal(r.param("qty")), price = ad.get("price").getAsBigDecimal();
            BigDecimal left = ad.get("qty").getAsBigDecimal().subtract(ad.get("tradeQty").getAsBigDecimal());
            BigDecimal amount = qty.multiply(price);
            if (qty.signum() <= 0 || qty.compareTo(left) > 0 || amount.compareTo(ad.get("singleMinQty").getAsBigDecimal()) < 0) {
                return StandInServer.fail(1, "quantity out of the ad's limits");
            }
            ad.addProperty("tradeQty", ad.get("tradeQty").getAsBigDecimal().add(qty));
            List<JsonObject> orders = store.table("otcOrders");
            JsonObject o = new JsonObject();
            o.addProperty("id", orders.size() + 1);
            o.addProperty("orderNo", String.valueOf(System.currentTimeMillis()));
            o.add("userId", u.get("userId"));
            o.add("businessUserId", ad.get("businessUserId"));
            o.add("adId", ad.get("id"));
            o.add("coinId", ad.get("coinId"));
            o.add("shortName", ad.get("coinName"));
            o.add("currencyId", ad.get("currencyId"));
            o.addProperty("qty", qty);
            o.addProperty("price", price);
            o.addProperty("amount", amount);
            o.addProperty("paymentType", Integer.parseInt(r.param("paymentType")));
            o.addProperty("type", type);
            o.addProperty("cancelStatus", 0);
            o.addProperty("status", 0);
            o.addProperty("appeal", 0);
            o.addProperty("outOfTime", 15 * 60 * 1000L);
            o.addProperty("userUsername", FundsRoutes.name(u));
            o.add("bussUsername", ad.get("businessUserName"));
            orders.add(o);
            return o.get("id").getAsString();
        }
    }
}
