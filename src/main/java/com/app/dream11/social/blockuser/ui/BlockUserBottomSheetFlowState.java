/*
 * Bundles the user to block, their team name and the request's source into a navigation flow state
 * for the block-user bottom sheet. The constructor stores each value as a serializable extra under
 * a fixed key, and each getter reads it back with "" or -1 as the fallback value.
 */
package com.app.dream11.social.blockuser.ui;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlockUserBottomSheetFlowState extends FlowState {
  public static final CompanionMarker Companion = new CompanionMarker((byte) 0);
  private static final String GUID;
  private static final String SOURCE;
  private static final String TEAM_NAME;
  /**
   * These four keys link putExtra in the constructor to the getters. If one side is renamed alone,
   * the getter no longer finds the value and gets its fallback.
   */
  private static final String USER_ID = "userId";

  static {
    GUID = "guUId";
    SOURCE = "source";
    TEAM_NAME = "teamName";
  }

  // Default-arguments constructor: bit 4 of the mask means teamName was left out and becomes "".
  public BlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source, int defaultsMask, DefaultConstructorMarker marker) {
    this(userId, userGuid, (defaultsMask & 4) != 0 ? "" : teamName, source);
  }

  public BlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source) {
    super(FlowStates.BLOCK_USER_BOTTOM_SHEET, null, 2, null);
    putExtra(USER_ID, (Serializable) Integer.valueOf(userId));
    putExtra(GUID, (Serializable) userGuid);
    putExtra(TEAM_NAME, (Serializable) teamName);
    putExtra(SOURCE, (Serializable) source);
  }

  public final String getGUid() {
    return getString(GUID, "");
  }

  public final String getSource() {
    return getString(SOURCE, "");
  }

  public final String getTeamName() {
    return getString(TEAM_NAME, "");
  }

  public final int getUserId() {
    return getInt(USER_ID, -1);
  }

  public static final class CompanionMarker {
    private CompanionMarker() {}

    public CompanionMarker(byte marker) {
      this();
    }
  }
}
