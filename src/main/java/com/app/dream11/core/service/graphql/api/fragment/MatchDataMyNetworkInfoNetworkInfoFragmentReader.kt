/*
 * Function object reading a NetworkInfoFragment by forwarding the given reader to
 * NetworkInfoFragment.invoke and returning what it builds.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataMyNetworkInfoNetworkInfoFragmentReader :
        Function1<ResponseReader, NetworkInfoFragment> {
    override fun invoke(reader: ResponseReader) = NetworkInfoFragment.invoke(reader)
}
