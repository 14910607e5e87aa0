package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import o.ResponseReader

class OffersQuery(
    val slug: String
) : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
    data class Data(
        val site : Site?
    ) : Operation.Data

    data class Site(
        val __typename: String = "Site",
        val slug: String,
        val banners: List<Banner>?,
        val promotionFeedBanners: List<PromotionFeedBanner>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            // Fields are written in the same order and with the same descriptors that invoke reads
            // them with, keeping both directions aligned.
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], slug)
                // A null banners list reaches writeList unchanged; items?. skips iteration for it.
                writer.writeList(RESPONSE_FIELDS[2], banners) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[3], promotionFeedBanners) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): com.app.dream11.core.service.graphql.api.OffersQuery.Site {
                // __typename and slug are required fields, so a null from the reader becomes an
                // exception here.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val slug = reader.readString(RESPONSE_FIELDS[1])!!
                // banners is null when the response omits it, since the list is read only if
                // present; a null element still throws at it!!.
                val banners = reader.readList<com.app.dream11.core.service.graphql.api.OffersQuery.Banner>(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject { objectReader ->
                        com.app.dream11.core.service.graphql.api.OffersQuery.Banner(objectReader)
                    }
                }?.map {
                    it!!
                }
                // promotionFeedBanners is non-nullable, so a missing or null list throws here
                // instead of producing a Site.
                val promotionFeedBanners = reader.readList<com.app.dream11.core.service.graphql.api.OffersQuery.PromotionFeedBanner>(RESPONSE_FIELDS[3]) { listItemReader ->
                    listItemReader.readObject { objectReader ->
                        com.app.dream11.core.service.graphql.api.OffersQuery.PromotionFeedBanner(objectReader)
                    }
                }!!.map {
                    // A null element inside the list throws rather than being dropped.
                    it!!
                }
                return com.app.dream11.core.service.graphql.api.OffersQuery.Site(__typename, slug, banners, promotionFeedBanners)
            }

            /**
             * invoke and marshaller both address fields by index in this array, so reordering
             * entries changes which field each read and write targets.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                // banners is only requested when the shouldCallPromotionalBanner variable is true
                ResponseField.forObjectList("banners", "banners", mapOf<String, Any?>("types" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "types")),
                    true,
                    listOf<ResponseField.Condition>(ResponseField.Condition.booleanCondition("shouldCallPromotionalBanner", inverted = false))),
                ResponseField.forObjectList("promotionFeedBanners", "promotionFeedBanners", mapOf<String, Any?>("bannerSize" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "bannerSize"),
                    "types" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "types"),
                    "utmParams" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "utmParams")), false, null)
            )

            fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.OffersQuery.Site> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }
    /**
     * __typename defaults to "Artwork" while the class is VideoTn; invoke always passes the value
     * it read.
     */
    data class VideoTn(
        val __typename: String = "Artwork",
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?) {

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
            operator fun invoke(reader: ResponseReader): com.app.dream11.core.service.graphql.api.OffersQuery.VideoTn {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // src is required, so a null src throws instead of building a VideoTn.
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                val height = reader.readInt(RESPONSE_FIELDS[2])
                val width = reader.readInt(RESPONSE_FIELDS[3])
                val type = reader.readString(RESPONSE_FIELDS[4])
                return com.app.dream11.core.service.graphql.api.OffersQuery.VideoTn(__typename, src, height, width, type)
            }

            /**
             * Only __typename and src are required; height, width and type are marked optional,
             * matching the nullable properties.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forString("type", "type", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.OffersQuery.VideoTn> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }
}
