package o;

import java.lang.reflect.Method;

/** Decides whether a proxy class's method is handled (o.AcceptAllFilter takes every one). */
public interface MethodPredicate {
    boolean test(Method method);
}
