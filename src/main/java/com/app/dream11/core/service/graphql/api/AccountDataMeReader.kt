/*
 * Wraps the companion invoke of AccountQuery.Me as a stateless function object from ResponseReader
 * to Me.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountDataMeReader : Function1<ResponseReader, AccountQuery.Me> {
  override operator fun invoke(reader: ResponseReader): AccountQuery.Me {
    return AccountQuery.Me.invoke(reader)
  }
}
