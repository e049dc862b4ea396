// The stand-in server's answers to the account screens: registration, login, codes, passwords, the
// security centre's switches and bindings, Google authenticator and identity verification. Users live in
// the Store's "users" table, the codes that /thirdApi/wyy/secondVerify sends in its "codes" table. The invite
// codes' paths beside CommonRoutes' default code: the same "inviteCodes" and "inviteRewards" tables.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.UUID;

public final class AccountRoutes {
    /** checkLoginPassword's answer for an account whose activation mail was never followed */
    static final int NOT_ACTIVATED = 10020;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private final Store store;

    private AccountRoutes(Store store) {
        this.store = store;
    }

    static void register(StandInServer s) {
        AccountRoutes a = new AccountRoutes(s.store);
        Store store = s.store;
        // an account that is free answers success (registration goes on, a reset stops)
        s.route("POST", "/user/checkPhone/*", r -> a.user("phone", r.param("phone")) == null
                ? null : StandInServer.fail(1, "phone already registered"));
        s.route("POST", "/user/checkEmail", r -> a.user("email", r.param("email")) == null
                ? null : StandInServer.fail(1, "email already registered"));
        s.route("POST", "/thirdApi/wyy/secondVerify", r -> {
            String username = r.param("username");
            if (username == null || username.isEmpty()) return StandInServer.fail(1, "no account");
            JsonObject captcha = store.value("captcha");
            if (captcha != null && captcha.get("isOpen").getAsInt() == 1
                    && (r.param("validate") == null || r.param("validate").isEmpty())) {
                return StandInServer.fail(1, "captcha not passed");
            }
            if ("4".equals(r.param("type"))) return null; // Google: the app asks for the authenticator's code
            JsonObject code = new JsonObject();
            code.addProperty("username", username);
            code.addProperty("type", r.param("type"));
            code.addProperty("condition", r.param("condition"));
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
            synchronized (store) {
                store.table("codes").removeIf(c -> c.get("username").getAsString().equals(username));
                store.table("codes").add(code);
            }
            return null;
        });
        s.route("POST", "/user/checkLoginPassword", r -> {
            JsonObject u = a.login(r.param("username"), r.param("password"));
            if (u == null) return StandInServer.fail(1, "wrong account or password");
            if (!u.get("active").getAsBoolean()) return StandInServer.fail(NOT_ACTIVATED, "account not activated");
            JsonObject data = new JsonObject();
            for (String k : new String[]{"googleStatus", "emailStatus", "phoneStatus", "email", "phone"}) {
                data.add(k, u.get(k));
            }
            return data;
        });
        s.route("POST", "/user/login", r -> {
            String username = r.param("username");
            String type = r.param("type");
            JsonObject u;
            if ("4".equals(type) || "5".equals(type)) {
                u = a.user("4".equals(type) ? "phone" : "email", username);
                String code = "4".equals(type) ? r.param("smsCode") : r.param("emailCode");
                if (u == null || !a.takeCode(username, code)) return StandInServer.fail(1, "wrong code");
            } else {
                u = a.login(username, r.param("password"));
                if (u == null) return StandInServer.fail(1, "wrong account or password");
                if (!a.secondFactor(u, username, r)) return StandInServer.fail(1, "wrong code");
            }
            if (!u.get("active").getAsBoolean()) return StandInServer.fail(NOT_ACTIVATED, "account not activated");
            return a.session(u);
        });
        s.route("POST", "/user/registerApp/v1", r -> {
            String username = r.param("username");
            String field = "1".equals(r.param("type")) ? "phone" : "email";
            if (a.user(field, username) != null) return StandInServer.fail(1, field + " already registered");
            if (!String.valueOf(r.param("password")).equals(r.param("repeatPassword"))) {
                return StandInServer.fail(1, "passwords differ");
            }
            if (!a.takeCode(username, r.param("code"))) return StandInServer.fail(1, "wrong code");
            JsonObject u = new JsonObject();
            u.addProperty("userId", String.valueOf(100000 + store.table("users").size() + 1));
            u.addProperty("phone", field.equals("phone") ? username : null);
            u.addProperty("email", field.equals("email") ? username : null);
            u.addProperty("password", r.param("password"));
            u.addProperty("inviteCode", r.param("inviteCode"));
            u.addProperty("registerType", Integer.parseInt(r.param("type")));
            u.addProperty("active", true);
            // the address the account was registered with is verified: its codes guard logins and changes
            u.addProperty("phoneStatus", field.equals("phone") ? 1 : 0);
            u.addProperty("emailStatus", field.equals("email") ? 1 : 0);
            u.addProperty("googleStatus", 0);
            u.addProperty("needTransactionPassword", 0);
            u.addProperty("payPasswordStatus", 0);
            store.table("users").add(u);
            return a.session(u);
        });
        s.route("POST", "/sms/checkSms", r -> a.hasCode(r.param("phone"), r.param("code"))
                ? null : StandInServer.fail(1, "wrong code"));
        s.route("POST", "/email/checkEmailCode", r -> a.hasCode(r.param("email"), r.param("code"))
                ? null : StandInServer.fail(1, "wrong code"));
        s.route("POST", "/user/forgetPasswordApp", r -> {
            String username = r.param("username");
            JsonObject u = a.user("phone", username);
            if (u == null) u = a.user("email", username);
            if (u == null) return StandInServer.fail(1, "no such account");
            if (!String.valueOf(r.param("password")).equals(r.param("repeatPassword"))) {
                return StandInServer.fail(1, "passwords differ");
            }
            if (!a.takeCode(username, r.param("code"))) return StandInServer.fail(1, "wrong code");
            u.addProperty("password", r.param("password"));
            return null;
        });
        s.route("POST", "/countryCode/list", r -> store.array("countries"));
        s.route("POST", "/countryCode/registerList", r -> store.array("countries"));

        // logged in
        s.route("GET", "/user/userCenter", r -> a.signedIn(r, u -> {
            JsonObject user = new JsonObject();
            user.addProperty("id", Integer.parseInt(u.get("userId").getAsString()));
            for (String k : new String[]{"phone", "email", "needTransactionPassword", "emailStatus",
                    "phoneStatus", "payPasswordStatus", "googleStatus"}) {
                user.add(k, u.get(k));
            }
            user.add("googleKey", u.get("googleKey"));
            user.add("checkStatus", a.kyc(u).get("checkStatus"));
            user.addProperty("level", a.kyc(u).get("checkStatus").getAsInt() == 2 ? 1 : 0);
            user.addProperty("hasSetContact", store.table("emergencyContacts").stream()
                    .anyMatch(c -> c.get("userId").equals(u.get("userId"))) ? 1 : 0);
            user.addProperty("transactionPasswordIsNull", u.has("transactionPassword") ? 0 : 1);
            JsonObject data = new JsonObject();
            data.add("usercenter", user);
            return data;
        }));
        s.route("POST", "/user/updateLoginPassword", r -> a.signedIn(r, u -> {
            if (!u.get("password").getAsString().equals(r.param("oldPassword"))) {
                return StandInServer.fail(1, "wrong password");
            }
            if (!a.checkCodes(u, r)) return StandInServer.fail(1, "wrong code");
            u.addProperty("password", r.param("newPassword"));
            store.tokens.remove(u.get("userId").getAsString());
            return null;
        }));
        s.route("POST", "/user/checkPassword", r -> a.signedIn(r, u ->
                u.has("transactionPassword") && u.get("transactionPassword").getAsString().equals(r.param("oldPassword"))
                        ? null : StandInServer.fail(1, "wrong trade password")));
        s.route("POST", "/user/updateTransactionPassword", r -> a.signedIn(r, u -> {
            if (!u.has("transactionPassword")
                    || !u.get("transactionPassword").getAsString().equals(r.param("oldPassword"))) {
                return StandInServer.fail(1, "wrong trade password");
            }
            if (!a.checkCodes(u, r)) return StandInServer.fail(1, "wrong code");
            u.addProperty("transactionPassword", r.param("newPassword"));
            return null;
        }));
        s.route("POST", "/user/setTransactionPassword", r -> a.signedIn(r, u -> {
            if (u.has("transactionPassword")) return StandInServer.fail(1, "trade password already set");
            if (!String.valueOf(r.param("transactionPassword")).equals(r.param("repeatPassword"))) {
                return StandInServer.fail(1, "passwords differ");
            }
            u.addProperty("transactionPassword", r.param("transactionPassword"));
            u.addProperty("needTransactionPassword", 1);
            return null;
        }));
        for (String via : new String[]{"Email", "Phone"}) {
            s.route("POST", "/user/forgetTransactionPassword" + via, r -> a.signedIn(r, u -> {
                String to = a.text(u, via.toLowerCase());
                if (to == null || !a.takeCode(to, r.param("checkCode"))) {
                    return StandInServer.fail(1, "wrong code");
                }
                u.addProperty("transactionPassword", r.param("password"));
                return null;
            }));
        }
        // type 1 phone, 2 e-mail, 3 Google
        s.route("POST", "/user/switchCheck", r -> a.signedIn(r, u -> {
            int type = Integer.parseInt(r.param("type"));
            int status = Integer.parseInt(r.param("status"));
            if (status == 1 && a.text(u, new String[]{null, "phone", "email", "googleKey"}[type]) == null) {
                return StandInServer.fail(1, "not bound");
            }
            if (!a.checkCodes(u, r)) return StandInServer.fail(1, "wrong code");
            u.addProperty(new String[]{null, "phoneStatus", "emailStatus", "googleStatus"}[type], status);
            return null;
        }));
        s.route("POST", "/user/openOrCloseTradePassword", r -> a.signedIn(r, u -> {
            if (!a.checkCodes(u, r)) return StandInServer.fail(1, "wrong code");
            u.addProperty("needTransactionPassword", Integer.parseInt(r.param("flag")));
            return null;
        }));
        for (String field : new String[]{"phone", "email"}) {
            String name = field.equals("phone") ? "Phone" : "Email";
            s.route("POST", "/user/bind" + name, r -> a.signedIn(r, u -> {
                String value = r.param(field);
                if (a.user(field, value) != null) return StandInServer.fail(1, field + " already registered");
                if (!a.takeCode(value, r.param("code"))) return StandInServer.fail(1, "wrong code");
                u.addProperty(field, value);
                u.addProperty(field + "Status", 1);
                return null;
            }));
            s.route("POST", "/user/update" + name, r -> a.signedIn(r, u -> {
                String value = r.param(field);
                if (!u.has("changeChecked") || !u.get("changeChecked").getAsBoolean()) {
                    return StandInServer.fail(1, "verify the current account first");
                }
                if (a.user(field, value) != null) return StandInServer.fail(1, field + " already registered");
                if (!a.takeCode(value, r.param("newCode"))) return StandInServer.fail(1, "wrong code");
                u.addProperty(field, value);
                u.addProperty("changeChecked", false);
                return null;
            }));
        }
        s.route("POST", "/user/updateAccountCheckCode", r -> a.signedIn(r, u -> {
            if (!a.checkCodes(u, r.param("code"), r.param("emailCode"), r.param("googleCode"))) {
                return StandInServer.fail(1, "wrong code");
            }
            u.addProperty("changeChecked", true);
            return null;
        }));
        s.route("GET", "/user/getGoogleQRBarcodeUrl", r -> a.signedIn(r, a::newGoogleKey));
        s.route("GET", "/user/getGoogleQRBarcodeUrlForForget/*", r -> {
            String username = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonObject u = a.user("phone", username);
            if (u == null) u = a.user("email", username);
            return u == null ? StandInServer.fail(1, "no such account") : a.newGoogleKey(u);
        });
        s.route("POST", "/user/bindGoogleCode", r -> a.signedIn(r, u -> {
            String key = r.param("googleKey");
            if (!key.equals(u.has("pendingGoogleKey") ? u.get("pendingGoogleKey").getAsString() : null)
                    || !totpMatches(key, r.param("googleCode"))) {
                return StandInServer.fail(1, "wrong code");
            }
            u.addProperty("googleKey", key);
            u.addProperty("googleStatus", 1);
            return null;
        }));
        s.route("POST", "/user/forgetGoogleAuth", r -> {
            JsonObject u = a.login(r.param("username"), r.param("password"));
            if (u == null) return StandInServer.fail(1, "wrong account or password");
            String key = r.param("googleKey");
            boolean codeOk = a.takeCode(r.param("username"), r.param("smsCode"))
                    || a.takeCode(r.param("username"), r.param("emailCode"));
            if (!codeOk || !key.equals(u.has("pendingGoogleKey") ? u.get("pendingGoogleKey").getAsString() : null)
                    || !totpMatches(key, r.param("googleCode"))) {
                return StandInServer.fail(1, "wrong code");
            }
            u.addProperty("googleKey", key);
            u.addProperty("googleStatus", 1);
            return null;
        });
        s.route("POST", "/user/setPayPassword", r -> a.signedIn(r, u -> {
            if (!a.checkCodes(u, r)) return StandInServer.fail(1, "wrong code");
            u.addProperty("payPassword", r.param("newPassword"));
            u.addProperty("payPasswordStatus", 1);
            return null;
        }));
        s.route("POST", "/user/updatePayPassword", r -> a.signedIn(r, u -> {
            if (!u.has("payPassword") || !u.get("payPassword").getAsString().equals(r.param("oldPassword"))) {
                return StandInServer.fail(1, "wrong pay password");
            }
            u.addProperty("payPassword", r.param("newPassword"));
            return null;
        }));
        // identity verification state lives on the users row, which /user/identityCheck (HomeRoutes) reads too
        s.route("POST", "/user/identityAuthen", r -> a.signedIn(r, u -> {
            for (String k : new String[]{"name", "attestNumber", "positivePicture", "negativePicture"}) {
                if (r.param(k) == null || r.param(k).isEmpty()) return StandInServer.fail(1, k + " missing");
            }
            JsonObject k = a.kyc(u);
            k.addProperty("checkStatus", 1);
            k.addProperty("idName", r.param("name"));
            k.addProperty("idNo", r.param("attestNumber"));
            k.remove("reason");
            return null;
        }));
        // face check: a certifyId for this user's check, then the verdict on it after the device's face scan
        s.route("POST", "/user/faceVerifyInit", r -> a.signedIn(r, u -> {
            String id = UUID.randomUUID().toString().replace("-", "");
            u.addProperty("certifyId", id);
            JsonObject data = new JsonObject();
            data.addProperty("certifyId", id);
            return data;
        }));
        s.route("POST", "/user/faceVerifyResult", r -> a.signedIn(r, u -> {
            if (r.param("certifyId") == null || !r.param("certifyId").equals(a.text(u, "certifyId"))) {
                return StandInServer.fail(1, "face check not passed");
            }
            u.remove("certifyId");
            a.kyc(u).addProperty("checkStatus", 2);
            return null;
        }));
        // receive-only: which coins a payment to this user may come in, converted into the first pay coin
        s.route("GET", "/yibiPay/confIndex", r -> a.signedIn(r, u -> {
            JsonObject data = new JsonObject();
            data.add("fee", store.values.get("payConvertFee"));
            com.google.gson.JsonArray from = new com.google.gson.JsonArray();
            for (JsonObject c : store.table("flashCoins")) {
                JsonObject coin = new JsonObject();
                coin.add("id", c.get("coinId"));
                coin.add("name", c.get("coinName"));
                coin.add("image", c.get("image"));
                if (!data.has("toCoin")) {
                    coin.addProperty("isOpen", u.has("receiveOnly") ? u.get("receiveOnly").getAsInt() : 0);
                    data.add("toCoin", coin);
                } else {
                    coin.addProperty("isOpen", a.fromCoins(u).has(c.get("coinId").getAsString()) ? 1 : 0);
                    from.add(coin);
                }
            }
            data.add("fromCoin", from);
            return data;
        }));
        s.route("POST", "/yibiPay/updateToCoinConf", r -> a.signedIn(r, u -> {
            u.addProperty("receiveOnly", Integer.parseInt(r.param("isOpen")));
            return null;
        }));
        s.route("POST", "/yibiPay/updateFromCoinConf", r -> a.signedIn(r, u -> {
            if ("1".equals(r.param("isOpen"))) a.fromCoins(u).addProperty(r.param("id"), 1);
            else a.fromCoins(u).remove(r.param("id"));
            return null;
        }));
        // the contact told when the user stays away longer than sleepTime days (chatTime: days without chat)
        s.route("GET", "/emergencyContracts/get", r -> a.signedIn(r, u -> a.contact(u)));
        s.route("POST", "/emergencyContracts/add", r -> a.signedIn(r, u -> {
            if (a.contact(u) != null) return StandInServer.fail(1, "a contact is set already");
            JsonObject c = new JsonObject();
            c.addProperty("id", UUID.randomUUID().toString());
            c.add("userId", u.get("userId"));
            store.table("emergencyContacts").add(c);
            return a.fillContact(c, r);
        }));
        s.route("POST", "/emergencyContracts/update", r -> a.signedIn(r, u -> {
            JsonObject c = a.contact(u);
            return c == null || !c.get("id").getAsString().equals(r.param("id"))
                    ? StandInServer.fail(1, "no such contact") : a.fillContact(c, r);
        }));
        s.route("POST", "/emergencyContracts/delete", r -> a.signedIn(r, u -> {
            store.table("emergencyContacts").remove(a.contact(u));
            return null;
        }));
        // the spot invites: the rebate rate by number of invitees, the user's codes, a new one (a friend's part of
        // the rate and a mark of up to 20 characters, up to inviteCodeMaxCount codes), the default and the marks
        s.route("GET", "/invite/inviteCountRateMapV1", r -> store.value("inviteSettings").get("countRates"));
        s.route("POST", "/invite/getList", r -> a.signedIn(r, u -> {
            java.util.List<JsonObject> shown = new java.util.ArrayList<>();
            for (JsonObject c : a.spotCodes(u)) {
                JsonObject row = c.deepCopy();
                row.addProperty("isDefault", c.get("isDefault").getAsBoolean() ? 1 : 0);
                row.addProperty("inviteCount", CommonRoutes.invitees(store, c));
                row.add("feeRewardTotalRate", store.value("inviteSettings").get("feeRewardRate"));
                row.addProperty("invitePath", s.root() + "/h5/register?inviteCode="); // the link less its code: the app appends it
                row.addProperty("inviteUrl", s.root() + "/h5/register?inviteCode=" + c.get("code").getAsString());
                shown.add(row);
            }
            return HomeRoutes.page(shown, r.param("pageNo"), r.param("pageSize"));
        }));
        s.route("POST", "/invite/addInviteCode", r -> a.signedIn(r, u -> {
            String mark = r.param("mark") == null ? "" : r.param("mark");
            BigDecimal rate = new BigDecimal(r.param("referralRate"));
            if (a.spotCodes(u).size() >= store.value("inviteSettings").get("inviteCodeMaxCount").getAsInt()) {
                return StandInServer.fail(1, "no more invite codes");
            }
            if (mark.length() > 20 || rate.signum() < 0 || rate.compareTo(store.value("inviteSettings").get("feeRewardRate").getAsBigDecimal()) > 0) {
                return StandInServer.fail(1, "a mark of up to 20 characters, a friend's rate within the rebate rate");
            }
            JsonObject c = a.newInviteCode(u, rate, mark);
            if ("1".equals(r.param("isDefault"))) a.makeDefault(u, c);
            return null;
        }));
        s.route("POST", "/invite/updateDefault", r -> a.signedIn(r, u -> {
            JsonObject c = a.spotCode(u, r.param("id"));
            if (c == null) return StandInServer.fail(1, "no such invite code");
            a.makeDefault(u, c);
            return null;
        }));
        s.route("POST", "/invite/updateMark", r -> a.signedIn(r, u -> {
            JsonObject c = a.spotCode(u, r.param("id"));
            if (c == null || r.param("mark") == null || r.param("mark").length() > 20) return StandInServer.fail(1, "no such invite code, or a mark over 20 characters");
            c.addProperty("mark", r.param("mark"));
            return null;
        }));
        // who came by the user's codes (or by one code), with what their fees earned the user
        s.route("POST", "/invite/selectInviteRewardUserCount", r -> a.signedIn(r, u -> {
            java.util.List<JsonObject> friends = new java.util.ArrayList<>();
            for (JsonObject c : a.spotCodes(u)) {
                if (r.param("codeId") != null && !r.param("codeId").equals(c.get("id").getAsString())) continue;
                for (JsonObject f : store.table("users")) if (c.get("code").getAsString().equals(a.text(f, "inviteCode"))) friends.add(f);
            }
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject f : friends) {
                BigDecimal qty = BigDecimal.ZERO;
                for (JsonObject e : a.rewards(u, "1")) if (e.get("fromUserId").equals(f.get("userId"))) qty = qty.add(e.get("qty").getAsBigDecimal());
                JsonObject row = new JsonObject();
                row.add("userId", f.get("userId"));
                boolean phone = a.text(f, "phone") != null;
                row.addProperty("account", a.text(f, phone ? "phone" : "email"));
                row.addProperty("isPhone", phone ? 1 : 0);
                row.addProperty("qty", qty);
                row.addProperty("coinName", "USDT");
                rows.add(row);
            }
            return HomeRoutes.page(rows, r.param("pageNum"), r.param("pageSize"));
        }));
        // the futures rebate: the user's contract invite code (made on the first ask), the friend's part of the
        // rebate rate, what the invitees' futures fees have earned and who earned most
        s.route("GET", "/invite/getDefaultAndFeeRewardCount/contract", r -> a.signedIn(r, u -> {
            JsonObject code = a.contractCode(u);
            JsonObject shown = new JsonObject();
            shown.add("id", code.get("id"));
            shown.add("referralRate", code.get("referralRate"));
            shown.add("feeRewardTotalRate", store.value("inviteSettings").get("feeRewardRate"));
            JsonObject address = new JsonObject();
            address.addProperty("code", code.get("code").getAsString());
            address.addProperty("inviteAddress", s.root() + "/h5/register?inviteCode=" + code.get("code").getAsString());
            address.addProperty("image", "");
            address.add("inviteImg", store.value("inviteSettings").get("inviteImg"));
            java.util.Map<String, BigDecimal> byInvitee = new java.util.LinkedHashMap<>();
            BigDecimal earned = BigDecimal.ZERO;
            for (JsonObject e : a.rewards(u, "2")) {
                earned = earned.add(e.get("qty").getAsBigDecimal());
                byInvitee.merge(e.get("fromUserId").getAsString(), e.get("qty").getAsBigDecimal(), BigDecimal::add);
            }
            JsonArray top = new JsonArray();
            byInvitee.entrySet().stream().sorted(java.util.Map.Entry.<String, BigDecimal>comparingByValue().reversed()).limit(20)
                    .forEach(e -> {
                        JsonObject row = new JsonObject();
                        row.addProperty("userId", e.getKey());
                        row.addProperty("qty", e.getValue());
                        row.addProperty("coinName", "USDT");
                        top.add(row);
                    });
            JsonObject total = new JsonObject();
            total.addProperty("qtyCount", earned);
            total.addProperty("userCount", String.valueOf(CommonRoutes.invitees(store, code)));
            total.addProperty("coinName", "USDT");
            JsonObject d = new JsonObject();
            d.add("feeRewordTop20", top);
            d.add("feeRewardTotal", total);
            d.add("inviteAddress", address);
            d.add("inviteCode", shown);
            return d;
        }));
        // the friend's part of the futures rebate: from nothing up to the whole rate
        s.route("POST", "/invite/updateContractFeeRate", r -> a.signedIn(r, u -> {
            JsonObject code = a.contractCode(u);
            if (!code.get("id").getAsString().equals(r.param("id"))) return StandInServer.fail(1, "no such invite code");
            BigDecimal rate = new BigDecimal(r.param("referralRate"));
            if (rate.signum() < 0 || rate.compareTo(store.value("inviteSettings").get("feeRewardRate").getAsBigDecimal()) > 0) {
                return StandInServer.fail(1, "the friend's rate is beyond the rebate rate");
            }
            code.addProperty("referralRate", rate);
            return null;
        }));
        // the rebates the user's invitees' fees earned, newest first (accountType 1 spot, 2 futures)
        s.route("POST", "/user/userFeeRewordRecord", r -> a.signedIn(r, u -> {
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject e : a.rewards(u, r.param("accountType"))) {
                JsonObject row = new JsonObject();
                row.add("feeRewardTime", e.get("time"));
                row.add("feeReward", e.get("qty"));
                row.add("coinName", e.get("coinName"));
                row.add("userId", e.get("fromUserId"));
                rows.add(0, row);
            }
            JsonObject d = new JsonObject();
            d.add("feeRewordRecord", HomeRoutes.page(rows, r.param("pageIndex"), r.param("pageSize")));
            return d;
        }));
        s.route("POST", "/user/identityResult", r -> a.signedIn(r, u -> {
            JsonObject k = a.kyc(u);
            JsonObject data = new JsonObject();
            data.add("checkStatus", k.get("checkStatus"));
            data.add("reason", k.get("reason"));
            data.add("name", k.get("idName"));
            data.addProperty("idNo", k.has("idNo") ? k.get("idNo").getAsString() : "");
            return data;
        }));
    }

    /** The user's identity verification state, kept on the users row that /user/identityCheck (HomeRoutes) reads. */
    JsonObject kyc(JsonObject u) {
        if (!u.has("checkStatus")) u.addProperty("checkStatus", 0);
        return u;
    }

    /** The exchange's review of a submitted identity: passed (2), or rejected (-1) with the reason the user is shown. */
    public static void review(Store store, String userId, boolean pass, String reason) {
        JsonObject u = new AccountRoutes(store).user("userId", userId);
        u.addProperty("checkStatus", pass ? 2 : -1);
        u.addProperty("reason", pass ? null : reason);
    }

    /** The user's futures invite code, a row of "inviteCodes" with accountType 2 (made on the first ask). */
    JsonObject contractCode(JsonObject u) {
        synchronized (store) {
            for (JsonObject c : store.table("inviteCodes")) {
                if (c.get("userId").equals(u.get("userId")) && c.has("accountType") && c.get("accountType").getAsInt() == 2) return c;
            }
            JsonObject c = newInviteCode(u, BigDecimal.ZERO, "");
            c.addProperty("accountType", 2);
            return c;
        }
    }

    /** The user's spot invite codes (those CommonRoutes' default code is one of), in the order made. */
    java.util.List<JsonObject> spotCodes(JsonObject u) {
        synchronized (store) {
            return new java.util.ArrayList<>(store.table("inviteCodes").stream().filter(c -> c.get("userId").equals(u.get("userId"))
                    && !(c.has("accountType") && c.get("accountType").getAsInt() == 2)).toList());
        }
    }

    JsonObject spotCode(JsonObject u, String id) {
        return spotCodes(u).stream().filter(c -> c.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    void makeDefault(JsonObject u, JsonObject code) {
        for (JsonObject c : spotCodes(u)) c.addProperty("isDefault", c == code);
    }

    /** A new invite code of the user's, stored. */
    JsonObject newInviteCode(JsonObject u, BigDecimal referralRate, String mark) {
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(store.table("inviteCodes").size() + 1));
        c.add("userId", u.get("userId"));
        c.addProperty("code", Long.toString(Math.abs(RANDOM.nextLong()) % 2176782336L, 36).toUpperCase());
        c.addProperty("mark", mark);
        c.addProperty("referralRate", referralRate);
        c.addProperty("isDefault", false);
        store.table("inviteCodes").add(c);
        return c;
    }

    /** The rebates the user earned ("inviteRewards" {userId, fromUserId, qty, coinName, accountType, time}), oldest first. */
    java.util.List<JsonObject> rewards(JsonObject u, String accountType) {
        synchronized (store) {
            return new java.util.ArrayList<>(store.table("inviteRewards").stream().filter(e -> e.get("userId").equals(u.get("userId"))
                    && e.get("accountType").getAsString().equals(accountType)).toList());
        }
    }

    /** The coins this user lets a payment come in (receive-only on), as id -> 1. */
    JsonObject fromCoins(JsonObject u) {
        if (!u.has("receiveFrom")) u.add("receiveFrom", new JsonObject());
        return u.getAsJsonObject("receiveFrom");
    }

    JsonObject contact(JsonObject u) {
        synchronized (store) {
            return store.table("emergencyContacts").stream().filter(c -> c.get("userId").equals(u.get("userId")))
                    .findFirst().orElse(null);
        }
    }

    Object fillContact(JsonObject c, StandInServer.Request r) {
        if (r.param("name") == null || r.param("name").isBlank() || r.param("email") == null || !r.param("email").contains("@")) {
            return StandInServer.fail(1, "name and e-mail needed");
        }
        for (String k : new String[]{"name", "email"}) c.addProperty(k, r.param(k));
        for (String k : new String[]{"sleepTime", "chatTime"}) c.addProperty(k, Integer.parseInt(r.param(k)));
        return c;
    }

    interface UserHandler {
        Object handle(JsonObject user) throws Exception;
    }

    /** Runs the handler for the user the headers sign in, else answers code -1 (the app logs out). */
    Object signedIn(StandInServer.Request r, UserHandler h) throws Exception {
        String id = r.userId(store);
        JsonObject u = id == null ? null : user("userId", id);
        return u == null ? StandInServer.fail(-1, "please log in") : h.handle(u);
    }

    JsonObject user(String field, String value) {
        if (value == null) return null;
        for (JsonObject u : store.table("users")) {
            if (u.has(field) && !u.get(field).isJsonNull() && u.get(field).getAsString().equals(value)) return u;
        }
        return null;
    }

    JsonObject login(String username, String password) {
        JsonObject u = user("phone", username);
        if (u == null) u = user("email", username);
        return u != null && u.get("password").getAsString().equals(password) ? u : null;
    }

    JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String id = u.get("userId").getAsString();
        store.tokens.put(id, token);
        JsonObject d = new JsonObject();
        d.add("checkStatus", kyc(u).get("checkStatus"));
        d.addProperty("level", 0);
        d.addProperty("name", id);
        d.addProperty("accessToken", token);
        d.addProperty("userId", id);
        d.addProperty("source", 3);
        d.addProperty("registerType", u.get("registerType").getAsInt());
        d.add("phone", u.get("phone"));
        d.addProperty("avatar", CommonRoutes.avatar(store, u));
        d.addProperty("isFirstLogin", u.has("loggedIn") ? 0 : 1);
        d.add("email", u.get("email"));
        u.addProperty("loggedIn", true);
        return d;
    }

    /** The second factor of a password login: Google when it is on, else the code sent for this username. */
    boolean secondFactor(JsonObject u, String username, StandInServer.Request r) {
        if (u.get("googleStatus").getAsInt() == 1) return totpMatches(u.get("googleKey").getAsString(), r.param("googleCode"));
        return takeCode(username, r.param("smsCode")) || takeCode(username, r.param("emailCode"));
    }

    /** The codes a logged-in change needs: one for each verification the user has on. */
    boolean checkCodes(JsonObject u, StandInServer.Request r) {
        return checkCodes(u, r.param("smsCode"), r.param("emailCode"), r.param("googleCode"));
    }

    boolean checkCodes(JsonObject u, String sms, String email, String google) {
        if (u.get("phoneStatus").getAsInt() == 1 && !takeCode(text(u, "phone"), sms)) return false;
        if (u.get("emailStatus").getAsInt() == 1 && !takeCode(text(u, "email"), email)) return false;
        return u.get("googleStatus").getAsInt() != 1 || totpMatches(text(u, "googleKey"), google);
    }

    /** A field's text, or null when it is absent or null. */
    String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    boolean hasCode(String username, String code) {
        synchronized (store) {
            for (JsonObject c : store.table("codes")) {
                if (c.get("username").getAsString().equals(username) && c.get("code").getAsString().equals(code)) return true;
            }
        }
        return false;
    }

    /** Checks a sent code and uses it up. */
    boolean takeCode(String username, String code) {
        if (username == null || code == null || code.isEmpty()) return false;
        synchronized (store) {
            for (Iterator<JsonObject> it = store.table("codes").iterator(); it.hasNext(); ) {
                JsonObject c = it.next();
                if (c.get("username").getAsString().equals(username) && c.get("code").getAsString().equals(code)) {
                    it.remove();
                    return true;
                }
            }
        }
        return false;
    }

    JsonObject newGoogleKey(JsonObject u) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) key.append(BASE32.charAt(RANDOM.nextInt(32)));
        u.addProperty("pendingGoogleKey", key.toString());
        JsonObject data = new JsonObject();
        data.addProperty("secret", key.toString());
        String account = u.get(u.get("phone").isJsonNull() ? "email" : "phone").getAsString();
        data.addProperty("QRBarcodeUrl", "otpauth://totp/" + account + "?secret=" + key);
        return data;
    }

    /** Whether the code is the authenticator's (RFC 6238: 30 s steps, 6 digits) for now or the step before. */
    static boolean totpMatches(String base32Key, String code) {
        long step = System.currentTimeMillis() / 30000;
        return code != null && (code.equals(totp(base32Key, step)) || code.equals(totp(base32Key, step - 1)));
    }

    public static String totp(String base32Key, long step) {
        try {
            ByteBuffer key = ByteBuffer.allocate(base32Key.length() * 5 / 8);
            long buffer = 0;
            int bits = 0;
            for (char ch : base32Key.toCharArray()) {
                buffer = (buffer << 5) | BASE32.indexOf(ch);
                bits += 5;
                if (bits >= 8) {
                    key.put((byte) (buffer >> (bits - 8)));
                    bits -= 8;
                }
            }
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.array(), "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0xf;
            int n = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", n % 1_000_000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
