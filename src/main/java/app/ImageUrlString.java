/*
 * Wraps a non-null String with value-based equals and hashCode and a labelled toString;
 * checkNotNullParameter makes the constructor throw on null.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUrlString {
    private final String value;

    public ImageUrlString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ImageUrlString)) {
                return false;
            }
            object = (ImageUrlString)object;
            if (!Intrinsics.areEqual(this.value, ((ImageUrlString)object).value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Safe to call value.hashCode() directly since null never gets past the constructor; equal
     * strings give equal hashes, matching equals.
     */
    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Image_Url_String_(value=" + this.value + ')';
    }
}
