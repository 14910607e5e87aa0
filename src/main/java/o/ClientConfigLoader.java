/*
 * Parses the clientConfig.json asset with Gson into a ClientConfigResponse and returns a pair: the
 * unsupported integration names and a deep copy of the event map in a ConcurrentHashMap. The copy
 * helpers rebuild each Events, Integrations and Properties object, turning null lists into empty
 * ones. Each integration named clevertap, ignoring case, also gets a plotline entry with the same
 * enable flag.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;

import com.app.dream11.model.ClientConfigResponse;
import com.app.dream11.model.ConfigData;
import com.app.dream11.model.DhWrapper;
import com.app.dream11.model.Events;
import com.app.dream11.model.EventsList;
import com.app.dream11.model.Integrations;
import com.app.dream11.model.Properties;
import com.app.dream11.model.UnSupportedIntegrations;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * Reads clientConfig.json and returns a pair of
 * (unsupported integration names, copied event map).
 */
public final class ClientConfigLoader {

    public static final ClientConfigLoader INSTANCE = new ClientConfigLoader();

    private ClientConfigLoader() {
    }

    public static Pair<List<String>, ConcurrentHashMap<String, Events>> loadConfig(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        
        Gson gson = GsonProvider.INSTANCE.invoke();
        // The anonymous TypeToken subclass captures the full generic type for Gson.
        ClientConfigResponse clientConfig = gson.fromJson(AssetReader.readText(context, "clientConfig.json"),
            new TypeToken<ClientConfigResponse>() {}.getType());
        
        // Stays null when the config data or its unsupported-integrations holder is missing, so
        // the pair's first value may be null.
        List<String> unsupportedIntegrations = null;
        ConfigData configData = clientConfig.getConfigData();
        if (configData != null) {
            UnSupportedIntegrations upsupportedIntegrations = configData.getUnSupportedIntegrations();
            if (upsupportedIntegrations != null) {
                unsupportedIntegrations = upsupportedIntegrations.getUnSupportedIntegrations();
            }
        }
        
        // Null when any link in the chain is missing; copyEvents then returns an empty map rather
        // than null.
        HashMap<String, Events> eventIntegrationList = null;
        ConfigData configData1 = clientConfig.getConfigData();
        if (configData1 != null) {
            DhWrapper eventsData = configData1.getEventsData();
            if (eventsData != null) {
                EventsList events = eventsData.getEventObj();
                if (events != null) {
                    eventIntegrationList = events.getEventList();
                }
            }
        }
        
        ConcurrentHashMap<String, Events> integrationsMap = copyEvents(eventIntegrationList);
        
        return new Pair<>(unsupportedIntegrations, integrationsMap);
    }

    public static ConcurrentHashMap<String, Events> copyEvents(HashMap<String, Events> eventIntegrationList) {
        ConcurrentHashMap<String, Events> copy = new ConcurrentHashMap<>();

        if (eventIntegrationList == null) {
            return copy;
        }

        for (Map.Entry<String, Events> entry : eventIntegrationList.entrySet()) {
            String key = entry.getKey();
            Events event = entry.getValue();
            // The map key is passed as the first Events argument, and integrations are copied
            // rather than shared with the parsed object.
            copy.put(key, new Events(key, event.getEnabled(), copyIntegrations(event.getIntegrations())));
        }
        
        return copy;
    }

    public static List<Integrations> copyIntegrations(List<Integrations> integrationList) {
        List<Integrations> copy = new ArrayList<>();

        if (integrationList == null) {
            return copy;
        }
        
        for (Integrations integrations : integrationList) {
            copy.add(new Integrations(
                integrations.getName(),
                integrations.getEnable(),
                copyProperties(integrations.getProperties())
            ));
            
            // CleverTap settings are mirrored for Plotline.
            if (StringsKt.equals(integrations.getName(), "clevertap", true)) {
                // Example: [CleverTap, X] becomes [CleverTap, plotline, X]; properties are copied
                // again, so the two entries share no list.
                copy.add(new Integrations("plotline", integrations.getEnable(), copyProperties(integrations.getProperties())));
            }
        }
        
        return copy;
    }

    public static List<Properties> copyProperties(List<Properties> propertyList) {
        List<Properties> copy = new ArrayList<>();

        if (propertyList == null) {
            return copy;
        }
        
        for (Properties properties : propertyList) {
            // Only the property name and enabled flag are carried into the copy.
            copy.add(new Properties(properties.getPropertyName(), properties.getEnabled()));
        }
        
        return copy;
    }
}
