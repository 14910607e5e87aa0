// Part of the stand-in for the app's GraphQL backend (see LocalGraphQlServer): the social graph of the signed-in
// user. It holds the users the backend knows (by guid and user id) and the signed-in user's connection to each,
// answers the follow, unfollow, block, unblock and unblock-and-follow mutations (which change that connection) and the
// chat-start query (which reports it), and refuses a user it doesn't know as the real backend does (status 404 in
// the error), the count of message requests waiting for the signed-in user (one from each user it holds in
// its requests), the suggested people (the users the signed-in user doesn't follow yet, up to the limit asked) and
// the search tags of a search type (GIF: the tags it holds), a user's guid and connection by user id (the chat window's
// opponent information), and the accept or decline (or decline and block) of a waiting message request (true when one
// was waiting, or an invitation of the signed-in user to its chat; the signed-in user's invitation to the request's chat is accepted or declined on the chat server too), and the
// details of the users who reacted to a chat message, by user id (the signed-in user's too; an unknown id is refused).
// It also hands out the chat credentials
// (ChatAuthParams: the signed-in user's chat user id and a new access token, which the chat SDK stand-in then accepts).
package com.app.dream11.localbackend;

import com.google.gson.JsonObject;
import com.sendbird.android.internal.StubServer;

import java.util.LinkedHashMap;
import java.util.Map;

final class LocalSocialBackend {
    /** An operation the backend refuses: a GraphQL error with this status and code. */
    static final class Refusal extends RuntimeException {
        final int status;
        final String code;

