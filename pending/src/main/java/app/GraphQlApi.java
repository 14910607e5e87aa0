package app;

import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery;
import com.app.dream11.core.service.graphql.api.ContestShareQuery;
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery;
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery;
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation;
import com.app.dream11.core.service.graphql.api.MatchDataQuery;
import com.app.dream11.core.service.graphql.api.MeQuery;
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.OffersQuery;
import com.app.dream11.core.service.graphql.api.ProfileLiteQuery;
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery;
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery;
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery;
import com.app.dream11.core.service.graphql.api.Social.FollowMutation;
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery;
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery;
import com.app.dream11.core.service.graphql.api.Social.UnFollowMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation;
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation;
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhoneBookSyncV2Mutation;
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation;
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery;
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation;
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation;
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation;
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation;
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation;
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery;
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery;
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams;
import com.app.dream11.core.service.graphql.api.type.CompareDate;
import com.app.dream11.core.service.graphql.api.type.EntityType;
import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.FilterValues;
import com.app.dream11.core.service.graphql.api.type.MatchSection;
import com.app.dream11.core.service.graphql.api.type.ScreenEnum;
import com.app.dream11.core.service.graphql.api.type.SearchTag;
import com.app.dream11.core.service.graphql.api.type.Size;
import com.app.dream11.core.service.graphql.api.type.StatusType;
import com.app.dream11.model.GetOtpRequest;
import com.app.dream11.model.LogoutRequest;
import com.app.dream11.model.SendOtpRequest;

import java.util.List;

import o.WindowInsetsControllerCompat$Impl20;

/**
 * Every call returns a WindowInsetsControllerCompat$Impl20 of its response type. Some wrap the
 * payload in ResponseWrapper and some return the bare Data, so callers unwrap per method.
 */
public interface GraphQlApi {

    WindowInsetsControllerCompat$Impl20<ProfileLiteQuery.Data> fetchProfileLite();
    /**
     * User ids are int here and in blockUser, but String in followUser, unfollow and
     * fetchUserStatus, so callers convert to match each signature.
     */
    WindowInsetsControllerCompat$Impl20<UnblockMutation.Data> unblockUser(int userId);
    WindowInsetsControllerCompat$Impl20<VerifyMobileSendOTPMutation.Data> sendMobileOtp(GetOtpRequest request);
    WindowInsetsControllerCompat$Impl20<ResponseWrapper<ExitChannelMutation.Data>> exitChannel(String channelId);
    WindowInsetsControllerCompat$Impl20<FetchMatchInfoFromTourIdQuery.Data> fetchMatchInfoFromTourId(String sessionToken, int joinType);
    WindowInsetsControllerCompat$Impl20<ResponseWrapper<MatchDataQuery.Data>> fetchMatchData(String tourId, int joinType, int sportId, boolean isRefresh);
    WindowInsetsControllerCompat$Impl20<UpdateUserStatusMutation.Data> updateUserStatus(String userId, StatusType connecting, int count);
    WindowInsetsControllerCompat$Impl20<RemoveAdminFromGroupMutation.Data> removeAdminFromGroup(String groupId, String deviceId);
    /**
     * Both lists differ in element type, but matchId and contestId are both String, so the
     * compiler cannot catch a swapped pair.
     */
    WindowInsetsControllerCompat$Impl20<InviteToContestMutation.Data> inviteToContest(List<String> phoneNumbers, String matchId, List<Integer> contestInviteType, String contestId);
    WindowInsetsControllerCompat$Impl20<UserPropertiesQuery.Data> fetchUserProperties();
    WindowInsetsControllerCompat$Impl20<ResponseWrapper<UnFollowMutation.Data>> unfollow(String userId);
    WindowInsetsControllerCompat$Impl20<MessageRequestCountQuery.Data> fetchMessageRequestCount();
    WindowInsetsControllerCompat$Impl20<BlockMutation.Data> blockUser(int userId);
    WindowInsetsControllerCompat$Impl20<ChannelCardDataQuery.Data> fetchChannelCardData(String channelId);
    /**
     * The wildcard list accepts a list of any FeedBannerType subtype. includeFullThumbnailSpecs is
     * boxed, so null is a legal argument.
     */
    WindowInsetsControllerCompat$Impl20<ResponseWrapper<OffersQuery.Data>> fetchOffers(String placementId, Size size, List<? extends FeedBannerType> bannerTypes, BannerUtmParams utm, Boolean includeFullThumbnailSpecs);
    WindowInsetsControllerCompat$Impl20<DeclineAndBlockRequestMutation.Data> declineAndBlockRequest(String key, String teamId);
    WindowInsetsControllerCompat$Impl20<ResponseWrapper<PromotionalMatchesQuery.Data>> fetchPromotionalMatches(String placementId, List<Integer> catalogIds);
    WindowInsetsControllerCompat$Impl20<FetchUserLangQuery.Data> fetchUserLanguage();
    WindowInsetsControllerCompat$Impl20<DMChatCardDataQuery.Data> fetchDmChatCardData(int userId);
    WindowInsetsControllerCompat$Impl20<ResponseWrapper<FollowMutation.Data>> followUser(String userId);
    WindowInsetsControllerCompat$Impl20<GetUserStatusQuery.Data> fetchUserStatus(String userId, int count);
    WindowInsetsControllerCompat$Impl20<DynamicContestChatCardQuery.Data> fetchDynamicContestChatCard(String contestId, int page, int chatCardContentType, String chatCardType);
    WindowInsetsControllerCompat$Impl20<DynamicTeamShareChatCardQuery.Data> fetchDynamicTeamShareChatCard(String teamType, int sportsID, String chatCardType);
    /**
     * Returns a plain Boolean rather than query Data, as checkChatStatus does.
     */
    WindowInsetsControllerCompat$Impl20<Boolean> isChatEnabled(String first, String second);
    /**
     * This and syncPhonebook take the same list of strings but return different mutation payloads,
     * so pick by the payload the caller reads.
     */
    WindowInsetsControllerCompat$Impl20<ResponseWrapper<PhoneBookSyncV2Mutation.Data>> syncPhoneBookV2(List<String> phoneNumbers);
    WindowInsetsControllerCompat$Impl20<ChannelAndConnectionInfoQuery.Data> fetchChannelConnectionInfo(String sessionToken);
    WindowInsetsControllerCompat$Impl20<GetMappedChatOfContestQuery.Data> fetchMappedChatOfContest(String matchId);

