// Stand-in for the PhonePe intent SDK's UPI account callback (not served).
package com.phonepe.intent.sdk.api;

public interface ShowPhonePeCallback {
    void onResponse(boolean show);
}
