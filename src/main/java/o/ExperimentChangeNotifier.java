/*
 * Sends a single React Native event saying whether any listed experiment gives different results
 * from two getExperiment lookups with swapped flags. It fires once the names have arrived and
 * start has been called, in either order. All state is static and shared, and the sent flag makes
 * the event one-shot for the process.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.WritableNativeMap;

import com.google.gson.JsonObject;
import common.RNEvent;
import common.ReactEventEmitter;
import core.BaseExperimentManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ExperimentChangeNotifier {
    public static final ExperimentChangeNotifier INSTANCE = new ExperimentChangeNotifier();
    private static ArrayList<String> experimentNames = new ArrayList<>();
    private static boolean namesReceived;
    private static boolean sent;
    private static boolean started;

    private ExperimentChangeNotifier() {
    }

    private static void checkAndSend() {
        String experimentName;
        try {
            // sent is never reset, so every call after a successful emit does nothing.
            if (namesReceived && started && !sent) {
                boolean noExperimentChanged = true;
                BaseExperimentManager experimentProvider = ServiceFactory.getInstance().experimentServices.get().getExperimentService();
                Iterator<String> iterator = experimentNames.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    experimentName = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(experimentName, "experimentName");
                    JsonObject oldVariant = experimentProvider.getExperiment(experimentName, true, false);
                    JsonObject newVariant = experimentProvider.getExperiment(experimentName, false, true);
                    // Once a mismatch is found the flag stays false, though the loop still
                    // performs the remaining lookups. A pair of nulls counts as unchanged, and an
                    // empty list reports no change.
                    if (noExperimentChanged && (newVariant != null ? newVariant.equals(oldVariant) : oldVariant == null)) {
                        noExperimentChanged = true;
                    } else {
                        noExperimentChanged = false;
                    }
                }
                WritableNativeMap map = new WritableNativeMap();
                map.putBoolean("hasExperimentChanged", !noExperimentChanged);
                // Set before emitting, so a failed emit is logged but never retried. A failure
                // inside the loop leaves sent false, so a later call tries again.
                sent = true;
                ReactEventEmitter.emit(DreamApplication.getInstance().getReactContext(), "matchCenterPromotionalCardEvent", (RNEvent.Params) new RNEvent.Params.Data(map), true);
            }
        } catch (Throwable th) {
            common.ErrorLogger.logException(th);
        }
    }

    public static void setExperimentNames(ArrayList<String> experimentNames2) {
        Intrinsics.checkNotNullParameter(experimentNames2, "experimentNames");
        // Copies the names, so later changes to the caller's list have no effect. namesReceived
        // becomes true even for an empty list.
        experimentNames.clear();
        experimentNames.addAll((Collection) experimentNames2);
        namesReceived = true;
        checkAndSend();
    }

    public static void start() {
        started = true;
        checkAndSend();
    }
}
