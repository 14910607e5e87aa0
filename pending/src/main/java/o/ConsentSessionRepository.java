/*
 * Sends consent-related calls through the network client that the injected ModuleProvider
 * supplies. checkSession and markConsent each read the client id, put it with their own arguments
 * into a request body, and pass a NetworkRequest with a fixed request type to the client's
 * execute. The coroutine continuation goes along with it, and whatever execute returns is handed
 * straight back to the caller. getConfig reads module settings from the same provider.
 */
package o;

import com.dream.sports.pluggermodule.network.RequestType;

public final class ConsentSessionRepository implements ConsentDataSource {
    private final ModuleProvider moduleProvider;

    @InjectConstructor
    public ConsentSessionRepository(ModuleProvider moduleProvider) {
        // A null provider is rejected here, so later getModuleProvider() calls can dereference it
        // without checks.
        Checks.checkNotNullParameter(moduleProvider, "moduleProvider");
        this.moduleProvider = moduleProvider;
    }

    public final ModuleProvider getModuleProvider() {
        return moduleProvider;
    }

    @Override
    public Object checkSession(String requestType,
                               CoroutineContinuation<? super ApiResult<? extends Object>>
                                       continuation) {
        SdkHolder.Companion.getInstance();
        // The client id is read fresh on every call, so each request carries whatever ClientInfo
        // holds at that moment.
        String clientId = ClientInfo.getClientId();
        // The body pairs the caller's requestType with the client id, and the value from execute
        // is returned unchanged.
        return getModuleProvider().getNetworkClient()
                .execute(new NetworkRequest(RequestType.CHECK_SESSION,
                                null,
                                null,
                                false,
                                true,
                                null,
                                new CheckSessionRequest(requestType, clientId),
                                null,
                                false,
                                null,
                                942),
                        continuation);
    }

    @Override
    public Object markConsent(String bmId,
                              boolean consented,
                              CoroutineContinuation<? super ApiResult<? extends Object>>
                                      continuation) {
        SdkHolder.Companion.getInstance();
        String clientId = ClientInfo.getClientId();
        // Same request shape as checkSession, except for the MARK_CONSENT request type and a body
        // that carries bmId, the consented flag and the client id.
        return getModuleProvider().getNetworkClient()
                .execute(new NetworkRequest(RequestType.MARK_CONSENT,
                                null,
                                null,
                                false,
                                true,
                                null,
                                new MarkConsentRequest(bmId, consented, clientId),
                                null,
                                false,
                                null,
                                942),
                        continuation);
    }

    @Override
    public ModuleConfig getConfig() {
        return moduleProvider.getModuleConfig();
    }
}
