/*
 * Joins java.util.concurrent.Future and TrustedWebActivityIntent for the same result type R, and
 * declares nothing of its own.
 */
package o;

import java.util.concurrent.Future;

public interface SerializedFuture<R> extends Future<R>, TrustedWebActivityIntent<R> {
}
