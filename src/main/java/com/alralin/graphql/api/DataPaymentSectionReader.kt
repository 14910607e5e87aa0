/*
 * Builds one PaymentSection by delegating to its companion invoke; DataPaymentSectionsReader uses
 * this object when reading each list element.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataPaymentSectionReader : (ResponseReader) -> PaymentSectionsQuery.PaymentSection {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.PaymentSection {
        return PaymentSectionsQuery.PaymentSection.invoke(reader)
    }
}
