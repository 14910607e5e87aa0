// Part of the stand-in for the app's GraphQL backend (see LocalGraphQlServer): the groups' admins and leaderboards.
// Making members group admins or removing them as admins (MakeGroupAdminMutation, RemoveAdminFromGroupMutation)
// changes their role in the group on the chat server (the chat SDK stand-in's StubServer), as the real backend does
// for the app; it is refused when the signed-in user isn't an admin of the group (status 403), for a group or member
// the chat server doesn't hold (404), and for a member who already is an admin (code MG1066, which the app shows as a
// warning). A group's leaderboard band (GlRanks) lists the tours its members are ranked in: it holds none, so every
// group answers with no ranks (count 0).
package com.app.dream11.localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.channel.Role;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.user.Member;

import java.util.List;
import java.util.Map;

final class LocalGroupBackend {
    /** The data of a served operation, or null when this backend doesn't serve it. */
    Object answer(String operation, JsonObject variables) {
        switch (operation) {
            case "MakeGroupAdminMutation":
                return Map.of("addAdminInGroup", setRole(variables, Role.OPERATOR));
            case "RemoveAdminFromGroupMutation":
                return Map.of("removeAdminFromGroup", setRole(variables, Role.NONE));
            case "GlRanks":
                return Map.of("glBand", Map.of("__typename", "GlBandResponse", "glRanks", List.of(), "glCount", 0));
            default:
                return null;
        }
    }

    /** Gives each of the users the role in the group, for a signed-in user who is one of its admins. */
    private Map<String, Object> setRole(JsonObject variables, Role role) {
        String channelUrl = variables.get("channelUrl").getAsString();
        GroupChannel group = StubServer.INSTANCE.channels.get(channelUrl);
        if (group == null) {
            throw new LocalSocialBackend.Refusal(404, "GROUP_NOT_FOUND", "No group " + channelUrl);
        }
        Member me = group.getMember(LocalSocialBackend.CHAT_USER_ID);
        if (me == null || me.getRole() != Role.OPERATOR) {
            throw new LocalSocialBackend.Refusal(403, "NOT_GROUP_ADMIN", "Only group admins can change admins");
        }
        for (JsonElement userId : variables.getAsJsonArray("users")) {
            Member member = group.getMember(userId.getAsString());
            if (member == null) {
                throw new LocalSocialBackend.Refusal(404, "MEMBER_NOT_FOUND", "No member " + userId.getAsString());
            }
            if (role == Role.OPERATOR && member.getRole() == Role.OPERATOR) {
                throw new LocalSocialBackend.Refusal(400, "MG1066", "Already a group admin");
            }
            member.setRole(role);
        }
        return Map.of("__typename", "SuccessResponse", "success", true);
    }
}
