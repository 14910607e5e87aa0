/*
 * Connects the app's chat layer to the Sendbird SDK and turns raw SDK channels, messages and users
 * into the app's IChatChannel, IMessage and IChatUser models. Login takes credentials from
 * preferences or the server, connects, and registers a push token if none is registered yet;
 * logout unregisters push, disconnects and wipes the stored credentials. Callbacks from
 * channelEventHandler and the channel collections are sent out through four PublishSubjects, which
 * screens subscribe to. Connect and disconnect share lockObject, the isConnecting and
 * isDisconnecting flags and requestQueue, so a request that arrives while the other operation is
 * running is queued and replayed by performNextQueueOperation when it finishes. Group creation and
 * update, reporting, contest-card lookups and sharing are thin wrappers over SDK, GraphQL or
 * platform calls.
 */
package com.app.dream11.chat

import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.Toast
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent.FREEZE
import com.app.dream11.chat.groups.ChannelEvent.INSERT
import com.app.dream11.chat.groups.ChannelEvent.MESSAGES_READ
import com.app.dream11.chat.groups.ChannelEvent.MUTE
import com.app.dream11.chat.groups.ChannelEvent.ON_NEW_MESSAGE
import com.app.dream11.chat.groups.ChannelEvent.REMOVE
import com.app.dream11.chat.groups.ChannelEvent.UNFREEZE
import com.app.dream11.chat.groups.ChannelEvent.UPDATE
import com.app.dream11.chat.interfaces.IAdminMessage
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.AdminMessageCTA
import com.app.dream11.chat.models.AdminMessageTemplate
import com.app.dream11.chat.models.ChatAdminMessage
import com.app.dream11.chat.models.ChatAutomaticContestCard
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatContestCardMessage
import com.app.dream11.chat.models.ChatMessageTypeSupportHelper
import com.app.dream11.chat.models.ChatTemplateAdminMessage
import com.app.dream11.chat.models.ChatUser
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.models.GroupChatMessageConstants
import com.app.dream11.chat.models.GroupUser
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.chat.models.UnsupportedMessage
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ChatServiceCredentials
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.google.gson.Gson
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import fonts.BuildFlags
import fonts.ChatListLoadedEvent
import fonts.ChatNotificationFilter
import fonts.ErrorReporter
import o.AppStateManager
import fonts.GroupCountProperty
import o.LinkPreview
import fonts.MobitoSendbirdState
import fonts.ScreenNameProperty
import fonts.ScreenProperty
import fonts.SendbirdConnectedEvent
import fonts.SendbirdDisconnectedEvent
import common.ServiceProvider
import fonts.SourceProperty
import fonts.ToastUtils
import fonts.Trackable
import fonts.getText
import fonts.isDebugMode
import fonts.isNullOrEmptyText
import fonts.isOSSupported
import fonts.isValidUrl
import com.apollographql.apollo.api.Response
import fonts.runBlock
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.HashSet
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONException
import org.json.JSONObject

/**
 * Besides the chat interfaces, the class implements ISendbirdDataExtractor itself, so
 * sendBirdDataExtractor returns this same instance. User id, tracking and the service providers
 * come from AppStateManager.
 */
