/*
 * Runs each screenshot request by posting its start call to PoolProvider's ordered IO task queue
 * named "screenshot", so the caller's thread does not run start itself.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.util.threading.PoolProvider;

public final class ScreenshotRequestExecutor implements RequestExecutor {
    public static final ScreenshotRequestExecutor INSTANCE = new ScreenshotRequestExecutor();

    private ScreenshotRequestExecutor() {
    }

    @Override
    public void execute(ScreenshotCapturer request) {
        PoolProvider.postOrderedIOTask("screenshot", () -> {
            runRequest(request);
        });
    }

    private static final void runRequest(ScreenshotCapturer $request) {
        $request.start();
    }

}
