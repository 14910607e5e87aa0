/*
 * Collects parsed thread dumps into a JSON array for an ANR report, capped at threadLimit entries
 * with frameLimit frames each. The first main thread seen is always added and also supplies the
 * report object through toErrorJson. Other terminated threads are only counted. build adds the
 * dropped and terminated counts to the report and pairs it with the thread array, so it belongs
 * after all addThread calls.
 */
package com.instabug.bganr;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AnrThreadsBuilder {
    private final String errorException;
    private final String errorMessage;
    private final int frameLimit;
    private boolean mainThreadAdded;
    private JSONObject report;
    private final JSONArray threads;
    private final int threadLimit;
    private int terminatedCount;
    private int totalThreads;

    public AnrThreadsBuilder(int i, int i2, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "message");
        Intrinsics.checkNotNullParameter(str2, "exception");
        this.threadLimit = i;
        this.frameLimit = i2;
        this.errorMessage = str;
        this.errorException = str2;
        this.threads = new JSONArray();
        this.report = new JSONObject();
    }

    // Keeps one slot free for the main thread until it has been added.
    private final boolean hasReachedLimit() {
        int i;
        if (this.mainThreadAdded) {
            i = this.threadLimit;
        } else {
            // With threadLimit 5 and no main thread yet, other threads stop at 4 entries.
            i = this.threadLimit - 1;
        }
        if (this.threads.length() >= i) {
            return true;
        }
        return false;
    }

    public final void addThread(ThreadBlockParser threadBlockParser) throws JSONException {
        Intrinsics.checkNotNullParameter(threadBlockParser, "threadObject");
        this.totalThreads++;
        // z marks only the first main thread; a later main thread is handled like any other
        // thread.
        boolean z = threadBlockParser.isMain() && !this.mainThreadAdded;
        if (!threadBlockParser.isTerminated() || z) {
            if (z || !hasReachedLimit()) {
                // The toJson flag is read before mainThreadAdded is set, so it is true for threads
                // added before the main thread and for the main thread itself.
                this.threads.put(threadBlockParser.toJson(!this.mainThreadAdded, this.frameLimit));
                if (z) {
                    this.report = threadBlockParser.toErrorJson(this.errorMessage, this.errorException);
                    this.mainThreadAdded = true;
                }
            }
        } else {
            this.terminatedCount++;
        }
    }

    public final Pair build() throws JSONException {
        // Dropped threads are those neither terminated nor kept: with 10 seen, 2 terminated and 5
        // kept, droppedThreads is 3.
        this.report.put("droppedThreads", (this.totalThreads - this.terminatedCount) - this.threads.length());
        this.report.put("terminatedThreads", this.terminatedCount);
        return TuplesKt.to(this.report, this.threads);
    }
}
