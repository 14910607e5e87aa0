/*
 * Converts one deposit option between a GraphQL response and a Kotlin data class, using Apollo's
 * ResponseReader and ResponseFieldMarshaller. Reading starts at the companion's invoke, or at
 * Mapper, which wraps it. invoke pulls seventeen fields in RESPONSE_FIELDS order and passes nested
 * objects to the invoke of PaymentOffer, Aggregator and Meta1, and Aggregator in turn passes its
 * meta to Meta. Writing runs the other way: each marshaller writes the same indices and calls its
 * children's marshallers. Each class keeps a private RESPONSE_FIELDS table, and its reader, writer
 * and FRAGMENT_DEFINITION must stay aligned with that table index by index.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.AggregatorType
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.core.service.graphql.api.type.DepositOptionStatus
import com.app.dream11.core.service.graphql.api.type.DepositOptionType
import com.app.dream11.core.service.graphql.api.type.ListingItemType

/**
 * Nullable properties match the fields flagged optional in RESPONSE_FIELDS. Non-null ones are
 * required, and invoke throws a NullPointerException through !! when the response leaves one of
 * them null.
 */
data class DepositOption(
  val __typename: String = "DepositOption",
  val itemType: ListingItemType,
  val iconURL: String?,
  val displayName: String,
  val id: Int,
  val status: DepositOptionStatus,
  val statusText: String?,
  val minAmountAlertText: String?,
  val minDepositAmount: Double?,
  val successRate: Int?,
  val paymentOffer: PaymentOffer?,
  val aggregator: Aggregator,
  val optionType: DepositOptionType,
  val channel: DepositChannel?,
  val isLinkable: Boolean,
  val bankCode: String?,
  val meta: Meta1?
) {
    /**
     * Writes each field at its index in the companion's RESPONSE_FIELDS, so reordering that table
     * without changing these indices would write values under the wrong field names. Enums are
     * written as their rawValue strings.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], itemType.rawValue)
    writer.writeString(RESPONSE_FIELDS[2], iconURL)
    writer.writeString(RESPONSE_FIELDS[3], displayName)
    writer.writeInt(RESPONSE_FIELDS[4], id)
    writer.writeString(RESPONSE_FIELDS[5], status.rawValue)
    writer.writeString(RESPONSE_FIELDS[6], statusText)
    writer.writeString(RESPONSE_FIELDS[7], minAmountAlertText)
    // minDepositAmount stays a nullable Double, unlike the Int fields, which are read as doubles
    // and converted.
    writer.writeDouble(RESPONSE_FIELDS[8], minDepositAmount)
    writer.writeInt(RESPONSE_FIELDS[9], successRate)
    // paymentOffer is optional, so a null offer passes a null marshaller. aggregator on the next
    // line is required and always writes its object.
    writer.writeObject(RESPONSE_FIELDS[10], paymentOffer?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[11], aggregator.marshaller())
    writer.writeString(RESPONSE_FIELDS[12], optionType.rawValue)
    // channel?.rawValue writes null when channel is absent, which matches the optional enum field
    // at index 13.
    writer.writeString(RESPONSE_FIELDS[13], channel?.rawValue)
    writer.writeBoolean(RESPONSE_FIELDS[14], isLinkable)
    writer.writeString(RESPONSE_FIELDS[15], bankCode)
    writer.writeObject(RESPONSE_FIELDS[16], meta?.marshaller())
  }


    /**
     * Nested aggregator object with a required id and type and an optional SDKMeta block. Inside
     * this class, its own RESPONSE_FIELDS shadows the outer table.
     */
    data class Aggregator(
    val __typename: String = "Aggregator",
    val id: Int,
    val type: AggregatorType,
    val meta: Meta?
  ) {
        /**
         * Uses Aggregator's four-entry table, so indices 0 to 3 here have no link to
         * DepositOption's indices.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], type.rawValue)
    writer.writeObject(RESPONSE_FIELDS[3], meta?.marshaller())
  }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("meta", "meta", null, true, null)
      )

        operator fun invoke(reader: ResponseReader): Aggregator {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          // Ints are read as doubles and truncated by toInt, so 12.0 gives 12 and 12.9 would also
          // give 12. The !! makes a missing id throw.
          val id = reader.readDouble(RESPONSE_FIELDS[1])!!.toInt()
          // The raw string is required and converted through AggregatorType.safeValueOf; the
          // marshaller writes rawValue back.
          val type = AggregatorType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
          // Meta is optional, so the result stays nullable; the lambda builds Meta from the nested
          // reader.
          val meta = reader.readObject<Meta>(RESPONSE_FIELDS[3]) { reader ->
      Meta(reader)
    }
          return Aggregator(
          __typename = __typename,
          id = id,
          type = type,
          meta = meta
        )
        }

        /**
         * Wraps invoke in a ResponseFieldMapper so Apollo can use it wherever a mapper is
         * expected.
         */
        fun Mapper(): ResponseFieldMapper<Aggregator> =
                ResponseFieldMapper<Aggregator> { invoke(it) }
      }
  }

    /**
     * Holds the aggregator's SDKMeta payload. All three fields are required, so invoke throws if
     * any of them comes back null.
     */
    data class Meta(
    val __typename: String = "SDKMeta",
    val base64Request: String,
    val checksum: String
  ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], base64Request)
    writer.writeString(RESPONSE_FIELDS[2], checksum)
  }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("base64Request", "base64Request", null, false, null),
        ResponseField.forString("checksum", "checksum", null, false, null)
      )

        /**
         * Reads the fields in table order, and any null among the three trips the !! and throws a
         * NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Meta {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val base64Request = reader.readString(RESPONSE_FIELDS[1])!!
          val checksum = reader.readString(RESPONSE_FIELDS[2])!!
          return Meta(
          __typename = __typename,
          base64Request = base64Request,
          checksum = checksum
        )
        }

        fun Mapper(): ResponseFieldMapper<Meta> =
                ResponseFieldMapper<Meta> { invoke(it) }
      }
  }

    /**
     * Models the top-level meta selection, whose typename defaults to OptionMeta and is kept apart
     * from Aggregator's Meta. Its only data field, cardToken, may be null.
     */
    data class Meta1(
    val __typename: String = "OptionMeta",
    val cardToken: String?
  ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], cardToken)
  }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cardToken", "cardToken", null, true, null)
      )

        operator fun invoke(reader: ResponseReader): Meta1 {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          // Has no !! because cardToken is flagged optional at index 1.
          val cardToken = reader.readString(RESPONSE_FIELDS[1])
          return Meta1(
          __typename = __typename,
          cardToken = cardToken
        )
        }

        fun Mapper(): ResponseFieldMapper<Meta1> =
                ResponseFieldMapper<Meta1> { invoke(it) }
      }
  }

    /**
     * Optional offer attached to a deposit option. Its tag, text and id are all required.
     */
    data class PaymentOffer(
    val __typename: String = "PaymentOffer",
    val offerTag: String,
    val offerText: String,
    val offerId: Int
  ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], offerTag)
    writer.writeString(RESPONSE_FIELDS[2], offerText)
    writer.writeInt(RESPONSE_FIELDS[3], offerId)
  }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("offerTag", "offerTag", null, false, null),
        ResponseField.forString("offerText", "offerText", null, false, null),
        ResponseField.forInt("offerId", "offerId", null, false, null)
      )

        operator fun invoke(reader: ResponseReader): PaymentOffer {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val offerTag = reader.readString(RESPONSE_FIELDS[1])!!
          val offerText = reader.readString(RESPONSE_FIELDS[2])!!
          // Uses the same double-to-Int path as the other ids, so 42.0 becomes 42.
          val offerId = reader.readDouble(RESPONSE_FIELDS[3])!!.toInt()
          return PaymentOffer(
          __typename = __typename,
          offerTag = offerTag,
          offerText = offerText,
          offerId = offerId
        )
        }

        fun Mapper(): ResponseFieldMapper<PaymentOffer> =
                ResponseFieldMapper<PaymentOffer> { invoke(it) }
      }
  }

  companion object {
        /**
         * GraphQL text for the fragment, and its selection order follows the RESPONSE_FIELDS
         * tables. A field added here needs a matching table entry, reader line and marshaller
         * line. There are two meta selections: aggregator.meta maps to Meta and the outer meta
         * maps to Meta1.
         */
        val FRAGMENT_DEFINITION: String = """
        fragment DepositOption on DepositOption {
          __typename
          itemType
          iconURL
          displayName
          id
          status
          statusText
          minAmountAlertText
          minDepositAmount
          successRate
          paymentOffer {
            __typename
            offerTag
            offerText
            offerId
          }
          aggregator {
            __typename
            id
            type
            meta {
              __typename
              base64Request
              checksum
            }
          }
          optionType
          channel
          isLinkable
          bankCode
          meta {
            __typename
            cardToken
          }
        }
      """.trimIndent()

        /**
         * Each entry gives the response name, the field name, no arguments, an optional flag and
         * no conditions. The flag is true exactly for the properties declared nullable.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("itemType", "itemType", null, false, null),
        ResponseField.forString("iconURL", "iconURL", null, true, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forString("statusText", "statusText", null, true, null),
        ResponseField.forString("minAmountAlertText", "minAmountAlertText", null, true, null),
        ResponseField.forDouble("minDepositAmount", "minDepositAmount", null, true, null),
        ResponseField.forInt("successRate", "successRate", null, true, null),
        ResponseField.forObject("paymentOffer", "paymentOffer", null, true, null),
        ResponseField.forObject("aggregator", "aggregator", null, false, null),
        ResponseField.forEnum("optionType", "optionType", null, false, null),
        ResponseField.forEnum("channel", "channel", null, true, null),
        ResponseField.forBoolean("isLinkable", "isLinkable", null, false, null),
        ResponseField.forString("bankCode", "bankCode", null, true, null),
        ResponseField.forObject("meta", "meta", null, true, null)
      )

        /**
         * Reads fields strictly in index order 0 to 16 and builds the data class. Required values
         * use !!, so a null there aborts the whole parse with a NullPointerException instead of
         * returning a partial object.
         */
        operator fun invoke(reader: ResponseReader): DepositOption {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          // Required enums are read as strings and converted with safeValueOf; status and
          // optionType follow the same pattern.
          val itemType = ListingItemType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
          val iconURL = reader.readString(RESPONSE_FIELDS[2])
          val displayName = reader.readString(RESPONSE_FIELDS[3])!!
          val id = reader.readDouble(RESPONSE_FIELDS[4])!!.toInt()
          val status = DepositOptionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!)
          val statusText = reader.readString(RESPONSE_FIELDS[6])
          val minAmountAlertText = reader.readString(RESPONSE_FIELDS[7])
          val minDepositAmount = reader.readDouble(RESPONSE_FIELDS[8])
          // successRate is optional, so ?.toInt() keeps null as null, while 87.0 becomes 87.
          val successRate = reader.readDouble(RESPONSE_FIELDS[9])?.toInt()
          val paymentOffer = reader.readObject<PaymentOffer>(RESPONSE_FIELDS[10]) { reader ->
      PaymentOffer(reader)
    }
          // The trailing !! makes sure that aggregator, flagged non-optional, is present; a null
          // result throws here.
          val aggregator = reader.readObject<Aggregator>(RESPONSE_FIELDS[11]) { reader ->
      Aggregator(reader)
    }!!
          val optionType = DepositOptionType.safeValueOf(reader.readString(RESPONSE_FIELDS[12])!!)
          // channel is the only optional enum, so safeValueOf runs only when a string was read,
          // and channel stays null otherwise.
          val channel = reader.readString(RESPONSE_FIELDS[13])?.let {
            DepositChannel.safeValueOf(
              it)
          }
          // isLinkable is required, so a null boolean throws here.
          val isLinkable = reader.readBoolean(RESPONSE_FIELDS[14])!!
          val bankCode = reader.readString(RESPONSE_FIELDS[15])
          val meta = reader.readObject<Meta1>(RESPONSE_FIELDS[16]) { reader ->
      Meta1(reader)
    }
          // __typename comes from the response, so the constructor default is not used on this
          // path.
          return DepositOption(
          __typename = __typename,
          itemType = itemType,
          iconURL = iconURL,
          displayName = displayName,
          id = id,
          status = status,
          statusText = statusText,
          minAmountAlertText = minAmountAlertText,
          minDepositAmount = minDepositAmount,
          successRate = successRate,
          paymentOffer = paymentOffer,
          aggregator = aggregator,
          optionType = optionType,
          channel = channel,
          isLinkable = isLinkable,
          bankCode = bankCode,
          meta = meta
        )
        }

        /**
         * Apollo-facing entry point for parsing this fragment; each call goes to invoke.
         */
        fun Mapper(): ResponseFieldMapper<DepositOption> =
                ResponseFieldMapper<DepositOption> { invoke(it) }
      }
}
