/*
 * Describes one GraphQL query that fetches a site, chosen by slug, with its promotion feed banners
 * and, when shouldCallPromotionalBanner is true, its typed banners with nested metadata. The outer
 * class holds the query variables, the query text, operation id and name, and hands request
 * composing and response parsing to the Apollo runtime. Parsing starts at Data, which builds Site,
 * which builds Banner and PromotionFeedBanner, and so on down to artwork, asset and company
 * leaves. Each nested type pairs a private RESPONSE_FIELDS array with a reader-side invoke and a
 * writer-side marshaller, and both sides must use the same indices for the same fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.Size
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import java.io.IOException
import okio.ByteString
import com.app.dream11.core.service.graphql.api.type.AssetType
import com.apollographql.apollo.api.Operation as onRequestPermissionsResult
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.apollographql.apollo.api.Input as onActivityResult
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * Variables are held as Apollo Input wrappers; a value left at Input.absent() is not sent, while
 * slug is required and always sent. As a data class, equals, hashCode and copy use only these five
 * constructor values; the variables object declared below is not part of them.
 */
data class OffersQuery(
    val slug: String,
    val bannerSize: Input<Size> = Input.absent(),
    val types: Input<List<FeedBannerType>> = Input.absent(),
    val utmParams: Input<BannerUtmParams> = Input.absent(),
    val shouldCallPromotionalBanner: Input<Boolean> = Input.absent()
) : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
    /**
     * Returns the string minified once in the companion, so every instance shares the same query
     * text.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the single Variables object built when this instance was constructed; it reads the
     * constructor vals each time, so repeated calls give equal maps.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Root mapper: the runtime gives it a reader on the response's data object, and Data(reader)
     * builds the tree from site downward.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
    }

    /**
     * The other three parse overloads all end here; the response is read from the source with this
     * operation's mapper, and data and errors are returned together in a Response.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }


    /**
     * Writes the bytes into a fresh okio Buffer so they can be read as a BufferedSource, then
     * delegates with the given adapters.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Same as the two-argument overload but with ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Same as the two-argument ByteString overload but with ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
     * query text and does not ask for an automatic persisted query.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Same flags as the overload above, with ScalarTypeAdapters.DEFAULT as the adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The only overload where the caller picks both flags; the other two fix them at false and
     * true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns the fixed OPERATION_ID constant from the companion.
     */
    override fun operationId(): String = OPERATION_ID


    /**
     * Data is both the raw and the wrapped data type of this query, so the value passes through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Optional inputs are only sent when they were explicitly defined.
        override fun valueMap(): Map<String, Any?> {
            // A new map is built on each call. Example: OffersQuery("home") with everything else
            // absent gives {slug=home}; adding bannerSize = Input.fromNullable(null) gives
            // {slug=home, bannerSize=null}, because a defined input is sent even when its value is
            // null.
            val result = mutableMapOf<String, Any?>()
            // slug is non-null and not wrapped in Input, so it is put into the map
            // unconditionally.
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

        // Writes the same keys as valueMap, in the same order, but typed: enums go out as their
        // rawValue strings, the utm object through its own marshaller, and a defined input with a
        // null value is written as null.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("slug", slug)
                if (bannerSize.defined) {
                    // value?.rawValue turns a defined-but-null bannerSize into a null string
                    // rather than throwing.
                    writer.writeString("bannerSize", bannerSize.value?.rawValue)
                }
                if (types.defined) {
                    // Each FeedBannerType is written as its rawValue; when types is defined but
                    // its value is null, no ListWriter is made and null is passed for the whole
                    // list.
                    writer.writeList("types", types.value?.let { value ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            value.forEach { item ->
                                listItemWriter.writeString(item.rawValue)
                            }
                        }
                    })
                }
                if (utmParams.defined) {
                    // The nested input object writes its own fields; a null value passes a null
                    // marshaller.
                    writer.writeObject("utmParams", utmParams.value?.marshaller())
                }
                if (shouldCallPromotionalBanner.defined) {
                    // Written as a nullable Boolean, so a defined null is sent as null and the
                    // query's own default of false does not apply to it.
                    writer.writeBoolean("shouldCallPromotionalBanner", shouldCallPromotionalBanner.value)
                }
            }
        }
    }

    companion object {
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query Offers(\$slug: String!, \$bannerSize: Size, \$types: [FeedBannerType!], \$utmParams: BannerUtmParams, \$shouldCallPromotionalBanner: Boolean = false) {\n  site(slug: \$slug) {\n    __typename\n    slug\n    banners(types: \$types) @include(if: \$shouldCallPromotionalBanner) {\n      __typename\n      type\n      data {\n        __typename\n        id\n        artwork {\n          __typename\n          src\n          height\n          width\n          type\n        }\n        redirectUrl\n        title\n        size\n        type\n        isExternal\n        redirectionType\n        metaData {\n          __typename\n          ... on BannerSideNav {\n            header\n            subHeader\n          }\n          ... on BannerNewHome {\n            asset {\n              __typename\n              ... on Image {\n                artwork {\n                  __typename\n                  src\n                  height\n                  width\n                  type\n                }\n                title\n                subtext\n                ctaText\n              }\n              ... on GIF {\n                artwork {\n                  __typename\n                  src\n                  height\n                  width\n                  type\n                }\n                title\n                subtext\n                ctaText\n              }\n              ... on Video {\n                videoTn {\n                  __typename\n                  src\n                  height\n                  width\n                  type\n                }\n                videoURL\n                durationInSec\n                title\n                subtext\n                ctaText\n              }\n            }\n            company {\n              __typename\n              name\n              logo {\n                __typename\n                src\n                height\n                width\n                type\n              }\n              hexCode\n            }\n            assetType\n          }\n        }\n        companyName\n      }\n    }\n    promotionFeedBanners(bannerSize: \$bannerSize, types: \$types, utmParams: \$utmParams) {\n      __typename\n      id\n      redirectUrl\n      redirectionType\n      isExternal\n      title\n      artwork {\n        __typename\n        src\n      }\n      companyName\n    }\n  }\n}")

        /**
         * Returned by operationId(); it is a fixed value paired with QUERY_DOCUMENT, so edits to
         * the query text and to this id go together.
         */
        const val OPERATION_ID: String = "9a10df32923d4d13c416246ab9aa8872343faae1dc7d7773ba479f7cd8b4eb4b"

        /**
         * Returned by name(); "Offers" is the same name that follows the query keyword in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Offers"
            }
        }
    }

    /**
     * Element type of Data1.artwork, the artwork list of each item inside a banner. The __typename
     * default only applies when an instance is built by hand; the reader always passes the value
     * from the response.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {
        /**
         * Writes the five fields at the same RESPONSE_FIELDS indices invoke reads from, so a
         * written object reads back into an equal Artwork.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {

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
             * __typename and src are marked non-optional (false), height, width and type optional
             * (true); the non-null Kotlin types of the first two match the !! in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null), ResponseField.forInt("height", "height", null, true, null), ResponseField.forInt("width", "width", null, true, null), ResponseField.forString("type", "type", null, true, null))

            /**
             * Wraps invoke for callers that need a ResponseFieldMapper rather than the operator
             * function.
             */
            fun Mapper(): ResponseFieldMapper<Artwork> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }

            /**
             * A missing or null __typename or src throws NullPointerException through !!, which
             * fails the whole parse; the nullable fields simply stay null. The let block only
             * returns the object built on its last line.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return let {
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

  /**
   * Same five fields and nullability as Artwork, used as the element type of AsImage.artwork.
   */
  data class Artwork1(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * Lambda form of the marshaller; field order matches RESPONSE_FIELDS and invoke.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
        writer.writeInt(RESPONSE_FIELDS[2], height)
        writer.writeInt(RESPONSE_FIELDS[3], width)
        writer.writeString(RESPONSE_FIELDS[4], type)
      }
    }

    companion object {
      /**
       * Same flags as Artwork: __typename and src required, height, width and type optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * reader.run makes the reader the receiver, so readString and readInt are called on it
       * directly; !! on __typename and src throws if the response lacks them.
       */
      operator fun invoke(reader: ResponseReader): Artwork1 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val src = readString(RESPONSE_FIELDS[1])!!
          val height = readInt(RESPONSE_FIELDS[2])
          val width = readInt(RESPONSE_FIELDS[3])
          val type = readString(RESPONSE_FIELDS[4])
          Artwork1(__typename = __typename, src = src, height = height,  width = width, type = type)
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same five fields and nullability as Artwork, used as the element type of AsGIF.artwork.
   */
  data class Artwork2(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * Writes fields at the same indices invoke reads.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
        writer.writeInt(RESPONSE_FIELDS[2], height)
        writer.writeInt(RESPONSE_FIELDS[3], width)
        writer.writeString(RESPONSE_FIELDS[4], type)
      }
    }

    companion object {
      /**
       * __typename and src required, the three size and type fields optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * Missing __typename or src throws through !!; height, width and type may be null.
       */
      operator fun invoke(reader: ResponseReader): Artwork2 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val src = readString(RESPONSE_FIELDS[1])!!
          val height = readInt(RESPONSE_FIELDS[2])
          val width = readInt(RESPONSE_FIELDS[3])
          val type = readString(RESPONSE_FIELDS[4])
          Artwork2(__typename = __typename, src = src, height = height,  width = width, type = type)
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper { invoke(it) }
    }
  }


  /**
   * Holds only __typename and src, matching the promotionFeedBanners artwork selection in
   * QUERY_DOCUMENT, which asks for src alone; element type of PromotionFeedBanner.artwork.
   */
  data class Artwork3(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes the two fields at indices 0 and 1, the same ones invoke reads.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      /**
       * Both fields are required, so both reads in invoke use !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Throws through !! if either field is missing from an artwork object.
       */
      operator fun invoke(reader: ResponseReader): Artwork3 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val src = readString(RESPONSE_FIELDS[1])!!
          Artwork3(__typename = __typename, src = src)
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<Artwork3> = ResponseFieldMapper { invoke(it) }
    }
  }

    /**
     * Implemented by AsImage, AsGIF and AsVideo; the only shared operation is writing itself back
     * through a marshaller.
     */
    interface AssetAsset {
        fun marshaller(): ResponseFieldMarshaller
    }


    /**
     * Implemented by AsBannerSideNav and AsBannerNewHome; like AssetAsset it only requires a
     * marshaller.
     */
    interface MetaDatumBannerMetaDataDetail {
        fun marshaller(): ResponseFieldMarshaller
    }


    /**
     * Fragment data read from a banner's metaData when its __typename is BannerNewHome; asset,
     * company and assetType are all required.
     */
    data class AsBannerNewHome(
        val __typename: String = "BannerNewHome",
        val asset: Asset,
        val company: Company,
        val assetType: AssetType
    ) : MetaDatumBannerMetaDataDetail {
        /**
         * Nested objects are written through their own marshallers, and the enum is written as its
         * rawValue string.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], asset.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], company.marshaller())
                writer.writeString(RESPONSE_FIELDS[3], assetType.rawValue)
            }
        }

        companion object {
            /**
             * Indices 1 and 2 are objects read by Asset and Company, and index 3 is read as a
             * string and mapped onto AssetType.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("asset", "asset", null, false, null),
              ResponseField.forObject("company", "company", null, false, null),
              ResponseField.forEnum("assetType", "assetType", null, false, null)
            )!!

            /**
             * Adapts invoke to the ResponseFieldMapper interface.
             */
            fun Mapper(): ResponseFieldMapper<AsBannerNewHome> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }

            /**
             * Missing asset or company throws through !!. assetType is found by a linear scan of
             * AssetType.values() comparing rawValue; a raw string that matches no constant becomes
             * AssetType.UNKNOWN__ instead of failing, while a missing assetType still throws.
             */
            operator fun invoke(reader: ResponseReader): AsBannerNewHome {
                return AsBannerNewHome(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    asset = reader.readObject<Asset>(RESPONSE_FIELDS[1]) { reader ->
                            Asset(reader)
                        }!!,
                    company = reader.readObject<Company>(RESPONSE_FIELDS[2]) { reader ->
                            Company(reader)
                        }!!,
                    assetType = reader.readString(RESPONSE_FIELDS[3])!!.let { raw -> AssetType.values().firstOrNull { it.rawValue == raw } ?: AssetType.UNKNOWN__ }
                )
            }
        }
    }


    /**
     * Fragment data read from metaData when its __typename is BannerSideNav; only __typename is
     * required, header and subHeader may be null.
     */
    data class AsBannerSideNav(
        val __typename: String = "BannerSideNav",
        val header: String?,
        val subHeader: String?
    ) : MetaDatumBannerMetaDataDetail {
        /**
         * Writes the three fields at the indices invoke reads.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], header)
                writer.writeString(RESPONSE_FIELDS[2], subHeader)
            }
        }

        companion object {
            /**
             * header and subHeader are flagged optional, matching their nullable Kotlin types.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("header", "header", null, true, null),
              ResponseField.forString("subHeader", "subHeader", null, true, null)
            )!!

            /**
             * Adapts invoke to the ResponseFieldMapper interface.
             */
            fun Mapper(): ResponseFieldMapper<AsBannerSideNav> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }

            /**
             * Only __typename uses !!, so a side-nav fragment with no header or subHeader still
             * parses.
             */
            operator fun invoke(reader: ResponseReader): AsBannerSideNav {
                return AsBannerSideNav(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    header = reader.readString(RESPONSE_FIELDS[1]),
                    subHeader = reader.readString(RESPONSE_FIELDS[2])
                )
            }
        }
    }


    /**
     * Fragment of Asset when __typename is GIF; artwork, title, subtext and ctaText are all
     * required.
     */
    data class AsGIF(
        val __typename: String = "GIF",
        val artwork: List<Artwork2>,
        val title: String,
        val subtext: String,
        val ctaText: String
    ) : AssetAsset {
        /**
         * Writes fields in RESPONSE_FIELDS order; the artwork list is written element by element
         * with each Artwork2's marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The callback's list parameter is nullable, hence value?.forEach; each element is
                // written as a nested object.
                writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
                        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                    }
                writer.writeString(RESPONSE_FIELDS[2], title)
                writer.writeString(RESPONSE_FIELDS[3], subtext)
                writer.writeString(RESPONSE_FIELDS[4], ctaText)
            }
        }

        companion object {
            /**
             * Index 1 is a list whose items are objects; all five fields are non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("artwork", "artwork", null, false, null),
              ResponseField.forString("title", "title", null, false, null),
              ResponseField.forString("subtext", "subtext", null, false, null),
              ResponseField.forString("ctaText", "ctaText", null, false, null)
            )!!

            /**
             * Adapts invoke to the ResponseFieldMapper interface.
             */
            fun Mapper(): ResponseFieldMapper<AsGIF> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }

            /**
             * The list read has two !! steps: one throws if artwork itself is missing, and map {
             * it!! } throws if any element is null. An empty list parses to an empty list.
             */
            operator fun invoke(reader: ResponseReader): AsGIF {
                return AsGIF(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    artwork = reader.readList<Artwork2>(RESPONSE_FIELDS[1]) { reader ->
                            reader.readObject<Artwork2> { reader ->
                                Artwork2(reader)
                            }
                        }!!.map { it!! },
                    title = reader.readString(RESPONSE_FIELDS[2])!!,
                    subtext = reader.readString(RESPONSE_FIELDS[3])!!,
                    ctaText = reader.readString(RESPONSE_FIELDS[4])!!
                )
            }
        }
    }

  /**
   * Fragment of Asset when __typename is Image; same fields as AsGIF but with Artwork1 as the
   * artwork element type.
   */
  data class AsImage(
    val __typename: String = "Image",
    val artwork: List<Artwork1>,
    val title: String,
    val subtext: String,
    val ctaText: String
  ) : AssetAsset {
    /**
     * Writes __typename, the artwork list item by item, then the three strings, following
     * RESPONSE_FIELDS order.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { artworkItem ->
          listItemWriter.writeObject(artworkItem.marshaller())
        }
      }
      it.writeString(RESPONSE_FIELDS[2], title)
      it.writeString(RESPONSE_FIELDS[3], subtext)
      it.writeString(RESPONSE_FIELDS[4], ctaText)
    }

    companion object {
      /**
       * All five fields are non-optional; index 1 is a list of artwork objects.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("subtext", "subtext", null, false, null),
          ResponseField.forString("ctaText", "ctaText", null, false, null)
        )

      /**
       * A missing artwork list, a null artwork element or a missing string throws
       * NullPointerException through !!.
       */
      operator fun invoke(reader: ResponseReader): AsImage = AsImage(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        artwork = reader.readList<Artwork1>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Artwork1> { Artwork1(it) }
        }!!.map {
          it!!
        },
        title = reader.readString(RESPONSE_FIELDS[2])!!,
        subtext = reader.readString(RESPONSE_FIELDS[3])!!,
        ctaText = reader.readString(RESPONSE_FIELDS[4])!!
      )

      /**
       * Adapts invoke to the ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<AsImage> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Fragment of Asset when __typename is Video; videoTn holds the thumbnail artwork, and every
   * field is required.
   */
  data class AsVideo(
    val __typename: String = "Video",
    val videoTn: List<VideoTn>,
    val videoURL: String,
    val durationInSec: Int,
    val title: String,
    val subtext: String,
    val ctaText: String
  ) : AssetAsset {
    /**
     * Writes seven fields in RESPONSE_FIELDS order, with the videoTn list written item by item.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], videoTn) { value, listItemWriter ->
        value?.forEach { videoTnItem ->
          listItemWriter.writeObject(videoTnItem.marshaller())
        }
      }
      it.writeString(RESPONSE_FIELDS[2], videoURL)
      // Written as an Int, while invoke reads the same field through readDouble.
      it.writeInt(RESPONSE_FIELDS[3], durationInSec)
      it.writeString(RESPONSE_FIELDS[4], title)
      it.writeString(RESPONSE_FIELDS[5], subtext)
      it.writeString(RESPONSE_FIELDS[6], ctaText)
    }

    companion object {
      /**
       * Seven non-optional fields; durationInSec is declared as an Int field at index 3.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("videoTn", "videoTn", null, false, null),
          ResponseField.forString("videoURL", "videoURL", null, false, null),
          ResponseField.forInt("durationInSec", "durationInSec", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("subtext", "subtext", null, false, null),
          ResponseField.forString("ctaText", "ctaText", null, false, null)
        )

      /**
       * durationInSec is read as a Double and then toInt() drops the fraction toward zero, so 12.9
       * becomes 12 and -0.5 becomes 0; values beyond the Int range clamp to Int.MAX_VALUE or
       * Int.MIN_VALUE. A missing value still throws through !!.
       */
      operator fun invoke(reader: ResponseReader): AsVideo = AsVideo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        videoTn = reader.readList<VideoTn>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<VideoTn> { VideoTn(it) }
        }!!.map {
          it!!
        },
        videoURL = reader.readString(RESPONSE_FIELDS[2])!!,
        durationInSec = reader.readDouble(RESPONSE_FIELDS[3])!!.toInt(),
        title = reader.readString(RESPONSE_FIELDS[4])!!,
        subtext = reader.readString(RESPONSE_FIELDS[5])!!,
        ctaText = reader.readString(RESPONSE_FIELDS[6])!!
      )

      /**
       * Adapts invoke to the ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<AsVideo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps the polymorphic asset of a BannerNewHome: __typename names the concrete type, and the
   * asImage, asGIF and asVideo slots hold the data of whichever fragment matched it; the others
   * are null.
   */
  data class Asset(
    val __typename: String = "Asset",
    val asImage: AsImage?,
    val asGIF: AsGIF?,
    val asVideo: AsVideo?
  ) {
    /**
     * Writes __typename first, then each fragment; a null slot passes a null marshaller through ?.
     * instead of throwing.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asImage?.marshaller())
      writer.writeFragment(asGIF?.marshaller())
      writer.writeFragment(asVideo?.marshaller())
    }

    companion object {
      // The last three fields are inline fragments on the Image, GIF and Video types.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Image")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("GIF")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Video"))))
          )

      /**
       * Arguments are positional, so their order must stay __typename, asImage, asGIF, asVideo to
       * match the constructor. Each fragment is read with its own type condition from
       * RESPONSE_FIELDS, and the conditions name different types.
       */
      operator fun invoke(reader: ResponseReader): Asset = Asset(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readFragment<AsImage>(RESPONSE_FIELDS[1]) { reader ->
              AsImage(reader)
            },
            reader.readFragment<AsGIF>(RESPONSE_FIELDS[2]) { reader ->
              AsGIF(reader)
            },
            reader.readFragment<AsVideo>(RESPONSE_FIELDS[3]) { reader ->
              AsVideo(reader)
            }
          )

      /**
       * Adapts invoke to the ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<Asset> = ResponseFieldMapper { reader ->
            Asset(reader)
          }
    }
  }

  /**
   * One entry of Site.banners: a banner type and its list of Data1 items.
   */
  data class Banner(
    val __typename: String = "Banner",
    val type: FeedBannerType,
    val `data`: List<Data1>
  ) {
    /**
     * type goes out as its rawValue string and each Data1 writes itself as a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
      writer.writeList(RESPONSE_FIELDS[2], `data`) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * type is an enum field read as a string; data is a required list.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forEnum("type", "type", null, false,
            null),
            ResponseField.forList("data", "data", null, false, null)
          )

      /**
       * Positional arguments follow the constructor order __typename, type, data. The raw type
       * string goes through FeedBannerType.safeValueOf, and a missing data list or null item
       * throws through !!.
       */
      operator fun invoke(reader: ResponseReader): Banner = Banner(
            reader.readString(RESPONSE_FIELDS[0])!!,
            FeedBannerType.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
            reader.readList<Data1>(RESPONSE_FIELDS[2]) { reader ->
              reader.readObject<Data1> { reader ->
                Data1(reader)
              }
            }!!.map { it!! }
          )

      /**
       * Adapts invoke to the ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<Banner> = ResponseFieldMapper { reader ->
            Banner(reader)
          }
    }
  }


  /**
   * Company details of a BannerNewHome; name, logo and hexCode are all required, and its
   * __typename default is "CompanyDetails".
   */
  data class Company(
    val __typename: String = "CompanyDetails",
    val name: String,
    val logo: List<Logo>,
    val hexCode: String
  ) {
    /**
     * Writes name, the logo list item by item, then hexCode, following RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], logo) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[3], hexCode)
    }

    companion object {
      /**
       * All four fields are non-optional; index 2 is a list of Logo objects.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forList("logo", "logo", null, false, null),
            ResponseField.forString("hexCode", "hexCode", null, false, null)
          )

      /**
       * Positional order must stay __typename, name, logo, hexCode; any missing field or null logo
       * item throws through !!.
       */
      operator fun invoke(reader: ResponseReader): Company = Company(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!,
            reader.readList<Logo>(RESPONSE_FIELDS[2]) { reader ->
              reader.readObject<Logo> { reader ->
                Logo(reader)
              }
            }!!.map { it!! },
            reader.readString(RESPONSE_FIELDS[3])!!
          )

      /**
       * Adapts invoke to the ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<Company> = ResponseFieldMapper { reader ->
            Company(reader)
          }
    }
  }

    /**
     * Root of the response; holds the single required site object and is what responseFieldMapper
     * and parse return.
     */
    data class Data(
        val site: Site
    ) : Operation.Data {
        companion object {
            /**
             * The site field's slug argument is a variable reference, not a literal: the
             * kind/variableName map tells the runtime to take its value from the query's slug
             * variable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("site", "site",
                        mapOf(
                                "slug" to mapOf(
                                        "kind" to "Variable", 
                                        "variableName" to "slug"
                        )
                    ), false, null
                )
            )

            /**
             * reader.run makes the reader the receiver for readObject; a missing site throws
             * through !!, so a successful Data always has a Site.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                    site = readObject<Site>(RESPONSE_FIELDS[0]){ reader ->
                        Site.invoke(reader)
                    }!!
                )
            }

            /**
             * Adapts invoke to the ResponseFieldMapper interface.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                Data(it)
            }
        }

        /**
         * Writes site as a nested object using Site's marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
        }
    }


    /**
     * One item of Banner.data. id, artwork, size, type, isExternal and redirectionType are
     * required; redirectUrl, title, metaData and companyName may be null.
     */
    data class Data1(
        val __typename: String = "PromotionFeedBanner",
        val id: Int,
        val artwork: List<Artwork>,
        val redirectUrl: String?,
        val title: String?,
        val size: String,
        val type: FeedBannerType,
        val isExternal: Boolean,
        val redirectionType: RedirectionTypes,
        val metaData: MetaData?,
        val companyName: String?
    ) {
        companion object {
            /**
             * The optional flags (true) on redirectUrl, title, metaData and companyName match the
             * nullable properties; the two enum fields are read as strings.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forList("artwork", "artwork", null, false, null),
                ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forString("size", "size", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
                ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
                ResponseField.forObject("metaData", "metaData", null, true, null),
                ResponseField.forString("companyName", "companyName", null, true, null)
            )

            /**
             * Reads run in index order; both enums map their raw strings through safeValueOf.
             * Missing id, artwork, size, type, isExternal or redirectionType throws through !!,
             * while a missing metaData stays null.
             */
            operator fun invoke(reader: ResponseReader): Data1 = reader.run {
                Data1(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readInt(RESPONSE_FIELDS[1])!!,
                    artwork = readList<Artwork>(RESPONSE_FIELDS[2]) { reader ->
                        reader.readObject<Artwork> { reader ->
                            Artwork.invoke(reader)
                        }
                    }!!.map { it!! },
                    redirectUrl = readString(RESPONSE_FIELDS[3]),
                    title = readString(RESPONSE_FIELDS[4]),
                    size = readString(RESPONSE_FIELDS[5])!!,
                    type = readString(RESPONSE_FIELDS[6])!!.let{FeedBannerType.safeValueOf(it)},
                    isExternal = readBoolean(RESPONSE_FIELDS[7])!!,
                    redirectionType = readString(RESPONSE_FIELDS[8])!!.let{RedirectionTypes.safeValueOf(it)},
                    metaData = readObject<MetaData>(RESPONSE_FIELDS[9]){ reader ->
                        MetaData.invoke(reader)
                    },
                    companyName = readString(RESPONSE_FIELDS[10])
                )
            }

            /**
             * Adapts invoke to the ResponseFieldMapper interface.
             */
            fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper.invoke {
                Data1(it)
            }
        }

        /**
         * Mirrors the RESPONSE_FIELDS indices used by invoke; enums are written as rawValue
         * strings, and a null metaData passes a null marshaller through ?.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeList(RESPONSE_FIELDS[2], artwork) { 
            value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            writer.writeString(RESPONSE_FIELDS[3], redirectUrl)
            writer.writeString(RESPONSE_FIELDS[4], title)
            writer.writeString(RESPONSE_FIELDS[5], size)
            writer.writeString(RESPONSE_FIELDS[6], type.rawValue)
            writer.writeBoolean(RESPONSE_FIELDS[7], isExternal)
            writer.writeString(RESPONSE_FIELDS[8], redirectionType.rawValue)
            writer.writeObject(RESPONSE_FIELDS[9], metaData?.marshaller())
            writer.writeString(RESPONSE_FIELDS[10], companyName)
        }

    }

    /**
     * Polymorphic metaData of a banner item: __typename names the concrete type, and only the slot
     * for the fragment that matched it is filled.
     */
    data class MetaData(
        val __typename: String = "BannerMetaDataDetails",
        val asBannerSideNav: AsBannerSideNav?,
        val asBannerNewHome: AsBannerNewHome?
    ) {
        /**
         * Object-expression form of the same pattern: __typename first, then each fragment, with
         * null slots giving null marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeFragment(asBannerSideNav?.marshaller())
                writer.writeFragment(asBannerNewHome?.marshaller())
            }
        }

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
             * Positional order must stay __typename, asBannerSideNav, asBannerNewHome; each slot
             * is read through its own typed fragment field.
             */
            operator fun invoke(reader: ResponseReader): MetaData {
                return MetaData(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readFragment(
                        RESPONSE_FIELDS[1]
                    ) { fragmentReader -> AsBannerSideNav(fragmentReader) },
                    reader.readFragment(
                        RESPONSE_FIELDS[2]
                    ) { fragmentReader -> AsBannerNewHome(fragmentReader) }
                )
            }

            /**
             * Adapts invoke to the ResponseFieldMapper interface.
             */
            fun Mapper(): ResponseFieldMapper<MetaData> = ResponseFieldMapper.invoke { reader -> MetaData(reader) }
        }
    }

    /**
     * Element type of Company.logo, with the same five fields and nullability as Artwork.
     */
    data class Logo(
        val __typename: String = "Artwork",
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {
        /**
         * Writes the five fields at the indices invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
                writer.writeInt(RESPONSE_FIELDS[2], height)
                writer.writeInt(RESPONSE_FIELDS[3], width)
                writer.writeString(RESPONSE_FIELDS[4], type)
            }
        }

        companion object {
            /**
             * __typename and src required, height, width and type optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forString("type", "type", null, true, null)
            )

            /**
             * Positional arguments follow the constructor order; missing __typename or src throws
             * through !!.
             */
            operator fun invoke(reader: ResponseReader): Logo {
                return Logo(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readInt(RESPONSE_FIELDS[2]),
                    reader.readInt(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4])
                )
            }

            /**
             * Adapts invoke to the ResponseFieldMapper interface.
             */
            fun Mapper(): ResponseFieldMapper<Logo> = ResponseFieldMapper.invoke { reader -> Logo(reader) }
        }
    }

    /**
     * One entry of Site.promotionFeedBanners, whose artwork holds only src. equals, hashCode and
     * toString are written out by hand over all eight properties, so adding or renaming a property
     * means updating all three.
     */
    public data class PromotionFeedBanner(
        val __typename: String = "PromotionFeedBanner",
        val id: Int,
        val redirectUrl: String?,
        val redirectionType: RedirectionTypes,
        val isExternal: Boolean,
        val title: String?,
        val artwork: List<Artwork3>,
        val companyName: String?,
    ) {
      /**
       * Writes the eight fields in RESPONSE_FIELDS order; redirectionType as its rawValue and
       * artwork item by item.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], redirectUrl)
        writer.writeString(RESPONSE_FIELDS[3], redirectionType.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[4], isExternal)
        writer.writeString(RESPONSE_FIELDS[5], title)
        writer.writeList(RESPONSE_FIELDS[6], artwork) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[7], companyName)
      }

      /**
       * Compares every property; artwork uses List equality, so lists must have equal Artwork3
       * elements in the same order.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionFeedBanner) return false
        if (__typename != other.__typename) return false
        if (id != other.id) return false
        if (redirectUrl != other.redirectUrl) return false
        if (redirectionType != other.redirectionType) return false
        if (isExternal != other.isExternal) return false
        if (title != other.title) return false
        if (artwork != other.artwork) return false
        if (companyName != other.companyName) return false
        return true
      }

      /**
       * Starts from __typename's hash and folds in each property as 31 * result + part, with Int
       * arithmetic wrapping on overflow. Null strings add 0 and isExternal adds 1 or 0; for
       * example a running value of 5 with id 7 becomes 31 * 5 + 7 = 162.
       */
      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + id
        result = 31 * result + (redirectUrl?.hashCode() ?: 0)
        result = 31 * result + redirectionType.hashCode()
        result = 31 * result + (if (isExternal) 1 else 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + artwork.hashCode()
        result = 31 * result + (companyName?.hashCode() ?: 0)
        return result
      }

      /**
       * Lists all eight properties in constructor order.
       */
      override fun toString(): String =
          "PromotionFeedBanner(__typename=$__typename, id=$id, redirectUrl=$redirectUrl, redirectionType=$redirectionType, isExternal=$isExternal, title=$title, artwork=$artwork, companyName=$companyName)"

      public companion object {
        /**
         * redirectUrl, title and companyName are optional; redirectionType is an enum read as a
         * string, and artwork a required list.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
          ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
          ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forList("artwork", "artwork", null, false, null),
          ResponseField.forString("companyName", "companyName", null, true, null)
        )

        /**
         * Reads each field into a local in index order, then builds the object with named
         * arguments; missing id, redirectionType, isExternal or artwork, or a null artwork item,
         * throws through !!.
         */
        public operator fun invoke(reader: ResponseReader): PromotionFeedBanner {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val id = reader.readInt(RESPONSE_FIELDS[1])!!
          val redirectUrl = reader.readString(RESPONSE_FIELDS[2])
          val redirectionType = reader.readString(RESPONSE_FIELDS[3])!!.let {
            RedirectionTypes.safeValueOf(it)
          }
          val isExternal = reader.readBoolean(RESPONSE_FIELDS[4])!!
          val title = reader.readString(RESPONSE_FIELDS[5])
          val artwork = reader.readList<Artwork3>(RESPONSE_FIELDS[6]) { reader2 ->
            reader2.readObject<Artwork3> { reader ->
              Artwork3(reader)
            }
          }!!.map { it!! }
          val companyName = reader.readString(RESPONSE_FIELDS[7])
          return PromotionFeedBanner(
            __typename = __typename,
            id = id,
            redirectUrl = redirectUrl,
            redirectionType = redirectionType,
            isExternal = isExternal,
            title = title,
            artwork = artwork,
            companyName = companyName
          )
        }

        /**
         * Adapts invoke to the ResponseFieldMapper interface.
         */
        public fun Mapper(): ResponseFieldMapper<PromotionFeedBanner> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    /**
     * The site returned for the query's slug. banners is nullable because it is only requested
     * conditionally, while promotionFeedBanners is always requested and required.
     */
    data class Site(
        val __typename: String = "Site",
        val slug: String,
        val banners: List<Banner>?,
        val promotionFeedBanners: List<PromotionFeedBanner>
    ) {
        /**
         * Writes both lists item by item; when banners is null the callback receives null and its
         * ?.forEach writes no items.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], slug)
                writer.writeList(RESPONSE_FIELDS[2], banners) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[3], promotionFeedBanners) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * banners is mapped with ?., so a skipped or null banners field stays null instead of
             * throwing, though a null item inside it still throws. promotionFeedBanners uses !!,
             * so it must be present.
             */
            operator fun invoke(reader: ResponseReader): com.app.dream11.core.service.graphql.api.OffersQuery.Site {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val slug = reader.readString(RESPONSE_FIELDS[1])!!
                val banners = reader.readList<com.app.dream11.core.service.graphql.api.OffersQuery.Banner>(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject { objectReader ->
                        com.app.dream11.core.service.graphql.api.OffersQuery.Banner(objectReader)
                    }
                }?.map {
                    it!!
                }
                val promotionFeedBanners = reader.readList<com.app.dream11.core.service.graphql.api.OffersQuery.PromotionFeedBanner>(RESPONSE_FIELDS[3]) { listItemReader ->
                    listItemReader.readObject { objectReader ->
                        com.app.dream11.core.service.graphql.api.OffersQuery.PromotionFeedBanner(objectReader)
                    }
                }!!.map {
                    it!!
                }
                return com.app.dream11.core.service.graphql.api.OffersQuery.Site(__typename, slug, banners, promotionFeedBanners)
            }

            /**
             * Declared after invoke but initialized with the companion, before invoke can run.
             * banners passes $types as its argument, and promotionFeedBanners passes bannerSize,
             * types and utmParams, each as a variable reference resolved from the query's
             * variables.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                // banners is only requested when the shouldCallPromotionalBanner variable is true
                ResponseField.forList("banners", "banners", mapOf<String, Any?>("types" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "types")),
                    true,
                    listOf<ResponseField.Condition>(ResponseField.Condition.booleanCondition("shouldCallPromotionalBanner", inverted = false))),
                ResponseField.forList("promotionFeedBanners", "promotionFeedBanners", mapOf<String, Any?>("bannerSize" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "bannerSize"),
                    "types" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "types"),
                    "utmParams" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "utmParams")), false, null)
            )

            /**
             * Adapts invoke to the ResponseFieldMapper interface.
             */
            fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.OffersQuery.Site> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    /**
     * Element type of AsVideo.videoTn, with the same five fields and nullability as Artwork.
     */
    data class VideoTn(
        val __typename: String = "Artwork",
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?) {

        /**
         * Writes the five fields at the indices invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
                writer.writeInt(RESPONSE_FIELDS[2], height)
                writer.writeInt(RESPONSE_FIELDS[3], width)
                writer.writeString(RESPONSE_FIELDS[4], type)
            }
        }

        companion object {
            /**
             * Missing __typename or src throws through !!; height, width and type may be null.
             */
            operator fun invoke(reader: ResponseReader): com.app.dream11.core.service.graphql.api.OffersQuery.VideoTn {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                val height = reader.readInt(RESPONSE_FIELDS[2])
                val width = reader.readInt(RESPONSE_FIELDS[3])
                val type = reader.readString(RESPONSE_FIELDS[4])
                return com.app.dream11.core.service.graphql.api.OffersQuery.VideoTn(__typename, src, height, width, type)
            }

            /**
             * __typename and src required, height, width and type optional, matching the property
             * types.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forString("type", "type", null, true, null)
            )

            /**
             * Adapts invoke to the ResponseFieldMapper interface.
             */
            fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.OffersQuery.VideoTn> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }
}
