// The stand-in server's futures socket (a raw websocket, Java-WebSocket's server): "/stream" for the public
// streams and "/ws/{listenKey}" for a user's stream. Clients send {"method":"SUBSCRIBE"|"UNSUBSCRIBE","id":n,
// "params":[stream…]} and get {"result":null,"id":n}; every payload published on a stream goes to its subscribers
// as {"stream":…, "data":…}. A new subscriber gets the stream's current state at once: what its source computes
// from the Store (see Sources), else the last payload published on it, kept in the Store ("stream " + name). A user stream opened with a key that the Store's listenKeys table
// ({listenKey, userId}) doesn't hold gets a listenKeyExpired event.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class FuturesSocket extends WebSocketServer {
    private final Store store;
    private final Sources sources;
    private final Map<String, Set<WebSocket>> subscribers = new ConcurrentHashMap<>();
    /** open user streams: connection -> userId */
    private final Map<WebSocket, String> users = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    FuturesSocket(Store store, Sources sources, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.store = store;
        this.sources = sources;
        setReuseAddr(true);
    }

    FuturesSocket begin() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
        return this;
    }

    void end() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Keeps data as the stream's latest payload and sends it to the stream's subscribers. */
    public void publish(String stream, JsonElement data) {
        store.values.put("stream " + stream, data);
        JsonObject frame = new JsonObject();
        frame.addProperty("stream", stream);
        frame.add("data", data);
        for (WebSocket ws : subscribers.getOrDefault(stream, Set.of())) send(ws, frame.toString());
    }

    /** Computes each subscribed stream that stream names ("*" for any text) again from the Store and sends it. */
    public void publish(String stream) {
        for (String name : subscribers.keySet()) {
            JsonElement data = Sources.matches(stream, name) ? sources.state(name) : null;
            if (data != null) publish(name, data);
        }
    }

    /** Sends a user-stream event (ACCOUNT_UPDATE, ORDER_TRADE_UPDATE, …) to the user's open streams. */
    public void publishToUser(String userId, JsonObject event) {
        users.forEach((ws, id) -> {
            if (id.equals(userId)) send(ws, event.toString());
        });
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket ws, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        if (!path.startsWith("/ws/")) return;
        String key = path.substring("/ws/".length());
        for (JsonObject row : store.table("listenKeys")) {
            if (row.get("listenKey").getAsString().equals(key)) {
                users.put(ws, row.get("userId").getAsString());
                return;
            }
        }
        JsonObject expired = new JsonObject();
        expired.addProperty("e", "listenKeyExpired");
        expired.addProperty("E", System.currentTimeMillis());
        expired.addProperty("listenKey", key);
        send(ws, expired.toString());
    }

    @Override
    public void onMessage(WebSocket ws, String message) {
        JsonObject request = JsonParser.parseString(message).getAsJsonObject();
        String method = request.get("method").getAsString();
        for (JsonElement p : request.getAsJsonArray("params")) {
            String stream = p.getAsString();
            if ("SUBSCRIBE".equals(method)) {
                if (subscribers.computeIfAbsent(stream, k -> ConcurrentHashMap.newKeySet()).add(ws)) {
                    JsonElement last = sources.state(stream);
                    if (last == null) last = store.values.get("stream " + stream);
                    if (last != null) {
                        JsonObject frame = new JsonObject();
                        frame.addProperty("stream", stream);
                        frame.add("data", last);
                        send(ws, frame.toString());
                    }
                }
            } else if ("UNSUBSCRIBE".equals(method)) {
                Set<WebSocket> set = subscribers.get(stream);
                if (set != null) set.remove(ws);
            }
        }
        JsonObject result = new JsonObject();
        result.add("result", JsonNull.INSTANCE);
        result.add("id", request.get("id"));
        send(ws, result.toString());
    }

    @Override
    public void onClose(WebSocket ws, int code, String reason, boolean remote) {
        users.remove(ws);
        subscribers.values().forEach(set -> set.remove(ws));
    }

    @Override
    public void onError(WebSocket ws, Exception ex) {
    }

    private static void send(WebSocket ws, String text) {
        if (ws.isOpen()) ws.send(text);
    }
}
