package o;

/**
 * Generic R is chosen per call, linking the result sink and the callback's type.
 */
public interface ActionRunner<P, Q>
{
    <R> void run(ResultSink<? super R> iObserver, P p, BinaryFunction<? super Q, ? super ResultCallback<? super R>, ? extends Object> function2$FullState);
}
