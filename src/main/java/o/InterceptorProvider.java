/*
 * Supplies no interceptor: createInterceptor returns null and isEnabled returns false.
 */
package o;

import okhttp3.Interceptor;

public class InterceptorProvider {
    public static Interceptor createInterceptor() {
        return null;
    }

    public static boolean isEnabled() {
        return false;
    }
}
