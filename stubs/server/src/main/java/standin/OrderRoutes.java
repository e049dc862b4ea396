// The stand-in server's answers to an OTC order's detail screen (com.prinoren.app.otc.OrderDetailActivity and
// the cancel screen it opens): an order's detail, its cancel and the clearing of the exception code against
// the payee's collection code. Orders are rows of "otcOrders", shaped as the app's
// OrderDetailResponse.OrderDetail, plus the two sides' userId and businessUserId.
package standin;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class OrderRoutes {
    private OrderRoutes() {
    }

    /** the order filter's status of a cancelled order */
    static final int CANCELLED = 4;

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("GET", "/tradeCenter/detail/*", r -> order(store, r, (u, o) -> {
            JsonObject info = new JsonObject();
            info.add("id", u.get("userId"));
            info.addProperty("username", FundsRoutes.name(u));
            JsonObject data = new JsonObject();
            data.add("orderDetail", o);
            data.add("userTradeInfo", info);
            return data;
        }));
        // an order is cancelled while it is unpaid or paid and not yet released
        s.route("GET", "/tradeCenter/canlOrder/*", r -> order(store, r, (u, o) -> {
            int state = o.get("cancelStatus").getAsInt();
            if (state != 0 && state != 1) return StandInServer.fail(1, "the order can no longer be cancelled");
            o.addProperty("cancelStatus", -1);
            o.addProperty("status", CANCELLED);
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