    WindowInsetsControllerCompat$Impl20<UnblockAndFollowMutation.Data> unblockAndFollow(String teamId);
    WindowInsetsControllerCompat$Impl20<FetchUnreadCountOfAGroupQuery.Data> fetchUnreadCountOfGroup(String groupId);
    WindowInsetsControllerCompat$Impl20<ResponseWrapper<ChatAuthParamsQuery.Data>> fetchChatAuthParams();
    WindowInsetsControllerCompat$Impl20<IsUserBannedFromChatQuery.Data> isUserBannedFromChat(int userId);
    WindowInsetsControllerCompat$Impl20<GetRecommendedProfileQuery.Data> fetchRecommendedProfile(int id, ScreenEnum screenEnum);

    WindowInsetsControllerCompat$Impl20<ResponseWrapper<GetReportAbuseReasonsQuery.Data>> fetchReportAbuseReasons(EntityType entityType);
    WindowInsetsControllerCompat$Impl20<GetSearchQuery.Data> fetchSearch(SearchTag searchTag);
    WindowInsetsControllerCompat$Impl20<LogoutFromAllDevicesMutation.Data> logoutFromAllDevices(LogoutRequest logoutRequest);
    WindowInsetsControllerCompat$Impl20<CanCreateRecurringContestsQuery.Data> canCreateRecurringContests(String sessionToken);
    WindowInsetsControllerCompat$Impl20<ResponseWrapper<MyMatchesCarouselQuery.Data>> fetchMyMatchesCarousel(String placementToken, CompareDate date, Boolean includeFullThumbnailSpecs);
    WindowInsetsControllerCompat$Impl20<Boolean> checkChatStatus(String channelId, String pushTopic);
    WindowInsetsControllerCompat$Impl20<ResponseWrapper<MyPromotionsQuery.Data>> fetchMyPromotions(String placementId, PromotionStatus promotionStatus, BannerUtmParams utm);
    WindowInsetsControllerCompat$Impl20<ResponseWrapper<PhonebookSyncMutation.Data>> syncPhonebook(List<String> phoneNumbers);
    WindowInsetsControllerCompat$Impl20<MeQuery.Data> fetchMe();
    WindowInsetsControllerCompat$Impl20<GetOpponentInformationForChatWindowQuery.Data> fetchOpponentInformation(int userId);
    /**
     * Two int and four String parameters in a row; a swapped pair still compiles.
     */
    WindowInsetsControllerCompat$Impl20<ResponseWrapper<ReportMessageMutation.Data>> reportMessage(int messageId, int reportId, String channelId, String userId, String messageType, String message);
    WindowInsetsControllerCompat$Impl20<MiniProfileQuery.Data> fetchMiniProfile(int userId, boolean isRefresh);
    WindowInsetsControllerCompat$Impl20<VerifyMobileValidateOTPMutation.Data> validateMobileOtp(SendOtpRequest request);
    WindowInsetsControllerCompat$Impl20<GlRanksQuery.Data> fetchGlRanks(String matchId);
    WindowInsetsControllerCompat$Impl20<ResponseWrapper<ContestShareQuery.Data>> fetchContestShare(String matchId, int counterEntries, int sportId, String statsType);
    /**
     * Arguments are positional and several share a type (three int, two List of Integer, three
     * Boolean), so a swapped pair still compiles. Boxed Boolean and Integer parameters may be
     * null.
     */
    WindowInsetsControllerCompat$Impl20<ResponseWrapper<ShmeUpcomingMatchesQuery.Data>> fetchShmeUpcomingMatches(String placementId, int platform, int deviceSize, List<Integer> catalogIds, List<FilterValues> categories, String tourType, MatchSection matchSection, int autoPickMethod, Boolean abTestId, Boolean requestSource, Integer contestTypeIds, List<Integer> sportId, Boolean refExId);
    WindowInsetsControllerCompat$Impl20<MakeGroupAdminMutation.Data> makeGroupAdmin(String userType, String loyaltyApplicable);
    WindowInsetsControllerCompat$Impl20<ReactionUserDetailsQuery.Data> fetchReactionUserDetails(List<String> messageId);
}
