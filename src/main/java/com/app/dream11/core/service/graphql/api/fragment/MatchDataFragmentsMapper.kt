/*
 * Exposes MatchData.Fragments parsing as an Apollo ResponseFieldMapper; map forwards the reader to
 * MatchData.Fragments.invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataFragmentsMapper : ResponseFieldMapper<MatchData.Fragments> {
    override fun map(responseReader: ResponseReader) = MatchData.Fragments.invoke(responseReader)
}
