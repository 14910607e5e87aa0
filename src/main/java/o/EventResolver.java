/*
 * Decides whether an event goes to a given tracker and with which properties, using per-event
 * config looked up by the event name with its spaces removed. resolve first checks an optional
 * list of tracker names that skip config entirely. Otherwise resolveEvent applies the event-level
 * switch and then the matching integration's switch, and withProperties strips the properties that
 * the integration disables. Each path returns an EventConfig that pairs a send flag with the event
 * to send, and the event is null whenever the flag is false.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.EventConfig;
import com.app.dream11.model.Events;
import com.app.dream11.model.Integrations;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.Properties;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventResolver {
    public static final EventResolver INSTANCE = new EventResolver();

    private EventResolver() {
    }

    public static EventConfig resolve(NewEvents newEvents, ConcurrentHashMap<String, Events> concurrentHashMap, EventTracker eventTracker, List<String> list) {
        Intrinsics.checkNotNullParameter(eventTracker, "eventServiceName");
        // A tracker whose name() is in the list gets the event unchanged, and a null list behaves
        // like one that holds no names.
        if (list != null) {
            return list.contains(eventTracker.name()) ? new EventConfig(true, newEvents) : resolveEvent(newEvents, concurrentHashMap, eventTracker);
        }
        return resolveEvent(newEvents, concurrentHashMap, eventTracker);
    }

    public static EventConfig resolveEvent(NewEvents newEvents, ConcurrentHashMap<String, Events> concurrentHashMap, EventTracker eventTracker) {
        Events events;
        Integrations next;
        Intrinsics.checkNotNullParameter(eventTracker, "eventServiceName");
        // For example, an event named "Team Created" is looked up under "TeamCreated"; a null
        // event, name or map yields no config.
        if ((newEvents != null ? newEvents.getEventName() : null) != null) {
            String eventName = newEvents != null ? newEvents.getEventName() : null;
            // The config map is keyed by the event name with spaces removed
            String key = eventName != null ? eventName.replace(" ", "") : null;
            events = (key == null || concurrentHashMap == null) ? null : concurrentHashMap.get(key);
        } else {
            events = null;
        }
        // An event with no config entry is sent unchanged.
        if (events == null) {
            return new EventConfig(true, newEvents);
        }
        // Only an explicit false disables the event, so a null enabled value counts as enabled.
        if (Intrinsics.areEqual(events.getEnabled(), Boolean.valueOf(false))) {
            return new EventConfig(events.getEnabled().booleanValue(), null);
        }
        List<Integrations> integrations = events.getIntegrations();
        if (integrations != null) {
            Iterator<Integrations> it = integrations.iterator();
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    // The integration is matched by comparing its name with the tracker's
                    // toString() while ignoring case, and the first match wins.
                    if (StringsKt.equals(next.getName(), eventTracker.toString(), true)) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            Integrations integrations2 = next;
            if (integrations2 != null) {
                if (Intrinsics.areEqual(integrations2.getEnable(), Boolean.valueOf(false))) {
                    return new EventConfig(integrations2.getEnable().booleanValue(), null);
                }
                return new EventConfig(true, withProperties(newEvents, integrations2.getProperties()));
            }
        }
        // This is reached when the config has no integration list or none of its integrations
        // matches the tracker, so the event goes out unchanged.
        return new EventConfig(true, newEvents);
    }

    private static NewEvents withProperties(NewEvents newEvents, List<Properties> list) {
        String eventName = newEvents != null ? newEvents.getEventName() : null;
        EventCategory category = newEvents != null ? newEvents.getCategory() : null;
        NewEvents newEvents2 = new NewEvents(eventName, category);
        Map<String, Object> propertiesMap = newEvents != null ? newEvents.getPropertiesMap() : null;
        // Properties that the integration disables are removed from the map returned by
        // getPropertiesMap before anything is copied.
        if (list != null) {
            for (Properties properties : list) {
                if (Intrinsics.areEqual(properties.getEnabled(), Boolean.valueOf(false))) {
                    String propertyName = properties.getPropertyName();
                    if (propertiesMap != null) {
                        propertiesMap.remove(propertyName);
                    }
                }
            }
        }
        if (propertiesMap != null) {
            for (Map.Entry next : propertiesMap.entrySet()) {
                // Each remaining value is stored as its toString() form in the new event, which
                // keeps the original name and category.
                newEvents2.addProperty((String) next.getKey(), (Serializable) next.getValue().toString());
            }
        }
        return newEvents2;
    }
}
