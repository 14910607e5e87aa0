/*
 * Tests a receiver against a Kotlin class by converting the KClass to its Java Class.
 */
package core;
import kotlin.jvm.internal.Intrinsics;

public final class TypeChecks {

    public static final boolean isInstanceOf(final Object receiver, final kotlin.reflect.KClass<?> kclass) {
        // A null receiver throws here instead of returning false.
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(kclass, "kclass");
        final Class cs = kotlin.jvm.JvmClassMappingKt.getJavaClass(kclass);
        return cs.isInstance(receiver);
    }

}
