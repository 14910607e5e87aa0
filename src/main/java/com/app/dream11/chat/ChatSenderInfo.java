/*
 * Immutable, serializable sender details for a chat message: user id, team name and profile
 * picture URL, all required to be non-null.
 */
package com.app.dream11.chat;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatSenderInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized senders readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 78645371981611L;

    public ChatSenderInfo(String id, String teamName, String profilePic) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        // A null throws here, which is why both mappers replace a missing picture with an empty
        // string first.
        Intrinsics.checkNotNullParameter(profilePic, "profilePic");
        this.id = id;
        this.teamName = teamName;
        this.profilePic = profilePic;
    }

    public static final Companion Companion = new Companion(null);
    private final String id;
    private final String teamName;
    private final String profilePic;

    public final String getId() {
        return id;
    }

    public final String getProfilePic() {
        return profilePic;
    }

    public final String getTeamName() {
        return teamName;
    }

    /**
     * Empty companion; the static Companion field is built through its marker-taking constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
