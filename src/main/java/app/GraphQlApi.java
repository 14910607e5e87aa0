/*
 * Declares the program's GraphQL calls as RxJava Observables built on Apollo operation types. The
 * interface holds no state and requires no call order. Return types come in three shapes: the bare
 * generated Data class, an Apollo Response wrapping Data that also carries any GraphQL errors, and
 * plain Boolean for isChatEnabled and checkChatStatus.
 */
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
import com.app.dream11.core.service.graphql.api.type.MatchSection;
import com.app.dream11.core.service.graphql.api.type.ScreenEnum;
import com.app.dream11.core.service.graphql.api.type.SearchTag;
import com.app.dream11.core.service.graphql.api.type.Size;
import com.app.dream11.core.service.graphql.api.type.StatusType;
import com.app.dream11.model.GetOtpRequest;
import com.app.dream11.model.LogoutRequest;
import com.app.dream11.model.SendOtpRequest;

import com.apollographql.apollo.api.Response;

import java.util.List;

import io.reactivex.Observable;

/**
 * Every call returns a Observable of its response type. Some wrap the
 * payload in ResponseWrapper and some return the bare Data, so callers unwrap per method.
 */
public interface GraphQlApi {

    Observable<ProfileLiteQuery.Data> fetchProfileLite();
    /**
     * userId is an int here and in blockUser, fetchDmChatCardData, isUserBannedFromChat,
     * fetchOpponentInformation and fetchMiniProfile. It is a String in updateUserStatus, unfollow,
     * followUser, fetchUserStatus and reportMessage, so callers must convert between the two
     * forms.
     */
    Observable<UnblockMutation.Data> unblockUser(int userId);
    /**
     * The OTP pair takes crossed request types: sendMobileOtp takes GetOtpRequest and
     * validateMobileOtp takes SendOtpRequest, so choose the request type by signature, not by
     * name.
     */
    Observable<VerifyMobileSendOTPMutation.Data> sendMobileOtp(GetOtpRequest request);
    /**
     * Returns a Response rather than bare Data, so the subscriber reads both the data and any
     * GraphQL error list from it.
     */
    Observable<Response<ExitChannelMutation.Data>> exitChannel(String channelId);
    Observable<FetchMatchInfoFromTourIdQuery.Data> fetchMatchInfoFromTourId(String sessionToken, int joinType);
    /**
     * All four arguments are primitives, so none can be null; isRefresh is a plain boolean.
     */
    Observable<Response<MatchDataQuery.Data>> fetchMatchData(String tourId, int joinType, int sportId, boolean isRefresh);
    /**
     * The StatusType argument is named connecting but accepts any StatusType value; count is a
     * primitive int.
     */
    Observable<UpdateUserStatusMutation.Data> updateUserStatus(String userId, StatusType connecting, int count);
    Observable<RemoveAdminFromGroupMutation.Data> removeAdminFromGroup(String groupId, String deviceId);
    /**
     * Takes two lists, phone numbers and invite types, around the matchId and contestId strings;
     * matchId and contestId are both Strings, so swapping them compiles.
     */
    Observable<InviteToContestMutation.Data> inviteToContest(List<String> phoneNumbers, String matchId, List<Integer> contestInviteType, String contestId);
    Observable<UserPropertiesQuery.Data> fetchUserProperties();
    /**
     * unfollow and followUser return a Response, while blockUser, unblockUser and unblockAndFollow
     * return bare Data, so error handling differs within the same family of calls.
     */
    Observable<Response<UnFollowMutation.Data>> unfollow(String userId);
    Observable<MessageRequestCountQuery.Data> fetchMessageRequestCount();
    Observable<BlockMutation.Data> blockUser(int userId);
    Observable<ChannelCardDataQuery.Data> fetchChannelCardData(String channelId);
    /**
     * The wildcard lets a caller pass a list typed to any FeedBannerType subtype.
     * includeFullThumbnailSpecs is a boxed Boolean, so null is accepted here, unlike a primitive.
     */
    Observable<Response<OffersQuery.Data>> fetchOffers(String placementId, Size size, List<? extends FeedBannerType> bannerTypes, BannerUtmParams utm, Boolean includeFullThumbnailSpecs);
    Observable<DeclineAndBlockRequestMutation.Data> declineAndBlockRequest(String key, String teamId);
    Observable<Response<PromotionalMatchesQuery.Data>> fetchPromotionalMatches(String placementId, List<Integer> catalogIds);
    Observable<FetchUserLangQuery.Data> fetchUserLanguage();
    Observable<DMChatCardDataQuery.Data> fetchDmChatCardData(int userId);
    Observable<Response<FollowMutation.Data>> followUser(String userId);
    Observable<GetUserStatusQuery.Data> fetchUserStatus(String userId, int count);
    Observable<DynamicContestChatCardQuery.Data> fetchDynamicContestChatCard(String contestId, int page, int chatCardContentType, String chatCardType);
    Observable<DynamicTeamShareChatCardQuery.Data> fetchDynamicTeamShareChatCard(String teamType, int sportsID, String chatCardType);
    /**
     * Returns a Boolean, not generated Data; its String arguments first and second are told apart
     * only by position.
     */
    Observable<Boolean> isChatEnabled(String first, String second);
    /**
     * syncPhoneBookV2 and syncPhonebook take the same List of Strings and differ only in the
     * generated mutation whose Data the Response wraps.
     */
    Observable<Response<PhoneBookSyncV2Mutation.Data>> syncPhoneBookV2(List<String> phoneNumbers);
    Observable<ChannelAndConnectionInfoQuery.Data> fetchChannelConnectionInfo(String sessionToken);
    Observable<GetMappedChatOfContestQuery.Data> fetchMappedChatOfContest(String matchId);

