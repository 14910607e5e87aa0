/*
 * Adds the header pair that the network log wrapper supplies to an outgoing URLConnection, and
 * turns any exception thrown along the way into a non-fatal diagnostics report instead of letting
 * it reach the caller.
 */
package com.instabug.apm.networkinterception.utils;

import com.instabug.apm.networkinterception.APMNetworkLogWrapper;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.net.URLConnection;

import kotlin.Pair;
import kotlin.Result;

import o.getBottomFadingEdgeStrength;
import o.getVisibleVirtualViews;
import o.onSecondaryPointerUp;

public abstract class TraceHeaderInjector {
    public static final void injectTraceIdHeader(URLConnection connection, APMNetworkLogWrapper networkLogWrapper) {
        getVisibleVirtualViews.InstrumentAction(connection, "connection");
        getVisibleVirtualViews.InstrumentAction(networkLogWrapper, "networkLogWrapper");

        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // A null pair means there is nothing to inject, so the connection is left unchanged
            // and nothing is reported.
            Pair<String, String> injectableHeader = networkLogWrapper.getInjectableHeader();
            getBottomFadingEdgeStrength unit;
            if (injectableHeader != null) {
                connection.addRequestProperty(injectableHeader.component1(), injectableHeader.component2());
                unit = getBottomFadingEdgeStrength.values;
            } else {
                unit = null;
            }
            result = Result.constructor_impl(unit);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(onSecondaryPointerUp.$values(e));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            IBGDiagnostics.reportNonFatal(error, "UrlConnection Error occurred while injecting \"IBG-TRACE-ID\"");
        }
    }
}
