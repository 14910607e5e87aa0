/*
 * Wraps one Sendbird GroupChannel behind IChatChannel and turns its callback APIs into RxJava
 * Observables whose results are mapped through the data extractor. History loading shares one
 * MessageCollection. The fetch methods create it lazily, or replace it when a new starting point
 * is needed. The API result of its first load goes to the emitter that asked for it, and later
 * fills and changelogs go to the chat-data subject. Text, contest and file sends emit PENDING
 * first, then MESSAGE_SENT or ERROR. initializeChannel sets up the typing auto-stop, and
 * destroyChannel releases the subscriptions and the collection.
 */
package com.app.dream11.chat.sendbird

import android.annotation.SuppressLint
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MobitoSendbird
import com.app.dream11.chat.helpers.ChatData
import com.app.dream11.chat.helpers.ChatEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatGroupMemberList
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.isPushNotificationsToBeShown
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.GroupChatMessageConstants
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.model.ErrorModel
import com.google.gson.Gson
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.query.MemberListQuery
import common.AppGlobals
import common.BuildFlags
import common.MessageMetaData
import common.toFormattedAmount
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Abstract base holding all channel behaviour that works directly on the wrapped GroupChannel.
 * Most calls return a cold Observable, so nothing reaches Sendbird until someone subscribes.
 * Sendbird errors reach subscribers only after mapping by dataExtractor.mapErrorFromSendbird.
 * refreshChannel is protected so subclasses can use it.
 */
