/*
 * Wraps building an AccountQuery.Account from a ResponseReader as a stateless function object,
 * passable wherever a lambda is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeAccountReader: Function1<ResponseReader, AccountQuery.Account> {
  override fun invoke(reader: ResponseReader): AccountQuery.Account = AccountQuery.Account.invoke(reader)
}