class SendbirdChatFeature(
    dataProvider: IAppDataProvider,
    serviceProvider: ServiceProvider
) : AppStateManager(dataProvider, serviceProvider), IChatFeature,
    ISendbirdDataExtractor {
    /**
     * Fixed keys under which initSendbird registers the connection and channel handlers. Because
     * the keys are constant, a repeated initialisation registers under the same keys and does not
     * add more.
     */
    private val connectionIdentifier = "com.app.dream11.chat.CONNECTION_IDENTIFIER"
    private val channelIdentifier = "com.app.dream11.chat.CHANNEL_HANDLER"
    /**
     * Channel for connection events. getUser pushes CONNECTION_SUCCESS into it, and
     * subscribeNetworkConnectionEventHandler exposes its subject.
     */
    private val networkConnectionHandler = RxNetworkConnectionHandler()
    /**
     * The subjects are hot and do not replay: a subscriber gets only events emitted after it
     * subscribes, so screens must subscribe before the SDK callbacks they care about fire.
     */
    private val channelMessageEventObservable = PublishSubject.create<GroupMessageEvent>()
    private val messageReactionEventObservable = PublishSubject.create<MessageReactionEvent>()
    private val channelTypingEventObservable = PublishSubject.create<GroupTypingEvent>()
    private var channelDataSubject = PublishSubject.create<ChannelData>()
    private val sendbirdConnectionService = serviceProvider.getChatService()
    private val storage = dataProvider.device.database.preferences
    /**
     * Holds deferred work as raw objects: a Triple(userId, token, emitter) for a login that
     * arrived during a disconnect, or the Int 0 for a disconnect that arrived during a connect.
     * performNextQueueOperation takes one entry each time a connect or disconnect finishes.
     */
    val requestQueue: Queue<Any> = ConcurrentLinkedQueue<Any>()
    private val gson = Gson()
    /**
     * Holds up to 40 users, keyed by Sendbird userId. getUserObject writes an entry only on a
     * miss, so a cached user keeps its decrypted name, picture and current-user flag until the
     * entry is evicted.
     */
    private val userMetaDataCache = LruCache<String, IChatUser>(40)
    /**
     * Emitters waiting on the single SendbirdChat.connect call that is in flight. All of them get
     * that call's result, and the set is then cleared under lockObject.
     */
    private val connectionHandlers = HashSet<ObservableEmitter<IChatUser>>()
    /**
     * Used in place of the SDK for users and channels in automator and perf builds. See getUser
     * and getRawGroupChannel.
     */
    private val mobitoSendbird = MobitoSendbird(MobitoSendbirdState, sendBirdDataExtractor)
    /**
     * isConnecting is true from the start of SendbirdChat.connect until its callback runs.
     * isDisconnecting is true from disconnectSendbird until its disconnect callback runs.
     * loginUserOnSendbird and disconnectChat read these flags to decide whether to queue.
     */
    var isConnecting = false
    var isDisconnecting = false
    /**
     * Raised once per subscription to connectChat, under lockObject. Nothing in this class lowers
     * it.
     */
    @Volatile
    var currentConnection = 0

    /**
     * Automator and perf builds give the stub the device id before initialisation. initSendbird
     * connects only when the remote flag is on.
     */
    init {
        if (BuildFlags.isAutomatorBuild || BuildFlags.isPerfBuild) {
            MobitoSendbirdState.setDeviceId(dataProvider.device.deviceId)
        }
        initSendbird()
    }

    /**
     * Until the app reports boot complete, every notification is shown. After that,
     * ChatNotificationFilter decides for each chat id.
     */
    private fun shouldShowNotification(chatId: String): Boolean {
        if (!DreamApplication.getInstance()
            .isBootComplete()
        ) {
            return true
        }
        return ChatNotificationFilter.isValid(chatId)
    }

    /**
     * These overloads return false when the SDK has no current user, even if the argument is
     * non-null.
     */
    fun isCurrentUser(user: User?) : Boolean {
        return SendbirdChat.getCurrentUser() != null && user != null && isCurrentUser(user.userId)
    }

    fun isCurrentUser(user : IChatUser?): Boolean {
        return SendbirdChat.getCurrentUser() != null && user?.let {
            isCurrentUser(it.userId)
        } ?: false
    }

    fun isCurrentUser(userId: String) = userId == SendbirdChat.getCurrentUser()?.userId

    /**
     * Because && binds tighter than ||, this reads as (file or user message with a supported
     * custom type) or any admin message. For example, a UserMessage whose custom type neither
     * helper accepts returns false, and createMessageModel wraps it as UnsupportedMessage. An
     * AdminMessage is accepted whatever its custom type.
     */
    private fun isSupportedMessageType(message: BaseMessage?): Boolean {
        return message != null && (
            ((message is FileMessage) || (message is UserMessage)) &&
                (ChatMessageTypeSupportHelper.isSupportedUserMessageCustomTypes(message.customType) ||
                    ChatMessageTypeSupportHelper.isSupportedFileMessageCustomTypes(message.customType)) ||
                (message is AdminMessage)
            )
    }

    /**
     * initSendbird registers this handler under channelIdentifier. Every callback turns the SDK
     * channel into an IChatChannel with getChatChannel before emitting.
     */
    private val channelEventHandler = object : GroupChannelHandler() {
        override fun onMessageReceived(
            channel: BaseChannel,
            message: BaseMessage
        ) {
            if (channel is GroupChannel) {
                // A null model, which happens when a supported message has no sender, is dropped
                // here: no list update, message event or notification goes out for it.
                val messageObject = createMessageModel(message)
                if (messageObject != null) {
                    val chatChannel = getChatChannel(channel)
                    // The channel-list update is emitted before the message event. A notification
                    // follows only for messages that are not admin messages, in channels with push
                    // enabled.
                    channelDataSubject.onNext(ChannelData(listOf(chatChannel), ON_NEW_MESSAGE))
                    channelMessageEventObservable.onNext(
                        GroupMessageEvent(
                            messageObject,
                            chatChannel.getChannelUrl()
                        )
                    )
                    if (messageObject !is IAdminMessage && chatChannel.isPushEnabled()) {
                        val notificationModel =
                            ChatNotificationModelKt.mapToChatNotificationModel(chatChannel, messageObject)
                        if (shouldShowNotification(notificationModel.chatId)) {
                            ChatNotificationHelper.makeChatNotification(
                                dataProvider.device.context,
                                notificationModel
                            )
                        }
                    }
                }
            }
        }

        // Reaction events are forwarded unchanged, tagged with the channel URL so subscribers can
        // filter by channel.
        override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
            messageReactionEventObservable.onNext(
                MessageReactionEvent(
                    channel.url,
                    reactionEvent
                )
            )
        }

        override fun onTypingStatusUpdated(channel: GroupChannel) {
            // Each typing member goes through the user cache, so names and pictures are decrypted
            // at most once per cached user.
            val members = channel.typingUsers
            val users = mutableListOf<IChatUser>()
            for (member in members) {
                getUserObject(member)?.let { users.add(it) }
            }
            channelTypingEventObservable.onNext(
                GroupTypingEvent(
                    users,
                    channel.url
                )
            )
        }

        // When the current user leaves, the channel is emitted as REMOVE so it drops out of lists.
        // When any other member leaves, the channel is emitted as an UPDATE.
        override fun onUserLeft(channel: GroupChannel, user: User) {
            if (isCurrentUser(user)) {
                channelDataSubject.onNext(
                    ChannelData(
                        listOf(getChatChannel(channel)),
                        REMOVE
                    )
                )
            } else {
                notifyOnGroupUpdate(channel)
            }
        }

        override fun onUserReceivedInvitation(
            channel: GroupChannel,
            inviter: User?,
            invitees: List<User>
        ) {
            // Only invitations into one-to-one channels produce an update. Invitations into other
            // group channels are ignored here.
            if (getChatChannel(channel) is IOneToOneChatChannel) {
                notifyOnGroupUpdate(channel)
            }
        }

        // This mirrors onUserLeft: the current user joining emits INSERT, and another member
        // joining emits UPDATE.
        override fun onUserJoined(channel: GroupChannel, user: User) {
            if (isCurrentUser(user)) {
                channelDataSubject.onNext(
                    ChannelData(
                        listOf(getChatChannel(channel)),
                        INSERT
                    )
                )
            } else {
                notifyOnGroupUpdate(channel)
            }
        }

        // Freeze and unfreeze are forwarded only for group channels, as FREEZE and UNFREEZE
        // events.
        override fun onChannelFrozen(channel: BaseChannel) {
            if (channel is GroupChannel) {
                channelDataSubject.onNext(
                    ChannelData(
                        listOf(getChatChannel(channel)),
                        FREEZE
                    )
                )
            }
        }

        override fun onChannelUnfrozen(channel: BaseChannel) {
            if (channel is GroupChannel) {
                channelDataSubject.onNext(
                    ChannelData(
                        listOf(getChatChannel(channel)),
                        UNFREEZE
                    )
                )
            }
        }

        override fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {
            if (channel is GroupChannel) {
                // Only a mute of the current app user is emitted, found by comparing the app user
                // id with the restricted user's id. Mutes of other members produce nothing here.
                if (getUserId().toString() == restrictedUser.userId) {
                    channelDataSubject.onNext(
                        ChannelData(
                            listOf(getChatChannel(channel)),
                            MUTE
                        )
                    )
                }
            }
        }
    }

    /**
     * The contest-card message models receive this lambda and call it to fetch live card data. An
     * error is printed and then still passed on to the subscriber.
     */
    private val queryObservable = { contestCard: ChatContestCard ->
        getContestDynamicCardData(
            contestCard.match.tour.tourId, contestCard.match.matchId,
            contestCard.match.contestCardMetaInfo.id, contestCard.match.wlsSlug.orEmpty()
        ).doOnError { it.printStackTrace() }
    }

    private val teamShareQueryObservable = TeamShareQueryMapper(serviceProvider)

    /**
     * mapToErrorModel uses this table to attach a user-facing message to known Sendbird codes.
     * Codes missing from it keep only the numeric code. The flood-protection code maps to an empty
     * message.
     */
    private val errorMap = mapOf(
        400108 to "Unable to connect to the chat server. Please try again in a while.",
        400301 to "There seems to be an error with chats. Please try again in a while.",
        900400 to "You cannot join this group because the maximum limit of participants has been reached.",
        400302 to "Unable to connect to the chat server. Please try again in a while.",
        900065 to "Your image was detected as spam and removed. Please upload another image.",
        900066 to "Your image was detected as spam and removed. Please upload another image.",
        800240 to "Something went wrong with your image upload. Please try again.",
        800220 to "Connection problem!",
        800120 to "Connection problem!",
        800180 to "Connection problem!",
        400750 to "You cannot rejoin this group as the group admin has removed you.",
        900060 to "Sharing personal details is restricted on chat to ensure your account's safety and security",
        floodProtectionErrorCode to "",
        resourceNotFoundErrorCode to "There seems to be an error with chats. Please try again in a while.",
        400202 to "This participant has already been removed from the group"
    )

    /**
     * Guards connectionHandlers, the re-check of isConnecting, currentConnection and
     * canPerformSendbirdOperation. JVM monitors are reentrant, so disconnectChat can hold the lock
     * and still enter canPerformSendbirdOperation.
     */
    private val lockObject = Any()

    /**
     * If the channel is the other kind, the unchecked cast inside map fails and the Observable
     * ends with that ClassCastException as an error.
     */
    override fun getGroupChannelById(id: String): Observable<IGroupChatChannel> {
        return getGroupById(id).map { it as IGroupChatChannel }
    }

    override fun getOneOnChannelById(id: String): Observable<IOneToOneChatChannel> {
        return getGroupById(id).map { it as IOneToOneChatChannel }
    }

    override val sendBirdDataExtractor get() = this

    /**
     * When the remote flag is off, nothing runs, and that includes the success and failure
     * callbacks. When it is on, both handlers are registered before success is invoked.
     */
    private fun initSendbird(success: (() -> Unit)? = null, failure: (() -> Unit)? = null) {
        if (serviceProvider.getAppService().isFeatureEnabled("can_sendbird_SDKInitialised")) {
            sendbirdConnectionService.connect({
                SendbirdChat.addConnectionHandler(connectionIdentifier, networkConnectionHandler)
                SendbirdChat.addChannelHandler(channelIdentifier, channelEventHandler)
                success?.invoke()
            }, {
                failure?.invoke()
            })
        }
    }

    /**
     * When the SDK is initialised, success runs at once on the calling thread, inside the lock.
     * Otherwise, with shouldDoInit set, initialisation is attempted and success or failure runs
     * later from its callback. Without shouldDoInit, the missing initialisation is reported and
     * failure runs at once.
     */
    private fun canPerformSendbirdOperation(
        success: () -> Unit,
        failure: () -> Unit,
        shouldDoInit: Boolean = true
    ) {
        synchronized(lockObject) {
            if (!SendbirdChat.isInitialized()) {
                if (shouldDoInit) {
                    initSendbird(success, failure)
                } else {
                    ErrorReporter.report(Throwable("Sendbird not initialised"))
                    failure()
                }
            } else {
                success()
            }
        }
    }

    override fun subscribeChannelEvents() = channelDataSubject

    override fun subscribeTypingEvent() = channelTypingEventObservable

    override fun subscribeMessageEvents() = channelMessageEventObservable

    override fun subscribeMessageReactionEvent() = messageReactionEventObservable

    /**
     * Tries the local or server credentials first. If that login fails with code 400302, the
     * credentials are fetched again from the server and login is retried once. A second failure,
     * or any other error, reaches the subscriber.
     */
    private fun connectOrRenewToken(): Observable<IChatUser> {
        return getChatCredentials().flatMap { loginUserOnSendbird(it.userId, it.accessToken) }
            .onErrorResumeNext(Function<Throwable, Observable<IChatUser>> { error ->
                if (isSendbirdAuthenticationFailed(error)) {
                    connectSendbirdUsingServerCredentials()
                } else {
                    Observable.error(error)
                }
            })
    }

    /**
     * Only ErrorModel instances match, such as those built by mapToErrorModel. A raw
     * SendbirdException with the same code does not.
     */
    private fun isSendbirdAuthenticationFailed(e: Throwable): Boolean {
        return e is ErrorModel && e.error.httpCode == 400302
    }

    /**
     * Lists joined channels of the three custom types. Only changelog-sourced updates are
     * forwarded, as a single ON_NEW_MESSAGE event. Added and deleted channels are not emitted from
     * this handler.
     */
    override fun getChatListQuery(pageLimit: Int): GroupChannelCollection {
        return getGroupChannelQuery(
            listOf("GROUP_CHAT", "DM", "X"),
            MyMemberStateFilter.JOINED,
            pageLimit,
            object : GroupChannelCollectionHandler {
                override fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>) { }

                override fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>) {
                    when (context.collectionEventSource) {
                        CollectionEventSource.CHANNEL_CHANGELOG -> {
                            notifyGroupsOnNewMessage(channels)
                        }
                        else -> { }
                    }
                }

                override fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>) { }
            }
        )
    }

    /**
     * Since this is a getter, every read builds a new collection of DM channels to which the user
     * is only invited.
     */
    override val chatRequestListQuery: GroupChannelCollection get() {
        return getGroupChannelQuery(
            listOf("DM"),
            MyMemberStateFilter.INVITED
        )
    }

    private fun sendSendbirdConnectedEvent() {
        runBlock { trackEvent(SendbirdConnectedEvent(ScreenNameProperty(currentScreenName))) }
    }

    private fun sendSendbirdDisconnectedEvent(isUserLoggedOutFromApp: Boolean) {
        runBlock {
            trackEvent(SendbirdDisconnectedEvent(isUserLoggedOutFromApp))
        }
    }

    /**
     * Empty channels are included and the order is by latest last message. A null member filter
     * leaves the SDK default in place, and the page size defaults to 100 when the caller gives
     * none.
     */
    private fun getGroupChannelQuery(
        customTypes: List<String>,
        myMemberStateFilter: MyMemberStateFilter? = null,
        pageLimit: Int = 100,
        groupChannelCollectionHandler: GroupChannelCollectionHandler? = null
    ): GroupChannelCollection {
        val params = GroupChannelListQueryParams()
        params.customTypesFilter = customTypes
        params.isIncludeEmpty = true
        params.limit = pageLimit
        params.order = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE
        myMemberStateFilter?.let {
            params.myMemberStateFilter = it
        }
        val query = GroupChannel.createMyGroupChannelListQuery(params)
        val collectionParam = GroupChannelCollectionCreateParams(query)
        groupChannelCollectionHandler?.let {
            collectionParam.groupChannelCollectionHandler = it
        }
        return SendbirdChat.createGroupChannelCollection(collectionParam)
    }

    /**
     * In normal builds the existing session is reused when the SDK user matches the stored chat id
     * and the socket is OPEN; otherwise a full login runs. CONNECTION_SUCCESS is emitted for every
     * user that the normal path emits. The catch covers only exceptions thrown while the chain is
     * being built; errors inside the chain pass through unchanged.
     */
    private fun getUser(): Observable<IChatUser> {
        return try {
            (
                if (!BuildFlags.isAutomatorBuild) {
                    if (!BuildFlags.isPerfBuild) {
                        (
                            if (isUserAlreadyLoggedIn() && isConnected) {
                                // If the SDK has no current user at this point, just receives
                                // null, throws, and the catch turns that into the generic
                                // initialisation error.
                                Observable.just<IChatUser>(SendbirdChat.getCurrentUser()?.let { getUserObject(it) })
                            } else {
                                loginUser()
                            }
                            ).doOnNext { networkConnectionHandler.emitEvent(ConnectionEvent.CONNECTION_SUCCESS) }
                    } else {
                        // Perf and automator builds both skip the SDK and emit the stub user.
                        Observable.just(mobitoSendbird.getUser())
                    }
                } else {
                    Observable.just(mobitoSendbird.getUser())
                }
                )
        } catch (e: Exception) {
            Observable.error(Exception("Chat initialisation error"))
        }
    }

    private fun isUserAlreadyLoggedIn(): Boolean {
        // Compares the SDK's current user with the chat id saved in preferences, not with the app
        // user id.
        return SendbirdChat.getCurrentUser()?.userId == getChatUserId()
    }

    private fun loginUserOnSendbird(userId: String, token: String): Observable<IChatUser> {
        // Each subscription starts its own login attempt. Attempts that overlap are merged by the
        // isConnecting logic below.
        return Observable.create {
            loginUserOnSendbird(userId, token, it)
        }
    }

    /**
     * Follows one of three paths. With a connect in flight, the emitter joins the waiters. During
     * a disconnect, the request is queued. Otherwise this call starts the connect and owns it. If
     * the SDK cannot be initialised, LoginErrorEmitAction handles the emitter.
     */
    private fun loginUserOnSendbird(
        userId: String,
        token: String,
        listener: ObservableEmitter<IChatUser>
    ) {
        canPerformSendbirdOperation({
            if (isConnecting) {
                // isConnecting is checked again inside the lock because the connect callback
                // clears it under the same lock. Without the re-check, an emitter added just after
                // the callback had run would never get a result.
                synchronized(lockObject) {
                    if (isConnecting) {
                        connectionHandlers.add(listener)
                    }
                }
            } else if (isDisconnecting) {
                requestQueue.add(Triple(userId, token, listener))
            } else {
                isConnecting = true
                connectionHandlers.add(listener)
                // The flag is set and the first emitter registered before connect is called, so
                // any caller that arrives meanwhile takes the waiting path.
                SendbirdChat.connect(userId, token) { user: User?, e: SendbirdException? ->
                    synchronized(this@SendbirdChatFeature.lockObject) {
                        // Each waiter gets the same outcome: an error built by mapToErrorModel, or
                        // the cached user model. The connected event is tracked once per waiter,
                        // inside this loop.
                        connectionHandlers.forEach {
                            if (e != null) {
                                it.onError(mapToErrorModel(e))
                            } else {
                                user?.let { chatUser ->
                                    getUserObject(chatUser)?.apply { it.onNext(this) }
                                }
                                sendSendbirdConnectedEvent()
                            }
                            it.onComplete()
                        }
                        // The set is cleared and the flag reset before the queue is drained, so a
                        // queued login starts a fresh connect and does not join the finished one.
                        connectionHandlers.clear()
                        isConnecting = false
                        performNextQueueOperation()
                    }
                }
            }
        }, LoginErrorEmitAction(listener, this))
    }

    /**
     * Takes at most one entry. A Triple replays a login with its original emitter; 0 runs a
     * disconnect; an empty queue makes poll return null and nothing happens. The operation that
     * runs calls this method again when it completes, which drains the next entry.
     */
    internal fun performNextQueueOperation() {
        when (val operation: Any? = requestQueue.poll()) {
            is Triple<*, *, *> -> {
                loginUserOnSendbird(
                    operation.first as String,
                    operation.second as String,
                    operation.third as ObservableEmitter<IChatUser>
                )
            }
            // The queued 0 does not record the logout flag, so a deferred disconnect always runs
            // as disconnectChat(false).
            0 -> { disconnectChat(false) }
        }
    }

    private fun loginUser(): Observable<IChatUser> {
        // After a successful connect, the push token is registered only if the preferences say it
        // is not registered yet.
        return connectOrRenewToken().flatMap { sendFirebaseTokenIfRequired(it) }
    }

    override fun subscribeNetworkConnectionEventHandler(): Observable<ConnectionEvent?> {
        return networkConnectionHandler.subject
    }

    override val isConnected: Boolean get() {
        // Only OPEN counts as connected; CONNECTING and CLOSED both give false.
        return ConnectionState.OPEN == SendbirdChat.getConnectionState()
    }

    private fun getChatCredentialsFromServer(): Observable<ChatServiceCredentials> {
        // The token is saved to preferences before mapping, so later logins read it from local
        // storage. A response without data makes the !! throw, and that error ends the stream.
        return serviceProvider.graphQl().getChatAuthParams().doOnNext { response ->
            val userId = response.data!!.me.sendBirdToken.userId
            val token = response.data!!.me.sendBirdToken.token
            saveChatAuthParams(userId, token)
        }.map {
            GetChatCredentialsMapper(it)
        }
    }

    private fun getChatCredentials(): Observable<ChatServiceCredentials> {
        // The server is contacted only when local storage gives nothing usable.
        return getChatCredentialsFromLocalStorage()?.let {
            Observable.just(it)
        } ?: getChatCredentialsFromServer()
    }

    private fun connectSendbirdUsingServerCredentials(): Observable<IChatUser> {
        return getChatCredentialsFromServer()
            .flatMap { loginUserOnSendbird(it.userId, it.accessToken) }
    }

    private fun getChatCredentialsFromLocalStorage(): ChatServiceCredentials? {
        val userId = getChatUserId()
        val token = getChatUserToken()
        // The stored chat id must equal the current app user id. If they differ, both stored
        // values are wiped and the server is asked for new ones. For example, a stored id of 123
        // with an app user id of 456 leads to a server fetch.
        if (userId != getUserId().toString()) {
            clearChatCredentials()
            return null
        }
        return when (isNullOrEmptyText(userId) || isNullOrEmptyText(token)) {
            true -> null
            else ->
                ChatServiceCredentials(userId, token)
        }
    }

    private fun saveChatAuthParams(chatUserId: String, chatUserToken: String) {
        setChatUserId(chatUserId)
        setChatUserToken(chatUserToken)
    }

    /**
     * The chat credentials are kept under two preference keys. clearChatCredentials writes empty
     * strings to both, and getChatCredentialsFromLocalStorage treats empty values as absent.
     */
    private fun getChatUserId() = dataProvider.device.database.preferences.getString("sb_user_id", "")

    private fun getChatUserToken() =
        dataProvider.device.database.preferences.getString("sb_user_token", "")

    private fun setChatUserId(userId: String) {
        dataProvider.device.database.preferences.putString("sb_user_id", userId)
    }

    private fun setChatUserToken(token: String) {
        dataProvider.device.database.preferences.putString("sb_user_token", token)
    }

    /**
     * In automator builds a stub channel is returned, a DM stub when the id contains the marker
     * text and a group stub otherwise. Otherwise the SDK fetch emits the channel unless the stream
     * is disposed, maps SDK errors to ErrorModel, and then completes.
     */
    private fun getRawGroupChannel(groupId: String): Observable<GroupChannel> {
        return Observable.create {
            if (BuildFlags.isAutomatorBuild) {
                if (groupId.contains("sendbird_group_channel")) {
                    it.onNext(mobitoSendbird.getChannelInfo("dm_channel_info") as GroupChannel)
                } else {
                    it.onNext(mobitoSendbird.getChannelInfo("group_channel_info") as GroupChannel)
                }
            } else {
                GroupChannel.getChannel(groupId) { channel: GroupChannel?, e: SendbirdException? ->
                    if (e != null) {
                        it.onError(mapToErrorModel(e))
                    } else if (!it.isDisposed && channel != null) {
                        it.onNext(channel)
                    }
                    it.onComplete()
                }
            }
        }
    }

    override fun getGroupById(groupId: String): Observable<IChatChannel> {
        // Every emitted SDK channel is converted through ChatFeatureContants into the app model.
        return getRawGroupChannel(groupId).map { getChatChannel(it) }
    }

    override fun connectChat(): Observable<IChatUser> {
        // The counter goes up when the chain is subscribed, before any login work starts.
        return getUser().doOnSubscribe {
            synchronized(lockObject) {
                currentConnection += 1
            }
        }
    }

    /**
     * Unlike a login, this never starts initialisation: if the SDK is not initialised, the problem
     * is reported and nothing else happens. If a connect is in flight, a 0 is queued and the
     * disconnect runs once that connect finishes.
     */
    override fun disconnectChat(isUserLoggedOutFromApp: Boolean) {
        synchronized(lockObject) {
            canPerformSendbirdOperation({
                if (isConnecting) {
                    requestQueue.add(0)
                } else {
                    disconnectSendbird(isUserLoggedOutFromApp)
                }
            }, { }, false)
        }
    }

    private fun sendFirebaseTokenIfRequired(user: IChatUser): Observable<IChatUser> {
        // The user is passed through unchanged, and a failed registration still emits the user.
        return if (!isNotificationTokenRegistered) {
            sendFirebaseToken().map { user }
        } else {
            Observable.just(user)
        }
    }

    override val isNotificationTokenRegistered: Boolean get() {
        return dataProvider.device.database.preferences.isNotificationTokenRegistered()
    }

    override val feature get() = this

    /**
     * The stored value is the boolean result of the registration, so a failed attempt is recorded
     * as false and the next login tries again.
     */
    private fun sendFirebaseToken(): Observable<Boolean> {
        return FirebaseTokenHelper.getToken().flatMap { registerForPush(it) }
            .doOnNext {
                val storage = dataProvider.device.database.preferences
                storage.markNotificationTokenRegistered(it)
            }
    }

    /**
     * Every outcome is delivered through onNext, never onError. SUCCESS gives true; an SDK
     * exception, ERROR or any other status gives false. Callers have to check the value.
     */
    override fun registerForPush(token: String): Observable<Boolean> {
        return Observable.create {
            SendbirdChat.registerPushToken(token, false) { status, e ->
                var isSecceded = true
                if (e != null) {
                    it.onNext(false)
                    return@registerPushToken
                }
                when (status) {
                    PushTokenRegistrationStatus.ERROR -> {
                        isSecceded = false
                    }
                    PushTokenRegistrationStatus.SUCCESS -> {
                        isSecceded = true
                    }
                    else -> {
                        isSecceded = false
                    }
                }
                if (isSecceded) {
                    it.onNext(true)
                } else {
                    it.onNext(false)
                }
            }
        }
    }

    /**
     * Without local credentials, the result is true at once and no SDK call is made. Otherwise the
     * user is logged in again so the unregister runs on an authenticated session. Only the first
     * result is taken, an empty stream gives false, and both a result and an error trigger a
     * logout-style disconnect.
     */
    private fun unregisterForPush(): Observable<Boolean> {
        if (getChatCredentialsFromLocalStorage() == null) {
            return Observable.just(true)
        }
        val token = FirebaseTokenHelper.getToken()
        return loginUser().concatMap { UnregisterTokenMapper(token)(it) }
            .concatMap { unregisterPushObservable(it) }
            .take(1)
            .defaultIfEmpty(false)
            .doOnNext {
                disconnectChat(true)
            }.doOnError {
                disconnectChat(true)
            }
    }

    private fun clearChatCredentials() {
        setChatUserId("")
        setChatUserToken("")
    }

    private fun unregisterPushObservable(token: String): Observable<Boolean> {
        return Observable.create {
            // unregisterPushTokenAll removes all push tokens registered for the current user. The
            // callback disconnects and clears the stored credentials before it reports success or
            // failure, and it emits nothing once the stream is disposed.
            SendbirdChat.unregisterPushTokenAll { exception: SendbirdException? ->
                disconnectChat(true)
                clearChatCredentials()
                if (exception != null && !it.isDisposed) {
                    it.onNext(false)
                } else if (exception == null && !it.isDisposed) {
                    it.onNext(true)
                }
                if (!it.isDisposed) {
                    it.onComplete()
                }
            }
        }
    }

    /**
     * With the local-caching flag on and no app logout, only the websocket is closed, which keeps
     * the SDK's local state. Otherwise a full disconnect runs. isDisconnecting is set before
     * either call, so logins made meanwhile are queued. Both callbacks clear the flag and drain
     * the queue.
     */
    fun disconnectSendbird(isUserLoggedOutFromApp: Boolean = false) {
        val isLocalizationEnabled =
            serviceProvider.getAppService().isFeatureEnabled("enable_sendbird_local_caching")
        isDisconnecting = true
        if (isLocalizationEnabled && !isUserLoggedOutFromApp) {
            SendbirdChat.disconnectWebSocket {
                sendSendbirdDisconnectedEvent(isUserLoggedOutFromApp)
                isDisconnecting = false
                performNextQueueOperation()
            }
        } else {
            SendbirdChat.disconnect {
                sendSendbirdDisconnectedEvent(isUserLoggedOutFromApp)
                isDisconnecting = false
                performNextQueueOperation()
            }
        }
        if (isDebugMode()) {
            // The debug toast is posted to the main looper because this method may be called from
            // background threads, including SDK callbacks.
            Handler(Looper.getMainLooper()).post {
                ToastUtils.show(
                    dataProvider.device.context,
                    "Senbird disconnected",
                    Toast.LENGTH_SHORT
                )
            }
        }
    }

    /**
     * Channels that are not group channels are ignored and produce no event.
     */
    fun notifyOnGroupUpdate(group: BaseChannel) {
        if (group is GroupChannel) {
            channelDataSubject.onNext(
                ChannelData(
                    listOf(getChatChannel(group)),
                    UPDATE
                )
            )
        }
    }

    /**
     * All group channels go out in one ON_NEW_MESSAGE event. If filtering leaves an empty list,
     * that empty list is still emitted.
     */
    fun notifyGroupsOnNewMessage(groups: List<BaseChannel>) {
        channelDataSubject.onNext(
            ChannelData(
                groups.filterIsInstance<GroupChannel>().map { getChatChannel(it) },
                ON_NEW_MESSAGE
            )
        )
    }

    override fun getMessage(message: BaseMessage?): IMessage? {
        return createMessageModel(message)
    }

    /**
     * A non-null unsupported message becomes UnsupportedMessage. A null message reaches the final
     * else and returns null. Supported messages are sent to a builder by SDK class and then by
     * custom type; for example, a UserMessage with REPLY_MESSAGE goes to createTextMessageModel.
     * Those builders return null when the sender is missing.
     */
    private fun createMessageModel(baseMessage: BaseMessage?): IMessage? {
        if (!isSupportedMessageType(baseMessage) && baseMessage != null) {
            return UnsupportedMessage(baseMessage)
        }
        return when (baseMessage) {
            is UserMessage -> {
                when (baseMessage.customType) {
                    "CONTEST_CARD_MESSAGE" -> {
                        createContestCardMessage(baseMessage)
                    }
                    "TEAM_SHARE_CARD_MESSAGE" -> {
                        createTeamShareCardMessage(baseMessage)
                    }
                    else -> {
                        createTextMessageModel(baseMessage)
                    }
                }
            }
            is FileMessage -> {
                when (baseMessage.customType) {
                    "GIF_STICKER_MESSAGE" -> {
                        createGifMediaMessage(baseMessage)
                    }
                    else -> createFileMessageModel(baseMessage)
                }
            }
            is AdminMessage -> {
                when (baseMessage.customType) {
                    "DREAM11_ADMIN_MESSAGE" -> createAdminTemplateMessageModel(baseMessage)
                    else ->
                        createAdminMessageModel(baseMessage)
                }
            }
            else -> null
        }
    }
    /**
     * Returns null without a sender, so the message is dropped. REPLY_MESSAGE data is parsed as
     * reply JSON, and other non-blank data as LinkPreview. Parse failures are logged and leave
     * that field null.
     */
    private fun createTextMessageModel(baseMessage: UserMessage): TextMessage? {
        val user = baseMessage.sender?.let {
            getUserObject(it)
        }
        var replyMessage: ReplyMessage? = null
        var messageContent: LinkPreview? = null
        if (baseMessage.customType == "REPLY_MESSAGE") {
            try {
                val replyMessageJSON = JSONObject(baseMessage.data)
                replyMessage = extractReplyMessage(replyMessageJSON)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Whitespace-only data is skipped, so no Gson parse is attempted for it.
            if (baseMessage.data.trim().isNotBlank()) {
                try {
                    messageContent = gson.fromJson(
                        baseMessage.data,
                        LinkPreview::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return user?.let {
            TextMessage(baseMessage, user, messageContent, replyMessage)
        }
    }

    /**
     * All fields are parsed in one try block. If parsing stops partway, the values read so far are
     * kept and the rest stay at "" and 0. For example, with a missing height key, the id, type and
     * URL are set while height and width both stay 0. The message is built only when there is a
     * sender.
     */
    private fun createGifMediaMessage(baseMessage: FileMessage): GifStickerMediaMessage? {
        val user = baseMessage.sender?.let {
            getUserObject(it)
        }
        var imageCaption: String? = null
        var replyMessage: ReplyMessage? = null
        var gifId = ""
        var gifType = ""
        var gifUrl = ""
        var gifHeight = 0
        var gifWidth = 0
        try {
            val data = JSONObject(baseMessage.data)
            imageCaption = ChatFeatureContants.extractFileMessageCaption(data)
            replyMessage = extractReplyMessage(data)
            val gifObject =
                data.getJSONObject(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY)
            gifId = gifObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_ID_KEY)
            gifType = gifObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY)
            gifUrl =
                gifObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_URL_KEY)
            gifHeight =
                gifObject.getInt(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_HEIGHT)
            gifWidth =
                gifObject.getInt(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_WIDTH)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return user?.let {
            GifStickerMediaMessage(
                baseMessage,
                imageCaption,
                user,
                replyMessage,
                gifId,
                gifType,
                gifUrl,
                gifHeight,
                gifWidth
            )
        }
    }

    /**
     * Only FILE_IMAGE_REPLY_MESSAGE data is parsed as JSON holding a reply and a caption. For
     * every other custom type, the raw data string is used as the caption. If the JSON parse
     * fails, the caption is null.
     */
    private fun createFileMessageModel(baseMessage: FileMessage): com.app.dream11.chat.models.FileMessage? {
        val lFuser = baseMessage.sender
        val user = lFuser?.let {
            getUserObject(it)
        }
        var replyMessage: ReplyMessage? = null
        val imageCaption: String? = if (baseMessage.customType == "FILE_IMAGE_REPLY_MESSAGE") {
            try {
                val data = JSONObject(baseMessage.data)
                replyMessage = extractReplyMessage(data)
                ChatFeatureContants.extractFileMessageCaption(data)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            baseMessage.data
        }
        return user?.let {
            com.app.dream11.chat.models.FileMessage(
                baseMessage,
                imageCaption,
                user,
                replyMessage
            )
        }
    }

    private fun createContestCardMessage(baseMessage: UserMessage): ChatContestCardMessage? {
        val user = baseMessage.sender?.let {
            getUserObject(it)
        }
        // Card data arrives encrypted. If decryption returns null, or the JSON lacks the card key,
        // the message is still built with a null card as long as a sender exists.
        val decryptedData = dataProvider.device.decrypt(baseMessage.data)
        var chatContestCard: ChatContestCard? = null
        if (decryptedData != null) {
            try {
                val contestCardJSON = JSONObject(decryptedData)
                val cardString =
                    contestCardJSON.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.CONTEST_CARD_KEY)
                chatContestCard = gson.fromJson(cardString, ChatContestCard::class.java)
            } catch (j: JSONException) {
                j.printStackTrace()
            }
        }
        return user?.let {
            ChatContestCardMessage(baseMessage, user, null, chatContestCard, queryObservable)
        }
    }

    /**
     * Like contest cards, the data is decrypted and then read from JSON under the team-share key.
     * siteTag is site with its first character upper-cased, so "abc" becomes "Abc". The
     * team_share_enabled flag is passed into each model.
     */
    private fun createTeamShareCardMessage(baseMessage: UserMessage): TeamShareCardMessage? {
        val user = baseMessage.sender?.let {
            getUserObject(it)
        }
        val decryptedData = dataProvider.device.decrypt(baseMessage.data)
        var teamShareCardModel: TeamShareCardModel? = null
        if (decryptedData != null) {
            try {
                val data = JSONObject(decryptedData)
                val model =
                    data.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.TEAM_SHARE_CARD_KEY)
                teamShareCardModel = gson.fromJson(model, TeamShareCardModel::class.java).apply {
                    match.siteTag = match.site.replaceFirstChar { siteValue -> siteValue.uppercaseChar() }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return user?.let {
            TeamShareCardMessage(
                baseMessage,
                user,
                null,
                teamShareCardModel,
                isTeamShareInChatEnabled(),
                teamShareQueryObservable
            )
        }
    }

    private fun isTeamShareInChatEnabled() = serviceProvider.getAppService().isFeatureEnabled("team_share_enabled")

    /**
     * The arguments are passed on in a different order from this signature: slug, match, tour,
     * then contest.
     */
    fun getContestDynamicCardData(
        tourId: Int,
        matchId: Int,
        contestId: String,
        wlsSlug: String
    ): Observable<DynamicContestChatCardQuery.Data> {
        return serviceProvider.graphQl().fetchDynamicContestChatCard(wlsSlug, matchId, tourId, contestId)
    }

    fun getQueryObservable() = queryObservable

    /**
     * The parent message may be encrypted. When decrypt returns a value it is used, and otherwise
     * the raw string is deserialised. isSupportedReplyMessage is set with the same custom-type
     * checks as isSupportedMessageType. Any exception, including a missing key, gives null.
     */
    private fun extractReplyMessage(replyMessageJSON: JSONObject): ReplyMessage? {
        return try {
            var json = replyMessageJSON.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY)
            dataProvider.device.decrypt(json)?.let {
                json = it
            }
            val replyMessage = ChatFeatureContants.deserializeReplyMessageObject(json)
            replyMessage?.apply {
                replyMessage.isSupportedReplyMessage =
                    ChatMessageTypeSupportHelper.isSupportedUserMessageCustomTypes(
                        replyMessage.customType
                    ) ||
                    ChatMessageTypeSupportHelper.isSupportedFileMessageCustomTypes(
                        replyMessage.customType
                    )
            }
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Reads optional title, subtitle, icon, push flag and CTA from automatedMessage.content. If
     * parsing throws partway, the fields read so far still go into the fallback template at the
     * end. Only types starting with "rc" that also have a data object can return early.
     */
    private fun createAdminTemplateMessageModel(baseMessage: AdminMessage): IAdminTemplateMessage {
        var title: String? = null
        var subTitle: String? = null
        var iconUrl: String? = null
        var templateType: String? = null
        var shouldSendPush = false
        var cta: AdminMessageCTA? = null
        if (baseMessage.data != null) {
            try {
                val jsonObject = JSONObject(baseMessage.data)
                val automatedMessageJson = jsonObject.getJSONObject("automatedMessage")
                val contentJson = automatedMessageJson.getJSONObject("content")
                templateType = if (contentJson.has("type")) {
                    contentJson.getString("type")
                } else {
                    null
                }
                title = if (contentJson.has("title")) {
                    val titleObject = contentJson.getJSONObject("title")
                    getText(titleObject, "text")
                } else {
                    null
                }
                if (contentJson.has("subTitle")) {
                    val subTitleObject = contentJson.getJSONObject("subTitle")
                    subTitle = getText(subTitleObject, "text")
                }
                if (contentJson.has("sendPush")) {
                    shouldSendPush = contentJson.getBoolean("sendPush")
                }
                if (contentJson.has("icon")) {
                    val iconObject = contentJson.getJSONObject("icon")
                    iconUrl = getText(iconObject, "iconUrl")
                }
                if (contentJson.has("cta")) {
                    val ctaObject = contentJson.getJSONObject("cta")
                    val ctaOs = ctaObject.getJSONObject("android")
                    // The min and max versions default to -1 when absent. How isOSSupported treats
                    // -1 is decided there, not here.
                    val ctaMinVersion = ctaOs.optInt("minVersion", -1)
                    val ctaMaxVersion = ctaOs.optInt("maxVersion", -1)
                    val ctaText = ctaObject.getString("text")
                    val ctaPath = ctaObject.getString("path")
                    val shouldShowAppUpdateIfCTANotSupported =
                        ctaObject.optBoolean("shouldShowAppUpdateIfCTANotSupported", false)
                    // A CTA is kept only when the app version passes isOSSupported. Otherwise, if
                    // the flag allows it, an update-app CTA takes its place; if not, the message
                    // has no CTA.
                    if (isOSSupported(
                            dataProvider.device.getAppVersionCode(),
                            ctaMinVersion,
                            ctaMaxVersion
                        )
                    ) {
                        cta = AdminMessageCTA(ctaText, ctaPath)
                    } else if (shouldShowAppUpdateIfCTANotSupported) {
                        cta = AdminMessageCTA("Update App", "https://www.sportsapp.example/update-app")
                    }
                }
                if (contentJson.has("data")) {
                    val dataObject = contentJson.getJSONObject("data")
                    // With a type such as "rc_card" and data that decrypts, an automatic contest
                    // card is returned. If decryption gives null, a template is returned whose
                    // last argument is true. A type without the prefix falls through to the
                    // template at the end with false.
                    if (hasAutomaticContestCardInfo(templateType)) {
                        val adminMessageTemplate = AdminMessageTemplate(title, subTitle, cta, iconUrl, templateType)
                        val data = dataObject.getString("text")
                        val decrpytedString = dataProvider.device.decrypt(data)
                        return if (decrpytedString != null) {
                            val contestCardJSON = JSONObject(decrpytedString)
                            val cardString =
                                contestCardJSON.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.CONTEST_CARD_KEY)
                            val chatContestCard =
                                gson.fromJson(cardString, ChatContestCard::class.java)
                            ChatAutomaticContestCard(
                                baseMessage,
                                adminMessageTemplate, shouldSendPush, chatContestCard, queryObservable
                            )
                        } else {
                            val adminMessageTemplate = AdminMessageTemplate(title, subTitle, cta, iconUrl, templateType)
                            ChatTemplateAdminMessage(
                                baseMessage,
                                adminMessageTemplate, shouldSendPush, true
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val messageTemplate = AdminMessageTemplate(title, subTitle, cta, iconUrl, templateType)
        return ChatTemplateAdminMessage(baseMessage, messageTemplate, shouldSendPush, false)
    }

    /**
     * A null type never qualifies. Only the prefix is checked.
     */
    private fun hasAutomaticContestCardInfo(type: String?): Boolean {
        return type != null && type.startsWith("rc")
    }

    private fun createAdminMessageModel(baseMessage: AdminMessage): ChatAdminMessage {
        return ChatAdminMessage(baseMessage)
    }

    /**
     * On a cache miss, the profile picture and metadata are decrypted, the first name is read from
     * the "fn" key, and the current-user flag is worked out; all of it is stored together. Later
     * calls return the stored object without re-reading the SDK user.
     */
    private fun getUserObject(lfUser: User): IChatUser? {
        var user = userMetaDataCache[lfUser.userId]
        if (user == null) {
            val profileImageUrl = getDecryptedProfilePic(lfUser)
            val isCurrentUser = isCurrentUser(lfUser)
            val jsonObject = getDecryptedMetaData(lfUser)
            val firstName = jsonObject?.let { getFirstNameFromMetaData(it) }
            user = ChatUser(
                lfUser,
                firstName,
                profileImageUrl,
                isCurrentUser
            )
            userMetaDataCache.put(lfUser.userId, user)
        }
        return user
    }

    override fun trackChatEvents(event: NewEvents) {
        trackEvent(event)
    }

    override fun trackChatEvents(trackable: Trackable) {
        trackEvent(trackable)
    }

    override fun trackChatListLoadedEvent(screen: String, numberOfGroups: Int) {
        runBlock {
            trackEvent(
                ChatListLoadedEvent(
                    GroupCountProperty(numberOfGroups),
                    ScreenProperty(screen),
                    SourceProperty(screen)
                )
            )
        }
    }

    /**
     * The link is built only from groupId, and getGroupUrl returns the same string.
     */
    override fun getGroupInviteLink(groupId: String): String {
        return "https://www.sportsapp.example/groups?groupId=$groupId"
    }

    override fun getGroupUrl(groupId: String): String {
        return getGroupInviteLink(groupId)
    }

    /**
     * A logout-style disconnect is requested when the chain is subscribed, and unregisterForPush
     * then logs in again to remove push tokens. Stored credentials are cleared on every way the
     * chain can end: a value, an error or disposal.
     */
    override fun logoutFromChat(): Observable<Boolean> {
        return unregisterForPush().doOnSubscribe {
            disconnectChat(true)
        }.doOnNext {
            clearChatCredentials()
        }.doOnError {
            clearChatCredentials()
        }.doOnDispose {
            clearChatCredentials()
        }
    }

    override fun requestStoragePermission(): Observable<PermissionEnum> {
        return platformServices.askForStorageWritePermission()
    }

    /**
     * The channel URL is a hash of the name, the current time and a random number. If hashing
     * returns null, the result is the default error. The channel is public, persistent,
     * non-distinct and a super channel, with the current user as its only operator. A description
     * such as "Fans" is stored as the JSON object {"desc":"Fans"}.
     */
    @Throws(JSONException::class)
    override fun requestGroupCreate(
        groupName: String,
        groupDesc: String?,
        coverImageLocalPath: String?,
        customType: String
    ): Observable<IChatChannel?> {
        val device = dataProvider.device
        val currentTimeMillis = System.currentTimeMillis()
        val random = Math.random()
        val channelUrl = device.generateHash("$groupName+$currentTimeMillis+$random")
        if (channelUrl == null) {
            return Observable.error(getDefaultErrorModel())
        }
        val params = GroupChannelCreateParams()
        params.isPublic = true
        params.isEphemeral = false
        params.isDistinct = false
        params.isSuper = true
        params.operatorUserIds = listOf(getUserId().toString())
        params.name = groupName
        params.channelUrl = channelUrl
        params.data = getDataInJson(groupDesc)
        params.customType = customType

        // The cover file is attached only when a path is given; otherwise the SDK default is used.
        if (!isNullOrEmptyText(coverImageLocalPath)) {
            params.coverImage = getFileFromImagePath(coverImageLocalPath)
        }
        return createChannel(params).map { getChatChannel(it) }
    }

    @Throws(JSONException::class)
    override fun requestGroupUpdate(
        groupChannelUrl: String,
        groupName: String?,
        groupDesc: String,
        coverImageUrlOrLocalPath: String?
    ): Observable<Boolean> {
        // A null name leaves the channel name unchanged.
        val params = GroupChannelUpdateParams()
        if (groupName != null) {
            params.name = groupName
        }
        if (groupDesc != null) {
            params.data = getDataInJson(groupDesc)
        }
        // An http(s)-style URL is set as coverUrl, any other non-empty value is uploaded as a
        // local file, and a null or empty value sets coverUrl to an empty string.
        if (!isNullOrEmptyText(coverImageUrlOrLocalPath)) {
            if (isValidUrl(coverImageUrlOrLocalPath)) {
                params.coverUrl = coverImageUrlOrLocalPath
            } else {
                params.coverImage = getFileFromImagePath(coverImageUrlOrLocalPath)
            }
        } else {
            params.coverUrl = ""
        }
        return getRawGroupChannel(groupChannelUrl).flatMap { updateChannel(it, params) }
    }

    /**
     * SDK errors are mapped to ErrorModel, and the channel is emitted only when the SDK returned
     * one.
     */
    private fun createChannel(params: GroupChannelCreateParams): Observable<GroupChannel> {
        return Observable.create { emitter ->
            GroupChannel.createChannel(params) { groupChannel, e ->
                if (e != null) {
                    emitter.onError(mapToErrorModel(e))
                }
                groupChannel?.let {
                    emitter.onNext(it)
                }
                emitter.onComplete()
            }
        }
    }

    /**
     * notifyOnGroupUpdate runs after both success and failure. It uses the channel object passed
     * in, not the one returned by the callback.
     */
    private fun updateChannel(
        channel: GroupChannel,
        params: GroupChannelUpdateParams
    ): Observable<Boolean> {
        return Observable.create {
            channel.updateChannel(params) { groupChannel, e ->
                if (e != null) {
                    it.onError(mapToErrorModel(e))
                    it.onComplete()
                } else {
                    it.onNext(true)
                    it.onComplete()
                }
                notifyOnGroupUpdate(channel)
            }
        }
    }

    private fun getFileFromImagePath(coverImageLocalPath: String?): File? {
        return coverImageLocalPath?.let { File(it) }
    }

    /**
     * A null description gives null, so params.data is set to null.
     */
    @Throws(JSONException::class)
    private fun getDataInJson(desc: String?): String? {
        return desc?.let {
            val jsonObject = JSONObject()
            jsonObject.put("desc", desc)
            jsonObject.toString()
        }
    }

    override fun getUserInfo(chatUser: User): IChatUser? {
        return getUserObject(chatUser)
    }

    override fun copyGroupInfo(groupInfo: String) {
        serviceProvider.getPlatformService().copy(groupInfo)
    }

    /**
     * Emits whether the app is installed. Sharing is attempted only when it is.
     */
    override fun shareGroupOnWhatsApp(groupInfo: String): Observable<Boolean> {
        return Observable.just(serviceProvider.getPlatformService().isInstalled("com.whatsapp"))
            .flatMap { installed ->
                if (installed) {
                    serviceProvider.getPlatformService().shareOnWhatsApp(groupInfo)
                }
                Observable.just(installed)
            }
    }

    override fun shareGroupInfo(groupInfo: String) {
        serviceProvider.getPlatformService().share("SportsApp Group", groupInfo)
    }

    /**
     * A sent message produces the same ON_NEW_MESSAGE event as an incoming one.
     */
    override fun onMessageSent(groupChannel: BaseChannel) {
        if (groupChannel is GroupChannel) {
            channelDataSubject.onNext(
                ChannelData(
                    listOf(getChatChannel(groupChannel)),
                    ON_NEW_MESSAGE
                )
            )
        }
    }

    /**
     * In the SDK, Member extends User, so the cast holds. Unlike getUserObject, this builds a new
     * model on every call and does not use the cache.
     */
    override fun getGroupUser(member: Member): IGroupUser {
        val lfUser: User = member as User
        val profileImageUrl = getDecryptedProfilePic(lfUser)
        val isCurrentUser = isCurrentUser(lfUser)
        val jsonObject = getDecryptedMetaData(lfUser)
        val firstName = jsonObject?.let { getFirstNameFromMetaData(it) }
        return GroupUser(member, firstName, profileImageUrl, isCurrentUser)
    }

    /**
     * This is the remote config value under a key that names seconds.
     */
    override val userBanTime: Long get() {
        return serviceProvider.getAppService()
            .getLong("group_user_ban_time_in_seconds")
    }

    override fun onGroupMuteStatusChanged(groupChannel: BaseChannel) {
        notifyOnGroupUpdate(groupChannel)
    }

    override fun mapErrorFromSendbird(throwable: Throwable): ErrorModel {
        return mapToErrorModel(throwable)
    }

    /**
     * Codes in errorMap get a message, an httpCode and a string code. Other SendbirdExceptions get
     * only the codes. Any other Throwable gives an empty ErrorModel. For example, 900200 gives an
     * empty message with code "900200".
     */
    internal fun mapToErrorModel(e: Throwable): ErrorModel {
        val errorModel = ErrorModel()
        if (e is SendbirdException && errorMap.containsKey(e.code)) {
            errorModel.error.msgText = errorMap[e.code]
            errorModel.error.setMessage(errorMap[e.code])
            errorModel.error.httpCode = e.code
            errorModel.error.setCode(e.code.toString())
            return errorModel
        }
        if (e is SendbirdException) {
            errorModel.error.httpCode = e.code
            errorModel.error.setCode(e.code.toString())
        }
        return errorModel
    }

    /**
     * Read events are emitted as MESSAGES_READ so that list subscribers can refresh unread state.
     */
    override fun onMessageRead(groupChannel: BaseChannel) {
        if (groupChannel is GroupChannel) {
            channelDataSubject.onNext(
                ChannelData(
                    listOf(getChatChannel(groupChannel)),
                    MESSAGES_READ
                )
            )
        }
    }
    /**
     * The profile URL and the metadata are both stored encrypted on the Sendbird user. A
     * decryption or JSON failure in the metadata gives null, which leaves the first name null.
     */
    private fun getDecryptedProfilePic(user: User) = dataProvider.device.decrypt(user.profileUrl)
    private fun getDecryptedMetaData(user: User) : JSONObject? {
        return try {
            val metaData =
                dataProvider.device.decryptMetaData(user.getUserMetaData())
            JSONObject(metaData)
        } catch (e: Exception) {
            null
        }
    }
    /**
     * getString throws a JSONException when the "fn" key is absent.
     */
    private fun getFirstNameFromMetaData(jsonObject: JSONObject) =
        jsonObject.getString("fn")

    /**
     * Each call builds a new channel model, passing this instance so the model can call back into
     * the feature.
     */
    private fun getChatChannel(groupChannel: GroupChannel): IChatChannel {
        return ChatFeatureContants.getChannelFromGroupChannel(groupChannel, this)
    }

    /**
     * The remote value is clamped to the range 0 to 100, so 150 becomes 100 and -5 becomes 0.
     */
    private fun getCompressionPercentage(): Int {
        val percentage = serviceProvider.getAppService().getLong("image_compression_quality").toInt()
        return when {
            percentage > 100 -> 100
            percentage < 0 -> 0
            else -> percentage
        }
    }

    override fun compressImage(
        filePath: String,
        reqHeight: Int,
        reqWidth: Int
    ): Observable<File?> {
        return serviceProvider.getPlatformService().compress(
            filePath,
            reqHeight, reqWidth,
            getCompressionPercentage()
        )
    }

    override fun deleteCompressedFile(filePath: String): Boolean {
        return serviceProvider.getPlatformService().delete(File(filePath))
    }

    /**
     * These use the inherited database preferences. A missing key reads as an empty string.
     */
    override fun getStringFromStorage(key: String): String {
        return database.preferences.getString(key, "")
    }

    override fun setStringToStorage(key: String, value: String) {
        database.preferences.putString(key, value)
    }

    override fun getMessageReportReasonListing(entityType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>> {
        return serviceProvider.graphQl().getReportAbuseReasons(entityType)
    }

    override val communityGuidelinesUrl: String get() {
        return serviceProvider.getAppService().getString("community_guidelines_url")
    }

    override val groupLeaderboardUrl: String get() {
        return serviceProvider.getAppService().getString("group_leaderborad_url")
    }

    override fun reportAbuseMessage(
        reasonId: Int,
        enitityId: Int,
        reason: String,
        userComments: String,
        channelUrl: String,
        messageId: String
    ): Observable<Response<ReportMessageMutation.Data>> {
        return serviceProvider.graphQl().reportMessage(reasonId, enitityId, reason, userComments, channelUrl, messageId)
    }

    override fun getReportProfileReasonListing(): Observable<Response<GetReportAbuseReasonsQuery.Data>> {
        return serviceProvider.graphQl().getReportAbuseReasons(EntityType.PROFILE_PICTURE)
    }

    override fun showToastAtCenterOfScreen(message: String) {
        serviceProvider.getPlatformService().toast(message)
    }

    override fun getEncryptedData(plainText: String): String {
        return dataProvider.device.encrypt(plainText)
    }

    override fun isUserBannedFromChat(): Observable<IsUserBannedFromChatQuery.Data> {
        return serviceProvider.graphQl().isUserBannedFromChat(getUserId())
    }

    override val isReportMessageEnableInDM: Boolean get() {
        return serviceProvider.getAppService().isFeatureEnabled("enable_report_message_in_dm")
    }
    override fun getMappedChatForContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data> {
        return serviceProvider.graphQl().fetchMappedChatOfContest(contestId)
    }

    /**
     * A response without the count turns into an error, not a default of zero.
     */
    override fun getUnreadCountOfAGroup(groupId: String): Observable<Int> {
        return serviceProvider.graphQl().fetchUnreadCountOfAGroup(groupId).map {
            it.channelUnreadMessageCount ?: throw Exception("Unread count not present")
        }
    }

    /**
     * These getters return fixed codes. The flood-protection and resource-not-found codes are also
     * used as keys in errorMap.
     */
    override val requestFailedErrorCode: Int get() {
        return 800220
    }

    override val ackTimeoutErrorCode: Int get() {
        return 800120
    }

    override val floodProtectionErrorCode: Int get() {
        return 900200
    }

    override val resourceNotFoundErrorCode: Int get() {
        return 400201
    }
}
