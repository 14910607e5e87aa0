/*
 * Gathers social and chat features behind one injected manager: remote flags read from the app
 * service, counters kept in SocialPreferences, and GraphQL calls returned as Observables. Follow,
 * unfollow and unblock calls map each response to a SocialResult. Those calls and block then post
 * the new connection status to the message pool in a doOnNext callback, before the caller's
 * subscriber receives the result. Follow and unfollow also post a relationship-changed feature
 * update. In-memory state is small: the group leaderboard flag with its cached group id, a
 * selected value, and a lazily built reaction list.
 */
package o

import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.core.service.graphql.api.UserTypeQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import common.ServiceProvider
import javax.inject.Inject
import io.reactivex.Observable

/**
 * Built by injection; passes the data provider and service provider on to AppStateManager, whose
 * isSelfProfile it overrides.
 */
class SocialManager @Inject constructor(
    provider: ServiceProvider,
    mDataProvider: IAppDataProvider,
    messagePool: MessagePool<PoolMessage>
) : AppStateManager(mDataProvider, provider) {
    /**
     * Kept so getDataProvider can hand it out; the device field below comes from the same
     * provider.
     */
    private val dataProvider: IAppDataProvider = mDataProvider
    private val appService = provider.appService
    /**
     * GraphQL client from the service provider; the network methods below go through it and mostly
     * return its Observable as is.
     */
    private val httpClient = provider.graphQl()
    /**
     * Built on first read by ChatReactionListBuilder; Kotlin's default lazy is synchronized, so
     * concurrent first reads still build it only once.
     */
    private val reactionList: Lazy<List<ReactionItem>>

    /**
     * Set together with groupIdCache by setGroupId, and both feed isGroupChanged. Before the first
     * setGroupId this flag is false, so no group counts as changed.
     */
    private var isGroupLeaderboardEnabled: Boolean = false
    private var groupIdCache: String = ""
    /**
     * In-memory holder for setSelectedValue and getSelectedValue; it is not written to
     * preferences.
     */
    private var selectedValue: String = ""
    /**
     * Device store read by getDeviceValue.
     */
    private val device = mDataProvider.device
    /**
     * Receives the connection-status messages built by setConnectionStatus.
     */
    private val messagePool: MessagePool<PoolMessage>

    /**
     * Assigns the two fields declared without initialisers. lazy(ChatReactionListBuilder) only
     * stores the builder, so no list is made here.
     */
    init {
        this.messagePool = messagePool
        this.reactionList = lazy(ChatReactionListBuilder)
    }

    fun getDataProvider(): IAppDataProvider {
        return this.dataProvider
    }

    /** The screen has a width to lay the social lists out in (the device's, which the request centre's items take). */
    val isWidthValid: Boolean
        get() = dataProvider.device.screenWidth > 0

    /**
     * True only when the given id equals the user id stored in SocialPreferences.
     */
    override fun isSelfProfile(userGuid: Int): Boolean {
        return userGuid == SocialPreferences.getInstance().getUserId()
    }

    /**
     * True while the stored first-run count is below 2, with a missing count read as 0. Counts 0
     * and 1 give true; after two incrementFirstRun calls it turns false.
     */
    fun isFirstRun(): Boolean {
        return SocialPreferences.getInstance().getValue(SocialPreferenceKeys.getFirstRunCountKey(), 0) < 2
    }

    /**
     * Adds one to the stored first-run count that isFirstRun compares with 2.
     */
    fun incrementFirstRun() {
        val c = SocialPreferences.getInstance().getValue(SocialPreferenceKeys.getFirstRunCountKey(), 0)
        SocialPreferences.getInstance().setValue(SocialPreferenceKeys.getFirstRunCountKey(), c + 1)
    }

    /**
     * Adds one to the stored group tag count that isNewGroupTagPending checks.
     */
    fun incrementGroupTag() {
        val c = SocialPreferences.getInstance().getValue(SocialPreferenceKeys.getGroupTagCountKey(), 0)
        SocialPreferences.getInstance().setValue(SocialPreferenceKeys.getGroupTagCountKey(), c + 1)
    }

    /**
     * True until incrementGroupTag has run once: a count of 0 reads as pending, 1 or more does
     * not.
     */
    fun isNewGroupTagPending(): Boolean {
        return SocialPreferences.getInstance().getValue(SocialPreferenceKeys.getGroupTagCountKey(), 0) < 1
    }

    /**
     * Reads a count under its own literal key, separate from the one incrementGroupTag and
     * isNewGroupTagPending use; a missing value reads as 0.
     */
    fun getGroupTagCount(): Int {
        return SocialPreferences.getInstance().getValue("should_show_new_gl_tag", 0)
    }

    /**
     * Writes the count that getGroupTagCount reads.
     */
    fun setGroupTagCount(count: Int) {
        SocialPreferences.getInstance().setValue("should_show_new_gl_tag", count)
    }

    fun isTeamShareEnabled(): Boolean {
        return this.appService.getBoolean("team_share_enabled")
    }

    /** Whether the chat window's input bar offers GIFs and stickers (the group window presenter's flag). */
    fun isChatInputFeatureEnabled(): Boolean = this.appService.getBoolean("chat_input_feature_enabled")

    /** The group leaderboard's info sheet shows once: until [markGroupLeaderboardInfoShown]. */
    fun shouldShowGroupLeaderboardInfo(): Boolean = SocialPreferences.getInstance().getValue("group_leaderboard_info_shown", 0) == 0

    /**
     * Stores 1 under the key shouldShowGroupLeaderboardInfo compares with 0, so the sheet stays
     * hidden from then on.
     */
    fun markGroupLeaderboardInfoShown() = SocialPreferences.getInstance().setValue("group_leaderboard_info_shown", 1)

    /** Whether a chat's messages are read in the plain chat format (the message list's fetches force it). */
    fun isMessageToBeDisplayedAsNormalChat(): Boolean {
        return this.appService.getBoolean("is_message_displayed_as_normal_chat")
    }

    /** Whether a one-to-one chat offers canned texts (then its messages offer no reply or copy). */
    fun isCannedTextEnabled(): Boolean {
        return this.appService.getBoolean("is_canned_text_enabled")
    }

    /**
     * The same remote flag that isGroupChatEnabled also requires.
     */
    fun isSendbirdInitialised(): Boolean {
        return this.appService.getBoolean("can_sendbird_SDKInitialised")
    }

    // Unfollows a followed user and follows one that is not followed yet.
    fun toggleFollow(connectionStatus: SocialHelper.ConnectionStatus, guuid: String): Observable<SocialResult> {
        // FOLLOWING and BOTH unfollow, while FOLLOW and NOT_CONNECTED follow. Any other status
        // gives an Observable that fails at once with an ErrorModel and sends no request.
        return when (connectionStatus) {
            SocialHelper.ConnectionStatus.FOLLOWING, SocialHelper.ConnectionStatus.BOTH -> this.unFollow(guuid)
            SocialHelper.ConnectionStatus.FOLLOW, SocialHelper.ConnectionStatus.NOT_CONNECTED -> this.follow(guuid)
            else -> Observable.error(ErrorModel())
        }
    }

    /**
     * Posts the new connection status of the given user to the message pool.
     *
     * @param connectionStatus the new connection status.
     * @param userGuid the guid of the user whose status changed.
     */
    fun setConnectionStatus(connectionStatus: MyConnectionStatus, userGuid: String) {
        // The helper carries the status and guid for whoever consumes the pool; this method makes
        // no network call.
        val socialInvoke = FollowCallbackHelper(connectionStatus, userGuid)
        messagePool.post(SocialPoolMessage(socialInvoke))
    }

    /**
     * Order matters: FollowResultMapper first turns the response into a SocialResult.
     * FollowCallback then posts its status and the relationship event before the subscriber
     * receives the result.
     */
    fun follow(guuid: String): Observable<SocialResult> {
        return this.httpClient
            .follow(guuid)
            .flatMap(FollowResultMapper)
            .doOnNext(FollowCallback(this, guuid))
    }

    /**
     * Same chain as follow, with the unfollow mapper and callback. A null status skips the status
     * post, but the relationship event is still posted.
     */
    fun unFollow(guuid: String): Observable<SocialResult> {
        return this.httpClient
            .unfollow(guuid)
            .flatMap(UnFollowResultMapper)
            .doOnNext(UnFollowCallback(this, guuid))
    }

    /** Tracks the choice made on the unfollow confirmation ("Yes, Unfollow" or "No"). */
    fun unfollow(selection: String, source: String?, otherUserId: Long?, connectionStatus: String?) {
        // Only sends an analytics event; the unfollow request itself goes through unFollow.
        trackEvent(NewEvents("UnfollowConfirmation").addProperty("selection", selection).addProperty("source", source)
            .addProperty("other_user_id", otherUserId).addProperty("connectionStatus", connectionStatus))
    }

    fun exitChannel(guid: String): Observable<com.apollographql.apollo.api.Response<ExitChannelMutation.Data>> {
        return this.httpClient.exitChannel(guid)
    }

    /**
     * No mapper here: BlockUserCallback reads blockV2.status from the raw data, and a null
     * userGuid means nothing is posted. No relationship-changed event is posted on this path.
     */
    fun blockUser(userId: Int, userGuid: String?): Observable<BlockMutation.Data> {
        return this.httpClient
            .block(userId)
            .doOnNext(BlockUserCallback(userGuid, this))
    }

    /**
     * UnblockUserMapper builds the SocialResult, and UnblockCallback posts its status; unlike
     * follow and unfollow, no relationship-changed event is posted.
     */
    fun unblockUser(userId: Int, guuid: String): Observable<SocialResult> {
        return this.httpClient
            .unblock(userId)
            .flatMap(UnblockUserMapper)
            .doOnNext(UnblockCallback(this, guuid))
    }

    /**
     * One mutation covers both steps; the callback posts only the returned status.
     */
    fun unblockAndFollowUser(guid: String): Observable<SocialResult> {
        return this.httpClient
            .unblockAndFollow(guid)
            .flatMap(UnblockAndFollowResultMapper)
            .doOnNext(UnblockAndFollowCallback(this, guid))
    }

    // Replaces the raw round status with a tracking label before the event is sent.
    fun trackEventWithRoundStatus(events: NewEvents) {
        // fromCallable followed by subscribe() with no scheduler runs the block at once on the
        // calling thread. Any error raised there goes to RxJava's global error handler, since no
        // onError is given.
        Observable.fromCallable {
            // Events without a roundStatus property are tracked unchanged.
            if (events.propertiesMap.containsKey("roundStatus")) {
                // A stored null becomes the string "null" here, and so maps to preRoundLock.
                val roundStatus = events.propertiesMap["roundStatus"].toString()
                events.addProperty(
                    "roundStatus",
                    when {
                        // The comparison ignores case. A value equal to COMPLETED's raw value in
                        // any letter case gives matchCompleted, and IN_PROGRESS's gives
                        // matchInProgress. Any other value, including unknown statuses, gives
                        // preRoundLock.
                        roundStatus.equals(MatchStatus.COMPLETED.rawValue, ignoreCase = true) -> "matchCompleted"
                        roundStatus.equals(MatchStatus.IN_PROGRESS.rawValue, ignoreCase = true) -> "matchInProgress"
                        else -> "preRoundLock"
                    }
                )
            }
            trackEvent(events)
        }.subscribe()
    }

    fun getRecommendedProfile(
        userGuid: Int,
        screen: ScreenEnum,
    ): Observable<GetRecommendedProfileQuery.Data> {
        return this.httpClient.getRecommendedProfile(userGuid, screen)
    }

    fun getGlRanks(channelUrl: String): Observable<GlRanksQuery.Data> {
        return this.httpClient.getGlRanks(channelUrl)
    }

    fun isNewGroupLeaderboardEnabled(): Boolean {
        // Reads the same remote key as isGroupLeaderboardV3Enabled.
        return this.appService.getBoolean("group_leaderboard_v3")
    }

    fun isGroupChatEnabled(): Boolean {
        // All three must hold: the group chat flag is on, the user is not onboarding, and the
        // SDK-initialised flag that isSendbirdInitialised reads is on.
        return this.appService.getBoolean("is_group_chat_enabled") && !isOnBoarding() && this.appService.getBoolean("can_sendbird_SDKInitialised")
    }

    fun getChatBackgroundImage(): String {
        return this.appService.getString("chat_background_image")
    }

    /** The key the chat window configures the GIF picker with. */
    fun getGiphyConfigKey(): String {
        return this.appService.getString("giphy_config_key")
    }

    fun isDmEnabledPublic(): Boolean {
        // Public wrapper around the private flag read below.
        return isDmEnabled()
    }

    private fun isDmEnabled(): Boolean {
        return this.appService.getBoolean("IS_DM_ENABLE")
    }

    fun getSearch(searchTag: SearchTag): Observable<GetSearchQuery.Data> {
        return this.httpClient.getSearch(searchTag)
    }

    fun getUserStatus(channelUrl: String, notificationId: Int): Observable<GetUserStatusQuery.Data> {
        return this.httpClient.getUserStatus(channelUrl, notificationId)
    }

    fun updateUserStatus(channelUrl: String, statusType: StatusType, donDismiss: Int): Observable<UpdateUserStatusMutation.Data> {
        return this.httpClient.updateUserStatus(channelUrl, statusType, donDismiss)
    }

    fun isGifInGroupsEnabled(): Boolean {
        return this.appService.getBoolean("is_gif_in_groups_enabled")
    }

    fun getDeviceValue(): String {
        // Looks the value up in the device store under the key from ChatKeyStore; a missing entry
        // is returned as an empty string instead of null.
        val deviceValue = this.device.getString(ChatKeyStore.getValue())
        return deviceValue ?: ""
    }

    fun getOpponentInfo(groupId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data> {
        return this.httpClient.getOpponentInformationForChatWindow(groupId)
    }

    /** A user's type, by user id (the one-to-one chat window tracks it); the window asks it with no refresh, which the query doesn't take. */
    fun getUserType(userId: Int, isRefresh: Boolean): Observable<UserTypeQuery.Data> {
        return this.httpClient.getUserType(userId)
    }

    fun getMessageRequestCount(): Observable<MessageRequestCountQuery.Data> {
        return this.httpClient.getMessageRequestCount()
    }

    fun declineAndBlock(channelUrl: String, userGuid: String): Observable<DeclineAndBlockRequestMutation.Data> {
        return this.httpClient.declineAndBlockRequest(userGuid, channelUrl)
    }

    fun getUserStatusBoolean(channelUrl: String, userGuid: String): Observable<Boolean?> {
        return this.httpClient.acceptMessageRequest(userGuid, channelUrl)
    }

    fun setUserStatusBoolean(channelUrl: String, userGuid: String): Observable<Boolean?> {
        return this.httpClient.declineMessageRequest(userGuid, channelUrl)
    }

    fun getChannelAndConnectionInfo(userGuid: String): Observable<ChannelAndConnectionInfoQuery.Data> {
        return this.httpClient.fetchChannelConnectionInfo(userGuid)
    }

    fun canCreateRecurringContests(groupId: String): Observable<CanCreateRecurringContestsQuery.Data> {
        return this.httpClient.canCreateRecurringContests(groupId)
    }

    fun isRecommendedProfileCardEnabled(): Boolean {
        // Reads a boolean variable of an experiment from the experiment service, passing false as
        // the default.
        return this.serviceProvider.experimentService.getExperimentService().getBooleanVariable("recommended_profile_card_experiment", "should_show_reasons_on_recommended_profile", false)
    }

    fun getGroupLeaderboardBannerImage(): String {
        // A null string from the remote config becomes an empty string.
        return this.appService.getString("group_leaderboard_banner_image") ?: ""
    }

    fun makeGroupAdmin(userId: String, channelUrl: String): Observable<MakeGroupAdminMutation.Data> {
        return this.httpClient.makeGroupAdmin(userId, channelUrl)
    }

    fun removeAdminFromGroup(userId: String, channelUrl: String): Observable<RemoveAdminFromGroupMutation.Data> {
        return this.httpClient.removeAdminFromGroup(userId, channelUrl)
    }

    fun getChannelCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data> {
        return this.httpClient.getChannelCardData(channelUrl)
    }

    fun getDmChatCardData(numFrozen: Int): Observable<DMChatCardDataQuery.Data> {
        return this.httpClient.getDmChatCardData(numFrozen)
    }

    fun isShowHeadToHeadDm(): Boolean {
        return this.appService.getBoolean("show_head_to_head_dm")
    }

    // The remote value is in seconds.
    fun getAutoRotateTimer(): Long {
        // Converts seconds to milliseconds; for example, a remote value of 5 returns 5000.
        return this.appService.getLong("auto_rotate_timer") * 1000
    }

    fun isShowChatBanners(): Boolean {
        return this.appService.getBoolean("show_chat_banners")
    }

    fun isChatListH2hEnabled(): Boolean {
        return this.appService.getBoolean("is_chat_list_h2h_enabled")
    }

    fun isGroupLeaderboardV3Enabled(): Boolean {
        return this.appService.getBoolean("group_leaderboard_v3")
    }

    /**
     * Alias for isShowReactionsInChat; both read the same flag.
     */
    fun isReactionsEnabled(): Boolean {
        return isShowReactionsInChat()
    }

    fun isShowReactionsInChat(): Boolean {
        return this.appService.getBoolean("show_reactions_in_chat")
    }

    fun getReactionList(): List<ReactionItem> {
        // The first call builds the list through ChatReactionListBuilder, and later calls return
        // that same list, so the reaction map is read once per manager.
        return this.reactionList.value
    }

    fun getReactionUserDetails(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data> {
        return this.httpClient.getReactionUserDetails(userIds)
    }

    /**
     * Replaces both values at once. isGroupChanged then compares against this groupId, but only
     * while the flag passed here is true.
     */
    fun setGroupId(isGroupLeaderboardEnabled: Boolean, groupId: String) {
        this.isGroupLeaderboardEnabled = isGroupLeaderboardEnabled
        this.groupIdCache = groupId
    }

    // True when the group leaderboard is on and another group than the stored one is given.
    fun isGroupChanged(groupId: String): Boolean {
        // Example: after setGroupId(true, "a"), isGroupChanged("b") is true and
        // isGroupChanged("a") is false. After setGroupId(false, "a"), every id gives false.
        return this.isGroupLeaderboardEnabled && this.groupIdCache != groupId
    }

    fun getSelectedValue(): String {
        return this.selectedValue
    }

    fun getInviteCode(groupList: List<String>, inviteCode: String, site: String): Observable<String?> {
        // Sends the group list, the code and the site, with an empty list as the third argument.
        // The result is mapped to the invitation message, which may be null.
        return this.httpClient.inviteToContest(groupList, inviteCode, emptyList(), site).map(InviteResultMapper)
    }

    fun setSelectedValue(value: String) {
        this.selectedValue = value
    }

    fun getMaxGroupMemberCount(): Long {
        return this.appService.getLong("max_group_member_count")
    }

    fun isChatRequestEnabled(): Boolean {
        return this.appService.getBoolean("is_chat_request_enabled")
    }

    fun isOneToOneChatDisabled(): Boolean {
        return this.appService.getBoolean("is_one_to_one_chat_disabled")
    }

    fun isStandardisedRecommendedProfileEnabled(): Boolean {
        return this.appService.getBoolean("enable_standardised_recommended_profile")
    }

    internal fun postRelationshipStatusChangedEvent() {
        // Called by the follow and unfollow callbacks after any status post; wraps
        // RELATIONSHIP_STATUS_CHANGED in a FeatureUpdate and hands it to postFeatureUpdate.
        postFeatureUpdate(FeatureUpdate(EventType.RELATIONSHIP_STATUS_CHANGED))
    }
}
