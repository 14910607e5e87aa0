package standin.rest;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's REST servers (the API host and the mock server at localhost:3005): a
 * loopback HTTP server that answers from the data it holds. GET /configData gives the client
 * config (500 while the config held is null); GET /mock/getFeatureFlagMocks?deviceId=ID gives the flags held for
 * that device, or 404 when it holds none. POST /user/experiments gives the experiments held (name to variables) as
 * {"data": [{"apiPath": name, "variables": ...}]}. /sessionmanagement/sessions/ is the video player's session-limit server:
 * a JSON body names userId and sessionId; POST holds the session, PUT (heartbeat) answers 200 for a held session and
 * 460 for one it doesn't hold, DELETE drops it; the requests are kept in order ("METHOD sessionId userId").
 * POST /events takes a batch of the events framework: it keeps
 * each batch posted, in order, and answers "Success", or 500 while events are refused. GET /clientConfig gives
 * the events client config held (destination flags and filters), 500 while none is held. GET /media/NAME gives
 * the media file held under that name (from the asked "bytes=N-" range on), 404 for one it doesn't hold.
 * /sdk/ is the surveys SDK's server: it keeps each request (path, api-key and ref-id headers, body) in order and
 * answers {"data": ...}, for /sdk/init the init data it holds, for /sdk/campaign/trigger the first study (else flow, putSdkFlow) it holds
 * among the request's studyIds ({"campaignType": "STUDY", "studyData": ...}), for /sdk/widget/get the widget held for the
 * request's clientElementId (putSdkWidget), or 500 while the SDK's requests are refused.
 * GET /init/v3 gives the app init held (version-update rules and prompt), 404 while none is held.
 * POST /featureFlags is the feature-flag plugin's server: it gives the flag configs held ({"flags": [{"key": name,
 * "entry": flags}]}) with their version as "last-modified", 304 when the request's "last-modified" is that version,
 * or 500 with an error while none are held.
 * GET /storyly/products?token=T is the stories SDK's product feed: the feed held for that token (a string as it is),
 * 404 for a token it holds none for. GET /storyly/stories?token=T gives the story groups held for the token the same way.
 * POST /games gives the games list held (setGames), an empty list while none is held.
 */
public final class LocalRestServer implements Closeable {
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Map<String, Object>> flagsByDevice = new ConcurrentHashMap<>();
    private final Map<String, Object> experiments = new ConcurrentHashMap<>();
    private volatile Object clientConfig = new LinkedHashMap<>();
    private final Map<String, String> userBySession = new ConcurrentHashMap<>();
    private final BlockingQueue<String> sessionRequests = new LinkedBlockingQueue<>();
    private final List<Object> eventBatches = new CopyOnWriteArrayList<>();
    private final List<Object> acceptedEventBatches = new CopyOnWriteArrayList<>();
    private volatile boolean eventsAccepted = true;
    private volatile Object eventsConfig;
    private final List<Map<String, Object>> sdkRequests = new CopyOnWriteArrayList<>();
    private volatile boolean sdkAccepted = true;
    private volatile Object sdkInitData = new LinkedHashMap<>();
    private final Map<String, Object> sdkStudies = new ConcurrentHashMap<>();
    private final Map<String, Object> sdkFlows = new ConcurrentHashMap<>();
    private final Map<String, Object> sdkWidgets = new ConcurrentHashMap<>();
    private volatile Object appInit;
    private final Map<String, byte[]> mediaByName = new ConcurrentHashMap<>();
    private volatile Map<String, Object> flagConfigs;
    private volatile int flagConfigsVersion;
    private final Map<String, Object> storyProductsByToken = new ConcurrentHashMap<>();
    private final Map<String, Object> storyGroupsByToken = new ConcurrentHashMap<>();
    private volatile List<?> games;

