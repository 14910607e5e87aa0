/*
 * Immutable value describing one entry by a period id, start and end positions, duration, a
 * default position and four flags. The constructor checks the flag rules before any field is set,
 * so an invalid combination never yields an instance. The two with methods build a changed copy
 * from an existing instance and return the same instance when the position is unchanged. Equality
 * and hashing cover every field, so copies that differ only in position are unequal.
 */
package o;

final class getTickMarkTintMode {
    public final getBaselineAlignedChildIndex.PeriodId action;
    public final long durationUs;
    public final long defaultPositionUs;
    public final boolean isPlaceholder;
    public final boolean isEnabled;
    public final boolean isLastInGroup;
    public final boolean isDefault;
    public final long startPositionUs;
    public final long endPositionUs;

    getTickMarkTintMode(getBaselineAlignedChildIndex.PeriodId action, long startPositionUs, long endPositionUs, long durationUs, long defaultPositionUs, boolean isPlaceholder, boolean isEnabled, boolean isLastInGroup, boolean isDefault) {
        // Default and last-in-group entries must be enabled; placeholders exclude all other flags.
        getAutoSizeMaxTextSize.checkArgument(!isDefault || isEnabled);
        getAutoSizeMaxTextSize.checkArgument(!isLastInGroup || isEnabled);
        getAutoSizeMaxTextSize.checkArgument(!isPlaceholder || (!isEnabled && !isLastInGroup && !isDefault));
        this.action = action;
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
        this.durationUs = durationUs;
        this.defaultPositionUs = defaultPositionUs;
        this.isPlaceholder = isPlaceholder;
        this.isEnabled = isEnabled;
        this.isLastInGroup = isLastInGroup;
        this.isDefault = isDefault;
    }

    /**
     * Returning this when the value matches avoids an allocation. Every other field, including the
     * already validated flags, is copied unchanged into the new instance.
     */
    public getTickMarkTintMode withStartPositionUs(long startPositionUs) {
        if (startPositionUs == this.startPositionUs) {
            return this;
        }
        return new getTickMarkTintMode(this.action, startPositionUs, this.endPositionUs, this.durationUs, this.defaultPositionUs, this.isPlaceholder, this.isEnabled, this.isLastInGroup, this.isDefault);
    }

    /**
     * Follows the same pattern as withStartPositionUs but changes only the end position, so the
     * flag checks pass again for the copy.
     */
    public getTickMarkTintMode withEndPositionUs(long endPositionUs) {
        if (endPositionUs == this.endPositionUs) {
            return this;
        }
        return new getTickMarkTintMode(this.action, this.startPositionUs, endPositionUs, this.durationUs, this.defaultPositionUs, this.isPlaceholder, this.isEnabled, this.isLastInGroup, this.isDefault);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        getTickMarkTintMode other = (getTickMarkTintMode) obj;
        // The primitive fields are compared first, and action is compared last through
        // tintDrawable.areEqual.
        return this.startPositionUs == other.startPositionUs && this.endPositionUs == other.endPositionUs && this.durationUs == other.durationUs && this.defaultPositionUs == other.defaultPositionUs && this.isPlaceholder == other.isPlaceholder && this.isEnabled == other.isEnabled && this.isLastInGroup == other.isLastInGroup && this.isDefault == other.isDefault && tintDrawable.areEqual(this.action, other.action);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold seeded with 527. Each long adds only its low 32 bits through the
        // int cast, so 0x100000005 contributes 5, and each flag adds 1 or 0.
        return ((((((((((((((((this.action.hashCode() + 527) * 31) + ((int) this.startPositionUs)) * 31) + ((int) this.endPositionUs)) * 31) + ((int) this.durationUs)) * 31) + ((int) this.defaultPositionUs)) * 31) + (this.isPlaceholder ? 1 : 0)) * 31) + (this.isEnabled ? 1 : 0)) * 31) + (this.isLastInGroup ? 1 : 0)) * 31) + (this.isDefault ? 1 : 0);
    }
}
