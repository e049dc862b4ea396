// The stand-in server's answers to what the app's start (SplashActivity, MainActivity's host probe) asks.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class SplashRoutes {
    private SplashRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("GET", "/banner/appStartV2", r -> {
            JsonObject data = new JsonObject();
            for (JsonObject b : store.table("banners")) {
                String slot = b.get("slot").getAsString();
                if (!data.has(slot)) data.add(slot, b);
            }
            return data;
        });
        // every host of the list is this server; the app picks one and may switch between them
        s.route("GET", "/prod/host/hostList.json", r -> {
            JsonArray hosts = new JsonArray();
            JsonObject host = new JsonObject();
            host.addProperty("http", s.root());
            host.addProperty("futures", s.futuresRoot());
            host.addProperty("io", s.socketRoot().replace("http:", "ws:") + "/socket.io/?EIO=3&transport=websocket");
            hosts.add(host);
            return new StandInServer.Reply(200, hosts);
        });
        s.route("GET", "/thirdApi/getCaptchaId", r -> store.value("captcha"));
        s.route("GET", "/transactionPage/exchangeRate", r -> store.array("rates"));
        s.route("GET", "/getChatUrl", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("url", s.root() + store.value("chat").get("path").getAsString());
            return data;
        });
        s.route("POST", "/app/checkVersion", r -> {
            JsonObject latest = null;
            for (JsonObject v : store.table("versions")) {
                if (v.get("type").getAsString().equals(r.param("type"))) latest = v;
            }
            if (latest == null) return StandInServer.fail(1, "no version for type " + r.param("type"));
            JsonObject answer = latest.deepCopy();
            String current = r.param("version");
            // the app keeps a successful answer and offers it as an update: nothing newer is no success
            if (current != null && compareVersions(current, latest.get("version").getAsString()) >= 0) {
                return StandInServer.fail(1, "no newer version");
            }
            boolean below = current != null && latest.has("minVersion")
                    && compareVersions(current, latest.get("minVersion").getAsString()) < 0;
            answer.addProperty("needUpdate", below ? 1 : 0);
            answer.remove("type");
            answer.remove("minVersion");
            return answer;
        });
        s.route("GET", "/serverTime", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("host", r.query.get("host"));
            data.addProperty("time", Long.parseLong(r.query.get("time")));
            return data;
        });
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
