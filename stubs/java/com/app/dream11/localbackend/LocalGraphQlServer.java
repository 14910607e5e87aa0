// Stand-in for the app's GraphQL backend, which can't be had (package com.app.dream11.localbackend, all of the
// stand-in). An HTTP server on this machine's loopback that takes the app's GraphQL POSTs ({"operationName",
// "query", "variables"}) at /graphql and answers the operations it serves from the data it holds (chat user states
// here, the social graph in LocalSocialBackend, the signed-in user in LocalUserBackend, the contests in
// LocalContestBackend, the groups' admins and leaderboards in LocalGroupBackend, the promotion banners
// in LocalPromotionBackend); mutations change that data,
// so later queries see them. An operation it doesn't serve gets a GraphQL error (status 400 in the error, as the real
// backend marks them), a body that isn't a GraphQL request an HTTP 400. As the app's default API host it also answers
// the experiments call (POST /user/experiments, as LocalRestServer does) with the experiments it holds.
package com.app.dream11.localbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.rest.LocalRestServer.send;

public final class LocalGraphQlServer {
    private static LocalGraphQlServer shared;

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Chat channel states by channel URL: the last status a user set and who invited them. */
    private final Map<String, ChannelState> channels = new LinkedHashMap<>();
    private final LocalSocialBackend social = new LocalSocialBackend();
    private final LocalUserBackend user = new LocalUserBackend();
    private final LocalContestBackend contests = new LocalContestBackend();
    private final LocalGroupBackend groups = new LocalGroupBackend();
    private final LocalPromotionBackend promotions = new LocalPromotionBackend();
    private final Map<String, Object> experiments = new java.util.concurrent.ConcurrentHashMap<>();

    private static final class ChannelState {
        String statusType;
        Integer inviterId;
    }

    private LocalGraphQlServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/graphql", this::handle);
        server.createContext("/payments/page", LocalPaymentBackend::page);
        server.createContext("/user/experiments", standin.rest.LocalRestServer.experiments(experiments));
        server.start();
    }

    /** The server of this process, started on first use. */
    public static synchronized LocalGraphQlServer shared() {
        if (shared == null) {
            try {
                shared = new LocalGraphQlServer();
            } catch (IOException e) {
                throw new IllegalStateException("local backend could not start", e);
            }
        }
        return shared;
    }

    /** The experiments POST /user/experiments gives (name to variables). */
    public void putExperiments(Map<String, Object> held) {
        experiments.putAll(held);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject request;
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            request = "POST".equals(exchange.getRequestMethod()) ? gson.fromJson(in, JsonObject.class) : null;
        } catch (JsonParseException e) {
            request = null;
        }
        if (request == null || !request.has("operationName") || !request.has("query")) {
            send(exchange, 400, "{\"message\":\"not a GraphQL request\"}");
            return;
        }
        String operation = request.get("operationName").getAsString();
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        if (LocalPaymentBackend.serves(operation)) { send(exchange, 200, gson.toJson(LocalPaymentBackend.respond(operation, variables))); return; }
        Map<String, Object> body = new LinkedHashMap<>();
        synchronized (channels) {
            Object data;
            LocalSocialBackend.Refusal refusal;
            try {
                data = answer(operation, variables);
                refusal = data != null ? null
                        : new LocalSocialBackend.Refusal(400, "OPERATION_NOT_SERVED", "Cannot query operation " + operation);
            } catch (LocalSocialBackend.Refusal e) {
                data = null;
                refusal = e;
            }
            if (data != null) {
                body.put("data", data);
            } else {
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("message", refusal.getMessage());
                error.put("status", refusal.status);
                error.put("error", Map.of("code", refusal.code, "message", refusal.getMessage()));
                body.put("errors", List.of(error));
            }
        }
        send(exchange, 200, gson.toJson(body));
    }

    /** Who added the signed-in user to the group on the chat server (a numeric user id), or null. */
    private static com.sendbird.android.user.User inviterOf(String channelUrl) {
        com.sendbird.android.channel.GroupChannel group = com.sendbird.android.internal.StubServer.INSTANCE.channels.get(channelUrl);
        com.sendbird.android.user.User inviter = group == null ? null : group.getInviter();
        return inviter != null && inviter.getUserId().matches("\\d+") ? inviter : null;
    }

    /** The data of a served operation, or null when the operation isn't served. */
    private Object answer(String operation, JsonObject variables) {
        switch (operation) {
            case "GetUserStatusQuery": {
                ChannelState state = channels.get(variables.get("channelUrl").getAsString());
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("__typename", "getUserResponse");
                // A member someone else added to a group on the chat server, who hasn't answered yet, is asked
                // whether to stay: the status names the inviter and the inviter's team (their chat nickname).
                com.sendbird.android.user.User inviter = state != null ? null : inviterOf(variables.get("channelUrl").getAsString());
                status.put("success", state != null || inviter != null);
                status.put("status", inviter != null || state != null && "Continue".equals(state.statusType));
                status.put("inviterId", inviter != null ? Integer.valueOf(inviter.getUserId()) : state == null ? null : state.inviterId);
                status.put("teamName", inviter != null ? inviter.getNickname() : null);
                return Map.of("getUserStatus", status);
            }
            case "UpdateUserStatusMutation": {
                String channelUrl = variables.get("channelUrl").getAsString();
                ChannelState state = channels.computeIfAbsent(channelUrl, url -> new ChannelState());
                state.statusType = variables.get("statusType").getAsString();
                if (variables.has("secondUserId") && !variables.get("secondUserId").isJsonNull()) {
                    state.inviterId = variables.get("secondUserId").getAsInt();
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("__typename", "updateUserResponse");
                result.put("success", true);
                result.put("message", state.statusType + " saved for " + channelUrl);
                return Map.of("updateUserStatus", result);
            }
            default: {
                Object data = user.answer(operation);
                data = data != null ? data : contests.answer(operation, variables);
                data = data != null ? data : groups.answer(operation, variables);
                data = data != null ? data : promotions.answer(operation, variables);
                return data != null ? data : social.answer(operation, variables);
            }
        }
    }
}
