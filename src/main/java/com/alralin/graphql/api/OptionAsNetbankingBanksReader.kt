/*
 * Parses the netbanking-banks variant by delegating to
 * PaymentSectionsQuery.AsNetbankingBanks.invoke with the same reader, adding no checks or logic of
 * its own.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsNetbankingBanksReader : (ResponseReader) -> PaymentSectionsQuery.AsNetbankingBanks {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsNetbankingBanks {
        return PaymentSectionsQuery.AsNetbankingBanks.invoke(reader)
    }
}
