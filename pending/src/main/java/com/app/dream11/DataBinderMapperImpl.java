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

import bindings.AdapterBottomSheetCreateGroupBinding;
import bindings.AdapterChatAdminAutomaticContestBinding;
import bindings.AdapterChatAdminMessageNegativeBinding;
import bindings.AdapterChatAdminMessageNeutralBinding;
import bindings.AdapterChatAdminMessagePositiveBinding;
import o.AdminMessageBindingImpl;
import bindings.AdapterChatBubbleReactionItemBinding;
import bindings.AdapterChatDateHeaderBinding;
import bindings.AdapterChatEmptyStateBinding;
import o.PromotionBannerBindingImpl;
import o.EmptyStateBindingImpl;
import o.ChatListItemBindingImpl;
import bindings.AdapterChatListSuggestedPeopleBinding;
import bindings.AdapterChatListSuggestedPeopleWithReasonBinding;
import bindings.AdapterChatListSuggestedPeopleWithoutReasonBinding;
import bindings.ChatMessageOtherBinding;
import bindings.AdapterChatMessageOtherGifMediaMessageBinding;
import bindings.AdapterChatMessageOtherStickerMediaMessageBinding;
import bindings.AdapterChatMessageOtherWithImageBinding;
import bindings.AdapterChatMessageOtherWithReplyMessageBinding;
import bindings.AdapterChatMessageOtherWithUrlPreviewBinding;
import bindings.AdapterChatMessageSelfBinding;
import bindings.AdapterChatMessageSelfGifMediaMessageBinding;
import bindings.AdapterChatMessageSelfStickerMediaMessageBinding;
import bindings.AdapterChatMessageSelfWithImageBinding;
import bindings.AdapterChatMessageSelfWithReplyMessageBinding;
import bindings.AdapterChatMessageSelfWithUrlPreviewBinding;
import bindings.AdapterChatOtherDynamicContestCardBinding;
import bindings.AdapterChatOtherDynamicTeamCardBinding;
import bindings.AdapterChatReactionUserItemBinding;
import bindings.AdapterChatSelfDynamicContestCardBinding;
import bindings.AdapterChatSelfDynamicTeamCardBinding;
import bindings.AdapterChatUnsupportedMessageBinding;
import bindings.AdapterGroupMemberExtraCountBinding;
import bindings.AdapterGroupPlayingWithChatCategoryBinding;
import bindings.AdapterGroupPreviewMemberListBinding;
import bindings.AdapterItemOptionMenuBottomSheetBinding;
import bindings.AdapterItemOptionMenuBottomSheetV2Binding;
import bindings.AdapterItemOptionMenuBottomSheetWithnewBinding;
import bindings.AdapterPendingRequestCarousalBinding;
import bindings.AdapterPendingRequestCarousalItemBinding;
import bindings.AdapterRecommendedProfileBinding;
import bindings.AdapterRecommendedProfileWithReasonBinding;
import bindings.AdapterShellLayoutContactSelectionBinding;
import bindings.AdapterShellLayoutContactSyncBinding;
import bindings.AdapterShimmerSavedCardsBinding;
import bindings.BottomSheetChatListEmptyStateBinding;
import bindings.BottomSheetExitBlockUserBinding;
import bindings.BottomsheetBlockUserBinding;
import bindings.BottomsheetChatGifBinding;
import bindings.BottomsheetMobileVerifyBinding;
import bindings.BottomsheetTitleImageCtaBinding;
import bindings.BottomsheetUnblockUserBinding;
import bindings.BrightcoveLandscapeCustomMediaControllerBinding;
import bindings.ComponentChatListRecommendedFriendsBinding;
import bindings.ComponentChatPlayerPreviewBinding;
import bindings.ComponentChatRequestCarousalBinding;
import bindings.ComponentFollowButtonBinding;
import bindings.ComponentPendingRequestBarBinding;
import bindings.ComponentPendingRequestIconBinding;
import bindings.ComponentRecommendedProfileBinding;
import bindings.DateHeaderComponentBinding;
import bindings.DialogAlertBottomSheetBinding;
import bindings.FragmentChatListBinding;
import bindings.FragmentChatReactionUserListingBinding;
import bindings.FragmentEditChatImageBinding;
import bindings.FragmentFullScreenImageBinding;
import bindings.FragmentGroupChatWindowBinding;
import bindings.FragmentOneToOneChatWindowBinding;
import bindings.FragmentPdfViewerBinding;
import bindings.ItemRowPlayerInfoTopBinding;
import bindings.LayoutChatContestInviteEmptyStateBinding;
import bindings.LayoutChatContestInviteListErrorStateBinding;
import bindings.LayoutChatDynamicContestCardBinding;
import bindings.LayoutChatDynamicTeamCardBinding;
import bindings.LayoutChatExitAndBlockUserBinding;
import bindings.LayoutChatInputBarBinding;
import bindings.LayoutChatListContactSyncBandBinding;
import bindings.LayoutChatListItemGlBandBinding;
import bindings.LayoutChatListItemH2hBandBinding;
import bindings.LayoutChatListShimmerBinding;
import bindings.LayoutChatMessageReactionsBinding;
import bindings.LayoutChatNoInputBarBinding;
import bindings.LayoutChatReactionPopupBinding;
import bindings.LayoutChatToolbarHeaderBinding;
import bindings.LayoutChatUrlPreviewForInputBinding;
import bindings.LayoutChatWindowBinding;
import bindings.LayoutChatWindowErrorStateBinding;
import bindings.LayoutDynamicContestCardShellLoaderBinding;
import bindings.LayoutGifPlayerBinding;
import bindings.LayoutGroupJoinBinding;
import bindings.LayoutGroupLeaderboardBinding;
import bindings.LayoutGroupLeaderboardEmptyStateBinding;
import bindings.LayoutGroupLeaderboardRowBinding;
import bindings.LayoutGroupLeaderboardSingleRowBinding;
import bindings.LayoutGroupLeaderboardViewAllBinding;
import bindings.LayoutPaginationBindingViewBinding;
import bindings.LayoutReactionViewAllBottomsheetBinding;
import bindings.LayoutReplyParentMessageOtherMessageViewBinding;
import bindings.LayoutReplyParentMessageSelfMessageViewBinding;
import bindings.LayoutReplyToInputParentMessageBinding;
import bindings.LayoutShimmerAmountSelectionBinding;
import bindings.LayoutShimmerPaymentContestTimerBinding;
import bindings.LayoutSingleChoiceChipBinding;
import bindings.LayoutStatusBinding;
import bindings.LayoutUrlPreviewChatMessageOtherBinding;
import bindings.LayoutUrlPreviewChatMessageSelfBinding;
import bindings.LayoutWatchLiveErrorViewBinding;
import bindings.LoginselectionDeviceidFragmentLayoutBinding;
import bindings.OfferCardBinding;
import bindings.PagerAnimationLayoutBinding;
import bindings.ToolbarFullScreenImageBinding;
import bindings.ToolbarGroupChatBinding;
import bindings.ViewPopupMenuBottomSheetBinding;

