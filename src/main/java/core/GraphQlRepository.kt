/*
 * Gathers the app's GraphQL operations behind one interface, so callers depend on these signatures
 * and the generated Query and Mutation Data types, not on the client that runs them. Each call
 * returns an RxJava 2 Observable that carries the result to the subscriber. Ids come in several
 * forms: Int user and match ids, String guuids, channel URLs and contest ids.
 */
package core

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation
import com.app.dream11.core.service.graphql.api.MatchDataQuery
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.core.service.graphql.api.OffersQuery
import com.app.dream11.core.service.graphql.api.ProfileLiteQuery
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.core.service.graphql.api.Social.FollowMutation
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.UnFollowMutation
import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhoneBookSyncV2Mutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.core.service.graphql.api.type.Size
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.model.GetOtpRequest
import com.app.dream11.model.LogoutRequest
import com.app.dream11.model.SendOtpRequest
import common.PromotionArguments
import io.reactivex.Observable

/**
 * The app's GraphQL calls: each builds one operation of the app's schema and emits its data, or its whole
 * response where the caller reads the errors too.
 */
interface GraphQlRepository {
    /**
     * Takes no arguments, so which user is meant is not passed in; only MeQuery.Data reaches the
     * caller, with no access to the response's errors.
     */
    fun getMe(): Observable<MeQuery.Data>
    fun fetchMatchInfoFromTourId(site: String, tourId: Int): Observable<FetchMatchInfoFromTourIdQuery.Data>
    /**
     * Unlike fetchMatchInfoFromTourId, this returns the whole Response, so the caller must check
     * its errors and its possibly missing data itself.
     */
    fun fetchMatchData(site: String, matchId: Int, tourId: Int, shouldCompletedataFetchCallBeDoneClientSide: Boolean): Observable<Response<MatchDataQuery.Data>>
    fun fetchContestShare(site: String, matchId: Int, tourId: Int, contestId: String): Observable<Response<ContestShareQuery.Data>>
    /**
     * Takes the same four arguments as fetchContestShare above but emits bare Data, so errors from
     * this query do not reach the caller.
     */
    fun fetchDynamicContestChatCard(site: String, matchId: Int, tourId: Int, contestId: String): Observable<DynamicContestChatCardQuery.Data>
    /**
     * Identifies the team by a String snapshotId and the match by an Int matchId; no tourId is
     * taken here.
     */
    fun fetchDynamicTeamShareChatCard(site: String, matchId: Int, snapshotId: String): Observable<DynamicTeamShareChatCardQuery.Data>
    /**
     * groupId is a String here but an Int in isUserBannedFromChat below, so callers must convert
     * to the type each method takes.
     */
    fun canCreateRecurringContests(groupId: String): Observable<CanCreateRecurringContestsQuery.Data>
    fun isUserBannedFromChat(groupId: Int): Observable<IsUserBannedFromChatQuery.Data>
    fun getChatAuthParams(): Observable<Response<ChatAuthParamsQuery.Data>>
    /**
     * bannerUtmParams is nullable, while args bundles the other promotion inputs in
     * common.PromotionArguments.
     */
    fun fetchMyPromotions(site: String, args: PromotionArguments, bannerUtmParams: BannerUtmParams?): Observable<Response<MyPromotionsQuery.Data>>
    /**
     * These mutations name the user or channel by a String guuid (guid in exitChannel) and return
     * the full Response, so the caller can tell a failed mutation from a successful one by its
     * errors.
     */
    fun follow(guuid: String): Observable<Response<FollowMutation.Data>>
    fun unfollow(guuid: String): Observable<Response<UnFollowMutation.Data>>
    fun exitChannel(guid: String): Observable<Response<ExitChannelMutation.Data>>
    /**
     * Both take the same list of phone numbers, but the V2 call emits a different generated Data
     * type, so switching between them means reading a different result class.
     */
    fun phonebookSync(phoneNumbers: List<String>): Observable<Response<PhonebookSyncMutation.Data>>
    fun phonebookSyncV2(phoneNumbers: List<String>): Observable<Response<PhoneBookSyncV2Mutation.Data>>
    fun getReportAbuseReasons(entityType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>>
    /**
     * size is an Int here, unlike the Size type that fetchOffers takes.
     */
    fun getRecommendedProfile(size: Int, screenEnum: ScreenEnum): Observable<GetRecommendedProfileQuery.Data>
    /**
     * These three take the app's request models (GetOtpRequest, SendOtpRequest, LogoutRequest)
     * instead of separate arguments.
     */
    fun verifyMobileSendOtp(req: GetOtpRequest): Observable<VerifyMobileSendOTPMutation.Data>
    fun verifyMobileValidateOtp(req: SendOtpRequest): Observable<VerifyMobileValidateOTPMutation.Data>
    fun logoutFromAllDevices(req: LogoutRequest): Observable<LogoutFromAllDevicesMutation.Data>
    /**
     * Identifies the message twice, by Int messageId and by String messageUuid, and takes groupId
     * as a String.
     */
    fun reportMessage(userId: Int, messageId: Int, reportType: String, reportReason: String, groupId: String, messageUuid: String): Observable<Response<ReportMessageMutation.Data>>
    /**
     * Takes lists of channel URLs and of Int user ids together with a single inviteCode and site.
     */
    fun inviteToContest(channelUrl: List<String>, inviteCode: String, userIdList: List<Int>, site: String): Observable<InviteToContestMutation.Data>
    fun fetchMiniProfile(userId: Int, shouldFetchProfileHistory: Boolean): Observable<MiniProfileQuery.Data>
    fun getSearch(searchTagType: SearchTag): Observable<GetSearchQuery.Data>
    /**
     * unblockAndFollow keys the user by a String guuid, while unblock and block take an Int
     * userId, so a caller may need either id for the same person.
     */
    fun unblockAndFollow(guuid: String): Observable<UnblockAndFollowMutation.Data>
    fun unblock(userId: Int): Observable<UnblockMutation.Data>
    fun block(userId: Int): Observable<BlockMutation.Data>
    /**
     * Both name the chat by channelUrl and the other user by an Int opponentId; updateUserStatus
     * also carries the StatusType to set.
     */
    fun getUserStatus(channelUrl: String, opponentId: Int): Observable<GetUserStatusQuery.Data>
    fun updateUserStatus(channelUrl: String, statusType: StatusType, opponentId: Int): Observable<UpdateUserStatusMutation.Data>
    fun getOpponentInformationForChatWindow(userId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data>
    /**
     * Refers to UserTypeQuery by its full package name, since it is not among the imports.
     */
    fun getUserType(userId: Int): Observable<com.app.dream11.core.service.graphql.api.UserTypeQuery.Data>
    fun getMessageRequestCount(): Observable<MessageRequestCountQuery.Data>
    /**
     * The first parameter is named useGuid; it is a String like the userGuid of the two calls
     * below.
     */
    fun declineAndBlockRequest(useGuid: String, channelUrl: String): Observable<DeclineAndBlockRequestMutation.Data>
    /**
     * These emit a nullable Boolean instead of a generated Data type, so nothing else of the
     * mutation's result reaches the caller.
     */
    fun acceptMessageRequest(userGuid: String, channelUrl: String): Observable<Boolean?>
    fun declineMessageRequest(userGuid: String, channelUrl: String): Observable<Boolean?>
    fun getUserProperties(): Observable<UserPropertiesQuery.Data>
    fun getUserLang(): Observable<FetchUserLangQuery.Data>
    fun getGlRanks(channelUrl: String): Observable<GlRanksQuery.Data>
    fun fetchChannelConnectionInfo(guuid: String): Observable<ChannelAndConnectionInfoQuery.Data>
    fun fetchMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data>
    fun fetchUnreadCountOfAGroup(guuid: String): Observable<FetchUnreadCountOfAGroupQuery.Data>
    /**
     * userId is a String in these two, unlike the Int user ids elsewhere in this interface.
     */
    fun makeGroupAdmin(userId: String, channelUrl: String): Observable<MakeGroupAdminMutation.Data>
    fun removeAdminFromGroup(userId: String, channelUrl: String): Observable<RemoveAdminFromGroupMutation.Data>
    /**
     * Has the same signature and result type as getUserLang above.
     */
    fun fetchUserLang(): Observable<FetchUserLangQuery.Data>
    fun getChannelCardData(channelId: String): Observable<ChannelCardDataQuery.Data>
    fun getDmChatCardData(userId: Int): Observable<DMChatCardDataQuery.Data>
    /**
     * Takes the user ids as Strings in one list, so the details for several users come back in a
     * single Data.
     */
    fun getReactionUserDetails(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data>
    /**
     * Most filters are nullable: statusList, filterValueList (whose items may also be null),
     * searchText, isRecommended, hasBooster, minPlayerCount, tagEnumList and recurringContest.
     * site, tournamentId, contestCategory, matchSection and size are non-null.
     */
    fun fetchShmeUpcomingMatches(site: String, tournamentId: Int, contestCategory: Int, statusList: List<Int>?, filterValueList: List<FilterValues?>?, searchText: String?, matchSection: MatchSection, size: Int, isRecommended: Boolean?, hasBooster: Boolean?, minPlayerCount: Int?, tagEnumList: List<Int?>?, recurringContest: Boolean?): Observable<Response<ShmeUpcomingMatchesQuery.Data>>
    /**
     * isLive is nullable, while timeType, a CompareDate, is required.
     */
    fun fetchMyMatchesCarousel(site: String, timeType: CompareDate, isLive: Boolean?): Observable<Response<MyMatchesCarouselQuery.Data>>
    /**
     * Every filter after site is nullable; size here is the schema's Size type, not an Int.
     */
    fun fetchOffers(site: String, size: Size?, bannerTypeList: List<FeedBannerType>?, bannerUtmParams: BannerUtmParams?, isPromotionBanner: Boolean?): Observable<Response<OffersQuery.Data>>
    /**
     * matchIds is nullable as a whole.
     */
    fun fetchPromotionalMatches(site: String, matchIds: List<Int>?): Observable<Response<PromotionalMatchesQuery.Data>>
    /**
     * Takes no arguments and emits only the Data, like getMe.
     */
    fun getProfileLite(): Observable<ProfileLiteQuery.Data>
}
