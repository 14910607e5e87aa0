/*
 * Holds a required three-argument function taking a DeepRecursiveScope, an input value and a
 * Continuation, and exposes it through getBlock.
 */
package internal;

import kotlin.DeepRecursiveScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BlockWrapper<T, R> {
    private final Function3<DeepRecursiveScope<T, R>, T, Continuation<? super R>, Object> block;

    public BlockWrapper(Function3<? super DeepRecursiveScope<T, R>, ? super T, ? super Continuation<? super R>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The raw Function3 cast stores the wildcard-typed argument under exact type arguments;
        // generics are erased, so nothing is checked at runtime.
        this.block = (Function3<DeepRecursiveScope<T, R>, T, Continuation<? super R>, Object>) (Function3) block;
    }

    public final Function3<DeepRecursiveScope<T, R>, T, Continuation<? super R>, Object> getBlock() {
        return this.block;
    }
}
