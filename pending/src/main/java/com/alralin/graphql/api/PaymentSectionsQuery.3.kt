package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BankType
import com.alralin.graphql.type.CardCategory
import o.Marshaller
import o.Operation
import o.ResponseReader

class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
  /**
   * One card entry of the response, holding the fields listed in RESPONSE_FIELDS below.
   */
  class AsCardDetails(
    val __typename: String,
    val cardNumber: String,
    val category: CardCategory,
    val token: String,
    val expiry: Expiry,
    val issuer: String?,
    val type: Type,
    val nickname: String?,
    val nameOnCard: String?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?,
    val health: Health?
  ) {
    /**
     * Writes every property back under the same field definitions used for reading. A null
     * nullable property is written as an explicit null.
     */
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cardNumber)
      writer.writeString(RESPONSE_FIELDS[2], category.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], token)
      writer.writeObject(RESPONSE_FIELDS[4], expiry.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], issuer)
      writer.writeObject(RESPONSE_FIELDS[6], type.marshaller())
      writer.writeString(RESPONSE_FIELDS[7], nickname)
      writer.writeString(RESPONSE_FIELDS[8], nameOnCard)
      writer.writeBoolean(RESPONSE_FIELDS[9], isAvailable)
      writer.writeString(RESPONSE_FIELDS[10], errorMessage)
      writer.writeString(RESPONSE_FIELDS[11], promotionText)
      // A missing health writes a null object instead of calling marshaller() on it.
      writer.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
    }

    /**
     * Compares all properties, so two cards differing only in token or health are unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsCardDetails) return false
      if (__typename != other.__typename) return false
      if (cardNumber != other.cardNumber) return false
      if (category != other.category) return false
      if (token != other.token) return false
      if (expiry != other.expiry) return false
      if (issuer != other.issuer) return false
      if (type != other.type) return false
      if (nickname != other.nickname) return false
      if (nameOnCard != other.nameOnCard) return false
      if (isAvailable != other.isAvailable) return false
      if (errorMessage != other.errorMessage) return false
      if (promotionText != other.promotionText) return false
      if (health != other.health) return false
      return true
    }

    /**
     * Covers the same thirteen properties equals() compares, so equal instances hash alike.
     * Any?.hashCode() gives 0 for null nullable fields. The 31 multiplications may overflow Int
     * and wrap, which is harmless here.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + cardNumber.hashCode()
      result = 31 * result + category.hashCode()
      result = 31 * result + token.hashCode()
      result = 31 * result + expiry.hashCode()
      result = 31 * result + issuer.hashCode()
      result = 31 * result + type.hashCode()
      result = 31 * result + nickname.hashCode()
      result = 31 * result + nameOnCard.hashCode()
      result = 31 * result + isAvailable.hashCode()
      result = 31 * result + errorMessage.hashCode()
      result = 31 * result + promotionText.hashCode()
      result = 31 * result + health.hashCode()
      return result
    }

    override fun toString(): String =
        "AsCardDetails(__typename=$__typename, cardNumber=$cardNumber, category=$category, token=$token, expiry=$expiry, issuer=$issuer, type=$type, nickname=$nickname, nameOnCard=$nameOnCard, isAvailable=$isAvailable, errorMessage=$errorMessage, promotionText=$promotionText, health=$health)"

    companion object {
      /**
       * Order is load-bearing: marshaller() and invoke() address these entries by position, so
       * inserting or reordering one shifts every later index in both. The fourth argument marks
       * the field optional; it must agree with the property's nullability and with the `!!` in
       * invoke().
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cardNumber", "cardNumber", null, false, null),
        ResponseField.forEnum("category", "category", null, false, null),
        ResponseField.forString("token", "token", null, false, null),
        ResponseField.forObject("expiry", "expiry", null, false, null),
        ResponseField.forString("issuer", "issuer", null, true, null),
        ResponseField.forObject("type", "type", null, false, null),
        ResponseField.forString("nickname", "nickname", null, true, null),
        ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forObject("health", "health", null, true, null)
      )

      /**
       * Reads fields in the same positional order as RESPONSE_FIELDS. Any required field that
       * comes back null throws NullPointerException at its `!!`, so a partial response fails the
       * whole object rather than yielding defaults.
       */
      fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsCardDetails = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val cardNumber = readString(RESPONSE_FIELDS[1])!!
        // The enum travels as its raw string. marshaller() writes category.rawValue back out, so
        // reading then writing gives the same text.
        val category = CardCategory.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        val token = readString(RESPONSE_FIELDS[3])!!
        // expiry and type are required objects and are asserted non-null like the scalars; health
        // is optional and is left nullable.
        val expiry = readObject<Expiry>(RESPONSE_FIELDS[4]) { reader ->
          Expiry(reader)
        }!!
        val issuer = readString(RESPONSE_FIELDS[5])
        val type = readObject<Type>(RESPONSE_FIELDS[6]) { reader ->
          Type(reader)
        }!!
        val nickname = readString(RESPONSE_FIELDS[7])
        val nameOnCard = readString(RESPONSE_FIELDS[8])
        val isAvailable = readBoolean(RESPONSE_FIELDS[9])
        val errorMessage = readString(RESPONSE_FIELDS[10])
        val promotionText = readString(RESPONSE_FIELDS[11])
        val health = readObject<Health>(RESPONSE_FIELDS[12]) { reader ->
          Health(reader)
        }
        AsCardDetails(
          __typename = __typename,
          cardNumber = cardNumber,
          category = category,
          token = token,
          expiry = expiry,
          issuer = issuer,
          type = type,
          nickname = nickname,
          nameOnCard = nameOnCard,
          isAvailable = isAvailable,
          errorMessage = errorMessage,
          promotionText = promotionText,
          health = health
        )
      }
    }
  }

  /**
   * One netbanking bank entry; name, code and bankType are required, the rest may be null.
   */
  class AsNetbankingBanks(
    val __typename: String,
    val name: String,
    val code: String,
    val bankType: BankType,
    val artwork: Artwork1?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsNetbankingBanks) return false
      if (__typename != other.__typename) return false
      if (name != other.name) return false
      if (code != other.code) return false
      if (bankType != other.bankType) return false
      if (artwork != other.artwork) return false
      if (errorMessage != other.errorMessage) return false
      if (isAvailable != other.isAvailable) return false
      if (promotionText != other.promotionText) return false
      return true
    }

    /**
     * Kept in step with equals(); a null artwork, errorMessage, isAvailable or promotionText
     * hashes as 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + code.hashCode()
      result = 31 * result + bankType.hashCode()
      result = 31 * result + artwork.hashCode()
      result = 31 * result + errorMessage.hashCode()
      result = 31 * result + isAvailable.hashCode()
      result = 31 * result + promotionText.hashCode()
      return result
    }

    override fun toString(): String =
        "AsNetbankingBanks(__typename=$__typename, name=$name, code=$code, bankType=$bankType, artwork=$artwork, errorMessage=$errorMessage, isAvailable=$isAvailable, promotionText=$promotionText)"

    companion object {
      /**
       * Same positional rule as the card fields: indices 0 to 7 here are used directly by
       * marshaller() and invoke().
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forEnum("bankType", "bankType", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null)
      )

      /**
       * Throws at the first `!!` if __typename, name, code or bankType is null; artwork may be
       * absent.
       */
      fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsNetbankingBanks = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        // The bank type is read as a raw string and written back through bankType.rawValue.
        val bankType = BankType.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
        val artwork = readObject<Artwork1>(RESPONSE_FIELDS[4]) { reader ->
          Artwork1(reader)
        }
        val errorMessage = readString(RESPONSE_FIELDS[5])
        val isAvailable = readBoolean(RESPONSE_FIELDS[6])
        val promotionText = readString(RESPONSE_FIELDS[7])
        AsNetbankingBanks(
          __typename = __typename,
          name = name,
          code = code,
          bankType = bankType,
          artwork = artwork,
          errorMessage = errorMessage,
          isAvailable = isAvailable,
          promotionText = promotionText
        )
      }
    }
  }

  companion object
}
