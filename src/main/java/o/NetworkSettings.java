/*
 * An immutable tree of settings: NetworkSettings holds an ApiSettings and the Plugins, ApiSettings
 * holds a TimeoutConfig and a RetrySettings, and RetrySettings holds a RetrialConfig. A caller
 * walks the tree with getters, for example
 * getApiSettings().getRetrySettings().getRetrialConfig().getRetryDelay(). Every field is final and
 * set only by its constructor, and no constructor checks its arguments, so a null or out-of-range
 * value is stored and later returned as given.
 */
package o;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;

import java.util.HashSet;

/**
 * The plugger module's network settings as its NetworkModule reads them (written from those reads): the API's base URL,
 * call timeout, whether retrying is on, and the retries (count, policy, delay, status codes), with the plugin they serve.
 */
public final class NetworkSettings {
    /**
     * Can be null, since the constructor does not check it; callers then fail when they read base
     * URL, timeout or retry settings through it.
     */
    private final ApiSettings apiSettings;
    private final Plugins plugins;

    public NetworkSettings(ApiSettings apiSettings, Plugins plugins) {
        this.apiSettings = apiSettings;
        this.plugins = plugins;
    }

    public ApiSettings getApiSettings() {
        return apiSettings;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    public static final class ApiSettings {
        private final String baseUrl;
        private final TimeoutConfig timeoutConfig;
        /**
         * A plain flag stored as given; nothing in this class uses it to switch the retry settings
         * on or off.
         */
        private final boolean enabled;
        private final RetrySettings retrySettings;

        public ApiSettings(String baseUrl, TimeoutConfig timeoutConfig, boolean enabled, RetrySettings retrySettings) {
            this.baseUrl = baseUrl;
            this.timeoutConfig = timeoutConfig;
            this.enabled = enabled;
            this.retrySettings = retrySettings;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public TimeoutConfig getTimeoutConfig() {
            return timeoutConfig;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public RetrySettings getRetrySettings() {
            return retrySettings;
        }
    }

    /** The call timeout in milliseconds. */
    public static final class TimeoutConfig {
        /**
         * Stored without a range check, so 0 or a negative value reaches any reader unchanged.
         */
        private final long timeout;

        public TimeoutConfig(long timeout) {
            this.timeout = timeout;
        }

        public long getTimeout() {
            return timeout;
        }
    }

    public static final class RetrySettings {
        /**
         * Not bounded here, so a negative count is kept as given.
         */
        private final int maxRetries;
        private final RetrialConfig retrialConfig;
        /**
         * The caller's HashSet is kept by reference, not copied, so a later change to that set by
         * the caller shows through this getter.
         */
        private final HashSet<Integer> retryStatusCodes;

        public RetrySettings(int maxRetries, RetrialConfig retrialConfig, HashSet<Integer> retryStatusCodes) {
            this.maxRetries = maxRetries;
            this.retrialConfig = retrialConfig;
            this.retryStatusCodes = retryStatusCodes;
        }

        public int getMaxRetries() {
            return maxRetries;
        }

        public RetrialConfig getRetrialConfig() {
            return retrialConfig;
        }

        /**
         * Returns the same mutable set that is stored, so adding or removing a code here changes
         * it for every later reader.
         */
        public HashSet<Integer> getRetryStatusCodes() {
            return retryStatusCodes;
        }
    }

    public static final class RetrialConfig {
        private final RetryPolicy retrialPolicy;
        private final long retryDelay;

        public RetrialConfig(RetryPolicy retrialPolicy, long retryDelay) {
            this.retrialPolicy = retrialPolicy;
            this.retryDelay = retryDelay;
        }

        public RetryPolicy getRetrialPolicy() {
            return retrialPolicy;
        }

        public long getRetryDelay() {
            return retryDelay;
        }
    }
}
