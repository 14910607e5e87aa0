/*
 * Wraps PaymentSectionsQuery.Artwork2's invoke in a singleton function object and forwards the
 * reader to it unchanged, returning its result.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsWalletDetailsArtworkReader : (ResponseReader) -> PaymentSectionsQuery.Artwork2 {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork2 {
        return PaymentSectionsQuery.Artwork2.invoke(reader)
    }
}
