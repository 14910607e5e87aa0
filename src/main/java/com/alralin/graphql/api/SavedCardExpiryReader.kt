/*
 * Builds GetSavedCardDetailQuery.Expiry from a ResponseReader by delegating straight to Expiry's
 * invoke, doing no reading of its own.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object SavedCardExpiryReader : Function1<ResponseReader, GetSavedCardDetailQuery.Expiry> {
  override operator fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Expiry =
      GetSavedCardDetailQuery.Expiry.invoke(reader)
}
