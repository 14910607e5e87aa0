/*
 * Singleton function that reads one CareerStat by passing the reader to CareerStat's companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileUserCareerStatReader : (ResponseReader) -> ProfileQuery.CareerStat {
  override fun invoke(reader: ResponseReader): ProfileQuery.CareerStat =
      ProfileQuery.CareerStat.invoke(reader)
}
