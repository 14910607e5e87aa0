/*
 * A Callable whose call declares no checked exceptions, so callers need no try block around it.
 */
package fonts;

import java.util.concurrent.Callable;

public interface UncheckedCallable<T> extends Callable<T> {
    @Override
    T call();
}
