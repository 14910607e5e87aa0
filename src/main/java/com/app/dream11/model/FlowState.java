package com.app.dream11.model;

import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A screen to open: the target {@link FlowStates} plus the extras handed to that screen. A flow state
 * travels inside intents and inside other flow states (the "sourcestate" extra), so it is Serializable.
 */
public class FlowState implements Serializable {
    private static final String SOURCE_STATE = "sourcestate";
    private static final String OVERLAY_STATE = "overlaystate";

    private FlowStates flowState;
    private final String source;
    private final String wlsSlug;
    private final HashMap<String, Serializable> extras = new HashMap<>();
    private boolean taskToBeCleared;
    private boolean activityToBeFinished;

    public FlowState(FlowStates flowState, String source, String wlsSlug) {
        this.flowState = flowState;
        this.source = source;
        this.wlsSlug = wlsSlug;
    }

    public FlowState(FlowStates flowState, String source) {
        this(flowState, source, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FlowState(FlowStates flowState, String source, int mask, Object marker) {
        this(flowState, (mask & 2) != 0 ? null : source);
    }

    public FlowState(FlowStates flowState) {
        this(flowState, null);
    }

    public FlowStates getFlowState() {
        return flowState;
    }

    public void setFlowState(FlowStates flowState) {
        this.flowState = flowState;
    }

    public String getWlsSlug() {
        return wlsSlug;
    }

    public Map<String, Serializable> getExtras() {
        return extras;
    }

    public FlowState putExtra(String key, Serializable value) {
        extras.put(key, value);
        return this;
    }

    public void putAllExtras(Map<String, Serializable> map) {
        extras.putAll(map);
    }

    public Serializable getExtra(String key) {
        return extras.get(key);
    }

    public <T> T getExtra(String key, Class<T> type) {
        Serializable value = extras.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public boolean containsKey(String key) {
        return extras.containsKey(key);
    }

    public Serializable remove(String key) {
        return extras.remove(key);
    }

    public String getString(String key, String defaultValue) {
        Serializable value = extras.get(key);
        return value == null ? defaultValue : value.toString();
    }

    /** The text under key; empty when it holds none, as the screens' readers take it. */
    public String getString(String key) {
        return getString(key, "");
    }

    public int getInt(String key, int defaultValue) {
        Serializable value = extras.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    /** The number under key; null when it holds none. */
    public Double getDouble(String key) {
        Serializable value = extras.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Serializable value = extras.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /** The screen this flow was started from, when the starter named one. */
    public FlowState getSourceState() {
        Serializable value = extras.get(SOURCE_STATE);
        return value instanceof FlowState ? (FlowState) value : null;
    }

    /** The overlay (for example an invite error with its "msg") to show over the screen, when one was set. */
    public FlowState getOverLayState() {
        Serializable value = extras.get(OVERLAY_STATE);
        return value instanceof FlowState ? (FlowState) value : null;
    }

    /** Opens the screen on a cleared task. */
    public void clearTask() {
        taskToBeCleared = true;
    }

    public boolean isTaskToBeCleared() {
        return taskToBeCleared;
    }

    public boolean isActivityToBeFinished() {
        return activityToBeFinished;
    }

    @Override
    public String toString() {
        return "FlowState{" + flowState + ", source=" + source + ", extras=" + extras.keySet() + "}";
    }
}
