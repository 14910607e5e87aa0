/*
 * Turns chat messages into view models, groups them into day sections and merges them into a chat
 * window's sections, hiding repeated sender names and profile pictures between consecutive
 * messages from the same sender. The fetch methods wrap channel queries and convert each result
 * list with convertToMessageVM; three of them add runOn and deliverOn before the conversion, while
 * fetchInitialMessages and fetchMessagesChanges do not. createSections writes every message id and
 * timestamp into a map the caller owns. getMessageIndex finds a message's flat position in a
 * sectioned list by timestamp.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.R
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import java.util.HashMap
import common.BackgroundExecutor
import common.DateHelper
import o.MainThreadExecutor
import io.reactivex.Observable
import common.deliverOn
import common.runOn
import common.ReadOnlyListWithSections
import common.ResourceProvider

class ChatWindowMessagingHelper {
    fun getMessageVM(
        message: IMessage,
        handler: IMessageHandler,
        resourceProvider: ResourceProvider,
        currentUserId: String
    ): ChatMessageVM {
        // Profile picture and team name start out shown; only the merge methods below switch them
        // off.
        val messageVm = ChatMessageVM(message, resourceProvider)
        messageVm.showProfilePic = true
        // Self-authorship is plain string equality between the sender id and currentUserId.
        messageVm.isSentBySelf = message.getSenderId() == currentUserId
        messageVm.showUserTeamName = true
        messageVm.messageHandler = handler
        // A reply preview is built only for messages that have a parent, and the parent's self
        // flag uses senderReply.id rather than getSenderId.
        message.getParentMessage()?.let { parentMessage ->
            val isSentBySelf = parentMessage.senderReply.id == currentUserId
            messageVm.parentMessageVM =
                ReplyToMessageVM(
                    parentMessage,
                    isSentBySelf,
                    resourceProvider,
                    messageVm
                )
        }
        return messageVm
    }

    fun addListOfMessages(
        messageList: List<ChatMessageVM>,
        listDirection: ListDirection,
        chatWindowVM: BaseChatWindowVM,
        messageMap: HashMap<Long, Long>
    ): Int {
        // Counts only the sections that were empty before this call; sections that already held
        // messages are extended but not counted.
        var num = 0
        // Besides grouping by day, this call records every message's id and timestamp in
        // messageMap.
        val sectionMap = createSections(messageList, messageMap)
        sectionMap.keys.forEach {
            val messagesList = sectionMap[it]
            messagesList?.let { mList ->
                val messagesInSection = chatWindowVM.getSection(it)
                if (mList.isNotEmpty()) {
                    // An empty section takes the new messages as they are, with no merge against
                    // older content.
                    if (messagesInSection.getItems().isEmpty()) {
                        messagesInSection.addItems(mList)
                        num++
                    } else if (listDirection == ListDirection.BOTTOM) {
                        val currentMessageList = messagesInSection.getItems()
                        configureForSameSenderForAddingInBottom(
                            currentMessageList.last(),
                            mList.first()
                        )
                        messagesInSection.addItems(mList)
                    } else if (listDirection == ListDirection.TOP) {
                        val currentMessageList = messagesInSection.getItems()
                        // For TOP the incoming last message sits directly above the section's
                        // first item; only mList is passed to setValues. Directions other than
                        // BOTTOM and TOP add nothing to a non-empty section.
                        configureMergingOnTop(mList.last(), currentMessageList.first())
                        messagesInSection.setValues(mList)
                    }
                }
            }
        }
        return num
    }

    fun configureMergingOnTop(lastMessageOfSectionAtTop: ChatMessageVM, firstMessageOfSectionAtBottom: ChatMessageVM) {
        // For a same-sender pair the lower message hides its team name and the upper one hides its
        // picture. With three messages A1, A2, A3 in a run, A1 keeps only the name, A2 shows
        // neither, and A3 keeps only the picture.
        if (firstMessageOfSectionAtBottom.isSameSender(lastMessageOfSectionAtTop)) {
            firstMessageOfSectionAtBottom.showUserTeamName = false
            lastMessageOfSectionAtTop.showProfilePic = false
        }
    }

    fun convertToMessageVM(
        list: List<IMessage>,
        handler: IMessageHandler,
        resourceProvider: ResourceProvider,
        currentUserId: String
    ): List<ChatMessageVM> {
        // Output keeps the input order, one view model per message.
        return list.map {
            getMessageVM(it, handler, resourceProvider, currentUserId)
        }
    }

    /**
     * The input order is treated as top to bottom within each day. The result is a HashMap, so
     * addListOfMessages visits the sections in no particular date order.
     */
    fun createSections(messageList: List<ChatMessageVM>, messageMap: HashMap<Long, Long>): Map<ChatMessageSectionKey, List<ChatMessageVM>> {
        val sectionMap = HashMap<ChatMessageSectionKey, MutableList<ChatMessageVM>>()
        messageList.forEach {
            // A repeated message id overwrites its earlier entry in the map.
            messageMap[it.iMessage.getMessageId()] = it.iMessage.getMessageTimestamp()
            DateHelper.toDay(it.iMessage.getMessageTimestamp()).let { day ->
                val sectionKey = ChatMessageSectionKey(day.toLong())
                var list = sectionMap[sectionKey]
                if (list == null) {
                    list = mutableListOf()
                    sectionMap[sectionKey] = list
                }
                // Merging happens only inside one day, so the first message of each day keeps both
                // its name and picture here.
                if (list.size > 0) {
                    val lastMessageOfSectionAtTop = list[list.size - 1]
                    configureForSameSenderForAddingInBottom(lastMessageOfSectionAtTop, it)
                }
                list.add(it)
            }
        }
        return sectionMap
    }

    fun configureForSameSenderForAddingInBottom(
        lastMessageOfSectionAtTop: ChatMessageVM,
        firstMessageOfSectionAtBottom: ChatMessageVM
    ) {
        // Same rule as configureMergingOnTop with the arguments in the opposite order: the later
        // message loses its name and the earlier one its picture.
        if (lastMessageOfSectionAtTop.isSameSender(firstMessageOfSectionAtBottom)) {
            //Merge consecutive messages from the same sender
            firstMessageOfSectionAtBottom.showUserTeamName = false
            lastMessageOfSectionAtTop.showProfilePic = false
        }
    }

    fun fetchMessagesAfterTime(
        messageTime: Long,
        chatChannel: IChatChannel,
        messageHandler: IMessageHandler,
        resourceProvider: ResourceProvider,
        currentUserId: String,
        shouldFetchFromSyncMessagesDB: Boolean
    ): Observable<List<ChatMessageVM>> {
        // Newer messages after messageTime; the list is converted after the deliverOn step.
        return chatChannel.fetchNextMessages(messageTime, shouldFetchFromSyncMessagesDB)
            .runOn(BackgroundExecutor.get())
            .deliverOn(MainThreadExecutor.getInstance()).map { messages ->
                convertToMessageVM(messages, messageHandler, resourceProvider, currentUserId)
            }
    }

    fun fetchMessagesBeforeTime(
        messageTime: Long,
        chatChannel: IChatChannel,
        messageHandler: IMessageHandler,
        resourceProvider: ResourceProvider,
        currentUserId: String,
        shouldFetchFromSyncMessagesDB: Boolean
    ): Observable<List<ChatMessageVM>> {
        // Older messages before messageTime, taken from fetchPreviousSucceededMessages.
        return chatChannel.fetchPreviousSucceededMessages(messageTime, shouldFetchFromSyncMessagesDB)
            .runOn(BackgroundExecutor.get())
            .deliverOn(MainThreadExecutor.getInstance()).map { messages ->
                convertToMessageVM(messages, messageHandler, resourceProvider, currentUserId)
            }
    }

    fun fetchPreviousNextAndSpecifiedMessage(
        chatChannel: IChatChannel,
        messageTimestamp: Long,
        messageHandler: IMessageHandler,
        currentUserId: String,
        resourceProvider: ResourceProvider,
        shouldFetchFromSyncMessagesDB: Boolean
    ): Observable<List<ChatMessageVM>> {
        // Fetches the messages around messageTimestamp in one query.
        return chatChannel.getPreviousAndNextMessages(messageTimestamp, shouldFetchFromSyncMessagesDB)
            .runOn(BackgroundExecutor.get())
            .deliverOn(MainThreadExecutor.getInstance()).map { messages ->
                convertToMessageVM(messages, messageHandler, resourceProvider, currentUserId)
            }
    }

    fun fetchInitialMessages(
        chatChannel: IChatChannel,
        messageHandler: IMessageHandler,
        currentUserId: String,
        resourceProvider: ResourceProvider,
        removeExistingMessages: Boolean,
        shouldFetchFromSyncMessagesDB: Boolean = false
    ): Observable<List<ChatMessageVM>> {
        // No runOn or deliverOn is applied here, so the threads depend on the observable the
        // channel returns.
        val promise = chatChannel.fetchInitialMessages(removeExistingMessages, shouldFetchFromSyncMessagesDB)
        return promise.map { messages ->
            convertToMessageVM(messages, messageHandler, resourceProvider, currentUserId)
        }
    }

    fun getMessageIndex(
        messages: ReadOnlyListWithSections<ChatMessageSectionKey, ChatMessageVM>,
        messageTimestamp: Long
    ): Pair<Int, ChatMessageVM?> {
        // Sections are matched by day value; if toDay yields null, the comparison is against null
        // and no section matches.
        val sectionTimestamp = DateHelper.toDay(messageTimestamp)
        val sections = messages.getSections()
        val section = sections.filter {
            it.getKey().getSectionDate() == sectionTimestamp?.toLong()
        }.firstOrNull()
        if (section != null) {
            val sectionIndex = sections.indexOf(section)
            // Each preceding section adds its messages plus one header row
            var index = -1
            for (i in 0 until sectionIndex) {
                index += sections[i].getItems().size + 1
            }
            // Binary search by timestamp inside the day's section
            val sectionMessages = sections[sectionIndex].getItems()
            // The binary search assumes the section's items are sorted by ascending timestamp;
            // with equal timestamps it returns whichever match it reaches first.
            var low = 0
            var high = sectionMessages.lastIndex
            var elementIndex = (low + high) / 2
            while (low <= high) {
                if (sectionMessages[elementIndex].iMessage.getMessageTimestamp() < messageTimestamp) {
                    low = elementIndex + 1
                } else if (sectionMessages[elementIndex].iMessage.getMessageTimestamp() == messageTimestamp) {
                    return Pair(index + 1 + elementIndex + 1, sectionMessages[elementIndex])
                } else {
                    high = elementIndex - 1
                }
                elementIndex = (low + high) / 2
            }
        }
        // A missing day section or no exact timestamp match both give (-1, null).
        return Pair(-1, null)
    }

    fun fetchMessagesChanges(
        chatChannel: IChatChannel,
        previousMessageSyncTimestamp: Long, shouldFetchFromSyncMessagesDB: Boolean
    ): Observable<List<IMessage>> {
        // Unlike the other fetch methods, this one returns raw messages without view-model
        // conversion or executor changes.
        return chatChannel.fetchMessagesChanges(previousMessageSyncTimestamp, shouldFetchFromSyncMessagesDB)
    }

    fun getTypingIndicator(
        memberList: List<String>,
        resourceProvider: ResourceProvider
    ): String {
        return when {
            // No typers gives an empty string, one typer gives that entry unchanged, and two or
            // more give the shared localized text.
            memberList.isEmpty() -> {
                ""
            }
            memberList.size == 1 -> {
                memberList[0]
            }
            else -> {
                resourceProvider.getString(R.string.several_users_are_typing)
            }
        }
    }
}
