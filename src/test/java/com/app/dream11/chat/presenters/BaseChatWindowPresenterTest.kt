package com.app.dream11.chat.presenters

import android.os.Looper
import android.view.MotionEvent
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.StubServer
import com.sendbird.android.params.GroupChannelCreateParams
import common.ResourceProvider
import common.UrlPreviewService
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.ErrorInfo
import o.IntRangeTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.LeagueListingFeature

/**
 * The chat window's presenter on the stub chat server: a typed text goes out through the input bar and shows as sent,
 * and a send the group refuses shows the service's error. No window presenter builds it yet (README), so the group
 * window's own steps stand here: its page is the message list and the input bar, its channel the group of the flow
 * state, and a member's channel loads its messages.
 */
@RunWith(RobolectricTestRunner::class)
class BaseChatWindowPresenterTest {
    private val errors = mutableListOf<String?>()
    private lateinit var group: GroupChannel
    private lateinit var window: GroupWindow

    @Before
    fun openTheGroupWindow() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        assertEquals(1, IntRangeTest.connectSignedInChatUser().valueCount())
        settings().putBoolean(SDK_READY, true)
        StubServer.user("22", "Kings")
        val params = GroupChannelCreateParams()
        params.name = "League friends"
        params.customType = "GROUP_CHAT"
        params.userIds = listOf("22")
        params.operatorUserIds = listOf("22")
        GroupChannel.createChannel(params) { c, _ -> group = c!! }
        idle()
        window = GroupWindow()
        window.onResume({}, {}, Consumer<ErrorInfo> { errors.add(it.msgText) }, {}, {}, {}, {})
        window.onStart(GroupChatFlowState(group.url, "chat_list"))
        waitFor { window.isInitialLoading.not() }
    }

    @After
    fun close() {
        settings().remove(SDK_READY)
        IntRangeTest.signOutChatUser()
        RxJavaPlugins.reset()
    }

    @Test
    fun aTypedTextIsSentToTheGroupAndShowsAsSent() {
        send("hello league")

        waitFor { window.chatWindowVM.messages.last()?.messageState?.get() == ChatMessageState.SENT }
        assertEquals("hello league", window.chatWindowVM.messages.last()!!.iMessage.message)
        assertEquals("hello league", (group.lastMessage)?.message)
        assertEquals("", window.inputBar().typedText)
    }

    @Test
    fun aSendTheFrozenGroupRefusesShowsTheServiceError() {
        val token = DreamApplication.getInstance().appDataProvider.device.database.preferences.getString("sb_user_token", "")
        SendbirdChat.connect("22", null, null)
        idle()
        group.freeze(null)
        idle()
        SendbirdChat.connect("1001", token, null)
        idle()

        send("anyone there?")

        waitFor { errors.isNotEmpty() }
        assertEquals(1, errors.size)
        assertEquals(false, group.lastMessage?.message == "anyone there?")
    }

    private fun send(text: String) {
        window.inputBar().typedText = text
        window.inputBar().onSendButtonClicked()
        idle()
    }

    /** Polls the main looper until [done] holds (the chat SDK and the list's fetches answer on other threads). */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 600) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's settings, where the social feature reads that the chat SDK is set up. */
    private fun settings() = DreamApplication.getInstance().appDataProvider.device.storage.preferences

    private companion object {
        const val SDK_READY = "can_sendbird_SDKInitialised"
    }

    /** A group window as the group window presenter builds it, with the app's chat, social and app features. */
    private class GroupWindow : BaseChatWindowPresenter<IChattableVM>(
        DreamApplication.getInstance().signupData.chatFeature, UrlPreviewService(),
        DreamApplication.getInstance().signupData.deepLinkingFeature, LeagueListingFeature(),
        DreamApplication.getInstance().signupData.chatFeature.feature, DreamApplication.getInstance().signupData.socialFeature,
        ResourceProvider.instance, DreamApplication.getInstance().signupData.chatFeature.feature
    ) {
        override fun getVM(): IChattableVM {
            val list = BaseChatWindowVM(this, this)
            val bar = ChatWindowInputBarVM(true, Observable.just(true), this)
            return object : IChattableVM {
                override fun getBaseChatWindowVM() = list
                override fun chatInputbarVM() = bar
            }
        }

        override fun getChannelObservable(): Observable<IChatChannel> =
            chatFeature.getGroupChannelById((flowState as GroupChatFlowState).chatUrl).map<IChatChannel> { it }

        override fun onChannelError(throwable: Throwable) = throw throwable

        override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) = loadInitialMessages(chatChannel, windowVM)

        fun inputBar() = chatInpurbarVM

        override fun onLinkClicked(url: String) = Unit
        override fun onContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus) = Unit
        override fun onGlContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus) = Unit
        override fun onTeamShareCardClicked(message: IMessage, sharedDateFormatted: String, isUserSharedCard: Boolean) = Unit
        override fun onGetSharedTeamClicked(message: IMessage, selection: String) = Unit
        override fun trackTeamCardLoaded(message: IMessage, isUserSharedCard: Boolean) = Unit
        override fun onAdminMessageCTAClicked(url: String, id: String?) = Unit
        override fun onUserProfileRequested(userId: String, userTeamName: String) = Unit
    }
}
