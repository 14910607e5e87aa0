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
import o.`WindowInsetsControllerCompat$Impl20`
import common.PromotionArguments

/**
 * The app's GraphQL calls: each builds one operation of the app's schema and emits its data, or its whole
 * response where the caller reads the errors too.
 */
interface GraphQlRepository {
    fun getMe(): `WindowInsetsControllerCompat$Impl20`<MeQuery.Data>
    fun fetchMatchInfoFromTourId(site: String, tourId: Int): `WindowInsetsControllerCompat$Impl20`<FetchMatchInfoFromTourIdQuery.Data>
    fun fetchMatchData(site: String, matchId: Int, tourId: Int, shouldCompletedataFetchCallBeDoneClientSide: Boolean): `WindowInsetsControllerCompat$Impl20`<Response<MatchDataQuery.Data>>
    fun fetchContestShare(site: String, matchId: Int, tourId: Int, contestId: String): `WindowInsetsControllerCompat$Impl20`<Response<ContestShareQuery.Data>>
    fun fetchDynamicContestChatCard(site: String, matchId: Int, tourId: Int, contestId: String): `WindowInsetsControllerCompat$Impl20`<DynamicContestChatCardQuery.Data>
    fun fetchDynamicTeamShareChatCard(site: String, matchId: Int, snapshotId: String): `WindowInsetsControllerCompat$Impl20`<DynamicTeamShareChatCardQuery.Data>
    fun canCreateRecurringContests(groupId: String): `WindowInsetsControllerCompat$Impl20`<CanCreateRecurringContestsQuery.Data>
    fun isUserBannedFromChat(groupId: Int): `WindowInsetsControllerCompat$Impl20`<IsUserBannedFromChatQuery.Data>
    fun getChatAuthParams(): `WindowInsetsControllerCompat$Impl20`<Response<ChatAuthParamsQuery.Data>>
    fun fetchMyPromotions(site: String, args: PromotionArguments, bannerUtmParams: BannerUtmParams?): `WindowInsetsControllerCompat$Impl20`<Response<MyPromotionsQuery.Data>>
    fun follow(guuid: String): `WindowInsetsControllerCompat$Impl20`<Response<FollowMutation.Data>>
    fun unfollow(guuid: String): `WindowInsetsControllerCompat$Impl20`<Response<UnFollowMutation.Data>>
    fun exitChannel(guid: String): `WindowInsetsControllerCompat$Impl20`<Response<ExitChannelMutation.Data>>
    fun phonebookSync(phoneNumbers: List<String>): `WindowInsetsControllerCompat$Impl20`<Response<PhonebookSyncMutation.Data>>
    fun phonebookSyncV2(phoneNumbers: List<String>): `WindowInsetsControllerCompat$Impl20`<Response<PhoneBookSyncV2Mutation.Data>>
    fun getReportAbuseReasons(entityType: EntityType): `WindowInsetsControllerCompat$Impl20`<Response<GetReportAbuseReasonsQuery.Data>>
    fun getRecommendedProfile(size: Int, screenEnum: ScreenEnum): `WindowInsetsControllerCompat$Impl20`<GetRecommendedProfileQuery.Data>
    fun verifyMobileSendOtp(req: GetOtpRequest): `WindowInsetsControllerCompat$Impl20`<VerifyMobileSendOTPMutation.Data>
    fun verifyMobileValidateOtp(req: SendOtpRequest): `WindowInsetsControllerCompat$Impl20`<VerifyMobileValidateOTPMutation.Data>
    fun logoutFromAllDevices(req: LogoutRequest): `WindowInsetsControllerCompat$Impl20`<LogoutFromAllDevicesMutation.Data>
    fun reportMessage(userId: Int, messageId: Int, reportType: String, reportReason: String, groupId: String, messageUuid: String): `WindowInsetsControllerCompat$Impl20`<Response<ReportMessageMutation.Data>>
    fun inviteToContest(channelUrl: List<String>, inviteCode: String, userIdList: List<Int>, site: String): `WindowInsetsControllerCompat$Impl20`<InviteToContestMutation.Data>
    fun fetchMiniProfile(userId: Int, shouldFetchProfileHistory: Boolean): `WindowInsetsControllerCompat$Impl20`<MiniProfileQuery.Data>
    fun getSearch(searchTagType: SearchTag): `WindowInsetsControllerCompat$Impl20`<GetSearchQuery.Data>
    fun unblockAndFollow(guuid: String): `WindowInsetsControllerCompat$Impl20`<UnblockAndFollowMutation.Data>
    fun unblock(userId: Int): `WindowInsetsControllerCompat$Impl20`<UnblockMutation.Data>
    fun block(userId: Int): `WindowInsetsControllerCompat$Impl20`<BlockMutation.Data>
    fun getUserStatus(channelUrl: String, opponentId: Int): `WindowInsetsControllerCompat$Impl20`<GetUserStatusQuery.Data>
    fun updateUserStatus(channelUrl: String, statusType: StatusType, opponentId: Int): `WindowInsetsControllerCompat$Impl20`<UpdateUserStatusMutation.Data>
    fun getOpponentInformationForChatWindow(userId: Int): `WindowInsetsControllerCompat$Impl20`<GetOpponentInformationForChatWindowQuery.Data>
    fun getUserType(userId: Int): `WindowInsetsControllerCompat$Impl20`<com.app.dream11.core.service.graphql.api.UserTypeQuery.Data>
    fun getMessageRequestCount(): `WindowInsetsControllerCompat$Impl20`<MessageRequestCountQuery.Data>
    fun declineAndBlockRequest(useGuid: String, channelUrl: String): `WindowInsetsControllerCompat$Impl20`<DeclineAndBlockRequestMutation.Data>
    fun acceptMessageRequest(userGuid: String, channelUrl: String): `WindowInsetsControllerCompat$Impl20`<Boolean?>
    fun declineMessageRequest(userGuid: String, channelUrl: String): `WindowInsetsControllerCompat$Impl20`<Boolean?>
    fun getUserProperties(): `WindowInsetsControllerCompat$Impl20`<UserPropertiesQuery.Data>
    fun getUserLang(): `WindowInsetsControllerCompat$Impl20`<FetchUserLangQuery.Data>
    fun getGlRanks(channelUrl: String): `WindowInsetsControllerCompat$Impl20`<GlRanksQuery.Data>
    fun fetchChannelConnectionInfo(guuid: String): `WindowInsetsControllerCompat$Impl20`<ChannelAndConnectionInfoQuery.Data>
    fun fetchMappedChatOfContest(contestId: String): `WindowInsetsControllerCompat$Impl20`<GetMappedChatOfContestQuery.Data>
    fun fetchUnreadCountOfAGroup(guuid: String): `WindowInsetsControllerCompat$Impl20`<FetchUnreadCountOfAGroupQuery.Data>
    fun makeGroupAdmin(userId: String, channelUrl: String): `WindowInsetsControllerCompat$Impl20`<MakeGroupAdminMutation.Data>
    fun removeAdminFromGroup(userId: String, channelUrl: String): `WindowInsetsControllerCompat$Impl20`<RemoveAdminFromGroupMutation.Data>
    fun fetchUserLang(): `WindowInsetsControllerCompat$Impl20`<FetchUserLangQuery.Data>
    fun getChannelCardData(channelId: String): `WindowInsetsControllerCompat$Impl20`<ChannelCardDataQuery.Data>
    fun getDmChatCardData(userId: Int): `WindowInsetsControllerCompat$Impl20`<DMChatCardDataQuery.Data>
    fun getReactionUserDetails(userIds: List<String>): `WindowInsetsControllerCompat$Impl20`<ReactionUserDetailsQuery.Data>
    fun fetchShmeUpcomingMatches(site: String, tournamentId: Int, contestCategory: Int, statusList: List<Int>?, filterValueList: List<FilterValues?>?, searchText: String?, matchSection: MatchSection, size: Int, isRecommended: Boolean?, hasBooster: Boolean?, minPlayerCount: Int?, tagEnumList: List<Int?>?, recurringContest: Boolean?): `WindowInsetsControllerCompat$Impl20`<Response<ShmeUpcomingMatchesQuery.Data>>
    fun fetchMyMatchesCarousel(site: String, timeType: CompareDate, isLive: Boolean?): `WindowInsetsControllerCompat$Impl20`<Response<MyMatchesCarouselQuery.Data>>
    fun fetchOffers(site: String, size: Size?, bannerTypeList: List<FeedBannerType>?, bannerUtmParams: BannerUtmParams?, isPromotionBanner: Boolean?): `WindowInsetsControllerCompat$Impl20`<Response<OffersQuery.Data>>
    fun fetchPromotionalMatches(site: String, matchIds: List<Int>?): `WindowInsetsControllerCompat$Impl20`<Response<PromotionalMatchesQuery.Data>>
    fun getProfileLite(): `WindowInsetsControllerCompat$Impl20`<ProfileLiteQuery.Data>
}
