package com.sendbird.android.internal.utils;

import java.util.concurrent.TimeUnit;

/**
 * An amount of time in one unit (written from its implementations Seconds and Milliseconds).
 */
public interface Time {
    long getValue();

    TimeUnit getTimeUnit();
}
