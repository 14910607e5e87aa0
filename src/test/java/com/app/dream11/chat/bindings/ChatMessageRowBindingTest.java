/*
 * Checks how chat message rows render and respond to taps. Setup connects user 11 and creates a
 * two-person group with user 22, who has a display name on the server. Each test sends a message
 * either as 11 through the channel or as 22 through StubServer.sendAs. row() then builds the view
 * model with the messaging helper, asks BaseChatWindowVM for the variable id and the layout,
 * inflates that layout and binds it. The handler is a dynamic proxy that records each call as its
 * method name plus its arguments, so tests assert on what a tap asked for. Card payloads are
 * encrypted with the device's encrypt before sending, and tap() advances the looper past the
 * double-tap window.
 */
package com.app.dream11.chat.bindings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;
import app.FeatureFlags;
import app.ChatMessageItemBinding;
import bindings.AdapterChatMessageOtherWithReplyMessageBinding;
import bindings.AdapterChatOtherDynamicContestCardBinding;
import bindings.AdapterChatSelfDynamicContestCardBinding;
import bindings.ItemPreviewPlayerCBinding;
import bindings.AdapterChatMessageSelfBinding;
import bindings.AdapterChatMessageSelfGifMediaMessageBinding;
import bindings.AdapterChatMessageSelfWithImageBinding;
import com.app.dream11.chat.ChatFeatureContants;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper;
import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMatch;
import com.app.dream11.chat.models.ChatContestCardMetaInfo;
import com.app.dream11.chat.models.ChatContestCardSquad;
import com.app.dream11.chat.models.ChatContestCardTour;
import com.google.gson.Gson;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.DataHolderFactory;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.network.api.GPHApiClient;
import com.giphy.sdk.ui.Giphy;
import com.giphy.sdk.ui.views.GifView;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.InitParams;
import com.sendbird.android.params.UserMessageCreateParams;
import common.ResourceProvider;
import core.ChatTeamShareMessageBindingImpl;
import java.time.Duration;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Pair;
import o.ChatMessageItemBindingImpl;
import o.DynamicChatContestCardBinding;
import o.TeamSharePreviewBinding;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A chat window's message rows, inflated through the app's binder mapper and bound to a message's view model. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageRowBindingTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Each entry looks like "onUserProfileRequested[22, Kings]": the method name followed by
     * Arrays.toString of its arguments.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The proxy returns null for every call, which is usable only for methods that return void or
     * a reference type.
     */
    private final IMessageHandler handler = (IMessageHandler) Proxy.newProxyInstance(IMessageHandler.class.getClassLoader(),
            new Class<?>[] {IMessageHandler.class}, (proxy, method, args) -> {
                calls.add(method.getName() + Arrays.toString(args));
                return null;
            });
    private SendbirdChatFeature feature;
    private GroupChannel group;

    @Before
    public void groupWithAFriend() {
        StubServer.INSTANCE.reset();
        // Turned on before the feature is built.
        FeatureFlags.putValue("can_sendbird_SDKInitialised", true);
        Giphy.configure(context, "key", true);
        feature = new SendbirdChatFeature(DataHolderFactory.getInstance().getProvider(), ServiceFactory.getInstance().serviceProvider);
        SendbirdChat.init(new InitParams("APP", context, false, null, false, null, null, 120, null), null);
        // User 11 is the current user, and row() treats it as such, so messages 11 sends get the
        // self layouts.
        SendbirdChat.connect("11", "token", null);
        idle();
        // Gives 22 the display name that the rows show as the sender.
        StubServer.INSTANCE.user("22", "Kings");
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setUserIds(Collections.singletonList("22"));
        // The callback sets group while the looper is idled on the next line.
        GroupChannel.createChannel(params, (channel, e) -> group = channel);
        idle();
    }

    @After
    public void signOut() {
        FeatureFlags.putValue("can_sendbird_SDKInitialised", false);
        Fresco.shutDown();
    }

    /** As the chat window's messaging helper makes a message's view model and its list binds the row the window picks. */
    private ViewDataBinding row(BaseMessage message) {
        // Passing "11" as the current user id decides between the self and other layouts, and
        // whether a reply parent's sender shows as "You".
        ChatMessageVM vm = new ChatWindowMessagingHelper().getMessageVM(feature.getMessage(message), handler, new ResourceProvider(context), "11");
        // BaseChatWindowVM is built with nulls only to call getBindingPair. The pair's first item
        // is the binding variable id and its second is the layout resource.
        Pair<Integer, Integer> variableAndLayout = new BaseChatWindowVM(null, null).getBindingPair(vm);
        // Inflated with no parent and not attached, as a list row would be before it is added.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), variableAndLayout.getSecond(), null, false);
        binding.setVariable(variableAndLayout.getFirst(), vm);
        // Flushes the bindings, so the views hold their values before the tests read them.
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void aFriendsTextRowShowsTextAndSenderAndThePicturesTapAsksForTheProfile() {
        // sendAs makes the message come from 22, so it renders with the other-user layout.
        UserMessage message = StubServer.INSTANCE.sendAs("22", group.getUrl(), new UserMessageCreateParams("hello"));
        idle();
        ChatMessageItemBindingImpl row = (ChatMessageItemBindingImpl) row(message);

        assertEquals("hello", row.message.getText().toString());
        assertEquals("Kings", row.senderName.getText().toString());
        assertEquals(View.VISIBLE, row.senderName.getVisibility());
        assertEquals(View.VISIBLE, row.profilePic.getVisibility());
        // Tapping the profile picture asks the handler for the sender's profile with their id and
        // display name.
        row.profilePic.performClick();
        assertEquals(Collections.singletonList("onUserProfileRequested[22, Kings]"), calls);
    }

    @Test
    public void myTextRowShowsTheText() {
        // Sent as 11 through the connected channel. The looper is idled on the next line so the
        // send completes.
        UserMessage sent = group.sendUserMessage(new UserMessageCreateParams("hi there"), null);
        idle();
        AdapterChatMessageSelfBinding row = (AdapterChatMessageSelfBinding) row(sent);

        assertEquals("hi there", row.messageView.getText().toString());
    }

    @Test
    public void aReplyRowShowsItsParentsTextAndSender() throws Exception {
        // The parent of the first reply is 11's own message, so that reply's parent sender shows
        // as "You".
        UserMessage mine = group.sendUserMessage(new UserMessageCreateParams("who plays?"), null);
        idle();
        UserMessage friendsReply = StubServer.INSTANCE.sendAs("22", group.getUrl(), reply("Kohli", mine));
        idle();
        AdapterChatMessageOtherWithReplyMessageBinding row = (AdapterChatMessageOtherWithReplyMessageBinding) row(friendsReply);

        assertEquals("Kohli", row.messageText.getText().toString());
        assertEquals("who plays?", row.replyParentLayout.replyMessageText.getText().toString());
        assertEquals("You", row.replyParentLayout.senderName.getText().toString());

        // The second reply's parent was sent by 22, so its parent sender shows 22's display name,
        // and it renders as a self row.
        UserMessage myReply = group.sendUserMessage(reply("thanks", friendsReply), null);
        idle();
        ChatMessageItemBinding myRow = (ChatMessageItemBinding) row(myReply);
        assertEquals("thanks", myRow.messageText.getText().toString());
        assertEquals("Kohli", myRow.replyParentBinding.replyMessageText.getText().toString());
        assertEquals("Kings", myRow.replyParentBinding.senderName.getText().toString());
    }

    @Test
    public void myGifRowShowsItsMedia() throws Exception {
        Media media = new Media("g1");
        // Registers the media in the client's library so the id "g1" in the message data can be
        // found. The finally block removes it so later tests do not see it.
        GPHApiClient.library.add(media);
        try {
            FileMessageCreateParams params = new FileMessageCreateParams("https://gif.test/g1.gif");
            params.setCustomType("GIF_STICKER_MESSAGE");
            // The mediaId here must match the Media registered above for the row to show it.
            params.setData(new JSONObject().put("gifSticker", new JSONObject().put("mediaId", "g1").put("mediaType", "gif")
                    .put("mediaUrl", "https://gif.test/g1.gif").put("height", 100).put("width", 200)).toString());
            FileMessage sent = group.sendFileMessage(params, null);
            idle();
            AdapterChatMessageSelfGifMediaMessageBinding row = (AdapterChatMessageSelfGifMediaMessageBinding) row(sent);

            // Compares against the exact Media instance registered above.
            assertEquals(media, gifView(row.getRoot()).getMedia());
        } finally {
            GPHApiClient.library.remove(media);
        }
    }

    @Test
    public void myPictureRowShowsItsCaption() {
        FileMessageCreateParams params = new FileMessageCreateParams("https://img.test/team.jpg");
        // With FILE_IMAGE as the custom type, the message data is shown as the picture's caption.
        params.setCustomType("FILE_IMAGE");
        params.setData("my team");
        FileMessage sent = group.sendFileMessage(params, null);
        idle();
        AdapterChatMessageSelfWithImageBinding row = (AdapterChatMessageSelfWithImageBinding) row(sent);

        assertEquals("my team", row.messageText.getText().toString());
        assertEquals(View.VISIBLE, row.messageBubble.getVisibility());
    }

    @Test
    public void aFriendsTeamCardShowsTheTeamAndItsTapOpensThePreview() {
        // The card text and the JSON's caption and code are sent together; the JSON is encrypted
        // in card() before sending.
        ChatTeamShareMessageBindingImpl row = (ChatTeamShareMessageBindingImpl) friendsCard("AB12 | Great team", "TEAM_SHARE_CARD_MESSAGE",
                "{\"teamShareCard\":{\"id\":\"snap-7\",\"caption\":\"Great team\",\"uniCode\":\"AB12\",\"role\":[{\"roleId\":1,\"shortName\":\"C\",\"name\":\"V Kohli\",\"squadId\":10}],\"match\":{\"id\":501,"
                + "\"site\":\"cricket\",\"startTime\":\"2026-01-20T14:00:00.000Z\",\"tour\":{\"id\":\"77\",\"name\":\"World Cup\"},"
                + "\"squad\":[{\"id\":10,\"shortName\":\"IND\"},{\"id\":20,\"shortName\":\"AUS\"}],\"matchStatus\":\"IN_PROGRESS\"}}}");
        // The team card is the first child of the row's container, and its binding is read from
        // that view.
        TeamSharePreviewBinding card = DataBindingUtil.getBinding(row.container.getChildAt(0));

        assertEquals(View.VISIBLE, row.avatar.getVisibility());
        assertEquals("Great team", row.messageText.getText().toString());
        assertEquals("World Cup", card.textTourName.getText().toString());
        assertEquals("IND", card.textFirstShortName.getText().toString());
        assertEquals("AUS", card.textSecondShortName.getText().toString());
        // The captain's row is a nested binding found depth-first. It is flushed on the next line
        // so its text views are filled.
        ItemPreviewPlayerCBinding captain = bindingIn(card.getRoot(), ItemPreviewPlayerCBinding.class);
        captain.executePendingBindings();
        assertEquals("C V Kohli", captain.role.getText() + " " + captain.name.getText());
        // One confirmed single tap must produce exactly one handler call, which is the team-card
        // click.
        tap(card.getRoot());
        assertEquals(1, calls.size());
        assertEquals(true, calls.get(0).startsWith("onTeamShareCardClicked["));
    }

    @Test
    public void aFriendsContestCardShowsTheContestAndItsTapOpensTheContestDetails() throws Exception {
        ChatContestCard contest = new ChatContestCard(new ChatContestCardMatch("2030-04-12T14:00:00.000Z", new ChatContestCardTour(77, "T20 League"),
                "cricket", "1", "Cricket", 501, Arrays.asList(new ChatContestCardSquad(1, "CSK", ""), new ChatContestCardSquad(2, "MI", "")),
                new ChatContestCardMetaInfo("900017", "1PL2GPQ", "Friends", 49.0, "170", 4, "49", "PRIVATE", "PAID", false, false, 170.0, false),
                "NOT_STARTED"));
        // The card is serialized with Gson and stored as a string under "contestCard", so the data
        // holds a JSON string rather than a nested object.
        String data = new JSONObject().put("contestCard", new Gson().toJson(contest)).toString();
        AdapterChatOtherDynamicContestCardBinding row = (AdapterChatOtherDynamicContestCardBinding) friendsCard("Contest Invite | CSK vs MI",
                "CONTEST_CARD_MESSAGE", data);
        // The contest card view is the first child of the row's contest container.
        DynamicChatContestCardBinding card = DataBindingUtil.getBinding(row.chatMessage_contestContainer.getChildAt(0));

        assertEquals("Kings", row.chatMessage_userName.getText().toString());
        assertEquals("Friends", card.contestNameView.getText().toString());
        tap(card.getRoot());
        assertEquals(1, calls.size());
        assertEquals(true, calls.get(0).startsWith("onContestCardClicked["));
        // The same payload sent as 11 picks the self contest layout, and it must show the same
        // contest name.
        AdapterChatSelfDynamicContestCardBinding mine = (AdapterChatSelfDynamicContestCardBinding) card("11", "Contest Invite | CSK vs MI",
                "CONTEST_CARD_MESSAGE", data);
        card = DataBindingUtil.getBinding(mine.chatMessage_contestContainer.getChildAt(0));
        assertEquals("Friends", card.contestNameView.getText().toString());
    }

    /** The row of a card the friend sends, its data encrypted as the chat feature reads it. */
    private ViewDataBinding friendsCard(String text, String customType, String data) {
        // Sender "22" makes this the other-user variant of the card row.
        return card("22", text, customType, data);
    }

    private ViewDataBinding card(String sender, String text, String customType, String data) {
        UserMessageCreateParams params = new UserMessageCreateParams(text);
        params.setCustomType(customType);
        // The payload is encrypted with the device's encrypt, because the feature decrypts card
        // data when it reads a message.
        params.setData(DataHolderFactory.getInstance().getProvider().getDevice().encrypt(data));
        UserMessage message = StubServer.INSTANCE.sendAs(sender, group.getUrl(), params);
        idle();
        return row(message);
    }

    /** The first view under [view] bound by a binding of this type. */
    private static <B> B bindingIn(View view, Class<B> type) {
        // Checks the view itself first, then its children depth-first. getBinding gives null for a
        // view that is not a binding root, and isInstance(null) is false, so the search goes on.
        // Returns null if nothing matches.
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) {
            return type.cast(binding);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            B found = bindingIn(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A single tap as the message rows' gesture detector confirms it, once the double-tap time has passed. */
    private static void tap(View view) {
        // DOWN at now and UP 50 ms later at the same point.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0));
        // Advancing the looper one second runs the gesture detector's delayed single-tap
        // confirmation, which fires only after the double-tap timeout has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Returns the first GifView in depth-first order, or null if there is none.
     */
    private static GifView gifView(View view) {
        if (view instanceof GifView) {
            return (GifView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GifView found = gifView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A reply as the chat channel sends one: its parent, serialized, in the message's data. */
    private UserMessageCreateParams reply(String text, UserMessage parent) throws Exception {
        // The parent is converted to a reply message and serialized, then stored as a string under
        // "parentMessage" in the data JSON. Together with REPLY_MESSAGE as the custom type, this
        // gives a reply row.
        UserMessageCreateParams params = new UserMessageCreateParams(text);
        params.setCustomType("REPLY_MESSAGE");
        String parentJson = ChatFeatureContants.serializeReplyMessage(feature.getMessage(parent).convertToReplyMessage());
        params.setData(new JSONObject().put("parentMessage", parentJson).toString());
        return params;
    }

    /**
     * Runs the tasks queued on the main looper so sends and their callbacks complete before a row
     * is built.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
