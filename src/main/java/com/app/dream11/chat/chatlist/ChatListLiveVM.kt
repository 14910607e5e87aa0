/*
 * Keeps `chatList` in step with live events. subscribeForRealtimeUpdates calls the channel-event
 * factory, and the typing factory if one was set before that call, and handles both on the main
 * thread. handleChannelEvent reorders, adds, drops or refreshes rows and reports to the handler.
 * unsubscribeForRealtimeUpdates drops both subscriptions, and a later subscribe calls the
 * factories again.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.ObservableArrayList
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.model.NewEvents
import common.ResourceProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The chats of the chat list, kept up to date by the chat feature's channel and typing events while subscribed. The
 * card queries and the event handler are kept for the chats' head-to-head and group-leaderboard bands' data, which
 * waits (README).
 */
class ChatListLiveVM(
    private val channelEventObservable: () -> Observable<ChannelData>,
    val resourceProvider: ResourceProvider,
    val shouldShowH2HBand: Boolean,
    val shouldShowGLBand: Boolean,
    private val handler: ChatListLiveHandler,
) {
    /**
     * This list is observable, so each add or remove reaches the bound list, and inserted or
     * messaged chats go to index 0.
     */
    val chatList = ObservableArrayList<ChatListItemVM>()
    /**
     * This is read only when subscribing, so a value set afterwards takes effect at the next
     * subscribeForRealtimeUpdates.
     */
    private var channelTypingEventObservable: (() -> Observable<GroupTypingEvent>)? = null
    private var queryObservable: ((String) -> Observable<ChannelCardDataQuery.Data>)? = null
    private var dmQueryObservable: ((Int) -> Observable<DMChatCardDataQuery.Data>)? = null
    private var taggedViewEventHandler: ((NewEvents) -> Unit)? = null
    private val listeners = CompositeDisposable()

    fun setChannelTypingEventObservable(observable: () -> Observable<GroupTypingEvent>) {
        channelTypingEventObservable = observable
    }

    fun setQueryObservable(observable: (String) -> Observable<ChannelCardDataQuery.Data>) {
        queryObservable = observable
    }

    fun setDmQueryObservable(observable: (Int) -> Observable<DMChatCardDataQuery.Data>) {
        dmQueryObservable = observable
    }

    fun setTaggedViewEventHandler(eventHandler: (NewEvents) -> Unit) {
        taggedViewEventHandler = eventHandler
    }

    fun convertChannelDataToVM(data: ChannelData): List<ChatListItemVM> =
        data.chatChannelList.map {
            // Each row forwards its tap to handler.onItemClicked. The band flags pass through, and
            // the row itself limits them to group or direct chats.
            ChatListItemVM(it, resourceProvider, shouldShowGLBand, shouldShowH2HBand) { item -> handler.onItemClicked(item) }
        }

    /**
     * Scans the rows in order and matches on channel URL, returning null when no row has it.
     */
    fun findGroup(channelUrl: String): ChatListItemVM? = chatList.firstOrNull { it.getGroup().getChannelUrl() == channelUrl }

    /**
     * A joined or messaged chat goes to the top (a new one is added there), a left one is dropped, and any other
     * change replaces the chat's state where it stands.
     */
    fun handleChannelEvent(data: ChannelData) {
        for (channel in data.chatChannelList) {
            val item = findGroup(channel.getChannelUrl())
            when (data.event) {
                // For example, a message arrives in the chat at index 3: the row is removed, given
                // the new state (its badge may fade in), and reinserted at 0. An unknown channel
                // gets a new row built from a one-channel ChannelData.
                ChannelEvent.INSERT, ChannelEvent.ON_NEW_MESSAGE -> {
                    if (item != null) {
                        chatList.remove(item)
                        item.setGroup(channel)
                    }
                    chatList.add(0, item ?: convertChannelDataToVM(ChannelData(listOf(channel), data.event)).first())
                    // This is called once per moved channel, so an event carrying several channels
                    // scrolls several times.
                    handler.listScrollToTop()
                }
                // A REMOVE for a channel with no row changes nothing; the same holds for any other
                // event on such a channel.
                ChannelEvent.REMOVE -> if (item != null) chatList.remove(item)
                else -> item?.setGroup(channel)
            }
        }
        // The final size is reported once per event, even when nothing changed.
        handler.onListUpdate(chatList.size)
    }

    fun subscribeForRealtimeUpdates() {
        // An error is printed, and since Rx ends a stream on error, no further channel events
        // arrive until the next subscribe.
        listeners.add(channelEventObservable().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleChannelEvent(it) }, { it.printStackTrace() }))
        channelTypingEventObservable?.let { typing ->
            listeners.add(typing().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ findGroup(it.channelUrl)?.setTypingMembers(it.listOfTypingMembers) }, { it.printStackTrace() }))
        }
    }

    fun unsubscribeForRealtimeUpdates() {
        listeners.clear()
    }

    interface ChatListLiveHandler {
        fun onItemClicked(channelVM: ChatListItemVM)
        fun onListUpdate(size: Int)
        fun listScrollToTop()
    }
}
