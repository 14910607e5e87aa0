/*
 * Records when the custom rating dialog API was called and later tags rating dialog data with a
 * custom store rate mode. Recording and clearing both run as tasks on the given executor.
 * Recording keeps the time only when session v3, rating detection and its custom mode are all
 * enabled, the app is active and a current session exists. addCsrMode runs on the caller's thread
 * and reads the volatile time once. It adds a csr field only when a time is held and custom mode
 * is still enabled.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.sessionV3.configurations.RatingDialogDetectionConfigs;
import com.instabug.library.sessionV3.configurations.SessionConfigurations;
import com.instabug.library.sessionV3.manager.SessionManager;
import com.instabug.library.sessionV3.providers.AppDataProvider;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.extenstions.LoggingExtKt;

import java.util.Optional;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Default runtime implementation of [RatingDataSource].
 *
 * - Keeps the time of the last custom rating dialog API invocation in memory; it is
 *   written and cleared on the executor.
 * - When the custom mode is available and an invocation was recorded, adds the
 *   custom store rate mode ("csr") to the rating dialog data.
 */
public final class RatingDialogDataProvider implements RatingDataSource {

    private final AppDataProvider appDataProvider;
    private final RatingDialogDetectionConfigs rateDetectionConfigurations;
    private final SessionConfigurations sessionConfigurations;
    private final Executor executor;


    /**
     * Null until an accepted invocation and again after reset; volatile because it is written on
     * the executor and read by addCsrMode on the caller's thread.
     */
    private volatile Long lastInvocationMicros;

    public RatingDialogDataProvider(
            AppDataProvider appDataProvider,
            RatingDialogDetectionConfigs rateDetectionConfigurations,
            SessionConfigurations sessionConfigurations,
            Executor executor
    )
    {
        this.appDataProvider = appDataProvider;
        this.rateDetectionConfigurations = rateDetectionConfigurations;
        this.sessionConfigurations = sessionConfigurations;
        this.executor = executor;
    }

    @Override
    public void recordInvocation(long timestamp) {
        executor.execute(() -> recordInvocationAsync(this, timestamp));
    }

    private static void recordInvocationAsync(RatingDialogDataProvider ratingDialogDataProvider, long timestamp) {
        Optional.of(ratingDialogDataProvider)
                .filter(RatingDialogDataProvider::isCustomModeAvailable)
                .filter(rdp -> rdp.appDataProvider.isAppActive())
                .filter(rdp -> SessionManager.INSTANCE.getCurrentSession() != null)
                .ifPresent(rdp -> {
                    ratingDialogDataProvider.lastInvocationMicros = timestamp;
                    LoggingExtKt.logDebug$default("Custom Ratting Dialog API is invoked at " + timestamp, null, false, 3, null);
                });
    }

    @Override
    public String addCsrMode(long timestamp, String json) {
        // Read into a local once so a concurrent reset cannot clear it between the null check and
        // its use.
        Long invocationMicros = lastInvocationMicros;
        if (invocationMicros != null && isCustomModeAvailable()) {
            int csrMode = getCsrMode(timestamp, invocationMicros);
            return addCsrToJson(json, csrMode);
        }
        return json;
    }

    @Override
    public void reset() {
        // Clearing goes through the executor like recording, rather than writing the field
        // directly.
        executor.execute(() -> clearInvocation(this));
    }

    private String addCsrToJson(String json, int csrMode) {
        try {
            // A null input yields an object holding only the csr field.
            JSONObject jsonObject = json != null ? new JSONObject(json) : new JSONObject();

            jsonObject.put("csr", csrMode);

            return jsonObject.toString();
        } catch (Throwable throwable) {
            String errorMessage = GenericExtKt.constructErrorMessage(
                    "Something Went Wrong While adding Custom Store Rate Mode in Rating Dialog Data",
                    throwable
            );
            InstabugCore.reportError(throwable, errorMessage);
            InstabugSDKLogger.e("IBG-Core", errorMessage, throwable);
            // On a parse or put failure the error is reported and logged, and the input string
            // comes back unchanged.
            return json;
        }
    }

    private static void clearInvocation(RatingDialogDataProvider rdp) {
        rdp.lastInvocationMicros = null;
    }

    private boolean isCustomModeAvailable() {
        return  sessionConfigurations.isSessionV3Enabled()
                && rateDetectionConfigurations.isEnabled()
                && rateDetectionConfigurations.isCustomModeEnabled();
    }

    private int getCsrMode(long timestamp, long invocationMicros) {
        // 2 once the configured delay since the invocation has passed, 1 before that.
        return isPastDelay(timestamp, invocationMicros) ? 2 : 1;
    }

    private boolean isPastDelay(long timestamp, long invocationMicros) {
        // Strictly greater: with the invocation at 1,000,000, a delay of 5,000,000 and a timestamp
        // of 6,000,000, the gap equals the delay and gives mode 1, while a timestamp of 6,000,001
        // gives mode 2.
        return timestamp - invocationMicros > rateDetectionConfigurations.getDelayMicros();
    }
}
