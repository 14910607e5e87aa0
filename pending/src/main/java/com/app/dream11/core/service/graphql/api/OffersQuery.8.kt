package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.onActivityResult
import o.onLaunch
import o.onRequestPermissionsResult

class OffersQuery(
    private val types: onActivityResult<MutableList<FeedBannerType>?>
) : Query<OffersQuery.Data, OffersQuery.Data, onRequestPermissionsResult.valueOf> {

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
      public fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` { writer ->
        writer.valueOf(RESPONSE_FIELDS[0], __typename)
        writer.values(RESPONSE_FIELDS[1], id)
        writer.valueOf(RESPONSE_FIELDS[2], redirectUrl)
        writer.valueOf(RESPONSE_FIELDS[3], redirectionType.rawValue)
        writer.valueOf(RESPONSE_FIELDS[4], isExternal)
        writer.valueOf(RESPONSE_FIELDS[5], title)
        writer.InstrumentAction(RESPONSE_FIELDS[6], artwork) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.valueOf(RESPONSE_FIELDS[7], companyName)
      }

      /**
       * equals and hashCode cover the same eight fields; a field added to one must be added to the
       * other.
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

      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + id
        result = 31 * result + (redirectUrl?.hashCode() ?: 0)
        result = 31 * result + redirectionType.hashCode()
        // The Boolean is folded in as 1 or 0, matching its equality check.
        result = 31 * result + (if (isExternal) 1 else 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + artwork.hashCode()
        result = 31 * result + (companyName?.hashCode() ?: 0)
        return result
      }

      override fun toString(): String =
          "PromotionFeedBanner(__typename=$__typename, id=$id, redirectUrl=$redirectUrl, redirectionType=$redirectionType, isExternal=$isExternal, title=$title, artwork=$artwork, companyName=$companyName)"

      public companion object {
        /**
         * Order matters: marshaller() and invoke() address these by index, so 0..7 must stay
         * aligned with the constructor fields. The nullable flag is true only for redirectUrl,
         * title and companyName, the String? properties.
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

        public operator fun invoke(reader: `ComponentActivity$2$1`): PromotionFeedBanner {
          // Required fields use !!, so an absent __typename, id, redirectionType or isExternal
          // fails the whole read.
          val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
          val id = reader.Instrument(RESPONSE_FIELDS[1])!!
          val redirectUrl = reader.`$values`(RESPONSE_FIELDS[2])
          // The enum arrives as a raw string and is converted with safeValueOf; marshaller()
          // writes rawValue back, so a read followed by a write keeps the same text.
          val redirectionType = reader.`$values`(RESPONSE_FIELDS[3])!!.let {
            RedirectionTypes.safeValueOf(it)
          }
          val isExternal = reader.InstrumentAction(RESPONSE_FIELDS[4])!!
          val title = reader.`$values`(RESPONSE_FIELDS[5])
          // Each list element is read as a nested object through Artwork3's own reader
          // constructor.
          val artwork = reader.InstrumentAction<Artwork3>(RESPONSE_FIELDS[6]) { reader2 ->
            reader2.readObject<Artwork3> { reader ->
              Artwork3(reader)
            }
          }!!.map { it!! }
          val companyName = reader.`$values`(RESPONSE_FIELDS[7])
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

        public fun Mapper(): onLaunch<PromotionFeedBanner> = onLaunch.invoke { invoke(it) }
      }
    }
}
