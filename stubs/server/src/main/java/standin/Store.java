// The stand-in server's state, in memory: named tables of JSON objects and single values, seeded from
// seed.json. What one call stores, a later call reads.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Store {
    public final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    public final Map<String, JsonElement> values = new ConcurrentHashMap<>();
    /** uploaded files: the path they are served at ("/uniex/avatar/1.png") -> their bytes */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** userId -> access token of the logged-in users */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    public static Store seeded() {
        Store s = new Store();
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    List<JsonObject> rows = new ArrayList<>();
                    for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                    s.tables.put(e.getKey(), rows);
                } else {
                    s.values.put(e.getKey(), e.getValue());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        return s;
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** One more than the table's highest id: a row's id stays its own after another row is deleted. */
    public synchronized int nextId(String name) {
        int id = 0;
        for (JsonObject row : table(name)) id = Math.max(id, row.get("id").getAsInt());
        return id + 1;
    }

    public JsonObject value(String name) {
        JsonElement e = values.get(name);
        return e == null ? null : e.getAsJsonObject();
    }

    public JsonArray array(String name) {
        JsonArray a = new JsonArray();
        for (JsonObject o : table(name)) a.add(o);
        return a;
    }
}