@SuppressLint("CheckResult")
abstract class BaseChatChannel(
    protected val groupChannel: GroupChannel,
    protected val dataExtractor: ISendbirdDataExtractor
) : IChatChannel {
    /**
     * The single message collection for this channel. createOrResetCollection replaces it and
     * destroyChannel clears it to null. While it is null, the next getMessagesBeforeTime or
     * getMessagesAfterTime call builds a fresh one.
     */
    private var collection: MessageCollection? = null

    /**
     * Owns the typing-debounce subscription. initializeChannel replaces it and destroyChannel
     * disposes it.
     */
    private var chatChannelDisposable: CompositeDisposable? = null
    /**
     * Carries each value passed to sendTypingEvent. A debounce on this subject ends typing after a
     * quiet period.
     */
    private val userTypingEventObservable: PublishSubject<Boolean> by lazy {
        PublishSubject.create()
    }
    /**
     * Hot stream of messages that the collection adds after its initial load. Subscribers get only
     * the events sent after they subscribe.
     */
    private val chatDataSubject: PublishSubject<ChatData> by lazy {
        PublishSubject.create()
    }

    /**
     * Quiet period for the typing debounce. With 3, a true with no further typing event for 3
     * seconds triggers endTyping.
     */
    private val STOP_TYPING_THROTTLE_IN_SECONDS = 3L
    /**
     * Page size used as previousResultSize or nextResultSize for collection loads.
     * getMessageResultPageSize also reports it.
     */
    private val RESULT_SIZE = 100
    /**
     * Messages requested on each side of a timestamp by getPreviousAndNextMessages.
     */
    private val PREV_NEXT_RESULT_SIZE = 100
    private val REVERSE = false
    private val IS_INCLUSIVE = false
    private val INCLUDE_META_ARRAY = false
    /**
     * Used only in automator builds, where handleMessages serves stored messages from it instead
     * of Sendbird results.
     */
    private val mobitoSendbird: MobitoSendbird by lazy {
        MobitoSendbird(AppGlobals.instance, dataExtractor)
    }
    private val gson: Gson by lazy {
        Gson()
    }
    /**
     * Prefixed to the channel url to form the per-channel storage key for drafts.
     */
    private val draftPrefix = "draft_"

    /**
     * Must run before typing events can stop on their own. Each subscription clears the earlier
     * debounce subscription and installs a new one, so repeated calls never leave two debouncers
     * ending typing.
     */
    override fun initializeChannel(): Observable<Boolean> {
        return Observable.create { it ->

            chatChannelDisposable?.clear()

            // The new composite is stored before the subscription is added to it, so
            // destroyChannel can dispose the current one at any time.
            val chatChannelCompositeDisposable =
                CompositeDisposable()
            chatChannelDisposable = chatChannelCompositeDisposable

            // end the typing indicator from the time-limited typing events
            userTypingEventObservable
                .debounce(STOP_TYPING_THROTTLE_IN_SECONDS, TimeUnit.SECONDS)
                .subscribe { shouldSetToStop ->
                    if (shouldSetToStop) groupChannel.endTyping()
                }
                .apply {
                    // Keeps the debounce alive until the next initializeChannel or destroyChannel.
                    chatChannelCompositeDisposable.add(this)
                }

            // Signals readiness at once. No Sendbird call is made here.
            it.onNext(true)
            it.onComplete()
        }

    }

    /**
     * Disposes any earlier collection and builds a new one that starts at initialTimestamp, using
     * the given list params. Only the API result of its first load is passed to the emitter; the
     * cached result is ignored. Later additions are pushed to chatDataSubject instead. The emitter
     * is captured, so a gap reset keeps reporting to the same caller.
     */
    private fun createOrResetCollection(
        initialTimestamp: Long,
        oRGMessageListParams: MessageListParams,
        type: ObservableEmitter<List<IMessage>>
    ) {
        // Disposing first stops the old collection's handler from pushing events once the new one
        // exists.
        collection?.dispose()
        val params = MessageCollectionCreateParams(
            groupChannel,
            oRGMessageListParams
        )
        // For example, Long.MAX_VALUE starts at the newest message, and a message time centres the
        // window on that message.
        params.startingPoint = initialTimestamp
        // CACHE_AND_REPLACE_BY_API loads local cache first and then replaces it with the server
        // result. Only the server result is forwarded.
        collection = SendbirdChat.createMessageCollection(
            params
        ).also { collection ->
            collection.initialize(
                MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API,
                object : MessageCollectionInitHandler {
                    // Cached results are ignored on purpose, so callers see server data only.
                    override fun onCacheResult(
                        error: List<BaseMessage>?,
                        e: SendbirdException?
                    ) {
                    }

                    // isNextMessages is false, so the API list is emitted even when empty and the
                    // emitter completes.
                    override fun onApiResult(list: List<BaseMessage>?, e: SendbirdException?) {
                        handleMessages(type, list, e, false)
                    }
                }
            )

            collection.setMessageCollectionHandler(object : MessageCollectionHandler {

                override fun onChannelDeleted(context: GroupChannelContext, channelUrl: String) {
                }

                override fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel) {
                }

                // After a large gap the collection is rebuilt from scratch, with the same start,
                // params and emitter.
                override fun onHugeGapDetected() {
                    createOrResetCollection(initialTimestamp, oRGMessageListParams, type)
                }

                override fun onMessagesAdded(
                    context: MessageContext,
                    channel: GroupChannel,
                    msgList: List<BaseMessage>
                ) {
                    // Both MESSAGE_FILL and MESSAGE_CHANGELOG sources are reported as
                    // ChatEvent.MESSAGE_FILL. Other event sources are dropped. Messages that
                    // dataExtractor cannot map are filtered out by mapNotNull.
                    when (context.collectionEventSource) {
                        CollectionEventSource.MESSAGE_FILL -> {
                            chatDataSubject.onNext(
                                ChatData(msgList.mapNotNull { it ->
                                    dataExtractor.getMessage(it)
                                }, ChatEvent.MESSAGE_FILL)
                            )
                        }
                        // Changelog additions reuse the fill event type, so subscribers treat them
                        // in the same way.
                        CollectionEventSource.MESSAGE_CHANGELOG -> {
                            chatDataSubject.onNext(
                                ChatData(msgList.mapNotNull { it ->
                                    dataExtractor.getMessage(it)
                                }, ChatEvent.MESSAGE_FILL)
                            )
                        }
                        else -> {
                        }
                    }
                }

                override fun onMessagesDeleted(context: MessageContext, channel: GroupChannel, list: List<BaseMessage>) {
                }

                override fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, list: List<BaseMessage>) {
                }
            })
        }
    }

    /**
     * Returns the shared subject itself, so every caller sees the same stream of collection
     * events.
     */
    override fun getChatDataEvents(): PublishSubject<ChatData> = chatDataSubject

    private fun getErrorModel(e: Exception): ErrorModel =
        dataExtractor.mapErrorFromSendbird(e)

    /**
     * Loads the page before initialTimestamp on the existing collection. It is not an initial
     * load, so an existing collection is reused.
     */
    override fun fetchPreviousSucceededMessages(
        initialTimestamp: Long,
        isMessageFormatForced: Boolean
    ): Observable<List<IMessage>> =
        getMessagesBeforeTime(initialTimestamp, isMessageFormatForced, false)

    /**
     * Loads the page after initialTimestamp, reusing the collection when one exists.
     */
    override fun fetchNextMessages(
        initialTimestamp: Long,
        isMessageFormatForced: Boolean
    ): Observable<List<IMessage>> =
        getMessagesAfterTime(initialTimestamp, isMessageFormatForced)

    /**
     * Pages forward on whatever collection already exists. With no collection, or nothing newer,
     * it completes without emitting.
     */
    override fun fetchMessagesChanges(
        initialTimestamp: Long,
        isMessageFormatForced: Boolean
    ): Observable<List<IMessage>> {
        return Observable.create { type ->
            if (collection?.hasNext == true) {
                collection?.loadNext { list, e ->
                    handleMessages(type, list, e, false)
                }
            } else {
                type.onComplete()
            }
        }
    }

    /**
     * Long.MAX_VALUE as the starting point anchors the load at the newest messages. isInitialLoad
     * true forces a fresh collection.
     */
    override fun fetchInitialMessages(
        isMessageFormatForced: Boolean,
        isInitialLoad: Boolean
    ): Observable<List<IMessage>> =
        getMessagesBeforeTime(Long.MAX_VALUE, isMessageFormatForced, isInitialLoad)

    /**
     * Builds a user message with the given customType. A reply stores the encrypted parent in JSON
     * data; otherwise any delegate metadata is stored as Gson JSON. It then goes through the
     * shared PENDING, SENT or ERROR flow.
     */
    override fun sendTextMessage(
        message: String,
        delegate: MessageMetaData?,
        customType: String,
        localParentMessage: String?
    ): Observable<ChatChannelMessageEvent> {
        return Observable.create { emitter ->
            val params = UserMessageCreateParams(message)
            params.customType = customType

            // A reply takes precedence: the let block yields Unit, so the run branch and its
            // delegate metadata are skipped whenever localParentMessage is non-null.
            localParentMessage?.let {
                val data = JSONObject()
                val encryptedData = dataExtractor.getEncryptedData(localParentMessage)
                data.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY,
                    encryptedData
                )
                data.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.IS_REPLY_MESSAGE_ENCRYPTED,
                    true
                )
                params.data = data.toString()
            } ?: run {
                // Without a parent or a delegate, params.data is left unset.
                if (delegate != null) {
                    params.data = gson.toJson(delegate)
                }
            }


            // The emitter is handed over, and the send flow completes it.
            sendTextMessageToGroup(params, emitter)
        }
    }

    /**
     * Sends the message and emits a PENDING event for the local copy returned at once. The
     * callback then emits ERROR, with the failed message if any, or MESSAGE_SENT, and completes. A
     * successful send whose message cannot be mapped completes without a SENT event.
     */
    private fun sendTextMessageToGroup(
        params: UserMessageCreateParams,
        type: ObservableEmitter<ChatChannelMessageEvent>
    ) {

        // sendUserMessage returns the pending message straight away, and this callback runs later
        // with the server outcome.
        val pendingMessage = groupChannel.sendUserMessage(params) { textResult, e ->
            if (!type.isDisposed) {

                if (e != null) {
                    // On failure the message may be null, and the ERROR event then carries a null
                    // message with the mapped error.
                    val channelMessage = (if (textResult != null) dataExtractor.getMessage(
                        textResult
                    ) else null)

                    // Report message sending failure
                    val mobitoError = dataExtractor.mapErrorFromSendbird(e)
                    type.onNext(
                        ChatChannelMessageEvent(
                            channelMessage,
                            MessageEvent.ERROR,
                            error = mobitoError
                        )
                    )

                } else {
                    //Report sent message success
                    val channelMessage = dataExtractor.getMessage(textResult)
                    channelMessage?.let {
                        type.onNext(
                            ChatChannelMessageEvent(
                                it,
                                MessageEvent.MESSAGE_SENT
                            )
                        )
                    }

                }
                type.onComplete()
            }

            // Runs after every send attempt, success or failure, and even if the subscriber has
            // gone.
            dataExtractor.onMessageSent(groupChannel)
        }
        // Emitted after the send call returns, so PENDING normally comes before the callback's
        // events.
        dataExtractor.getMessage(pendingMessage)?.let {
            type.onNext(ChatChannelMessageEvent(it, MessageEvent.PENDING))
        }
    }

    /**
     * Builds a collection when there is none or when isInitialLoad asks for a reset. Its API
     * result goes to this emitter. If the collection reports earlier messages, loadPrevious also
     * reports to the same emitter. Whichever result completes the emitter first wins; a later one
     * finds it disposed and is dropped.
     */
    override fun getMessagesBeforeTime(
        initialTimestamp: Long,
        isMessageFormatForced: Boolean,
        isInitialLoad: Boolean
    ): Observable<List<IMessage>> {

        return Observable.create {
            // Only previousResultSize is set, so the new collection loads backwards from the start
            // point.
            if (collection == null || isInitialLoad) {
                val messageListParams = MessageListParams().apply {
                    previousResultSize = RESULT_SIZE
                    isReverse = REVERSE
                    messageTypeFilter = MessageTypeFilter.ALL
                    isInclusive = IS_INCLUSIVE
                    // isMessageFormatForced decides whether reactions come back in the payload.
                    // Meta arrays are never requested.
                    messagePayloadFilter = MessagePayloadFilter(
                        includeMetaArray = INCLUDE_META_ARRAY,
                        includeReactions = isMessageFormatForced
                    )
                }
                createOrResetCollection(initialTimestamp, messageListParams, it)
            }
            // The check runs on whichever collection is current, which may be the one just created
            // above.
            if (collection?.hasPrevious == true) {
                collection?.loadPrevious { firstList, e ->
                    handleMessages(it, firstList, e, false)
                }
            }
        }
    }

    /**
     * Converts a Sendbird page into IMessages for the emitter. In automator builds it serves
     * stored "messages" instead. With isNextMessages false, every call here does so, even an empty
     * list is emitted and the emitter completes. A null list with an error becomes a mapped
     * onError.
     */
    private fun handleMessages(
        type: ObservableEmitter<List<IMessage>>,
        firstList: List<BaseMessage>?,
        e: SendbirdException?,
        isNextMessages: Boolean
    ) {
        // Automator builds skip the Sendbird result and always emit the stored list.
        if (BuildFlags.isAutomatorBuild) {
            type.onNext(
                convertToListOfMessages(
                    mobitoSendbird.getChatMessages("messages")
                )
            )
            type.onComplete()
        } else {
            if (firstList != null) {
                val messageList = convertToListOfMessages(firstList)
                // With isNextMessages true, an empty page would be skipped and the stream left
                // open for more.
                if (!type.isDisposed && (messageList.isNotEmpty() || !isNextMessages)) {
                    type.onNext(messageList)
                    if (!isNextMessages) type.onComplete()
                }
            } else if (e != null && !type.isDisposed) {
                // A null list with no error emits nothing and leaves the stream open.
                type.onError(getErrorModel(e))
                type.onComplete()
            }
        }
    }

    /**
     * Reloads the channel's state from the server. Automator builds emit true without any network
     * call.
     */
    protected fun refreshChannel(): Observable<Boolean> {
        return Observable.create { subscriber ->
            if (BuildFlags.isAutomatorBuild) {
                subscriber.onNext(true)
            } else {
                // Emits true on success; a failure is mapped and sent as onError.
                groupChannel.refresh { error: SendbirdException? ->
                    if (error == null) {
                        subscriber.onNext(true)
                    } else {
                        subscriber.onError(dataExtractor.mapErrorFromSendbird(error))
                    }
                }


            }
        }
    }

    /**
     * Builds a forward-loading collection only when none exists; an existing one is paged with
     * loadNext. If no later page is known, it completes at once.
     */
    override fun getMessagesAfterTime(
        initialTimestamp: Long,
        isMessageFormatForced: Boolean,
    ): Observable<List<IMessage>> {
        return Observable.create { it ->
            if (collection == null) {
                // Only nextResultSize is set, so this collection loads forward from
                // initialTimestamp.
                val messageListParams = MessageListParams().apply {
                    nextResultSize = RESULT_SIZE
                    isReverse = REVERSE
                    messageTypeFilter = MessageTypeFilter.ALL
                    isInclusive = IS_INCLUSIVE
                    messagePayloadFilter = MessagePayloadFilter(
                        includeMetaArray = INCLUDE_META_ARRAY,
                        includeReactions = isMessageFormatForced
                    )
                }
                createOrResetCollection(initialTimestamp, messageListParams, it)
            }
            // hasNext is read straight after any collection creation above, on whichever
            // collection is current.
            if (collection?.hasNext == true) {
                collection?.loadNext { list, e ->
                    handleMessages(it, list, e, false)
                }
            } else {
                it.onComplete()
            }
        }
    }

    /**
     * true calls startTyping and false calls endTyping. The value also feeds the debounce, so
     * after a true with 3 quiet seconds, endTyping is called as well.
     */
    override fun sendTypingEvent(isSettingToStop: Boolean) {
        if (isSettingToStop) {
            groupChannel.startTyping()
        } else {
            groupChannel.endTyping()
        }
        // Each call restarts the 3-second debounce window.
        userTypingEventObservable.onNext(isSettingToStop)
    }

    override fun getChannelUrl(): String =
        groupChannel.url

    private fun convertToListOfMessages(list: List<BaseMessage>): List<IMessage> =
        list.mapNotNull {
            dataExtractor.getMessage(it)
        }

    override fun getUnreadMessageCount(): Int =
        groupChannel.unreadMessageCount

    /**
     * Marks the channel read on the server without waiting for a result, then notifies the
     * extractor straight away.
     */
    override fun markMessagesAsRead() {
        groupChannel.markAsRead(null)
        dataExtractor.onMessageRead(groupChannel)
    }

    override fun isPushEnabled(): Boolean =
        groupChannel.isPushNotificationsToBeShown()

    /**
     * When the preference already matches, returns the current value with no server call.
     * Otherwise sets the push trigger to ALL or OFF and emits true on success. The extractor is
     * told of the mute change whatever the outcome.
     */
    override fun setPushPreference(isPushEnabled: Boolean): Observable<Boolean> {
        // Compares the requested value with the current one, so only a real change reaches the
        // server.
        return if (this.isPushEnabled() != isPushEnabled) {
            val pushPref =
                if (isPushEnabled) GroupChannel.PushTriggerOption.ALL else GroupChannel.PushTriggerOption.OFF
            Observable.create { emitter ->
                groupChannel.setMyPushTriggerOption(pushPref) { e ->
                    if (e != null) {
                        emitter.onError(
                            dataExtractor.mapErrorFromSendbird(e)
                        )
                    } else if (!emitter.isDisposed) {
                        emitter.onNext(true)
                    }

                    dataExtractor.onGroupMuteStatusChanged(groupChannel)
                }
            }
        } else {
            // Already in the requested state: emits the current preference once and completes.
            Observable.just(this.isPushEnabled())
        }
    }

    override fun getLastMessage(): IMessage? =
        groupChannel.lastMessage
            ?.let {
                dataExtractor.getMessage(it)
            }

    override fun getMemberCount(): Int = groupChannel.joinedMemberCount

    /**
     * Pairs one member page with the operator list. Members whose id is an operator are flagged as
     * admins, and the current user is left out. Operator-list errors become an empty list, so a
     * failure there only loses admin flags.
     */
    override fun getParticipantListPagination(query: IChatGroupMemberList): Observable<List<IGroupUser>> =
        Observable.zip(
            query.fetchMemberList(),
            getOperatorList(suppressErrors = true),
            { groupMembers, operatorList ->
                val finalGroupMembers = mutableListOf<IGroupUser>()
                // A hash set makes each membership check constant time, whatever the number of
                // operators.
                val potentialAdmins = operatorList.map { it.userId }.toHashSet()
                groupMembers.forEach { groupMember ->
                    if (potentialAdmins.contains(groupMember.getUserId())) {
                        groupMember.setAdmin(true)
                    }

                    // The current user is flagged as admin if eligible, but is still left out of
                    // the result.
                    if (!groupMember.isCurrentUser()) {
                        finalGroupMembers.add(groupMember)
                    }
                }

                finalGroupMembers
            }
        )

    /**
     * Returns up to count members from the cached member list; count of zero or less means all.
     * For example, count 5 with 3 members gives 3, and count 0 with 3 members gives 3.
     */
    override fun getMembers(count: Int): List<IGroupUser> {
        val members = mutableListOf<IGroupUser>()

        // Capping by memberCount keeps the loop within the members list.
        val maxMembers =
            if (count > 0) Math.min(count, groupChannel.memberCount) else groupChannel.memberCount

        // Null entries are skipped, so fewer than maxMembers may be returned.
        for (index in 0 until maxMembers) {
            groupChannel.members[index]?.let {
                members.add(
                    dataExtractor.getGroupUser(it)
                )
            }
        }

        return members
    }

    /**
     * Joins the channel on the server. Automator builds emit true without joining.
     */
    override fun joinChannel(): Observable<Boolean> {
        return Observable.create {
            if (BuildFlags.isAutomatorBuild) {
                it.onNext(true)
            } else
                groupChannel.join {
                error ->
                    val isSuccess = error == null
                    // On the error branch error is non-null, since isSuccess is false.
                    if (isSuccess) it.onNext(isSuccess) else it.onError(
                        dataExtractor.mapErrorFromSendbird(error!!)
                    )
                    it.onComplete()
                }
        }
    }

    /**
     * Fetches only the first page of operators, with a single next call. pageSize of zero or less
     * uses Sendbird's default page size. With suppressErrors, a failure becomes an empty list so
     * zip-based callers still go on.
     */
    private fun getOperatorList(
        pageSize: Int = -1,
        suppressErrors: Boolean = false
    ): Observable<List<IChatUser>> {
        return Observable.create {
            val listQuery =
                if (pageSize > 0)
                    groupChannel.createOperatorListQuery(pageSize)
                else
                    groupChannel.createOperatorListQuery()
            // A null or empty page emits an empty list, so subscribers always get one value before
            // completion.
            listQuery.next { list, errorModel ->
                if (errorModel != null) {
                    if (suppressErrors) {
                        it.onNext(listOf())
                    } else {
                        it.onError(
                            dataExtractor.mapErrorFromSendbird(errorModel)
                        )
                    }
                } else {
                    if (list.isNullOrEmpty())
                        it.onNext(listOf())
                    else {
                        val members = list.mapNotNull { user ->
                            dataExtractor.getUserInfo(user)
                        }
                        if (!it.isDisposed)
                            it.onNext(members)
                    }
                }
                if (!it.isDisposed) it.onComplete()
            }
        }
    }

    /**
     * Reads the "desc" field from the channel's JSON data. Null data, a missing key or unparsable
     * JSON all yield an empty string.
     */
    override fun getChannelDescription(): String {
        return groupChannel.data?.let { data ->
            try {
                val jsonData = JSONObject(data)
                if (jsonData.has("desc")) {
                    return jsonData.getString("desc")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached when the key is absent or parsing threw. The return leaves the function from
            // inside the let.
            return ""
        } ?: ""
    }

    override fun getParticipantCount(): Int {
        return groupChannel.joinedMemberCount
    }

    /**
     * Clears and disposes the typing subscriptions, then disposes the collection and nulls it, so
     * the next fetch rebuilds from scratch.
     */
    override fun destroyChannel() {
        chatChannelDisposable?.clear()
        chatChannelDisposable?.dispose()
        collection?.dispose()
        collection = null
    }

    override fun hasUserJoinedThisGroup(): Boolean =
        groupChannel.myMemberState == MemberState.JOINED

    /**
     * Leaves the channel on the server. Nothing is emitted if the subscriber disposed before the
     * callback.
     */
    override fun leaveGroup(): Observable<Boolean> {
        return Observable.create { it ->
            groupChannel.leave { e ->
                if (!it.isDisposed) {
                    if (e == null) {
                        it.onNext(true)
                    } else {
                        it.onError(
                            dataExtractor.mapErrorFromSendbird(e)
                        )
                    }
                    it.onComplete()
                }
            }
        }
    }

    /**
     * Builds the invitation address by appending the channel url as the groupId query value.
     */
    override fun getInvitationUrl(): String {
        return "https://www.fantasy-groups.example/groups?groupId=${getChannelUrl()}"
    }

    override fun createdAt(): Long =
        groupChannel.createdAt

    /**
     * Removes a user by banning them on the channel with the given reason and duration. Emits true
     * and completes on success; failures are mapped to onError.
     */
    override fun removeUser(
        userId: String,
        reason: String,
        durationInDays: Int
    ): Observable<Boolean> {
        return Observable.create { emitter ->
            groupChannel.banUser(
                userId,
                reason,
                durationInDays
            ) { e ->
                if (e != null) {
                    if (!emitter.isDisposed)
                        emitter.onError(
                            dataExtractor.mapErrorFromSendbird(e)
                        )
                } else if (!emitter.isDisposed) {
                    emitter.onNext(true)
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Delegates to the Observable overload, which emits PENDING, then MESSAGE_SENT or ERROR.
     */
    override fun sendFileMessage(
        filePath: String,
        fileName: String,
        caption: String?,
        fileType: String,
        localParentMessage: String?
    ): Observable<ChatChannelMessageEvent> {
        return sendFileMessageToSendBird(filePath, fileName, caption, fileType, localParentMessage)
    }

    /**
     * Builds file params and sends them, returning Sendbird's pending message. The mime type goes
     * into customType. A reply stores the encrypted parent and a non-blank caption as JSON data.
     * Otherwise a non-empty caption becomes the raw data string.
     */
    private fun sendFileMessageToSendBird(
        filePath: String,
        fileName: String,
        caption: String?,
        fileMimeType: String,
        localParentMessage: String?,
        handler: FileMessageHandler
    ): BaseMessage {
        val params = FileMessageCreateParams()
        params.file = File(filePath)
        params.fileName = fileName
        // The file's mime type is stored as the message customType, not as mimeType.
        params.customType = fileMimeType

        localParentMessage?.let {
            val data = JSONObject()
            val encryptedParentMessage = dataExtractor.getEncryptedData(localParentMessage)
            data.put(
                GroupChatMessageConstants.GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY,
                encryptedParentMessage
            )
            data.put(
                GroupChatMessageConstants.GroupChatMessageContractConstant.IS_REPLY_MESSAGE_ENCRYPTED,
                true
            )
            // In a reply, a caption of only spaces is left out.
            if (!caption.isNullOrBlank()) {
                data.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.FILE_CAPTION_KEY,
                    caption
                )
            }
            params.data = data.toString()
        } ?: run {
            // Outside a reply the check is only for empty, so a caption of spaces is still stored
            // as data.
            if (caption.isNullOrEmpty().not()) {
                params.data = caption
            }
        }
        return groupChannel.sendFileMessage(params, handler)
    }

    /**
     * Wraps the file send in an Observable. The handler reports ERROR and completes, or reports
     * MESSAGE_SENT for a non-null result and completes. The pending copy returned by the send is
     * emitted as PENDING if it maps and the subscriber is still there.
     */
    private fun sendFileMessageToSendBird(
        filePath: String,
        fileName: String,
        caption: String?,
        messageType: String,
        localParentMessage: String? = null
    ): Observable<ChatChannelMessageEvent> {
        return Observable.create { emitter ->
            val sentFileMessage = dataExtractor.getMessage(
                sendFileMessageToSendBird(
                    filePath,
                    fileName,
                    caption,
                    messageType,
                    localParentMessage,
                    FileMessageHandler { fileMessage, e ->
                        if (!emitter.isDisposed) {

                            if (e != null) {
                                // There is an error at the time of message sent.
                                val channelMessage =
                                    if (fileMessage != null)
                                        dataExtractor.getMessage(fileMessage)
                                    else null

                                // Report message sending failure

                                val mobitoError =
                                    dataExtractor.mapErrorFromSendbird(e)
                                emitter.onNext(
                                    ChatChannelMessageEvent(
                                        channelMessage,
                                        MessageEvent.ERROR,
                                        error = mobitoError
                                    )
                                )
                                emitter.onComplete()

                            } else if (fileMessage != null) {
                                //Media message sent successfully
                                // Report sent message success
                                val channelMessage = dataExtractor.getMessage(fileMessage)
                                channelMessage?.let {
                                    emitter.onNext(
                                        ChatChannelMessageEvent(
                                            it,
                                            MessageEvent.MESSAGE_SENT
                                        )
                                    )
                                }
                                emitter.onComplete()
                            }

                        }
                        dataExtractor.onMessageSent(groupChannel)
                    }
                )
            )
            // Runs after the send call returns, so PENDING normally comes before the handler's
            // events.
            if (sentFileMessage != null && !emitter.isDisposed) {
                emitter.onNext(
                    ChatChannelMessageEvent(
                        sentFileMessage,
                        MessageEvent.PENDING
                    )
                )
            }
        }
    }

    /**
     * Query for joined members, ordered operators first and then alphabetically, 100 per page.
     */
    override fun getParticipantListQuery() =
        groupChannel.createMemberListQuery(
            MemberListQueryParams(
                order = MemberListQuery.Order.OPERATOR_THEN_MEMBER_ALPHABETICAL,
                memberStateFilter = MemberStateFilter.JOINED,
                limit = 100
            )
        )

    /**
     * Sends a plain user message with optional Gson metadata. Emits whether the sent message could
     * be mapped, with no PENDING event. onMessageSent runs whether or not the send failed.
     */
    override fun shareTextMessageToGroup(message: String, delegate: MessageMetaData?): Observable<Boolean> {

        return Observable.create { type ->
            val params = UserMessageCreateParams(message)
            delegate?.let {
                params.data = gson.toJson(it)
            }
            groupChannel.sendUserMessage(
                params
            ) { message, e ->
                if (e == null) {
                    // A success with an unmappable message emits false rather than an error.
                    type.onNext(
                        dataExtractor.getMessage(message)
                            != null
                    )
                } else if (!type.isDisposed) {
                    type.onError(
                        dataExtractor.mapErrorFromSendbird(e)
                    )
                }
                // Runs for every outcome, before completion.
                dataExtractor.onMessageSent(groupChannel)
                if (!type.isDisposed) {
                    type.onComplete()
                }
            }
        }
    }

    override fun getSendBirdDataExtractor(): ISendbirdDataExtractor? = dataExtractor

    /**
     * Sends a file and reduces the events to one Boolean. Leading PENDING events are skipped, so
     * the first remaining event decides. For example, PENDING then MESSAGE_SENT gives true, and
     * PENDING then ERROR gives false.
     */
    override fun shareFileMessageToGroup(
        filePath: String,
        fileName: String,
        caption: String?,
        fileType: String
    ): Observable<Boolean> {
        // The localParentMessage default of null means shared files are never replies.
        return sendFileMessageToSendBird(
            filePath,
            fileName,
            caption,
            fileType
        ).skipWhile(Predicate<ChatChannelMessageEvent> { it.event == MessageEvent.PENDING })
            .map { it.event == MessageEvent.MESSAGE_SENT }
    }

    override fun isGroupFrozen(): Boolean = groupChannel.isFrozen

    /**
     * Freezes the channel on the server. Emits true on success or a mapped error, and completes
     * only while subscribed.
     */
    override fun freezeChannel(): Observable<Boolean> {
        return Observable.create { emitter ->
            groupChannel.freeze { e ->
                if (!emitter.isDisposed) {
                    if (e != null) {
                        emitter.onError(
                            dataExtractor.mapErrorFromSendbird(e)
                        )
                    } else {
                        emitter.onNext(true)
                    }
                }
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        }
    }

    override fun unfreezeChannel(): Observable<Boolean> {
        return Observable.create { emitter ->
            groupChannel.unfreeze { e ->
                if (!emitter.isDisposed) {
                    if (e != null) {
                        emitter.onError(
                            dataExtractor.mapErrorFromSendbird(e)
                        )
                    } else {
                        emitter.onNext(true)
                    }
                }
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        }
    }

    override fun isUserMuted(): Boolean {
        return groupChannel.myMutedState == MutedState.MUTED
    }

    /**
     * Fetches the current user's mute details and wraps them in MuteInfo. Failures are mapped to
     * onError.
     */
    override fun getCurrentUserMuteInfo(): Observable<MuteInfo> {
        return Observable.create { emitter ->
            groupChannel.getMyMutedInfo { isMuted, description, startAt, endAt, remainingDuration, e ->
                if (e == null) {
                    emitter.onNext(
                        MuteInfo(
                            isMuted,
                            description,
                            startAt,
                            endAt,
                            remainingDuration
                        )
                    )
                } else {
                    emitter.onError(
                        dataExtractor.mapErrorFromSendbird(e)
                    )
                }

                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Reads the saved draft from the extractor's storage under the per-channel key.
     */
    override fun getDraftedMessage(): String? {
        return dataExtractor.getStringFromStorage(getDraftKey())
    }

    /**
     * For example, a channel url of abc gives the key draft_abc.
     */
    private fun getDraftKey(): String = "${draftPrefix}${groupChannel.url}"

    override fun setMessageDraft(message: String) {
        dataExtractor.setStringToStorage(getDraftKey(), message)
    }

    /**
     * A null customType is reported as an empty string.
     */
    override fun getChannelType(): String {
        return groupChannel.customType ?: ""
    }

    /**
     * Only an exact "GROUP_CHAT" customType counts; null gives false.
     */
    override fun isGroupChannel(): Boolean = groupChannel.customType == "GROUP_CHAT"
    /**
     * Query for joined members whose nickname matches query, with Sendbird's default page size.
     */
    private fun getGroupMemberListNicknameFilterQuery(query: String?) =
        groupChannel.createMemberListQuery(
            MemberListQueryParams(
                memberStateFilter = MemberStateFilter.JOINED,
                nickname = query
            )
        )

    /**
     * Looks up a member by filtering on teamName as a nickname, then picking the entry whose
     * userId matches. Only the first page of results is checked. No match emits a generic
     * Exception instead of a user.
     */
    override fun getGroupMemberInfo(userId: String, teamName: String): Observable<IGroupUser> {
        return Observable.create { type ->
            getGroupMemberListNicknameFilterQuery(teamName)
                .next { list, errorModel ->
                    if (errorModel != null) {
                        if (!type.isDisposed) {
                            type.onError(getErrorModel(errorModel))
                            type.onComplete()
                        }
                    } else {
                        if (!type.isDisposed) {
                            var flag = false
                            // The first member with the matching userId wins if there are
                            // duplicates.
                            list?.filter {
                                it.userId == userId
                            }?.firstOrNull()?.let {
                                type.onNext(dataExtractor.getGroupUser(it))
                                flag = true
                            }
                            if (!flag)
                                type.onError(
                                    Exception(
                                        "There seems to be an error with chats. Please try again in a while."
                                    )
                                )
                            type.onComplete()
                        }
                    }
                }
        }
    }

    /**
     * Replaces the shared collection with one centred on timestamp, requesting
     * PREV_NEXT_RESULT_SIZE messages on each side. Its API result is emitted once and completes,
     * and later paging goes on from this window.
     */
    override fun getPreviousAndNextMessages(
        timestamp: Long,
        isMessageFormatForced: Boolean
    ): Observable<List<IMessage>> {
        return Observable.create { emitter ->
            val params = MessageListParams().apply {
                previousResultSize = PREV_NEXT_RESULT_SIZE
                nextResultSize = PREV_NEXT_RESULT_SIZE
                isReverse = REVERSE
                messagePayloadFilter = MessagePayloadFilter(
                    includeReactions = isMessageFormatForced,
                    includeMetaArray = INCLUDE_META_ARRAY
                )
                messageTypeFilter = MessageTypeFilter.ALL
            }
            createOrResetCollection(timestamp, params, emitter)
        }
    }

    /**
     * Sends a contest card as a user message. The data field holds the encrypted JSON wrapping the
     * Gson-serialised card, and the message text is a readable summary. It uses the shared
     * text-send flow, so events are PENDING, then MESSAGE_SENT or ERROR.
     */
    override fun sendContestToGroup(
        contestCardData: ChatContestCard,
        hasRematched: Boolean,
        hasRematchingFailed: Boolean
    ): Observable<ChatChannelMessageEvent> {
        return Observable.create { type ->
            val params = UserMessageCreateParams()
            val contestCardJSON = gson.toJson(contestCardData)
            // For example, a fee of 0 gives "Entry: Free". A positive fee gives "Entry: ₹"
            // followed by the formatted amount.
            val entryFee = "Entry: " + if (contestCardData.match.contestCardMetaInfo.entryFee > 0) {
                "₹${
                    contestCardData.match.contestCardMetaInfo.entryFee.toFormattedAmount()
                }"
            } else {
                "Free"
            }
            // A failed rematch outranks a rematch. For example, both flags true give "Challenge",
            // and only hasRematched gives "Rematch".
            val prefix = if (hasRematchingFailed) "Challenge" else if (hasRematched) "Rematch" else "Contest Invite"
            val messageContent =
                "$prefix | ${contestCardData.match.squadList.firstOrNull()?.shortTeamName} vs ${contestCardData.match.squadList.lastOrNull()?.shortTeamName} ($entryFee)"

            val data = JSONObject()
            data.put(
                GroupChatMessageConstants.GroupChatMessageContractConstant.CONTEST_CARD_KEY,
                contestCardJSON
            )
            // The card JSON is a string inside the outer JSON object, so readers parse twice after
            // decrypting.
            params.data = dataExtractor.getEncryptedData(data.toString())
            params.message = messageContent
            // This customType marks the message as a contest card for readers.
            params.customType = "CONTEST_CARD_MESSAGE"
            sendTextMessageToGroup(params, type)
        }
    }

    /**
     * Sends a GIF or sticker as a file message that points at mediaUrl instead of uploading a
     * file. Id, type, url and size are nested under one JSON key, with the caption alongside. The
     * caption also becomes the file name.
     */
    override fun sendGiphyGifStickerMediaMessage(
        giphyMediaId: String,
        mediaType: String,
        mediaUrl: String,
        width: Int,
        height: Int,
        caption: String
    ): Observable<ChatChannelMessageEvent> {
        return Observable.create { emitter ->
            val params = FileMessageCreateParams(mediaUrl).apply {
                // The mime type is always image/gif, whatever mediaType is.
                mimeType = "image/gif"
                fileName = caption
                customType = "GIF_STICKER_MESSAGE"
                val dataMap = JSONObject()
                dataMap.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_ID_KEY,
                    giphyMediaId
                )
                dataMap.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY,
                    mediaType
                )
                dataMap.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_URL_KEY,
                    mediaUrl
                )
                dataMap.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_HEIGHT,
                    height
                )
                dataMap.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_WIDTH,
                    width
                )
                // The outer object holds the nested media map plus the caption, and becomes the
                // message data.
                val data = JSONObject()
                data.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY,
                    dataMap
                )
                data.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.FILE_CAPTION_KEY,
                    caption
                )
                this.data = data.toString()
            }
            // Uses the params-based overload, which emits PENDING before the send result.
            sendFileMessageToSendBird(params, emitter)
        }
    }

    /**
     * Same flow as sendTextMessageToGroup, but for a file message. It emits PENDING for the local
     * copy, then ERROR or MESSAGE_SENT, and completes only if still subscribed. onMessageSent runs
     * in every case.
     */
    private fun sendFileMessageToSendBird(
        params: FileMessageCreateParams,
        type: ObservableEmitter<ChatChannelMessageEvent>
    ) {
        val pendingMessage = groupChannel.sendFileMessage(params) { fileMessage, e ->
            if (!type.isDisposed) {

                if (e != null) {
                    // There is an error at the time of message sent.
                    val channelMessage = (if (fileMessage != null) dataExtractor.getMessage(
                        fileMessage
                    ) else null)

                    // Report message sending failure
                    val mobitoError = dataExtractor.mapErrorFromSendbird(e)
                    type.onNext(
                        ChatChannelMessageEvent(
                            channelMessage,
                            MessageEvent.ERROR,
                            error = mobitoError
                        )
                    )

                } else {
                    //Report sent message success
                    val channelMessage = dataExtractor.getMessage(fileMessage)
                    channelMessage?.let {
                        type.onNext(
                            ChatChannelMessageEvent(
                                it,
                                MessageEvent.MESSAGE_SENT
                            )
                        )
                    }

                }
                type.onComplete()
            }

            dataExtractor.onMessageSent(groupChannel)
        }
        // Emitted after sendFileMessage returns the local pending message.
        dataExtractor.getMessage(pendingMessage)?.let {
            type.onNext(ChatChannelMessageEvent(it, MessageEvent.PENDING))
        }
    }

    override fun getMessageResultPageSize(): Int = RESULT_SIZE

    /**
     * Both sides plus one. For example, 100 * 2 + 1 = 201.
     */
    override fun getPrevNextMessagseResultSize(): Int = PREV_NEXT_RESULT_SIZE * 2 + 1

    /**
     * Adds a reaction and emits the resulting event; failures are mapped. deleteReaction in
     * removeMessageReaction follows the same pattern.
     */
    override fun addMessageReaction(
        message: BaseMessage,
        reactionKey: String
    ): Observable<ReactionEvent> {
        return Observable.create { emitter ->
            groupChannel.addReaction(message, reactionKey) { event, e ->
                if (e != null) {
                    emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                } else if (event != null) {
                    emitter.onNext(event)
                } else {
                    // With neither an error nor an event, a bare Throwable is sent so the
                    // subscriber still gets a terminal signal.
                    emitter.onError(Throwable())
                }
            }
        }
    }

    override fun removeMessageReaction(
        message: BaseMessage,
        reactionKey: String
    ): Observable<ReactionEvent> {
        return Observable.create { emitter ->
            groupChannel.deleteReaction(message, reactionKey) { event, e ->
                if (e != null) {
                    emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                } else if (event != null) {
                    emitter.onNext(event)
                } else {
                    emitter.onError(Throwable())
                }
            }
        }
    }
}
