package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.apollographql.apollo.api.Response;
import com.app.dream11.core.service.graphql.api.Social.FollowMutation;
import com.app.dream11.core.service.graphql.api.fragment.MatchData;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.localbackend.LocalGraphQlServer;
import com.garmeza.infra.graphql.models.GraphQLError;
import fonts.ApiUrls;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import java.util.concurrent.TimeUnit;
import o.GraphQlClient;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's GraphQL repository, as the network module provides it, against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class GraphQlRepositoryTest {

    @After
    public void clearSetting() {
        System.clearProperty("app.backend.url");
    }

    private static GraphQlRepository repository() {
        Context context = ApplicationProvider.getApplicationContext();
        NetworkModule module = new NetworkModule(context, () -> null);
        return module.provideGraphQlService(new GraphQlClient(new OkHttpClient(), ApiUrls.getGraphqlBaseUrl()),
                module.provideDevice(context));
    }

    private static MyConnectionStatus connection(GraphQlRepository repository, String userGuid) {
        return repository.fetchChannelConnectionInfo(userGuid).timeout(20, TimeUnit.SECONDS).blockingFirst()
                .getStartChat().getConnectionInfo();
    }

    @Test
    public void followChangesTheConnectionTheChatStartReports() {
        GraphQlRepository repository = repository();
        assertEquals(MyConnectionStatus.FOLLOW, connection(repository, "guid-asha"));

        Response<FollowMutation.Data> followed = repository.follow("guid-asha").timeout(20, TimeUnit.SECONDS).blockingFirst();
        assertEquals(MyConnectionStatus.BOTH, followed.getData().getFollow().getStatus());
        assertEquals(MyConnectionStatus.BOTH, connection(repository, "guid-asha"));

        repository.unfollow("guid-asha").timeout(20, TimeUnit.SECONDS).blockingFirst();
        assertEquals(MyConnectionStatus.FOLLOW, connection(repository, "guid-asha"));
    }

    @Test
    public void blockAndUnblockChangeTheConnectionTheChatStartReports() {
        GraphQlRepository repository = repository();
        assertEquals(MyConnectionStatus.BLOCK,
                repository.block(101).timeout(20, TimeUnit.SECONDS).blockingFirst().getBlockV2().getStatus());
        assertEquals(MyConnectionStatus.BLOCK, connection(repository, "guid-ravi"));

        repository.unblock(101).timeout(20, TimeUnit.SECONDS).blockingFirst();
        assertEquals(MyConnectionStatus.NOT_CONNECTED, connection(repository, "guid-ravi"));
    }

    @Test
    public void signedInUserAndItsPropertiesComeFromTheBackend() {
        GraphQlRepository repository = repository();
        assertEquals("LocalXI", repository.getMe().timeout(20, TimeUnit.SECONDS).blockingFirst().getMe().getTeamName());
        assertEquals(150.0, repository.getUserProperties().timeout(20, TimeUnit.SECONDS).blockingFirst()
                .getMe().getUserProperties().getCurrentAccountBalance(), 0.0);
    }

    @Test
    public void matchDataIsFetchedByItsMatchAndTour() {
        MatchData match = repository().fetchMatchData("cricket", 501, 77, false).timeout(20, TimeUnit.SECONDS).blockingFirst()
                .getData().getTour().getMatch().getFragments().getMatchData();
        assertEquals("CSK vs MI", match.getName());
        assertEquals(77, match.getTour().getId());
    }

    private static <T> GraphQLError failure(Observable<T> call) throws InterruptedException {
        TestObserver<T> observer = call.test();
        assertTrue(observer.await(20, TimeUnit.SECONDS));
        observer.assertNoValues();
        return (GraphQLError) observer.errors().get(0);
    }

    @Test
    public void followingAnUnknownUserFailsWithTheServersError() throws InterruptedException {
        GraphQLError error = failure(repository().follow("guid-nobody"));
        assertEquals("followMutation", error.getOperationName());
        assertEquals(404, error.getStatus());
        assertEquals("USER_NOT_FOUND", error.getMsgCode());
        assertEquals("No user guid-nobody", error.getMessage());
    }

    @Test
    public void httpErrorReachesTheCallerOfAMappedCall() throws InterruptedException {
        System.setProperty("app.backend.url", LocalGraphQlServer.shared().baseUrl() + "/missing");
        GraphQLError error = failure(repository().getMe());
        assertEquals("MeQuery", error.getOperationName());
        assertEquals(404, error.getStatus());
    }
}
