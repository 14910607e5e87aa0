/*
 * Maps a replay log to the numeric id that its log type string is registered under in the
 * ServiceLocator's log type registry.
 */
package com.instabug.library.sessionreplay.model;

import com.instabug.library.sessionreplay.di.ServiceLocator;

import runtime.Guards;

public abstract class SessionReplayLogs {

    public static final int toLogTypeId(SessionReplayLog sessionReplayLog) {
        Guards.checkParameter(sessionReplayLog, "<this>");
        return ServiceLocator.getLogTypeRegistry().getTypeId(sessionReplayLog.getLogType());
    }
}
