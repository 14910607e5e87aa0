/*
 * These ints are data-binding variable ids. Generated bindings and view models pass them to
 * setVariable or notifyPropertyChanged to pick which variable to set or refresh. Each value has to
 * equal the id the binder mapper gives that name, or the binding updates the wrong variable or
 * none. The gaps between values are ids of names not declared here.
 */
package com.app.dream11Pro;

/**
 * Binding variable ids of the app's layouts. The ids are the ones the app's binder mapper
 * (com.app.dream11.DataBinderMapperImpl, InnerBrLookup) names; names the mapper does not list
 * follow after its last id.
 */
public class BR {
  /**
   * Id 0 is data binding's id for a change to every property, as notifyChange sends.
   */
  public static final int _all = 0;
  public static final int chatListVM = 5;
  public static final int chatWindowVM = 8;
  public static final int contactSyncBandVisibility = 9;
  public static final int coverImage = 10;
  public static final int data = 11;
  public static final int errorMessage = 16;
  public static final int exitOrContinueGroupVM = 17;
  public static final int gifBottomSheetVM = 21;
  public static final int glRankVm = 23;
  public static final int groupChatVM = 24;
  public static final int groupJoin = 25;
  public static final int groupLeaderboardVm = 26;
  public static final int groupMemberCount = 27;
  public static final int groupName = 28;
  public static final int inputbarVM = 33;
  public static final int itemVm = 41;
  public static final int model = 49;
  public static final int model_new = 50;
  public static final int numberOfParticipants = 52;
  public static final int obj = 53;
  public static final int onClick = 56;
  public static final int oneToOneChatVM = 60;
  public static final int showTypingIndicator = 75;
  public static final int showUnreadCount = 76;
  public static final int typingIndicatorText = 86;
  public static final int unreadCountString = 88;
  public static final int vm = 92;
  public static final int item = 95;
  public static final int pageVM = 96;
  public static final int playerInfo = 97;
  public static final int presenter = 98;
}
