package standin.auth;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the auth server of the consent screen, on loopback, started on first use. It holds
 * signed-in refresh tokens and pre-auth sessions. GET /check-session?preAuthSessionId=ID answers
 * 204 when the user (cookie refreshToken) is signed in and the session's consent is given, 400
 * with error code 37 when consent is still needed, 401 with error code 3 when the user is not
 * signed in; POST /mark-consent answers 302 to the session's redirect URI with a new code. Unknown
 * sessions get 400 with error code 35.
 */
public final class LocalAuthServer {
    private static LocalAuthServer shared;

    private final HttpServer server;
    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Boolean> consentBySession = new ConcurrentHashMap<>();
    private final Map<String, String> redirectBySession = new ConcurrentHashMap<>();

    private LocalAuthServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/check-session", exchange -> {
            String session = form(exchange.getRequestURI().getRawQuery()).getOrDefault("preAuthSessionId", "");
            if (!signedIn(exchange)) {
                send(exchange, 401, error(3, "User logged out"), null);
            } else if (!consentBySession.containsKey(session)) {
                send(exchange, 400, error(35, "Invalid pre-auth session"), null);
            } else if (!consentBySession.get(session)) {
                send(exchange, 400, error(37, "Consent required"), null);
            } else {
                send(exchange, 204, "", null);
            }
        });
        server.createContext("/mark-consent", exchange -> {
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String session = form.getOrDefault("preAuthSessionId", "");
            if (!signedIn(exchange)) {
                send(exchange, 401, error(3, "User logged out"), null);
            } else if (!redirectBySession.containsKey(session)) {
                send(exchange, 400, error(35, "Invalid pre-auth session"), null);
            } else {
                consentBySession.put(session, true);
                send(exchange, 302, "", redirectBySession.get(session) + "?code=" + UUID.randomUUID());
            }
        });
        server.start();
    }

    public static synchronized LocalAuthServer shared() {
        if (shared == null) {
            try {
                shared = new LocalAuthServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void signIn(String refreshToken) {
        refreshTokens.add(refreshToken);
    }

    public void signOut(String refreshToken) {
        refreshTokens.remove(refreshToken);
    }

    /** Opens a pre-auth session for a client whose redirect URI receives the code. */
    public void openSession(String sessionId, String redirectUri, boolean consentGiven) {
        redirectBySession.put(sessionId, redirectUri);
        consentBySession.put(sessionId, consentGiven);
    }

    private boolean signedIn(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        return cookie != null && cookie.startsWith("refreshToken=") && refreshTokens.contains(cookie.substring(13));
    }

    private static String error(int code, String message) {
        return "{\"error\":{\"code\":" + code + ",\"message\":\"" + message + "\"}}";
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new ConcurrentHashMap<>();
        if (text == null || text.isEmpty()) return values;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String body, String location) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (location != null) exchange.getResponseHeaders().add("Location", location);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
