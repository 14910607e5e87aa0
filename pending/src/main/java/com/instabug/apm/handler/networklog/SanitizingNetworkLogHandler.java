/*
 * Wraps another network log handler and passes most calls straight through to it. The exception is
 * sanitizeAndSaveLog, which first runs the log through the sanitizer and hands only the sanitized
 * result to the wrapped handler. If sanitizing throws, the error is logged at debug level and the
 * call returns -1 instead of propagating. getTraceAttributes also rejects a null map from the
 * delegate.
 */
package com.instabug.apm.handler.networklog;

import com.instabug.apm.logger.internal.ApmLogger;
import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.sanitization.Sanitizer;

import java.util.List;
import java.util.Map;

import kotlin.Result;

import support.Failures;
import support.NullChecks;

/**
 * A [NetworkLogHandler] that decorates another [NetworkLogHandler] and adds
 * sanitization capabilities.
 */
public final class SanitizingNetworkLogHandler implements NetworkLogHandler {
    /**
     * Delegate that does the real work; every interface method ends in a call on it.
     */
    private final NetworkLogHandler handler;
    private final Sanitizer sanitizer;
    private final ApmLogger logger;

    public SanitizingNetworkLogHandler(
            NetworkLogHandler handler,
            Sanitizer sanitizer,
            ApmLogger logger
    ) {
        // Null collaborators are rejected here, so no method below checks its fields for null.
        NullChecks.requireNonNullParameter(handler, "handler");
        NullChecks.requireNonNullParameter(sanitizer, "sanitizer");
        NullChecks.requireNonNullParameter(logger, "logger");
        this.handler = handler;
        this.sanitizer = sanitizer;
        this.logger = logger;
    }

    @Override
    public List getLogsByUrl(String url) {
        return handler.getLogsByUrl(url);
    }

    @Override
    public Map getTraceAttributes(long traceId) {
        Map traceAttributes = handler.getTraceAttributes(traceId);
        // A null map from the delegate fails here instead of reaching callers.
        NullChecks.requireNonNullValue(traceAttributes, "handler.getTraceAttributes(traceId)");
        return traceAttributes;
    }

    @Override
    public void clearLogs() {
        handler.clearLogs();
    }

    @Override
    public void updateNetworkLog(long traceId, String url, boolean adjustDuration, String sdkConfig, String callStack) {
        handler.updateNetworkLog(traceId, url, adjustDuration, sdkConfig, callStack);
    }

    @Override
    public void saveNetworkLog(APMNetworkLog newValue) {
        handler.saveNetworkLog(newValue);
    }

    @Override
    public boolean isLogTracked(String method, String url, String phase) {
        return handler.isLogTracked(method, url, phase);
    }

    @Override
    public long sanitizeAndSaveLog(APMNetworkLog networkLog) {
        NullChecks.requireNonNullParameter(networkLog, "networkLog");
        Object sanitized;
        // Any Throwable raised inside this block is caught and stored as a failed Result rather
        // than escaping. That includes the cast failing when the sanitizer returns something other
        // than an APMNetworkLog.
        try {
            Result.Companion companion = Result.Companion;
            sanitized = Result.constructor_impl((APMNetworkLog) sanitizer.sanitize(networkLog));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            sanitized = Result.constructor_impl(Failures.createFailure(th));
        }

        // On failure the value is reset to null, so the cast below gives null and nothing is
        // saved. For example, a sanitizer throwing IllegalStateException produces one debug line
        // and a return of -1. A sanitizer that returns null without throwing also ends in -1.
        Throwable throwable = Result.exceptionOrNull_impl(sanitized);
        if (throwable != null) {
            logger.d("NetworkLog Sanitization failed with exception.", throwable);
            sanitized = null;
        }
        APMNetworkLog sanitizedLog = (APMNetworkLog) sanitized;
        // A log that failed sanitization is dropped and reported as -1.
        return sanitizedLog != null ? handler.sanitizeAndSaveLog(sanitizedLog) : -1L;
    }

    @Override
    public void flushLogs() {
        handler.flushLogs();
    }

    @Override
    public void clearOldLogs() {
        handler.clearOldLogs();
    }

    @Override
    public void startMonitoring() {
        handler.startMonitoring();
    }

    @Override
    public void stopMonitoring() {
        handler.stopMonitoring();
    }

    @Override
    public void resetSession() {
        handler.resetSession();
    }
}
