/*
 * Converts one list item per call: readObject opens the item as a nested object and hands that
 * reader to WinnerBreakup.invoke, returning its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.WinnerBreakup
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a WinnerBreakup object.
object ContestItemWinnerBreakupReader : Function1<ResponseReader.ListItemReader, WinnerBreakup> {
    override fun invoke(reader: ResponseReader.ListItemReader): WinnerBreakup = reader.readObject {
        WinnerBreakup.invoke(it)
    }
}
