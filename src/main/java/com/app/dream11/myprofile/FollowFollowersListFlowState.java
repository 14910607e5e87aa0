/*
 * Carries the arguments for the follow/followers list screen as named Serializable extras on a
 * FlowState created for FlowStates.FOLLOW_FOLLOWING. Callers either build it from typed values
 * through the full constructor, or create it empty and fill it from a string-keyed map via
 * putAllExtras. Both paths write the same five keys, which the getters read back.
 */
package com.app.dream11.myprofile;

import com.app.dream11.model.FlowState;
import com.app.dream11.social.SocialHelper;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import shared.NumberUtils;

public final class FollowFollowersListFlowState extends FlowState {
  public final static String USER_ID = "userId";
  public final static String GUID = "guuid";
  public final static String SOURCE = "source";
  public final static String POSITION = "position";
  public final static String SHOW_FRIENDS_TAB = "show_friends_tab";
  public final static Defaults Companion = new Defaults((byte) 0);

  public FollowFollowersListFlowState() {
    super(FlowStates.FOLLOW_FOLLOWING, null, 2, null);
  }

  public FollowFollowersListFlowState(int userId, String guuid, String source,
      SocialHelper.FOLLOW_FOLLOWER position, boolean showFriendsTab) {
    this();
    Intrinsics.checkNotNullParameter(source, SOURCE);
    Intrinsics.checkNotNullParameter(position, "position");
    putExtra(USER_ID, ((Serializable) userId));
    // A null guuid is stored as an empty string on this path, while putAllExtras copies whatever
    // the map holds.
    putExtra(GUID, ((Serializable) (guuid == null ? "" : guuid)));
    putExtra(SOURCE, ((Serializable) source));
    putExtra(POSITION, ((Serializable) position));
    putExtra(SHOW_FRIENDS_TAB, ((Serializable) Boolean.valueOf(showFriendsTab)));
  }

  // Falls back to the default source and showFriendsTab when their bits are set in mask.
  public FollowFollowersListFlowState(int userId, String guuid, String source,
      SocialHelper.FOLLOW_FOLLOWER position, boolean showFriendsTab, int mask, DefaultConstructorMarker marker) {
    // Bits 4 and 16 are tested separately, so mask 20 replaces both values and mask 4 replaces
    // only the source; other bits and the marker are ignored.
    this(userId, guuid, (mask & 4) != 0 ? "" : source, position, (mask & 16) != 0 ? false : showFriendsTab);
  }

  public final static class Defaults {
    private Defaults() {
    }

    public Defaults(byte r) {
      this();
    }
  }

  public final int getUserId() {
    return getInt("userId", 0);
  }

  public final String getSource() {
    return getString(SOURCE, "");
  }

  @Override
  public void putAllExtras(Map<String, Serializable> map) {
    Intrinsics.checkNotNullParameter(map, "args");
    // Passes -1 as the fallback here, whereas getUserId defaults to 0 only when no userId extra
    // exists.
    putExtra(USER_ID, ((Serializable) NumberUtils.intOrDefault(
        map.get(USER_ID), -1)));
    putExtra(GUID, map.get(GUID));
    putExtra(SOURCE, map.get(SOURCE));
    // The map's position number is an ordinal into FOLLOW_FOLLOWER.values(), so 1 picks the second
    // constant; a number outside that range throws ArrayIndexOutOfBoundsException.
    putExtra(POSITION,
        ((Serializable) SocialHelper.FOLLOW_FOLLOWER.values()[NumberUtils.intOrDefault(
            map.get(POSITION), 0)]));
    putExtra(SHOW_FRIENDS_TAB, map.get(SHOW_FRIENDS_TAB));
  }
}
