/*
 * Carries the settings of the events plugin: flags for enabling, full tracking, persistence and
 * verbosity, plus batching, persistence, global-props and blacklisting configs, with the HTTP
 * config and plugin passed to the PluginConfig base. Instances come from the nested Builder, which
 * seeds defaults, takes changes through chained calls and, in build, tags the result with
 * Plugins.EVENTS. The getters only read fields set during construction, and this class has no
 * setters for them.
 */
package app;

import com.dream.sports.pluggermodule.playground.Plugins;

public final class EventsConfig extends PluginConfig {
    private final BatchingConfig batchingConfig;
    private EventsBlacklistingConfig eventsBlacklistingConfig;
    private final boolean fullTracking;
    private final boolean enabled;
    /**
     * Kept beside persistenceConfig; the Builder defaults it to true.
     */
    private boolean persistenceFlag;
    private final PersistenceConfig persistenceConfig;
    private GlobalPropsConfig globalPropsConfig;
    private final boolean verbose;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final BatchingConfig getBatchingConfig() {
        return this.batchingConfig;
    }

    public final boolean isFullTracking() {
        return this.fullTracking;
    }

    public final PersistenceConfig getPersistenceConfig() {
        return this.persistenceConfig;
    }

    public final boolean isPersistenceFlag() {
        return this.persistenceFlag;
    }

    public final GlobalPropsConfig getGlobalPropsConfig() {
        return this.globalPropsConfig;
    }

    public final EventsBlacklistingConfig getEventsBlacklistingConfig() {
        return this.eventsBlacklistingConfig;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    // The trailing byte only tells this public constructor apart from the private one.
    public EventsConfig(boolean enabled, BatchingConfig batchingConfig, boolean fullTracking, PersistenceConfig persistenceConfig, Plugins plugins, HttpConfig httpConfig, boolean persistenceFlag, GlobalPropsConfig globalPropsConfig, EventsBlacklistingConfig eventsBlacklistingConfig, boolean verbose, byte marker) {
        this(enabled, batchingConfig, fullTracking, persistenceConfig, plugins, httpConfig, persistenceFlag, globalPropsConfig, eventsBlacklistingConfig, verbose);
    }

    /**
     * Stores every argument as given, with no null checks of its own; nulls are screened only by
     * the Builder's methods.
     */
    private EventsConfig(boolean enabled, BatchingConfig batchingConfig, boolean fullTracking, PersistenceConfig persistenceConfig, Plugins plugins, HttpConfig httpConfig, boolean persistenceFlag, GlobalPropsConfig globalPropsConfig, EventsBlacklistingConfig eventsBlacklistingConfig, boolean verbose) {
        super(httpConfig, plugins);
        this.enabled = enabled;
        this.batchingConfig = batchingConfig;
        this.fullTracking = fullTracking;
        this.persistenceConfig = persistenceConfig;
        this.persistenceFlag = persistenceFlag;
        this.globalPropsConfig = globalPropsConfig;
        this.eventsBlacklistingConfig = eventsBlacklistingConfig;
        this.verbose = verbose;
    }

    /**
     * Requires an HTTP config and a blacklisting config up front; every other setting has a
     * default and may be overridden in any order before build.
     */
    public static final class Builder {
        private EventsBlacklistingConfig eventsBlacklistingConfig;
        private boolean fullTracking;
        private boolean enabled;
        private final HttpConfig httpConfig;
        private boolean verbose;
        private GlobalPropsConfig globalPropsConfig;
        private BatchingConfig batchingConfig;
        private PersistenceConfig persistenceConfig;
        private boolean persistenceFlag;

        /**
         * Plain setter reached through persistenceConfig(); its null check reports the parameter
         * under the name "<set-?>".
         */
        public final void setPersistenceConfig(PersistenceConfig persistenceConfig) {
            Checks.checkParameterNotNull(persistenceConfig, "<set-?>");
            this.persistenceConfig = persistenceConfig;
        }

        public final Builder batchingConfig(BatchingConfig batchingConfig) {
            Checks.checkParameterNotNull(batchingConfig, "batchingConfig");
            this.batchingConfig = batchingConfig;
            return this;
        }

        public final Builder fullTracking(boolean fullTracking) {
            this.fullTracking = fullTracking;
            return this;
        }

        /**
         * Checks for null under a readable name, then delegates to the setter, which checks again.
         */
        public final Builder persistenceConfig(PersistenceConfig persistenceConfig) {
            Checks.checkParameterNotNull(persistenceConfig, "persistenceConfig");
            this.setPersistenceConfig(persistenceConfig);
            return this;
        }

        public final Builder globalPropsConfig(GlobalPropsConfig globalPropsConfig) {
            Checks.checkParameterNotNull(globalPropsConfig, "globalPropsConfig");
            this.globalPropsConfig = globalPropsConfig;
            return this;
        }

        public final Builder persistenceFlag(boolean persistenceFlag) {
            this.persistenceFlag = persistenceFlag;
            return this;
        }

        public final Builder verbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public final Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Passes the builder's current values, a null globalPropsConfig if globalPropsConfig() was
         * never called, the fixed Plugins.EVENTS, and the zero marker that selects the public
         * constructor. Each call makes a new instance, so one builder can produce several configs.
         */
        public final EventsConfig build() {
            return new EventsConfig(this.enabled, this.batchingConfig, this.fullTracking, this.persistenceConfig, Plugins.EVENTS, this.httpConfig, this.persistenceFlag, this.globalPropsConfig, this.eventsBlacklistingConfig, this.verbose, (byte) 0);
        }

        /**
         * The only place httpConfig and eventsBlacklistingConfig are set. Defaults: enabled true,
         * persistenceFlag true, BatchingConfig(5, 5000L) and PersistenceConfig(2000L);
         * fullTracking and verbose stay false and globalPropsConfig stays null.
         */
        public Builder(HttpConfig httpConfig, EventsBlacklistingConfig evntBlackListingConfig) {
            Checks.checkParameterNotNull(httpConfig, "httpConfig");
            Checks.checkParameterNotNull(evntBlackListingConfig, "eventsBlacklistingConfig");
            this.httpConfig = httpConfig;
            this.eventsBlacklistingConfig = evntBlackListingConfig;
            this.enabled = true;
            this.batchingConfig = new BatchingConfig(5, 5000L);
            this.persistenceConfig = new PersistenceConfig(2000L);
            this.persistenceFlag = true;
        }

        /**
         * Compares only httpConfig and eventsBlacklistingConfig, so two builders with different
         * flags or sub-configs still count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof Builder)) {
                return false;
            }

            final Builder builder = (Builder) obj;

            if (!Checks.areEqual(this.httpConfig, builder.httpConfig)) {
                return false;
            }

            return Checks.areEqual(this.eventsBlacklistingConfig, builder.eventsBlacklistingConfig);
        }

        /**
         * Matches equals by combining the same two fields as 31 * hash(httpConfig) +
         * hash(eventsBlacklistingConfig); neither can be null because the constructor rejects
         * null.
         */
        @Override
        public int hashCode() {
            int result = this.httpConfig.hashCode();

            return result * 31 + this.eventsBlacklistingConfig.hashCode();
        }

        /**
         * Shows only the two fields that equals compares.
         */
        @Override
        public String toString() {
            return "Builder(httpConfig=" + this.httpConfig + ", eventsBlacklistingConfig=" + this.eventsBlacklistingConfig + ')';
        }
    }
}
