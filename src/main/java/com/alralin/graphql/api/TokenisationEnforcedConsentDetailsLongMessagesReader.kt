/*
 * Reads one list element as a string, with a nullable result so that null elements stay null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TokenisationEnforcedConsentDetailsLongMessagesReader :
  Function1<ResponseReader.ListItemReader, String?> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): String? = reader.readString()
}
