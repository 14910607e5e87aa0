package o;
import kotlin.Unit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keys are selected with the list overload before values are collected. snapshot returns a HashMap
 * and restore accepts any Map, so a snapshot can be passed straight back.
 */
public interface PropertyCollector {

    /**
     * Selects the keys to collect.
     **/
    void collect(List<String> streamKeys);

    /**
     * Collects the selected values, passing each map of values or an error to the given callbacks.
     */
    void collect(
            Invokable1<? super Map<String, StreamValue>, Unit> onEach,
            Invokable1<? super Throwable, Unit> onComplete
    );

    /**
     * Returns a snapshot of the current values.
     */
    HashMap<String, StreamValue> snapshot();

    /**
     * Restores the given values.
     */
    void restore(Map<String, StreamValue> state);

    /**
     * Clears the collector.
     */
    void clear();
}
