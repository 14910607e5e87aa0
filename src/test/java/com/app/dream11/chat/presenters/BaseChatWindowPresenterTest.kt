/*
 * Exercises the group chat window presenter built by PresenterFactory against StubServer. Each
 * test starts from one group, League friends, with user 22 as member and operator, and a window
 * already opened on it through openTheWindow(). The presenter's error texts, success texts and
 * view outputs are captured in errors, successes and events. Tests drive the window through its
 * callbacks (send, retry, scroll, menu and card taps), then poll with waitFor until the view model
 * or the chat server shows the result. Navigation appears as ChatNavigationEvent entries in
 * events, and navigation() expects exactly one of them.
 */
package com.app.dream11.chat.presenters

import android.content.ClipboardManager
import android.os.Looper
import android.view.MotionEvent
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.models.ContestJoinInfo
import com.app.dream11.chat.ContestNavUtils
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatContestCardMatch
import com.app.dream11.chat.models.ChatContestCardMetaInfo
import com.app.dream11.chat.models.ChatContestCardTour
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.StubServer
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.MemberState
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import common.PopupMenuItem
import common.ViewEvent
import com.app.dream11.chat.isPushNotificationsToBeShown
import o.ErrorInfo
import o.AppFeatureHolderTest
import o.PresenterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The chat window's presenter on the stub chat server, as the factory bridge builds the group window's: a send the
 * group refuses shows the service's error. A tapped link, an admin message's button and a shared team card open their
 * screens. After a jump to an earlier message, scrolling to the bottom pages the newer ones, and one that arrived
 * meanwhile, in below it. A fetch that fails shows the error state until a retry; a group that fails to load shows it and tells the window.
 */
@RunWith(RobolectricTestRunner::class)
class BaseChatWindowPresenterTest {
    /**
     * Holds the msgText of each ErrorInfo the presenter reports.
     */
    private val errors = mutableListOf<String?>()
    private val events = mutableListOf<Any>()
    /**
     * Texts from the success consumer; the contest-share tests use them to tell a finished share
     * from a failed one.
     */
    private val successes = mutableListOf<String>()
    /**
     * Set in the createChannel callback during setup; tests read its URL and state and change its
     * members through this reference.
     */
    private lateinit var group: GroupChannel
    /**
     * Replaced whenever openTheWindow() runs again, so every check reads the most recently opened
     * presenter.
     */
    private lateinit var window: GroupChatWindowPresenter

    @Before
    fun createTheGroup() {
        AppFeatureHolderTest.newPresenterFactory()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        assertEquals(1, AppFeatureHolderTest.connectSignedInChatUser().valueCount())
        // Turns the SDK_READY feature flag on for the test; close() turns it off again.
        app.FeatureFlags.putValue(SDK_READY, true)
        // Registers user 22 on StubServer so the group below can add it as member and operator.
        StubServer.user("22", "Kings")
        val params = GroupChannelCreateParams()
        params.name = "League friends"
        params.customType = "GROUP_CHAT"
        params.userIds = listOf("22")
        params.operatorUserIds = listOf("22")
        // The !! makes setup fail at once if creation returns no channel, instead of leaving group
        // uninitialised.
        GroupChannel.createChannel(params) { c, _ -> group = c!! }
        // The creation callback runs on the main looper, so it must be drained before
        // openTheWindow reads group.url.
        idle()
        openTheWindow()
    }

    private fun openTheWindow() {
        // A new presenter on each call, so tests that seed messages first can reopen and have the
        // initial load include them.
        window = PresenterFactory.getInstance().createGroupChatWindowPresenter()
        // Of the onResume consumers, the third collects error texts and the fourth success texts;
        // the others are ignored.
        window.onResume({}, {}, Consumer<ErrorInfo> { errors.add(it.msgText) }, Consumer<String> { successes.add(it) }, {}, {}, {})
        window.onCreateView { events.add(it) }
        // The flow state carries the group's URL and chat_list as the source screen.
        window.onStart(GroupChatFlowState(group.url, "chat_list"))
        // Returns only after the initial load has ended, so each test starts with the history
        // already shown.
        waitFor { window.isInitialLoading.not() }
    }

