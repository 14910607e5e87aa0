/*
 * Properties are added by chained addProperty calls into a LinkedHashMap, so they keep insertion
 * order, and a repeated key replaces its value but keeps its first position; getPropertiesMap
 * returns that live map, so changes made through it reach the event.
 */
package com.app.dream11.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** An analytics event: its name, its category and the properties added to it, in the order added. */
public class NewEvents {
    private final String eventName;
    private final EventCategory category;
    private final Map<String, Object> propertiesMap = new LinkedHashMap<>();

    public NewEvents(String eventName, EventCategory category) {
        this.eventName = eventName;
        this.category = category;
    }

    public NewEvents(String eventName) {
        // Without a category, the event is filed under EventCategory.$UNKNOWN.
        this(eventName, EventCategory.$UNKNOWN);
    }

    public NewEvents addProperty(String key, Serializable value) {
        propertiesMap.put(key, value);
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public EventCategory getCategory() {
        return category;
    }

    public boolean containsKey(String key) {
        return propertiesMap.containsKey(key);
    }

    public Map<String, Object> getPropertiesMap() {
        return propertiesMap;
    }
}
