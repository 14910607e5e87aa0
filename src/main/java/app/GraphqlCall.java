/*
 * An ApolloCall for result type T that declares no members of its own.
 */
package app;

import com.apollographql.apollo.ApolloCall;

public interface GraphqlCall<T> extends ApolloCall<T> {
}