    @After
    fun close() {
        app.FeatureFlags.putValue(SDK_READY, false)
        AppFeatureHolderTest.signOutChatUser()
        RxJavaPlugins.reset()
    }

    @Test
    fun aGroupThatFailsToLoadShowsTheErrorStateAndTellsTheWindow() {
        // A second presenter on a URL the server doesn't hold; the window from setup is left as it
        // is.
        val missing = PresenterFactory.getInstance().createGroupChatWindowPresenter()
        missing.onResume({}, {}, Consumer<ErrorInfo> { errors.add(it.msgText) }, Consumer<String> { successes.add(it) }, {}, {}, {})
        missing.onCreateView { events.add(it) }
        // Clears what the setup window and this presenter's hookup emitted, so the checks below
        // see only what the failed start produces.
        events.clear()
        missing.onStart(GroupChatFlowState("no_such_group", "chat_list"))

        waitFor { missing.chatWindowVM.shouldShowErrorState.get() == true }
        // Accepts either outcome: an error text, or a ViewEvent of type 33.
        waitFor { errors.isNotEmpty() || events.any { it is ViewEvent && it.type == 33 } }
    }

    @Test
    fun aMembersMessageArrivingInTheOpenWindowShowsAndIsRead() {
        // Marks 22 as JOINED before StubServer sends as that user, as each test here does before
        // its first sendAs.
        group.getMember("22")!!.memberState = MemberState.JOINED
        StubServer.sendAs("22", group.url, UserMessageCreateParams("toss in five"))

        waitFor { window.chatWindowVM.messages.last()?.iMessage?.message == "toss in five" }
        // An unread count of zero shows the open window marked the arrival as read.
        assertEquals(0, group.unreadMessageCount)
    }

    @Test
    fun aSendTheFrozenGroupRefusesShowsTheServiceError() {
        // Saves the signed-in user's token before switching users, so 1001 can reconnect with it
        // afterwards.
        val token = DreamApplication.getInstance().appDataProvider.device.database.preferences.getString("sb_user_token", "")
        // Connects as 22, an operator, to freeze the group, then reconnects as 1001 so the send
        // below comes from the signed-in user.
        SendbirdChat.connect("22", null, null)
        idle()
        group.freeze(null)
        idle()
        SendbirdChat.connect("1001", token, null)
        idle()

        send("anyone there?")

        waitFor { errors.isNotEmpty() }
        // Exactly one error: the refused send is reported once.
        assertEquals(1, errors.size)
        // The group's last message on the server must not be the refused text.
        assertEquals(false, group.lastMessage?.message == "anyone there?")
        // Items from every section are flattened; the only one must be the sent message, marked
        // FAILED.
        assertEquals(listOf(ChatMessageState.FAILED), window.chatWindowVM.listOfSections().flatMap { it.getItems() }.map { it.messageState.get() })
    }

    @Test
    fun aMembersMessageArrivingAfterARetryShowsOnce() {
        // Waiting until pagination ends keeps the arrival below from landing while the retry is
        // still reloading.
        window.onRetryClick()
        waitFor { !window.isPaginationMessageLoadingInProgress }
        group.getMember("22")!!.memberState = MemberState.JOINED
        StubServer.sendAs("22", group.url, UserMessageCreateParams("toss in five"))

        waitFor { shownTexts().isNotEmpty() }
        // An extra idle lets any second delivery of the same message land before the list is
        // compared.
        idle()
        assertEquals(listOf("toss in five"), shownTexts())
    }

