// The stand-in server's coin socket (socket.io at /socket.io): clients "subscribe" / "disSubscribe" topic paths
// ({path[, userId, accessToken]}), and every payload published on a path goes to its subscribers as an event
// named by the path. A new subscriber gets the path's current state at once: what its source computes from the
// Store (see Sources), else the last payload published on it, kept in the Store ("topic " + path).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TopicSocket implements IoServer.Endpoint {
    public static final String PATH = "/socket.io";

    private final Store store;
    private final Sources sources;
    private final Map<String, Set<IoServer.Client>> subscribers = new ConcurrentHashMap<>();

    TopicSocket(Store store, Sources sources) {
        this.store = store;
        this.sources = sources;
    }

    /** Computes each subscribed path that path names ("*" for any text) again from the Store and sends it. */
    public void publish(String path) {
        for (String p : subscribers.keySet()) {
            JsonElement data = Sources.matches(path, p) ? sources.state(p) : null;
            if (data != null) publish(p, data);
        }
    }

    /** Keeps data as the path's latest payload and sends it to the path's subscribers. */
    public void publish(String path, JsonElement data) {
        store.values.put("topic " + path, data);
        for (IoServer.Client c : subscribers.getOrDefault(path, Set.of())) c.emit(path, data);
    }

    public boolean subscribed(String path) {
        return !subscribers.getOrDefault(path, Set.of()).isEmpty();
    }

    @Override
    public void onEvent(IoServer.Client client, String event, JsonElement data) {
        if (data == null || !data.isJsonObject()) return;
        JsonObject o = data.getAsJsonObject();
        String path = o.has("path") ? o.get("path").getAsString() : "";
        if (path.isEmpty()) return;
        if ("subscribe".equals(event)) {
            // A subscription that names a user must carry that user's token.
            String userId = o.has("userId") ? o.get("userId").getAsString() : "";
            if (!userId.isEmpty() && !o.get("accessToken").getAsString().equals(store.tokens.get(userId))) return;
            subscribers.computeIfAbsent(path, k -> ConcurrentHashMap.newKeySet()).add(client);
            JsonElement now = sources.state(path);
            if (now == null) now = store.values.get("topic " + path);
            if (now != null) client.emit(path, now);
        } else if ("disSubscribe".equals(event)) {
            Set<IoServer.Client> set = subscribers.get(path);
            if (set != null) set.remove(client);
        }
    }

    @Override
    public void onClose(IoServer.Client client) {
        subscribers.values().forEach(set -> set.remove(client));
    }
}
