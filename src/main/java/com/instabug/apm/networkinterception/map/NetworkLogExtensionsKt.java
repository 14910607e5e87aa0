/*
 * Copies the URL the listener returned in its snapshot back onto the captured log and marks the
 * log as modified. It changes the log it receives and returns that same instance.
 */
package com.instabug.apm.networkinterception.map;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkLogExtensionsKt {
    public static final APMNetworkLog invoke(APMNetworkLog log, NetworkLogSnapshot networkLogSnapshot) {
        Intrinsics.checkNotNullParameter(log, "<this>");
        Intrinsics.checkNotNullParameter(networkLogSnapshot, "snapshot");
        log.setUrl(networkLogSnapshot.getUrl());
        // The log is marked modified even when the snapshot URL equals the original or is null.
        log.setModified(true);
        return log;
    }
}
