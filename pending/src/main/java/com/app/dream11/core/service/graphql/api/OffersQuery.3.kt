package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AssetType
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Operation for the "Offers" query. The nested types turn each selection in QUERY_DOCUMENT into
 * Kotlin values and write them back out in the same shape.
 */
class OffersQuery : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
    /**
     * Shared by the concrete shapes of an "asset" selection, so any of them can be written through
     * one marshaller call.
     */
    interface AssetAsset {
        fun marshaller(): Marshaller
    }

    /**
     * Shared by the concrete shapes of a "metaDataDetail" selection. Which shape applies is set by
     * the __typename the response carries.
     */
    interface MetaDatumBannerMetaDataDetail {
        fun marshaller(): Marshaller
    }

    /**
     * Shape used when metaDataDetail resolves to BannerNewHome. All four fields are declared
     * non-null, so none may be absent from the response.
     */
    data class AsBannerNewHome(
        val __typename: String = "BannerNewHome",
        val asset: Asset,
        val company: Company,
        val assetType: AssetType
    ) : MetaDatumBannerMetaDataDetail {
        /**
         * Writes fields in RESPONSE_FIELDS order. Each index must point at the field with the same
         * name, or values land under the wrong key.
         */
        override fun marshaller(): Marshaller {
            return Marshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], asset.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], company.marshaller())
                // The enum travels as its raw string, matching how invoke reads it back through
                // safeValueOf.
                writer.writeString(RESPONSE_FIELDS[3], assetType.rawValue)
            }
        }

        companion object {
            /**
             * Index order here is the contract shared by marshaller and invoke. Reorder or insert
             * entries only together with both. The fourth argument false marks the field as
             * non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("asset", "asset", null, false, null),
              ResponseField.forObject("company", "company", null, false, null),
              ResponseField.forEnum("assetType", "assetType", null, false, null)
            )!!

            /**
             * Wraps invoke so this shape can be passed wherever a ResponseFieldMapper is expected.
             */
            fun Mapper(): ResponseFieldMapper<AsBannerNewHome> {
                return ResponseFieldMapper.factory.invoke { reader ->
                    invoke(reader)
                }
            }

            /**
             * Each !! throws NullPointerException when the response holds null for a field
             * declared non-nullable above. A partial response therefore fails the whole parse
             * instead of yielding a half-built banner.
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
                    assetType = AssetType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
                )
            }
        }
    }

    /**
     * Shape used when metaDataDetail resolves to BannerSideNav. Its text fields may be missing.
     */
    data class AsBannerSideNav(
        val __typename: String = "BannerSideNav",
        val header: String?,
        val subHeader: String?
    ) : MetaDatumBannerMetaDataDetail {
        override fun marshaller(): Marshaller {
            return Marshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // header and subHeader are nullable, so null is written through as-is rather than
                // rejected.
                writer.writeString(RESPONSE_FIELDS[1], header)
                writer.writeString(RESPONSE_FIELDS[2], subHeader)
            }
        }

        companion object {
            /**
             * Entries 1 and 2 pass true, matching the nullable header and subHeader properties.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("header", "header", null, true, null),
              ResponseField.forString("subHeader", "subHeader", null, true, null)
            )!!

            fun Mapper(): ResponseFieldMapper<AsBannerSideNav> {
                return ResponseFieldMapper.factory.invoke { reader ->
                    invoke(reader)
                }
            }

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
     * Shape used when asset resolves to GIF. The artwork list and all three texts are required.
     */
    data class AsGIF(
        val __typename: String = "GIF",
        val artwork: List<Artwork2>,
        val title: String,
        val subtext: String,
        val ctaText: String
    ) : AssetAsset {
        override fun marshaller(): Marshaller {
            return Marshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Each list element writes itself through its own marshaller, keeping the response
                // order.
                writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
                        listItemWriter.writeObject(value.marshaller())
                    }
                writer.writeString(RESPONSE_FIELDS[2], title)
                writer.writeString(RESPONSE_FIELDS[3], subtext)
                writer.writeString(RESPONSE_FIELDS[4], ctaText)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("artwork", "artwork", null, false, null),
              ResponseField.forString("title", "title", null, false, null),
              ResponseField.forString("subtext", "subtext", null, false, null),
              ResponseField.forString("ctaText", "ctaText", null, false, null)
            )!!

            fun Mapper(): ResponseFieldMapper<AsGIF> {
                return ResponseFieldMapper.factory.invoke { reader ->
                    invoke(reader)
                }
            }

            /**
             * The artwork list must be present, and so must every element in it. A null list or a
             * single null element throws, while an empty list is accepted.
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

    companion object {
        /**
         * Must equal the operation name declared in QUERY_DOCUMENT ("query Offers").
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "Offers"

        }

        /**
         * trimMargin drops everything up to and including each leading "|", so the indentation
         * here never reaches the server. Every field that an invoke above reads must be selected
         * here, inside the matching "... on" fragment. For example, header and subHeader sit under
         * "... on BannerSideNav", and artwork, title, subtext and ctaText sit under "... on GIF".
         */
        val QUERY_DOCUMENT: String = """
                  |query Offers {
                  |  offers {
                  |    __typename
                  |    metaData {
                  |      __typename
                  |      metaDataDetail {
                  |        __typename
                  |        ... on BannerSideNav {
                  |          header
                  |          subHeader
                  |        }
                  |        ... on BannerNewHome {
                  |          asset {
                  |            __typename
                  |            id
                  |            assetType
                  |            linkType
                  |            latitude
                  |            longitude
                  |            private
                  |            share
                  |            companyId
                  |            widgetParams
                  |            inAppDeeplinkForShare
                  |            positionId
                  |            ctaText
                  |            image
                  |            href
                  |            isfullImageType
                  |            type
                  |            isCopyCodeType
                  |            offerCode
                  |            landingPageId
                  |          }
                  |          company {
                  |            __typename
                  |            extraMessage
                  |          }
                  |          assetType
                  |        }
                  |      }
                  |      positionId
                  |      assetTypes
                  |    }
                  |    asset {
                  |      __typename
                  |      artwork {
                  |        __typename
                  |        source
                  |        width
                  |        height
                  |        aspectRatio
                  |        timeStamp
                  |      }
                  |      title
                  |      subtext
                  |      ctaText
                  |      asset {
                  |        __typename
                  |        ... on GIF {
                  |          artwork {
                  |            __typename
                  |            source
                  |            width
                  |            height
                  |            aspectRatio
                  |            timeStamp
                  |          }
                  |          title
                  |          subtext
                  |          ctaText
                  |        }
                  |        ... on BannerOffers {
                  |          banners {
                  |            location
                  |            asset {
                  |              __typename
                  |              id
                  |              assetType
                  |              linkType
                  |              latitude
                  |              longitude
                  |              private
                  |              share
                  |              companyId
                  |              widgetParams
                  |              inAppDeeplinkForShare
                  |              positionId
                  |              ctaText
                  |              image
                  |              href
                  |              isfullImageType
                  |              type
                  |              isCopyCodeType
                  |              offerCode
                  |              landingPageId
                  |            }
                  |            url
                  |          }
                  |        }
                  |        ... on BannerTextBelowImage {
                  |          asset {
                  |            __typename
                  |            id
                  |            assetType
                  |            linkType
                  |            latitude
                  |            longitude
                  |            private
                  |            share
                  |            companyId
                  |            widgetParams
                  |            inAppDeeplinkForShare
                  |            positionId
                  |            ctaText
                  |            image
                  |            href
                  |            isfullImageType
                  |            type
                  |            isCopyCodeType
                  |            offerCode
                  |            landingPageId
                  |          }
                  |          company {
                  |            __typename
                  |            extraMessage
                  |          }
                  |        }
                  |      }
                  |    }
                  |    logoUrl
                  |    cta {
                  |      __typename
                  |      deepLink
                  |      btnText
                  |      internalLink
                  |      secondaryCta
                  |    }
                  |    metaData {
                  |      __typename
                  |      ... on BannerNewHome {
                  |        assetType
                  |        text
                  |        description
                  |      }
                  |    }
                  |  }
                  |}
                  |
                  """.trimMargin()
    }
}
