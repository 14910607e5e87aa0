package com.app.dream11.react

import com.app.dream11.core.service.graphql.api.FetchUserLangQuery

/** Maps any error to an empty [FetchUserLangQuery.Data]. */
internal object DrsExperimentsFallback : (Throwable) -> FetchUserLangQuery.Data {
    /**
     * The error is dropped, and callers get data with a null payload instead.
     */
    override fun invoke(
        it: Throwable
    ): FetchUserLangQuery.Data = FetchUserLangQuery.Data(null)
}
