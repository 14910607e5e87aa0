package com.ixtelin.androidsdk.core;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the campaign SDK's event attributes: named values in the order they were put. */
public class Attributes {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public Attributes putAttribute(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public Attributes putAttributes(JSONObject attributes) {
        for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
            String name = keys.next();
            values.put(name, attributes.opt(name));
        }
        return this;
    }
}
