// The stand-in server's answers to the C2C market's currencies and orders (com.prinoren.app.otc): the fiat
// currencies are rows of "otcCurrencies" (shaped as the app's OTCCoinResponse.Coin); an order taken from a listed
// ad of "otcAds", by hand or matched (/tradeCenter/match), becomes a row of "otcOrders" (shaped as OrderRoutes reads
// it), unpaid, and its id is the answer. Also the signed-in user's orders, the reason given for a cancel, an
// appeal, the order's chat ("otcChats") and the guide article ("otcArticle").
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class OtcRoutes {
    private OtcRoutes() {
    }

    /** an unpaid order waits this long for its payment */
    static final long PAY_TIME = 15 * 60 * 1000L;

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("GET", "/tradeCenter/coinTypeList", r -> store.array("otcCurrencies"));
        s.route("GET", "/tradeCenter/getOtcArticle", r -> store.value("otcArticle"));
        // the user's side (1 buy, 2 sell) takes an ad of the other side: a merchant's sell ad (2) or buy ad (1)
        s.route("POST", "/tradeCenter/buy", r -> HomeRoutes.signedIn(store, r, u -> place(store, r, u, ad(store, r), null)));
        s.route("POST", "/tradeCenter/sell", r -> HomeRoutes.signedIn(store, r, u -> place(store, r, u, ad(store, r), null)));
        // a quick trade takes the oldest listed ad of the coin that fits the quantity (orderType 1) or amount (2)
        s.route("POST", "/tradeCenter/match", r -> HomeRoutes.signedIn(store, r, u -> {
            int side = Integer.parseInt(r.param("type"));
            BigDecimal entered = new BigDecimal(r.param("qty"));
            int paymentType = Integer.parseInt(r.param("paymentType"));
            String payment = side == 1 && paymentType > 0 ? FundsRoutes.flag(paymentType) : null;
            for (JsonObject ad : store.table("otcAds")) {
                if (ad.get("status").getAsInt() != FundsRoutes.LISTED || ad.get("type").getAsInt() != 3 - side
                        || !FundsRoutes.equal(ad, "coinId", r.param("coinId")) || HomeRoutes.same(ad, "businessUserId", u)
                        || (payment != null && ad.get(payment).getAsInt() != 1)) continue;
                BigDecimal price = ad.get("price").getAsBigDecimal();
                BigDecimal qty = "2".equals(r.param("orderType")) ? entered.divide(price, 8, RoundingMode.DOWN) : entered;
                Object placed = place(store, r, u, ad, qty);
                if (!(placed instanceof StandInServer.Reply)) return placed;
            }
            return StandInServer.fail(1, "no ad matches");
        }));

        // the signed-in user's orders, newest first, of either side: filtered by the user's side (1 buy, 2 sell)
        // and by state (0 unpaid, 1 paid, 3 finished, 4 cancelled, 5 under appeal)
        s.route("POST", "/otcOrder/otcOrderList", r -> HomeRoutes.signedIn(store, r, u -> {
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> orders = store.table("otcOrders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i);
                boolean business = HomeRoutes.same(o, "businessUserId", u);
                if (!business && !HomeRoutes.same(o, "userId", u)) continue;
                int orderType = o.get("orderType").getAsInt();
                String side = String.valueOf((orderType == 2) != business ? 1 : 2);
                if (!blank(r.param("type")) && !side.equals(r.param("type"))) continue;
                if (!blank(r.param("status")) && !FundsRoutes.equal(o, "status", r.param("status"))) continue;
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "createTime", "coinId", "price", "qty", "paySerialNum", "currencyId", "image", "lockStatus"}) {
                    item.add(key, o.get(key));
                }
                item.add("coinName", o.get("shortName"));
                item.add("cnName", o.get("shortName"));
                item.add("adUserId", o.get("businessUserId"));
                item.add("otherUserId", o.get(business ? "userId" : "businessUserId"));
                item.add("otherUserName", o.get(business ? "userUsername" : "bussUsername"));
                item.addProperty("type", orderType);
                item.addProperty("isBusiness", business ? 1 : 0);
                // the list shows -1 cancelled, 0 unpaid, 1 paid, 2 finished, 3 under appeal
                item.add("status", o.get("cancelStatus"));
                list.add(item);
            }
            return HomeRoutes.page(list, r.param("pageNo"), r.param("pageSize"));
        }));

        s.route("POST", "/otcOrder/cancelReason", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject o = own(store, r.param("otcOrderId"), u);
            if (o == null || o.get("cancelStatus").getAsInt() != -1) return StandInServer.fail(1, "no such cancelled order");
            o.addProperty("cancelReason", r.param("msg"));
            return null;
        }));

        // a side appeals a paid order: 1 not paid, 2 coins not received
        s.route("POST", "/appeal/apply", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject o = own(store, r.param("otcOrderId"), u);
            if (o == null) return StandInServer.fail(1, "no such order");
            if (blank(r.param("reason"))) return StandInServer.fail(1, "the appeal needs a reason");
            synchronized (store) {
                if (o.get("cancelStatus").getAsInt() != 1) return StandInServer.fail(1, "only a paid order can be appealed");
                o.addProperty("cancelStatus", 3);
                o.addProperty("status", OrderRoutes.APPEAL);
                o.addProperty("appeal", 1);
            }
            JsonObject appeal = new JsonObject();
            appeal.add("otcOrderId", o.get("id"));
            appeal.add("userId", u.get("userId"));
            appeal.addProperty("type", Integer.parseInt(r.param("type")));
            appeal.addProperty("reason", r.param("reason"));
            store.table("otcAppeals").add(appeal);
            return null;
        }));

        s.route("GET", "/otcOrder/chat/*", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject o = own(store, r.path.substring(r.path.lastIndexOf('/') + 1), u);
            if (o == null) return StandInServer.fail(1, "no such order");
            JsonArray messages = new JsonArray();
            for (JsonObject m : store.table("otcChats")) if (FundsRoutes.equal(m, "otcOrder", o.get("id").getAsString())) messages.add(m);
            JsonObject data = new JsonObject();
            data.addProperty("isOnline", 1);
            data.add("message", messages);
            return data;
        }));
        s.route("POST", "/otcOrder/chat/send", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject o = own(store, r.param("otcOrderId"), u);
            if (o == null) return StandInServer.fail(1, "no such order");
            if (blank(r.param("msg"))) return StandInServer.fail(1, "empty message");
            List<JsonObject> chats = store.table("otcChats");
            JsonObject m = new JsonObject();
            m.addProperty("id", chats.size() + 1);
            m.add("userId", u.get("userId"));
            m.add("otcOrder", o.get("id"));
            m.addProperty("message", r.param("msg"));
            m.addProperty("chatTime", now());
            m.addProperty("username", FundsRoutes.name(u));
            chats.add(m);
            return null;
        }));
    }

    static JsonObject ad(Store store, StandInServer.Request r) {
        return HomeRoutes.find(store.table("otcAds"), "id", r.param("id"));
    }

    /** The order of the given id when the user is one of its sides. */
    static JsonObject own(Store store, String id, JsonObject u) {
        JsonObject o = HomeRoutes.find(store.table("otcOrders"), "id", id);
        return o != null && (HomeRoutes.same(o, "userId", u) || HomeRoutes.same(o, "businessUserId", u)) ? o : null;
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * An order against the ad, within its limits: the quantity the request names unless one is given. Buying from
     * a sell ad, the user pays by the merchant's method of the type chosen; selling to a buy ad, the merchant pays
     * by the user's method the request names.
     */
    private static Object place(Store store, StandInServer.Request r, JsonObject u, JsonObject ad, BigDecimal matched) {
        synchronized (store) {
            if (ad == null || ad.get("status").getAsInt() != FundsRoutes.LISTED) return StandInServer.fail(1, "no such ad");
            BigDecimal qty = matched != null ? matched : new BigDecimal(r.param("qty")), price = ad.get("price").getAsBigDecimal();
            BigDecimal left = ad.get("qty").getAsBigDecimal().subtract(ad.get("tradeQty").getAsBigDecimal());
            BigDecimal amount = qty.multiply(price);
            if (qty.signum() <= 0 || qty.compareTo(left) > 0 || amount.compareTo(ad.get("singleMinQty").getAsBigDecimal()) < 0) {
                return StandInServer.fail(1, "quantity out of the ad's limits");
            }
            JsonObject userPayment = null, bussPayment = null;
            int adType = ad.get("type").getAsInt(), paymentType;
            if (adType == 1) {
                userPayment = HomeRoutes.find(store.table("otcPayments"), "id", r.param("paymentId"));
                if (userPayment == null || !HomeRoutes.same(userPayment, "userId", u)) return StandInServer.fail(1, "choose a payment method");
                paymentType = userPayment.get("type").getAsInt();
            } else {
                paymentType = Integer.parseInt(r.param("paymentType"));
                if (paymentType < 1 || ad.get(FundsRoutes.flag(paymentType)).getAsInt() != 1) return StandInServer.fail(1, "the ad takes no such payment");
                if (ad.has("payments")) {
                    bussPayment = HomeRoutes.find(store.table("otcPayments"), "id", HomeRoutes.text(ad.getAsJsonObject("payments"), FundsRoutes.flag(paymentType)));
                }
            }
            // selling to a buy ad, the user's coins are held until the order is released or cancelled
            if (adType == 1 && !TradeRoutes.hold(store, u, ad.get("coinName").getAsString(), qty)) return StandInServer.fail(1, "balance not enough");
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
            o.add("image", ad.get("image"));
            o.add("currencyId", ad.get("currencyId"));
            o.addProperty("qty", qty);
            o.addProperty("price", price);
            o.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP));
            o.addProperty("paymentType", paymentType);
            o.addProperty("orderType", adType);
            o.addProperty("type", 1);
            o.addProperty("cancelStatus", 0);
            o.addProperty("status", 0);
            o.addProperty("appeal", 0);
            o.addProperty("lockStatus", 0);
            o.addProperty("isLock", 0);
            o.addProperty("notReadCount", 0);
            o.addProperty("paySerialNum", o.get("orderNo").getAsString().substring(7));
            o.add("mark", ad.has("mark") && !ad.get("mark").isJsonNull() ? ad.get("mark") : new com.google.gson.JsonPrimitive(""));
            o.addProperty("idName", HomeRoutes.text(u, "realName").isEmpty() ? FundsRoutes.name(u) : HomeRoutes.text(u, "realName"));
            o.addProperty("outOfTime", System.currentTimeMillis() + PAY_TIME);
            o.addProperty("createTime", now());
            o.addProperty("userUsername", FundsRoutes.name(u));
            o.add("bussUsername", ad.get("businessUserName"));
            payee(o, "user", userPayment);
            payee(o, "buss", bussPayment);
            orders.add(o);
            return o.get("id").getAsString();
        }
    }

    /** One side's payment method on the order: the id, account and QR code or bank name, empty when there is none */
    private static void payee(JsonObject order, String side, JsonObject payment) {
        order.addProperty(side + "PaymentId", payment == null ? 0 : payment.get("id").getAsLong());
        order.addProperty(side + "Account", payment == null ? "" : HomeRoutes.text(payment, "account"));
        order.addProperty(side + "QrcodeOrBankname", payment == null ? "" : HomeRoutes.text(payment, "qrcodeOrBankname"));
        if (payment != null) order.addProperty(side + "Username", HomeRoutes.text(payment, "username"));
    }
}
