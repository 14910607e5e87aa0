package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import o.Input
import o.Marshaller
import o.Operation
import o.ResponseFieldMapper
import o.ResponseReader

class OffersQuery(
    val types: Input<List<FeedBannerType>>
) : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
    data class Data(
        val site: Site
    ) : Operation.Data {
        companion object {
            /**
             * The site field takes a slug argument. Its value is bound at execution time to the
             * operation variable named slug.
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
             * site is non-nullable, so a null site object in the response throws at the !!.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                    site = readObject<Site>(RESPONSE_FIELDS[0]){ reader ->
                        Site.invoke(reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                Data(it)
            }
        }

        override fun marshaller(): Marshaller = Marshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
        }
    }

    /**
     * The PromotionFeedBanner default applies only when Data1 is constructed directly. invoke
     * always passes the __typename read from the response.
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
             * Each position in this array is the field index used by both invoke and marshaller.
             * Inserting or reordering an entry shifts every RESPONSE_FIELDS[n] reference below.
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
             * Non-nullable fields are read with !!, so a null or missing id, size, type,
             * isExternal or redirectionType throws here. A null item inside artwork also throws,
             * through the map.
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

            fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper.invoke {
                Data1(it)
            }
        }

        fun marshaller(): Marshaller = Marshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeList(RESPONSE_FIELDS[2], artwork) { 
            // Each artwork item is written through its own marshaller.
            value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            writer.writeString(RESPONSE_FIELDS[3], redirectUrl)
            writer.writeString(RESPONSE_FIELDS[4], title)
            writer.writeString(RESPONSE_FIELDS[5], size)
            // Enums are written as their rawValue string. This mirrors invoke, which reads a plain
            // string and passes it to safeValueOf.
            writer.writeString(RESPONSE_FIELDS[6], type.rawValue)
            writer.writeBoolean(RESPONSE_FIELDS[7], isExternal)
            writer.writeString(RESPONSE_FIELDS[8], redirectionType.rawValue)
            // metaData is optional, so a null value is still passed to writeObject rather than
            // skipped.
            writer.writeObject(RESPONSE_FIELDS[9], metaData?.marshaller())
            writer.writeString(RESPONSE_FIELDS[10], companyName)
        }

    }
}
