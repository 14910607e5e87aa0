package o;

import java.lang.reflect.Method;

/**
 * Stateless, so the shared INSTANCE can be reused; accepts every method.
 */
public class AcceptAllFilter implements MethodPredicate {
    public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

    @Override
    public boolean test(Method proxyClassMethod) {
        return true;
    }
}
