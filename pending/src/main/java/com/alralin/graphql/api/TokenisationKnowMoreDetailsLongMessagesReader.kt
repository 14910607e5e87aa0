package com.alralin.graphql.api

import o.ResponseReader

/**
 * Entries are typed non-null String, unlike the enforced-consent long-message reader.
 */
object TokenisationKnowMoreDetailsLongMessagesReader : Function1<ResponseReader.ListItemReader, String> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): String = reader.readString()
}
