/*
 * Treats a network as online only when it reports internet capability that has also been
 * validated.
 */
package com.sendbird.android.internal;

import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkReceiverKt {
    public static final boolean isOnline(NetworkCapabilities capabilities) {
        Intrinsics.checkNotNullParameter(capabilities, "<this>");
        // A network with internet capability that has not been validated counts as offline.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
