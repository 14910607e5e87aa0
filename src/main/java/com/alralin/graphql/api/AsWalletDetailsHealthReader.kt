/*
 * Wraps PaymentSectionsQuery.Health1's invoke in a singleton function object and forwards the
 * reader to it unchanged, returning its result.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsWalletDetailsHealthReader : (ResponseReader) -> PaymentSectionsQuery.Health1 {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health1 {
        return PaymentSectionsQuery.Health1.invoke(reader)
    }
}
