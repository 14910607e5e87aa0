/*
 * Represents a channel member as a chat user with group details. Admin status is seeded from
 * whether the member's role is OPERATOR and can be overridden later through setAdmin. Joined and
 * invited status are read from the member's current state on each call.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IGroupUser;
import com.sendbird.android.channel.Role;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.MemberState;

import kotlin.jvm.internal.Intrinsics;

public final class GroupUser extends ChatUser implements IGroupUser {
    private boolean isAdmin;
    private final Member member;

    public GroupUser(Member member, String name, String profilePic, boolean isBlocked) {
        super(member, name, profilePic, isBlocked);
        Intrinsics.checkNotNullParameter(member, "member");
        this.member = member;
        this.isAdmin = member.getRole() == Role.OPERATOR;
    }

    @Override
    public boolean isAdmin() {
        return this.isAdmin;
    }

    @Override
    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    @Override
    public boolean getHasMemberJoined() {
        // Joined and invited are separate equality checks, so a member in any other state reports
        // false for both.
        return this.member.getMemberState() == MemberState.JOINED;
    }

    @Override
    public boolean isMemberInvited() {
        return this.member.getMemberState() == MemberState.INVITED;
    }
}
