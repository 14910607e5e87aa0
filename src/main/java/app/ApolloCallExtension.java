package app;

import com.apollographql.apollo.ApolloCall;

/**
 * Adds no members to ApolloCall.Builder.
 */
public interface ApolloCallExtension extends ApolloCall.Builder {}
