// Part of the stand-in for the app's GraphQL backend (see LocalGraphQlServer): the social graph of the signed-in
// user. It holds the users the backend knows (by guid and user id) and the signed-in user's connection to each,
// answers the follow, unfollow, block, unblock and unblock-and-follow mutations (which change that connection) and the
// chat-start query (which reports it, with the one-to-one chat that the chat SDK stand-in's server holds between the
// signed-in user and that user, or none), and refuses a user it doesn't know as the real backend does (status 404 in
// the error), the count of message requests waiting for the signed-in user (its invitations to one-to-one chats on the
// chat server), the suggested people (the users the signed-in user doesn't follow yet, up to the limit asked) and
// the search tags of a search type (GIF: the tags it holds), a user's guid and connection by user id (the chat window's
// opponent information), and the accept or decline (or decline and block) of a waiting message request (the signed-in
// user's invitation to the request's chat, accepted or declined on the chat server; true when one was waiting), and the
// details of the users who reacted to a chat message, by user id (the signed-in user's too; an unknown id is refused).
// A user's team name and picture (and a reacted user's name) are those of the chat server's user where it holds one with
// a nickname (the app's team name): its profile picture and the first name of its profile details, which the app's chat
// cipher (common.DeviceInfo) reads; else the team name is the guid.
// It also hands out the chat credentials
// (ChatAuthParams: the signed-in user's chat user id and a new access token, which the chat SDK stand-in then accepts).
package com.app.dream11.localbackend;

import com.google.gson.JsonObject;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.user.MemberState;
import com.sendbird.android.user.User;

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

    /** The signed-in user's chat user id (the app's user id). */
    static final String CHAT_USER_ID = "1001";
    private int chatTokens;

    LocalSocialBackend() {
        connections.put("guid-ravi", "NOT_CONNECTED");
        connections.put("guid-asha", "FOLLOW");
        guids.put(101, "guid-ravi");
        guids.put(102, "guid-asha");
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
                GroupChannel channel = null;
                for (Map.Entry<Integer, String> user : guids.entrySet()) {
                    channel = user.getValue().equals(userGuid) ? oneToOne(String.valueOf(user.getKey())) : channel;
                }
                Map<String, Object> chat = new LinkedHashMap<>();
                chat.put("__typename", "ChannelAndConnectionInfo");
                chat.put("channelInfo", channel == null ? null
                        : Map.of("__typename", "ChannelInfo", "channelUrl", channel.getUrl(), "customType", channel.getCustomType()));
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
            case "MessageRequestCountQuery": {
                int invitations = 0;
                for (GroupChannel channel : StubServer.INSTANCE.channels.values()) {
                    if (channel.getCustomType().equals("DM") && channel.getMember(CHAT_USER_ID) != null
                            && channel.getMember(CHAT_USER_ID).getMemberState() == MemberState.INVITED) {
                        invitations++;
                    }
                }
                return Map.of("messageRequestCount", invitations);
            }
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

    /** A waiting message request answered: the signed-in user's invitation to its chat, accepted or declined (true when it waited). */
    private boolean answer(JsonObject variables, boolean accept) {
        return StubServer.INSTANCE.answerInvitation(CHAT_USER_ID, variables.get("channelUrl").getAsString(), accept);
    }

    /** The one-to-one chat (DM, or X while the other side hasn't joined) that the chat server holds between the signed-in user and this user, or null. */
    private static GroupChannel oneToOne(String userId) {
        for (GroupChannel channel : StubServer.INSTANCE.channels.values()) {
            if (java.util.List.of("DM", "X").contains(channel.getCustomType()) && channel.getMemberCount() == 2
                    && channel.getMember(CHAT_USER_ID) != null && channel.getMember(userId) != null) {
                return channel;
            }
        }
        return null;
    }

    /** The chat server's user of this id where it holds one with a nickname (the app's team name), else null. */
    private static User chatUser(String userId) {
        User user = StubServer.INSTANCE.users.get(userId);
        return user == null || user.getNickname().isEmpty() ? null : user;
    }

    /** The plain address of a chat user's profile picture (held as the app's chat cipher keeps it), or null. */
    private static String picture(User user) {
        return user == null || user.getProfileUrl().isEmpty() ? null : app.StringCipher.decrypt(user.getProfileUrl());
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
        User chat = chatUser(userId);
        String details = chat == null ? null : chat.getMetaData().get(com.app.dream11.chat.models.ChatUser.META_DATA_KEY);
        JsonObject profile = details == null ? null : com.google.gson.JsonParser.parseString(app.StringCipher.decrypt(details)).getAsJsonObject();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("__typename", "ReactedUsersResponse");
        user.put("id", userId);
        user.put("teamName", chat != null ? chat.getNickname() : userId.equals(CHAT_USER_ID) ? "LocalXI" : userGuid);
        user.put("profilePicUrl", picture(chat));
        user.put("userFullName", profile == null || !profile.has("fn") ? null : profile.get("fn").getAsString());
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
                User chat = chatUser(String.valueOf(user.getKey()));
                edge.put("teamName", chat != null ? chat.getNickname() : user.getValue());
                edge.put("profilePic", picture(chat) == null ? null : java.util.List.of(Map.of("__typename", "Artwork", "src", picture(chat))));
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
