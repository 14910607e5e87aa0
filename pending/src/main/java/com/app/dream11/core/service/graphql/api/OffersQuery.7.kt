package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.onLaunch
import o.onRequestPermissionsResult
import o.onRetainNonConfigurationInstance
import o.onStateChanged

class OffersQuery : Query<OffersQuery.Data, OffersQuery.Data, onRequestPermissionsResult.valueOf> {

    companion object {
        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

        fun getOPERATION_NAME(): onRetainNonConfigurationInstance = OPERATION_NAME
    }

    /**
     * The default __typename only applies when MetaData is built directly; invoke always passes
     * the value read from the response.
     */
    data class MetaData(
        val __typename: String = "BannerMetaDataDetails",
        val asBannerSideNav: AsBannerSideNav?,
        val asBannerNewHome: AsBannerNewHome?
    ) {
        fun marshaller(): `ComponentActivity$3` = object : `ComponentActivity$3` {
            override fun marshal(writer: onStateChanged) {
                writer.valueOf(RESPONSE_FIELDS[0], __typename)
                // Fragments are passed without a ResponseField of their own; each fragment's
                // marshaller writes its own fields, and a missing fragment is passed as null.
                writer.valueOf(asBannerSideNav?.marshaller())
                writer.valueOf(asBannerNewHome?.marshaller())
            }
        }

        /**
         * invoke and marshal index RESPONSE_FIELDS by position, so reordering the array breaks
         * reading and writing alike.
         */
        companion object {
            // Fields [1] and [2] are inline fragments chosen by the concrete __typename.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("BannerSideNav")))
                ),
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("BannerNewHome")))
                )
            )

            /**
             * The !! throws if the response lacks __typename, which RESPONSE_FIELDS[0] declares
             * non-optional; the fragment properties stay nullable.
             */
            operator fun invoke(reader: `ComponentActivity$2$1`): MetaData {
                return MetaData(
                    reader.`$values`(RESPONSE_FIELDS[0])!!,
                    reader.values(
                        RESPONSE_FIELDS[1]
                    ) { fragmentReader -> AsBannerSideNav(fragmentReader) },
                    reader.values(
                        RESPONSE_FIELDS[2]
                    ) { fragmentReader -> AsBannerNewHome(fragmentReader) }
                )
            }

            fun Mapper(): onLaunch<MetaData> = onLaunch.invoke { reader -> MetaData(reader) }
        }
    }

    data class Logo(
        val __typename: String = "Artwork",
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {
        fun marshaller(): `ComponentActivity$3` = object : `ComponentActivity$3` {
            override fun marshal(writer: onStateChanged) {
                writer.valueOf(RESPONSE_FIELDS[0], __typename)
                writer.valueOf(RESPONSE_FIELDS[1], src)
                writer.values(RESPONSE_FIELDS[2], height)
                writer.values(RESPONSE_FIELDS[3], width)
                writer.valueOf(RESPONSE_FIELDS[4], type)
            }
        }

        companion object {
            /**
             * __typename and src are declared non-optional (false), which is why invoke applies !!
             * to them; height, width and type are optional and stay nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forString("type", "type", null, true, null)
            )

            /**
             * Throws NullPointerException if __typename or src is absent rather than building a
             * Logo with a missing required value.
             */
            operator fun invoke(reader: `ComponentActivity$2$1`): Logo {
                return Logo(
                    reader.`$values`(RESPONSE_FIELDS[0])!!,
                    reader.`$values`(RESPONSE_FIELDS[1])!!,
                    reader.Instrument(RESPONSE_FIELDS[2]),
                    reader.Instrument(RESPONSE_FIELDS[3]),
                    reader.`$values`(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): onLaunch<Logo> = onLaunch.invoke { reader -> Logo(reader) }
        }
    }

    interface MetaDatumBannerMetaDataDetail {
        fun marshaller(): `ComponentActivity$3`
    }
}
