// The stand-in server's answers to an OTC order's detail screen (com.prinoren.app.otc.OrderDetailActivity and
// the cancel screen it opens): an order's detail, paid, cancelled, released, an appeal withdrawn, and the
// clearing of the exception code against the payee's collection code. Orders are rows of "otcOrders", shaped
// as the app's OrderDetailResponse.OrderDetail (cancelStatus: 0 unpaid, 1 paid, 2 released, 3 under appeal,
// -1 cancelled), plus the two sides' userId and businessUserId and the order list's status.
package standin;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

public final class OrderRoutes {
    private OrderRoutes() {
    }

    /** the order list filter's status of a paid, a finished, a cancelled and an appealed order */
    static final int PAID = 1, FINISHED = 3, CANCELLED = 4, APPEAL = 5;

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("GET", "/tradeCenter/detail/*", r -> order(store, r, (u, o) -> {
            JsonObject info = new JsonObject();
            info.add("id", u.get("userId"));
            info.addProperty("username", FundsRoutes.name(u));
            // the screen picks its side from type: 1 for the user who took the ad, 2 for the ad's merchant
            JsonObject detail = o.deepCopy();
            detail.addProperty("type", HomeRoutes.same(o, "userId", u) ? 1 : 2);
            JsonObject data = new JsonObject();
            data.add("orderDetail", detail);
            data.add("userTradeInfo", info);
            return data;
        }));
        // an order is cancelled while it is unpaid or paid and not yet released
        s.route("GET", "/tradeCenter/canlOrder/*", r -> order(store, r, (u, o) -> {
            int state = o.get("cancelStatus").getAsInt();
            if (state != 0 && state != 1) return StandInServer.fail(1, "the order can no longer be cancelled");
            o.addProperty("cancelStatus", -1);
            o.addProperty("status", CANCELLED);
            // the coins a user's sell order held are free again
            if (o.has("orderType") && o.get("orderType").getAsInt() == 1) TradeRoutes.hold(store, HomeRoutes.user(store, o.get("userId").getAsString()),
                    o.get("shortName").getAsString(), o.get("qty").getAsBigDecimal().negate());
            return null;
        }));
        s.route("GET", "/tradeCenter/pay/*", r -> order(store, r, (u, o) -> {
            if (o.get("cancelStatus").getAsInt() != 0) return StandInServer.fail(1, "the order is not awaiting payment");
            o.addProperty("cancelStatus", 1);
            o.addProperty("status", PAID);
            return null;
        }));
        // the release of a paid order: the transaction password, where the account asks for one, unless the order
        // needs none (isLock 1)
        s.route("POST", "/tradeCenter/passOrder", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject o = HomeRoutes.find(store.table("otcOrders"), "id", r.param("orderId"));
            if (o == null || !(HomeRoutes.same(o, "userId", u) || HomeRoutes.same(o, "businessUserId", u))) {
                return StandInServer.fail(1, "no such order");
            }
            boolean locked = o.has("isLock") && o.get("isLock").getAsInt() == 1;
            boolean asks = u.has("needTransactionPassword") && u.get("needTransactionPassword").getAsInt() == 1;
            if (!locked && asks && !(u.has("transactionPassword")
                    && u.get("transactionPassword").getAsString().equals(r.param("transactionPassword")))) {
                return StandInServer.fail(1, "wrong transaction password");
            }
            synchronized (store) {
                if (o.get("cancelStatus").getAsInt() != 1) return StandInServer.fail(1, "the order is not paid");
                // the coins go from the seller to the buyer: the merchant sells on a sell ad (orderType 2)
                boolean merchantSells = o.has("orderType") && o.get("orderType").getAsInt() == 2;
                JsonObject seller = HomeRoutes.user(store, o.get(merchantSells ? "businessUserId" : "userId").getAsString());
                JsonObject buyer = HomeRoutes.user(store, o.get(merchantSells ? "userId" : "businessUserId").getAsString());
                String coin = o.get("shortName").getAsString();
                BigDecimal qty = o.get("qty").getAsBigDecimal();
                // a user's sell order pays the coins it held
                if (!merchantSells) TradeRoutes.hold(store, seller, coin, qty.negate());
                if (HomeRoutes.balance(store, seller, coin).compareTo(qty) < 0) return StandInServer.fail(1, "balance not enough");
                HomeRoutes.credit(store, seller, coin, qty.negate());
                HomeRoutes.credit(store, buyer, coin, qty);
                o.addProperty("cancelStatus", 2);
                o.addProperty("status", FINISHED);
                o.addProperty("lockStatus", Integer.parseInt(r.param("lockStatus")));
            }
            return null;
        }));
        // a withdrawn appeal puts the order back to paid
        s.route("GET", "/appeal/cancel/*", r -> order(store, r, (u, o) -> {
            if (o.get("cancelStatus").getAsInt() != 3) return StandInServer.fail(1, "the order is not under appeal");
            o.addProperty("cancelStatus", 1);
            o.addProperty("status", PAID);
            return null;
        }));
        s.route("GET", "/tradeCenter/clearExceptionCode/*", r -> order(store, r, (u, o) -> {
            o.add("exceptionCode", JsonNull.INSTANCE);
            return null;
        }));
    }

    interface OrderHandler {
        Object handle(JsonObject user, JsonObject order) throws Exception;
    }

    /** Runs the handler for the order named by the path's last part, when the signed-in user is one of its sides. */
    static Object order(Store store, StandInServer.Request r, OrderHandler h) throws Exception {
        return HomeRoutes.signedIn(store, r, u -> {
            JsonObject o = HomeRoutes.find(store.table("otcOrders"), "id", r.path.substring(r.path.lastIndexOf('/') + 1));
            if (o == null || !(HomeRoutes.same(o, "userId", u) || HomeRoutes.same(o, "businessUserId", u))) {
                return StandInServer.fail(1, "no such order");
            }
            synchronized (store) {
                return h.handle(u, o);
            }
        });
    }
}
