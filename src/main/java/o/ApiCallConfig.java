package o;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.network.IApi;
import com.dream.sports.pluggermodule.playground.Plugins;

import java.util.HashSet;

/** How the plugger module calls its API (written from its NetworkModule's constructor call): the API, whether retrying is on, policy, retries, delay, plugin and the status codes retried. */
public final class ApiCallConfig {
    private final IApi api;
    private final boolean enabled;
    private final RetryPolicy policy;
    private final int maxRetries;
    private final long retryDelay;
    private final Plugins plugins;
    private final HashSet<Integer> retryStatusCodes;

    public ApiCallConfig(IApi api, boolean enabled, RetryPolicy policy, int maxRetries, long retryDelay, Plugins plugins,
            HashSet<Integer> retryStatusCodes) {
        this.api = api;
        this.enabled = enabled;
        this.policy = policy;
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
        this.plugins = plugins;
        this.retryStatusCodes = retryStatusCodes;
    }
}
