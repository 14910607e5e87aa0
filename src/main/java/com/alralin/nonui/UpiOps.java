package com.alralin.nonui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppsResponse;
import com.alralin.commons.upi.UpiCollectAvailability;

import fonts.UpiManager;

/**
 * Facade for the UPI operations that {@link AlraLin} hands out; the work is UpiManager's.
 */
public final class UpiOps {
    public static final UpiOps INSTANCE = new UpiOps();

    private UpiOps() {
    }

    public final void init(Application application) {
        UpiManager.INSTANCE.init(application);
    }

    /**
     * The collect page's intent for the VPA; the caller starts it for its result.
     */
    public final Intent getVpaIntent(Activity activity, String base64Request, String checksum, String vpa, int requestCode) {
        return UpiManager.INSTANCE.vpaIntent(activity, base64Request, checksum, vpa);
    }

    /** Whether paying by UPI ID is enabled (the backend's answer, with its health). */
    public final void getUpiCollectAvailability(String base64Request, String checksum, ResponseListener<UpiCollectAvailability> responseListener) {
        UpiManager.INSTANCE.checkCollect(base64Request, checksum, responseListener);
    }

    /** The device's UPI apps that the backend doesn't blacklist. */
    public final void getUpiAppsList(Activity activity, String base64Request, String checksum, ResponseListener<UpiAppsResponse> responseListener) {
        UpiManager.INSTANCE.fetchUpiApps(activity, base64Request, checksum, responseListener);
    }

    /** Pays in the UPI app; the payment's result comes back to the activity under requestCode. */
    public final void payWithUpiApp(Activity activity, String base64Request, String checksum, UpiApp upiApp, int requestCode) {
        UpiManager.INSTANCE.launchUpiApp(activity, base64Request, checksum, upiApp, requestCode);
    }
}
