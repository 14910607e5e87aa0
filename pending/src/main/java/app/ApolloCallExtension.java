package app;

import com.apollographql.apollo.ApolloCall;

/**
 * Adds no members to ApolloCall.Instrument.
 */
public interface ApolloCallExtension extends ApolloCall.Instrument {}