    @Test
    fun aPickedGifGoesToTheGroupAndShowsItsMediaAsSent() {
        // The first, third, fourth and fifth arguments come back as the message's mediaId,
        // mediaUrl, width and height, as checked below.
        window.sendGifMessage("g1", "gif", "https://gif.test/g1.gif", 200, 100, "GIF")

        waitFor { window.chatWindowVM.messages.last()?.messageState?.get() == ChatMessageState.SENT }
        val gif = window.chatWindowVM.messages.last()!!.iMessage as GifStickerMediaMessage
        assertEquals(listOf("g1", "https://gif.test/g1.gif", 200, 100), listOf(gif.mediaId, gif.mediaUrl, gif.width, gif.height))
        // On the server the GIF is stored as a message with custom type GIF_STICKER_MESSAGE.
        assertEquals("GIF_STICKER_MESSAGE", group.lastMessage?.customType)
    }

    @Test
    fun theMenusNotificationEntryMutesTheGroupAndThenOffersToUnmuteIt() {
        // The group starts with notifications shown, so the first tap on entry 6 mutes it.
        assertEquals(true, group.isPushNotificationsToBeShown())
        // menuEntry runs twice here, each time reopening the menu; the listener of one copy is
        // handed the other copy.
        menuEntry(6).listener!!.onPopupItemClick(menuEntry(6))

        // Muting shows on the server as the group's push trigger option set to OFF.
        waitFor { group.myPushTriggerOption == GroupChannel.PushTriggerOption.OFF }
        // A fresh menu is built after the change, so the same entry now carries the unmute title.
        assertEquals("Turn on notifications", menuEntry(6).title)
    }

