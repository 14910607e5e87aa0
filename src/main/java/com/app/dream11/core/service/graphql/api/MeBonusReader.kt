/*
 * The same stateless function-object wrapper, here building AccountQuery.Bonus from the
 * ResponseReader it is given.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeBonusReader: Function1<ResponseReader, AccountQuery.Bonus> {
  override fun invoke(reader: ResponseReader): AccountQuery.Bonus = AccountQuery.Bonus.invoke(reader)
}
