/*
 * Adapts the module provider's network, config and data-source objects to EventsDataSource. It
 * keeps the events client config string under one fixed key, builds ApiRequest objects for posting
 * events and fetching client config, and forwards local event loading, inserting, deleting and
 * status updates together with a CoroutineScope. initialize puts api-key into the header map
 * returned by the config, which is the map both request methods send, so it should run before
 * them.
 */
package o;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.network.RequestType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class EventsRepository implements EventsDataSource {
    private final ModuleProvider moduleProvider;

    @Inject
    public EventsRepository(ModuleProvider moduleProvider) {
        Intrinsics.checkNotNullParameter(moduleProvider, "moduleProvider");
        this.moduleProvider = moduleProvider;
    }

    @Override
    public String getSavedClientConfig() {
        // Reads back what saveClientConfig stored; the key string must match in both methods.
        return this.moduleProvider.getNetwork().getString("Plugger_Events_Client_Config");
    }

    @Override
    public Object saveClientConfig(String str) {
        this.moduleProvider.getNetwork().putString("Plugger_Events_Client_Config", str);
        // Always returns Unit.INSTANCE once the string is stored.
        return Unit.INSTANCE;
    }

    @Override
    public void initialize() {
        // Sets the api-key header from the current credentials; no header is removed.
        this.moduleProvider.getConfig().getHeaders().put("api-key", this.moduleProvider.getConfig().getApiKey());
    }

    @Override
    public Object sendEvents(EventsBody body, Continuation<? super ApiResult> continuation) {
        // Both the query map and the URL are null here, so only the body and the shared headers
        // are sent.
        RequestType requestType = RequestType.POST_EVENTS;
        Map<String, String> headers = this.moduleProvider.getConfig().getHeaders();
        return this.moduleProvider.getNetwork().execute(new ApiRequest(requestType, null, headers, null, body), continuation);
    }

    @Override
    public Object fetchClientConfig(Map<String, String> map, Continuation<? super ApiResult> continuation) {
        // Sends the caller's query map and the config's client config URL with a null body.
        return this.moduleProvider.getNetwork().execute(new ApiRequest(RequestType.EVENTS_CLIENT_CONFIG, map, this.moduleProvider.getConfig().getHeaders(), this.moduleProvider.getConfig().getClientConfigUrl(), null), continuation);
    }

    @Override
    public List<PluggerEvent> fetchFilteredEvents(CoroutineScope observableBoolean, ArrayList<String> arrayList) {
        // Same call as fetchUnfilteredEvents except for the FILTERED mode string.
        return this.moduleProvider.getNetwork().loadEvents(observableBoolean, "FILTERED", arrayList);
    }

    @Override
    public List<PluggerEvent> fetchUnfilteredEvents(CoroutineScope observableBoolean, ArrayList<String> arrayList) {
        return this.moduleProvider.getNetwork().loadEvents(observableBoolean, "UNFILTERED", arrayList);
    }

    @Override
    public Object insertEvents(CoroutineScope observableBoolean, List<PluggerEvent> list, Continuation<? super Unit> continuation) {
        Object result = this.moduleProvider.getNetwork().insertAll(observableBoolean, list, continuation);
        // The coroutine-suspended marker passes through unchanged;
        // any other result becomes Unit.INSTANCE.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public CoreClient getConfig() {
        // Returns the provider's data source rather than its config object.
        return this.moduleProvider.getDataSource();
    }

    @Override
    public Object deleteEvents(CoroutineScope observableBoolean, ArrayList<String> arrayList, String str, Continuation<? super Integer> continuation) {
        // Forwards all arguments unchanged; the count arrives as an Integer through the
        // continuation.
        return this.moduleProvider.getNetwork().deleteEvents(observableBoolean, arrayList, str, continuation);
    }

    @Override
    public Object updateEvents(CoroutineScope observableBoolean, ArrayList<String> arrayList, String str, int i, Continuation<? super Integer> continuation) {
        // Despite its name, this forwards to deleteEventsWithStatus, passing the list, the string
        // and the int unchanged.
        return this.moduleProvider.getNetwork().deleteEventsWithStatus(observableBoolean, arrayList, str, i, continuation);
    }
}
