/*
 * Sends GraphQL operations through a communicator built on OkHttp against a configured backend and
 * reads the answers as Rx streams. One test shows that a mutation changes what a later query
 * returns, which needs the backend to keep state between calls. The other two check that a GraphQL
 * error and an HTTP error both reach the subscriber as a GraphQLError carrying the operation name
 * and status.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation;
import com.app.dream11.core.service.graphql.api.type.StatusType;
import com.app.dream11.localbackend.LocalGraphQlServer;
import com.garmeza.infra.graphql.models.GraphQLError;
import fonts.ApiUrls;
import io.reactivex.observers.TestObserver;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's GraphQL operations go over HTTP to the configured backend (the local one) and back through the communicator. */
@RunWith(RobolectricTestRunner.class)
public class GraphQlCommunicatorTest {

    /**
     * httpErrorReachesTheCallerWithItsCode overrides the backend URL through this property. It is
     * cleared after every test so the override does not reach the other tests.
     */
    @After
    public void clearSetting() {
        System.clearProperty("app.backend.url");
    }

    private static GraphQlCommunicator communicator() {
        // The base URL is read when the communicator is built, so a property has to be set before
        // this is called.
        return new GraphQlClient(new OkHttpClient(), ApiUrls.getGraphqlBaseUrl()).createCommunicator(null);
    }

    @Test
    public void mutationChangesWhatTheLaterQueryReturns() {
        GraphQlCommunicator communicator = communicator();
        // The 20 s timeout turns a server that never answers into a failed test instead of a hang.
        GetUserStatusQuery.GetUserStatus before = communicator.query(new GetUserStatusQuery("channel-7", 11))
                .timeout(20, TimeUnit.SECONDS).blockingFirst().data().getGetUserStatus();
        // Before any mutation, the status query for this channel reports no success.
        assertFalse(before.getSuccess());

        Response<UpdateUserStatusMutation.Data> saved = communicator.mutation(
                new UpdateUserStatusMutation("channel-7", StatusType.CONTINUE, Input.fromNullable(42)))
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        assertTrue(saved.data().getUpdateUserStatus().getSuccess());

        // The same query as before, re-run; only the mutation between the two calls can change its
        // answer.
        GetUserStatusQuery.GetUserStatus after = communicator.query(new GetUserStatusQuery("channel-7", 11))
                .timeout(20, TimeUnit.SECONDS).blockingFirst().data().getGetUserStatus();
        assertTrue(after.getSuccess());
        assertTrue(after.getStatus());
        // The inviter id 42 given through Input.fromNullable comes back from the query.
        assertEquals(Integer.valueOf(42), after.getInviterId());
        // The mutation sets no team name, so it stays null.
        assertNull(after.getTeamName());
    }

    private static GraphQLError failure(GraphQlCommunicator communicator) throws InterruptedException {
        // test() subscribes with a recording observer. await returns true only if the stream ended
        // within 20 s.
        TestObserver<Response<FetchUserLangQuery.Data>> call = communicator.query(new FetchUserLangQuery()).test();
        assertTrue(call.await(20, TimeUnit.SECONDS));
        // A failure must end the stream with an error and emit no response first.
        call.assertNoValues();
        // The first error must be a GraphQLError; any other error type fails the test with a
        // ClassCastException.
        return (GraphQLError) call.errors().get(0);
    }

    @Test
    public void graphQlErrorReachesTheCallerWithTheServersStatusCodeAndMessage() throws InterruptedException {
        // The local backend doesn't serve FetchUserLang: it answers with a GraphQL error.
        GraphQLError error = failure(communicator());
        assertEquals("FetchUserLang", error.getOperationName());
        assertEquals(400, error.getStatus());
        assertEquals("OPERATION_NOT_SERVED", error.getMsgCode());
        assertEquals("Cannot query operation FetchUserLang", error.getMessage());
    }

    @Test
    public void httpErrorReachesTheCallerWithItsCode() throws InterruptedException {
        // Adding /missing to the base path makes the server answer with HTTP 404, which becomes
        // the error's status.
        System.setProperty("app.backend.url", LocalGraphQlServer.shared().baseUrl() + "/missing");
        GraphQLError error = failure(communicator());
        assertEquals("FetchUserLang", error.getOperationName());
        assertEquals(404, error.getStatus());
    }
}
