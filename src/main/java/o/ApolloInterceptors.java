/*
 * Two shared InterceptorFactory instances, each created once when this class loads.
 */
package o;

public final class ApolloInterceptors {
    public static final InterceptorFactory unregisterFactory = new UnregisterInterceptorFactory();
    public static final InterceptorFactory getInputFactory = new GetInputInterceptorFactory();
}