/**
 * Maps layout resource ids to the binding classes for this module's data-bound layouts. Each
 * layout has to appear in four places that agree with each other: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the internalGetViewDataBinding methods that checks
 * the tag string, and an entry in InnerLayoutIdLookup with that same tag string. If a layout is
 * missing from the first two, getDataBinder returns null for it. If its tag string differs between
 * the switch and InnerLayoutIdLookup, getLayoutId and getDataBinder disagree about which layout a
 * view came from.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not one of these layouts". Ids must stay unique and
   * contiguous from 1 to 114. getDataBinder picks the handling method from the id alone, so an id
   * that lands in the wrong range is never reached.
   */
  private static final int LAYOUT_ADAPTERBOTTOMSHEETCREATEGROUP = 1;

  private static final int LAYOUT_ADAPTERCHATADMINAUTOMATICCONTEST = 2;

  private static final int LAYOUT_ADAPTERCHATADMINMESSAGENEGATIVE = 3;

  private static final int LAYOUT_ADAPTERCHATADMINMESSAGENEUTRAL = 4;

  private static final int LAYOUT_ADAPTERCHATADMINMESSAGEPOSITIVE = 5;

  private static final int LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE = 6;

  private static final int LAYOUT_ADAPTERCHATBUBBLEREACTIONITEM = 7;

  private static final int LAYOUT_ADAPTERCHATDATEHEADER = 8;

  private static final int LAYOUT_ADAPTERCHATEMPTYSTATE = 9;

  private static final int LAYOUT_ADAPTERCHATLISTBANNER = 10;

  private static final int LAYOUT_ADAPTERCHATLISTEMPTYSTATE = 11;

  private static final int LAYOUT_ADAPTERCHATLISTITEM = 12;

  private static final int LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLE = 13;

  private static final int LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHREASON = 14;

  private static final int LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHOUTREASON = 15;

  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHER = 16;

  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE = 17;

  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE = 18;

  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE = 19;

  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE = 20;

  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW = 21;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELF = 22;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE = 23;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE = 24;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE = 25;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE = 26;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHURLPREVIEW = 27;

  private static final int LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD = 28;

  private static final int LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD = 29;

  private static final int LAYOUT_ADAPTERCHATREACTIONUSERITEM = 30;

  private static final int LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD = 31;

  private static final int LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD = 32;

  private static final int LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE = 33;

  private static final int LAYOUT_ADAPTERGROUPMEMBEREXTRACOUNT = 34;

  private static final int LAYOUT_ADAPTERGROUPPLAYINGWITHCHATCATEGORY = 35;

  private static final int LAYOUT_ADAPTERGROUPPREVIEWMEMBERLIST = 36;

  private static final int LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEET = 37;

  private static final int LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETV2 = 38;

  private static final int LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETWITHNEW = 39;

  private static final int LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL = 40;

  private static final int LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM = 41;

  private static final int LAYOUT_ADAPTERRECOMMENDEDPROFILE = 42;

  private static final int LAYOUT_ADAPTERRECOMMENDEDPROFILEWITHREASON = 43;

  private static final int LAYOUT_ADAPTERSHELLLAYOUTCONTACTSELECTION = 44;

  private static final int LAYOUT_ADAPTERSHELLLAYOUTCONTACTSYNC = 45;

  private static final int LAYOUT_ADAPTERSHIMMERSAVEDCARDS = 46;

  private static final int LAYOUT_BOTTOMSHEETCHATLISTEMPTYSTATE = 47;

  /**
   * Ids follow the sorted order of the layout file names. That is why bottom_sheet_* (47, 48)
   * comes before bottomsheet_* (49 onward): '_' sorts before 's'. The order itself is not relied
   * on; only uniqueness and the group ranges are.
   */
  private static final int LAYOUT_BOTTOMSHEETEXITBLOCKUSER = 48;

  private static final int LAYOUT_BOTTOMSHEETBLOCKUSER = 49;

  /**
   * Id 50 is the last id routed to internalGetViewDataBinding0, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_BOTTOMSHEETCHATGIF = 50;

  /**
   * Id 51 starts the second group, because (51 - 1) / 50 = 1. Its case therefore has to sit in
   * internalGetViewDataBinding1, not in the first method.
   */
  private static final int LAYOUT_BOTTOMSHEETMOBILEVERIFY = 51;

  private static final int LAYOUT_BOTTOMSHEETTITLEIMAGECTA = 52;

  private static final int LAYOUT_BOTTOMSHEETUNBLOCKUSER = 53;

  private static final int LAYOUT_BRIGHTCOVELANDSCAPECUSTOMMEDIACONTROLLER = 54;

  private static final int LAYOUT_COMPONENTCHATLISTRECOMMENDEDFRIENDS = 55;

  private static final int LAYOUT_COMPONENTCHATPLAYERPREVIEW = 56;

  private static final int LAYOUT_COMPONENTCHATREQUESTCARCOUSAL = 57;

  private static final int LAYOUT_COMPONENTFOLLOWBUTTON = 58;

  private static final int LAYOUT_COMPONENTPENDINGREQUESTBAR = 59;

  private static final int LAYOUT_COMPONENTPENDINGREQUESTICON = 60;

  private static final int LAYOUT_COMPONENTRECOMMENDEDPROFILE = 61;

  private static final int LAYOUT_DATEHEADERCOMPONENT = 62;

  private static final int LAYOUT_DIALOGALERTBOTTOMSHEET = 63;

  private static final int LAYOUT_FRAGMENTCHATLIST = 64;

  private static final int LAYOUT_FRAGMENTCHATREACTIONUSERLISTING = 65;

  private static final int LAYOUT_FRAGMENTEDITCHATIMAGE = 66;

  private static final int LAYOUT_FRAGMENTFULLSCREENIMAGE = 67;

  private static final int LAYOUT_FRAGMENTGROUPCHATWINDOW = 68;

  private static final int LAYOUT_FRAGMENTONETOONECHATWINDOW = 69;

  private static final int LAYOUT_FRAGMENTPDFVIEWER = 70;

  private static final int LAYOUT_ITEMROWPLAYERINFOTOP = 71;

  private static final int LAYOUT_LAYOUTCHATCONTESTINVITEEMPTYSTATE = 72;

  private static final int LAYOUT_LAYOUTCHATCONTESTINVITELISTERRORSTATE = 73;

  private static final int LAYOUT_LAYOUTCHATDYNAMICCONTESTCARD = 74;

  private static final int LAYOUT_LAYOUTCHATDYNAMICTEAMCARD = 75;

  private static final int LAYOUT_LAYOUTCHATEXITANDBLOCKUSER = 76;

  private static final int LAYOUT_LAYOUTCHATINPUTBAR = 77;

  private static final int LAYOUT_LAYOUTCHATLISTCONTACTSYNCBAND = 78;

  private static final int LAYOUT_LAYOUTCHATLISTITEMGLBAND = 79;

  private static final int LAYOUT_LAYOUTCHATLISTITEMH2HBAND = 80;

  private static final int LAYOUT_LAYOUTCHATLISTSHIMMER = 81;

  private static final int LAYOUT_LAYOUTCHATMESSAGEREACTIONS = 82;

  private static final int LAYOUT_LAYOUTCHATNOINPUTBAR = 83;

  private static final int LAYOUT_LAYOUTCHATREACTIONPOPUP = 84;

  private static final int LAYOUT_LAYOUTCHATTOOLBARHEADER = 85;

  private static final int LAYOUT_LAYOUTCHATURLPREVIEWFORINPUT = 86;

  private static final int LAYOUT_LAYOUTCHATWINDOW = 87;

  private static final int LAYOUT_LAYOUTCHATWINDOWERRORSTATE = 88;

  private static final int LAYOUT_LAYOUTDYNAMICCONTESTCARDSHELLLOADER = 89;

  private static final int LAYOUT_LAYOUTGIFPLAYER = 90;

  private static final int LAYOUT_LAYOUTGROUPJOIN = 91;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARD = 92;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARDEMPTYSTATE = 93;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARDROW = 94;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARDSINGLEROW = 95;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARDVIEWALL = 96;

  private static final int LAYOUT_LAYOUTPAGINATIONBINDINGVIEW = 97;

  private static final int LAYOUT_LAYOUTREACTIONVIEWALLBOTTOMSHEET = 98;

  private static final int LAYOUT_LAYOUTREPLYPARENTMESSAGEOTHERMESSAGEVIEW = 99;

  /**
   * Id 100 is the last id of the second group, because (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTREPLYPARENTMESSAGESELFMESSAGEVIEW = 100;

  /**
   * Id 101 starts the third group, because (101 - 1) / 50 = 2, so it is handled by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTREPLYTOINPUTPARENTMESSAGE = 101;

  private static final int LAYOUT_LAYOUTSHIMMERAMOUNTSELECTION = 102;

  private static final int LAYOUT_LAYOUTSHIMMERPAYMENTCONTESTTIMER = 103;

  private static final int LAYOUT_LAYOUTSINGLECHOICECHIP = 104;

  private static final int LAYOUT_LAYOUTSTATUS = 105;

  private static final int LAYOUT_LAYOUTURLPREVIEWCHATMESSAGEOTHER = 106;

  private static final int LAYOUT_LAYOUTURLPREVIEWCHATMESSAGESELF = 107;

  private static final int LAYOUT_LAYOUTWATCHLIVEERRORVIEW = 108;

  private static final int LAYOUT_LOGINSELECTIONDEVICEIDFRAGMENTLAYOUT = 109;

  private static final int LAYOUT_OFFERCARD = 110;

  private static final int LAYOUT_PAGERANIMATIONLAYOUT = 111;

  private static final int LAYOUT_TOOLBARFULLSCREENIMAGE = 112;

  private static final int LAYOUT_TOOLBARGROUPCHAT = 113;

  /**
   * This is the highest id in use. New layouts can take ids up to 150 and still fall into group 2.
   * Id 151 gives (151 - 1) / 50 = 3, and getDataBinder has no case for 3. It would return null for
   * that layout until a fourth method and a matching case are added.
   */
  private static final int LAYOUT_VIEWPOPUPMENUBOTTOMSHEET = 114;

  /**
   * Keyed by R.layout resource id, with the internal LAYOUT_ constant as the value. The capacity
   * of 114 equals the number of entries. It is only a sizing hint, and the array grows if more
   * entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(114);

  static {
    // Filled once during class initialization, before any getDataBinder call can read the table.
    // Putting the same resource id twice keeps only the last value, so each R.layout reference
    // must appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bottom_sheet_create_group, LAYOUT_ADAPTERBOTTOMSHEETCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_admin_automatic_contest, LAYOUT_ADAPTERCHATADMINAUTOMATICCONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_admin_message_negative, LAYOUT_ADAPTERCHATADMINMESSAGENEGATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_admin_message_neutral, LAYOUT_ADAPTERCHATADMINMESSAGENEUTRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_admin_message_positive, LAYOUT_ADAPTERCHATADMINMESSAGEPOSITIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_admin_message_template, LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_bubble_reaction_item, LAYOUT_ADAPTERCHATBUBBLEREACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_date_header, LAYOUT_ADAPTERCHATDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_empty_state, LAYOUT_ADAPTERCHATEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_banner, LAYOUT_ADAPTERCHATLISTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_empty_state, LAYOUT_ADAPTERCHATLISTEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_item, LAYOUT_ADAPTERCHATLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_suggested_people, LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_suggested_people_with_reason, LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_suggested_people_without_reason, LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHOUTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other, LAYOUT_ADAPTERCHATMESSAGEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_gif_media_message, LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_sticker_media_message, LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_with_image, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_with_reply_message, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_with_url_preview, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self, LAYOUT_ADAPTERCHATMESSAGESELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self_gif_media_message, LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self_sticker_media_message, LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self_with_image, LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self_with_reply_message, LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self_with_url_preview, LAYOUT_ADAPTERCHATMESSAGESELFWITHURLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_other_dynamic_contest_card, LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_other_dynamic_team_card, LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_reaction_user_item, LAYOUT_ADAPTERCHATREACTIONUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_self_dynamic_contest_card, LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_self_dynamic_team_card, LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_unsupported_message, LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_member_extra_count, LAYOUT_ADAPTERGROUPMEMBEREXTRACOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_playing_with_chat_category, LAYOUT_ADAPTERGROUPPLAYINGWITHCHATCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_preview_member_list, LAYOUT_ADAPTERGROUPPREVIEWMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_option_menu_bottom_sheet, LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_option_menu_bottom_sheet_v2, LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_option_menu_bottom_sheet_withnew, LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETWITHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pending_request_carousal, LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pending_request_carousal_item, LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recommended_profile, LAYOUT_ADAPTERRECOMMENDEDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recommended_profile_with_reason, LAYOUT_ADAPTERRECOMMENDEDPROFILEWITHREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_shell_layout_contact_selection, LAYOUT_ADAPTERSHELLLAYOUTCONTACTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_shell_layout_contact_sync, LAYOUT_ADAPTERSHELLLAYOUTCONTACTSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_shimmer_saved_cards, LAYOUT_ADAPTERSHIMMERSAVEDCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_chat_list_empty_state, LAYOUT_BOTTOMSHEETCHATLISTEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_exit_block_user, LAYOUT_BOTTOMSHEETEXITBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_block_user, LAYOUT_BOTTOMSHEETBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_chat_gif, LAYOUT_BOTTOMSHEETCHATGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_mobile_verify, LAYOUT_BOTTOMSHEETMOBILEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_title_image_cta, LAYOUT_BOTTOMSHEETTITLEIMAGECTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_unblock_user, LAYOUT_BOTTOMSHEETUNBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brightcove_landscape_custom_media_controller, LAYOUT_BRIGHTCOVELANDSCAPECUSTOMMEDIACONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_chat_list_recommended_friends, LAYOUT_COMPONENTCHATLISTRECOMMENDEDFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_chat_player_preview, LAYOUT_COMPONENTCHATPLAYERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_chat_request_carousal, LAYOUT_COMPONENTCHATREQUESTCARCOUSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_follow_button, LAYOUT_COMPONENTFOLLOWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_pending_request_bar, LAYOUT_COMPONENTPENDINGREQUESTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_pending_request_icon, LAYOUT_COMPONENTPENDINGREQUESTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_recommended_profile, LAYOUT_COMPONENTRECOMMENDEDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_header_component, LAYOUT_DATEHEADERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_bottom_sheet, LAYOUT_DIALOGALERTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_reaction_user_listing, LAYOUT_FRAGMENTCHATREACTIONUSERLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_chat_image, LAYOUT_FRAGMENTEDITCHATIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_screen_image, LAYOUT_FRAGMENTFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chat_window, LAYOUT_FRAGMENTGROUPCHATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_to_one_chat_window, LAYOUT_FRAGMENTONETOONECHATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_viewer, LAYOUT_FRAGMENTPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_player_info_top, LAYOUT_ITEMROWPLAYERINFOTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_contest_invite_empty_state, LAYOUT_LAYOUTCHATCONTESTINVITEEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_contest_invite_list_error_state, LAYOUT_LAYOUTCHATCONTESTINVITELISTERRORSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_dynamic_contest_card, LAYOUT_LAYOUTCHATDYNAMICCONTESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_dynamic_team_card, LAYOUT_LAYOUTCHATDYNAMICTEAMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_exit_and_block_user, LAYOUT_LAYOUTCHATEXITANDBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_input_bar, LAYOUT_LAYOUTCHATINPUTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_list_contact_sync_band, LAYOUT_LAYOUTCHATLISTCONTACTSYNCBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_list_item_gl_band, LAYOUT_LAYOUTCHATLISTITEMGLBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_list_item_h2h_band, LAYOUT_LAYOUTCHATLISTITEMH2HBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_list_shimmer, LAYOUT_LAYOUTCHATLISTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_message_reactions, LAYOUT_LAYOUTCHATMESSAGEREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_no_input_bar, LAYOUT_LAYOUTCHATNOINPUTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_reaction_popup, LAYOUT_LAYOUTCHATREACTIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_toolbar_header, LAYOUT_LAYOUTCHATTOOLBARHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_url_preview_for_input, LAYOUT_LAYOUTCHATURLPREVIEWFORINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_window, LAYOUT_LAYOUTCHATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_window_error_state, LAYOUT_LAYOUTCHATWINDOWERRORSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_contest_card_shell_loader, LAYOUT_LAYOUTDYNAMICCONTESTCARDSHELLLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gif_player, LAYOUT_LAYOUTGIFPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_join, LAYOUT_LAYOUTGROUPJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard, LAYOUT_LAYOUTGROUPLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard_empty_state, LAYOUT_LAYOUTGROUPLEADERBOARDEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard_row, LAYOUT_LAYOUTGROUPLEADERBOARDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard_single_row, LAYOUT_LAYOUTGROUPLEADERBOARDSINGLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard_view_all, LAYOUT_LAYOUTGROUPLEADERBOARDVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pagination_binding_view, LAYOUT_LAYOUTPAGINATIONBINDINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reaction_view_all_bottomsheet, LAYOUT_LAYOUTREACTIONVIEWALLBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_parent_message_other_message_view, LAYOUT_LAYOUTREPLYPARENTMESSAGEOTHERMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_parent_message_self_message_view, LAYOUT_LAYOUTREPLYPARENTMESSAGESELFMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_to_input_parent_message, LAYOUT_LAYOUTREPLYTOINPUTPARENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_amount_selection, LAYOUT_LAYOUTSHIMMERAMOUNTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_payment_contest_timer, LAYOUT_LAYOUTSHIMMERPAYMENTCONTESTTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_single_choice_chip, LAYOUT_LAYOUTSINGLECHOICECHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_status, LAYOUT_LAYOUTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_url_preview_chat_message_other, LAYOUT_LAYOUTURLPREVIEWCHATMESSAGEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_url_preview_chat_message_self, LAYOUT_LAYOUTURLPREVIEWCHATMESSAGESELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_watch_live_error_view, LAYOUT_LAYOUTWATCHLIVEERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loginselection_deviceid_fragment_layout, LAYOUT_LOGINSELECTIONDEVICEIDFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_card, LAYOUT_OFFERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_animation_layout, LAYOUT_PAGERANIMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_full_screen_image, LAYOUT_TOOLBARFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_group_chat, LAYOUT_TOOLBARGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popup_menu_bottom_sheet, LAYOUT_VIEWPOPUPMENUBOTTOMSHEET);
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts only the exact tag "layout/<layout name>_0".
   * Any other tag, including one that is not a String, fails equals and throws
   * IllegalArgumentException carrying the value that was received.
   */
  private static ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ADAPTERBOTTOMSHEETCREATEGROUP: {
        // The literal is the receiver of equals, so a tag of another type simply compares unequal
        // instead of failing with a cast error. The caller has already rejected a null tag. Only
        // the "_0" form is accepted for this layout.
        if ("layout/adapter_bottom_sheet_create_group_0".equals(tag)) {
          return new AdapterBottomSheetCreateGroupBinding(component, view);
        }
        // Throwing here, instead of returning null, keeps a view that was inflated from a
        // different layout from being bound with this layout's binding class.
        throw new IllegalArgumentException("The tag for adapter_bottom_sheet_create_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATADMINAUTOMATICCONTEST: {
        if ("layout/adapter_chat_admin_automatic_contest_0".equals(tag)) {
          return new AdapterChatAdminAutomaticContestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_automatic_contest is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATADMINMESSAGENEGATIVE: {
        if ("layout/adapter_chat_admin_message_negative_0".equals(tag)) {
          return new AdapterChatAdminMessageNegativeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_message_negative is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATADMINMESSAGENEUTRAL: {
        if ("layout/adapter_chat_admin_message_neutral_0".equals(tag)) {
          return new AdapterChatAdminMessageNeutralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_message_neutral is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATADMINMESSAGEPOSITIVE: {
        if ("layout/adapter_chat_admin_message_positive_0".equals(tag)) {
          return new AdapterChatAdminMessagePositiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_message_positive is invalid. Received: " + tag);
      }
      // The layout name and the binding class name differ here:
      // adapter_chat_admin_message_template is bound with AdminMessageBindingImpl. This case alone
      // fixes that pairing, so renaming either side means editing this line.
      case  LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE: {
        if ("layout/adapter_chat_admin_message_template_0".equals(tag)) {
          return new AdminMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_message_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATBUBBLEREACTIONITEM: {
        if ("layout/adapter_chat_bubble_reaction_item_0".equals(tag)) {
          return new AdapterChatBubbleReactionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_bubble_reaction_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATDATEHEADER: {
        if ("layout/adapter_chat_date_header_0".equals(tag)) {
          return new AdapterChatDateHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_date_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATEMPTYSTATE: {
        if ("layout/adapter_chat_empty_state_0".equals(tag)) {
          return new AdapterChatEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_empty_state is invalid. Received: " + tag);
      }
      // Same situation as the admin message template. adapter_chat_list_banner,
      // adapter_chat_list_empty_state and adapter_chat_list_item are bound with
      // PromotionBannerBindingImpl, EmptyStateBindingImpl and ChatListItemBindingImpl. Their class
      // names do not follow the layout names.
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
      case  LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLE: {
        if ("layout/adapter_chat_list_suggested_people_0".equals(tag)) {
          return new AdapterChatListSuggestedPeopleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHREASON: {
        if ("layout/adapter_chat_list_suggested_people_with_reason_0".equals(tag)) {
          return new AdapterChatListSuggestedPeopleWithReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people_with_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHOUTREASON: {
        if ("layout/adapter_chat_list_suggested_people_without_reason_0".equals(tag)) {
          return new AdapterChatListSuggestedPeopleWithoutReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people_without_reason is invalid. Received: " + tag);
      }
      // adapter_chat_message_other is bound with ChatMessageOtherBinding. That class name has no
      // Adapter prefix, unlike the other message layouts around it.
      case  LAYOUT_ADAPTERCHATMESSAGEOTHER: {
        if ("layout/adapter_chat_message_other_0".equals(tag)) {
          return new ChatMessageOtherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE: {
        if ("layout/adapter_chat_message_other_gif_media_message_0".equals(tag)) {
          return new AdapterChatMessageOtherGifMediaMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_gif_media_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE: {
        if ("layout/adapter_chat_message_other_sticker_media_message_0".equals(tag)) {
          return new AdapterChatMessageOtherStickerMediaMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_sticker_media_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE: {
        if ("layout/adapter_chat_message_other_with_image_0".equals(tag)) {
          return new AdapterChatMessageOtherWithImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE: {
        if ("layout/adapter_chat_message_other_with_reply_message_0".equals(tag)) {
          return new AdapterChatMessageOtherWithReplyMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_reply_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW: {
        if ("layout/adapter_chat_message_other_with_url_preview_0".equals(tag)) {
          return new AdapterChatMessageOtherWithUrlPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_url_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGESELF: {
        if ("layout/adapter_chat_message_self_0".equals(tag)) {
          return new AdapterChatMessageSelfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE: {
        if ("layout/adapter_chat_message_self_gif_media_message_0".equals(tag)) {
          return new AdapterChatMessageSelfGifMediaMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_gif_media_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE: {
        if ("layout/adapter_chat_message_self_sticker_media_message_0".equals(tag)) {
          return new AdapterChatMessageSelfStickerMediaMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_sticker_media_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE: {
        if ("layout/adapter_chat_message_self_with_image_0".equals(tag)) {
          return new AdapterChatMessageSelfWithImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE: {
        if ("layout/adapter_chat_message_self_with_reply_message_0".equals(tag)) {
          return new AdapterChatMessageSelfWithReplyMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_reply_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATMESSAGESELFWITHURLPREVIEW: {
        if ("layout/adapter_chat_message_self_with_url_preview_0".equals(tag)) {
          return new AdapterChatMessageSelfWithUrlPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_url_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD: {
        if ("layout/adapter_chat_other_dynamic_contest_card_0".equals(tag)) {
          return new AdapterChatOtherDynamicContestCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_other_dynamic_contest_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD: {
        if ("layout/adapter_chat_other_dynamic_team_card_0".equals(tag)) {
          return new AdapterChatOtherDynamicTeamCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_other_dynamic_team_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATREACTIONUSERITEM: {
        if ("layout/adapter_chat_reaction_user_item_0".equals(tag)) {
          return new AdapterChatReactionUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_reaction_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD: {
        if ("layout/adapter_chat_self_dynamic_contest_card_0".equals(tag)) {
          return new AdapterChatSelfDynamicContestCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_self_dynamic_contest_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD: {
        if ("layout/adapter_chat_self_dynamic_team_card_0".equals(tag)) {
          return new AdapterChatSelfDynamicTeamCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_self_dynamic_team_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE: {
        if ("layout/adapter_chat_unsupported_message_0".equals(tag)) {
          return new AdapterChatUnsupportedMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_unsupported_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGROUPMEMBEREXTRACOUNT: {
        if ("layout/adapter_group_member_extra_count_0".equals(tag)) {
          return new AdapterGroupMemberExtraCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_member_extra_count is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGROUPPLAYINGWITHCHATCATEGORY: {
        if ("layout/adapter_group_playing_with_chat_category_0".equals(tag)) {
          return new AdapterGroupPlayingWithChatCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_playing_with_chat_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGROUPPREVIEWMEMBERLIST: {
        if ("layout/adapter_group_preview_member_list_0".equals(tag)) {
          return new AdapterGroupPreviewMemberListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_preview_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEET: {
        if ("layout/adapter_item_option_menu_bottom_sheet_0".equals(tag)) {
          return new AdapterItemOptionMenuBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETV2: {
        if ("layout/adapter_item_option_menu_bottom_sheet_v2_0".equals(tag)) {
          return new AdapterItemOptionMenuBottomSheetV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETWITHNEW: {
        if ("layout/adapter_item_option_menu_bottom_sheet_withnew_0".equals(tag)) {
          return new AdapterItemOptionMenuBottomSheetWithnewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet_withnew is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL: {
        if ("layout/adapter_pending_request_carousal_0".equals(tag)) {
          return new AdapterPendingRequestCarousalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pending_request_carousal is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM: {
        if ("layout/adapter_pending_request_carousal_item_0".equals(tag)) {
          return new AdapterPendingRequestCarousalItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pending_request_carousal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECOMMENDEDPROFILE: {
        if ("layout/adapter_recommended_profile_0".equals(tag)) {
          return new AdapterRecommendedProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_recommended_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECOMMENDEDPROFILEWITHREASON: {
        if ("layout/adapter_recommended_profile_with_reason_0".equals(tag)) {
          return new AdapterRecommendedProfileWithReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_recommended_profile_with_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSHELLLAYOUTCONTACTSELECTION: {
        if ("layout/adapter_shell_layout_contact_selection_0".equals(tag)) {
          return new AdapterShellLayoutContactSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_shell_layout_contact_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSHELLLAYOUTCONTACTSYNC: {
        if ("layout/adapter_shell_layout_contact_sync_0".equals(tag)) {
          return new AdapterShellLayoutContactSyncBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_shell_layout_contact_sync is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSHIMMERSAVEDCARDS: {
        if ("layout/adapter_shimmer_saved_cards_0".equals(tag)) {
          return new AdapterShimmerSavedCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_shimmer_saved_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCHATLISTEMPTYSTATE: {
        if ("layout/bottom_sheet_chat_list_empty_state_0".equals(tag)) {
          return new BottomSheetChatListEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_chat_list_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETEXITBLOCKUSER: {
        if ("layout/bottom_sheet_exit_block_user_0".equals(tag)) {
          return new BottomSheetExitBlockUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_exit_block_user is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBLOCKUSER: {
        if ("layout/bottomsheet_block_user_0".equals(tag)) {
          return new BottomsheetBlockUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_block_user is invalid. Received: " + tag);
      }
      // This is the last case of the first group, id 50. Any case placed in this method must have
      // an id from 1 to 50, or getDataBinder will never route to it.
      case  LAYOUT_BOTTOMSHEETCHATGIF: {
        if ("layout/bottomsheet_chat_gif_0".equals(tag)) {
          return new BottomsheetChatGifBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_chat_gif is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case in this method. getDataBinder passes only ids 1 to
    // 50 here, and each of those has a case.
    return null;
  }

  /**
   * Handles internal ids 51 to 100. The tag rules are the same as in internalGetViewDataBinding0:
   * the exact "layout/<name>_0" string is required, and anything else throws
   * IllegalArgumentException.
   */
  private static ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of the second group, id 51.
      case  LAYOUT_BOTTOMSHEETMOBILEVERIFY: {
        if ("layout/bottomsheet_mobile_verify_0".equals(tag)) {
          return new BottomsheetMobileVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_mobile_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETTITLEIMAGECTA: {
        if ("layout/bottomsheet_title_image_cta_0".equals(tag)) {
          return new BottomsheetTitleImageCtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_title_image_cta is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETUNBLOCKUSER: {
        if ("layout/bottomsheet_unblock_user_0".equals(tag)) {
          return new BottomsheetUnblockUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_unblock_user is invalid. Received: " + tag);
      }
      case  LAYOUT_BRIGHTCOVELANDSCAPECUSTOMMEDIACONTROLLER: {
        if ("layout/brightcove_landscape_custom_media_controller_0".equals(tag)) {
          return new BrightcoveLandscapeCustomMediaControllerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brightcove_landscape_custom_media_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTCHATLISTRECOMMENDEDFRIENDS: {
        if ("layout/component_chat_list_recommended_friends_0".equals(tag)) {
          return new ComponentChatListRecommendedFriendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_chat_list_recommended_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTCHATPLAYERPREVIEW: {
        if ("layout/component_chat_player_preview_0".equals(tag)) {
          return new ComponentChatPlayerPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_chat_player_preview is invalid. Received: " + tag);
      }
      // The tag string and the R.layout reference have to match the layout; the constant name does
      // not. Here the constant is spelled LAYOUT_COMPONENTCHATREQUESTCARCOUSAL while the tag uses
      // component_chat_request_carousal.
      case  LAYOUT_COMPONENTCHATREQUESTCARCOUSAL: {
        if ("layout/component_chat_request_carousal_0".equals(tag)) {
          return new ComponentChatRequestCarousalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_chat_request_carousal is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTFOLLOWBUTTON: {
        if ("layout/component_follow_button_0".equals(tag)) {
          return new ComponentFollowButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_follow_button is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTPENDINGREQUESTBAR: {
        if ("layout/component_pending_request_bar_0".equals(tag)) {
          return new ComponentPendingRequestBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_pending_request_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTPENDINGREQUESTICON: {
        if ("layout/component_pending_request_icon_0".equals(tag)) {
          return new ComponentPendingRequestIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_pending_request_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTRECOMMENDEDPROFILE: {
        if ("layout/component_recommended_profile_0".equals(tag)) {
          return new ComponentRecommendedProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_recommended_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_DATEHEADERCOMPONENT: {
        if ("layout/date_header_component_0".equals(tag)) {
          return new DateHeaderComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for date_header_component is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALERTBOTTOMSHEET: {
        if ("layout/dialog_alert_bottom_sheet_0".equals(tag)) {
          return new DialogAlertBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATLIST: {
        if ("layout/fragment_chat_list_0".equals(tag)) {
          return new FragmentChatListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATREACTIONUSERLISTING: {
        if ("layout/fragment_chat_reaction_user_listing_0".equals(tag)) {
          return new FragmentChatReactionUserListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_reaction_user_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITCHATIMAGE: {
        if ("layout/fragment_edit_chat_image_0".equals(tag)) {
          return new FragmentEditChatImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_chat_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLSCREENIMAGE: {
        if ("layout/fragment_full_screen_image_0".equals(tag)) {
          return new FragmentFullScreenImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_screen_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCHATWINDOW: {
        if ("layout/fragment_group_chat_window_0".equals(tag)) {
          return new FragmentGroupChatWindowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_window is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONETOONECHATWINDOW: {
        if ("layout/fragment_one_to_one_chat_window_0".equals(tag)) {
          return new FragmentOneToOneChatWindowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_to_one_chat_window is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPDFVIEWER: {
        if ("layout/fragment_pdf_viewer_0".equals(tag)) {
          return new FragmentPdfViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROWPLAYERINFOTOP: {
        if ("layout/item_row_player_info_top_0".equals(tag)) {
          return new ItemRowPlayerInfoTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_row_player_info_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATCONTESTINVITEEMPTYSTATE: {
        if ("layout/layout_chat_contest_invite_empty_state_0".equals(tag)) {
          return new LayoutChatContestInviteEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_contest_invite_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATCONTESTINVITELISTERRORSTATE: {
        if ("layout/layout_chat_contest_invite_list_error_state_0".equals(tag)) {
          return new LayoutChatContestInviteListErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_contest_invite_list_error_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATDYNAMICCONTESTCARD: {
        if ("layout/layout_chat_dynamic_contest_card_0".equals(tag)) {
          return new LayoutChatDynamicContestCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_dynamic_contest_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATDYNAMICTEAMCARD: {
        if ("layout/layout_chat_dynamic_team_card_0".equals(tag)) {
          return new LayoutChatDynamicTeamCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_dynamic_team_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATEXITANDBLOCKUSER: {
        if ("layout/layout_chat_exit_and_block_user_0".equals(tag)) {
          return new LayoutChatExitAndBlockUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_exit_and_block_user is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATINPUTBAR: {
        if ("layout/layout_chat_input_bar_0".equals(tag)) {
          return new LayoutChatInputBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_input_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATLISTCONTACTSYNCBAND: {
        if ("layout/layout_chat_list_contact_sync_band_0".equals(tag)) {
          return new LayoutChatListContactSyncBandBinding(component, view);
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
          return new LayoutChatMessageReactionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_message_reactions is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATNOINPUTBAR: {
        if ("layout/layout_chat_no_input_bar_0".equals(tag)) {
          return new LayoutChatNoInputBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_no_input_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATREACTIONPOPUP: {
        if ("layout/layout_chat_reaction_popup_0".equals(tag)) {
          return new LayoutChatReactionPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_reaction_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATTOOLBARHEADER: {
        if ("layout/layout_chat_toolbar_header_0".equals(tag)) {
          return new LayoutChatToolbarHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_toolbar_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATURLPREVIEWFORINPUT: {
        if ("layout/layout_chat_url_preview_for_input_0".equals(tag)) {
          return new LayoutChatUrlPreviewForInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_url_preview_for_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATWINDOW: {
        if ("layout/layout_chat_window_0".equals(tag)) {
          return new LayoutChatWindowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_window is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATWINDOWERRORSTATE: {
        if ("layout/layout_chat_window_error_state_0".equals(tag)) {
          return new LayoutChatWindowErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_window_error_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDYNAMICCONTESTCARDSHELLLOADER: {
        if ("layout/layout_dynamic_contest_card_shell_loader_0".equals(tag)) {
          return new LayoutDynamicContestCardShellLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dynamic_contest_card_shell_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGIFPLAYER: {
        if ("layout/layout_gif_player_0".equals(tag)) {
          return new LayoutGifPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gif_player is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPJOIN: {
        if ("layout/layout_group_join_0".equals(tag)) {
          return new LayoutGroupJoinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_join is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPLEADERBOARD: {
        if ("layout/layout_group_leaderboard_0".equals(tag)) {
          return new LayoutGroupLeaderboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPLEADERBOARDEMPTYSTATE: {
        if ("layout/layout_group_leaderboard_empty_state_0".equals(tag)) {
          return new LayoutGroupLeaderboardEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPLEADERBOARDROW: {
        if ("layout/layout_group_leaderboard_row_0".equals(tag)) {
          return new LayoutGroupLeaderboardRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPLEADERBOARDSINGLEROW: {
        if ("layout/layout_group_leaderboard_single_row_0".equals(tag)) {
          return new LayoutGroupLeaderboardSingleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard_single_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPLEADERBOARDVIEWALL: {
        if ("layout/layout_group_leaderboard_view_all_0".equals(tag)) {
          return new LayoutGroupLeaderboardViewAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAGINATIONBINDINGVIEW: {
        if ("layout/layout_pagination_binding_view_0".equals(tag)) {
          return new LayoutPaginationBindingViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pagination_binding_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREACTIONVIEWALLBOTTOMSHEET: {
        if ("layout/layout_reaction_view_all_bottomsheet_0".equals(tag)) {
          return new LayoutReactionViewAllBottomsheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reaction_view_all_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPLYPARENTMESSAGEOTHERMESSAGEVIEW: {
        if ("layout/layout_reply_parent_message_other_message_view_0".equals(tag)) {
          return new LayoutReplyParentMessageOtherMessageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_parent_message_other_message_view is invalid. Received: " + tag);
      }
      // This is the last case of the second group, id 100.
      case  LAYOUT_LAYOUTREPLYPARENTMESSAGESELFMESSAGEVIEW: {
        if ("layout/layout_reply_parent_message_self_message_view_0".equals(tag)) {
          return new LayoutReplyParentMessageSelfMessageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_parent_message_self_message_view is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case in this method. getDataBinder passes only ids 51 to
    // 100 here.
    return null;
  }

  /**
   * Handles internal ids 101 to 114, under the same tag rules as the other two methods. Ids up to
   * 150 can still be added here before a new group method is needed.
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
      case  LAYOUT_LAYOUTSHIMMERAMOUNTSELECTION: {
        if ("layout/layout_shimmer_amount_selection_0".equals(tag)) {
          return new LayoutShimmerAmountSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_amount_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIMMERPAYMENTCONTESTTIMER: {
        if ("layout/layout_shimmer_payment_contest_timer_0".equals(tag)) {
          return new LayoutShimmerPaymentContestTimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_payment_contest_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSINGLECHOICECHIP: {
        if ("layout/layout_single_choice_chip_0".equals(tag)) {
          return new LayoutSingleChoiceChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_choice_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATUS: {
        if ("layout/layout_status_0".equals(tag)) {
          return new LayoutStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_status is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTURLPREVIEWCHATMESSAGEOTHER: {
        if ("layout/layout_url_preview_chat_message_other_0".equals(tag)) {
          return new LayoutUrlPreviewChatMessageOtherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_url_preview_chat_message_other is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTURLPREVIEWCHATMESSAGESELF: {
        if ("layout/layout_url_preview_chat_message_self_0".equals(tag)) {
          return new LayoutUrlPreviewChatMessageSelfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_url_preview_chat_message_self is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWATCHLIVEERRORVIEW: {
        if ("layout/layout_watch_live_error_view_0".equals(tag)) {
          return new LayoutWatchLiveErrorViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_watch_live_error_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINSELECTIONDEVICEIDFRAGMENTLAYOUT: {
        if ("layout/loginselection_deviceid_fragment_layout_0".equals(tag)) {
          return new LoginselectionDeviceidFragmentLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loginselection_deviceid_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERCARD: {
        if ("layout/offer_card_0".equals(tag)) {
          return new OfferCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_card is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERANIMATIONLAYOUT: {
        if ("layout/pager_animation_layout_0".equals(tag)) {
          return new PagerAnimationLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_animation_layout is invalid. Received: " + tag);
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
      // This is the last id in use, 114.
      case  LAYOUT_VIEWPOPUPMENUBOTTOMSHEET: {
        if ("layout/view_popup_menu_bottom_sheet_0".equals(tag)) {
          return new ViewPopupMenuBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_popup_menu_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Reached only for an id from 101 to 150 that has no case yet.
    return null;
  }

  /**
   * Resolves the binding for a layout with a single root view. It returns null when layoutId is
   * not in this mapper's table, so other layouts pass through without error. For a known layout,
   * it throws RuntimeException when the root view has no tag. A wrong tag makes the group method
   * throw IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, and no internal id is 0, so 0 means this mapper does not
    // handle the layout.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are ever stored, so this test is the same as checking for non-zero.
    if(internalId > 0) {
      // The tag is read from the root view of the inflated layout. It names the layout the view
      // came from and is compared with the expected string in the group method.
      Object tag = view.getTag();
      // A missing tag is rejected here, before dispatch. The group methods therefore only ever see
      // a non-null tag, which is either right or wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 layouts each.
      switch((internalId - 1) / 50) {
        // Worked examples of the group index, where integer division drops the remainder: id 1
        // gives 0 / 50 = 0, and id 50 gives 49 / 50 = 0. Id 51 gives 50 / 50 = 1, and id 114 gives
        // 113 / 50 = 2. Each group spans exactly 50 ids.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          // There is no case for a group index of 3 or more. With ids capped at 114 it cannot
          // occur, and if it did, the switch would fall through to return null.
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Also reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts with several root views. It returns null for every input. The only other
   * outcome is a RuntimeException when the layout is known and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of failing on
    // the index.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup for the tag strings used above. A tag such as "layout/offer_card_0" maps to
   * R.layout.offer_card. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly and never reaches the map.
    if (tag == null) {
      return 0;
    }
    // The Integer is compared with null before it is unboxed. Returning tmpVal directly for an
    // unknown tag would throw NullPointerException during unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding property name for a numeric id from InnerBrLookup; for example, 92 gives
   * "vm" and 0 gives "_all". SparseArray.get returns null for an id with no entry, so any id
   * outside 0 to 93 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers consulted for layouts this one does not handle. Each call builds a new
   * list with new instances. The capacity of 5 matches the five entries added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base-adapters mapper of the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garmeza.feature.downloader.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new paytm.assist.easypay.easypay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from property id to property name. It is held in a nested class, so its static block
   * runs only when convertBrIdToString first reads sKeys, not when the outer mapper is loaded.
   */
  static class InnerBrLookup {
    /**
     * The capacity of 94 equals the entries for ids 0 to 93.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(94);

    static {
      // Id 0 is "_all". From id 1 on, the names are in sorted order, with uppercase before
      // lowercase, as in "onRetryClickListener" before "oneToOneChatVM". The numeric id alone
      // identifies a property, so turning an id into a name has to go through this table.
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
      // "model" and "model_new" are separate properties with ids 49 and 50; one id never resolves
      // to the other's name.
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
   * Table from tag string to layout id, used by getLayoutId. It is nested so that it is built only
   * on first use. Each key must match, character for character, the string tested in the
   * corresponding switch case, including the "layout/" prefix and the "_0" suffix.
   */
  static class InnerLayoutIdLookup {
    /**
     * The capacity hint of 114 gives a table of 128 buckets. With HashMap's default load factor of
     * 0.75, the resize threshold is 96. Putting all 114 entries passes that threshold, so the map
     * resizes once to 256 buckets while it is filled. That affects only start-up cost, not
     * lookups.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(114);

    static {
      // Entries are listed in the same order as INTERNAL_LAYOUT_ID_LOOKUP. Lookup does not depend
      // on that order, but it keeps the two tables easy to compare line by line when a layout is
      // added or removed.
      sKeys.put("layout/adapter_bottom_sheet_create_group_0", R.layout.adapter_bottom_sheet_create_group);
      sKeys.put("layout/adapter_chat_admin_automatic_contest_0", R.layout.adapter_chat_admin_automatic_contest);
      sKeys.put("layout/adapter_chat_admin_message_negative_0", R.layout.adapter_chat_admin_message_negative);
      sKeys.put("layout/adapter_chat_admin_message_neutral_0", R.layout.adapter_chat_admin_message_neutral);
      sKeys.put("layout/adapter_chat_admin_message_positive_0", R.layout.adapter_chat_admin_message_positive);
      sKeys.put("layout/adapter_chat_admin_message_template_0", R.layout.adapter_chat_admin_message_template);
      sKeys.put("layout/adapter_chat_bubble_reaction_item_0", R.layout.adapter_chat_bubble_reaction_item);
      sKeys.put("layout/adapter_chat_date_header_0", R.layout.adapter_chat_date_header);
      sKeys.put("layout/adapter_chat_empty_state_0", R.layout.adapter_chat_empty_state);
      sKeys.put("layout/adapter_chat_list_banner_0", R.layout.adapter_chat_list_banner);
      sKeys.put("layout/adapter_chat_list_empty_state_0", R.layout.adapter_chat_list_empty_state);
      sKeys.put("layout/adapter_chat_list_item_0", R.layout.adapter_chat_list_item);
      sKeys.put("layout/adapter_chat_list_suggested_people_0", R.layout.adapter_chat_list_suggested_people);
      sKeys.put("layout/adapter_chat_list_suggested_people_with_reason_0", R.layout.adapter_chat_list_suggested_people_with_reason);
      sKeys.put("layout/adapter_chat_list_suggested_people_without_reason_0", R.layout.adapter_chat_list_suggested_people_without_reason);
      sKeys.put("layout/adapter_chat_message_other_0", R.layout.adapter_chat_message_other);
      sKeys.put("layout/adapter_chat_message_other_gif_media_message_0", R.layout.adapter_chat_message_other_gif_media_message);
      sKeys.put("layout/adapter_chat_message_other_sticker_media_message_0", R.layout.adapter_chat_message_other_sticker_media_message);
      sKeys.put("layout/adapter_chat_message_other_with_image_0", R.layout.adapter_chat_message_other_with_image);
      sKeys.put("layout/adapter_chat_message_other_with_reply_message_0", R.layout.adapter_chat_message_other_with_reply_message);
      sKeys.put("layout/adapter_chat_message_other_with_url_preview_0", R.layout.adapter_chat_message_other_with_url_preview);
      sKeys.put("layout/adapter_chat_message_self_0", R.layout.adapter_chat_message_self);
      sKeys.put("layout/adapter_chat_message_self_gif_media_message_0", R.layout.adapter_chat_message_self_gif_media_message);
      sKeys.put("layout/adapter_chat_message_self_sticker_media_message_0", R.layout.adapter_chat_message_self_sticker_media_message);
      sKeys.put("layout/adapter_chat_message_self_with_image_0", R.layout.adapter_chat_message_self_with_image);
      sKeys.put("layout/adapter_chat_message_self_with_reply_message_0", R.layout.adapter_chat_message_self_with_reply_message);
      sKeys.put("layout/adapter_chat_message_self_with_url_preview_0", R.layout.adapter_chat_message_self_with_url_preview);
      sKeys.put("layout/adapter_chat_other_dynamic_contest_card_0", R.layout.adapter_chat_other_dynamic_contest_card);
      sKeys.put("layout/adapter_chat_other_dynamic_team_card_0", R.layout.adapter_chat_other_dynamic_team_card);
      sKeys.put("layout/adapter_chat_reaction_user_item_0", R.layout.adapter_chat_reaction_user_item);
      sKeys.put("layout/adapter_chat_self_dynamic_contest_card_0", R.layout.adapter_chat_self_dynamic_contest_card);
      sKeys.put("layout/adapter_chat_self_dynamic_team_card_0", R.layout.adapter_chat_self_dynamic_team_card);
      sKeys.put("layout/adapter_chat_unsupported_message_0", R.layout.adapter_chat_unsupported_message);
      sKeys.put("layout/adapter_group_member_extra_count_0", R.layout.adapter_group_member_extra_count);
      sKeys.put("layout/adapter_group_playing_with_chat_category_0", R.layout.adapter_group_playing_with_chat_category);
      sKeys.put("layout/adapter_group_preview_member_list_0", R.layout.adapter_group_preview_member_list);
      sKeys.put("layout/adapter_item_option_menu_bottom_sheet_0", R.layout.adapter_item_option_menu_bottom_sheet);
      sKeys.put("layout/adapter_item_option_menu_bottom_sheet_v2_0", R.layout.adapter_item_option_menu_bottom_sheet_v2);
      sKeys.put("layout/adapter_item_option_menu_bottom_sheet_withnew_0", R.layout.adapter_item_option_menu_bottom_sheet_withnew);
      sKeys.put("layout/adapter_pending_request_carousal_0", R.layout.adapter_pending_request_carousal);
      sKeys.put("layout/adapter_pending_request_carousal_item_0", R.layout.adapter_pending_request_carousal_item);
      sKeys.put("layout/adapter_recommended_profile_0", R.layout.adapter_recommended_profile);
      sKeys.put("layout/adapter_recommended_profile_with_reason_0", R.layout.adapter_recommended_profile_with_reason);
      sKeys.put("layout/adapter_shell_layout_contact_selection_0", R.layout.adapter_shell_layout_contact_selection);
      sKeys.put("layout/adapter_shell_layout_contact_sync_0", R.layout.adapter_shell_layout_contact_sync);
      sKeys.put("layout/adapter_shimmer_saved_cards_0", R.layout.adapter_shimmer_saved_cards);
      sKeys.put("layout/bottom_sheet_chat_list_empty_state_0", R.layout.bottom_sheet_chat_list_empty_state);
      sKeys.put("layout/bottom_sheet_exit_block_user_0", R.layout.bottom_sheet_exit_block_user);
      sKeys.put("layout/bottomsheet_block_user_0", R.layout.bottomsheet_block_user);
      sKeys.put("layout/bottomsheet_chat_gif_0", R.layout.bottomsheet_chat_gif);
      sKeys.put("layout/bottomsheet_mobile_verify_0", R.layout.bottomsheet_mobile_verify);
      sKeys.put("layout/bottomsheet_title_image_cta_0", R.layout.bottomsheet_title_image_cta);
      sKeys.put("layout/bottomsheet_unblock_user_0", R.layout.bottomsheet_unblock_user);
      sKeys.put("layout/brightcove_landscape_custom_media_controller_0", R.layout.brightcove_landscape_custom_media_controller);
      sKeys.put("layout/component_chat_list_recommended_friends_0", R.layout.component_chat_list_recommended_friends);
      sKeys.put("layout/component_chat_player_preview_0", R.layout.component_chat_player_preview);
      sKeys.put("layout/component_chat_request_carousal_0", R.layout.component_chat_request_carousal);
      sKeys.put("layout/component_follow_button_0", R.layout.component_follow_button);
      sKeys.put("layout/component_pending_request_bar_0", R.layout.component_pending_request_bar);
      sKeys.put("layout/component_pending_request_icon_0", R.layout.component_pending_request_icon);
      sKeys.put("layout/component_recommended_profile_0", R.layout.component_recommended_profile);
      sKeys.put("layout/date_header_component_0", R.layout.date_header_component);
      sKeys.put("layout/dialog_alert_bottom_sheet_0", R.layout.dialog_alert_bottom_sheet);
      sKeys.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_chat_reaction_user_listing_0", R.layout.fragment_chat_reaction_user_listing);
      sKeys.put("layout/fragment_edit_chat_image_0", R.layout.fragment_edit_chat_image);
      sKeys.put("layout/fragment_full_screen_image_0", R.layout.fragment_full_screen_image);
      sKeys.put("layout/fragment_group_chat_window_0", R.layout.fragment_group_chat_window);
      sKeys.put("layout/fragment_one_to_one_chat_window_0", R.layout.fragment_one_to_one_chat_window);
      sKeys.put("layout/fragment_pdf_viewer_0", R.layout.fragment_pdf_viewer);
      sKeys.put("layout/item_row_player_info_top_0", R.layout.item_row_player_info_top);
      sKeys.put("layout/layout_chat_contest_invite_empty_state_0", R.layout.layout_chat_contest_invite_empty_state);
      sKeys.put("layout/layout_chat_contest_invite_list_error_state_0", R.layout.layout_chat_contest_invite_list_error_state);
      sKeys.put("layout/layout_chat_dynamic_contest_card_0", R.layout.layout_chat_dynamic_contest_card);
      sKeys.put("layout/layout_chat_dynamic_team_card_0", R.layout.layout_chat_dynamic_team_card);
      sKeys.put("layout/layout_chat_exit_and_block_user_0", R.layout.layout_chat_exit_and_block_user);
      sKeys.put("layout/layout_chat_input_bar_0", R.layout.layout_chat_input_bar);
      sKeys.put("layout/layout_chat_list_contact_sync_band_0", R.layout.layout_chat_list_contact_sync_band);
      sKeys.put("layout/layout_chat_list_item_gl_band_0", R.layout.layout_chat_list_item_gl_band);
      sKeys.put("layout/layout_chat_list_item_h2h_band_0", R.layout.layout_chat_list_item_h2h_band);
      sKeys.put("layout/layout_chat_list_shimmer_0", R.layout.layout_chat_list_shimmer);
      sKeys.put("layout/layout_chat_message_reactions_0", R.layout.layout_chat_message_reactions);
      sKeys.put("layout/layout_chat_no_input_bar_0", R.layout.layout_chat_no_input_bar);
      sKeys.put("layout/layout_chat_reaction_popup_0", R.layout.layout_chat_reaction_popup);
      sKeys.put("layout/layout_chat_toolbar_header_0", R.layout.layout_chat_toolbar_header);
      sKeys.put("layout/layout_chat_url_preview_for_input_0", R.layout.layout_chat_url_preview_for_input);
      sKeys.put("layout/layout_chat_window_0", R.layout.layout_chat_window);
      sKeys.put("layout/layout_chat_window_error_state_0", R.layout.layout_chat_window_error_state);
      sKeys.put("layout/layout_dynamic_contest_card_shell_loader_0", R.layout.layout_dynamic_contest_card_shell_loader);
      sKeys.put("layout/layout_gif_player_0", R.layout.layout_gif_player);
      sKeys.put("layout/layout_group_join_0", R.layout.layout_group_join);
      sKeys.put("layout/layout_group_leaderboard_0", R.layout.layout_group_leaderboard);
      sKeys.put("layout/layout_group_leaderboard_empty_state_0", R.layout.layout_group_leaderboard_empty_state);
      sKeys.put("layout/layout_group_leaderboard_row_0", R.layout.layout_group_leaderboard_row);
      sKeys.put("layout/layout_group_leaderboard_single_row_0", R.layout.layout_group_leaderboard_single_row);
      sKeys.put("layout/layout_group_leaderboard_view_all_0", R.layout.layout_group_leaderboard_view_all);
      sKeys.put("layout/layout_pagination_binding_view_0", R.layout.layout_pagination_binding_view);
      sKeys.put("layout/layout_reaction_view_all_bottomsheet_0", R.layout.layout_reaction_view_all_bottomsheet);
      sKeys.put("layout/layout_reply_parent_message_other_message_view_0", R.layout.layout_reply_parent_message_other_message_view);
      sKeys.put("layout/layout_reply_parent_message_self_message_view_0", R.layout.layout_reply_parent_message_self_message_view);
      sKeys.put("layout/layout_reply_to_input_parent_message_0", R.layout.layout_reply_to_input_parent_message);
      sKeys.put("layout/layout_shimmer_amount_selection_0", R.layout.layout_shimmer_amount_selection);
      sKeys.put("layout/layout_shimmer_payment_contest_timer_0", R.layout.layout_shimmer_payment_contest_timer);
      sKeys.put("layout/layout_single_choice_chip_0", R.layout.layout_single_choice_chip);
      sKeys.put("layout/layout_status_0", R.layout.layout_status);
      sKeys.put("layout/layout_url_preview_chat_message_other_0", R.layout.layout_url_preview_chat_message_other);
      sKeys.put("layout/layout_url_preview_chat_message_self_0", R.layout.layout_url_preview_chat_message_self);
      sKeys.put("layout/layout_watch_live_error_view_0", R.layout.layout_watch_live_error_view);
      sKeys.put("layout/loginselection_deviceid_fragment_layout_0", R.layout.loginselection_deviceid_fragment_layout);
      sKeys.put("layout/offer_card_0", R.layout.offer_card);
      sKeys.put("layout/pager_animation_layout_0", R.layout.pager_animation_layout);
      sKeys.put("layout/toolbar_full_screen_image_0", R.layout.toolbar_full_screen_image);
      sKeys.put("layout/toolbar_group_chat_0", R.layout.toolbar_group_chat);
      sKeys.put("layout/view_popup_menu_bottom_sheet_0", R.layout.view_popup_menu_bottom_sheet);
    }
  }
}
