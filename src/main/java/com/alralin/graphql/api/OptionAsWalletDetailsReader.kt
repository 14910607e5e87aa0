/*
 * Parses the wallet-details variant by delegating to PaymentSectionsQuery.AsWalletDetails.invoke
 * with the same reader, adding no logic of its own.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsWalletDetailsReader : (ResponseReader) -> PaymentSectionsQuery.AsWalletDetails {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsWalletDetails {
        return PaymentSectionsQuery.AsWalletDetails.invoke(reader)
    }
}
