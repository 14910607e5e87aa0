// Stand-in for the PhonePe intent SDK's availability callback (not served).
package com.phonepe.intent.sdk.api;

public interface CheckPhonePeAvailabilityCallback {
    void onResponse(boolean isAvailable, String responseCode);
}