    @Test
    fun aLongPressedMessagesCopyPutsItsTextOnTheClipboard() {
        send("meet at eight")
        waitFor { window.chatWindowVM.messages.last()?.messageState?.get() == ChatMessageState.SENT }

        // The long press emits the message's options as a ViewEvent of type 10 whose payload is a
        // list of PopupMenuItem; item 17 is then taken as the copy entry.
        window.chatWindowVM.messages.last()!!.viewLongPressListener.onMessageLongPressed(MotionEvent.obtain(0, 0, 0, 0f, 0f, 0))
        idle()
        val copy = events.filterIsInstance<ViewEvent>().last { it.type == 10 }.payload.let { it as List<*> }
            .filterIsInstance<PopupMenuItem>().single { it.getMenuItemId() == 17 }
        copy.listener!!.onPopupItemClick(copy)

        val clipboard = DreamApplication.getInstance().getSystemService(ClipboardManager::class.java)
        // Robolectric's ClipboardManager keeps the clip in memory, so the copied text can be read
        // back.
        assertEquals("meet at eight", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** The entry of the window's menu (its more-options button) with [id]. */
    private fun menuEntry(id: Int): PopupMenuItem {
        // Clears events first so exactly one type-10 event is present; single() fails otherwise.
        events.clear()
        window.onMoreOptionClicked()
        idle()
        return events.filterIsInstance<ViewEvent>().single { it.type == 10 }.payload.let { it as List<*> }
            .filterIsInstance<PopupMenuItem>().single { it.getMenuItemId() == id }
    }

    @Test
    fun aLinkToTheAppInAMessageOpensTheScreenItsDeepLinkNames() {
        // The link's id query value, g-42, is what the invite flow state must carry as its chat
        // URL.
        send("join us https://www.fantasyapp.example/groups?id=g-42")
        waitFor { window.chatWindowVM.messages.last()?.messageState?.get() == ChatMessageState.SENT }

        window.chatWindowVM.messages.last()!!.onLinkClickListener.onUrlLinkClicked("https://www.fantasyapp.example/groups?id=g-42")

        val opened = navigation()
        assertEquals(13, opened.id)
        assertEquals(FlowStates.GROUP_INVITE, opened.flowState.flowState)
        assertEquals("g-42", (opened.flowState as BaseChatFlowState).chatUrl)
    }

    @Test
    fun anAdminMessageButtonOpensItsWebPageInTheAppsWebView() {
        // The button's URL is passed through unchanged into the WEBVIEW flow state under the key
        // url.
        window.onAdminMessageCTAClicked("https://help.example.org/rules", "CONTEST_RULES")

        val opened = navigation()
        assertEquals(14, opened.id)
        assertEquals(FlowStates.WEBVIEW, opened.flowState.flowState)
        assertEquals("https://help.example.org/rules", opened.flowState.getString("url"))
    }

    @Test
    fun aSharedTeamCardOpensItsPreviewAndCannotBeUsedOnceTheMatchHasStarted() {
        // The message data is TEAM encrypted by the device helper, so the window has to decrypt it
        // to build the card checked below.
        val data = DreamApplication.getInstance().appDataProvider.device.encrypt(TEAM)
        // The text is the code and caption joined by a bar, matching uniCode AB12 and the caption
        // in TEAM.
        val params = UserMessageCreateParams("AB12 | Great team")
        params.customType = "TEAM_SHARE_CARD_MESSAGE"
        params.data = data
        group.getMember("22")!!.memberState = MemberState.JOINED
        StubServer.sendAs("22", group.url, params)
        // Reopened so the initial load includes the card message rather than it arriving live.
        openTheWindow()
        val card = window.chatWindowVM.messages.last()!!.dynamicTeamShareCard!!

        card.viewLongPressListener.onMessageSingleClicked(MotionEvent.obtain(0, 0, 0, 0f, 0f, 0))

        val preview = navigation().flowState as SharedTeamPreviewFlowState
        // Expected values come from TEAM (site cricket, tour 77, match 501, id snap-7), plus
        // sender 22 and the group URL; sharedTime is copied from the result since the test cannot
        // predict it.
        assertEquals(SharedTeamPreviewFlowState("cricket", 77, 501, "group_chat_window", "snap-7", preview.sharedTime, "22", group.url), preview)

        events.clear()
        // TEAM's matchStatus is IN_PROGRESS, so Get Team must end in a type-203 ViewEvent and no
        // navigation.
        card.onGetTeamClickedListener()
        waitFor { events.any { it is ViewEvent && it.type == 203 } }
        assertTrue(events.none { it is ChatNavigationEvent })
    }

    @Test
    fun aFetchThatFailsWhileDisconnectedShowsTheErrorStateAndRetryLoadsTheMessagesAgain() {
        group.getMember("22")!!.memberState = MemberState.JOINED
        // Seeded before reopening, so it is part of the initial history that the final retry must
        // load again.
        StubServer.sendAs("22", group.url, UserMessageCreateParams("earlier hello"))
        idle()
        openTheWindow()
        val token = DreamApplication.getInstance().appDataProvider.device.database.preferences.getString("sb_user_token", "")
        // Disconnecting makes the retried fetch fail; the saved token is used to reconnect
        // afterwards.
        SendbirdChat.disconnect(null)
        idle()

        window.onRetryClick()

        waitFor { window.chatWindowVM.shouldShowErrorState.get() == true }
        // One error for the one failed retry.
        assertEquals(1, errors.size)
        SendbirdChat.connect("1001", token, null)
        idle()
        window.onRetryClick()
        // After reconnecting, a second retry must clear the error state and show the seeded
        // message again.
        waitFor { !window.isPaginationMessageLoadingInProgress }
        assertEquals(false, window.chatWindowVM.shouldShowErrorState.get())
        assertEquals(listOf("earlier hello"), shownTexts())
    }

    @Test
    fun aJumpToAnEarlierMessageShowsItsPageAndScrollingToTheBottomPagesTheNewerOnesAndAnArrivalInBelowIt() {
        group.getMember("22")!!.memberState = MemberState.JOINED
        // 150 messages m1 to m150, sent in order, so sent[19] is m20.
        val sent = (1..150).map { StubServer.sendAs("22", group.url, UserMessageCreateParams("m$it")) }
        idle()
        openTheWindow()

        // Jumping to m20's timestamp shows m1 through m120: 19 messages before m20 and 100 after
        // it.
        window.fetchParentMessagePageAndHighlight(window.chatWindowVM, sent[19].createdAt)
        waitFor { shownTexts().firstOrNull() == "m1" }
        assertEquals((1..120).map { "m$it" }, shownTexts())
        // A message that arrives now waits below the newer pages.
        StubServer.sendAs("22", group.url, UserMessageCreateParams("live"))
        idle()
        // Reporting the last shown index as visible pages in m121 to m150, with live after them:
        // 151 texts in all.
        window.onRecyclerScrollStateChanged(0, 0, window.getLastMessageIndex())

        waitFor { shownTexts().size == 151 }
        assertEquals((1..150).map { "m$it" } + "live", shownTexts())
    }

    @Test
    fun afterPagingDownToTheNewestMessageALiveOneShowsAtOnce() {
        group.getMember("22")!!.memberState = MemberState.JOINED
        val sent = (1..150).map { StubServer.sendAs("22", group.url, UserMessageCreateParams("m$it")) }
        idle()
        openTheWindow()
        window.fetchParentMessagePageAndHighlight(window.chatWindowVM, sent[19].createdAt)
        waitFor { shownTexts().firstOrNull() == "m1" }
        // Pages down to m150 first, so the window already holds the newest message when live
        // arrives.
        window.onRecyclerScrollStateChanged(0, 0, window.getLastMessageIndex())
        waitFor { shownTexts().size == 150 }

        StubServer.sendAs("22", group.url, UserMessageCreateParams("live"))

        // No scroll is needed this time: the live message is appended directly.
        waitFor { shownTexts().last() == "live" }
    }

    /**
     * Texts of all items across every section, in the order the checks expect them shown.
     */
    private fun shownTexts() = window.chatWindowVM.listOfSections().flatMap { it.getItems() }.map { it.iMessage.message }

    /** The one screen the window asked to open. */
    private fun navigation(): ChatNavigationEvent {
        waitFor { events.any { it is ChatNavigationEvent } }
        return events.filterIsInstance<ChatNavigationEvent>().single()
    }

    @Test
    fun aContestCardTapOpensTheContestDetailsBeforeOrAfterTheRoundLock() {
        // A card built in the test: match 501, tour 77, contest 900017, category PAID, prize
        // 170.0.
        val card = ChatContestCard(ChatContestCardMatch("2030-04-12T14:00:00.000Z", ChatContestCardTour(77, "T20 League"),
            "cricket", "1", "Cricket", 501, listOf(), ChatContestCardMetaInfo("900017", "1PL2GPQ", "Friends", 49.0, "170",
                4, "49", "PRIVATE", "PAID", false, false, 170.0, false), "NOT_STARTED"))

        // The same card is tapped with two match statuses; each tap emits its own
        // ChatNavigationEvent, destructured in order below.
        window.onContestCardClicked(card, MatchStatus.NOT_STARTED)
        window.onContestCardClicked(card, MatchStatus.IN_PROGRESS)
        idle()

        val (before, after) = events.filterIsInstance<ChatNavigationEvent>().map { it.flowState }
        assertEquals(FlowStates.LEAGUE_DETAILS, before.flowState)
        val params = HashMap<String, Serializable>()
        // getLeagueDetailsRoute picks the route from the flow state and fills params; before the
        // round lock these are match, tour, contest and channel URL.
        assertEquals(ReactRoute.ContestDetailPreRl, ContestNavUtils.getLeagueDetailsRoute(before, params))
        assertEquals(listOf(501, 77, "900017", group.url), listOf(params["matchId"], params["tourId"], params["contestId"], params["channelUrl"]))
        params.clear()
        // After the lock it picks the other route and fills the contest category and
        // isPostRoundLockFlow true in place of tour and channel.
        assertEquals(ReactRoute.ContestDetailsPostRL, ContestNavUtils.getLeagueDetailsRoute(after, params))
        assertEquals(listOf(501, "900017", "PAID", true), listOf(params["matchId"], params["contestId"], params["contestCategory"], params["isPostRoundLockFlow"]))
    }

    @Test
    fun aCreatedContestSharedInTheGroupGoesOutAsItsContestCard() {
        // Contest 900017 resolves, as the success path below shows, while 123456 in the next test
        // does not.
        shareCreatedContest(ContestJoinInfo(77, 501, "900017", "cricket"))

        // Waits for either outcome, so a failed share shows up as a non-empty errors list in the
        // next assert instead of a timeout.
        waitFor { successes.isNotEmpty() || errors.isNotEmpty() }
        assertEquals(listOf<String?>(), errors)
        assertEquals("CONTEST_CARD_MESSAGE", group.lastMessage?.customType)
        assertEquals(true, group.lastMessage?.message?.startsWith("Contest Invite | CSK vs MI"))
        // The sent card also appears in the window as an IContestCardMessage carrying the
        // contest's prize and start time.
        waitFor { window.chatWindowVM.messages.last()?.iMessage is IContestCardMessage }
        val card = (window.chatWindowVM.messages.last()!!.iMessage as IContestCardMessage).contestCard!!.match
        assertEquals(170.0, card.contestCardMetaInfo.prizeAmount, 0.0)
        assertEquals("2030-04-12T14:00:00.000Z", card.roundStartTime)
    }

    @Test
    fun sharingAContestTheBackendDoesNotHoldShowsAnErrorAndSendsNoCard() {
        // Here the share fails: an error, no success text, and no contest card as the group's last
        // message.
        shareCreatedContest(ContestJoinInfo(77, 501, "123456", "cricket"))

        waitFor { errors.isNotEmpty() }
        assertEquals(true, successes.isEmpty())
        assertEquals(false, group.lastMessage?.customType == "CONTEST_CARD_MESSAGE")
    }

    /** The window's created-contest share (protected: the screen that hands it a created contest waits). */
    private fun shareCreatedContest(contest: ContestJoinInfo) {
        // Reflection finds sendCreatedContestInGroup by its three parameter types; setting it
        // accessible lets the test call it despite its protected access.
        val share = GroupChatWindowPresenter::class.java.getDeclaredMethod(
            "sendCreatedContestInGroup", ContestJoinInfo::class.java, IChatChannel::class.java, String::class.java)
        share.isAccessible = true
        share.invoke(window, contest, window.chatChannel, "group_chat_window")
        idle()
    }

    /**
     * Reaches the input bar view model through pageVM.
     */
    private fun GroupChatWindowPresenter.inputBar() = pageVM.chatInputbarVM()

    private fun send(text: String) {
        // Sets the typed text, then presses send, the same two steps the input bar takes.
        window.inputBar().typedText = text
        window.inputBar().onSendButtonClicked()
        idle()
    }

    /** Polls the main looper until [done] holds (the chat SDK and the list's fetches answer on other threads). */
    private fun waitFor(done: () -> Boolean) {
        // 1200 rounds of 50 ms allow about a minute; the condition is checked right after each
        // drain, so one that already holds returns at once.
        for (i in 0 until 1200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private companion object {
        // Name of the flag that setup turns on and close() turns off.
        const val SDK_READY = "can_sendbird_SDKInitialised"
        // Team share payload: card id snap-7, code AB12, match 501 on site cricket with tour 77
        // and status IN_PROGRESS; the preview and Get Team checks read these values.
        const val TEAM = "{\"teamShareCard\":{\"id\":\"snap-7\",\"caption\":\"Great team\",\"uniCode\":\"AB12\",\"role\":[{\"roleId\":1,\"shortName\":\"C\",\"name\":\"V Kohli\",\"squadId\":10}]," +
            "\"match\":{\"id\":501,\"site\":\"cricket\",\"startTime\":\"2026-12-20T14:00:00.000Z\"," +
            "\"tour\":{\"id\":\"77\",\"name\":\"World Cup\"},\"squad\":[{\"id\":10,\"shortName\":\"IND\"},{\"id\":20,\"shortName\":\"AUS\"}],\"matchStatus\":\"IN_PROGRESS\"}}}"
    }
}
