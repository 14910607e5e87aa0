/*
 * Reads one list element as a string, and unlike the enforced-consent readers its return type is
 * non-null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TokenisationKnowMoreDetailsBulletPointersReader :
  Function1<ResponseReader.ListItemReader, String> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): String = reader.readString()
}
