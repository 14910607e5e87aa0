/*
 * Supplies ApolloInterceptor objects on demand through a single create method.
 */
package o;

import com.apollographql.apollo.interceptor.ApolloInterceptor;

public interface InterceptorFactory {
    ApolloInterceptor create();
}
