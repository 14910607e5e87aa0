package o;

import com.dream.sports.pluggermodule.network.RequestType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Events data source that passes every call through to the services of moduleProvider.
 */
public final class EventsRepository implements EventsDataSource {
    private final ModuleProvider moduleProvider;

    @InjectConstructor
    public EventsRepository(ModuleProvider moduleProvider) {
        ObjectUtils.checkNotNull(moduleProvider, "moduleProvider");
        this.moduleProvider = moduleProvider;
    }

    @Override
    public Object readConfig() {
        // Read and write must share the key Plugger_Events_Client_Config, or a stored config is
        // never found.
        return this.moduleProvider.getNetwork().getString("Plugger_Events_Client_Config");
    }

    @Override
    public Object writeConfig(String str) {
        this.moduleProvider.getNetwork().putString("Plugger_Events_Client_Config", str);
        // Always returns Done.INSTANCE once the string is stored.
        return Done.INSTANCE;
    }

    @Override
    public void clearHeaders() {
        // Despite the name, this sets the api-key header from the current credentials instead of
        // removing headers.
        this.moduleProvider.getConfig().getChatbotManager().putHeader("api-key", this.moduleProvider.getAuth().getCredentials().getApiKey());
    }

    @Override
    public Object postEvents(EventsBody body, getSupportedActivities<? super getDrawPath<? extends Object>> continuation) {
        RequestType requestType = RequestType.POST_EVENTS;
        Map<String, String> headers = this.moduleProvider.getConfig().getChatbotManager().getHeaders();
        // Sends the body with the current headers and no query map.
        return this.moduleProvider.getNetwork().execute(new ApiRequest(requestType, null, headers, false, false, null, body, null, false, null, 946), continuation);
    }

    @Override
    public Object fetchConfig(Map<String, String> map, getSupportedActivities<? super getDrawPath<? extends Object>> continuation) {
        // Sends the query map with the current headers and the client config value, with no body.
        return this.moduleProvider.getNetwork().execute(new ApiRequest(RequestType.EVENTS_CLIENT_CONFIG, map, this.moduleProvider.getConfig().getChatbotManager().getHeaders(), false, false, ((ConfigHolder) this.moduleProvider.getConfig()).getClientConfig().getValue(), null, null, false, null, 984), continuation);
    }

    @Override
    public Object loadFiltered(ObservableBoolean observableBoolean, ArrayList<String> arrayList) {
        // Same call as loadUnfiltered except for the FILTERED mode string.
        return this.moduleProvider.getNetwork().loadEvents(observableBoolean, "FILTERED", arrayList);
    }

    @Override
    public Object loadUnfiltered(ObservableBoolean observableBoolean, ArrayList<String> arrayList) {
        return this.moduleProvider.getNetwork().loadEvents(observableBoolean, "UNFILTERED", arrayList);
    }

    @Override
    public Object saveItems(ObservableBoolean observableBoolean, List<EventItem> list, getSupportedActivities<? super Done> continuation) {
        Object result = this.moduleProvider.getNetwork().saveItems(observableBoolean, list, continuation);
        // The marker from TextViewKt$addTextChangedListener$2.valueOf() passes through unchanged;
        // any other result becomes Done.INSTANCE.
        return result == TextViewKt$addTextChangedListener$2.valueOf() ? result : Done.INSTANCE;
    }

    @Override
    public EventsStore getSource() {
        return this.moduleProvider.getDataSource();
    }

    @Override
    public Object fetchCount(ObservableBoolean observableBoolean, ArrayList<String> arrayList, String str, getSupportedActivities<? super Integer> continuation) {
        return this.moduleProvider.getNetwork().fetchCount(observableBoolean, arrayList, str, continuation);
    }

    @Override
    public Object fetchFiltered(ObservableBoolean observableBoolean, ArrayList<String> arrayList, String str, int i, getSupportedActivities<? super Integer> continuation) {
        return this.moduleProvider.getNetwork().fetchFiltered(observableBoolean, arrayList, str, i, continuation);
    }
}
