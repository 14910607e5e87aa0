/*
 * Tracks web view events per trace id in a caller-supplied map of wrapper objects, and persists
 * finished traces through a TraceSink. handleEvent checks that the feature is enabled and that the
 * event count is below 5. It then finishes the trace on a final event and creates a wrapper only
 * on a lifecycle start event. Last, it feeds the event to the wrapper, which may return a
 * follow-up event that goes back through handleEvent. Finishing saves a valid model only when
 * partial traces are enabled or the model is completed, and always drops the map entry.
 * endTracesForUiTrace finishes every trace whose model belongs to the given UI trace.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.di.Provider;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurationProvider;
import com.instabug.apm.webview.webview_trace.model.WebViewTraceCacheModel;
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel;
import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewLifecycleEvent;
import com.instabug.library.map.Mapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class WebViewTraceRepository implements TraceRepository {

    private static final int MAX_WEB_VIEW_EVENTS_COUNT = 5;

    private final WebViewTraceConfigurationProvider configurations;
    private final TraceSink traceSink;
    private final Provider modelWrapperProvider;
    private final Mapper mapper;
    /**
     * Keyed by trace id; an entry exists from a lifecycle start event until finishTrace removes
     * it, and every method reads or changes it directly.
     */
    private final Map<Long, TraceModelWrapper> traces;

    public WebViewTraceRepository(WebViewTraceConfigurationProvider configurations, TraceSink handler, Provider modelWrapperProvider, Mapper mapper, Map<Long, TraceModelWrapper> traces) {
        this.configurations = configurations;
        this.traceSink = handler;
        this.modelWrapperProvider = modelWrapperProvider;
        this.mapper = mapper;
        this.traces = traces;
    }

    @Override
    public void handleEvent(long id, WebViewEvent event) {
        if (!isEnabledOrClear()) return;
        // Events with a count of 5 or more are ignored; for example, count 4 is handled and count
        // 5 is dropped.
        if (event.getCount() >= MAX_WEB_VIEW_EVENTS_COUNT) return;

        // Finishing runs before creation, so a final event removes the entry and is then only
        // applied if it is also a start event, which gets a fresh wrapper.
        finishIfForced(event, id);
        ensureAggregatorForCompletable(event, id);
        applyToAggregator(traces, id, event);
    }

    private final void finishIfForced(WebViewEvent event, long id) {
        if (event.isFinal()) {
            finishTrace(traces, id);
        }
    }

    private final void ensureAggregatorForCompletable(
            WebViewEvent event, long id) {
        boolean needCompletable = (event instanceof WebViewLifecycleEvent) && ((WebViewLifecycleEvent) event).isStart();
        if (needCompletable) {
            ensureAggregator(traces, id);
        }
    }

    private final void ensureAggregator(Map<Long, TraceModelWrapper> map, long id) {
        if (!map.containsKey(id)) {
            // The provider may return null, in which case no trace starts and later events for
            // this id are dropped by applyToAggregator.
            TraceModelWrapper aggregator = (TraceModelWrapper) modelWrapperProvider.invoke();
            if (aggregator != null) {
                map.put(id, aggregator);
            }
        }
    }

    private final void applyToAggregator(Map<Long, TraceModelWrapper> map, long id, WebViewEvent event) {
        TraceModelWrapper aggregator = map.get(id);
        if (aggregator == null) return;
        WebViewEvent handledEvent = aggregator.handle(event);
        if (handledEvent == null) return;
        // A derived event from the wrapper goes back through handleEvent, so it passes the same
        // enabled and count checks and may itself finish or start a trace.
        handleEvent(id, handledEvent);
    }

    @Override
    public void endTracesForUiTrace(long uiTraceId) {
        if (!isEnabledOrClear()) return;

        // Ids are collected first because finishing a trace removes it from the map.
        List<Map.Entry<Long, TraceModelWrapper>> matchingEntries = new ArrayList<>();
        Iterator<Map.Entry<Long, TraceModelWrapper>> entryIterator = traces.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<Long, TraceModelWrapper> entry = entryIterator.next();
            WebViewTraceModel cached = entry.getValue().getTrace();
            // Wrappers with no model yet are not matched and stay in the map.
            if (cached != null && cached.getUiTraceId() == uiTraceId) {
                matchingEntries.add(entry);
            }
        }
        List<Long> ids = new ArrayList<>(matchingEntries.size());
        Iterator<Map.Entry<Long, TraceModelWrapper>> matchIterator = matchingEntries.iterator();
        while (matchIterator.hasNext()) {
            Map.Entry<Long, TraceModelWrapper> entry = matchIterator.next();
            ids.add(((Number) entry.getKey()).longValue());
        }

        Iterator<Long> idIterator = ids.iterator();
        while (idIterator.hasNext()) {
            long key = ((Number) idIterator.next()).longValue();
            finishTrace(traces, key);
        }
    }

    @Override
    public boolean isActive(long id) {
        TraceModelWrapper aggregator = traces.get(id);
        // An unknown id, including one already finished and removed, reports not active.
        return aggregator != null ? aggregator.isActive() : false;
    }

    @Override
    public boolean isEnded(long id) {
        TraceModelWrapper aggregator = traces.get(id);
        // An unknown id reports ended, so a trace removed by finishTrace reads as ended.
        return aggregator != null ? aggregator.isEnded() : true;
    }

    private final boolean isEnabledOrClear() {
        boolean enabled = configurations.isEnabled();
        if (!enabled) {
            // Disabling drops all in-progress traces unsaved, but only when the next call reaches
            // this check.
            traces.clear();
        }
        return enabled;
    }

    private final void finishTrace(Map<Long, TraceModelWrapper> map, long id) {
        TraceModelWrapper aggregator = map.get(id);
        if (aggregator != null) {
            WebViewTraceModel cached = aggregator.getTrace();
            if (cached != null) {
                // Each step can reject the trace: no model, an invalid model, a model not eligible
                // under shouldPersist, or a null mapping. In every one of these cases nothing is
                // saved.
                WebViewTraceModel persisted = cached.isValid() ? cached : null;
                if (persisted != null) {
                    WebViewTraceModel finalModel = shouldPersist(persisted) ? persisted : null;
                    if (finalModel != null) {
                        Pair<WebViewTraceCacheModel, Long> pair = toCachePair(finalModel);
                        if (pair != null) {
                            saveCachedTrace(pair);
                        }
                    }
                }
            }
        }
        // Removal happens whatever the outcome above, so a rejected trace is discarded rather than
        // retried.
        map.remove(id);
    }

    private final boolean shouldPersist(WebViewTraceModel model) {
        // A model with a null or false completion flag is kept only when partial traces are
        // enabled.
        return configurations.isPartialTracesEnabled() || Boolean.TRUE.equals(model.getCompleted());
    }

    private final Pair<WebViewTraceCacheModel, Long> toCachePair(WebViewTraceModel model) {
        WebViewTraceCacheModel cacheModel = (WebViewTraceCacheModel) mapper.map(model);
        // The UI trace id travels with the cache model so the sink can store it against that UI
        // trace.
        return cacheModel != null ? new Pair<>(cacheModel, model.getUiTraceId()) : null;
    }

    private final void saveCachedTrace(Pair<WebViewTraceCacheModel, Long> pair) {
        traceSink.save(pair.getFirst(), ((Number) pair.getSecond()).longValue());
    }

    public static final class Companion {
        private Companion() {
        }
    }

    static final public Companion Companion = new Companion();
}
