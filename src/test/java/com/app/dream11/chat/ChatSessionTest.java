package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery;
import com.app.dream11.di.module.NetworkModule;
import com.sendbird.android.ConnectionState;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.StubServer;
import com.sendbird.android.params.InitParams;
import core.GraphQlRepository;
import fonts.ApiUrls;
import java.util.concurrent.TimeUnit;
import o.GraphQlClient;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat session: the chat credentials of the app's GraphQL query sign the user in to the chat service. */
@RunWith(RobolectricTestRunner.class)
public class ChatSessionTest {

    private static ChatAuthParamsQuery.SendBirdToken credentials(GraphQlRepository repository) {
        return repository.getChatAuthParams().timeout(20, TimeUnit.SECONDS).blockingFirst().getData().getMe().getSendBirdToken();
    }

    @Test
    public void credentialsOfTheQueryConnectAndAReplacedTokenIsRefused() {
        Context context = ApplicationProvider.getApplicationContext();
        NetworkModule module = new NetworkModule(context, () -> null);
        GraphQlRepository repository = module.provideGraphQlService(
                new GraphQlClient(new OkHttpClient(), ApiUrls.getGraphqlBaseUrl()), module.provideDevice(context));
        StubServer.INSTANCE.reset();
        SendbirdChat.init(new InitParams("APP", context, false, null, false, null, null, 120, null), null);
        ChatAuthParamsQuery.SendBirdToken stale = credentials(repository);
        ChatAuthParamsQuery.SendBirdToken current = credentials(repository);

        SendbirdException[] error = new SendbirdException[1];
        SendbirdChat.connect(stale.getUserId(), stale.getToken(), (user, e) -> error[0] = e);
        shadowOf(Looper.getMainLooper()).idle();
        // The chat feature fetches new credentials on this code.
        assertEquals(400302, error[0].getCode());

        String[] connected = new String[1];
        SendbirdChat.connect(current.getUserId(), current.getToken(), (user, e) -> connected[0] = user.getUserId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1001", connected[0]);
        assertEquals(ConnectionState.OPEN, SendbirdChat.getConnectionState());
    }
}
