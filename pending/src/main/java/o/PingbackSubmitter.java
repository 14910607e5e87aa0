/*
 * Contract for submitting an analytics Session as a pingback, returning a Future and taking a
 * callback typed for PingbackResponse.
 */
package o;

import com.giphy.sdk.analytics.models.Session;
import com.giphy.sdk.analytics.network.response.PingbackResponse;

import java.util.concurrent.Future;

public interface PingbackSubmitter {
    Future<?> submit(Session session, CompletionCallback<? super PingbackResponse> callback);
}
