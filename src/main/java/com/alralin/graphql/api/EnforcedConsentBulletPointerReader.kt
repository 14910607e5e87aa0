package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Each list item is read as one string through InstrumentAction.
 */
object EnforcedConsentBulletPointerReader  : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, String> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): String = reader.readString()
}
