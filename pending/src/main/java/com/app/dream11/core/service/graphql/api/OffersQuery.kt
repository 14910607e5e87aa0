package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.Size
import fonts.BufferedSource
import fonts.ByteStringToSource
import o.GraphQLStringDecoder
import fonts.Input
import fonts.InputFieldMarshaller
import fonts.InputFieldWriter
import o.Marshaller
import fonts.Operation
import fonts.OperationName
import fonts.RequestComposer
import o.RequestParser
import fonts.Response
import fonts.ResponseFieldMapper
import o.ResponseReader
import fonts.ResponseWriter
import fonts.ScalarTypeAdapters
import java.io.IOException
import okio.ByteString

data class OffersQuery(
    val slug: String,
    val bannerSize: Input<Size> = Input.absent(),
    val types: Input<List<FeedBannerType>> = Input.absent(),
    val utmParams: Input<BannerUtmParams> = Input.absent(),
    val shouldCallPromotionalBanner: Input<Boolean> = Input.absent()
) : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return RequestParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Wraps the bytes as a BufferedSource and reuses the source-based parser, so both paths decode
     * identically.
     */
    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(ByteStringToSource().convert(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Sends the full query document without automatic persisted queries, with the same flags
        // as the no-argument overload.
        return RequestComposer.compose(this, false, true, scalarTypeAdapters)
    }

    fun composeRequestBody(): ByteString {
        return RequestComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return RequestComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * The response data is used as-is because the wrapped type is Data itself.
     */
    override fun wrapData(data: Data): Data = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Optional inputs are only sent when they were explicitly defined.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["slug"] = slug
            if (bannerSize.defined) {
                result["bannerSize"] = bannerSize.value
            }
            if (types.defined) {
                result["types"] = types.value
            }
            if (utmParams.defined) {
                result["utmParams"] = utmParams.value
            }
            if (shouldCallPromotionalBanner.defined) {
                result["shouldCallPromotionalBanner"] = shouldCallPromotionalBanner.value
            }
            return result
        }

        // A defined input holding null is still written, as an explicit null, while an absent one
        // is left out. This keeps "clear the value" distinct from "not given", and the keys must
        // stay in step with valueMap().
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("slug", slug)
                if (bannerSize.defined) {
                    // The enum's rawValue is sent, not its Kotlin name, so renaming a constant
                    // does not change the wire value.
                    writer.writeString("bannerSize", bannerSize.value?.rawValue)
                }
                if (types.defined) {
                    // Each item is written by its rawValue. An empty list is sent as an empty
                    // list, and a defined null list as null.
                    writer.writeList("types", types.value?.let { value ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            value.forEach { item ->
                                listItemWriter.writeString(item.rawValue)
                            }
                        }
                    })
                }
                if (utmParams.defined) {
                    writer.writeObject("utmParams", utmParams.value?.marshaller())
                }
                if (shouldCallPromotionalBanner.defined) {
                    writer.writeBoolean("shouldCallPromotionalBanner", shouldCallPromotionalBanner.value)
                }
            }
        }
    }


    companion object {

        val QUERY_DOCUMENT: String = GraphQLStringDecoder.decode("query Offers(\$slug: String!, \$bannerSize: Size, \$types: [FeedBannerType!], \$utmParams: BannerUtmParams, \$shouldCallPromotionalBanner: Boolean = false) {\n  site(slug: \$slug) {\n    __typename\n    slug\n    banners(types: \$types) @include(if: \$shouldCallPromotionalBanner) {\n      __typename\n      type\n      data {\n        __typename\n        id\n        artwork {\n          __typename\n          src\n          height\n          width\n          type\n        }\n        redirectUrl\n        title\n        size\n        type\n        isExternal\n        redirectionType\n        metaData {\n          __typename\n          ... on BannerSideNav {\n            header\n            subHeader\n          }\n          ... on BannerNewHome {\n            asset {\n              __typename\n              ... on Image {\n                artwork {\n                  __typename\n                  src\n                  height\n                  width\n                  type\n                }\n                title\n                subtext\n                ctaText\n              }\n              ... on GIF {\n                artwork {\n                  __typename\n                  src\n                  height\n                  width\n                  type\n                }\n                title\n                subtext\n                ctaText\n              }\n              ... on Video {\n                videoTn {\n                  __typename\n                  src\n                  height\n                  width\n                  type\n                }\n                videoURL\n                durationInSec\n                title\n                subtext\n                ctaText\n              }\n            }\n            company {\n              __typename\n              name\n              logo {\n                __typename\n                src\n                height\n                width\n                type\n              }\n              hexCode\n            }\n            assetType\n          }\n        }\n        companyName\n      }\n    }\n    promotionFeedBanners(bannerSize: \$bannerSize, types: \$types, utmParams: \$utmParams) {\n      __typename\n      id\n      redirectUrl\n      redirectionType\n      isExternal\n      title\n      artwork {\n        __typename\n        src\n      }\n      companyName\n    }\n  }\n}")

        const val OPERATION_ID: String = "9a10df32923d4d13c416246ab9aa8872343faae1dc7d7773ba479f7cd8b4eb4b"

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Offers"
            }
        }
    }

    data class Artwork(
        val __typename: String = "Artwork",
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {
        fun marshaller(): Marshaller {
            return object : Marshaller {

                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
                    writer.writeInt(RESPONSE_FIELDS[2], this@Artwork.height)
                    writer.writeInt(RESPONSE_FIELDS[3], this@Artwork.width)
                    writer.writeString(RESPONSE_FIELDS[4], this@Artwork.type)
                }
            }
        }

        companion object {

            /**
             * The marshaller and invoke() index this array by position, so reordering or inserting
             * entries shifts every read and write. Only __typename and src are declared
             * non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null), ResponseField.forInt("height", "height", null, true, null), ResponseField.forInt("width", "width", null, true, null), ResponseField.forString("type", "type", null, true, null))

            fun Mapper(): ResponseFieldMapper<Artwork> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }

            operator fun invoke(reader: ResponseReader): Artwork {
                return let {
                    // __typename and src are non-nullable fields, so a null here throws
                    // NullPointerException rather than building a partial Artwork.
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val src = reader.readString(RESPONSE_FIELDS[1])!!
                    val height = reader.readInt(RESPONSE_FIELDS[2])
                    val width = reader.readInt(RESPONSE_FIELDS[3])
                    val type = reader.readString(RESPONSE_FIELDS[4])
                    Artwork(__typename, src, height, width, type)
                }
            }
        }
    }
}
