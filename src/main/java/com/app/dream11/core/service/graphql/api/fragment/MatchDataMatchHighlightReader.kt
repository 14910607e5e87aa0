/*
 * Function object reading a MatchData.MatchHighlight by passing the reader unchanged to
 * MatchData.MatchHighlight.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataMatchHighlightReader : Function1<ResponseReader, MatchData.MatchHighlight> {
    override fun invoke(reader: ResponseReader) = MatchData.MatchHighlight.invoke(reader)
}
