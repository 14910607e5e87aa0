/*
 * Builds Android data binding objects for a set of chat, bottom-sheet, leaderboard and popup-menu
 * layouts. A layout resource id is first turned into a compact internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP. The internal id then picks one of three switch methods by its block
 * of fifty. That method checks the root view's tag against the expected "layout/<name>_0" string
 * and constructs the matching binding class. getLayoutId and convertBrIdToString answer reverse
 * lookups from the two nested static tables, and collectDependencies returns the mappers of five
 * other modules. All tables are static, filled once in static initializers and shared by every
 * instance.
 */
package com.app.dream11;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bindings.BottomsheetMobileVerifyBinding;
import o.ExitBlockBinding;
import o.GifBottomSheetBinding;
import o.EmptyStateBindingImpl;
import o.PromotionBannerBindingImpl;
import common.OfferBannerBindingImpl;
import o.ChatListItemBindingImpl;
import o.StatusGuardColorBinding;
import o.DateHeaderBinding;
import o.GroupJoinBindingImpl;
import o.CreateGroupBindingImpl;
import o.LayoutChatListShimmerBinding;
import o.LayoutChatWindowErrorStateBinding;
import o.OneToOneChatWindowBinding;
import o.ChatToolbarBindingImpl;
import o.LayoutChatNoInputBarBinding;
import app.PdfViewerBindingImpl;
import bindings.AdapterChatReactionUserItemBinding;
import bindings.BottomsheetBlockUserBinding;
import bindings.BottomsheetUnblockUserBinding;
import o.ChatImageEditBindingImpl;
import bindings.FragmentChatReactionUserListingBinding;
import bindings.LayoutReactionViewAllBottomsheetBinding;
import bindings.LayoutChatListItemGlBandBinding;
import bindings.LayoutChatListItemH2hBandBinding;
import bindings.AdapterChatUnsupportedMessageBinding;
import o.ChatReactionsBindingImpl;
import bindings.AdapterChatMessageSelfBinding;
import o.ChatMessageItemBindingImpl;
import bindings.AdapterChatMessageOtherWithImageBinding;
import bindings.AdapterChatMessageSelfWithImageBinding;
import o.ChatMessageBindingImpl;
import bindings.AdapterChatMessageSelfGifMediaMessageBinding;
import o.LayoutGifPlayerBinding;
import bindings.AdapterChatMessageOtherWithReplyMessageBinding;
import app.ChatMessageItemBinding;
import app.GroupChatBindingImpl;
import o.ReplyToMessageBindingImpl;
import bindings.PagerAnimationLayoutBinding;
import bindings.PopupMenuListItemBinding;
import bindings.ItemPopupMenuLabelBottomSheetBinding;
import o.AdminMessageBindingImpl;
import bindings.ViewPopupMenuBottomSheetBinding;
import bindings.LayoutChatExitAndBlockUserBinding;
import o.onProvideKeyboardShortcuts;
import bindings.LayoutReplyToInputParentMessageBinding;
import bindings.LayoutChatWindowBinding;
import bindings.AdapterChatSelfDynamicTeamCardBinding;
import core.ChatTeamShareMessageBindingImpl;
import o.TeamSharePreviewBinding;
import bindings.AdapterChatOtherDynamicContestCardBinding;
import o.DynamicChatContestCardShellBinding;
import bindings.LayoutDynamicContestCardShellLoaderBinding;
import o.PendingRequestCarousalBindingImpl;
import bindings.AdapterPendingRequestCarousalItemBinding;
import bindings.ComponentChatRequestCarousalBinding;
import bindings.ComponentPendingRequestBarBinding;
import bindings.ComponentPendingRequestIconBinding;
import bindings.ComponentFollowButtonBinding;
import bindings.ChatListSuggestedPeopleBinding;
import o.ChatListSuggestedPeopleLayoutBindingImpl;
import o.ProfileRecommendationBinding;
import bindings.AdapterChatSelfDynamicContestCardBinding;
import bindings.ItemPreviewPlayerCBinding;
import core.UserGlRankBindingImpl;
import o.UserGlRankBinding;
import bindings.LayoutGroupLeaderboardViewAllBinding;
import o.FullScreenImageBindingImpl;
import bindings.ToolbarFullScreenImageBinding;
import bindings.ToolbarGroupChatBinding;
import bindings.LayoutPaginationBindingViewBinding;
import shared.ChatWindowBindingImpl;
import bindings.ChatButtonBinding;

