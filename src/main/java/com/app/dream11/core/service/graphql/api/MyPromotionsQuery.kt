/*
 * Builds one GraphQL query that fetches a site's promotion feed banners by slug, with optional
 * filters for banner size, banner types, a start and end date, a tour and UTM parameters. The
 * Apollo runtime takes the document text, variables and operation name from this object to compose
 * a request body, and hands the reply back through parse. The reply is then built top down: Data
 * reads Site, Site reads each PromotionFeedBanner, and each banner reads its Artwork list. Each
 * response class has a RESPONSE_FIELDS array, and its reader and its marshaller both index into
 * it, so field positions must stay in step in both.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.Size
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import java.util.Date
import okio.ByteString

/**
 * Only slug is required. Every other argument defaults to Input.absent(), which leaves it out of
 * both the variable map and the marshalled JSON. An Input that is defined but holds null is still
 * written, as a JSON null.
 */
data class MyPromotionsQuery(
    val slug: String,
    val bannerSize: Input<Size> = Input.absent(),
    val type: Input<List<FeedBannerType>> = Input.absent(),
    val startDate: Input<Date> = Input.absent(),
    val endDate: Input<Date> = Input.absent(),
    val tourId: Input<Int> = Input.absent(),
    val utmParams: Input<BannerUtmParams> = Input.absent()
) : Query<MyPromotionsQuery.Data, MyPromotionsQuery.Data, Operation.Variables> {
    /**
     * The document is minified once in the companion, so every instance returns the same string.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Optional inputs are only sent when they were explicitly set
        override fun valueMap(): Map<String, Any?> {
            // Keys are the variable names declared in QUERY_DOCUMENT, such as "type" and
            // "startDate". The query text maps them to the field's own argument names.
            val result = mutableMapOf<String, Any?>()
            result["slug"] = slug
            if (bannerSize.defined) {
                result["bannerSize"] = bannerSize.value
            }
            if (type.defined) {
                result["type"] = type.value
            }
            if (startDate.defined) {
                result["startDate"] = startDate.value
            }
            if (endDate.defined) {
                result["endDate"] = endDate.value
            }
            if (tourId.defined) {
                result["tourId"] = tourId.value
            }
            if (utmParams.defined) {
                result["utmParams"] = utmParams.value
            }
            return result
        }

        // Enums are sent by rawValue and dates through CustomType.DATE, so the scalar adapter
        // registered for that type sets the date's wire format.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("slug", slug)
                if (bannerSize.defined) {
                    writer.writeString("bannerSize", (bannerSize.value as Size?)?.rawValue)
                }
                if (type.defined) {
                    // A defined null list writes null. Otherwise each FeedBannerType becomes its
                    // raw string, so a two-item list is sent as a JSON array of two strings.
                    writer.writeList("type", if (type.value !=
                        null
                    ) InputFieldWriter.ListWriter { listItemWriter ->
                        (type.value!!).forEach { value -> listItemWriter.writeString(value.rawValue) }
                    } else null)
                }
                if (startDate.defined) {
                    // startDate and endDate pass through the same custom-scalar path, so both use
                    // one format.
                    writer.writeCustom("startDate", CustomType.DATE, startDate.value)
                }
                if (endDate.defined) {
                    writer.writeCustom("endDate", CustomType.DATE, endDate.value)
                }
                if (tourId.defined) {
                    writer.writeInt("tourId", tourId.value)
                }
                if (utmParams.defined) {
                    // The nested fields come from BannerUtmParams' own marshaller. A defined null
                    // value writes a null object.
                    writer.writeObject(
                        "utmParams",
                        (utmParams.value as BannerUtmParams?)?.marshaller()
                    )
                }
            }
        }
    }

    /**
     * Returns the single cached Variables object, so repeated calls see the query's current,
     * immutable properties.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The root mapper builds Data from the top-level reader, and Data then reads every nested type
     * in turn.
     */
    override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader) = Data(responseReader)
    }

    /**
     * Data is used as both the raw and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The other parse overloads all end here. The parser reads the JSON reply and uses
     * responseFieldMapper to build Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> =
        SimpleOperationResponseParser.parse(
            source,
            this,
            scalarTypeAdapters
        )

    /**
     * Wraps the bytes in an okio Buffer so the BufferedSource overload can read them.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> =
        this.parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, which hold no custom Date adapter unless the library
     * supplies one.
     */
    override fun parse(source: BufferedSource): Response<Data> =
        this.parse(
            source,
            ScalarTypeAdapters.DEFAULT
        )

    override fun parse(byteString: ByteString): Response<Data> =
        this.parse(
            byteString,
            ScalarTypeAdapters.DEFAULT
        )

    /**
     * Sends the full document text and turns off automatic persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    /**
     * Lets the caller choose whether to send operationId() for persisted-query lookup and whether
     * to include the document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )

    /**
     * A fixed constant from the companion. Nothing in this class recomputes it when QUERY_DOCUMENT
     * changes.
     */
    override fun operationId(): String = OPERATION_ID

    data class Data(
        val site: Site
    ) : Operation.Data {
        /**
         * This is the inverse of invoke: it writes site back under the same response field.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
        }

        companion object {
            /**
             * The argument map binds the site field's slug argument to the slug variable. The
             * false flag marks the field as non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "site", "site", mapOf<String, Any>("slug" to mapOf<String, Any>("kind" to
                        "Variable", "variableName" to "slug")), false, null
                )
            )

            /**
             * readObject gives null when site is missing, and the !! then throws
             * NullPointerException instead of producing a partial Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val site = reader.readObject(RESPONSE_FIELDS[0]) { reader -> Site(reader) }
                return Data(site!!)
            }

            /**
             * Exposes invoke as a ResponseFieldMapper for callers that need the mapper interface.
             */
            fun Mapper() = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader) =
                    invoke(responseReader)
            }
        }
    }

    data class Site(
        val __typename: String = "Site",
        val promotionFeedBanners: List<PromotionFeedBanner>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Each banner writes itself through its own marshaller, in list order.
            writer.writeList(RESPONSE_FIELDS[1],
                promotionFeedBanners) { list, listItemWriter ->
                list?.forEach { listItem ->
                    listItemWriter.writeObject(listItem.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map maps field arguments to variable names: types to type, startTime to
             * startDate and endTime to endDate. Every other argument uses the same name.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "promotionFeedBanners", "promotionFeedBanners",
                    mapOf<String, Any>("bannerSize" to mapOf<String, Any>("kind" to "Variable", "variableName" to "bannerSize"), "types" to mapOf<String, Any>("kind" to "Variable", "variableName" to "type"), "startTime" to mapOf<String, Any>("kind" to "Variable", "variableName" to "startDate"), "endTime" to mapOf<String, Any>("kind" to "Variable", "variableName" to "endDate"), "tourId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "tourId"), "utmParams" to mapOf<String, Any>("kind" to "Variable", "variableName" to "utmParams")), false, null
                )
            )

            /**
             * The list itself and every element must be non-null. A null list or a null entry
             * throws at the !! calls.
             */
            operator fun invoke(reader: ResponseReader): Site {
                return Site(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject { reader -> PromotionFeedBanner(reader) }
                    }!!.map { it!! })
            }

            fun Mapper() = object : ResponseFieldMapper<Site> {
                override fun map(responseReader: ResponseReader) =
                    invoke(responseReader)
            }
        }
    }

    /**
     * title and redirectUrl are the only nullable fields here, matching the true optional flags at
     * indices 2 and 5.
     */
    data class PromotionFeedBanner(
        val __typename: String = "PromotionFeedBanner",
        val id: Int,
        val title: String?,
        val isExternal: Boolean,
        val redirectionType: RedirectionTypes,
        val redirectUrl: String?,
        val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], title)
            writer.writeBoolean(RESPONSE_FIELDS[3], isExternal)
            // The enum is written by rawValue and read back through RedirectionTypes.safeValueOf.
            writer.writeString(RESPONSE_FIELDS[4], redirectionType.rawValue)
            writer.writeString(RESPONSE_FIELDS[5], redirectUrl)
            writer.writeList(RESPONSE_FIELDS[6], artwork) { list, listItemWriter ->
                list?.forEach { listItem ->
                    listItemWriter.writeObject(listItem.marshaller())
                }
            }
        }

        companion object {
            /**
             * Indices 0 to 6 follow the constructor's order. invoke and marshaller both depend on
             * this order.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
                ResponseField.forEnum(
                    "redirectionType", "redirectionType", null, false, null
                ),
                ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
                ResponseField.forList("artwork", "artwork", null, false, null)
            )

            /**
             * A null required field throws at its !!: __typename, id, isExternal, redirectionType,
             * the artwork list or any artwork entry.
             */
            operator fun invoke(reader: ResponseReader): PromotionFeedBanner {
                return PromotionFeedBanner(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readBoolean(RESPONSE_FIELDS[3])!!,
                    RedirectionTypes.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!),
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readList(RESPONSE_FIELDS[6]) { reader ->
                        reader.readObject { reader ->
                            Artwork(
                                reader
                            )
                        }
                    }!!.map { it!! }
                )
            }

            fun Mapper() = object : ResponseFieldMapper<PromotionFeedBanner> {
                override fun map(responseReader: ResponseReader) =
                    invoke(responseReader)
            }
        }
    }

    /**
     * Each artwork carries only its required __typename and src.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both fields are required, so a null __typename or src throws here.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper() = object : ResponseFieldMapper<Artwork> {
                override fun map(responseReader: ResponseReader) =
                    invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and used when composing persisted-query requests.
         */
        const val OPERATION_ID: String =
            "20e9d930478d07596c03ef9a900d5b6f823b037c2016f91f63b8f4c573112243"

        /**
         * The escaped \$ keeps Kotlin from reading $slug as a template, so the literal variable
         * names reach the document. minify then shortens the text.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify("query MyPromotionsQuery(\$slug: String!, \$bannerSize: Size, \$type: [FeedBannerType!], \$startDate: Date, \$endDate: Date, \$tourId: Int, \$utmParams: BannerUtmParams) {\n  site(slug: \$slug) {\n    __typename\n    promotionFeedBanners(bannerSize: \$bannerSize, types: \$type, startTime: \$startDate, endTime: \$endDate, tourId: \$tourId, utmParams: \$utmParams) {\n      __typename\n      id\n      title\n      isExternal\n      redirectionType\n      redirectUrl\n      artwork {\n        __typename\n        src\n      }\n    }\n  }\n}")
        /**
         * The name that the runtime reports for this operation; it matches the name in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MyPromotionsQuery"
        }
    }
}
