/*
 * Exposes NetworkInfoFragment's invoke as a stateless Function1 singleton for code that takes a
 * reader function.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ContestItemNetworkInfoFragmentReader : Function1<ResponseReader, NetworkInfoFragment> {
    override fun invoke(reader: ResponseReader): NetworkInfoFragment =
            NetworkInfoFragment.invoke(reader)
}
