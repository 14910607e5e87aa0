/*
 * A signed-in chat user creates a group channel with user "22" on the chat service, opens it
 * through the app's chat feature, and sends a text. The test then adds a reaction, swaps it for
 * another by chaining a removal into ReactionAddCallback, and reads the message's reactions back
 * through the feature's data extractor. Each service step is followed by idle(), so queued
 * callbacks are delivered before their results are read.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.chat.presenters.ReactionAddCallback;
import com.app.dream11.chat.reaction.ChatReactionData;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.dream11.DreamApplication;
import o.AppFeatureHolderTest;
import org.junit.After;
import com.app.dream11.model.ErrorModel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reactions on a group message, through the channel the app's chat feature gives: add, change (remove then add the new one), who reacted, and a message the service does not hold. */
@RunWith(RobolectricTestRunner.class)
public class ChatReactionTest {

    /**
     * Signing out after each test keeps the next one from starting with this connected chat user.
     */
    @After
    public void signOut() {
        AppFeatureHolderTest.signOutChatUser();
    }

    @Test
    public void aChangedReactionLeavesOnlyTheNewKeyAndAnUnsentMessageCannotBeReactedTo() throws InterruptedException {
        assertEquals(1, AppFeatureHolderTest.connectSignedInChatUser().valueCount());
        GroupChannelCreateParams p = new GroupChannelCreateParams();
        p.setCustomType("GROUP_CHAT");
        p.setUserIds(Arrays.asList("22"));
        // One-element arrays let the callbacks hand back their channel, since locals captured by a
        // lambda must be effectively final.
        GroupChannel[] group = new GroupChannel[1];
        GroupChannel.createChannel(p, (c, e) -> group[0] = c);
        idle();
        IChatFeature feature = DreamApplication.getInstance().getSignupData().getChatFeature();
        IChatChannel[] opened = new IChatChannel[1];
        feature.getGroupChannelById(group[0].getUrl()).subscribe(c -> opened[0] = c);
        // The feature's lookup is not settled by idling alone, so the test polls until the
        // subscriber holds the channel.
        AppFeatureHolderTest.waitFor(() -> opened[0] != null);
        IChatChannel channel = opened[0];
        UserMessage message = group[0].sendUserMessage(new UserMessageCreateParams("hello"), null);
        idle();

        List<ReactionEvent> events = new ArrayList<>();
        channel.addMessageReaction(message, "like").subscribe(events::add);
        idle();
        // The removal of "like" flatMaps into adding "fire", so events ends with two entries: the
        // add of "like", then the add of "fire" at index 1.
        ReactionAddCallback change = new ReactionAddCallback(channel, message, "fire");
        channel.removeMessageReaction(message, "like").flatMap(change::invoke).subscribe(events::add);
        idle();
        assertEquals(2, events.size());
        assertEquals("fire", events.get(1).getKey());

        // The extractor maps the service message to the app's TextMessage, whose reaction data
        // should hold only "fire", from user "1001".
        ChatReactionData reactions = ((TextMessage) feature.getSendBirdDataExtractor().getMessage(message)).getReactionData(message);
        assertEquals(1, reactions.getReactionModelList().size());
        assertEquals("fire", reactions.getReactionModelList().get(0).getKey());
        assertEquals(Arrays.asList("1001"), reactions.getReactionModelList().get(0).getUserIds());

        // The service does not hold this single-space message, so reacting to it fails with
        // ERR_RESOURCE_NOT_FOUND, carried as the HTTP code inside an ErrorModel.
        UserMessage failed = group[0].sendUserMessage(new UserMessageCreateParams(" "), null);
        idle();
        Throwable[] error = new Throwable[1];
        channel.addMessageReaction(failed, "like").subscribe(e -> { }, t -> error[0] = t);
        idle();
        assertEquals(SendbirdException.ERR_RESOURCE_NOT_FOUND, ((ErrorModel) error[0]).getError().getHttpCode());
    }

    /**
     * Runs every task queued on the main looper, where the service's callbacks are delivered.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
