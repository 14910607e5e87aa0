package com.alralin.nonui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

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
}
