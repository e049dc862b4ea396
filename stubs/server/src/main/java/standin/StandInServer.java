// Stand-in for the exchange's server, which can't be had here: a small HTTP server on the loopback
// address that answers the app's REST paths with the envelope the app reads ({code, success, msg, message, data}),
// working from its own in-memory state (Store), seeded from seed.json. Each area of the app registers its
// paths in a *Routes class of this package, and says what its socket topics carry (s.topic, s.stream; each call
// that changes that state calls s.publish: see Sources).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class StandInServer {

    /** One request as the app sent it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final JsonObject body;
        /** the body's bytes as they came (an upload's file) */
        public final byte[] raw;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, JsonObject body, byte[] raw) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.raw = raw;
        }

        /** A body field, else a query parameter. */
        public String param(String name) {
            if (body != null && body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement e = body.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(name);
        }

        /** The logged-in user the headers name, or null when the token doesn't match. */
        public String userId(Store store) {
            String id = headers.get("userid");
            String token = headers.get("accesstoken");
            if (id == null || token == null) return null;
            return token.equals(store.tokens.get(id)) ? id : null;
        }
    }

    /** Answers one request: returns the envelope's data, or a Reply for a whole answer. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A whole answer, written as it is: JSON, or bytes of a type with headers of their own. */
    public static final class Reply {
        final int status;
        final JsonElement json;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, JsonElement json) {
            this.status = status;
            this.json = json;
            this.bytes = null;
        }

        public Reply(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.json = null;
            this.bytes = bytes;
            headers.put("Content-Type", contentType);
        }
    }

    public static final Gson GSON = new Gson();

    public final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Sources topicSources = new Sources();
    private final Sources streamSources = new Sources();
    private final List<String> log = new ArrayList<>();
    private HttpServer http;
    private int port;
    /** socket.io (coin topics and chat) and the futures websocket, on the ports after the REST port */
    private IoServer io;
    public TopicSocket topics;
    public ChatSocket chat;
    public FuturesSocket futures;

    public StandInServer(Store store) {
        this.store = store;
        SplashRoutes.register(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        ChatRoutes.register(this);
        FundsRoutes.register(this);
        AssetRoutes.register(this);
        OrderRoutes.register(this);
        TradeRoutes.register(this);
        FuturesRoutes.register(this);
        OtcRoutes.register(this);
        QuantizationRoutes.register(this);
        ChainRoutes.register(this);
        NewsRoutes.register(this);
        PayRoutes.register(this);
        GiftRoutes.register(this);
        CommunityRoutes.register(this);
        CommonRoutes.register(this);
        MarketRoutes.register(this);
        WalletRoutes.register(this);
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** How the current state of the coin socket's topics that pattern names ("*" for any text) is made from the Store. */
    public void topic(String pattern, Function<String, JsonElement> state) {
        topicSources.add(pattern, state);
    }

    /** How the current state of the futures socket's streams that pattern names is made from the Store. */
    public void stream(String pattern, Function<String, JsonElement> state) {
        streamSources.add(pattern, state);
    }

    /** Sends the state of a topic ("/topic/…") or a futures stream, computed again, to its subscribers. */
    public void publish(String path) {
        if (path.startsWith("/")) {
            if (topics != null) topics.publish(path);
        } else if (futures != null) {
            futures.publish(path);
        }
    }

    /** The root the app's settings point at, e.g. http://127.0.0.1:18080 */
    public String root() {
        return "http://127.0.0.1:" + port;
    }

    public int port() {
        return port;
    }

    /** The socket.io root, e.g. http://127.0.0.1:18082 */
    public String socketRoot() {
        return "http://127.0.0.1:" + io.getPort();
    }

    /** The futures websocket root, e.g. ws://127.0.0.1:18081/ */
    public String futuresRoot() {
        return "ws://127.0.0.1:" + futures.getPort() + "/";
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        store.values.put("root", new com.google.gson.JsonPrimitive(root()));
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        try {
            io = new IoServer(port == 0 ? 0 : port + 2);
            topics = new TopicSocket(store, topicSources);
            chat = new ChatSocket(store, io);
            io.endpoint(TopicSocket.PATH, topics);
            io.endpoint(ChatSocket.PATH, chat);
            io.begin();
            futures = new FuturesSocket(store, streamSources, port == 0 ? 0 : port + 1).begin();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (io != null) io.end();
        if (futures != null) futures.end();
    }

    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("success", true);
        o.addProperty("msg", "");
        // the community and chat entities read the text as message, and their screens show it: a success says so
        o.addProperty("message", "success");
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return o;
    }

    public static Reply fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        // the community and chat entities read the text as message
        o.addProperty("message", msg);
        return new Reply(200, o);
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        byte[] raw = ex.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8);
        JsonObject body = null;
        if (text.trim().startsWith("{")) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) body = e.getAsJsonObject();
        }
        synchronized (this) {
            log.add(method + " " + path);
        }
        Handler h = routes.get(method + " " + path);
        // a route ending in "/*" takes the paths that carry a value after it (/user/checkPhone/{phone})
        if (h == null && path.lastIndexOf('/') > 0) h = routes.get(method + " " + path.substring(0, path.lastIndexOf('/')) + "/*");
        // and one ending in "/*/*" the paths that carry two (/orders/showTotal/{marketId}/{n})
        String parent = path.substring(0, Math.max(0, path.lastIndexOf('/')));
        if (h == null && parent.lastIndexOf('/') > 0) h = routes.get(method + " " + parent.substring(0, parent.lastIndexOf('/')) + "/*/*");
        // one ending in "/**" takes every path below it (/kline/{m}/kline_{m}_{t}.json, a stored object /uniex/a/1.png)
        for (int i = path.indexOf('/', 1); h == null && i > 0; i = path.indexOf('/', i + 1)) {
            h = routes.get(method + " " + path.substring(0, i) + "/**");
        }
        Request request = new Request(method, path, query, headers, body, raw);
        Reply reply;
        if (headers.containsKey("userid") && request.userId(store) == null) {
            // the session the headers name is gone (logged out, or replaced by a newer login): code -1
            reply = new Reply(200, fail(-1, "login expired").json);
        } else if (h == null) {
            reply = new Reply(404, fail(404, "no such path: " + method + " " + path).json);
        } else {
            try {
                Object data = h.handle(request);
                reply = data instanceof Reply ? (Reply) data : new Reply(200, ok(data));
            } catch (Exception e) {
                reply = new Reply(500, fail(500, String.valueOf(e)).json);
            }
        }
        byte[] bytes = reply.bytes != null ? reply.bytes : GSON.toJson(reply.json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        reply.headers.forEach(ex.getResponseHeaders()::set);
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
