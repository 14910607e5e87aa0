/*
 * Turns each repository call into one GraphQL operation and sends it through a communicator that
 * the client creates on demand. A method copies its arguments into the generated operation's
 * constructor, sometimes reordering them or wrapping them as Apollo Input values with the two
 * companion helpers. It then sends the operation on the communicator's query, mutation or
 * reactQuery path. The class keeps no mutable state, so the calls do not depend on one another or
 * need any order. The DeviceInfo dependency is used only by phonebookSyncV2, which encodes its
 * payload before sending.
 */
package core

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
import io.reactivex.Observable
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import o.GraphQlClient
import o.GraphQlCommunicator
import common.DeviceInfo
import common.PromotionArguments
import org.json.JSONArray

/**
 * Implements GraphQlRepository by building one operation object per call and passing it to the
 * communicator. Each method either maps the result with `map { it.data }` and returns the Data
 * type, or returns the result unmapped in its onRetainCustomNonConfigurationInstance wrapper.
 * Switching a method between the two changes its declared return type.
 */
class GraphQlRepositoryImpl(
    private val graphQlClient: GraphQlClient,
    private val device: DeviceInfo
) : GraphQlRepository {
    /**
     * Custom getter with no backing field. Every read calls graphQlClient.createCommunicator with
     * an identity lambda, so each request method asks the client for a communicator at the moment
     * it sends, instead of reusing one held since construction.
     */
    private val graphQlCommunicator: GraphQlCommunicator
        get() = graphQlClient.createCommunicator { it }

    /**
     * Sends a query with no variables and emits only the data part of each response, dropping the
     * Response wrapper and anything else it carries.
     */
    override fun getMe(): Observable<MeQuery.Data> {
        val query = MeQuery()
        return graphQlCommunicator.query(query).map { it.data }
    }

    /**
     * Site and tour id reach the query in the order they arrive, and each response is reduced to
     * its data.
     */
    override fun fetchMatchInfoFromTourId(
        site: String,
        tourId: Int
    ): Observable<FetchMatchInfoFromTourIdQuery.Data> {
        val query = FetchMatchInfoFromTourIdQuery(site, tourId)
        return graphQlCommunicator.query(query).map { it.data }
    }

    override fun fetchMatchData(
        site: String,
        matchId: Int,
        tourId: Int,
        shouldCompletedataFetchCallBeDoneClientSide: Boolean
    ): Observable<Response<MatchDataQuery.Data>> {
        // The fourth argument is always false; only the last flag comes from the caller. The query
        // takes tourId before matchId, the reverse of this method's parameters.
        val query = MatchDataQuery(
            site,
            tourId,
            matchId,
            false,
            shouldCompletedataFetchCallBeDoneClientSide.toInput()
        )
        // Returned without mapping, so callers get the whole Response and must read data from it
        // themselves.
        return graphQlCommunicator.query(query)
    }

    /**
     * Unlike fetchDynamicContestChatCard, which takes the same four values, this method hands back
     * the full Response instead of only its data.
     */
    override fun fetchContestShare(
        site: String,
        matchId: Int,
        tourId: Int,
        contestId: String
    ): Observable<Response<ContestShareQuery.Data>> {
        // Both ids are Int and the constructor is positional, so swapping them would still compile but
        // send each id in the other's slot.
        val query = ContestShareQuery(
            site,
            matchId,
            tourId,
            contestId
        )
        return graphQlCommunicator.query(query)
    }

    override fun fetchDynamicContestChatCard(
        site: String,
        matchId: Int,
        tourId: Int,
        contestId: String
    ): Observable<DynamicContestChatCardQuery.Data> {
        // As with ContestShareQuery, matchId comes before tourId here, so both Int arguments must
        // keep this position.
        val query = DynamicContestChatCardQuery(
            site,
            matchId,
            tourId,
            contestId
        )
        return graphQlCommunicator.query(query).map { it.data }
    }

    /**
     * snapshotId is a non-null String, so toOptionalInput always yields a defined Input here and
     * the snapshot id is always sent.
     */
    override fun fetchDynamicTeamShareChatCard(
        site: String,
        matchId: Int,
        snapshotId: String
    ): Observable<DynamicTeamShareChatCardQuery.Data> {
        val query = DynamicTeamShareChatCardQuery(
            site,
            matchId,
            snapshotId.toOptionalInput()
        )
        return graphQlCommunicator.query(query).map { it.data }
    }

    /**
     * The group id is a String here, while isUserBannedFromChat takes an Int group id. Each is
     * passed to its query as received.
     */
    override fun canCreateRecurringContests(groupId: String): Observable<CanCreateRecurringContestsQuery.Data> {
        val query = CanCreateRecurringContestsQuery(groupId)
        return graphQlCommunicator
            .query(query)
            .map { it.data }
    }

    override fun isUserBannedFromChat(groupId: Int): Observable<IsUserBannedFromChatQuery.Data> {
        val query = IsUserBannedFromChatQuery(groupId)
        return graphQlCommunicator
            .query(query)
            .map { it.data }
    }

    /**
     * The query has no variables, and the caller receives the full Response rather than only data.
     */
    override fun getChatAuthParams(): Observable<Response<ChatAuthParamsQuery.Data>> {
        val query = ChatAuthParamsQuery()
        return graphQlCommunicator.query(query)
    }
    /**
     * The five promotion arguments come from args.first through args.fifth, each wrapped with
     * toInput. With a null bannerUtmParams, the five-argument query built first is the one sent,
     * so the UTM variable keeps the query's default. Otherwise the query is rebuilt with the same
     * five values plus the params wrapped with toInput.
     */
    override fun fetchMyPromotions(
        site: String,
        args: PromotionArguments,
        bannerUtmParams: BannerUtmParams?
    ): Observable<Response<MyPromotionsQuery.Data>> {
        var query = MyPromotionsQuery(
            site,
            args.first.toInput(),
            args.second.toInput(),
            args.third.toInput(),
            args.fourth.toInput(),
            args.fifth.toInput()
        )
        // The null check is the only thing that picks between the two constructors. Without it, a
        // null bannerUtmParams would be wrapped and sent instead of being left to the default.
        if (bannerUtmParams != null) {
            query = MyPromotionsQuery(
                site,
                args.first.toInput(),
                args.second.toInput(),
                args.third.toInput(),
                args.fourth.toInput(),
                args.fifth.toInput(),
                bannerUtmParams.toInput()
            )
        }
        return graphQlCommunicator.query(query)
    }

    /**
     * follow, unfollow and exitChannel go through the mutation path and return the full Response,
     * unlike the mutations further down that map to data.
     */
    override fun follow(guuid: String): Observable<Response<FollowMutation.Data>> {
        val query = FollowMutation(guuid)
        return graphQlCommunicator.mutation(query)
    }

    override fun unfollow(guuid: String): Observable<Response<UnFollowMutation.Data>> {
        val query = UnFollowMutation(guuid)
        return graphQlCommunicator.mutation(query)
    }

    override fun exitChannel(guid: String): Observable<Response<ExitChannelMutation.Data>> {
        val query = ExitChannelMutation(guid)
        return graphQlCommunicator.mutation(query)
    }

    /**
     * The list is wrapped as one Input and sent as a list. phonebookSyncV2 instead serialises it
     * into a single string.
     */
    override fun phonebookSync(phoneNumbers: List<String>): Observable<Response<PhonebookSyncMutation.Data>> {
        val mutation = PhonebookSyncMutation(phoneNumbers.toInput())
        return graphQlCommunicator.mutation(mutation)
    }

    override fun phonebookSyncV2(phoneNumbers: List<String>): Observable<Response<PhoneBookSyncV2Mutation.Data>> {
        // The numbers are sent as an encoded JSON array with line breaks stripped.
        var jsonString = device.encode(JSONArray(phoneNumbers).toString())
        // A null result from encode becomes an empty string before the newline strip. JSONArray
        // turns a list such as ["12","34"] into the text ["12","34"] before encoding, and an empty
        // list into [].
        jsonString = (jsonString ?: "").replace("\n", "")
        val mutation = PhoneBookSyncV2Mutation(jsonString)
        return graphQlCommunicator.mutation(mutation)
    }

    /**
     * The entity type is passed as received, and the full Response is returned.
     */
    override fun getReportAbuseReasons(entityType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>> {
        val query = GetReportAbuseReasonsQuery(entityType)
        return graphQlCommunicator.query(query)
    }

    override fun getRecommendedProfile(
        size: Int,
        screenEnum: ScreenEnum
    ): Observable<GetRecommendedProfileQuery.Data> {
        // Both values are non-null but are still wrapped with toInput before the query is built.
        // Only the data is emitted.
        val query = GetRecommendedProfileQuery(size.toInput(), screenEnum.toInput())
        return graphQlCommunicator
            .query(query)
            .map { it.data }
    }

    override fun verifyMobileSendOtp(req: GetOtpRequest): Observable<VerifyMobileSendOTPMutation.Data> {
        // The mobile number is passed plain. The slug and the app info go through toInput, which
        // wraps them with Input.fromNullable, so they are defined Inputs even when null.
        val mutation = VerifyMobileSendOTPMutation(
            req.getMobileNum(),
            req.getWlsSlug().toInput(),
            req.getAppInfoBuilder().toInput()
        )
        return graphQlCommunicator
            .mutation(mutation)
            .map { it.data }
    }

    /**
     * Has the same shape as verifyMobileSendOtp, but the OTP takes the slug's place as a plain,
     * required argument.
     */
    override fun verifyMobileValidateOtp(req: SendOtpRequest): Observable<VerifyMobileValidateOTPMutation.Data> {
        val mutation = VerifyMobileValidateOTPMutation(
            req.getMobileNum(),
            req.getOtp(),
            req.getAppInfoBuilder().toInput()
        )
        return graphQlCommunicator
            .mutation(mutation)
            .map { it.data }
    }

    /**
     * The app info from the request is the mutation's only argument, wrapped with toInput.
     */
    override fun logoutFromAllDevices(req: LogoutRequest): Observable<LogoutFromAllDevicesMutation.Data> {
        val mutation = LogoutFromAllDevicesMutation(req.getAppInfoBuilder().toInput())
        return graphQlCommunicator
            .mutation(mutation)
            .map { it.data }
    }

    override fun reportMessage(
        userId: Int,
        messageId: Int,
        reportType: String,
        reportReason: String,
        groupId: String,
        messageUuid: String
    ): Observable<Response<ReportMessageMutation.Data>> {
        // The six values keep their parameter order. Only the report type and reason are wrapped
        // as Input. The user id, message id, group id and message uuid are passed plain.
        val mutation = ReportMessageMutation(
            userId,
            messageId,
            reportType.toInput(),
            reportReason.toInput(),
            groupId,
            messageUuid
        )
        return graphQlCommunicator.mutation(mutation)
    }

    override fun inviteToContest(
        channelUrl: List<String>,
        inviteCode: String,
        userIdList: List<Int>,
        site: String
    ): Observable<InviteToContestMutation.Data> {
        // The constructor takes inviteCode first, so the argument order differs from this method's
        // parameters. The channel urls and user ids are wrapped as Inputs, while site is passed
        // plain.
        val mutation = InviteToContestMutation(
            inviteCode,
            channelUrl.toInput(),
            userIdList.toInput(),
            site
        )
        return graphQlCommunicator
            .mutation(mutation)
            .map { it.data }
    }

    override fun fetchMiniProfile(
        userId: Int,
        shouldFetchProfileHistory: Boolean
    ): Observable<MiniProfileQuery.Data> {
        // Both the user id and the history flag are passed plain, and only the data is emitted.
        val query = MiniProfileQuery(userId, shouldFetchProfileHistory)
        return graphQlCommunicator.query(query).map { it.data }
    }

    /**
     * The search tag enum value is passed to the query unchanged.
     */
    override fun getSearch(searchTagType: SearchTag): Observable<GetSearchQuery.Data> {
        val query = GetSearchQuery(searchTagType)
        return graphQlCommunicator.query(query).map { it.data }
    }

    /**
     * unblockAndFollow identifies the user by a String guuid, while unblock and block below take
     * an Int userId.
     */
    override fun unblockAndFollow(guuid: String): Observable<UnblockAndFollowMutation.Data> {
        val mutation = UnblockAndFollowMutation(guuid)
        return graphQlCommunicator
            .mutation(mutation)
            .map { it.data }
    }

    override fun unblock(userId: Int): Observable<UnblockMutation.Data> {
        val mutation = UnblockMutation(userId)
        return graphQlCommunicator.mutation(mutation).map { it.data }
    }

    override fun block(userId: Int): Observable<BlockMutation.Data> {
        val mutation = BlockMutation(userId)
        return graphQlCommunicator.mutation(mutation).map { it.data }
    }

    override fun getUserStatus(
        channelUrl: String,
        opponentId: Int
    ): Observable<GetUserStatusQuery.Data> {
        // The opponent id is passed plain here, while updateUserStatus wraps the same value with
        // toInput.
        val query = GetUserStatusQuery(channelUrl, opponentId)
        return graphQlCommunicator
            .query(query)
            .map { it.data }
    }

    /**
     * Expression body. It builds the mutation inline with the channel url and status type plain
     * and the opponent id wrapped, then maps to data.
     */
    override fun updateUserStatus(
        channelUrl: String,
        statusType: StatusType,
        opponentId: Int
    ): Observable<UpdateUserStatusMutation.Data> =
        graphQlCommunicator.mutation(
            UpdateUserStatusMutation(channelUrl, statusType, opponentId.toInput())
        ).map { it.data }

    override fun getOpponentInformationForChatWindow(userId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data> =
        graphQlCommunicator.query(GetOpponentInformationForChatWindowQuery(userId))
            .map { it.data }

    /**
     * UserTypeQuery is written with its full package name, and its user id is wrapped with
     * Input.fromNullable directly, which is the same call toInput makes.
     */
    override fun getUserType(userId: Int): Observable<com.app.dream11.core.service.graphql.api.UserTypeQuery.Data> =
        graphQlCommunicator.query(com.app.dream11.core.service.graphql.api.UserTypeQuery(Input.fromNullable(userId)))
            .map { it.data }

    /**
     * Sends a query with no variables and emits its data.
     */
    override fun getMessageRequestCount(): Observable<MessageRequestCountQuery.Data> =
        graphQlCommunicator.query(MessageRequestCountQuery())
            .map { it.data }

    /**
     * The mutation takes the channel url first and the guid second, the reverse of this method's
     * parameters.
     */
    override fun declineAndBlockRequest(useGuid: String, channelUrl: String): Observable<DeclineAndBlockRequestMutation.Data> =
        graphQlCommunicator.mutation(DeclineAndBlockRequestMutation(channelUrl, useGuid))
            .map {
                it.data
            }

    /**
     * The return type is inferred. The stream carries only the acceptMessageRequestV2 field rather
     * than the whole data object, and the safe call yields null for an element whose data is null.
     * The channel url again goes before the guid.
     */
    override fun acceptMessageRequest(userGuid: String, channelUrl: String) =
        graphQlCommunicator.mutation(AcceptMessageRequestMutation(channelUrl, userGuid))
            .map {
                it.data?.acceptMessageRequestV2
            }

    /**
     * Mirrors acceptMessageRequest, but it sends the decline mutation and reads the
     * declineMessageRequestV2 field.
     */
    override fun declineMessageRequest(userGuid: String, channelUrl: String) =
        graphQlCommunicator.mutation(DeclineMessageRequestMutation(channelUrl, userGuid))
            .map {
                it.data?.declineMessageRequestV2
            }

    override fun getUserProperties(): Observable<UserPropertiesQuery.Data> =
        graphQlCommunicator.query(UserPropertiesQuery()).map { it.data }

    /**
     * Builds the same FetchUserLangQuery as fetchUserLang, so both methods emit the same data
     * type.
     */
    override fun getUserLang(): Observable<FetchUserLangQuery.Data> =
        graphQlCommunicator.query(FetchUserLangQuery()).map { it.data }

    /**
     * The channel url is the only variable, and the response is reduced to its data.
     */
    override fun getGlRanks(channelUrl: String): Observable<GlRanksQuery.Data> =
        graphQlCommunicator.query(GlRanksQuery(channelUrl)).map { it.data }

    /**
     * The guuid is passed unchanged to the channel and connection info query.
     */
    override fun fetchChannelConnectionInfo(guuid: String): Observable<ChannelAndConnectionInfoQuery.Data> =
        graphQlCommunicator.query(ChannelAndConnectionInfoQuery(guuid))
            .map { it.data }

    override fun fetchMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data> =
        graphQlCommunicator.query(GetMappedChatOfContestQuery(contestId)).map { it.data }

    override fun fetchUnreadCountOfAGroup(guuid: String): Observable<FetchUnreadCountOfAGroupQuery.Data> =
        graphQlCommunicator.query(FetchUnreadCountOfAGroupQuery(guuid)).map { it.data }

    /**
     * The single user id is wrapped in a one-element list because the mutation takes a list, and
     * the channel url goes first. For example, userId "7" is sent as ["7"].
     */
    override fun makeGroupAdmin(userId: String, channelUrl: String): Observable<MakeGroupAdminMutation.Data> =
        graphQlCommunicator.mutation(MakeGroupAdminMutation(channelUrl, listOf(userId))).map { it.data }

    /**
     * Builds its arguments the same way as makeGroupAdmin, with the channel url first and a
     * one-element list of user ids, but sends the removal mutation.
     */
    override fun removeAdminFromGroup(userId: String, channelUrl: String): Observable<RemoveAdminFromGroupMutation.Data> =
        graphQlCommunicator.mutation(RemoveAdminFromGroupMutation(channelUrl, listOf(userId))).map { it.data }

    override fun fetchUserLang(): Observable<FetchUserLangQuery.Data> =
        graphQlCommunicator.query(FetchUserLangQuery()).map { it.data }

    /**
     * The channel id is passed unchanged, and only the data is emitted.
     */
    override fun getChannelCardData(channelId: String): Observable<ChannelCardDataQuery.Data> =
        graphQlCommunicator.query(ChannelCardDataQuery(channelId)).map { it.data }

    /**
     * The user id is an Int here, passed plain to the query.
     */
    override fun getDmChatCardData(userId: Int): Observable<DMChatCardDataQuery.Data> =
        graphQlCommunicator.query(DMChatCardDataQuery(userId)).map { it.data }

    /**
     * The list of ids is passed plain rather than wrapped as an Input.
     */
    override fun getReactionUserDetails(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data> =
        graphQlCommunicator.query(ReactionUserDetailsQuery(userIds)).map { it.data }

    /**
     * Parameters are mapped to query arguments with different names: searchText goes to
     * personalizedVariant, size to page, isRecommended to showCustomMatches, hasBooster to
     * shouldShowMarqueePlayers, minPlayerCount to pageSize, tagEnumList to
     * excludedTourIdsForSuggestedTourMatches, and recurringContest to shouldShowSuggestedTours.
     * The filter and tag lists drop their null entries, so [a, null, b] becomes [a, b], while a
     * null list stays null through the safe call.
     */
    override fun fetchShmeUpcomingMatches(
        site: String,
        tournamentId: Int,
        contestCategory: Int,
        statusList: List<Int>?,
        filterValueList: List<FilterValues?>?,
        searchText: String?,
        matchSection: MatchSection,
        size: Int,
        isRecommended: Boolean?,
        hasBooster: Boolean?,
        minPlayerCount: Int?,
        tagEnumList: List<Int?>?,
        recurringContest: Boolean?
    ): Observable<Response<ShmeUpcomingMatchesQuery.Data>> {
        // The sixth query argument keeps its default value.
        val query = ShmeUpcomingMatchesQuery(
            site,
            tournamentId,
            contestCategory,
            statusList.toOptionalInput(),
            filterValueList?.filterNotNull().toOptionalInput(),
            personalizedVariant = searchText.toOptionalInput(),
            matchSection = matchSection,
            page = size,
            showCustomMatches = isRecommended.toOptionalInput(),
            shouldShowMarqueePlayers = hasBooster.toOptionalInput(),
            pageSize = minPlayerCount.toOptionalInput(),
            excludedTourIdsForSuggestedTourMatches = tagEnumList?.filterNotNull().toOptionalInput(),
            shouldShowSuggestedTours = recurringContest.toOptionalInput()
        )
        // This and the three fetch methods below use reactQuery instead of query. The response is
        // returned in its onRetainCustomNonConfigurationInstance wrapper, not mapped to data.
        return graphQlCommunicator.reactQuery(query)
    }

    override fun fetchMyMatchesCarousel(
        site: String,
        timeType: CompareDate,
        isLive: Boolean?
    ): Observable<Response<MyMatchesCarouselQuery.Data>> {
        // timeType is non-null but is still wrapped with toOptionalInput. isLive may be null, and
        // it is then left out of the request.
        val query = MyMatchesCarouselQuery(
            site,
            timeType.toOptionalInput(),
            isLive.toOptionalInput()
        )
        return graphQlCommunicator.reactQuery(query)
    }

    override fun fetchOffers(
        site: String,
        size: Size?,
        bannerTypeList: List<FeedBannerType>?,
        bannerUtmParams: BannerUtmParams?,
        isPromotionBanner: Boolean?
    ): Observable<Response<OffersQuery.Data>> {
        // Every argument after site is wrapped with toOptionalInput, so each null one is left out.
        // For example, size = null with isPromotionBanner = true sends site and the flag along
        // with any other non-null values.
        val query = OffersQuery(
            site,
            size.toOptionalInput(),
            bannerTypeList.toOptionalInput(),
            bannerUtmParams.toOptionalInput(),
            isPromotionBanner.toOptionalInput()
        )
        return graphQlCommunicator.reactQuery(query)
    }

    override fun fetchPromotionalMatches(
        site: String,
        matchIds: List<Int>?
    ): Observable<Response<PromotionalMatchesQuery.Data>> {
        // A null matchIds list is left out of the request, while an empty list is still a defined
        // value and is sent.
        val query = PromotionalMatchesQuery(
            site,
            matchIds.toOptionalInput()
        )
        return graphQlCommunicator.reactQuery(query)
    }

    /**
     * Expression body that sends ProfileLiteQuery with no variables and emits its data.
     */
    override fun getProfileLite(): Observable<ProfileLiteQuery.Data> =
        graphQlCommunicator.query(ProfileLiteQuery()).map { it.data }

    companion object {
        /**
         * The two wrappers build different Input values: fromNullable here and
         * optional below. Each call site must keep the one it uses. V has no upper bound, so
         * nullable receivers such as Boolean? are accepted and handed to the wrapper as they are.
         */
        private fun <V> V?.toInput(): Input<V> = Input.fromNullable(this)

        /**
         * Unlike toInput, a null receiver yields an absent Input, so the variable is left out of
         * the request rather than sent as an explicit null. A non-null value is sent as given.
         */
        private fun <V> V?.toOptionalInput(): Input<V> = Input.optional(this)
    }
}
