/*
 * Declares a Flow with a fuse operation that takes a coroutine context, an int and a
 * buffer-overflow policy, plus a static helper that fills in defaults for the arguments a caller
 * left out.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface FusibleSource<T> extends Flow<T> {
    public Flow<T> fuse(CoroutineContext context, int i, BufferOverflow bufferOverflow);

    public static final class fuseDefaults {
        // Each set bit in mask replaces the matching argument with its default.
        public static Flow fuse(FusibleSource source, CoroutineContext context, int i, BufferOverflow bufferOverflow, int mask, Object obj) {
            // A non-null final argument is rejected with UnsupportedOperationException.
            if (obj == null) {
                // Mask 6 keeps the given context but passes -3 and BufferOverflow.SUSPEND; mask 0
                // passes all three arguments unchanged.
                return source.fuse((mask & 1) != 0 ? (CoroutineContext) EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? -3 : i, (mask & 4) != 0 ? BufferOverflow.SUSPEND : bufferOverflow);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
        }
    }
}
