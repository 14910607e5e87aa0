/*
 * Builds a hash for a type descriptor from four parts: its name, the type-parameter array, the
 * names of its element descriptors, and the kinds of its element descriptors. Each part is folded
 * in with the usual multiply-by-31 step, so the same inputs in the same order always give the same
 * value.
 */
package app;

import java.util.Arrays;
import java.util.Iterator;

public final class DescriptorHashing {

  public static final int computeHash(TypeDescriptor $this$computeHash, TypeDescriptor[] typeParams) {
    NullChecks.checkNotNullParameter($this$computeHash, "<this>");
    NullChecks.checkNotNullParameter(typeParams, "typeParams");

    int result = $this$computeHash.getName().hashCode();
    result = 31 * result + Arrays.hashCode(typeParams);

    // This iterable is walked twice, once for names and once for kinds, so it must give the same
    // elements on each pass.
    Iterable<TypeDescriptor> elementDescriptors = Descriptors.getElementDescriptors($this$computeHash);

    Iterator<TypeDescriptor> iterator = elementDescriptors.iterator();
    // Starts at 1 and counts a null name as 0, like List.hashCode. With no elements, both
    // namesHash and kindsHash stay 1.
    int namesHash = 1;
    while (iterator.hasNext()) {
      String name = iterator.next().getName();
      namesHash = 31 * namesHash + (name == null ? 0 : name.hashCode());
    }

    int kindsHash = 1;
    for (TypeDescriptor it : elementDescriptors) {
      DescriptorKind kind = it.getKind();
      kindsHash = 31 * kindsHash + (kind == null ? 0 : kind.hashCode());
    }

    result = 31 * result + namesHash;
    result = 31 * result + kindsHash;
    return result;
  }
}