    Observable<UnblockAndFollowMutation.Data> unblockAndFollow(String teamId);
    Observable<FetchUnreadCountOfAGroupQuery.Data> fetchUnreadCountOfGroup(String groupId);
    Observable<Response<ChatAuthParamsQuery.Data>> fetchChatAuthParams();
    Observable<IsUserBannedFromChatQuery.Data> isUserBannedFromChat(int userId);
    Observable<GetRecommendedProfileQuery.Data> fetchRecommendedProfile(int id, ScreenEnum screenEnum);

    Observable<Response<GetReportAbuseReasonsQuery.Data>> fetchReportAbuseReasons(EntityType entityType);
    Observable<GetSearchQuery.Data> fetchSearch(SearchTag searchTag);
    Observable<LogoutFromAllDevicesMutation.Data> logoutFromAllDevices(LogoutRequest logoutRequest);
    /**
     * sessionToken is a plain String here, as it is in fetchMatchInfoFromTourId and
     * fetchChannelConnectionInfo.
     */
    Observable<CanCreateRecurringContestsQuery.Data> canCreateRecurringContests(String sessionToken);
    /**
     * includeFullThumbnailSpecs is a boxed Boolean, as in fetchOffers, so null is allowed; the
     * date is passed as the generated CompareDate type.
     */
    Observable<Response<MyMatchesCarouselQuery.Data>> fetchMyMatchesCarousel(String placementToken, CompareDate date, Boolean includeFullThumbnailSpecs);
    /**
     * Like isChatEnabled, this returns a Boolean, and its two String arguments, channelId and
     * pushTopic, can be swapped without a compile error.
     */
    Observable<Boolean> checkChatStatus(String channelId, String pushTopic);
    Observable<Response<MyPromotionsQuery.Data>> fetchMyPromotions(String placementId, PromotionStatus promotionStatus, BannerUtmParams utm);
    Observable<Response<PhonebookSyncMutation.Data>> syncPhonebook(List<String> phoneNumbers);
    Observable<MeQuery.Data> fetchMe();
    Observable<GetOpponentInformationForChatWindowQuery.Data> fetchOpponentInformation(int userId);
    /**
     * messageId and reportId are ints, followed by four Strings in a row, so the compiler catches
     * no misordering among channelId, userId, messageType and message.
     */
    Observable<Response<ReportMessageMutation.Data>> reportMessage(int messageId, int reportId, String channelId, String userId, String messageType, String message);
    Observable<MiniProfileQuery.Data> fetchMiniProfile(int userId, boolean isRefresh);
    Observable<VerifyMobileValidateOTPMutation.Data> validateMobileOtp(SendOtpRequest request);
    Observable<GlRanksQuery.Data> fetchGlRanks(String matchId);
    Observable<Response<ContestShareQuery.Data>> fetchContestShare(String matchId, int counterEntries, int sportId, String statsType);
    /**
     * Takes thirteen arguments. platform, deviceSize and autoPickMethod are primitives and cannot
     * be null, while abTestId, requestSource, contestTypeIds and refExId are boxed and can be.
     * contestTypeIds is a single Integer, whereas catalogIds and sportId are lists.
     */
    Observable<Response<ShmeUpcomingMatchesQuery.Data>> fetchShmeUpcomingMatches(String placementId, int platform, int deviceSize, List<Integer> catalogIds, List<FilterValues> categories, String tourType, MatchSection matchSection, int autoPickMethod, Boolean abTestId, Boolean requestSource, Integer contestTypeIds, List<Integer> sportId, Boolean refExId);
    /**
     * Both arguments, userType and loyaltyApplicable, are Strings, so the order is the only thing
     * that tells them apart.
     */
    Observable<MakeGroupAdminMutation.Data> makeGroupAdmin(String userType, String loyaltyApplicable);
    /**
     * Despite the singular name, messageId is a List of Strings.
     */
    Observable<ReactionUserDetailsQuery.Data> fetchReactionUserDetails(List<String> messageId);
}
