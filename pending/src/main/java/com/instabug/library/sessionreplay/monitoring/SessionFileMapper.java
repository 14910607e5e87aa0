/*
 * Maps a SessionFolder to the analytics.txt file inside it; the generic invoke casts its argument
 * to SessionFolder, so any other type fails the cast.
 */
package com.instabug.library.sessionreplay.monitoring;

import java.io.File;

import o.getVisibleVirtualViews;

public final class SessionFileMapper implements com.instabug.library.internal.filestore.FileSelector {
    public File toFile(SessionFolder sessionFolder) {
        getVisibleVirtualViews.InstrumentAction(sessionFolder, "input");
        return sessionFolder.getAnalyticsFile();
    }

    @Override
    public Object invoke(Object obj) {
        return toFile((SessionFolder) obj);
    }
}
