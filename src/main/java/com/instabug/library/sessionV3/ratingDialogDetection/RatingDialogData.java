/*
 * Immutable value holding a rating dialog's end time, visible duration and optional keyboard
 * duration, all in microseconds, with equality, hashing and text form over all three fields.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import java.util.Objects;

public final class RatingDialogData {
    // end timestamp in microseconds
    private final long endTimeStampMicros;

    // duration in microseconds the dialog was visible
    private final long dialogDurationMicros;

    // duration in microseconds the keyboard was visible
    private final Long keyboardDurationMicros;

    public RatingDialogData(long endTimeStampMicros, long dialogDurationMicros, Long keyboardDurationMicros) {
        this.endTimeStampMicros = endTimeStampMicros;
        this.dialogDurationMicros = dialogDurationMicros;
        this.keyboardDurationMicros = keyboardDurationMicros;
    }

    public long getDialogDurationMicros() {
        return dialogDurationMicros;
    }

    public long getEndTimeStampMicros() {
        return endTimeStampMicros;
    }

    /**
     * Boxed, so it may be null; callers must check before unboxing.
     */
    public Long getKeyboardDurationMicros() {
        return keyboardDurationMicros;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RatingDialogData)) {
            return false;
        }
        RatingDialogData data = (RatingDialogData) other;
        if (endTimeStampMicros != data.endTimeStampMicros) {
            return false;
        }
        if (dialogDurationMicros != data.dialogDurationMicros) {
            return false;
        }
        // Objects.equals treats two null keyboard durations as equal and a null against a value as
        // different.
        return Objects.equals(keyboardDurationMicros, data.keyboardDurationMicros);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31, matching equals; for example end 10,
        // duration 2 and no keyboard duration give (10 * 31 + 2) * 31 + 0 = 9672.
        int result = Long.hashCode(endTimeStampMicros);
        result = result * 31 + Long.hashCode(dialogDurationMicros);
        return result * 31 + (keyboardDurationMicros == null ? 0 : keyboardDurationMicros.hashCode());
    }

    @Override
    public String toString() {
        return "RatingDialogData(endTimeStampMicros=" + endTimeStampMicros
                + ", dialogDurationMicros=" + dialogDurationMicros
                + ", keyboardDurationMicros=" + keyboardDurationMicros + ')';
    }
}
