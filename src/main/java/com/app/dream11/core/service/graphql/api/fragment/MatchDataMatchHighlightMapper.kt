/*
 * Exposes MatchData.MatchHighlight parsing as an Apollo ResponseFieldMapper; map hands the reader
 * unchanged to MatchData.MatchHighlight.invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataMatchHighlightMapper : ResponseFieldMapper<MatchData.MatchHighlight> {
    override fun map(responseReader: ResponseReader) = MatchData.MatchHighlight.invoke(responseReader)
}
