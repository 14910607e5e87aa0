package com.ixtelin.androidsdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the campaign SDK's controller: the context it was started with, its files folder, the main thread. */
public final class SDKController {
    private static final SDKController INSTANCE = new SDKController();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    public static SDKController getInstance() {
        return INSTANCE;
    }

    void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The folder that downloaded campaign files are kept in, with a trailing separator. */
    public String getFilesDirPath() {
        return context.getFilesDir().getPath() + "/";
    }

    public void dispatchToMainThread(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }
}
