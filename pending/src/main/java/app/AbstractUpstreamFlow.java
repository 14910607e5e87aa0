package app;

/**
 * Base for flows that emit R while reading T from the upstream.
 */
public abstract class AbstractUpstreamFlow<T, R> extends FlowBase<R> {
   protected FlowUpstream<T> upstream;
}
