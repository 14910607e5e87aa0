/*
 * Function object reading a MatchData.Tour by forwarding the reader unchanged to
 * MatchData.Tour.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataTourReader : Function1<ResponseReader, MatchData.Tour> {
    override fun invoke(reader: ResponseReader) = MatchData.Tour.invoke(reader)
}
