/*
 * Builds a createBitmap from a Firebase Performance Trace through its builder. It copies the
 * trace-level values, each counter, and the session settings when there are any. Each subtrace is
 * converted the same way by recursion, so nested traces become nested entries.
 */
package o;

import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;

import java.util.Arrays;
import java.util.List;

public class TraceConverter {

    private final Trace trace;

    public TraceConverter(Trace trace) {
        this.trace = trace;
    }

    public createBitmap convert() {
        final createBitmap.InstrumentAction builder =
                createBitmap.valueOf()
                        .InstrumentAction(trace.HaptikSDK$a())
                        .$values(trace.ah$b().values())
                        .InstrumentAction(trace.ah$b().values(trace.ag$a()));

        for (Counter counter : trace.valueOf().values()) {
            builder.values(counter.valueOf(), counter.InstrumentAction());
        }

        final List<Trace> subtraces = trace.HaptikSDK$d();
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : subtraces) {
                // The recursion goes as deep as the trace nesting, and each child is built
                // completely before it is added.
                final createBitmap subtraceMetric = new TraceConverter(subtrace).convert();
                builder.values(subtraceMetric);
            }
        }

        builder.Instrument(trace.$values());

        final BlendModeColorFilterCompat[] settings = PerfSession.InstrumentAction(trace.ah$a());

        // Settings are attached only when PerfSession returns an array; a null result leaves that
        // part of the builder unset.
        if (settings != null) {
            builder.values(Arrays.asList(settings));
        }

        // The builder result is cast to createBitmap, the type this method returns.
        return (createBitmap) builder.InstrumentAction();
    }
}
