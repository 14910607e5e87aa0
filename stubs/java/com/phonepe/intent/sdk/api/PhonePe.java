// Stand-in for the PhonePe intent SDK (com.phonepe.intent.sdk.api), which is not served: availability and the UPI
// account check answer from whether the PhonePe app (PHONEPE_PACKAGE) is installed, as the device's package
// manager reports it; the transaction intent starts that app, and the user's answer (paid or cancelled) comes back
// as the activity result.
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class PhonePe {
    public static final String PHONEPE_PACKAGE = "com.phonepe.app";
    private static Context context;

    private PhonePe() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    private static boolean installed() {
        if (context == null) {
            throw new IllegalStateException("PhonePe.init was not called");
        }
        try {
            context.getPackageManager().getPackageInfo(PHONEPE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void checkAvailability(AvailabilityCheckRequest request, CheckPhonePeAvailabilityCallback callback) {
        boolean installed = installed();
        callback.onResponse(installed, installed ? "SUCCESS" : "PHONEPE_APP_NOT_INSTALLED");
    }

    public static void isUPIAccountRegistered(ShowPhonePeCallback callback) {
        callback.onResponse(installed());
    }

    public static Intent getTransactionIntent(TransactionRequest request) {
        return new Intent("com.phonepe.intent.sdk.TRANSACTION").setPackage(PHONEPE_PACKAGE)
                .putExtra("data", request.data).putExtra("checksum", request.checksum).putExtra("url", request.url)
                .putExtra("headers", request.headers);
    }
}
