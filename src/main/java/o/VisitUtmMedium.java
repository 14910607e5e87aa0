/*
 * Wraps a single non-null string as a value type: equality and hash code follow the string, and
 * toString prints it as _Visit_utm_medium_String(value=...).
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class VisitUtmMedium {
  private final String value;

  public VisitUtmMedium(String value) {
    // Rejecting null at construction lets hashCode call value.hashCode() with no null check.
    Intrinsics.checkNotNull(value, "value");
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof VisitUtmMedium)) {
      return false;
    }
    VisitUtmMedium other2 = (VisitUtmMedium) other;
    // Two instances are equal exactly when their strings are equal.
    return Intrinsics.areEqual(
        (Object) this.value,
        (Object) other2.value);
  }

  @Override
  public int hashCode() {
    return this.value.hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder("_Visit_utm_medium_String(value=").
        append(this.value).append(')').toString();
  }
}
