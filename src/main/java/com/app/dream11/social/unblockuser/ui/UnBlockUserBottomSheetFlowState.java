/*
 * Builds the navigation state for the unblock-user bottom sheet. It stores the user id, GUID, team
 * name and source as extras and reads them back through typed getters. The key strings live in
 * static fields that the static block assigns before any constructor runs, so putExtra and the
 * getters always use the same keys.
 */
package com.app.dream11.social.unblockuser.ui;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UnBlockUserBottomSheetFlowState extends FlowState {
    private static final String GUID;
    private static final String TEAM_NAME;
    private static final String USER_ID;
    private static final String SOURCE;
    public static final Companion Companion;

    /**
     * userGuid, teamName and source must be non-null. userId is boxed to an Integer so it can be
     * stored as a Serializable extra.
     */
    public UnBlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source) {
        super(FlowStates.UNBLOCK_USER_BOTTOM_SHEET, null, 2, null);
        Intrinsics.checkNotNullParameter(userGuid, "userGuid");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(source, "source");
        this.putExtra(USER_ID, (Serializable) Integer.valueOf(userId));
        this.putExtra(GUID, (Serializable) userGuid);
        this.putExtra(TEAM_NAME, (Serializable) teamName);
        this.putExtra(SOURCE, (Serializable) source);
    }

    // Bit 4 of defaultsMask means teamName falls back to ""
    public UnBlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        // For example, mask 4 with a null teamName stores "", so the null check passes. Mask 0
        // passes teamName through unchanged.
        this(userId, userGuid, (defaultsMask & 4) != 0 ? "" : teamName, source);
    }

    public final int getUserId() {
        // -1 marks a missing userId, while the string getters return "" when their key is absent.
        return this.getInt(USER_ID, -1);
    }

    public final String getGUid() {
        return this.getString(GUID, "");
    }

    public final String getTeamName() {
        return this.getString(TEAM_NAME, "");
    }

    public final String getSource() {
        return this.getString(SOURCE, "");
    }
    static {
        Companion = new Companion((byte) 0);
        USER_ID = "userId";
        GUID = "guUId";
        SOURCE = "source";
        TEAM_NAME = "teamName";
    }
    public static final class Companion {
        private Companion() {}

        public Companion(byte b) {
            this();
        }
    }
}