    private LocalRestServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/configData", exchange -> {
            if (clientConfig == null) {
                send(exchange, 500, "{}");
                return;
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("data", clientConfig);
            send(exchange, 200, gson.toJson(body));
        });
        server.createContext("/events", exchange -> {
            // The answer is settled when the batch comes in, before it is kept.
            boolean accepted = eventsAccepted;
            Object batch = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Object.class);
            eventBatches.add(batch);
            if (!accepted) {
                send(exchange, 500, "{}");
                return;
            }
            acceptedEventBatches.add(batch);
            send(exchange, 200, gson.toJson("Success"));
        });
        server.createContext("/clientConfig", exchange -> {
            if (eventsConfig == null) {
                send(exchange, 500, "{}");
                return;
            }
            send(exchange, 200, gson.toJson(Map.of("data", Map.of("eventsConfig", eventsConfig))));
        });
        server.createContext("/sdk/", exchange -> {
            Map<String, Object> request = new LinkedHashMap<>();
            String path = exchange.getRequestURI().getPath();
            request.put("path", path);
            request.put("apiKey", exchange.getRequestHeaders().getFirst("api-key"));
            request.put("refId", exchange.getRequestHeaders().getFirst("ref-id"));
            request.put("body", gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Object.class));
            sdkRequests.add(request);
            if (!sdkAccepted) {
                send(exchange, 500, "{}");
                return;
            }
            Object data = path.equals("/sdk/init") ? sdkInitData : Map.of();
            if (path.equals("/sdk/widget/get")) {
                data = sdkWidgets.getOrDefault(((Map<?, ?>) request.get("body")).get("clientElementId"), data);
            }
            if (path.equals("/sdk/campaign/trigger")) {
                for (Object id : (List<?>) ((Map<?, ?>) request.get("body")).get("studyIds")) {
                    if (data.equals(Map.of()) && sdkStudies.containsKey(id)) {
                        data = Map.of("campaignType", "STUDY", "studyData", sdkStudies.get(id));
                    }
                }
                for (Object id : (List<?>) ((Map<?, ?>) request.get("body")).get("flowIds")) {
                    if (data.equals(Map.of()) && sdkFlows.containsKey(id)) {
                        data = Map.of("campaignType", "FLOW", "flowData", Map.of("flowId", id, "flowSteps", sdkFlows.get(id)));
                    }
                }
            }
            send(exchange, 200, gson.toJson(Map.of("data", data)));
        });
        server.createContext("/init/v3", exchange -> {
            Object held = appInit;
            send(exchange, held == null ? 404 : 200, gson.toJson(held == null ? Map.of() : held));
        });
        server.createContext("/featureFlags", exchange -> {
            Map<String, Object> held = flagConfigs;
            String version = String.valueOf(flagConfigsVersion);
            if (held == null) {
                send(exchange, 500, gson.toJson(Map.of("error", Map.of("message", "no feature flags"))));
            } else if (version.equals(exchange.getRequestHeaders().getFirst("last-modified"))) {
                exchange.sendResponseHeaders(304, -1);
                exchange.close();
            } else {
                exchange.getResponseHeaders().set("last-modified", version);
                List<Object> flags = new java.util.ArrayList<>();
                held.forEach((key, entry) -> flags.add(Map.of("key", key, "entry", entry)));
                send(exchange, 200, gson.toJson(Map.of("flags", flags)));
            }
        });
        server.createContext("/games", exchange -> send(exchange, 200, gson.toJson(games == null ? List.of() : games)));
        serveByToken("/storyly/products", storyProductsByToken);
        serveByToken("/storyly/stories", storyGroupsByToken);
        serveByDevice("/mock/getFeatureFlagMocks", flagsByDevice);
        server.createContext("/user/experiments", experiments(experiments));
        server.createContext("/sessionmanagement/sessions/", exchange -> {
            JsonObject body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            String sessionId = body.get("sessionId").getAsString();
            String userId = body.get("userId").getAsString();
            String method = exchange.getRequestMethod();
            int code = 200;
            if (method.equals("POST")) {
                userBySession.put(sessionId, userId);
            } else if (method.equals("PUT")) {
                code = userId.equals(userBySession.get(sessionId)) ? 200 : 460;
            } else {
                userBySession.remove(sessionId);
            }
            sessionRequests.add(method + " " + sessionId + " " + userId);
            send(exchange, code, "{}");
        });
        server.createContext("/media/", exchange -> {
            byte[] media = mediaByName.get(exchange.getRequestURI().getPath().substring("/media/".length()));
            if (media == null) {
                send(exchange, 404, "{}");
                return;
            }
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            exchange.sendResponseHeaders(range == null ? 200 : 206, media.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(media, from, media.length - from);
            }
        });
        server.start();
    }

    private void serveByToken(String path, Map<String, Object> byToken) {
        server.createContext(path, exchange -> {
            Object held = byToken.get(query(exchange).getOrDefault("token", ""));
            send(exchange, held == null ? 404 : 200, held instanceof String ? (String) held : gson.toJson(held == null ? Map.of() : held));
        });
    }

    private void serveByDevice(String path, Map<String, Map<String, Object>> byDevice) {
        server.createContext(path, exchange -> {
            Map<String, Object> held = byDevice.get(query(exchange).getOrDefault("deviceId", ""));
            if (held == null) {
                send(exchange, 404, "{}");
            } else {
                send(exchange, 200, gson.toJson(held));
            }
        });
    }

    /** POST /user/experiments (the GraphQL stand-in's host answers it too): the experiments held, name to variables. */
    public static HttpHandler experiments(Map<String, Object> held) {
        return exchange -> {
            List<Object> data = new java.util.ArrayList<>();
            held.forEach((name, variables) -> data.add(Map.of("apiPath", name, "variables", variables)));
            send(exchange, 200, new Gson().toJson(Map.of("data", data)));
        };
    }

    /** Starts the server on the loopback address at the given port (0 picks a free one). */
    public static LocalRestServer start(int port) throws IOException {
        return new LocalRestServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void putFeatureFlags(String deviceId, Map<String, Object> flags) {
        flagsByDevice.put(deviceId, new LinkedHashMap<>(flags));
    }

    /** The feature-flag plugin's flag configs (name to flags), a new version each time; null refuses the fetches. */
    public void setFlagConfigs(Map<String, Object> configs) {
        flagConfigs = configs;
        flagConfigsVersion++;
    }

    /** The experiments POST /user/experiments gives (name to variables). */
    public void putExperiments(Map<String, Object> held) {
        experiments.putAll(held);
    }

    /** Holds a session as a POST would. */
    public void putSession(String userId, String sessionId) {
        userBySession.put(sessionId, userId);
    }

    public boolean holdsSession(String sessionId) {
        return userBySession.containsKey(sessionId);
    }

    /** The next session request ("METHOD sessionId userId"), waiting up to the given seconds; null if none came. */
    public String nextSessionRequest(int seconds) throws InterruptedException {
        return sessionRequests.poll(seconds, TimeUnit.SECONDS);
    }

    public void setClientConfig(Object config) {
        clientConfig = config;
    }

    /** The event batches posted so far, refused ones included, as parsed JSON. */
    public List<Object> getEventBatches() {
        return eventBatches;
    }

    /** The batches answered "Success". */
    public List<Object> getAcceptedEventBatches() {
        return acceptedEventBatches;
    }

    public void setEventsAccepted(boolean accepted) {
        eventsAccepted = accepted;
    }

    public void putMedia(String name, byte[] media) {
        mediaByName.put(name, media);
    }

    public void setEventsConfig(Object config) {
        eventsConfig = config;
    }

    /** The surveys SDK's requests so far (path, apiKey, refId, body), refused ones included. */
    public List<Map<String, Object>> getSdkRequests() {
        return sdkRequests;
    }

    public void setSdkAccepted(boolean accepted) {
        sdkAccepted = accepted;
    }

    public void setAppInit(Object init) {
        appInit = init;
    }

    public void putStoryProducts(String token, Object feed) {
        storyProductsByToken.put(token, feed);
    }

    public void putStoryGroups(String token, Object groups) {
        storyGroupsByToken.put(token, groups);
    }

    /** The games list POST /games answers (each game as the app reads it); null answers an empty list. */
    public void setGames(List<?> list) {
        games = list;
    }

    public void setSdkInitData(Object data) {
        sdkInitData = data;
    }

    /** A study the server holds: its data as a campaign trigger answers it (questions, thank-you screen, delay). */
    public void putSdkStudy(String studyId, Object studyData) {
        sdkStudies.put(studyId, studyData);
    }

    /** A flow the server holds: its steps, as a campaign trigger answers it. */
    public void putSdkFlow(String flowId, Object steps) {
        sdkFlows.put(flowId, steps);
    }

    /** An embedded widget the server holds for its clientElementId: its type, step or stories and style. */
    public void putSdkWidget(String clientElementId, Object widget) {
        sdkWidgets.put(clientElementId, widget);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** Answers a request with a JSON body; the other loopback stand-ins answer through it too. */
    public static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
