// Stand-in for the app's backend: a small HTTP server on loopback that the app reaches through the
// JVM's proxy setting, holding its data in memory (server.Store) and answering in NetMessage's envelope.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.galtaren.meirang.api.BaseApi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes each request by host and path. The app's own endpoints ({@link #api}) live on the host of
 * {@link BaseApi#base_url}; other hosts get plain routes ({@link #route}). Endpoint modules register
 * themselves in {@link #registerModules()}.
 */
public class ApiServer {
    public static final int DEFAULT_PORT = 8089;
    public static final File DEFAULT_SEED = new File("stubs/server/seed.json");

    /** Answers one request with a whole HTTP reply (hosts that are not the app's backend). */
    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    /** Answers one backend request with the {@code data} of the envelope, or throws ApiException. */
    public interface ApiHandler {
        Object handle(Request req) throws ApiException;
    }

    private final HttpServer http;
    private final Store store;
    private final String baseHost;
    private final String basePath;
    /** host -> path -> handler; a path ending in "*" matches every path with that prefix. */
    private final Map<String, Map<String, Handler>> routes = new ConcurrentHashMap<>();

    public ApiServer(int port) throws IOException {
        this(port, Store.load(DEFAULT_SEED));
    }

    public ApiServer(int port, Store store) throws IOException {
        this.store = store;
        URI base = URI.create(BaseApi.base_url);
        baseHost = hostKey(base.getHost(), base.getPort());
        basePath = base.getPath() == null || base.getPath().isEmpty() ? "/" : base.getPath();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::dispatch);
        registerModules();
    }

    /** One line per endpoint module. */
    private void registerModules() {
        AccountRoutes.register(this);
        AboutRoutes.register(this);
        ForumRoutes.register(this);
        FileRoutes.register(this);
        WalletRoutes.register(this);
        ProfileRoutes.register(this);
        JoinRoutes.register(this);
        AddressRoutes.register(this);
        CheckoutRoutes.register(this);
        StoreRoutes.register(this);
        MyOrderRoutes.register(this);
    }

    /**
     * Starts a server on a free port and points the JVM's plain-http proxy at it, so every request
     * of the app (xUtils, Glide) reaches it and none leaves the machine.
     */
    public static ApiServer startAsProxy() throws IOException {
        ApiServer server = new ApiServer(0);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
        PlainHttps.install();
        return server;
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Registers a backend endpoint, {@code path} relative to BaseApi.base_url (e.g. "login/phone"). */
    public void api(String path, final ApiHandler handler) {
        route(baseHost, basePath + path, req -> {
            try {
                return Reply.json(envelope(0, "", handler.handle(req)));
            } catch (ApiException e) {
                return Reply.json(envelope(e.code, e.getMessage(), null));
            }
        });
    }

    /** Registers a handler for an absolute path on a host ("images.example", "203.0.113.10:10089"). */
    public void route(String host, String path, Handler handler) {
        routes.computeIfAbsent(host.toLowerCase(), h -> new ConcurrentHashMap<>()).put(path, handler);
    }

    /**
     * The envelope NetMessage reads: CODE, MSG and data (always present, null when there is none).
     * An object that stands in data more than once is written out each time, never as a "$ref".
     */
    public static String envelope(int code, String msg, Object data) {
        return "{\"CODE\":" + code + ",\"MSG\":" + JSON.toJSONString(msg)
                + ",\"data\":" + (data == null ? "null" : JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect)) + "}";
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? hostKey(uri.getHost(), uri.getPort())
                    : hostKey(ex.getRequestHeaders().getFirst("Host"), -1);
            Handler handler = find(host, uri.getPath());
            if (handler == null) {
                reply = Reply.text(404, "no route for " + host + uri.getPath());
            } else {
                reply = handler.handle(Request.read(ex, host));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Handler find(String host, String path) {
        Map<String, Handler> byPath = host == null ? null : routes.get(host);
        if (byPath == null) {
            return null;
        }
        Handler exact = byPath.get(path);
        if (exact != null) {
            return exact;
        }
        String best = null;
        for (String p : byPath.keySet()) {
            if (p.endsWith("*") && path.startsWith(p.substring(0, p.length() - 1))
                    && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        return best == null ? null : byPath.get(best);
    }

    /** "host" or "host:port", lower case, port 80 left out. */
    private static String hostKey(String host, int port) {
        if (host == null) {
            return null;
        }
        host = host.toLowerCase();
        if (host.endsWith(":80")) {
            host = host.substring(0, host.length() - 3);
        }
        return port > 0 && port != 80 ? host + ":" + port : host;
    }

    /** A whole HTTP reply. */
    public static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(String json) {
            return new Reply(200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply text(int status, String text) {
            return new Reply(status, "text/plain;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Starts the server for the start command: port from the first argument, 8089 by default. */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.start();
        System.out.println("ApiServer listening on 127.0.0.1:" + server.port());
    }
}
