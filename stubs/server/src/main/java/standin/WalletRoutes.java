// The stand-in server's answers on the way into the wallet (com.prinoren.app.assets, com.zendetor.network): the
// signed-in user's wallet JWT (rows of "walletJwts" {jwt, userId}), the tokens a new wallet adds (rows of
// "walletTokens" {chainId, chainName, hash}), and a plain stand-in for the wallet's web sign-in page: it reads the
// request the app encrypted, takes the JWT it carries, and redirects to the app with the user that JWT names
// (rows of "walletUsers" {userId, uuid, token, securityAccount: the passwords set on the account page}), encrypted
// the way the app reads its redirect; the wallet service's answer of a user's security settings; a plain stand-in
// for the on-ramp service's page.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("GET", "/wallet/getJwt", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonObject row = HomeRoutes.find(store.table("walletJwts"), "userId", u.get("userId").getAsString());
            if (row == null) {
                row = new JsonObject();
                row.addProperty("jwt", UUID.randomUUID().toString());
                row.add("userId", u.get("userId"));
                store.table("walletJwts").add(row);
            }
            JsonObject data = new JsonObject();
            data.add("jwt", row.get("jwt"));
            return data;
        }));
        s.route("GET", "/wallet/getTokens", r -> HomeRoutes.signedIn(store, r, u -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : store.table("walletTokens")) out.add(t);
            return out;
        }));
        s.route("GET", "/auth", r -> signIn(store, r.query.get("params")));
        // the on-ramp service's page (Env.kt's buyBaseUrl): it shows what the wallet asked to buy, and for whom
        s.route("GET", "/ramp", r -> {
            StringBuilder page = new StringBuilder("<html><body><h1>Buy crypto</h1>");
            r.query.forEach((name, value) -> page.append("<p>").append(name).append(": ")
                    .append(value.replace("&", "&amp;").replace("<", "&lt;")).append("</p>"));
            return new StandInServer.Reply(200, "text/html; charset=utf-8", page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
        // the wallet service's API: /apps/{projectAppUuid}/user-simple-info, the security settings of the user the token names
        s.route("GET", "/apps/**", r -> {
            JsonObject user = HomeRoutes.find(store.table("walletUsers"), "token", r.query.get("token"));
            if (!r.path.endsWith("/user-simple-info") || user == null) return new StandInServer.Reply(404, new JsonObject());
            JsonObject info = new JsonObject();
            info.add("securityAccount", user.has("securityAccount") ? user.get("securityAccount") : new JsonObject());
            return new StandInServer.Reply(200, info);
        });
    }

    /** The sign-in page: params is the request, AES-encrypted and base64-encoded, followed by its 32-character key. */
    private static StandInServer.Reply signIn(Store store, String params) throws Exception {
        String key = params.substring(params.length() - 32);
        JsonObject request = JsonParser.parseString(new String(
                aes(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(params.substring(0, params.length() - 32))),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject jwt = HomeRoutes.find(store.table("walletJwts"), "jwt",
                request.has("account") ? request.get("account").getAsString() : null);
        JsonObject answer = new JsonObject();
        if (jwt == null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 10005);
            error.addProperty("message", "invalid jwt");
            answer.add("error", error);
        } else {
            JsonObject user = HomeRoutes.find(store.table("walletUsers"), "userId", jwt.get("userId").getAsString());
            if (user == null) {
                user = new JsonObject();
                user.add("userId", jwt.get("userId"));
                user.addProperty("uuid", UUID.randomUUID().toString());
                user.addProperty("token", UUID.randomUUID().toString());
                store.table("walletUsers").add(user);
            }
            answer.addProperty("redirectType", "login");
            answer.add("uuid", user.get("uuid"));
            answer.add("token", user.get("token"));
            // the wallets are made on the device at sign-in (the wallet's connect adapter)
            answer.add("wallets", new JsonArray());
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : aes(Cipher.ENCRYPT_MODE, key, answer.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        StandInServer.Reply redirect = new StandInServer.Reply(302, new JsonObject());
        redirect.headers.put("Location", "pn" + request.get("project_app_uuid").getAsString() + "://auth#" + hex);
        return redirect;
    }

    private static byte[] aes(int mode, String key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(data);
    }
}
