/*
 * Chooses the repo provider at login. A RepoProviderSelector built from the context, config and
 * response picks either a ConfigRepoProvider, which needs only the config, or a
 * StoredRepoProvider, which also takes the context, response and file resource provider. The
 * chosen class's simple name is then reported through config.Instrument under "ON_USER_LOGIN".
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public class RepoProviderFactory {

    public static RepoProvider create(Context context, CleverTapInstanceConfig config, RepoResponse response, AbstractResolvableFuture$SynchronizedHelper fileResourceProvider) {
        RepoProvider resolver;
        if (new RepoProviderSelector(context, config, response).shouldUseConfigProvider()) {
            resolver = new ConfigRepoProvider(config);
        } else {
            resolver = new StoredRepoProvider(context, config, response, fileResourceProvider);
        }
        config.Instrument("ON_USER_LOGIN", "Repo provider: " + resolver.getClass().getSimpleName());
        return resolver;
    }
}
