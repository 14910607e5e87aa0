package com.alralin.graphql.api

import o.ResponseReader

/**
 * Each list element is read as a nested object through DataPaymentSectionReader.
 */
internal object DataPaymentSectionsReader : (ResponseReader.ListItemReader) -> PaymentSectionsQuery.PaymentSection {
    override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.PaymentSection {
        return reader.readObject(DataPaymentSectionReader)
    }
}
