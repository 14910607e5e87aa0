/*
 * Opens a one-to-one chat window, built by PresenterFactory, on a DM channel that another user
 * created with the signed-in user 1001 as its invitee, and checks its acceptance flow.
 * openInvitationFrom connects as the inviter to create the channel, then reconnects as 1001. It
 * then starts the presenter and, except for user 103, waits for the accept or reject bar.
 * ViewEvent types go into events and error texts into errors, which the tests then check.
 */
package com.app.dream11.chat.presenters

import android.os.Looper
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.StubServer
import com.sendbird.android.params.GroupChannelCreateParams
import common.ViewEvent
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.ErrorInfo
import o.AppFeatureHolderTest
import o.PresenterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The one-to-one chat window as the factory bridge builds it, on the stub chat server and the local backend: a chat the
 * signed-in user is invited to: rejecting it closes the window and leaves the chat, and an opponent the backend doesn't
 * know shows its error.
 */
@RunWith(RobolectricTestRunner::class)
class OneToOneChatWindowPresenterTest {
    private val errors = mutableListOf<String?>()
    /**
     * Only the type of each ViewEvent is kept; other emitted objects are dropped.
     */
    private val events = mutableListOf<Int>()
    private lateinit var chat: GroupChannel
    private lateinit var window: OneToOneChatWindowPresenter

    @Before
    fun signIn() {
        AppFeatureHolderTest.newPresenterFactory()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        assertEquals(1, AppFeatureHolderTest.connectSignedInChatUser().valueCount())
        app.FeatureFlags.putValue("can_sendbird_SDKInitialised", true)
    }

    @After
    fun close() {
        app.FeatureFlags.putValue("can_sendbird_SDKInitialised", false)
        AppFeatureHolderTest.signOutChatUser()
        RxJavaPlugins.reset()
    }

    @Test
    fun aRejectedInvitationClosesTheWindowAndLeavesTheChat() {
        openInvitationFrom("101")
        // Rejecting through the acceptance view model ends with event 202; the channel is left by
        // the separate rejectChannelInvitation call below.
        window.pageVM.oneToOneChatAcceptanceVM.get()!!.onReject.invoke()
        idle()
        assertEquals(202, events.last())

        window.rejectChannelInvitation()
        // Event 8 is awaited as the end of the leave before membership is checked.
        AppFeatureHolderTest.waitFor { events.last() == 8 }
        // After leaving, 1001 is no longer a member of the channel.
        assertEquals(null, chat.getMember("1001"))
    }

    @Test
    fun anOpponentTheBackendDoesNotKnowShowsTheErrorAndNoBottomBar() {
        // User 103 is the opponent the backend doesn't know, so openInvitationFrom skips its wait
        // for the acceptance bar.
        openInvitationFrom("103")

        AppFeatureHolderTest.waitFor { errors.isNotEmpty() }
        // With the opponent unresolved, the acceptance bar, its loader and the input bar all stay
        // hidden.
        assertFalse(window.pageVM.shouldShowBottomAcceptance.get())
        assertFalse(window.pageVM.shouldShowBottomStateLoader.get())
        assertFalse(window.pageVM.shouldShowChatInputbar.get())
    }

    /** The other user starts a one-to-one chat with the signed-in user (1001), who then opens it from the chat list. */
    private fun openInvitationFrom(userId: String) {
        // Saves 1001's token so the later reconnect restores the signed-in user.
        val token = DreamApplication.getInstance().appDataProvider.device.database.preferences.getString("sb_user_token", "")
        SendbirdChat.connect(userId, null, null)
        idle()
        val params = GroupChannelCreateParams()
        params.customType = "DM"
        params.userIds = listOf("1001")
        GroupChannel.createChannel(params) { c, _ -> chat = c!! }
        idle()
        SendbirdChat.connect("1001", token, null)
        idle()
        window = PresenterFactory.getInstance().createOneToOneChatWindowPresenter()
        window.onCreateView(Consumer { (it as? ViewEvent)?.let { event -> events.add(event.type) } })
        window.onResume({}, {}, Consumer<ErrorInfo> { errors.add(it.msgText) }, {}, {}, {}, {})
        window.onStart(OneToOneChatFlowState(chat.url, false, "chat_list"))
        // The window for 103 never shows the acceptance bar, so waiting for it would only time
        // out.
        if (userId != "103") AppFeatureHolderTest.waitFor { window.pageVM.shouldShowBottomAcceptance.get() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
