/*
 * Builds the GraphQL repository the way NetworkModule provides it, using a GraphQlClient over a
 * plain OkHttpClient at ApiUrls' GraphQL base URL. The test fetches match data and blocks for the
 * first result. It then checks the match's name and tour id.
 */
package core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.core.service.graphql.api.fragment.MatchData;
import com.app.dream11.di.module.NetworkModule;
import fonts.ApiUrls;
import java.util.concurrent.TimeUnit;
import o.GraphQlClient;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's GraphQL repository, as the network module provides it, against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class GraphQlRepositoryTest {

    private static GraphQlRepository repository() {
        Context context = ApplicationProvider.getApplicationContext();
        NetworkModule module = new NetworkModule(context, () -> null);
        return module.provideGraphQlService(new GraphQlClient(new OkHttpClient(), ApiUrls.getGraphqlBaseUrl()),
                module.provideDevice(context));
    }

    @Test
    public void matchDataIsFetchedByItsMatchAndTour() {
        // The 20 s timeout makes blockingFirst fail instead of hang if no answer comes. When asked
        // with 501 and 77, the returned match must report tour 77.
        MatchData match = repository().fetchMatchData("cricket", 501, 77, false).timeout(20, TimeUnit.SECONDS).blockingFirst()
                .getData().getTour().getMatch().getFragments().getMatchData();
        assertEquals("CSK vs MI", match.getName());
        assertEquals(77, match.getTour().getId());
    }
}