        Refusal(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** The signed-in user's connection (MyConnectionStatus) to each user the backend knows, by user guid. */
    private final Map<String, String> connections = new LinkedHashMap<>();
    /** The guid of each user the backend knows, by user id. */
    private final Map<Integer, String> guids = new LinkedHashMap<>();

    /** The users whose message request waits for the signed-in user, by user guid. */
    private final java.util.Set<String> requests = new java.util.LinkedHashSet<>();

    /** The signed-in user's chat user id (the app's user id). */
    static final String CHAT_USER_ID = "1001";
    private int chatTokens;

    LocalSocialBackend() {
        connections.put("guid-ravi", "NOT_CONNECTED");
        connections.put("guid-asha", "FOLLOW");
        guids.put(101, "guid-ravi");
        guids.put(102, "guid-asha");
        requests.add("guid-asha");
    }

    /** The data of a served operation, or null when this backend doesn't serve it. */
    Object answer(String operation, JsonObject variables) {
        switch (operation) {
            case "followMutation":
                return Map.of("follow", connect(variables.get("guuid").getAsString(), true));
            case "unFollowMutation":
                return Map.of("unFollow", connect(variables.get("guuid").getAsString(), false));
            case "BlockMutation":
                return Map.of("blockV2", block(variables.get("secondUserId").getAsInt(), "BLOCK", "Blocked"));
            case "UnblockMutation":
                return Map.of("unblock", block(variables.get("secondUserId").getAsInt(), "NOT_CONNECTED", "Unblocked"));
            case "UnblockAndFollowMutation": {
                String userGuid = variables.get("userGuid").getAsString();
                connection(userGuid);
                connections.put(userGuid, "FOLLOWING");
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("__typename", "ActionResponse");
                result.put("status", "FOLLOWING");
                result.put("responseMessage", "Unblocked and following " + userGuid);
                return Map.of("unblockAndFollow", result);
            }
            case "ChannelAndConnectionInfoQuery": {
                String userGuid = variables.get("userGuid").getAsString();
                Map<String, Object> channel = new LinkedHashMap<>();
                channel.put("__typename", "ChannelInfo");
                channel.put("channelUrl", "dm_" + userGuid);
                channel.put("customType", "ONE_TO_ONE");
                Map<String, Object> chat = new LinkedHashMap<>();
                chat.put("__typename", "ChannelAndConnectionInfo");
                chat.put("channelInfo", channel);
                chat.put("connectionInfo", connection(userGuid));
                return Map.of("startChat", chat);
            }
            case "GetRecommendedProfileQuery":
                return Map.of("recommendedUsers", recommended(variables.has("limit") ? variables.get("limit").getAsInt() : connections.size()));
            case "GetSearchQuery": {
                boolean gif = variables.get("searchTagType").getAsString().equals("GIF");
                return Map.of("getSearchTags", Map.of("__typename", "SearchTags", "success", gif,
                        "values", gif ? java.util.List.of("Celebrate", "Well played") : java.util.List.of()));
            }
            case "MessageRequestCountQuery":
                return Map.of("messageRequestCount", requests.size());
            case "GetOpponentInformationForChatWindow": {
                int userId = variables.get("userId").getAsInt();
                String userGuid = guids.get(userId);
                if (userGuid == null) {
                    throw new Refusal(404, "USER_NOT_FOUND", "No user " + userId);
                }
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("__typename", "User");
                user.put("userGuid", userGuid);
                user.put("relationStatus", connection(userGuid));
                return Map.of("user", user);
            }
            case "ReactionUserDetailsQuery": {
                java.util.List<Object> users = new java.util.ArrayList<>();
                for (com.google.gson.JsonElement id : variables.getAsJsonArray("userIds")) {
                    users.add(reactedUser(id.getAsString()));
                }
                return Map.of("reactionUserDetails", users);
            }
            case "AcceptMessageRequest":
                return Map.of("acceptMessageRequestV2", answer(variables, true));
            case "DeclineMessageRequestMutation":
                return Map.of("declineMessageRequestV2", answer(variables, false));
            case "DeclineAndBlockRequest": {
                connection(variables.get("guid").getAsString());
                boolean waiting = answer(variables, false);
                connections.put(variables.get("guid").getAsString(), "BLOCK");
                return Map.of("declineAndBlockRequestV2", waiting);
            }
            case "ChatAuthParams": {
                String token = "sb-token-" + (++chatTokens);
                StubServer.INSTANCE.setAccessToken(CHAT_USER_ID, token);
                Map<String, Object> sendBirdToken = new LinkedHashMap<>();
                sendBirdToken.put("__typename", "SendBirdToken");
                sendBirdToken.put("userId", CHAT_USER_ID);
                sendBirdToken.put("token", token);
                return Map.of("me", Map.of("__typename", "User", "sendBirdToken", sendBirdToken));
            }
            default:
                return null;
        }
    }

    /** A waiting message request answered: the signed-in user's invitation to its chat is accepted or declined too (true when either waited). */
    private boolean answer(JsonObject variables, boolean accept) {
        boolean invited = StubServer.INSTANCE.answerInvitation(CHAT_USER_ID, variables.get("channelUrl").getAsString(), accept);
        return requests.remove(variables.get("guid").getAsString()) || invited;
    }

    private String connection(String userGuid) {
        String status = connections.get(userGuid);
        if (status == null) {
            throw new Refusal(404, "USER_NOT_FOUND", "No user " + userGuid);
        }
        return status;
    }

    /** A user who reacted, by chat user id (the app's user id): the signed-in user or a user the backend knows. */
    private Map<String, Object> reactedUser(String userId) {
        String userGuid = userId.equals(CHAT_USER_ID) ? "guid-me" : guids.get(userId.matches("\\d+") ? Integer.valueOf(userId) : null);
        if (userGuid == null) {
            throw new Refusal(404, "USER_NOT_FOUND", "No user " + userId);
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("__typename", "ReactedUsersResponse");
        user.put("id", userId);
        user.put("teamName", userId.equals(CHAT_USER_ID) ? "LocalXI" : userGuid);
        user.put("profilePicUrl", null);
        user.put("userFullName", null);
        user.put("userGuid", userGuid);
        return user;
    }

    /** The users the signed-in user doesn't follow, with the reason "Follows you" for those who follow them. */
    private Map<String, Object> recommended(int limit) {
        java.util.List<Object> edges = new java.util.ArrayList<>();
        for (Map.Entry<Integer, String> user : guids.entrySet()) {
            String status = connections.get(user.getValue());
            if (edges.size() < limit && (status.equals("NOT_CONNECTED") || status.equals("FOLLOW"))) {
                Map<String, Object> edge = new LinkedHashMap<>();
                edge.put("__typename", "RecommendedUser");
                edge.put("id", user.getKey());
                edge.put("userGuid", user.getValue());
                edge.put("teamName", user.getValue());
                edge.put("userType", "NORMAL");
                edge.put("connectionStatus", status);
                edge.put("reason", status.equals("FOLLOW") ? "Follows you" : null);
                edges.add(edge);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("__typename", "RecommendedUsers");
        result.put("edges", edges);
        result.put("totalCount", edges.size());
        return result;
    }

    /** Following adds the signed-in user's side of the connection, unfollowing takes it away. */
    private Map<String, Object> connect(String userGuid, boolean follow) {
        String status = connection(userGuid);
        boolean theyFollow = status.equals("FOLLOW") || status.equals("BOTH");
        String next = follow ? (theyFollow ? "BOTH" : "FOLLOWING") : (theyFollow ? "FOLLOW" : "NOT_CONNECTED");
        connections.put(userGuid, next);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("__typename", "ActionResponse");
        result.put("status", next);
        result.put("responseMessage", (follow ? "Following " : "Unfollowed ") + userGuid);
        return result;
    }

    /** Blocking or unblocking a user by id sets the signed-in user's connection to them. */
    private Map<String, Object> block(int userId, String status, String verb) {
        String userGuid = guids.get(userId);
        if (userGuid == null) {
            throw new Refusal(404, "USER_NOT_FOUND", "No user " + userId);
        }
        connections.put(userGuid, status);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("__typename", "BlockResponse");
        result.put("message", verb + " " + userGuid);
        result.put("status", status);
        return result;
    }
}
