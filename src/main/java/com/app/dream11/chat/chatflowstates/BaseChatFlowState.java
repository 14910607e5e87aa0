/*
 * Wraps a chat screen's navigation state in a FlowState and keeps its arguments in the extras map
 * under the public key constants. The constructor writes the group id, the opening screen and an
 * optional route name into extras. The getters read them back with empty-string fallbacks. reset
 * blanks only the group id extra, so getChatUrl then returns "" while getRouteName still returns
 * the stored field.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseChatFlowState extends FlowState {
  public static final String argGroupId = "groupId";

  public static final String argScreenOpenedFromKey = "screen";
  public static final String argEntryPointKey = "entryPoint";

  public static final String argIsMinimizeButton = "isMinimizeButtonVisible";
  public static final String argShouldShowMenuBar = "showMenuBar";
  public static final String argRouteName = "routeName";

  public static final String argContestId = "contestId";
  public static final String argContestChatType = "contestChatType";
  public static final String argIsOpenGroupLeaderBoard = "isGroupLeaderboard";
  public static final String argShowGroupLeaderboardEntry = "showGroupLeaderboard";
  public static final String argIsFromProfile = "isFromProfile";


  public static final Companion Companion = new Companion();

  public BaseChatFlowState(
      String chatUrl, FlowStates flowState, String screenOpenedFrom, String routeChatName) {
    super(flowState, null, 2, null);
    this.channelUrl = chatUrl;
    this.routeName = routeChatName;
    // The chat URL goes under the group id key, and that extra, not the channelUrl field, is what
    // getChatUrl reads.
    putExtra(argGroupId, chatUrl);
    putExtra(argScreenOpenedFromKey, screenOpenedFrom);
    // A null route name leaves the key unset instead of storing null under it.
    if (routeChatName != null) {
      putExtra(argRouteName, routeChatName);
    }
  }

  // Fills in the defaults for the arguments flagged in mask
  public BaseChatFlowState(String chatUrl, FlowStates flowState, String screenOpenedFrom,
      String routeChatName, int mask, DefaultConstructorMarker marker) {
    // Bit 4 turns screenOpenedFrom into "" and bit 8 turns routeChatName into null; mask 12
    // applies both, and mask 0 passes every argument through.
    this(chatUrl, flowState, (mask & 4) != 0 ? "" : screenOpenedFrom,
        (mask & 8) != 0 ? null : routeChatName);
  }

  private final String channelUrl;
  private final String routeName;

  public final String getRouteName() {
    return this.routeName;
  }

  public final String getChatUrl() {
    String retrievedUrl= getString(argGroupId);
    return retrievedUrl!=null?retrievedUrl:"";
  }

  public final String getScreenOpenedFrom() {
    Serializable extra = getExtra(argScreenOpenedFromKey);
    // A missing extra yields ""; a stored value that is not a String would fail this cast with
    // ClassCastException.
    return (String) (extra == null ? (Serializable) "" : extra);
  }

  public final void reset() {
    putExtra(argGroupId, (Serializable) "");
  }

  public static final class Companion {
    private Companion() {}
  }
}
