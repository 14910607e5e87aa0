package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Reads one bullet item as a plain string through InstrumentAction.
 */
object KnowMoreBulletPointerReader  : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, String> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): String = reader.readString()
}
