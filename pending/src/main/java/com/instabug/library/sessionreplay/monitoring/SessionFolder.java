/*
 * Represents one session's folder under a MonitoringDirectory, named by the session id, and
 * locates the analytics.txt file inside that folder.
 */
package com.instabug.library.sessionreplay.monitoring;

import java.io.File;

import o.getVisibleVirtualViews;

public final class SessionFolder extends com.instabug.library.internal.filestore.Directory {
    private final String sessionId;

    public SessionFolder(String sessionId, MonitoringDirectory monitoringDirectory) {
        super(monitoringDirectory, sessionId);
        getVisibleVirtualViews.InstrumentAction(sessionId, "sessionId");
        getVisibleVirtualViews.InstrumentAction(monitoringDirectory, "parent");
        this.sessionId = sessionId;
    }

    public final File getAnalyticsFile() {
        // Only builds the path; the file is not created and may not exist yet.
        return new File(this, "analytics.txt");
    }

    public final String getSessionId() {
        return this.sessionId;
    }
}
