// What the stand-in server's sockets push, computed from the Store. An area says once, in its register(), how the
// current state of a coin-socket topic ("/topic/…") or a futures stream ("!ticker@arr", "btcusdt@aggTrade") is made
// from the Store: s.topic("/topic/property/*", path -> …) or s.stream("*@aggTrade", stream -> …), where "*" stands
// for any text and the function returns null when there is nothing to send. A new subscriber gets that state at
// once, and every call that changes it calls s.publish(path): the state is computed again and sent to the path's
// subscribers. A path with "*" (s.publish("/topic/property/*") after a price moved) does so for every subscribed
// path it matches.
package standin;

import com.google.gson.JsonElement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Pattern;

final class Sources {
    private final Map<String, Function<String, JsonElement>> states = new ConcurrentHashMap<>();

    void add(String pattern, Function<String, JsonElement> state) {
        states.put(pattern, state);
    }

    /** The path's current state, or null when no source names it or the source has nothing to send. */
    JsonElement state(String path) {
        for (Map.Entry<String, Function<String, JsonElement>> e : states.entrySet()) {
            if (matches(e.getKey(), path)) return e.getValue().apply(path);
        }
        return null;
    }

    /** Whether path fits pattern, where each "*" of the pattern stands for any text. */
    static boolean matches(String pattern, String path) {
        return path.matches(Pattern.quote(pattern).replace("*", "\\E.*\\Q"));
    }
}
