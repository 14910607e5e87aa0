/*
 * Wraps PaymentSectionsQuery.Artwork1's invoke in a singleton function object so object fields can
 * be parsed with it as a callback.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsNetbankingBanksArtworkReader : (ResponseReader) -> PaymentSectionsQuery.Artwork1 {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork1 {
        return PaymentSectionsQuery.Artwork1.invoke(reader)
    }
}
