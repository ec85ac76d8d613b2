// Stand-in for the app's API server (the real backend can't be had here): the JDK's HTTP server on
// 127.0.0.1 with a free port, one instance per JVM (start()), state in memory (State), fixed
// reference lists from data.json beside this file. Answers are JSON in the shape the app reads:
// {"httpStatus": 200, "msg": "...", "data": ...}, always with HTTP status 200.
//
// Adding endpoints: write a class in stubs/server/ (e.g. HomeEndpoints) with
//     static void register(Server server) { server.route("GET", "app/v1/home/banner-list", call -> ...); }
// and add ONE line for it in registerGroups() below. A handler reads the request through Call
// (params, JSON body, token, user) and the shared state, and returns Server.ok(data) or
// Server.fail(status, msg). Paths are relative to the base URL (no leading slash).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Server {

    /** Endpoint groups: one line each. */
    private void registerGroups() {
        UserEndpoints.register(this);
        CommunityEndpoints.register(this);
        SignCalendarEndpoints.register(this);
        LoginEndpoints.register(this);
        SignInEndpoints.register(this);
        ListEndpoints.register(this);
        WebPages.register(this);
        HomeEndpoints.register(this);
    }

    public interface Handler {
        Map<String, Object> handle(Call call) throws Exception;
    }

    public static final Gson GSON = new Gson();
    private static Server instance;

    public final State state = new State();
    public final Map<String, Object> data;
    public final String baseUrl;
    /** The Cookie header of the last request (null when it had none). */
    public volatile String lastCookie;
    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final AtomicInteger drop = new AtomicInteger();

    /** Starts the server once per JVM and points the API base URL setting (api.base.url) at it. */
    public static synchronized Server start() {
        if (instance == null) {
            try {
                instance = new Server();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.base.url", instance.baseUrl);
        }
        return instance;
    }

    private Server() throws IOException {
        data = Collections.unmodifiableMap(loadData());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        registerGroups();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> loadData() throws IOException {
        InputStream in = Server.class.getResourceAsStream("data.json");
        if (in == null) in = Files.newInputStream(new File(System.getProperty("user.dir"), "stubs/server/data.json").toPath());
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, Map.class);
        }
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " /" + path, handler);
    }

    /** Serves every path under the prefix with a plain handler (web pages rather than JSON). */
    public void context(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext("/" + prefix, exchange -> {
            lastCookie = exchange.getRequestHeaders().getFirst("Cookie");
            handler.handle(exchange);
        });
    }

    /** The next n requests are dropped: the connection closes before any answer. */
    public void dropNext(int n) {
        drop.set(n);
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("httpStatus", 200);
        body.put("msg", "成功");
        body.put("data", data);
        return body;
    }

    public static Map<String, Object> fail(int status, String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("httpStatus", status);
        body.put("msg", msg);
        return body;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            lastCookie = exchange.getRequestHeaders().getFirst("Cookie");
            Call call = new Call(this, exchange);
            if (drop.getAndUpdate(n -> Math.max(0, n - 1)) > 0) return;
            Handler handler = routes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            Map<String, Object> body = handler == null ? fail(404, "接口不存在") : handler.handle(call);
            byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            byte[] bytes = GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        } finally {
            exchange.close();
        }
    }

    /** One request: its parameters (query, form or JSON body), headers and the user its token names. */
    public static final class Call {
        public final Server server;
        public final HttpExchange exchange;
        public final Map<String, Object> params = new LinkedHashMap<>();

        @SuppressWarnings("unchecked")
        Call(Server server, HttpExchange exchange) throws IOException {
            this.server = server;
            this.exchange = exchange;
            parseForm(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && !body.isEmpty()) {
                Object json = GSON.fromJson(JsonParser.parseString(body), Object.class);
                if (json instanceof Map) params.putAll((Map<String, Object>) json);
            } else {
                parseForm(body);
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            Object value = params.get(name);
            return value == null ? null : String.valueOf(value);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The user the "token" header names, or null. */
        public State.User user() {
            return server.state.userByToken(header("token"));
        }

        /** Sets a cookie on the answer. */
        public void setCookie(String name, String value, String path, long maxAgeSeconds) {
            String expires = java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(
                    java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).plusSeconds(maxAgeSeconds));
            exchange.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=" + path + "; Expires=" + expires);
        }
    }

    /** The server's memory: users by phone, tokens, SMS codes; each user's profile and lists. */
    public static final class State {
        public final Map<String, User> users = new ConcurrentHashMap<>();
        public final Map<String, String> tokens = new ConcurrentHashMap<>();
        public final Map<String, String> smsCodes = new ConcurrentHashMap<>();

        public static final class User {
            public final String phone;
            public final String id;
            public final Map<String, Object> profile = new ConcurrentHashMap<>();
            public final List<Map<String, Object>> signIns = Collections.synchronizedList(new java.util.ArrayList<>());
            public final List<Map<String, Object>> photos = Collections.synchronizedList(new java.util.ArrayList<>());
            public final List<Map<String, Object>> invitees = Collections.synchronizedList(new java.util.ArrayList<>());
            public final List<Map<String, Object>> records = Collections.synchronizedList(new java.util.ArrayList<>());
            public final List<Map<String, Object>> coupons = Collections.synchronizedList(new java.util.ArrayList<>());

            User(String phone, String id) {
                this.phone = phone;
                this.id = id;
            }
        }

        /** The user with this phone, made on first use. */
        public User user(String phone) {
            return users.computeIfAbsent(phone, p -> {
                User u = new User(p, String.valueOf(users.size() + 1));
                u.profile.put("nickName", "用户" + p.substring(Math.max(0, p.length() - 4)));
                // A new user is not yet certified (state 2); user-info counts their sign-ins and photos.
                u.profile.put("state", 2);
                u.profile.put("isTwoAudit", 0);
                u.profile.put("carbonEmissionNum", 0);
                return u;
            });
        }

        /** Logs the user in: a new token that names them. */
        public String login(String phone) {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, user(phone).phone);
            return token;
        }

        public User userByToken(String token) {
            String phone = token == null ? null : tokens.get(token);
            return phone == null ? null : users.get(phone);
        }
    }
}
