/*
 * Collects up to six time captures for one composable in fixed slots and reports whether all of
 * them have been filled. setTimeCapture writes a slot by index and ignores indexes outside 0..5.
 * isComplete scans for any empty slot. Equality and hash use only the composable name, so two
 * models for the same name are equal whatever their captures.
 */
package com.instabug.apm.compose.compose_spans.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeSpansModel {

    private final String composableName;
    private final EventTimeMetricCapture[] timeCaptures;

    public ComposeSpansModel(String composableName) {
        Intrinsics.checkNotNullParameter(composableName, "composableName");

        this.composableName = composableName;
        // All six slots start empty, so isComplete is false until each index 0..5 has been set.
        EventTimeMetricCapture[] captures = new EventTimeMetricCapture[6];
        for (int i = 0; i < 6; i++) {
            captures[i] = null;
        }
        this.timeCaptures = captures;
    }

    public final String getComposableName() {
        return this.composableName;
    }

    /**
     * An out-of-range index, such as 6 or -1, is silently ignored. Setting the same index again
     * replaces the earlier capture.
     */
    public final void setTimeCapture(int index, EventTimeMetricCapture value) {
        Intrinsics.checkNotNullParameter(value, "value");

        EventTimeMetricCapture[] captures = this.timeCaptures;
        if (index < captures.length && index >= 0) {
            captures[index] = value;
        }
    }

    /**
     * Returns the backing array itself, so writes through it change this model.
     */
    public final EventTimeMetricCapture[] getTimeCaptures() {
        return this.timeCaptures;
    }

    // true only when every time capture slot has been filled
    public final boolean isComplete() {
        EventTimeMetricCapture[] captures = this.timeCaptures;
        int length = captures.length;
        boolean complete = false;
        int i = 0;
        // Stops at the first empty slot. Example: slots 0..4 set and slot 5 null returns false
        // after checking all six slots.
        while (true) {
            if (i >= length) {
                complete = true;
                break;
            } else if (captures[i] == null) {
                break;
            } else {
                i++;
            }
        }
        return complete;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeSpansModel)) {
            return false;
        }
        // Captures are left out of the comparison, so a complete and an empty model with the same
        // name are equal.
        return Intrinsics.areEqual((Object) this.composableName, (Object) ((ComposeSpansModel) obj).composableName);
    }

    @Override
    public int hashCode() {
        return this.composableName.hashCode();
    }

    @Override
    public String toString() {
        return "ComposeSpansModel(composableName=" + this.composableName + ')';
    }
}
