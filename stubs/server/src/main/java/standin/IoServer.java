// Stand-in for the exchange's socket.io endpoints: a small Engine.IO / Socket.IO server over the websocket
// transport (on the served Java-WebSocket server), speaking Engine.IO 3 or 4 as the client's EIO query asks.
// Each endpoint (the coin topics, the chat) is registered under its socket.io path.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class IoServer extends WebSocketServer {
    private static final int PING_INTERVAL = 25000;

    /** One connected socket.io client. */
    public static final class Client {
        final WebSocket ws;
        final int eio;
        public final String path;
        public final Map<String, String> query;
        /** Set by an endpoint once the client has proved who it is. */
        public volatile String userId;

        Client(WebSocket ws, String path, Map<String, String> query) {
            this.ws = ws;
            this.path = path;
            this.query = query;
            this.eio = "3".equals(query.get("EIO")) ? 3 : 4;
        }

        public void emit(String event, JsonElement data) {
            JsonArray packet = new JsonArray();
            packet.add(event);
            packet.add(data);
            if (ws.isOpen()) ws.send("42" + packet);
        }
    }

    /** What an endpoint does with its clients' events. */
    public interface Endpoint {
        void onEvent(Client client, String event, JsonElement data);

        default void onClose(Client client) {
        }
    }

    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Set<Client> clients = ConcurrentHashMap.newKeySet();
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor();
    private final CountDownLatch started = new CountDownLatch(1);

    public IoServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** path as the client's options give it, e.g. "/socket.io" or "/socket.io/chat". */
    public void endpoint(String path, Endpoint endpoint) {
        endpoints.put(path.endsWith("/") ? path : path + "/", endpoint);
    }

    public IoServer begin() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
        // Engine.IO 4 servers ping, and a client that hears nothing for long closes the connection.
        pinger.scheduleAtFixedRate(() -> clients.forEach(c -> {
            if (c.eio == 4 && c.ws.isOpen()) c.ws.send("2");
        }), PING_INTERVAL, PING_INTERVAL, TimeUnit.MILLISECONDS);
        return this;
    }

    public void end() {
        pinger.shutdownNow();
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket ws, ClientHandshake handshake) {
        String resource = handshake.getResourceDescriptor();
        int q = resource.indexOf('?');
        String path = q < 0 ? resource : resource.substring(0, q);
        if (!path.endsWith("/")) path += "/";
        if (!endpoints.containsKey(path)) {
            ws.close(1008, "no socket.io endpoint at " + path);
            return;
        }
        Client client = new Client(ws, path, StandInServer.parseQuery(q < 0 ? null : resource.substring(q + 1)));
        ws.setAttachment(client);
        clients.add(client);
        JsonObject open = new JsonObject();
        open.addProperty("sid", UUID.randomUUID().toString());
        open.add("upgrades", new JsonArray());
        open.addProperty("pingInterval", PING_INTERVAL);
        open.addProperty("pingTimeout", 20000);
        ws.send("0" + open);
        // Engine.IO 3 clients take the default namespace as joined; version 4 ones ask for it first.
        if (client.eio == 3) ws.send("40");
    }

    @Override
    public void onMessage(WebSocket ws, String message) {
        Client client = ws.getAttachment();
        if (client == null || message.isEmpty()) return;
        switch (message.charAt(0)) {
            case '2':
                ws.send("3" + message.substring(1));
                break;
            case '4':
                onPacket(client, message.substring(1));
                break;
            default:
                break;
        }
    }

    private void onPacket(Client client, String packet) {
        if (packet.isEmpty()) return;
        char type = packet.charAt(0);
        String rest = packet.substring(1);
        if (rest.startsWith("/")) {
            int comma = rest.indexOf(',');
            rest = comma < 0 ? "" : rest.substring(comma + 1);
        }
        if (type == '0') {
            JsonObject connected = new JsonObject();
            connected.addProperty("sid", UUID.randomUUID().toString());
            client.ws.send("40" + connected);
        } else if (type == '2') {
            int i = 0;
            while (i < rest.length() && Character.isDigit(rest.charAt(i))) i++;
            JsonArray args = JsonParser.parseString(rest.substring(i)).getAsJsonArray();
            endpoints.get(client.path).onEvent(client, args.get(0).getAsString(), args.size() > 1 ? args.get(1) : null);
        }
    }

    @Override
    public void onClose(WebSocket ws, int code, String reason, boolean remote) {
        Client client = ws.getAttachment();
        if (client != null && clients.remove(client)) endpoints.get(client.path).onClose(client);
    }

    @Override
    public void onError(WebSocket ws, Exception ex) {
    }

    /** Clients of one endpoint, e.g. to push to every connection of a user. */
    public Iterable<Client> clients(String path) {
        String key = path.endsWith("/") ? path : path + "/";
        return () -> clients.stream().filter(c -> c.path.equals(key)).iterator();
    }
}
