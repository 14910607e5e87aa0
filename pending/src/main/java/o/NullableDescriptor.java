/*
 * Descriptor variant whose isNullable is fixed to true and whose equality is structural rather
 * than by identity.
 */
package o;

import java.util.Arrays;

public final class NullableDescriptor extends GeneratedDescriptor {
    private final boolean nullable;

    public NullableDescriptor(String string, PluginSerializer<?> generatedSerializer) {
        super(string, generatedSerializer, 1);
        Intrinsics.checkNotNullParameter((Object)string, "name");
        Intrinsics.checkNotNullParameter(generatedSerializer, "generatedSerializer");
        this.nullable = true;
    }

    @Override
    public boolean isNullable() {
        return this.nullable;
    }

    public int hashCode() {
        return super.hashCode() * 31;
    }

    /**
     * Two descriptors are equal only if the other is also a NullableDescriptor and matches on five
     * points: name, nullability, type-parameter arrays (compared with Arrays.equals), element
     * count, and the name and kind of each element at the same index. Element descriptors are not
     * compared any deeper.
     */
    public boolean equals(Object other) {
        TypeDescriptor descriptor = (TypeDescriptor)this;
        if (descriptor == other) {
            return true;
        }
        if (!(other instanceof NullableDescriptor)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)descriptor.getName(), (Object)((TypeDescriptor)other).getName())) {
            return false;
        }
        if (!(((GeneratedDescriptor)other).isNullable() && Arrays.equals(getTypeParameters(), ((GeneratedDescriptor)other).getTypeParameters()))) {
            return false;
        }
        if (descriptor.getElementCount() != ((TypeDescriptor)other).getElementCount()) {
            return false;
        }
        // Walks the elements pairwise and returns false at the first name or kind mismatch. With
        // zero elements the loop does not run and the result is true.
        int n = descriptor.getElementCount();
        int n2 = 0;
        while (n2 < n) {
            if (!Intrinsics.areEqual((Object)descriptor.getElementDescriptor(n2).getName(), (Object)((TypeDescriptor)other).getElementDescriptor(n2).getName())) {
                return false;
            }
            if (Intrinsics.areEqual(descriptor.getElementDescriptor(n2).getKind(), ((TypeDescriptor)other).getElementDescriptor(n2).getKind())) {
                ++n2;
                continue;
            }
            return false;
        }
        return true;
    }
}
