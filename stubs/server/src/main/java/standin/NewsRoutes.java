// The stand-in server's answers to the news (com.prinoren.app.information, tab 4): the tags of a news type,
// pages of articles ("newsArticles") and flash news ("quickNews") after a cursor, one of each, an article's
// share data, and the reading and sharing tasks the news screens report (/lottery/missionFinish/{type}:
// the missions whose completeType it is advance for the user, "missionProgress").
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.HomeRoutes.find;
import static standin.HomeRoutes.signedIn;
import static standin.HomeRoutes.text;

public final class NewsRoutes {
    private NewsRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("GET", "/article/tags", r -> {
            String type = r.param("type");
            JsonArray tags = new JsonArray();
            for (JsonObject t : store.table("newsTags")) {
                if (type == null || type.isEmpty() || !t.has("type") || type.equals(text(t, "type"))) tags.add(t);
            }
            return tags;
        });
        s.route("POST", "/article/newsSearch", r -> newsPage(store.table("newsArticles"), r));
        s.route("POST", "/article/livesSearch", r -> newsPage(store.table("quickNews"), r));
        s.route("POST", "/article/newsDetail", r -> {
            JsonObject a = find(store.table("newsArticles"), "id", r.param("id"));
            return a == null ? StandInServer.fail(1, "no such article") : a;
        });
        s.route("POST", "/article/livesDetail", r -> {
            JsonObject a = find(store.table("quickNews"), "id", r.param("id"));
            return a == null ? StandInServer.fail(1, "no such flash news") : a;
        });
        // what a share card shows: the article, and the sharer's invite link when signed in
        s.route("GET", "/article/getNewsShareDataById/*", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonObject a = find(store.table("newsArticles"), "id", id);
            if (a == null) a = find(store.table("quickNews"), "id", id);
            if (a == null) return StandInServer.fail(1, "no such article");
            JsonObject d = new JsonObject();
            for (String k : new String[]{"id", "name", "content", "releaseTime"}) d.add(k, a.get(k));
            String user = r.userId(store);
            d.addProperty("inviteUrl", s.root() + "/h5/register" + (user == null ? "" : "?inviteCode=" + user));
            return d;
        });
        s.route("GET", "/lottery/missionFinish/*", r -> signedIn(store, r, u -> {
            String type = r.path.substring(r.path.lastIndexOf('/') + 1);
            boolean advanced = false;
            for (JsonObject m : store.table("missions")) {
                if (!type.equals(text(m, "completeType"))) continue;
                JsonObject p = HomeRoutes.progress(store, u, text(m, "id"));
                if (p == null) {
                    p = new JsonObject();
                    p.add("userId", u.get("userId"));
                    p.add("missionId", m.get("id"));
                    p.addProperty("nowQty", 0);
                    p.addProperty("status", 0);
                    store.table("missionProgress").add(p);
                }
                if (p.get("status").getAsInt() != 0) continue;
                p.addProperty("nowQty", p.get("nowQty").getAsInt() + 1);
                if (p.get("nowQty").getAsInt() >= m.get("needQty").getAsInt()) p.addProperty("status", 1);
                advanced = true;
            }
            return advanced ? null : StandInServer.fail(10001, "no open task of this type");
        }));
    }

    /** {list}: the rows of the tag (type) holding the query, pageSize of them after startId. */
    private static JsonObject newsPage(List<JsonObject> rows, StandInServer.Request r) {
        String type = r.param("type");
        String query = r.param("query");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject row : rows) {
            if (type != null && !type.isEmpty() && !"0".equals(type) && !type.equals(text(row, "type"))) continue;
            if (query != null && !query.isEmpty() && !text(row, "name").contains(query) && !text(row, "content").contains(query)) continue;
            matching.add(row);
        }
        int size = r.param("pageSize") == null ? 20 : Integer.parseInt(r.param("pageSize"));
        JsonObject o = new JsonObject();
        o.add("list", CommunityRoutes.topicsAfter(matching, r.param("startId"), size));
        return o;
    }
}
