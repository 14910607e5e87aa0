/*
 * A singleton OnCrashSentCallback receives the metadata once a crash is sent and moves the work to
 * an IO task through PoolProvider. That task forwards the metadata to the user-registered callback
 * only when the crash configuration enables the metadata callback. Any Throwable from the check or
 * from the user callback is caught, wrapped as a Kotlin Result failure, and logged under "IBG-CR"
 * instead of propagating.
 */
package com.instabug.commons.metadata;

import com.instabug.commons.di.CommonsLocator;
import com.instabug.crash.OnCrashSentCallback;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import kotlin.Result;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CrashSentDispatcher implements OnCrashSentCallback {

    public static final CrashSentDispatcher INSTANCE = new CrashSentDispatcher();

    private CrashSentDispatcher() {
    }

    private final com.instabug.crash.configurations.CrashConfigurationProvider getCrashConfigurations() {
        return com.instabug.crash.di.CrashesServiceLocator.getCrashConfigurationProvider();
    }

    private final OnCrashSentCallback getUserCrashMetadataCallback() {
        return CommonsLocator.getUserCrashMetadataCallback();
    }

    @Override
    public void onCrashSent(CrashMetadata crashMetaData) {
        Intrinsics.checkNotNullParameter(crashMetaData, "crashMetaData");
        // The configuration and the user callback are looked up when the task runs, not at this
        // call, so a change made in between applies.
        PoolProvider.postIOTask(() -> dispatchCrashSent(crashMetaData));
    }

    // Forwards the metadata to the user's callback when enabled; any failure is logged
    private static final void dispatchCrashSent(CrashMetadata $crashMetaData) {
        Intrinsics.checkNotNullParameter($crashMetaData, "$crashMetaData");
        Object outcome;
        try {
            Result.Companion companion = Result.Companion;
            CrashSentDispatcher dispatcher = CrashSentDispatcher.INSTANCE;
            Unit unit = null;
            // When the option is disabled, the dispatcher is nulled so that the forwarding block
            // below is skipped.
            if(!dispatcher.getCrashConfigurations().isCrashMetaDataCallbackEnabled()){
                dispatcher = null;
            }
            if (dispatcher != null) {
                OnCrashSentCallback onCrashSentCallback = dispatcher.getUserCrashMetadataCallback();
                if (onCrashSentCallback != null) {
                    onCrashSentCallback.onCrashSent($crashMetaData);
                    unit = Unit.INSTANCE;
                }
            }
            // The outcome is Unit when the metadata was forwarded and null when it was skipped.
            // Neither counts as a failure, so nothing gets logged.
            outcome = unit;
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            outcome = ResultKt.createFailure(throwable);
        }
        // Only the Result.Failure wrapper carries an exception, and any other outcome yields null
        // here.
        Throwable exceptionOrNull = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
        if (exceptionOrNull != null) {
            InstabugSDKLogger.e("IBG-CR", "Something went wrong while calling OnCrashSentCallback", exceptionOrNull);
        }
    }
}
