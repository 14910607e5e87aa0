/*
 * Base for flowables that read from one upstream flowable of a different element type.
 */
package app;
import io.reactivex.Flowable;

public abstract class AbstractUpstreamFlow<T, R> extends Flowable<R> {
   protected Flowable<T> upstream;
}
