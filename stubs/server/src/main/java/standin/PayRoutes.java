// The stand-in server's answers to the pay screens (com.prinoren.app.assets PayIndexActivity, ScanPayActivity,
// PayRecordActivity, and the chat's transfer): the user's receive code, the coins one pays in, a coin's balance and
// price for a payee, a payment from the fund balance (rows of "payTransfers", checked by the way the payer picked:
// 1 login password, 3 transaction password, 4 phone code, 5 email code, 6 pay password), and the history of payments sent and received.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class PayRoutes {
    private PayRoutes() {
    }

    static final int SEND = 1, RECEIVE = 2;

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("POST", "/yibiPay/indexV1", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject data = new JsonObject();
            data.addProperty("qrCodeUrl", s.root() + "/yibi_pay");
            data.addProperty("qrCodePath", "");
            data.addProperty("nickName", FundsRoutes.name(u));
            JsonArray checks = new JsonArray();
            checks.add(1);
            if (u.has("transactionPassword")) checks.add(3);
            if (!HomeRoutes.text(u, "phone").isEmpty()) checks.add(4);
            if (!HomeRoutes.text(u, "email").isEmpty()) checks.add(5);
            if (u.has("payPassword")) checks.add(6);
            data.add("allowCheckTypeList", checks);
            JsonArray coins = new JsonArray();
            for (JsonObject c : store.table("flashCoins")) {
                JsonObject coin = new JsonObject();
                coin.addProperty("id", c.get("coinId").getAsInt());
                coin.add("name", c.get("coinName"));
                coin.add("image", c.get("image"));
                coins.add(coin);
            }
            data.add("coinList", coins);
            data.add("transferList", HomeRoutes.page(history(store, u), r.param("pageNum"), r.param("pageSize")));
            return data;
        }));
        s.route("POST", "/yibiPay/selectIndexHistory", r -> HomeRoutes.signedIn(store, r, u ->
                HomeRoutes.page(history(store, u), "1", r.param("pageSize")).get("list")));
        // the user's payments (type 1) or receipts (type 2), or both when no type is asked
        s.route("POST", "/yibiPay/selectHistory", r -> HomeRoutes.signedIn(store, r, u -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : history(store, u)) if (OtcRoutes.blank(r.param("type")) || FundsRoutes.equal(t, "type", r.param("type"))) list.add(t);
            return HomeRoutes.page(list, r.param("pageNum"), r.param("pageSize"));
        }));

        s.route("POST", "/yibiPay/selectUserCoinInfo", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject to = HomeRoutes.user(store, r.param("toUserId"));
            JsonObject c = HomeRoutes.find(store.table("flashCoins"), "coinId", r.param("coinId"));
            if (to == null || c == null) return StandInServer.fail(1, "no such payee or coin");
            String name = c.get("coinName").getAsString();
            JsonObject data = new JsonObject();
            data.addProperty("coinName", name);
            data.addProperty("toUserName", FundsRoutes.name(to));
            data.addProperty("balance", HomeRoutes.balance(store, u, name));
            data.add("qtyDecimal", c.get("decimal"));
            data.addProperty("cnyPrice", HomeRoutes.usdtPrice(store, name).multiply(HomeRoutes.rate(store, "usd_cny")));
            data.add("image", c.get("image"));
            return data;
        }));

        s.route("POST", "/yibiPay/transfer", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject to = HomeRoutes.user(store, r.param("toUserId"));
            JsonObject c = HomeRoutes.find(store.table("flashCoins"), "coinId", r.param("coinId"));
            if (to == null || c == null || to == u) return StandInServer.fail(1, "no such payee or coin");
            if (!checked(store, u, r.param("checkType"), r.param("checkKey"))) return StandInServer.fail(1, "verification failed");
            String name = c.get("coinName").getAsString();
            BigDecimal qty = new BigDecimal(r.param("qty"));
            List<JsonObject> transfers = store.table("payTransfers");
            JsonObject t = new JsonObject();
            synchronized (store) {
                if (qty.signum() <= 0 || HomeRoutes.balance(store, u, name).compareTo(qty) < 0) return StandInServer.fail(1, "balance not enough");
                HomeRoutes.credit(store, u, name, qty.negate());
                HomeRoutes.credit(store, to, name, qty);
                t.addProperty("transfer_id", String.valueOf(transfers.size() + 1));
                t.addProperty("orderNo", String.valueOf(System.currentTimeMillis()));
                t.add("from_user_id", u.get("userId"));
                t.addProperty("from_user_name", FundsRoutes.name(u));
                t.add("toUserId", to.get("userId"));
                t.addProperty("toUserName", FundsRoutes.name(to));
                t.addProperty("qty", qty);
                t.addProperty("coinName", name);
                t.add("coinId", c.get("coinId"));
                t.add("image", c.get("image"));
                t.addProperty("createTime", OtcRoutes.now());
                t.addProperty("status", 1);
                t.addProperty("remark", r.param("mark") == null ? "" : r.param("mark"));
                t.addProperty("fiatName", r.param("fiatName"));
                if (!OtcRoutes.blank(r.param("fiatQty"))) t.addProperty("fiatQty", new BigDecimal(r.param("fiatQty")));
                t.addProperty("communityPeerId", r.param("communityPeerId"));
                t.addProperty("avatar", "");
                transfers.add(t);
            }
            // one to a chat's user goes into that chat as its transfer message (contentType 13: the transfer, its
            // users as the chat knows them, by their community ids and names)
            if (!OtcRoutes.blank(r.param("communityPeerId"))) {
                JsonObject card = t.deepCopy();
                JsonObject peer = HomeRoutes.find(store.table("communityUsers"), "ex_id", to.get("userId").getAsString());
                String from = u.get("userId").getAsString(), toId = peer == null ? to.get("userId").getAsString() : HomeRoutes.text(peer, "id");
                card.addProperty("from_user_id", from);
                card.add("from_user_name", CommonRoutes.communityUser(s, from, null).get("name"));
                card.addProperty("toUserId", toId);
                card.add("toUserName", CommonRoutes.communityUser(s, toId, null).get("name"));
                s.chat.post(from, r.param("communityPeerId"), 13, card);
            }
            return mine(t, u);
        }));
    }

    /** The user's payments, newest first, each typed as the user sees it: sent (1) or received (2). */
    static List<JsonObject> history(Store store, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> rows = store.table("payTransfers");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject t = rows.get(i);
            if (HomeRoutes.same(t, "from_user_id", u) || HomeRoutes.same(t, "toUserId", u)) list.add(mine(t, u));
        }
        return list;
    }

    static JsonObject mine(JsonObject t, JsonObject u) {
        JsonObject copy = t.deepCopy();
        copy.addProperty("type", HomeRoutes.same(t, "from_user_id", u) ? SEND : RECEIVE);
        return copy;
    }

    /** The payer's proof for the way picked: the login or pay password, or a code sent to the phone or email. */
    static boolean checked(Store store, JsonObject u, String type, String key) {
        if (key == null) return false;
        switch (String.valueOf(type)) {
            case "1":
                return key.equals(HomeRoutes.text(u, "password"));
            case "3":
                return key.equals(HomeRoutes.text(u, "transactionPassword"));
            case "6":
                return key.equals(HomeRoutes.text(u, "payPassword"));
            case "4":
            case "5":
                String to = HomeRoutes.text(u, "4".equals(type) ? "phone" : "email");
                synchronized (store) {
                    return store.table("codes").removeIf(c -> c.get("username").getAsString().equals(to) && c.get("code").getAsString().equals(key));
                }
            default:
                return false;
        }
    }
}
