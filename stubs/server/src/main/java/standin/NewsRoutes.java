// The stand-in server's answer to an article's detail screen (com.prinoren.app.information
// ArticleNewsDetailActivity): the row of the newsArticles table with the asked id.
package standin;

import com.google.gson.JsonObject;

public final class NewsRoutes {
    private NewsRoutes() {
    }

    static void register(StandInServer s) {
        s.route("POST", "/article/newsDetail", r -> {
            for (JsonObject a : s.store.table("newsArticles")) {
                if (a.get("id").getAsString().equals(r.param("id"))) return a;
            }
            return StandInServer.fail(1, "no such article");
        });
    }
}
