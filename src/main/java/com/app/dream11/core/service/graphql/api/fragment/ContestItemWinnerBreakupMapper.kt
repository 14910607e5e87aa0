package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.WinnerBreakup
import runtime.ResponseMapper
import o.ResponseReader

/**
 * Maps one WinnerBreakup from a plain reader; list elements use ContestItemWinnerBreakupReader.
 */
class ContestItemWinnerBreakupMapper : ResponseMapper<WinnerBreakup> {
    override fun map(responseReader: ResponseReader): WinnerBreakup =
            WinnerBreakup.invoke(responseReader)
}