/**
 * The binding runtime calls these overrides through the DataBinderMapper base type. The class
 * keeps no instance fields, so any number of instances behave the same, and each lookup reads the
 * static tables only.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids, one per bound layout. They are not R.layout values; they only choose a dispatch
   * group through (id - 1) / 50 and a case inside that group's switch, so 16 goes to group 0 and
   * 90 to group 1. Each must be distinct and above zero, because zero is what
   * INTERNAL_LAYOUT_ID_LOOKUP yields for a layout it does not know. The numbering has gaps, which
   * the dispatch does not mind.
   */
  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHER = 16;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELF = 22;

  private static final int LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE = 33;

  private static final int LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE = 6;

  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE = 19;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE = 25;

  /**
   * Ids 17 and 18 (other-side gif and sticker) are separate layouts, but their cases build the
   * same class, ChatMessageBindingImpl. A change to that class affects both layouts.
   */
  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE = 17;

  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE = 18;

  /**
   * Ids 23 and 24 (self-side gif and sticker) likewise both construct
   * AdapterChatMessageSelfGifMediaMessageBinding.
   */
  private static final int LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE = 23;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE = 24;

  /**
   * Declared among the message ids, but 90 gives (90 - 1) / 50 = 1, so its case lives in
   * internalGetViewDataBinding1, not with the other message layouts in group 0.
   */
  private static final int LAYOUT_LAYOUTGIFPLAYER = 90;

  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE = 20;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE = 26;

  /**
   * Ids 99 and 100 are both in group 1, and both cases build ReplyToMessageBindingImpl. 100 is the
   * highest id group 1 can hold, since (100 - 1) / 50 = 1 while (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTREPLYPARENTMESSAGEOTHERMESSAGEVIEW = 99;

  private static final int LAYOUT_LAYOUTREPLYPARENTMESSAGESELFMESSAGEVIEW = 100;

  private static final int LAYOUT_ADAPTERCHATREACTIONUSERITEM = 30;
  /**
   * Ids 10 to 12 cover the chat list banner, empty state and list item, all routed to group 0.
   */
  private static final int LAYOUT_ADAPTERCHATLISTBANNER = 10;

  private static final int LAYOUT_ADAPTERCHATLISTEMPTYSTATE = 11;

  private static final int LAYOUT_ADAPTERCHATLISTITEM = 12;

  /**
   * Ids 48, 49 and 50 are the last three of group 0: (50 - 1) / 50 = 0. The next constant, 51,
   * already routes to group 1.
   */
  private static final int LAYOUT_BOTTOMSHEETEXITBLOCKUSER = 48;

  private static final int LAYOUT_BOTTOMSHEETBLOCKUSER = 49;

  private static final int LAYOUT_BOTTOMSHEETCHATGIF = 50;

  /**
   * 51 is the lowest id of group 1, because (51 - 1) / 50 = 1, so this case sits in
   * internalGetViewDataBinding1 even though its neighbours 48 to 50 are in group 0.
   */
  private static final int LAYOUT_BOTTOMSHEETMOBILEVERIFY = 51;

  private static final int LAYOUT_BOTTOMSHEETUNBLOCKUSER = 53;

  private static final int LAYOUT_FRAGMENTCHATLIST = 64;

  private static final int LAYOUT_FRAGMENTCHATREACTIONUSERLISTING = 65;

  private static final int LAYOUT_FRAGMENTEDITCHATIMAGE = 66;

  private static final int LAYOUT_FRAGMENTGROUPCHATWINDOW = 68;

  private static final int LAYOUT_FRAGMENTONETOONECHATWINDOW = 69;

  private static final int LAYOUT_FRAGMENTPDFVIEWER = 70;

  private static final int LAYOUT_LAYOUTCHATEXITANDBLOCKUSER = 76;

  private static final int LAYOUT_LAYOUTCHATINPUTBAR = 77;

  private static final int LAYOUT_LAYOUTCHATURLPREVIEWFORINPUT = 86;

  /**
   * 101 is the first id routed to group 2, since (101 - 1) / 50 = 2. Its case is therefore in
   * internalGetViewDataBinding2, apart from the other input-bar layouts at 77 and 86.
   */
  private static final int LAYOUT_LAYOUTREPLYTOINPUTPARENTMESSAGE = 101;

  private static final int LAYOUT_LAYOUTCHATLISTCONTACTSYNCBAND = 78;

  private static final int LAYOUT_LAYOUTCHATLISTITEMGLBAND = 79;

  private static final int LAYOUT_LAYOUTCHATLISTITEMH2HBAND = 80;

  private static final int LAYOUT_LAYOUTCHATLISTSHIMMER = 81;

  private static final int LAYOUT_LAYOUTCHATMESSAGEREACTIONS = 82;

  private static final int LAYOUT_LAYOUTCHATWINDOW = 87;

  private static final int LAYOUT_LAYOUTCHATWINDOWERRORSTATE = 88;

  private static final int LAYOUT_LAYOUTGROUPJOIN = 91;

  private static final int LAYOUT_LAYOUTREACTIONVIEWALLBOTTOMSHEET = 98;
  /**
   * Ids 110, 111, 114 and 115 are all in the range 101 to 150, so their cases are in group 2.
   */
  private static final int LAYOUT_OFFERCARD = 110;

  private static final int LAYOUT_PAGERANIMATIONLAYOUT = 111;
  private static final int LAYOUT_VIEWPOPUPMENUBOTTOMSHEET = 114;

  private static final int LAYOUT_POPUPMENULISTITEM = 115;

  /**
   * 149 still routes to group 2, because (149 - 1) / 50 = 2. An id of 151 or more would give 3,
   * which the dispatch switch in getDataBinder has no case for, so such a layout would get null
   * back.
   */
  private static final int LAYOUT_ITEMPOPUPMENULABELBOTTOMSHEET = 149;

  private static final int LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD = 29;

  private static final int LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD = 32;

  private static final int LAYOUT_LAYOUTCHATDYNAMICTEAMCARD = 75;

  private static final int LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD = 28;

  private static final int LAYOUT_LAYOUTCHATDYNAMICCONTESTCARD = 74;

  private static final int LAYOUT_LAYOUTDYNAMICCONTESTCARDSHELLLOADER = 89;
  /**
   * Ids 40 and 41 are in group 0; the component ids 57 to 60 below are in group 1. These carousel
   * and request layouts are split across the two methods purely by value.
   */
  private static final int LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL = 40;

  private static final int LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM = 41;

  private static final int LAYOUT_COMPONENTCHATREQUESTCARCOUSAL = 57;

  private static final int LAYOUT_COMPONENTPENDINGREQUESTBAR = 59;

  private static final int LAYOUT_COMPONENTPENDINGREQUESTICON = 60;

  private static final int LAYOUT_COMPONENTFOLLOWBUTTON = 58;

  private static final int LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD = 31;
  private static final int LAYOUT_LAYOUTGROUPLEADERBOARD = 92;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARDEMPTYSTATE = 93;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARDROW = 94;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARDVIEWALL = 96;

  /**
   * 116 is in group 2; the leaderboard ids 92 to 96 just above it are in group 1.
   */
  private static final int LAYOUT_ITEMPREVIEWPLAYERC = 116;

  private static final int LAYOUT_FRAGMENTFULLSCREENIMAGE = 67;

  private static final int LAYOUT_TOOLBARFULLSCREENIMAGE = 112;
  private static final int LAYOUT_TOOLBARGROUPCHAT = 113;
  private static final int LAYOUT_LAYOUTPAGINATIONBINDINGVIEW = 97;
  /**
   * Ids 141 to 144 all give (id - 1) / 50 = 2 and are handled in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_CHATLISTSUGGESTEDPEOPLELAYOUT = 141;

  private static final int LAYOUT_CHATLISTSUGGESTEDPEOPLE = 142;

  private static final int LAYOUT_PROFILERECOMMENDATIONITEM = 143;

  private static final int LAYOUT_ADAPTERCHATDATEHEADER = 144;
  /**
   * 83 and 85 are in group 1, while 148 below is in group 2.
   */
  private static final int LAYOUT_LAYOUTCHATNOINPUTBAR = 83;

  private static final int LAYOUT_LAYOUTCHATTOOLBARHEADER = 85;

  private static final int LAYOUT_CHATBUTTON = 148;

  /**
   * Maps an R.layout id to its internal id. SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not a layout of this mapper". The constructor argument is only an
   * initial capacity; the static block puts 77 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(114);

  static {
    // Runs once, when the class is initialised. Each layout bound here needs three things kept in
    // step: an entry in this table, a case for its internal id in the dispatch method for its
    // group, and an InnerLayoutIdLookup entry for the same resource id. If the table entry is
    // missing, getDataBinder returns null for the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_reaction_user_item, LAYOUT_ADAPTERCHATREACTIONUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_banner, LAYOUT_ADAPTERCHATLISTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_empty_state, LAYOUT_ADAPTERCHATLISTEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_item, LAYOUT_ADAPTERCHATLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other, LAYOUT_ADAPTERCHATMESSAGEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self, LAYOUT_ADAPTERCHATMESSAGESELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_unsupported_message, LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_admin_message_template, LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_with_image, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self_with_image, LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_gif_media_message, LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_sticker_media_message, LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self_gif_media_message, LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self_sticker_media_message, LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gif_player, LAYOUT_LAYOUTGIFPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_with_reply_message, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self_with_reply_message, LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_parent_message_other_message_view, LAYOUT_LAYOUTREPLYPARENTMESSAGEOTHERMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_parent_message_self_message_view, LAYOUT_LAYOUTREPLYPARENTMESSAGESELFMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_exit_block_user, LAYOUT_BOTTOMSHEETEXITBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_block_user, LAYOUT_BOTTOMSHEETBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_chat_gif, LAYOUT_BOTTOMSHEETCHATGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_mobile_verify, LAYOUT_BOTTOMSHEETMOBILEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_unblock_user, LAYOUT_BOTTOMSHEETUNBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    // The resource fragment_chat_reaction_listing is keyed to the constant named ...USERLISTING.
    // The pairing is made only here, so the names do not have to match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_reaction_listing, LAYOUT_FRAGMENTCHATREACTIONUSERLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_chat_image, LAYOUT_FRAGMENTEDITCHATIMAGE);
    // fragment_chat_window is paired with the group-chat constant (68), separate from
    // fragment_one_to_one_chat_window (69) on the next line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_window, LAYOUT_FRAGMENTGROUPCHATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_to_one_chat_window, LAYOUT_FRAGMENTONETOONECHATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_viewer, LAYOUT_FRAGMENTPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_exit_and_block_user, LAYOUT_LAYOUTCHATEXITANDBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_input_bar, LAYOUT_LAYOUTCHATINPUTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_url_preview_for_input, LAYOUT_LAYOUTCHATURLPREVIEWFORINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_to_input_parent_message, LAYOUT_LAYOUTREPLYTOINPUTPARENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_list_contact_sync_band, LAYOUT_LAYOUTCHATLISTCONTACTSYNCBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_list_item_gl_band, LAYOUT_LAYOUTCHATLISTITEMGLBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_list_item_h2h_band, LAYOUT_LAYOUTCHATLISTITEMH2HBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_list_shimmer, LAYOUT_LAYOUTCHATLISTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_message_reactions, LAYOUT_LAYOUTCHATMESSAGEREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_window, LAYOUT_LAYOUTCHATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_window_error_state, LAYOUT_LAYOUTCHATWINDOWERRORSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_join, LAYOUT_LAYOUTGROUPJOIN);
    // fragment_chat_react_view_all_bottom_sheet maps to internal id 98, whose constant is named
    // after a layout prefix rather than a fragment.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_react_view_all_bottom_sheet, LAYOUT_LAYOUTREACTIONVIEWALLBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_card, LAYOUT_OFFERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_animation_layout, LAYOUT_PAGERANIMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popup_menu_bottom_sheet, LAYOUT_VIEWPOPUPMENUBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_menu_list_item, LAYOUT_POPUPMENULISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup_menu_label_bottom_sheet, LAYOUT_ITEMPOPUPMENULABELBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_other_dynamic_team_card, LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_self_dynamic_team_card, LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_dynamic_team_card, LAYOUT_LAYOUTCHATDYNAMICTEAMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_other_dynamic_contest_card, LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_dynamic_contest_card, LAYOUT_LAYOUTCHATDYNAMICCONTESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_contest_card_shell_loader, LAYOUT_LAYOUTDYNAMICCONTESTCARDSHELLLOADER);
    // pending_request_carousal_layout maps to 40 in group 0, while
    // pending_request_carousal_component two lines down maps to 57 in group 1. Different resources
    // with similar names land in different dispatch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_request_carousal_layout, LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pending_request_carousal_item, LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_request_carousal_component, LAYOUT_COMPONENTCHATREQUESTCARCOUSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_request_bar_component, LAYOUT_COMPONENTPENDINGREQUESTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_request_icon_component, LAYOUT_COMPONENTPENDINGREQUESTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_follow_button, LAYOUT_COMPONENTFOLLOWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_self_dynamic_contest_card, LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard, LAYOUT_LAYOUTGROUPLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard_empty_state, LAYOUT_LAYOUTGROUPLEADERBOARDEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard_row, LAYOUT_LAYOUTGROUPLEADERBOARDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard_view_all, LAYOUT_LAYOUTGROUPLEADERBOARDVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preview_player_c, LAYOUT_ITEMPREVIEWPLAYERC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_screen_image, LAYOUT_FRAGMENTFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_full_screen_image, LAYOUT_TOOLBARFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_group_chat, LAYOUT_TOOLBARGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pagination_binding_view, LAYOUT_LAYOUTPAGINATIONBINDINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_suggested_people_layout, LAYOUT_CHATLISTSUGGESTEDPEOPLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_suggested_people, LAYOUT_CHATLISTSUGGESTEDPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_recommendation_item, LAYOUT_PROFILERECOMMENDATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_date_header, LAYOUT_ADAPTERCHATDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_no_input_bar, LAYOUT_LAYOUTCHATNOINPUTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_toolbar_header, LAYOUT_LAYOUTCHATTOOLBARHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_button, LAYOUT_CHATBUTTON);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case compares the tag set on the layout's root
   * view with that layout's expected string. An exact match constructs the binding from the given
   * component and view. Anything else throws IllegalArgumentException quoting the received tag,
   * including a tag that is not a String at all, because String.equals is false for other types.
   */
  private static ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked example: R.layout.adapter_chat_reaction_user_item maps to 30, and (30 - 1) / 50 =
      // 0, so getDataBinder lands here. A root tag of "layout/adapter_chat_reaction_user_item_0"
      // then yields an AdapterChatReactionUserItemBinding.
      case  LAYOUT_ADAPTERCHATREACTIONUSERITEM: {
        // The literal is the receiver of equals, so a null tag would only fail the match rather
        // than throw NullPointerException. getDataBinder has already rejected a null tag before
        // calling in.
        if ("layout/adapter_chat_reaction_user_item_0".equals(tag)) {
          return new AdapterChatReactionUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_reaction_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATLISTBANNER: {
        if ("layout/adapter_chat_list_banner_0".equals(tag)) {
          return new PromotionBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATLISTEMPTYSTATE: {
        if ("layout/adapter_chat_list_empty_state_0".equals(tag)) {
          return new EmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATLISTITEM: {
        if ("layout/adapter_chat_list_item_0".equals(tag)) {
          return new ChatListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_item is invalid. Received: " + tag);
      }
      // The other-side text message uses ChatMessageItemBindingImpl. The self-side reply layout
      // further down uses ChatMessageItemBinding from a different package; the two are distinct
      // classes.
      case  LAYOUT_ADAPTERCHATMESSAGEOTHER: {
        if ("layout/adapter_chat_message_other_0".equals(tag)) {
          return new ChatMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGESELF: {
        if ("layout/adapter_chat_message_self_0".equals(tag)) {
          return new AdapterChatMessageSelfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE: {
        if ("layout/adapter_chat_unsupported_message_0".equals(tag)) {
          return new AdapterChatUnsupportedMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_unsupported_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE: {
        if ("layout/adapter_chat_admin_message_template_0".equals(tag)) {
          return new AdminMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_message_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE: {
        if ("layout/adapter_chat_message_other_with_image_0".equals(tag)) {
          return new AdapterChatMessageOtherWithImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE: {
        if ("layout/adapter_chat_message_self_with_image_0".equals(tag)) {
          return new AdapterChatMessageSelfWithImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_image is invalid. Received: " + tag);
      }
      // Shares ChatMessageBindingImpl with the sticker case below. Each case still checks its own
      // layout's tag, so the two layouts cannot be swapped.
      case  LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE: {
        if ("layout/adapter_chat_message_other_gif_media_message_0".equals(tag)) {
          return new ChatMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_gif_media_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE: {
        if ("layout/adapter_chat_message_other_sticker_media_message_0".equals(tag)) {
          return new ChatMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_sticker_media_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE: {
        if ("layout/adapter_chat_message_self_gif_media_message_0".equals(tag)) {
          return new AdapterChatMessageSelfGifMediaMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_gif_media_message is invalid. Received: " + tag);
      }
      // The self sticker layout builds the same class as the self gif layout above, after checking
      // its own sticker tag.
      case  LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE: {
        if ("layout/adapter_chat_message_self_sticker_media_message_0".equals(tag)) {
          return new AdapterChatMessageSelfGifMediaMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_sticker_media_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE: {
        if ("layout/adapter_chat_message_other_with_reply_message_0".equals(tag)) {
          return new AdapterChatMessageOtherWithReplyMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_reply_message is invalid. Received: " + tag);
      }
      // This self-side reply layout constructs ChatMessageItemBinding, while the other-side reply
      // layout above has its own AdapterChatMessageOtherWithReplyMessageBinding.
      case  LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE: {
        if ("layout/adapter_chat_message_self_with_reply_message_0".equals(tag)) {
          return new ChatMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_reply_message is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETEXITBLOCKUSER: {
        if ("layout/bottom_sheet_exit_block_user_0".equals(tag)) {
          return new ExitBlockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_exit_block_user is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBLOCKUSER: {
        if ("layout/bottomsheet_block_user_0".equals(tag)) {
          return new BottomsheetBlockUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_block_user is invalid. Received: " + tag);
      }
      // Id 50 is the last id this method can receive, since 51 already divides into group 1.
      case  LAYOUT_BOTTOMSHEETCHATGIF: {
        if ("layout/bottomsheet_chat_gif_0".equals(tag)) {
          return new GifBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_chat_gif is invalid. Received: " + tag);
      }
      // These cases come after id 50 in the source but carry ids 28 to 32 and 40 to 41. A switch
      // matches by value, not by position, so the order of cases has no effect.
      case  LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD: {
        if ("layout/adapter_chat_other_dynamic_team_card_0".equals(tag)) {
          return new ChatTeamShareMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_other_dynamic_team_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD: {
        if ("layout/adapter_chat_self_dynamic_team_card_0".equals(tag)) {
          return new AdapterChatSelfDynamicTeamCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_self_dynamic_team_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD: {
        if ("layout/adapter_chat_other_dynamic_contest_card_0".equals(tag)) {
          return new AdapterChatOtherDynamicContestCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_other_dynamic_contest_card is invalid. Received: " + tag);
      }
      // The carousel layout, pending_request_carousal_layout, builds
      // PendingRequestCarousalBindingImpl here in group 0. Its per-item layout is the next case.
      case  LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL: {
        if ("layout/pending_request_carousal_layout_0".equals(tag)) {
          return new PendingRequestCarousalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_request_carousal_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM: {
        if ("layout/adapter_pending_request_carousal_item_0".equals(tag)) {
          return new AdapterPendingRequestCarousalItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pending_request_carousal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD: {
        if ("layout/adapter_chat_self_dynamic_contest_card_0".equals(tag)) {
          return new AdapterChatSelfDynamicContestCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_self_dynamic_contest_card is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch. getDataBinder passes the null on to
    // its own caller, meaning no binding was built.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, using the same rule: an exact tag match constructs
   * the binding, and any other tag throws IllegalArgumentException naming the layout and the
   * received value.
   */
  private static ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked example: R.layout.bottomsheet_mobile_verify maps to 51, and (51 - 1) / 50 = 1, so
      // it is dispatched to this method. The tag "layout/bottomsheet_mobile_verify_0" produces
      // BottomsheetMobileVerifyBinding.
      case  LAYOUT_BOTTOMSHEETMOBILEVERIFY: {
        if ("layout/bottomsheet_mobile_verify_0".equals(tag)) {
          return new BottomsheetMobileVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_mobile_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETUNBLOCKUSER: {
        if ("layout/bottomsheet_unblock_user_0".equals(tag)) {
          return new BottomsheetUnblockUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_unblock_user is invalid. Received: " + tag);
      }
      // fragment_chat_list is bound by CreateGroupBindingImpl. The mapping from layout to class is
      // set only by this case.
      case  LAYOUT_FRAGMENTCHATLIST: {
        if ("layout/fragment_chat_list_0".equals(tag)) {
          return new CreateGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATREACTIONUSERLISTING: {
        if ("layout/fragment_chat_reaction_listing_0".equals(tag)) {
          return new FragmentChatReactionUserListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_reaction_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITCHATIMAGE: {
        if ("layout/fragment_edit_chat_image_0".equals(tag)) {
          return new ChatImageEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_chat_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCHATWINDOW: {
        if ("layout/fragment_chat_window_0".equals(tag)) {
          return new GroupChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_window is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONETOONECHATWINDOW: {
        if ("layout/fragment_one_to_one_chat_window_0".equals(tag)) {
          return new OneToOneChatWindowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_to_one_chat_window is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPDFVIEWER: {
        if ("layout/fragment_pdf_viewer_0".equals(tag)) {
          return new PdfViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
      }
      // The contact-sync band layout is bound by StatusGuardColorBinding.
      case  LAYOUT_LAYOUTCHATLISTCONTACTSYNCBAND: {
        if ("layout/layout_chat_list_contact_sync_band_0".equals(tag)) {
          return new StatusGuardColorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_list_contact_sync_band is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATLISTITEMGLBAND: {
        if ("layout/layout_chat_list_item_gl_band_0".equals(tag)) {
          return new LayoutChatListItemGlBandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_list_item_gl_band is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATLISTITEMH2HBAND: {
        if ("layout/layout_chat_list_item_h2h_band_0".equals(tag)) {
          return new LayoutChatListItemH2hBandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_list_item_h2h_band is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATLISTSHIMMER: {
        if ("layout/layout_chat_list_shimmer_0".equals(tag)) {
          return new LayoutChatListShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_list_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATMESSAGEREACTIONS: {
        if ("layout/layout_chat_message_reactions_0".equals(tag)) {
          return new ChatReactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_message_reactions is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATEXITANDBLOCKUSER: {
        if ("layout/layout_chat_exit_and_block_user_0".equals(tag)) {
          return new LayoutChatExitAndBlockUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_exit_and_block_user is invalid. Received: " + tag);
      }
      // The binding class is written with its package prefix instead of being imported; it is
      // constructed the same way as the others.
      case  LAYOUT_LAYOUTCHATINPUTBAR: {
        if ("layout/layout_chat_input_bar_0".equals(tag)) {
          return new shared.ChatWindowInputBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_input_bar is invalid. Received: " + tag);
      }
      // The URL-preview input layout is bound by the class onProvideKeyboardShortcuts, imported
      // above, with the usual component and view arguments.
      case  LAYOUT_LAYOUTCHATURLPREVIEWFORINPUT: {
        if ("layout/layout_chat_url_preview_for_input_0".equals(tag)) {
          return new onProvideKeyboardShortcuts(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_url_preview_for_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATWINDOW: {
        if ("layout/layout_chat_window_0".equals(tag)) {
          return new ChatWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_window is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATWINDOWERRORSTATE: {
        if ("layout/layout_chat_window_error_state_0".equals(tag)) {
          return new LayoutChatWindowErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_window_error_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPJOIN: {
        if ("layout/layout_group_join_0".equals(tag)) {
          return new GroupJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_join is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREACTIONVIEWALLBOTTOMSHEET: {
        if ("layout/fragment_chat_react_view_all_bottom_sheet_0".equals(tag)) {
          return new LayoutReactionViewAllBottomsheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_react_view_all_bottom_sheet is invalid. Received: " + tag);
      }
      // Case for id 90. It has to be here and not in the group 0 method: a case for 90 in any
      // other method would never be reached, and getDataBinder would get null.
      case  LAYOUT_LAYOUTGIFPLAYER: {
        if ("layout/layout_gif_player_0".equals(tag)) {
          return new LayoutGifPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gif_player is invalid. Received: " + tag);
      }
      // Both reply-parent layouts, ids 99 and 100, construct ReplyToMessageBindingImpl after each
      // checks its own tag string.
      case  LAYOUT_LAYOUTREPLYPARENTMESSAGEOTHERMESSAGEVIEW: {
        if ("layout/layout_reply_parent_message_other_message_view_0".equals(tag)) {
          return new ReplyToMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_parent_message_other_message_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPLYPARENTMESSAGESELFMESSAGEVIEW: {
        if ("layout/layout_reply_parent_message_self_message_view_0".equals(tag)) {
          return new ReplyToMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_parent_message_self_message_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATDYNAMICTEAMCARD: {
        if ("layout/layout_chat_dynamic_team_card_0".equals(tag)) {
          return new TeamSharePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_dynamic_team_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATDYNAMICCONTESTCARD: {
        if ("layout/layout_chat_dynamic_contest_card_0".equals(tag)) {
          return new DynamicChatContestCardShellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_dynamic_contest_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDYNAMICCONTESTCARDSHELLLOADER: {
        if ("layout/layout_dynamic_contest_card_shell_loader_0".equals(tag)) {
          return new LayoutDynamicContestCardShellLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dynamic_contest_card_shell_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTCHATREQUESTCARCOUSAL: {
        if ("layout/pending_request_carousal_component_0".equals(tag)) {
          return new ComponentChatRequestCarousalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_request_carousal_component is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTPENDINGREQUESTBAR: {
        if ("layout/pending_request_bar_component_0".equals(tag)) {
          return new ComponentPendingRequestBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_request_bar_component is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTPENDINGREQUESTICON: {
        if ("layout/pending_request_icon_component_0".equals(tag)) {
          return new ComponentPendingRequestIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_request_icon_component is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTFOLLOWBUTTON: {
        if ("layout/component_follow_button_0".equals(tag)) {
          return new ComponentFollowButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_follow_button is invalid. Received: " + tag);
      }
      // Another package-qualified class name, used in place of an import.
      case  LAYOUT_LAYOUTGROUPLEADERBOARD: {
        if ("layout/layout_group_leaderboard_0".equals(tag)) {
          return new core.GroupLeaderboardBandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard is invalid. Received: " + tag);
      }
      // The empty-state layout builds UserGlRankBinding and the row layout below builds
      // UserGlRankBindingImpl; these are two separate imported classes from different packages.
      case  LAYOUT_LAYOUTGROUPLEADERBOARDEMPTYSTATE: {
        if ("layout/layout_group_leaderboard_empty_state_0".equals(tag)) {
          return new UserGlRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPLEADERBOARDROW: {
        if ("layout/layout_group_leaderboard_row_0".equals(tag)) {
          return new UserGlRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPLEADERBOARDVIEWALL: {
        if ("layout/layout_group_leaderboard_view_all_0".equals(tag)) {
          return new LayoutGroupLeaderboardViewAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLSCREENIMAGE: {
        if ("layout/fragment_full_screen_image_0".equals(tag)) {
          return new FullScreenImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_screen_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAGINATIONBINDINGVIEW: {
        if ("layout/layout_pagination_binding_view_0".equals(tag)) {
          return new LayoutPaginationBindingViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pagination_binding_view is invalid. Received: " + tag);
      }
      // Ids 83 and 85, the last two cases of this group, come after id 97 in the source. As with
      // every switch here, the order of the cases does not change which one runs.
      case  LAYOUT_LAYOUTCHATNOINPUTBAR: {
        if ("layout/layout_chat_no_input_bar_0".equals(tag)) {
          return new LayoutChatNoInputBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_no_input_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATTOOLBARHEADER: {
        if ("layout/layout_chat_toolbar_header_0".equals(tag)) {
          return new ChatToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_toolbar_header is invalid. Received: " + tag);
      }
    }
    // Null here means the internal id fell in 51 to 100 but had no case in this method.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150 and applies the same tag check as the other two
   * groups. 150 is the highest id that (id - 1) / 50 can route here.
   */
  private static ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_LAYOUTREPLYTOINPUTPARENTMESSAGE: {
        if ("layout/layout_reply_to_input_parent_message_0".equals(tag)) {
          return new LayoutReplyToInputParentMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_to_input_parent_message is invalid. Received: " + tag);
      }
      // offer_card builds OfferBannerBindingImpl, a class imported from a different package than
      // most of the others.
      case  LAYOUT_OFFERCARD: {
        if ("layout/offer_card_0".equals(tag)) {
          return new OfferBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_card is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERANIMATIONLAYOUT: {
        if ("layout/pager_animation_layout_0".equals(tag)) {
          return new PagerAnimationLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_animation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOPUPMENUBOTTOMSHEET: {
        if ("layout/view_popup_menu_bottom_sheet_0".equals(tag)) {
          return new ViewPopupMenuBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_popup_menu_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPMENULISTITEM: {
        if ("layout/popup_menu_list_item_0".equals(tag)) {
          return new PopupMenuListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_menu_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPUPMENULABELBOTTOMSHEET: {
        if ("layout/item_popup_menu_label_bottom_sheet_0".equals(tag)) {
          return new ItemPopupMenuLabelBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popup_menu_label_bottom_sheet is invalid. Received: " + tag);
      }
      // Worked example: R.layout.item_preview_player_c maps to 116, and (116 - 1) / 50 = 2, so
      // this method handles it.
      case  LAYOUT_ITEMPREVIEWPLAYERC: {
        if ("layout/item_preview_player_c_0".equals(tag)) {
          return new ItemPreviewPlayerCBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preview_player_c is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARFULLSCREENIMAGE: {
        if ("layout/toolbar_full_screen_image_0".equals(tag)) {
          return new ToolbarFullScreenImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_full_screen_image is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARGROUPCHAT: {
        if ("layout/toolbar_group_chat_0".equals(tag)) {
          return new ToolbarGroupChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_group_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATLISTSUGGESTEDPEOPLELAYOUT: {
        if ("layout/chat_list_suggested_people_layout_0".equals(tag)) {
          return new ChatListSuggestedPeopleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_list_suggested_people_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATLISTSUGGESTEDPEOPLE: {
        if ("layout/chat_list_suggested_people_0".equals(tag)) {
          return new ChatListSuggestedPeopleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_list_suggested_people is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILERECOMMENDATIONITEM: {
        if ("layout/profile_recommendation_item_0".equals(tag)) {
          return new ProfileRecommendationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_recommendation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATDATEHEADER: {
        if ("layout/adapter_chat_date_header_0".equals(tag)) {
          return new DateHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_date_header is invalid. Received: " + tag);
      }
      // Id 148 is the only chat-button layout and, like 149, falls in the last group.
      case  LAYOUT_CHATBUTTON: {
        if ("layout/chat_button_0".equals(tag)) {
          return new ChatButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_button is invalid. Received: " + tag);
      }
    }
    // Returned when an id from 101 to 150 has no case in this switch.
    return null;
  }

  /**
   * Main entry used when a single root view is bound. It translates the resource id, requires a
   * tag on the view, and dispatches by group. It returns null both for layouts it does not know
   * and for internal ids it cannot route.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 from SparseIntArray, which skips everything below and ends in
    // return null.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read once here and passed to the group method, which compares it with the
      // expected "layout/<name>_0" string.
      Object tag = view.getTag();
      // A known layout whose root view carries no tag fails at once with RuntimeException, before
      // any group method runs. A tag that is present but wrong fails later, with
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 layouts each.
      switch((internalId - 1) / 50) {
        // Ids 1 to 50. The integer division puts 50 here, because (50 - 1) / 50 = 0, while 51
        // gives 1.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Ids 101 to 150. A group value of 3 or more matches no case, so control falls through to
        // the final return null.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Also reached when the layout is unknown, that is, when internalId is 0.
    return null;
  }

  /**
   * Overload for a binding built over several root views. It returns null for a null or empty
   * array. For a layout in INTERNAL_LAYOUT_ID_LOOKUP it checks only that the first view has a tag.
   * Every path that does not throw returns null, so no layout of this mapper gets a binding
   * through this form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first, so an empty array never reaches views[0] and cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined. The other views in the array are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to an R.layout id. It returns 0 for a null tag or
   * for a tag this mapper does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that null never reaches the table lookup.
    if (tag == null) {
      return 0;
    }
    // The keys are full tag strings such as "layout/chat_button_0", so only an exact string maps
    // to a layout. "chat_button" without the prefix and suffix gives null, and then 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary avoids unboxing a null Integer, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric BR property id to its name through InnerBrLookup. SparseArray.get returns null
   * for an id with no entry, so any id outside 0 to 93 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list of five mapper instances from other modules on every call. Callers may
   * change the list without touching any shared state.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized to hold exactly the five additions below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The library's base-adapter mapper comes first. The other four follow in this order, each
    // from a separate module package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garmeza.feature.downloader.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new paytm.assist.easypay.easypay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from a BR property id to its name, used only by convertBrIdToString.
   */
  static class InnerBrLookup {
    /**
     * Capacity 94 matches the 94 keys, 0 through 93, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(94);

    static {
      // Id 0 holds the data binding convention name "_all". The remaining ids run in ascending
      // order without gaps, so each integer from 1 to 93 has exactly one name.
      sKeys.put(0, "_all");
      sKeys.put(1, "adminMessage");
      sKeys.put(2, "background");
      sKeys.put(3, "bgTintColor");
      sKeys.put(4, "blockUserVm");
      sKeys.put(5, "chatListVM");
      sKeys.put(6, "chatMessageVM");
      sKeys.put(7, "chatToolbarVM");
      sKeys.put(8, "chatWindowVM");
      sKeys.put(9, "contactSyncBandVisibility");
      sKeys.put(10, "coverImage");
      sKeys.put(11, "data");
      sKeys.put(12, "dateHeader");
      sKeys.put(13, "deepLink");
      sKeys.put(14, "dynamicContestCard");
      sKeys.put(15, "emptyStateVM");
      sKeys.put(16, "errorMessage");
      sKeys.put(17, "exitOrContinueGroupVM");
      sKeys.put(18, "alneRenComponentVisibility");
      sKeys.put(19, "fileExits");
      sKeys.put(20, "fileSendingEnabled");
      sKeys.put(21, "gifBottomSheetVM");
      sKeys.put(22, "gifPlayerView");
      sKeys.put(23, "glRankVm");
      sKeys.put(24, "groupChatVM");
      sKeys.put(25, "groupJoin");
      sKeys.put(26, "groupLeaderboardVm");
      sKeys.put(27, "groupMemberCount");
      sKeys.put(28, "groupName");
      sKeys.put(29, "h2hBandVM");
      sKeys.put(30, "handler");
      sKeys.put(31, "imagePath");
      sKeys.put(32, "imageUrl");
      sKeys.put(33, "inputbarVM");
      sKeys.put(34, "isLoading");
      sKeys.put(35, "isOpponentWinning");
      sKeys.put(36, "isSelf");
      sKeys.put(37, "isSelfWinning");
      sKeys.put(38, "isToBeShown");
      sKeys.put(39, "item1");
      sKeys.put(40, "item2");
      sKeys.put(41, "itemVm");
      sKeys.put(42, "lastMessageSenderName");
      sKeys.put(43, "lastMessageText");
      sKeys.put(44, "lastMessageTime");
      sKeys.put(45, "linkDisplayName");
      sKeys.put(46, "loading");
      sKeys.put(47, "messageDrawable");
      sKeys.put(48, "messageHighLightNeeded");
      sKeys.put(49, "model");
      sKeys.put(50, "model_new");
      sKeys.put(51, "muted");
      sKeys.put(52, "numberOfParticipants");
      sKeys.put(53, "obj");
      sKeys.put(54, "offer");
      sKeys.put(55, "offerData");
      sKeys.put(56, "onClick");
      sKeys.put(57, "onCloseClickListener");
      sKeys.put(58, "onReloadClick");
      sKeys.put(59, "onRetryClickListener");
      sKeys.put(60, "oneToOneChatVM");
      sKeys.put(61, "opponentScoreFontColor");
      sKeys.put(62, "pagerAnimationVM");
      sKeys.put(63, "pdfViewerVM");
      sKeys.put(64, "position");
      sKeys.put(65, "progressVisibilty");
      sKeys.put(66, "reactionData");
      sKeys.put(67, "replyToMessageVM");
      sKeys.put(68, "selected");
      sKeys.put(69, "selfScoreFontColor");
      sKeys.put(70, "shareImageUrl");
      sKeys.put(71, "shimmerViewVisibility");
      sKeys.put(72, "shimmerVisibility");
      sKeys.put(73, "showProfilePic");
      sKeys.put(74, "showTitle");
      sKeys.put(75, "showTypingIndicator");
      sKeys.put(76, "showUnreadCount");
      sKeys.put(77, "showUserTeamName");
      sKeys.put(78, "status");
      sKeys.put(79, "statusTextColor");
      sKeys.put(80, "subTitle");
      sKeys.put(81, "teamShareVm");
      sKeys.put(82, "text");
      sKeys.put(83, "title");
      sKeys.put(84, "typedMessage");
      sKeys.put(85, "typedText");
      sKeys.put(86, "typingIndicatorText");
      sKeys.put(87, "unblockUserVm");
      sKeys.put(88, "unreadCountString");
      sKeys.put(89, "unsupportedMessage");
      sKeys.put(90, "urlPreviewVM");
      sKeys.put(91, "user");
      sKeys.put(92, "vm");
      sKeys.put(93, "widthOfView");
    }
  }

  /**
   * Static table from a root-view tag string to an R.layout id, used only by getLayoutId. It holds
   * the same 77 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag instead of resource id.
   */
  static class InnerLayoutIdLookup {
    /**
     * HashMap grows on its own as entries are added, so 114 only sets the starting size and does
     * not limit the count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(114);

    static {
      // Each key is "layout/" plus the resource name plus "_0", the same string the matching case
      // in a group method compares against. Changing a tag in one place and not the other makes
      // getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/adapter_chat_reaction_user_item_0", R.layout.adapter_chat_reaction_user_item);
      sKeys.put("layout/adapter_chat_list_banner_0", R.layout.adapter_chat_list_banner);
      sKeys.put("layout/adapter_chat_list_empty_state_0", R.layout.adapter_chat_list_empty_state);
      sKeys.put("layout/adapter_chat_list_item_0", R.layout.adapter_chat_list_item);
      sKeys.put("layout/adapter_chat_message_other_0", R.layout.adapter_chat_message_other);
      sKeys.put("layout/adapter_chat_message_self_0", R.layout.adapter_chat_message_self);
      sKeys.put("layout/adapter_chat_unsupported_message_0", R.layout.adapter_chat_unsupported_message);
      sKeys.put("layout/adapter_chat_admin_message_template_0", R.layout.adapter_chat_admin_message_template);
      sKeys.put("layout/adapter_chat_message_other_with_image_0", R.layout.adapter_chat_message_other_with_image);
      sKeys.put("layout/adapter_chat_message_self_with_image_0", R.layout.adapter_chat_message_self_with_image);
      sKeys.put("layout/adapter_chat_message_other_gif_media_message_0", R.layout.adapter_chat_message_other_gif_media_message);
      sKeys.put("layout/adapter_chat_message_other_sticker_media_message_0", R.layout.adapter_chat_message_other_sticker_media_message);
      sKeys.put("layout/adapter_chat_message_self_gif_media_message_0", R.layout.adapter_chat_message_self_gif_media_message);
      sKeys.put("layout/adapter_chat_message_self_sticker_media_message_0", R.layout.adapter_chat_message_self_sticker_media_message);
      sKeys.put("layout/layout_gif_player_0", R.layout.layout_gif_player);
      sKeys.put("layout/adapter_chat_message_other_with_reply_message_0", R.layout.adapter_chat_message_other_with_reply_message);
      sKeys.put("layout/adapter_chat_message_self_with_reply_message_0", R.layout.adapter_chat_message_self_with_reply_message);
      sKeys.put("layout/layout_reply_parent_message_other_message_view_0", R.layout.layout_reply_parent_message_other_message_view);
      sKeys.put("layout/layout_reply_parent_message_self_message_view_0", R.layout.layout_reply_parent_message_self_message_view);
      sKeys.put("layout/bottom_sheet_exit_block_user_0", R.layout.bottom_sheet_exit_block_user);
      sKeys.put("layout/bottomsheet_block_user_0", R.layout.bottomsheet_block_user);
      sKeys.put("layout/bottomsheet_chat_gif_0", R.layout.bottomsheet_chat_gif);
      sKeys.put("layout/bottomsheet_mobile_verify_0", R.layout.bottomsheet_mobile_verify);
      sKeys.put("layout/bottomsheet_unblock_user_0", R.layout.bottomsheet_unblock_user);
      sKeys.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_chat_reaction_listing_0", R.layout.fragment_chat_reaction_listing);
      sKeys.put("layout/fragment_edit_chat_image_0", R.layout.fragment_edit_chat_image);
      sKeys.put("layout/fragment_chat_window_0", R.layout.fragment_chat_window);
      sKeys.put("layout/fragment_one_to_one_chat_window_0", R.layout.fragment_one_to_one_chat_window);
      sKeys.put("layout/fragment_pdf_viewer_0", R.layout.fragment_pdf_viewer);
      sKeys.put("layout/layout_chat_exit_and_block_user_0", R.layout.layout_chat_exit_and_block_user);
      sKeys.put("layout/layout_chat_input_bar_0", R.layout.layout_chat_input_bar);
      sKeys.put("layout/layout_chat_url_preview_for_input_0", R.layout.layout_chat_url_preview_for_input);
      sKeys.put("layout/layout_reply_to_input_parent_message_0", R.layout.layout_reply_to_input_parent_message);
      sKeys.put("layout/layout_chat_list_contact_sync_band_0", R.layout.layout_chat_list_contact_sync_band);
      sKeys.put("layout/layout_chat_list_item_gl_band_0", R.layout.layout_chat_list_item_gl_band);
      sKeys.put("layout/layout_chat_list_item_h2h_band_0", R.layout.layout_chat_list_item_h2h_band);
      sKeys.put("layout/layout_chat_list_shimmer_0", R.layout.layout_chat_list_shimmer);
      sKeys.put("layout/layout_chat_message_reactions_0", R.layout.layout_chat_message_reactions);
      sKeys.put("layout/layout_chat_window_0", R.layout.layout_chat_window);
      sKeys.put("layout/layout_chat_window_error_state_0", R.layout.layout_chat_window_error_state);
      sKeys.put("layout/layout_group_join_0", R.layout.layout_group_join);
      sKeys.put("layout/fragment_chat_react_view_all_bottom_sheet_0", R.layout.fragment_chat_react_view_all_bottom_sheet);
      sKeys.put("layout/offer_card_0", R.layout.offer_card);
      sKeys.put("layout/pager_animation_layout_0", R.layout.pager_animation_layout);
      sKeys.put("layout/view_popup_menu_bottom_sheet_0", R.layout.view_popup_menu_bottom_sheet);
      sKeys.put("layout/popup_menu_list_item_0", R.layout.popup_menu_list_item);
      sKeys.put("layout/item_popup_menu_label_bottom_sheet_0", R.layout.item_popup_menu_label_bottom_sheet);
      sKeys.put("layout/adapter_chat_other_dynamic_team_card_0", R.layout.adapter_chat_other_dynamic_team_card);
      sKeys.put("layout/adapter_chat_self_dynamic_team_card_0", R.layout.adapter_chat_self_dynamic_team_card);
      sKeys.put("layout/layout_chat_dynamic_team_card_0", R.layout.layout_chat_dynamic_team_card);
      sKeys.put("layout/adapter_chat_other_dynamic_contest_card_0", R.layout.adapter_chat_other_dynamic_contest_card);
      sKeys.put("layout/layout_chat_dynamic_contest_card_0", R.layout.layout_chat_dynamic_contest_card);
      sKeys.put("layout/layout_dynamic_contest_card_shell_loader_0", R.layout.layout_dynamic_contest_card_shell_loader);
      sKeys.put("layout/pending_request_carousal_layout_0", R.layout.pending_request_carousal_layout);
      sKeys.put("layout/adapter_pending_request_carousal_item_0", R.layout.adapter_pending_request_carousal_item);
      sKeys.put("layout/pending_request_carousal_component_0", R.layout.pending_request_carousal_component);
      sKeys.put("layout/pending_request_bar_component_0", R.layout.pending_request_bar_component);
      sKeys.put("layout/pending_request_icon_component_0", R.layout.pending_request_icon_component);
      sKeys.put("layout/component_follow_button_0", R.layout.component_follow_button);
      sKeys.put("layout/adapter_chat_self_dynamic_contest_card_0", R.layout.adapter_chat_self_dynamic_contest_card);
      sKeys.put("layout/layout_group_leaderboard_0", R.layout.layout_group_leaderboard);
      sKeys.put("layout/layout_group_leaderboard_empty_state_0", R.layout.layout_group_leaderboard_empty_state);
      sKeys.put("layout/layout_group_leaderboard_row_0", R.layout.layout_group_leaderboard_row);
      sKeys.put("layout/layout_group_leaderboard_view_all_0", R.layout.layout_group_leaderboard_view_all);
      sKeys.put("layout/item_preview_player_c_0", R.layout.item_preview_player_c);
      sKeys.put("layout/fragment_full_screen_image_0", R.layout.fragment_full_screen_image);
      sKeys.put("layout/toolbar_full_screen_image_0", R.layout.toolbar_full_screen_image);
      sKeys.put("layout/toolbar_group_chat_0", R.layout.toolbar_group_chat);
      sKeys.put("layout/layout_pagination_binding_view_0", R.layout.layout_pagination_binding_view);
      sKeys.put("layout/chat_list_suggested_people_layout_0", R.layout.chat_list_suggested_people_layout);
      sKeys.put("layout/chat_list_suggested_people_0", R.layout.chat_list_suggested_people);
      sKeys.put("layout/profile_recommendation_item_0", R.layout.profile_recommendation_item);
      sKeys.put("layout/adapter_chat_date_header_0", R.layout.adapter_chat_date_header);
      sKeys.put("layout/layout_chat_no_input_bar_0", R.layout.layout_chat_no_input_bar);
      sKeys.put("layout/layout_chat_toolbar_header_0", R.layout.layout_chat_toolbar_header);
      sKeys.put("layout/chat_button_0", R.layout.chat_button);
    }
  }
}
