/*
 * Reads one list element as a string, declared non-null, unlike its nullable enforced-consent
 * counterpart.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TokenisationKnowMoreDetailsLongMessagesReader : Function1<ResponseReader.ListItemReader, String> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): String = reader.readString()
}
