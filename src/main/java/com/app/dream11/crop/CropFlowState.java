/*
 * Builds the flow state for the crop-image step. It stores an image path, a cancel flag and a
 * source string as serializable extras under the three key constants. The mask constructor lets
 * callers omit arguments, which then fall back to empty strings and false.
 */
package com.app.dream11.crop;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CropFlowState extends FlowState {
    public static final Companion Companion = new Companion((byte) 0);
    public static final String IMAGE_PATH = "image_path";
    public static final String IS_CANCEL = "cancel";
    public static final String SOURCE = "source";

    // Each set bit in mask replaces the matching argument with its default value.
    public CropFlowState(String path, boolean isCancel, String source, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) keeps isCancel but replaces path and source with "".
        this((mask & 1) != 0 ? "" : path, (mask & 2) != 0 ? false : isCancel, (mask & 4) != 0 ? "" : source);
    }

    public CropFlowState() {
        // Mask 7 sets all three bits, so the null arguments become "", false and "" before the
        // non-null checks run.
        this(null, false, null, 7, null);
    }

    public CropFlowState(String path, boolean isCancel, String source) {
        super(FlowStates.CROP_IMAGE, null, 2, null);
        // A null path or source throws here, before any extra is stored.
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(source, "source");
        putExtra(IMAGE_PATH, (Serializable) path);
        putExtra(IS_CANCEL, (Serializable) Boolean.valueOf(isCancel));
        putExtra(SOURCE, (Serializable) source);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
