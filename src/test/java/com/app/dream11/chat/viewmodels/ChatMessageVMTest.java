/*
 * Builds chat message view models the way the chat window does, from messages sent through a
 * stubbed chat backend between the signed-in user "11" and member "22", and checks what each model
 * exposes. Setup resets the stub server, turns the SDK flag on, initialises and connects the SDK,
 * and creates a group channel with the other member, draining the main looper after each async
 * step so its callbacks run. A dynamic proxy stands in for the message handler and logs each call
 * as its method name plus arguments, so tests assert on that list. Later tests feed the models
 * into a chat window view model and the window's messaging helper to check day sections, layouts,
 * paging and typing text.
 */
package com.app.dream11.chat.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import androidx.databinding.ObservableField;
import androidx.test.core.app.ApplicationProvider;
import app.FeatureFlags;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage;
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.ChatMessageSectionKey;
import com.app.dream11.chat.models.ChatMessageState;
import com.app.dream11.chat.models.ListDirection;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.chat.reaction.ChatReactionItemVM;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.InitParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.user.MemberState;
import common.DateHelper;
import common.ResourceProvider;
import io.reactivex.Observable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import kotlin.Pair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A chat message's view model as the chat window builds it from a chat-SDK message: text, sender, cards, reactions, reply; the window's pages of them. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageVMTest {
    /**
     * Team-share payload with a caption, a captain (roleId 1, squad 10), a vice-captain (roleId 2,
     * squad 20) and a match whose squad list has 10 then 20. The tests expect squad 10 as the
     * first team and its captain as home team. Tests encrypt it through the feature before sending
     * it as message data.
     */
    private static final String TEAM = "{\"teamShareCard\":{\"id\":\"snap-7\",\"caption\":\"Great team\",\"uniCode\":\"AB12\","
            + "\"role\":[{\"roleId\":1,\"shortName\":\"C\",\"name\":\"V Kohli\",\"squadId\":10},"
            + "{\"roleId\":2,\"shortName\":\"VC\",\"name\":\"S Smith\",\"squadId\":20}],"
            + "\"match\":{\"id\":501,\"site\":\"cricket\",\"startTime\":\"2026-12-20T14:00:00.000Z\",\"tour\":{\"name\":\"World Cup\"},"
            + "\"squad\":[{\"id\":10,\"shortName\":\"IND\"},{\"id\":20,\"shortName\":\"AUS\"}],\"matchStatus\":\"NOT_STARTED\"}}}";

    private final Context context = ApplicationProvider.getApplicationContext();
    private final ResourceProvider resources = new ResourceProvider(context);
    /**
     * Every handler call in the order made, as "methodName[args]"; the tests compare against this
     * list.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Logs each handler call and returns null, so void callbacks complete and any method with a
     * return value gets null. View models, messages and motion events are logged as "-", so the
     * log does not depend on those objects' string forms. Other arguments keep their toString,
     * which the reply and reaction assertions match.
     */
    private final IMessageHandler handler = (IMessageHandler) Proxy.newProxyInstance(IMessageHandler.class.getClassLoader(),
            new Class<?>[] {IMessageHandler.class}, (proxy, method, args) -> {
                List<Object> shown = new ArrayList<>();
                for (Object arg : args) {
                    shown.add(arg instanceof ChatMessageVM || arg instanceof IMessage || arg instanceof MotionEvent ? "-" : arg);
                }
                calls.add(method.getName() + shown);
                return null;
            });
    /**
     * Built anew in each setup; group is the channel between user 11 and member 22.
     */
    private SendbirdChatFeature feature;
    private GroupChannel group;

    /**
     * Each step depends on the one before: connecting needs the initialised SDK, and the channel
     * can list member "22" only once the stub server knows that user.
     */
    @Before
    public void groupWithAFriend() {
        StubServer.INSTANCE.reset();
        FeatureFlags.putValue("can_sendbird_SDKInitialised", true);
        feature = new SendbirdChatFeature(DataHolderFactory.getInstance().getProvider(), ServiceFactory.getInstance().serviceProvider);
        SendbirdChat.init(new InitParams("APP", context, false, null, false, null, null, 120, null), null);
        SendbirdChat.connect("11", "token", null);
        // Connecting finishes through queued main-looper work, so it is drained before the channel
        // is created.
        idle();
        StubServer.INSTANCE.user("22", "Kings");
        GroupChannelCreateParams p = new GroupChannelCreateParams();
        p.setUserIds(Collections.singletonList("22"));
        // createChannel answers through a callback; the one-element array lets the lambda hand the
        // channel out, and the idle below runs that callback.
        GroupChannel[] made = new GroupChannel[1];
        GroupChannel.createChannel(p, (c, e) -> made[0] = c);
        idle();
        group = made[0];
        // Marks member 22 as joined on the channel object that every test uses.
        group.getMember("22").setMemberState(MemberState.JOINED);
    }

    @After
    public void signOut() {
        // FeatureFlags is global, so the init flag is turned back off after each test.
        FeatureFlags.putValue("can_sendbird_SDKInitialised", false);
    }

    /** As the chat window's messaging helper makes a message's view model. */
    private ChatMessageVM messageVM(IMessage message) {
        ChatMessageVM vm = new ChatMessageVM(message, resources);
        // Only messages whose sender id is "11", the connected user, are marked as sent by self.
        vm.setSentBySelf("11".equals(message.getSenderId()));
        vm.setMessageHandler(handler);
        // Only messages with a parent get a ReplyToMessageVM, linked back to vm; plain messages
        // keep none.
        if (message.getParentMessage() != null) {
            vm.setParentMessageVM(new ReplyToMessageVM(message.getParentMessage(), false, resources, vm));
        }
        return vm;
    }

    /**
     * Has the stub server send a user message as member 22 into the group with the given custom
     * type and data, then drains the main looper before returning it.
     */
    private UserMessage fromFriend(String text, String customType, String data) {
        UserMessageCreateParams params = new UserMessageCreateParams(text);
        params.setCustomType(customType);
        params.setData(data);
        UserMessage message = StubServer.INSTANCE.sendAs("22", group.getUrl(), params);
        idle();
        return message;
    }

    @Test
    public void aTextMessageShowsItsTextSenderAndStateAndSortsByTime() {
        // Empty custom type and data give a plain text message, so no team card is built. The
        // friend's message is sent first, so a negative compareTo shows ordering by time.
        ChatMessageVM theirs = messageVM(feature.getMessage(fromFriend("hello", "", "")));
        UserMessage sent = group.sendUserMessage(new UserMessageCreateParams("hi there"), null);
        idle();
        ChatMessageVM mine = messageVM(feature.getMessage(sent));

        assertEquals("hello", theirs.getIMessage().getMessage());
        assertEquals("Kings", theirs.getSenderName());
        assertEquals("You", mine.getSenderName());
        assertEquals(ChatMessageState.SENT, theirs.getMessageState().get());
        assertTrue(theirs.getFileCommentMessageVisibility());
        assertFalse(theirs.isFileExits());
        assertFalse(theirs.isSameSender(mine));
        assertTrue(theirs.compareTo(mine) < 0);
        assertEquals(null, theirs.getDynamicTeamShareCard());
    }

    @Test
    public void aTeamCardShowsTheSharedTeamFromItsModelAndALiveFetchThatFailsCanStartAgain() throws InterruptedException {
        // The text is "code | caption", the type TEAM_SHARE_CARD_MESSAGE and the data the
        // encrypted TEAM payload, which the feature turns into a team-share card message.
        ChatMessageVM vm = messageVM(feature.getMessage(fromFriend("AB12 | Great team", "TEAM_SHARE_CARD_MESSAGE", feature.getEncryptedData(TEAM))));
        TeamShareCardVm card = vm.getDynamicTeamShareCard();

        assertEquals("Great team", card.getTeamShareCaptionMessage());
        assertEquals("IND", shown(card.getFirstTeamShortName()));
        assertEquals("AUS", shown(card.getSecondTeamShortName()));
        assertEquals("World Cup", shown(card.getTourName()));
        assertEquals(true, shown(card.isPreRoundLock()));
        assertEquals("", shown(card.getMatchStatusInText()));
        // The special player map is keyed by roleId: 1 holds the captain, 2 the vice-captain.
        PreviewPlayerInfo captain = card.getSpecialPlayerListMap().get(1);
        PreviewPlayerInfo viceCaptain = card.getSpecialPlayerListMap().get(2);
        assertEquals("V Kohli", captain.getTitle());
        assertEquals("C", captain.getHighlight().getShortName());
        assertTrue(captain.isHomeTeam());
        assertFalse(viceCaptain.isHomeTeam());

        // A single click goes to the handler as onTeamShareCardClicked. The regex fixes only the
        // shape of the date text: a two-digit day and a month name, then hh:mm with AM or PM, then
        // false.
        card.getViewLongPressListener().onMessageSingleClicked(MotionEvent.obtain(0, 0, 0, 0, 0, 0));
        assertTrue(calls.get(0), calls.get(0).matches("onTeamShareCardClicked\\[-, \\d\\d [A-Za-z]+, \\d\\d:\\d\\d [AaPp][Mm], false]"));

        // The local backend serves no live team card: the fetch fails, and the card may fetch again.
        card.getOnDynamicCardAttachedListener().invoke(true);
        // Loading is true right after attach, before the fetch has answered.
        assertTrue(card.isDynamicDataLoading());
        // Polls up to 600 times at 50 ms, about 30 seconds, draining the main looper each round so
        // its callbacks can run.
        for (int i = 0; i < 600 && card.isDynamicDataLoading(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertFalse(card.isDynamicDataLoading());
        assertFalse(card.isDataLoaded());
        // The failed fetch adds no handler call, so only the click stays logged.
        assertEquals(1, calls.size());
    }

    @Test
    public void aLiveTeamCardShowsTheMatchAsItIsNowAndTellsTheWindow() {
        UserMessage sent = fromFriend("AB12 | Great team", "TEAM_SHARE_CARD_MESSAGE", feature.getEncryptedData(TEAM));
        TeamShareCardMessage shared = (TeamShareCardMessage) feature.getMessage(sent);
        // Live data says ABANDONED with 512.5 points, unlike the NOT_STARTED payload, so each
        // asserted field shows whether the live answer replaced the stored one.
        DynamicTeamShareChatCardQuery.Data live = new DynamicTeamShareChatCardQuery.Data(new DynamicTeamShareChatCardQuery.Match("Match",
                MatchStatus.ABANDONED, new Date(), new DynamicTeamShareChatCardQuery.SharedTeam("UserTeam", 512.5),
                new DynamicTeamShareChatCardQuery.Tour("Tour", "World Cup"), Arrays.asList(
                        new DynamicTeamShareChatCardQuery.Squad("Squad", "IND"), new DynamicTeamShareChatCardQuery.Squad("Squad", "AUS"))));
        // The card message is built directly, with a fetcher that answers with live at once in
        // place of the backend query.
        IMessage message = new TeamShareCardMessage(sent, shared.getSender(), null, shared.getTeamShareCard(), true,
                model -> Observable.just(live));
        TeamShareCardVm card = messageVM(message).getDynamicTeamShareCard();
        // The fields are captured and read through shown before the fetch, so the asserts below
        // check that these same field objects were updated.
        ObservableField<String> status = card.getMatchStatusInText();
        shown(status);
        shown(card.getSharedTeamPoints());
        ObservableField<Boolean> preRoundLock = card.isPreRoundLock();
        shown(preRoundLock);

        // Attaching the card starts the live fetch; idle runs its result on the main looper.
        card.getOnDynamicCardAttachedListener().invoke(true);
        idle();

        assertEquals("Abandoned", status.get());
        assertEquals("512.5", card.getSharedTeamPoints().get());
        assertEquals(false, preRoundLock.get());
        // The stored card model's match status is rewritten to the live value too.
        assertEquals("ABANDONED", card.getTeamShareCardModel().getMatch().getMatchStatus());
        // A successful load logs exactly one trackTeamCardLoaded call, with false as its flag.
        assertEquals(Collections.singletonList("trackTeamCardLoaded[-, false]"), calls);
    }

    @Test
    public void reactionsAndTheRepliedMessageGoToTheChatWindow() {
        UserMessage hello = fromFriend("hello", "", "");
        // The like is added before the message is wrapped, so the view model starts with one
        // reaction.
        group.addReaction(hello, "like", null);
        idle();
        ChatMessageVM vm = messageVM(feature.getMessage(hello));
        ChatReactionItemVM like = vm.getReactions().getReactions().get(0);

        // A tap, then a long press, on the reaction each reach the handler; the long press returns
        // true, marking the event as consumed.
        like.getHandler().onReactionClicked(new View(context), like);
        assertTrue(like.getHandler().onReactionLongClicked());
        assertEquals(2, calls.size());
        assertEquals(Arrays.asList("onMessageReactionClicked[-, " + like + "]", "openReactionBottomSheet[-]"), calls);

        // A message the app can't show keeps its reactions, but a tap on one does nothing.
        ChatMessageVM unsupported = messageVM(feature.getMessage(fromFriend("?", "POLL", "")));
        unsupported.getReactionListener().onReactionClicked(new View(context), like);
        assertEquals(2, calls.size());

        IMessage hi = feature.getMessage(hello);
        // A reply built by hand, its parent the hello message in reply form, so messageVM attaches
        // a reply view model.
        ChatMessageVM reply = messageVM(new TextMessage(fromFriend("hi back", "REPLY_MESSAGE", "{}"),
                hi.getSender(), null, hi.convertToReplyMessage()));
        // Clicking the reply logs its custom type and parent; clicking vm, which has no parent,
        // logs nothing, leaving three calls.
        reply.onReplyMessageClicked();
        vm.onReplyMessageClicked();
        assertEquals(3, calls.size());
        assertEquals("onReplyMessageClicked[REPLY_MESSAGE, " + hi.convertToReplyMessage() + "]", calls.get(2));
    }

    @Test
    public void theChatWindowListsMessagesByDayAndPicksEachOnesLayout() {
        ChatMessageVM theirs = messageVM(feature.getMessage(fromFriend("hello", "", "")));
        ChatMessageVM older = messageVM(feature.getMessage(fromFriend("earlier", "", "")));
        UserMessage sent = group.sendUserMessage(new UserMessageCreateParams("hi there"), null);
        idle();
        ChatMessageVM mine = messageVM(feature.getMessage(sent));
        // A window with null arguments, used only for its sections, last message and layout
        // choice.
        BaseChatWindowVM window = new BaseChatWindowVM(null, null);

        // Sections are keyed by day number; 20 is added before 10, yet 10 lists first, so sections
        // sort by key.
        window.getSection(new ChatMessageSectionKey(20)).addItems(Collections.singletonList(mine));
        window.getSection(new ChatMessageSectionKey(10)).addItems(Collections.singletonList(theirs));
        // After setValues the day-10 section holds older and then theirs, so the call merges into
        // the section rather than replacing its items.
        window.getSection(new ChatMessageSectionKey(10)).setValues(Collections.singletonList(older));

        assertEquals(10, window.listOfSections().get(0).getKey().getSectionDate());
        assertEquals(Arrays.asList(older, theirs), window.getSection(new ChatMessageSectionKey(10)).getItems());
        assertEquals(2, window.listOfSections().size());
        // The last message comes from section 20, the later day.
        assertEquals(mine, window.getLastMessage());
        // Own and friend text messages share the first value 6 but differ in the second, and the
        // POLL message gets a different pair in both values.
        assertEquals(new Pair<>(6, 2131558467), window.getBindingPair(mine));
        assertEquals(new Pair<>(6, 2131558461), window.getBindingPair(theirs));
        assertEquals(new Pair<>(89, 2131558478), window.getBindingPair(messageVM(feature.getMessage(fromFriend("?", "POLL", "")))));
        // Clearing empties the window, so no last message remains.
        window.clearMessages();
        assertEquals(null, window.getLastMessage());
    }

    @Test
    public void theWindowsHelperPutsAPageInItsDaySectionAndFetchesOlderOnesInTheBackground() throws InterruptedException {
        ChatWindowMessagingHelper helper = new ChatWindowMessagingHelper();
        fromFriend("hello", "", "");
        fromFriend("gl all", "", "");
        // Two messages from the friend in a row, then one from the user, give one run per sender.
        group.sendUserMessage(new UserMessageCreateParams("hi"), null);
        idle();
        List<List<ChatMessageVM>> pages = new ArrayList<>();
        // With the signed-in id "11" the helper emits pages of view models; idle runs the fetch,
        // and the first page is used.
        helper.fetchInitialMessages(channel(), handler, "11", resources, true, false).subscribe(pages::add);
        idle();
        List<ChatMessageVM> messages = pages.get(0);
        BaseChatWindowVM window = new BaseChatWindowVM(null, null);
        HashMap<Long, Long> ids = new HashMap<>();

        // The helper returns 1 for this page and puts all three messages in the day section of the
        // first; ids gains one entry per message.
        assertEquals(1, helper.addListOfMessages(messages, ListDirection.INITIAL, window, ids));
        ChatMessageVM hello = messages.get(0), gl = messages.get(1), mine = messages.get(2);
        long day = DateHelper.toDay(hello.getIMessage().getMessageTimestamp());
        assertEquals(messages, window.getSection(new ChatMessageSectionKey(day)).getItems());
        assertEquals(3, ids.size());
        // A sender's run shows the name on its first message and the picture on its last.
        assertFalse(hello.getShowProfilePic());
        assertTrue(hello.getShowUserTeamName());
        assertTrue(gl.getShowProfilePic());
        assertFalse(gl.getShowUserTeamName());
        assertTrue(mine.isSentBySelf());
        assertTrue(mine.getShowUserTeamName());
        // Row 0 is the day's header.
        assertEquals(2, helper.getMessageIndex(window.getMessages(), gl.getIMessage().getMessageTimestamp()).getFirst().intValue());
        assertEquals(null, helper.getMessageIndex(window.getMessages(), 5L).getSecond());

        List<String> older = new ArrayList<>();
        // The subscriber logs first whether it runs on the main looper, then each message's text;
        // the first three entries must be true, hello and gl all, oldest first.
        helper.fetchMessagesBeforeTime(mine.getIMessage().getMessageTimestamp(), channel(), handler, resources, "11", false)
                .subscribe(list -> {
                    older.add(String.valueOf(Looper.myLooper() == Looper.getMainLooper()));
                    for (ChatMessageVM vm : list) older.add(vm.getIMessage().getMessage());
                });
        // Waits up to about 30 seconds, draining the main looper each round since the page is
        // delivered there.
        for (int i = 0; i < 600 && older.isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(Arrays.asList("true", "hello", "gl all"), older.subList(0, 3));
    }

    @Test
    public void typingShowsTheMembersNameOrSeveral() {
        ChatWindowMessagingHelper helper = new ChatWindowMessagingHelper();
        // No one typing gives an empty string, one member their name, and two members the fixed
        // text "Several people".
        assertEquals("", helper.getTypingIndicator(Collections.emptyList(), resources));
        assertEquals("Kings", helper.getTypingIndicator(Collections.singletonList("Kings"), resources));
        assertEquals("Several people", helper.getTypingIndicator(Arrays.asList("Kings", "Queens"), resources));
    }

    /**
     * Looks the group up through the feature by its URL; the result arrives once the looper is
     * drained, and the first one is returned.
     */
    private IChatChannel channel() {
        List<IChatChannel> found = new ArrayList<>();
        feature.getGroupById(group.getUrl()).subscribe(found::add);
        idle();
        return found.get(0);
    }

    /**
     * Registers a no-op change callback on the field, then returns its current value.
     */
    private static <T> T shown(ObservableField<T> field) {
        field.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) { }
        });
        return field.get();
    }

    /**
     * Runs the tasks queued on the main looper so far; the tests call it after each async step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
