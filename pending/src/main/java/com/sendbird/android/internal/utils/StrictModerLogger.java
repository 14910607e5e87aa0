/*
 * Receives StrictMode thread and VM policy violations and logs each one as an error, unless its
 * stack trace text matches an entry in a fixed allow list. Both listener methods follow the same
 * steps. They turn the violation into its stack trace string, look for the first list entry that
 * StringUtils.contains reports as present, and log through Logger.e only when no entry matches.
 * The listener is a single shared instance with no mutable state, so the same object can serve
 * both policies.
 */
package com.sendbird.android.internal.utils;

import android.os.StrictMode;
import android.os.strictmode.Violation;

import com.sendbird.android.internal.log.Logger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import runtime.Lists;
import runtime.StringUtils;
import runtime.Throwables;
import runtime.Validator;

public final class StrictModerLogger implements StrictMode.OnThreadViolationListener, StrictMode.OnVmViolationListener {
    public static final StrictModerLogger INSTANCE = new StrictModerLogger();
    /**
     * Each entry is matched against the full stack trace text. A class name anywhere in the trace,
     * or a fragment of the violation message, is enough to suppress the log.
     */
    private static final List<String> allowList = Lists.of("com.android.commands.am.Instrument$TextStatusReporter", "androidx.test.runner.AndroidJUnitRunner", "Untagged socket detected;");

    private StrictModerLogger() {
    }

    /**
     * The search stops at the first matching entry, and an empty allow list suppresses nothing, so
     * every violation is logged.
     */
    public void onThreadViolation(Violation v) {
        boolean matched;
        Validator.checkParameterIsNotNull(v, "v");
        Throwable throwable = v;
        String stackTrace = Throwables.stackTraceToString(throwable);
        boolean containedAny = false;
        Iterable<String> entries = allowList;
        boolean isEmpty = (entries instanceof Collection) && ((Collection<?>) entries).isEmpty();
        boolean shouldLog = true;
        if (isEmpty) {
            containedAny = false;
        } else {
            Iterator<String> it = entries.iterator();
            while (true) {
                if (!it.hasNext()) {
                    matched = false;
                    break;
                }
                String entry = it.next();
                if (StringUtils.contains(stackTrace, entry, false, 2)) {
                    matched = true;
                    break;
                }
            }
            containedAny = matched;
        }
        if (containedAny) {
            shouldLog = false;
        }
        if (shouldLog) {
            Logger.e("StrictMode policy violation:", throwable);
        }
    }

    /**
     * Applies the same allow-list filtering as onThreadViolation to VM-wide violations.
     */
    public void onVmViolation(Violation v) {
        boolean matched;
        Validator.checkParameterIsNotNull(v, "v");
        Throwable throwable = v;
        String stackTrace = Throwables.stackTraceToString(throwable);
        boolean containedAny = false;
        Iterable<String> entries = allowList;
        boolean isEmpty = (entries instanceof Collection) && ((Collection<?>) entries).isEmpty();
        boolean shouldLog = true;
        if (isEmpty) {
            containedAny = false;
        } else {
            Iterator<String> it = entries.iterator();
            while (true) {
                if (!it.hasNext()) {
                    matched = false;
                    break;
                }
                String entry = it.next();
                if (StringUtils.contains(stackTrace, entry, false, 2)) {
                    matched = true;
                    break;
                }
            }
            containedAny = matched;
        }
        if (containedAny) {
            shouldLog = false;
        }
        if (shouldLog) {
            Logger.e("StrictMode policy violation:", throwable);
        }
    }
}
