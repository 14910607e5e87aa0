/*
 * Cache key that wraps a non-null string. Equality and hashing depend only on that string; the
 * debugging flag is carried along but ignored by both equals and hashCode.
 */
package o;
import com.google.android.exoplayer2.util.Assertions;

import android.net.Uri;

public class UriStringKey implements CacheKey {
  final boolean resourceIdForDebugging;

  final String value;

  public UriStringKey(String value) {
    this(value, false);
  }

  public UriStringKey(String value, boolean resourceIdForDebugging) {
    // Assertions.checkNotNull rejects null up front, so equals, hashCode and containsUri can use
    // value without a null check.
    this.value = Assertions.checkNotNull(value);
    this.resourceIdForDebugging = resourceIdForDebugging;
  }

  @Override
  public String toString() {
    return value;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (obj instanceof UriStringKey) {
      UriStringKey eval = (UriStringKey) obj;
      return   value.equals(eval.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public boolean containsUri(Uri path) {
    return value.contains(path.toString());
  }

  @Override
  public String getUriString() {
    return value;
  }

  @Override
  public boolean isResourceIdForDebugging() {
    return resourceIdForDebugging;
  }
}
