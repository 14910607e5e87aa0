/*
 * Builds a PluginConfigInfo from an HttpConfig and always tags it with Plugins.AUTH_PROVIDER. The
 * Builder's equals, hashCode and toString use only the shouldFetchOnInit flag, so two builders
 * with different HttpConfigs compare equal. build hands the flag to nothing.
 */
package fonts;

import com.dream.sports.pluggermodule.playground.Plugins;

public final class PluginConfigInfo extends PluginConfigBase {

    public static final class Builder {
        private boolean shouldFetchOnInit;
        private HttpConfig httpConfig;

        public Builder(boolean shouldFetchOnInit) {
            this.shouldFetchOnInit = shouldFetchOnInit;
        }

        public final Builder httpConfig(HttpConfig httpConfig) {
            RuntimeChecks.checkParameterNotNull(httpConfig, "httpConfig");
            this.httpConfig = httpConfig;
            return this;
        }

        public final PluginConfigInfo build() {
            HttpConfig config = this.httpConfig;
            // When build runs before httpConfig() has been called, this branch reports the missing
            // value through RuntimeChecks.throwUninitialized.
            if (config == null) {
                RuntimeChecks.throwUninitialized("httpConfig");
                config = null;
            }
            return new PluginConfigInfo(config, Plugins.AUTH_PROVIDER);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof Builder))
                return false;
            Builder builder = (Builder) other;
            return this.shouldFetchOnInit == builder.shouldFetchOnInit;
        }

        @Override
        public int hashCode() {
            boolean bool = this.shouldFetchOnInit;
            if (bool)
                bool = true;
            // Gives 1 for true and 0 for false.
            return bool ? 1 : 0;
        }

        @Override
        public String toString() {
            boolean bool = this.shouldFetchOnInit;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Builder(shouldFetchOnInit=");
            stringBuilder.append(bool);
            stringBuilder.append(')');
            return stringBuilder.toString();
        }
    }

    /**
     * Private, so build is the only way to create an instance.
     */
    private PluginConfigInfo(HttpConfig httpConfig,
            Plugins plugins) {
        super(httpConfig, plugins);
    }
}
