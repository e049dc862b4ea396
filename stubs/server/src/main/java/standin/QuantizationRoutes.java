// The stand-in server's answers to the financial products (com.prinoren.app.financial): the products are rows of
// "quantProjects" (shaped as the app's FinancialProductResponse.Product, with their asset mix "coinRate" and their
// drawdowns "drawdownRate"); the monthly rates each risk type earned are rows of "quantRates" {type, createTime,
// rewardRate}, from which the products' curves come. A subscription takes hand x handQty of the product's coin
// from the user's balance and becomes a row of "quantOrders" (shaped as the app's holding); what a holding earns is
// paid weekly, rows of "quantRewards" {id, orderId, sendTime, rewardQty, rateWeek, rateYear, rateDrawdown}, which the
// app reads grouped by month (a month's id: orderId_yyyy-MM); redemptions are rows of "quantRedeems".
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class QuantizationRoutes {
    private QuantizationRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("GET", "/quantization/list", r -> store.array("quantProjects"));

        // the rates of one risk type within the chosen number of days before its newest, oldest first
        s.route("POST", "/quantization/selectRewardKline", r -> {
            List<JsonObject> rates = rates(store, r.param("type"));
            long from = rates.isEmpty() ? 0 : rates.get(rates.size() - 1).get("createTime").getAsLong()
                    - TimeUnit.DAYS.toMillis(Long.parseLong(r.param("minType")));
            JsonArray a = new JsonArray();
            for (JsonObject rate : rates) if (rate.get("createTime").getAsLong() >= from) a.add(rate);
            return a;
        });

        // the product, its rates and the running sum of them
        s.route("GET", "/quantization/getProjectDetail/*", r -> {
            JsonObject p = HomeRoutes.find(store.table("quantProjects"), "id", last(r));
            if (p == null) return StandInServer.fail(1, "no such product");
            JsonObject d = new JsonObject();
            d.add("project", p);
            d.add("coinRate", p.get("coinRate"));
            d.add("drawdownRate", p.get("drawdownRate"));
            JsonArray kline = new JsonArray(), count = new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject rate : rates(store, p.get("type").getAsString())) {
                kline.add(rate);
                sum = sum.add(rate.get("rewardRate").getAsBigDecimal());
                JsonObject c = rate.deepCopy();
                c.addProperty("rewardRate", sum.toPlainString());
                count.add(c);
            }
            d.add("kline", kline);
            d.add("countKline", count);
            d.addProperty("countRate", sum);
            return d;
        });

        // parts of an open product for one of its lock periods, paid from the balance of its coin
        s.route("POST", "/quantization/buy", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject p = HomeRoutes.find(store.table("quantProjects"), "id", r.param("quantizationProjectId"));
            if (p == null || p.get("isOpen").getAsInt() != 1 || p.get("endTime").getAsLong() < System.currentTimeMillis()) {
                return StandInServer.fail(1, "the product is sold out");
            }
            BigDecimal hand = new BigDecimal(r.param("hand"));
            if (hand.signum() <= 0 || hand.stripTrailingZeros().scale() > 0 || hand.compareTo(p.get("limitHand").getAsBigDecimal()) > 0) {
                return StandInServer.fail(1, "the parts are out of the product's limit");
            }
            String lockDay = r.param("lockDay");
            if (!List.of(p.get("lockTime").getAsString().split("-")).contains(lockDay)) return StandInServer.fail(1, "no such lock period");
            String coin = p.get("coinName").getAsString();
            BigDecimal qty = hand.multiply(p.get("handQty").getAsBigDecimal());
            synchronized (store) {
                if (HomeRoutes.balance(store, u, coin).compareTo(qty) < 0) return StandInServer.fail(1, "balance not enough");
                HomeRoutes.credit(store, u, coin, qty.negate());
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(store.table("quantOrders").size() + 1));
                o.add("userId", u.get("userId"));
                o.add("projectId", p.get("id"));
                for (String key : new String[]{"projectName", "type", "coinName", "image", "feeRate", "qtyDecimal"}) o.add(key, p.get(key));
                o.addProperty("hand", hand);
                o.addProperty("lockDay", Integer.parseInt(lockDay));
                o.addProperty("buyQty", qty);
                o.addProperty("holdQty", qty);
                o.addProperty("createTime", GiftRoutes.now(0));
                o.addProperty("startTime", GiftRoutes.now(0));
                o.addProperty("endTime", GiftRoutes.now(TimeUnit.DAYS.toMillis(Integer.parseInt(lockDay))));
                store.table("quantOrders").add(o);
            }
            return null;
        }));

        // the user's holdings of one coin (those not redeemed), with their earnings, a page at a time
        s.route("POST", "/quantization/holdList", r -> HomeRoutes.signedIn(store, r, u -> {
            String coin = r.param("coinName");
            List<JsonObject> list = new ArrayList<>();
            BigDecimal hold = BigDecimal.ZERO, reward = BigDecimal.ZERO;
            String first = null;
            for (JsonObject o : orders(store, u)) {
                if (o.has("redeemTime") || !coin.equals(o.get("coinName").getAsString())) continue;
                JsonObject item = o.deepCopy();
                item.addProperty("rewardQty", earned(store, o));
                hold = hold.add(o.get("holdQty").getAsBigDecimal());
                reward = reward.add(item.get("rewardQty").getAsBigDecimal());
                first = o.get("startTime").getAsString();
                list.add(item);
            }
            JsonObject count = new JsonObject();
            count.addProperty("holdQty", hold);
            count.addProperty("rewardQty", reward);
            count.addProperty("coinName", coin);
            JsonObject project = HomeRoutes.find(store.table("quantProjects"), "coinName", coin);
            count.addProperty("qtyDecimal", project == null ? 4 : project.get("qtyDecimal").getAsInt());
            count.addProperty("runDays", first == null ? "0"
                    : String.valueOf(TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - date(first))));
            JsonObject d = new JsonObject();
            d.add("holdCount", count);
            d.add("holdList", HomeRoutes.page(list, r.param("pageNo"), r.param("pageSize")));
            return d;
        }));

        // one holding's earnings, a month at a time, newest first, with the weeks paid in it
        s.route("GET", "/quantization/getRewardListByOrderId/*", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject o = own(store, u, last(r));
            if (o == null) return StandInServer.fail(1, "no such holding");
            JsonArray a = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> month : months(store, o).entrySet()) {
                JsonObject m = month(o, month.getValue());
                m.addProperty("month", month.getKey().substring(5));
                m.addProperty("hasSend", 1);
                JsonArray weeks = new JsonArray();
                for (JsonObject w : month.getValue()) {
                    JsonObject week = w.deepCopy();
                    week.add("coinName", o.get("coinName"));
                    weeks.add(week);
                }
                m.add("weekRateList", weeks);
                a.add(m);
            }
            return a;
        }));

        // the user's subscriptions, earnings by month and redemptions, newest first, a page at a time
        s.route("POST", "/quantization/orderList", r -> HomeRoutes.signedIn(store, r, u ->
                HomeRoutes.page(orders(store, u), r.param("pageNo"), r.param("pageSize"))));
        s.route("POST", "/quantization/rewardList", r -> HomeRoutes.signedIn(store, r, u -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders(store, u)) {
                for (Map.Entry<String, List<JsonObject>> month : months(store, o).entrySet()) {
                    JsonObject m = month(o, month.getValue());
                    m.addProperty("id", o.get("id").getAsString() + "_" + month.getKey());
                    m.addProperty("rate", m.get("rate").getAsBigDecimal().multiply(BigDecimal.valueOf(12)));
                    for (String key : new String[]{"projectName", "type", "buyQty"}) m.add(key, o.get(key));
                    m.add("buyTime", o.get("createTime"));
                    list.add(m);
                }
            }
            return HomeRoutes.page(list, r.param("pageNo"), r.param("pageSize"));
        }));
        s.route("POST", "/quantization/redeemList", r -> HomeRoutes.signedIn(store, r, u -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : store.table("quantRedeems")) if (HomeRoutes.same(o, "userId", u)) list.add(0, o);
            return HomeRoutes.page(list, r.param("pageNo"), r.param("pageSize"));
        }));

        // the weeks paid in one month of a holding
        s.route("GET", "/quantization/getWeekRateByRewardId/*", r -> HomeRoutes.signedIn(store, r, u -> {
            String[] id = last(r).split("_");
            JsonObject o = own(store, u, id[0]);
            List<JsonObject> weeks = o == null || id.length < 2 ? null : months(store, o).get(id[1]);
            if (weeks == null) return StandInServer.fail(1, "no such earning");
            JsonArray a = new JsonArray();
            for (JsonObject w : weeks) a.add(w);
            return a;
        }));
    }

    private static String last(StandInServer.Request r) {
        return r.path.substring(r.path.lastIndexOf('/') + 1);
    }

    private static List<JsonObject> rates(Store store, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rate : store.table("quantRates")) if (FundsRoutes.equal(rate, "type", type)) list.add(rate);
        list.sort((a, b) -> Long.compare(a.get("createTime").getAsLong(), b.get("createTime").getAsLong()));
        return list;
    }

    /** the user's subscriptions, newest first */
    private static List<JsonObject> orders(Store store, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.table("quantOrders")) if (HomeRoutes.same(o, "userId", u)) list.add(0, o);
        return list;
    }

    private static JsonObject own(Store store, JsonObject u, String id) {
        JsonObject o = HomeRoutes.find(store.table("quantOrders"), "id", id);
        return o != null && HomeRoutes.same(o, "userId", u) ? o : null;
    }

    private static BigDecimal earned(Store store, JsonObject o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject w : store.table("quantRewards")) if (FundsRoutes.equal(w, "orderId", o.get("id").getAsString())) sum = sum.add(w.get("rewardQty").getAsBigDecimal());
        return sum;
    }

    /** a holding's weekly payouts by month (yyyy-MM), newest month first, each month's weeks in order */
    private static Map<String, List<JsonObject>> months(Store store, JsonObject o) {
        List<JsonObject> weeks = new ArrayList<>();
        for (JsonObject w : store.table("quantRewards")) if (FundsRoutes.equal(w, "orderId", o.get("id").getAsString())) weeks.add(w);
        weeks.sort((a, b) -> b.get("sendTime").getAsString().compareTo(a.get("sendTime").getAsString()));
        Map<String, List<JsonObject>> months = new LinkedHashMap<>();
        for (JsonObject w : weeks) months.computeIfAbsent(w.get("sendTime").getAsString().substring(0, 7), k -> new ArrayList<>()).add(0, w);
        return months;
    }

    /** one month's earnings of a holding: their sum, the month's rate (its weeks' rates summed) and its first payout */
    private static JsonObject month(JsonObject o, List<JsonObject> weeks) {
        BigDecimal qty = BigDecimal.ZERO, rate = BigDecimal.ZERO;
        for (JsonObject w : weeks) {
            qty = qty.add(w.get("rewardQty").getAsBigDecimal());
            rate = rate.add(w.get("rateWeek").getAsBigDecimal());
        }
        JsonObject m = new JsonObject();
        m.add("coinName", o.get("coinName"));
        m.add("qtyDecimal", o.get("qtyDecimal"));
        m.addProperty("rewardQty", qty);
        m.addProperty("rate", rate);
        m.add("createTime", weeks.get(0).get("sendTime"));
        return m;
    }

    private static long date(String time) throws java.text.ParseException {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
    }
}
