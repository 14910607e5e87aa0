package com.instabug.apm.compose.compose_spans.model.transform;

import com.instabug.apm.compose.compose_spans.model.ComposableSpansCacheModel;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansModel;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.library.map.Mapper;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a complete ComposeSpansModel into a cache model whose spans are a JSON array string of
 * timings.
 */
public final class RenderTimingsMapper
        implements Mapper<ComposeSpansModel, ComposableSpansCacheModel> {

    /**
     * builds a [JSONArray] holding the timings whose start and end captures are both present
     */
    private final JSONArray buildTimings(EventTimeMetricCapture[] eventTimeCaptures) {
        // Entries keep the order composition, measuring and layout, rendering. Pairs with a
        // missing capture are left out, so the array holds zero to three entries.
        JSONArray jsonArray = new JSONArray();

        // 1. build composition timing
        JSONObject jsonObject = buildTiming(eventTimeCaptures, "composition", 0, 1);
        if (jsonObject != null) jsonArray.put(jsonObject);

        // 2. build measuring and layout timing
        JSONObject jsonObject0 = buildTiming(eventTimeCaptures, "measuringAndLayout", 2, 3);
        if (jsonObject0 != null) jsonArray.put(jsonObject0);

        // 3. build rendering timing
        JSONObject jsonObject1 = buildTiming(eventTimeCaptures, "rendering", 4, 5);
        if (jsonObject1 != null) jsonArray.put(jsonObject1);

        // return results
        return jsonArray;
    }

    /**
     * build span timing, the higher order function should handle exceptions. this still
     * throwing exception in case of an exception unlike the other safe methods but it should be
     * handled as higher order function
     */
    private JSONObject buildTiming(
            EventTimeMetricCapture[] eventTimeCaptures,
            String key,
            int startTS,
            int endTS
    ) {
        String finalKey = key;
        // Captures come in start and end pairs at indexes (0,1), (2,3) and (4,5). The array must
        // be long enough for the requested index.
        EventTimeMetricCapture compositionStart = eventTimeCaptures[startTS];
        if (compositionStart == null) {
            return null;
        }
        EventTimeMetricCapture compositionEnd = eventTimeCaptures[endTS];

        if (compositionEnd == null) {
            return null;
        }

        try {
            // "st" is the start in microseconds. "dmus" is the nano-clock difference truncated to
            // microseconds, so 1,500,999 ns gives 1500.
            return new JSONObject()
                    .put("n", finalKey)
                    .put("st", compositionStart.getTimeStampMicro())
                    .put("dmus", TimeUnit.NANOSECONDS.toMicros(compositionEnd.getNanoTime() - compositionStart.getNanoTime()));
        } catch (JSONException e) {
            // rethrown unchecked so the caller decides how to handle it
            throw sneakyThrow(e);
        }
    }

    /**
     * Throws a checked exception without declaring it. The RuntimeException return type only lets
     * callers write "throw sneakyThrow(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * convert composable span model to cacheable model by creating rendering timings based on the
     * event captures created in each composable end call
     */
    public ComposableSpansCacheModel toComposableSpan(ComposeSpansModel from) {
        // A null model throws NullPointerException here.
        Intrinsics.checkNotNullParameter(from, "from");
        // Incomplete models produce no cache model.
        if (!from.isComplete()) {
            return null;
        }
        ComposeSpansModel complete = from;

        EventTimeMetricCapture[] timeCaptures = complete.getTimeCaptures();
        JSONArray spansJsonArray = buildTimings(timeCaptures);
        // With no complete pairs this is "[]". That non-empty string is still kept by
        // ComposableSpansMapper as an empty "stgs".
        String spansJson = spansJsonArray.toString();

        return new ComposableSpansCacheModel(complete.getComposableName(), spansJson);
    }

    @Override
    public ComposableSpansCacheModel map(ComposeSpansModel composeSpansModel) {
        return toComposableSpan(composeSpansModel);
    }
}
