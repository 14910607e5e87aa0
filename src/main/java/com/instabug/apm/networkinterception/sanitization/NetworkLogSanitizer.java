/*
 * Lets an app-registered listener inspect and change each captured network log. A log is mapped to
 * a snapshot, handed to the listener, and the returned snapshot's URL is written back; a null
 * result from the listener, or a null URL, drops the log.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.logger.internal.Logger;
import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.networkinterception.map.NetworkLogExtensionsKt;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkLogSanitizer implements Sanitizer {
    private final Logger logger;
    private final Mapper mapper;
    private final NetworkLogListener networkLogListener;

    public NetworkLogSanitizer(NetworkLogListener networkLogListener2, Mapper mapper2, Logger apmLogger) {
        Intrinsics.checkNotNullParameter(networkLogListener2, "networkLogListener");
        Intrinsics.checkNotNullParameter(mapper2, "mapper");
        Intrinsics.checkNotNullParameter(apmLogger, "logger");
        this.networkLogListener = networkLogListener2;
        this.mapper = mapper2;
        this.logger = apmLogger;
    }

    public APMNetworkLog sanitizeLog(APMNetworkLog item) {
        APMNetworkLog result;
        Intrinsics.checkNotNullParameter(item, "item");
        NetworkLogSnapshot onNetworkLogCaptured = this.networkLogListener.onNetworkLogCaptured((NetworkLogSnapshot) this.mapper.map(item));
        // A null snapshot from the listener means the log is discarded without any message.
        if (onNetworkLogCaptured == null) {
            result = null;
        } else {
            // This writes onto item itself, so even when the URL check below rejects the result,
            // the caller's log already holds the null URL and the modified flag.
            APMNetworkLog updatedLog = NetworkLogExtensionsKt.invoke(item, onNetworkLogCaptured);
            if (!(updatedLog.getUrl() != null)) {
                updatedLog = null;
            }
            if (updatedLog == null) {
                // A null URL is refused with an error message and the log is dropped, because a
                // log cannot be kept without its URL.
                this.logger.e("Removing URL property from the network request is not allowed. Please contact support for more information.");
                result = null;
            } else {
                result = updatedLog;
            }
        }
        return result;
    }

    @Override
    public Object sanitize(Object input) {
        return sanitizeLog((APMNetworkLog) input);
    }
}
