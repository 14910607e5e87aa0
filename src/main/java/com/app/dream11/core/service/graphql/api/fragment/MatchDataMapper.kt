/*
 * Top-level Apollo ResponseFieldMapper for MatchData; map forwards the reader to MatchData.invoke
 * and returns the parsed object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataMapper : ResponseFieldMapper<MatchData> {
    override fun map(responseReader: ResponseReader) = MatchData.invoke(responseReader)
}
