/*
 * Describes one GraphQL query that fetches payment sections for a merchant account and converts
 * the JSON reply into a tree of Kotlin objects, and back again. The outer class holds the five
 * string variables and supplies the minified query text, the operation id and the operation name.
 * It sends every parse overload into SimpleOperationResponseParser, with Data's mapper as the
 * root. Reading goes from Data to PaymentSection to PaymentType, then out to options, actions,
 * icon and health. Each nested class reads its fields through a private RESPONSE_FIELDS array in
 * its companion invoke and writes them back in marshaller() using the same indexes. Option is the
 * polymorphic node: it holds up to four typed fragments, chosen by __typename.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.BankType
import com.alralin.graphql.type.CardCategory
import com.alralin.graphql.type.PaymentInstrumentTypes
import com.alralin.graphql.type.ViewType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.ByteString

/**
 * Each of the five constructor values is sent as a required String variable, and none is checked
 * here, so an empty string goes straight into the request. As a data class, two queries with equal
 * variables are equal and hash alike. The variables object below is left out of that comparison
 * because it is not a constructor property.
 */
data class PaymentSectionsQuery(
	val merchantKey: String,
	val accountKey: String,
	val customerId: String,
	val checksum: String,
	val base64Request: String
) : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Writing the input is handed to PaymentSectionsVariablesMarshaller, which is given this
		// query as its source of values.
		override fun marshaller(): InputFieldMarshaller = PaymentSectionsVariablesMarshaller(this@PaymentSectionsQuery)

		// Builds a fresh map on each call. The keys must match the $-variable names declared in
		// QUERY_DOCUMENT and the "variableName" entries in Data's RESPONSE_FIELDS. mutableMapOf
		// keeps insertion order, so the entries appear in constructor order.
		override fun valueMap(): Map<String, Any?> {
			val mutableMapOf = mutableMapOf<String, Any?>()

			// Values are stored as given; an empty string or any other value passes through
			// untouched.
			mutableMapOf["merchantKey"] = merchantKey
			mutableMapOf["accountKey"] = accountKey
			mutableMapOf["customerId"] = customerId
			mutableMapOf["checksum"] = checksum
			mutableMapOf["base64Request"] = base64Request

			// Each call returns a new map, so changes a caller makes to it do not reach later
			// calls.
			return mutableMapOf
		}

	}

	/**
	 * Returns the constant OPERATION_ID, which is the same for every instance whatever the
	 * variables hold.
	 */
	override fun operationId(): String = OPERATION_ID

	/**
	 * Returns the text held in QUERY_DOCUMENT, minified once when the companion was initialized
	 * and shared by all instances.
	 */
	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Returns the single variables object created with this instance rather than a new one per
	 * call.
	 */
	override fun variables(): Operation.Variables = variables

	/**
	 * Returns the shared OPERATION_NAME object from the companion.
	 */
	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Data serves as both the operation data and its wrapped form, so the value passes through
	 * unchanged, null included.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * Creates a new mapper on each call. The response parser uses it as the root to build Data
	 * from the top-level reader.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = PaymentSectionsDataMapper()

	/**
	 * This is the only parse overload that does real work. The other three reach it by copying a
	 * ByteString into a fresh okio Buffer or by supplying ScalarTypeAdapters.DEFAULT. An
	 * IOException raised while reading the source propagates to the caller.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Writes the bytes into a new Buffer, which is a BufferedSource, and then reuses the
	 * source-based overload above.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		parse(Buffer().write(byteString), scalarTypeAdapters)

	/**
	 * Same as the two-argument form but with the default scalar adapters. That is enough here,
	 * since every RESPONSE_FIELDS entry in this file is a string, int, boolean, enum, object, list
	 * or fragment and none is a custom scalar.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> =
		parse(source, ScalarTypeAdapters.DEFAULT)

	/**
	 * Shortcut with the default adapters for byte input. The path is ByteString to Buffer to
	 * SimpleOperationResponseParser.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> =
		parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Passes false and true, which the three-argument overload below names as autoPersistQueries
	 * and withQueryDocument, so this body includes the full query text.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	/**
	 * Uses the same false and true flags as the overload above, with ScalarTypeAdapters.DEFAULT.
	 */
	override fun composeRequestBody(): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	/**
	 * Lets the caller choose both flags. For example, composeRequestBody(true, false, adapters)
	 * asks the composer for a body without the query document, while the two shorter overloads
	 * always pass false and true.
	 */
	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString =
		OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	/**
	 * One entry of PaymentType.actions. Only __typename and type are required; the other five
	 * properties may be null, which matches the true optional flag on RESPONSE_FIELDS entries 2 to
	 * 6.
	 */
	data class Action(
		val __typename: String,
		val type: String,
		val displayName: String?,
		val icon: Icon4?,
		val isAvailable: Boolean?,
		val errorMessage: String?,
		val promotionText: String?
	) {
		// Writes each property with the RESPONSE_FIELDS entry at the index invoke uses for it. A
		// missing icon passes a null marshaller in place of a nested object.
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], this@Action.__typename)
			writer.writeString(RESPONSE_FIELDS[1], this@Action.type)
			writer.writeString(RESPONSE_FIELDS[2], this@Action.displayName)
			writer.writeObject(RESPONSE_FIELDS[3], this@Action.icon?.marshaller())
			writer.writeBoolean(RESPONSE_FIELDS[4], this@Action.isAvailable)
			writer.writeString(RESPONSE_FIELDS[5], this@Action.errorMessage)
			writer.writeString(RESPONSE_FIELDS[6], this@Action.promotionText)
		}

		companion object {
			/**
			 * Index order is the contract between invoke and marshaller: entry n describes the nth
			 * property. The fourth argument of each factory marks the field optional, and it is
			 * false exactly where the Kotlin property type is non-null.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("type", "type", null, false, null),
				ResponseField.forString("displayName", "displayName", null, true, null),
				ResponseField.forObject("icon", "icon", null, true, null),
				ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
				ResponseField.forString("errorMessage", "errorMessage", null, true, null),
				ResponseField.forString("promotionText", "promotionText", null, true, null)
			)

			/**
			 * Builds an Action from a reader positioned on one item of actions. The two !! calls
			 * throw NullPointerException out of invoke if __typename or type is absent or null in
			 * the reply.
			 */
			operator fun invoke(reader: ResponseReader): Action {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val type = reader.readString(RESPONSE_FIELDS[1])!!
				val displayName = reader.readString(RESPONSE_FIELDS[2])
				// The nested icon is built by Icon4's invoke on a child reader. A missing or null
				// icon leaves the property null.
				val icon = reader.readObject<Icon4>(RESPONSE_FIELDS[3]) { reader ->
					Icon4(reader)
				}
				val isAvailable = reader.readBoolean(RESPONSE_FIELDS[4])
				val errorMessage = reader.readString(RESPONSE_FIELDS[5])
				val promotionText = reader.readString(RESPONSE_FIELDS[6])

				return Action(
					__typename,
					type,
					displayName,
					icon,
					isAvailable,
					errorMessage,
					promotionText
				)
			}
		}
	}


  /**
   * Image entry in a card Type's artwork list. src is required, and height, width and type are
   * optional.
   */
  data class Artwork(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * An anonymous ResponseFieldMarshaller that writes the five fields in RESPONSE_FIELDS order.
     * Null height, width or type are written as null rather than as zero or an empty string.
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null), ResponseField.forInt("height", "height", null, true, null), ResponseField.forInt("width", "width", null, true, null), ResponseField.forString("type", "type", null, true, null))

      /**
       * __typename and src must be present, or !! throws NullPointerException. height and width
       * come back as null when absent and are never set to zero.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork(__typename, src, height, width, type)
      }
    }
  }

  /**
   * Has the same five fields as Artwork but is a separate type, used only for
   * AsNetbankingBanks.artwork. Its shape follows the artwork selection under NetbankingBanks in
   * QUERY_DOCUMENT.
   */
  data class Artwork1(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * Writes the fields in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Artwork1.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Artwork1.src)
          writer.writeInt(RESPONSE_FIELDS[2], this@Artwork1.height)
          writer.writeInt(RESPONSE_FIELDS[3], this@Artwork1.width)
          writer.writeString(RESPONSE_FIELDS[4], this@Artwork1.type)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null), ResponseField.forInt("height", "height", null, true, null), ResponseField.forInt("width", "width", null, true, null), ResponseField.forString("type", "type", null, true, null))

      /**
       * Reads the netbanking artwork. A null src or __typename throws, and a null size stays null.
       */
      operator fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork1(__typename, src, height, width, type)
      }
    }
  }

  /**
   * Two-field artwork used only by AsWalletDetails. Both fields are required, matching the wallet
   * selection, which asks only for __typename and src.
   */
  data class Artwork2(
    val __typename: String,
    val src: String
  ) {
    /**
     * Writes the two strings by index.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Artwork2.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Artwork2.src)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      /**
       * Both reads use !!, so a wallet artwork object without src throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Artwork2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork2(__typename, src)
      }
    }
  }

  /**
   * Two-field artwork used only by AsUPIDetails. It has the same shape as Artwork2 but is kept as
   * its own type.
   */
  data class Artwork3(
    val __typename: String,
    val src: String
  ) {
    /**
     * Writes the two strings by index.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Artwork3.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Artwork3.src)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      /**
       * Both reads use !!, so a UPI artwork object without src throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Artwork3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork3(__typename, src)
      }
    }
  }
  /**
   * Holds the fields of an option whose __typename matched CardDetails. It is a plain class with
   * hand-written equals, hashCode and toString covering all thirteen properties. A new property
   * must be added to those three and to marshaller, invoke and RESPONSE_FIELDS, or equality will
   * ignore it.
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
     * category is written as its rawValue string, the reverse of the safeValueOf call in invoke.
     * expiry and type are always written as objects, and health only when present.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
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
      writer.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
    }

    /**
     * Compares by value, one property at a time in declaration order, and returns at the first
     * difference. The nested expiry, type and health values use their own equals.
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
     * Folds each property with the 31 multiplier. Nullable properties use Kotlin's
     * Any?.hashCode(), which gives 0 for null, so a card with no issuer still hashes. Example for
     * the first two steps: __typename "a" hashes to 97 and cardNumber "b" to 98, giving 97 * 31 +
     * 98 = 3105.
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

    /**
     * Lists every property by name in declaration order, with nested objects shown through their
     * own toString.
     */
    override fun toString(): String =
        "AsCardDetails(__typename=$__typename, cardNumber=$cardNumber, category=$category, token=$token, expiry=$expiry, issuer=$issuer, type=$type, nickname=$nickname, nameOnCard=$nameOnCard, isAvailable=$isAvailable, errorMessage=$errorMessage, promotionText=$promotionText, health=$health)"

    companion object {
      /**
       * category is declared with forEnum but is read and written as a string. expiry and type are
       * required objects, while issuer, nickname and the later fields are optional.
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
       * Runs inside reader.run, so each read call goes to the fragment reader that Option passes
       * in. The required strings and the expiry and type objects use !!, which throws
       * NullPointerException when a value is absent.
       */
      operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsCardDetails = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val cardNumber = readString(RESPONSE_FIELDS[1])!!
        // The raw string is read with !! first, so a null category throws before
        // CardCategory.safeValueOf is reached.
        val category = CardCategory.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        val token = readString(RESPONSE_FIELDS[3])!!
        // expiry is built by Expiry's invoke on a child reader, and the trailing !! rejects a
        // missing object.
        val expiry = readObject<Expiry>(RESPONSE_FIELDS[4]) { reader ->
          Expiry(reader)
        }!!
        val issuer = readString(RESPONSE_FIELDS[5])
        // type is built the same way, by Type's invoke, and is required.
        val type = readObject<Type>(RESPONSE_FIELDS[6]) { reader ->
          Type(reader)
        }!!
        val nickname = readString(RESPONSE_FIELDS[7])
        val nameOnCard = readString(RESPONSE_FIELDS[8])
        val isAvailable = readBoolean(RESPONSE_FIELDS[9])
        val errorMessage = readString(RESPONSE_FIELDS[10])
        val promotionText = readString(RESPONSE_FIELDS[11])
        // health stays null when the card reply has none.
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
   * Holds the fields of an option whose __typename matched NetbankingBanks. name, code and
   * bankType are required; artwork and the three status fields are optional. equals, hashCode and
   * toString are written by hand over all eight properties.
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
    /**
     * bankType is written as its rawValue. artwork is written as a nested object only when it is
     * non-null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
    }

    /**
     * Value comparison over the eight properties in declaration order. artwork is compared through
     * Artwork1's data-class equals.
     */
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
     * Uses the same fold with 31. A null artwork, errorMessage, isAvailable or promotionText adds
     * 0 at its step through Any?.hashCode().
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

    /**
     * Prints all eight properties in declaration order.
     */
    override fun toString(): String =
        "AsNetbankingBanks(__typename=$__typename, name=$name, code=$code, bankType=$bankType, artwork=$artwork, errorMessage=$errorMessage, isAvailable=$isAvailable, promotionText=$promotionText)"

    companion object {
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
       * A missing name, code or bankType throws NullPointerException from its !!. The bankType
       * string is passed to BankType.safeValueOf before it is stored.
       */
      operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsNetbankingBanks = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        val bankType = BankType.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
        // artwork is optional and built by Artwork1's invoke only when the reply carries it.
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


    /**
     * Holds the fields of an option whose __typename matched UPIDetails. Unlike the card and
     * netbanking classes it is a data class, so equals, hashCode and toString come from its ten
     * constructor properties.
     */
    data class AsUPIDetails(
        val __typename: String,
        val name: String,
        val code: String,
        val artwork: Artwork3?,
        val appName: String?,
        val vpa: String?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?,
        val health: Health2?
    ) {
        /**
         * Writes in RESPONSE_FIELDS order. artwork and health become nested objects only when
         * present, and the remaining nullable strings and booleans are written as they are.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@AsUPIDetails.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@AsUPIDetails.name)
                writer.writeString(RESPONSE_FIELDS[2], this@AsUPIDetails.code)
                writer.writeObject(RESPONSE_FIELDS[3], this@AsUPIDetails.artwork?.marshaller())
                writer.writeString(RESPONSE_FIELDS[4], this@AsUPIDetails.appName)
                writer.writeString(RESPONSE_FIELDS[5], this@AsUPIDetails.vpa)
                writer.writeString(RESPONSE_FIELDS[6], this@AsUPIDetails.errorMessage)
                writer.writeBoolean(RESPONSE_FIELDS[7], this@AsUPIDetails.isAvailable)
                writer.writeString(RESPONSE_FIELDS[8], this@AsUPIDetails.promotionText)
                writer.writeObject(RESPONSE_FIELDS[9], this@AsUPIDetails.health?.marshaller())
            }
        }

        companion object {
            /**
             * Only __typename, name and code are non-optional, which matches the non-null Kotlin
             * types in the constructor.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("code", "code", null, false, null),
                ResponseField.forObject("artwork", "artwork", null, true, null),
                ResponseField.forString("appName", "appName", null, true, null),
                ResponseField.forString("vpa", "vpa", null, true, null),
                ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
                ResponseField.forString("promotionText", "promotionText", null, true, null),
                ResponseField.forObject("health", "health", null, true, null)
            )

            /**
             * Reads in RESPONSE_FIELDS order; only __typename, name and code use !!. artwork and
             * health are built through Artwork3 and Health2, the types this selection maps to.
             */
            operator fun invoke(reader: ResponseReader): AsUPIDetails {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])!!
                val code = reader.readString(RESPONSE_FIELDS[2])!!
                val artwork = reader.readObject<Artwork3>(RESPONSE_FIELDS[3]) { reader ->
                    Artwork3.invoke(reader)
                }
                val appName = reader.readString(RESPONSE_FIELDS[4])
                val vpa = reader.readString(RESPONSE_FIELDS[5])
                val errorMessage = reader.readString(RESPONSE_FIELDS[6])
                val isAvailable = reader.readBoolean(RESPONSE_FIELDS[7])
                val promotionText = reader.readString(RESPONSE_FIELDS[8])
                val health = reader.readObject<Health2>(RESPONSE_FIELDS[9]) { reader ->
                    Health2.invoke(reader)
                }
                // Arguments are passed by position, so their order must follow the constructor:
                // artwork before appName, and health last.
                return AsUPIDetails(__typename, name, code, artwork, appName, vpa, errorMessage, isAvailable,
                    promotionText, health)
            }
        }
    }

    /**
     * Holds the fields of an option whose __typename matched WalletDetails. It is a data class, so
     * equality covers all ten properties, including the two wallet flags isLinkable and
     * isRechargeable.
     */
    data class AsWalletDetails(
        val __typename: String,
        val name: String,
        val code: String,
        val artwork: Artwork2?,
        val isLinkable: Boolean?,
        val isRechargeable: Boolean?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?,
        val health: Health1?
    ) {
        /**
         * Writes the wallet fields by index. Both flags are written as nullable booleans, so null
         * is kept rather than turned into false.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@AsWalletDetails.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@AsWalletDetails.name)
                writer.writeString(RESPONSE_FIELDS[2], this@AsWalletDetails.code)
                writer.writeObject(RESPONSE_FIELDS[3], this@AsWalletDetails.artwork?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[4], this@AsWalletDetails.isLinkable)
                writer.writeBoolean(RESPONSE_FIELDS[5], this@AsWalletDetails.isRechargeable)
                writer.writeString(RESPONSE_FIELDS[6], this@AsWalletDetails.errorMessage)
                writer.writeBoolean(RESPONSE_FIELDS[7], this@AsWalletDetails.isAvailable)
                writer.writeString(RESPONSE_FIELDS[8], this@AsWalletDetails.promotionText)
                writer.writeObject(RESPONSE_FIELDS[9], this@AsWalletDetails.health?.marshaller())
            }
        }

        companion object {
            /**
             * Same layout as the UPI descriptors except entries 4 and 5, which are the two
             * optional booleans in place of appName and vpa.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("code", "code", null, false, null),
                ResponseField.forObject("artwork", "artwork", null, true, null),
                ResponseField.forBoolean("isLinkable", "isLinkable", null, true, null),
                ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true, null),
                ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
                ResponseField.forString("promotionText", "promotionText", null, true, null),
                ResponseField.forObject("health", "health", null, true, null)
            )

            /**
             * Only the first three fields are required. A missing isLinkable or isRechargeable
             * stays null and is not read as false.
             */
            operator fun invoke(reader: ResponseReader): AsWalletDetails {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])!!
                val code = reader.readString(RESPONSE_FIELDS[2])!!
                // artwork is optional and built by Artwork2's invoke, matching the two-field
                // wallet artwork selection.
                val artwork = reader.readObject<Artwork2>(RESPONSE_FIELDS[3]) { reader ->
                    Artwork2.invoke(reader)
                }
                val isLinkable = reader.readBoolean(RESPONSE_FIELDS[4])
                val isRechargeable = reader.readBoolean(RESPONSE_FIELDS[5])
                val errorMessage = reader.readString(RESPONSE_FIELDS[6])
                val isAvailable = reader.readBoolean(RESPONSE_FIELDS[7])
                val promotionText = reader.readString(RESPONSE_FIELDS[8])
                // The wallet health block is built by Health1, whose icon type is Icon2.
                val health = reader.readObject<Health1>(RESPONSE_FIELDS[9]) { reader ->
                    Health1.invoke(reader)
                }
                // Arguments are passed by position, so isLinkable and isRechargeable must stay
                // between artwork and errorMessage.
                return AsWalletDetails(__typename, name, code, artwork, isLinkable, isRechargeable, errorMessage,
                    isAvailable, promotionText, health)
            }
        }
    }


  
  /**
   * Root of the parsed reply. paymentSections is null when the reply has null for the field, and
   * an empty list stays empty.
   */
  data class Data(
    val paymentSections: List<PaymentSection>?
  ) : Operation.Data {
    /**
     * Writes one object per section through each section's marshaller. The lambda writes nothing
     * when the list is null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], paymentSections, { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } })
    }
    
    /**
     * The argument map also carries paymentFlow "normal" and version "V2" as plain values,
     * mirroring the literals in QUERY_DOCUMENT. If either literal changes in the query text, it
     * must change here too so the field description matches the document.
     */
    companion object {
      // The field's arguments are bound to the query variables of the same name
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("paymentSections",
              "paymentSections", mapOf(
            "merchantKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "merchantKey"),
            "accountKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "accountKey"),
            "customerId" to mapOf(
              "kind" to "Variable",
              "variableName" to "customerId"),
            "checksum" to mapOf(
              "kind" to "Variable",
              "variableName" to "checksum"),
            "base64Request" to mapOf(
              "kind" to "Variable",
              "variableName" to "base64Request"),
            "paymentFlow" to "normal",
            "version" to "V2"), true, null))
      /**
       * Each list item is built by PaymentSection's invoke. ?.map { it!! } keeps a null list null
       * but throws NullPointerException if any single item is null, narrowing the items to
       * List<PaymentSection>.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          paymentSections = reader.readList(RESPONSE_FIELDS[0], { listItemReader -> listItemReader.readObject { PaymentSection(it) } })?.map { it!! }
        )
      }
    }
  }
  
  /**
   * Status block attached to AsCardDetails. message and both colour strings are required, and
   * disablePayment and icon are optional. Health1, Health2 and Health3 have the same shape but
   * each refers to its own icon type.
   */
  data class Health(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon1?,
    val textColor: String,
    val backgroundColor: String
  ) {
    /**
     * Writes the six fields by index. The icon is nested only when present.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
      writer.writeString(RESPONSE_FIELDS[2], message)
      writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], textColor)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, false, null))
      /**
       * Builds the object with named arguments in RESPONSE_FIELDS order. A missing message,
       * textColor or backgroundColor throws NullPointerException from its !!.
       */
      operator fun invoke(reader: ResponseReader): Health {
        return Health(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
          message = reader.readString(RESPONSE_FIELDS[2])!!,
          icon = reader.readObject(RESPONSE_FIELDS[3], { Icon1(it) }),
          textColor = reader.readString(RESPONSE_FIELDS[4])!!,
          backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
        )
      }
    }
  }
  
  /**
   * Card expiry as strings. year and month are kept exactly as sent, with no numeric parsing or
   * range check. isExpired is the only required boolean in the file's health and expiry blocks.
   */
  data class Expiry(
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    /**
     * Writes the three values back as they were read. isExpired is always written as a non-null
     * boolean.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], year)
      writer.writeString(RESPONSE_FIELDS[2], month)
      writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("year", "year", null, false, null),
          ResponseField.forString("month", "month", null, false, null),
          ResponseField.forBoolean("isExpired", "isExpired", null, false, null))
      /**
       * Every field is required, so a null year, month or isExpired throws NullPointerException
       * rather than producing a partial Expiry.
       */
      operator fun invoke(reader: ResponseReader): Expiry {
        return Expiry(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          year = reader.readString(RESPONSE_FIELDS[1])!!,
          month = reader.readString(RESPONSE_FIELDS[2])!!,
          isExpired = reader.readBoolean(RESPONSE_FIELDS[3])!!
        )
      }
    }
  }
  
  /**
   * Health block for AsWalletDetails, using Icon2 for its icon.
   */
  data class Health1(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon2?,
    val textColor: String,
    val backgroundColor: String
  ) {
    /**
     * Writes by index, the same order that invoke reads.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
      writer.writeString(RESPONSE_FIELDS[2], message)
      writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], textColor)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, false, null))
      /**
       * The four required strings use !!, so a missing message or colour throws. The icon is built
       * by Icon2's invoke only when present.
       */
      operator fun invoke(reader: ResponseReader): Health1 {
        return Health1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
          message = reader.readString(RESPONSE_FIELDS[2])!!,
          icon = reader.readObject(RESPONSE_FIELDS[3], { Icon2(it) }),
          textColor = reader.readString(RESPONSE_FIELDS[4])!!,
          backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
        )
      }
    }
  }
  

  /**
   * Health block for AsUPIDetails, using Icon3 for its icon.
   */
  data class Health2(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon3?,
    val textColor: String,
    val backgroundColor: String
  ) {
    /**
     * Writes the six fields by index. A null disablePayment is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
      writer.writeString(RESPONSE_FIELDS[2], message)
      writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], textColor)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )

      /**
       * Reads into locals, then passes them by position to the constructor. The four required
       * strings throw NullPointerException when absent.
       */
      operator fun invoke(reader: ResponseReader): Health2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val disablePayment = reader.readBoolean(RESPONSE_FIELDS[1])
        val message = reader.readString(RESPONSE_FIELDS[2])!!
        val icon = reader.readObject<Icon3>(RESPONSE_FIELDS[3]) { reader ->
          Icon3.invoke(reader)
        }
        val textColor = reader.readString(RESPONSE_FIELDS[4])!!
        val backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
        return Health2(__typename, disablePayment, message, icon, textColor, backgroundColor)
      }
    }
  }

  /**
   * Health block attached directly to a PaymentType, using Icon5 for its icon.
   */
  data class Health3(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon5?,
    val textColor: String,
    val backgroundColor: String
  ) {
    /**
     * Writes by index. The icon is nested only when present.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
      writer.writeString(RESPONSE_FIELDS[2], message)
      writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], textColor)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )

      /**
       * Reads into locals in RESPONSE_FIELDS order. The optional disablePayment and icon stay null
       * when missing.
       */
      operator fun invoke(reader: ResponseReader): Health3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val disablePayment = reader.readBoolean(RESPONSE_FIELDS[1])
        val message = reader.readString(RESPONSE_FIELDS[2])!!
        val icon = reader.readObject<Icon5>(RESPONSE_FIELDS[3]) { reader ->
          Icon5.invoke(reader)
        }
        val textColor = reader.readString(RESPONSE_FIELDS[4])!!
        val backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
        return Health3(__typename, disablePayment, message, icon, textColor, backgroundColor)
      }
    }
  }

  /**
   * Icon for PaymentType.icon. It is the only icon class with height, width and type, matching the
   * larger selection under paymentTypes.icon in QUERY_DOCUMENT.
   */
  data class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * Writes the five fields by index. Null height and width are written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
      writer.writeInt(RESPONSE_FIELDS[2], height)
      writer.writeInt(RESPONSE_FIELDS[3], width)
      writer.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * src is required, and PaymentType also reads the icon object itself with !!, so every
       * payment type must carry an icon with a src.
       */
      operator fun invoke(reader: ResponseReader): Icon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Icon(__typename, src, height, width, type)
      }
    }
  }

  /**
   * Two-field icon used only inside Health, the card health block.
   */
  data class Icon1(
    val __typename: String,
    val src: String
  ) {
    /**
     * Writes the two strings by index.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both reads use !!, so an icon without src throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Icon1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon1(__typename, src)
      }
    }
  }

  /**
   * Two-field icon used by Health1. It is a plain class, so equals, hashCode and toString are
   * written out below.
   */
  class Icon2(
      val __typename: String,
      val src: String
  ) {
    /**
     * Writes __typename and src by index.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon2.src)
    }

    /**
     * Two icons are equal when both strings match. Identity is checked first as a shortcut.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Icon2) return false
      if (__typename != other.__typename) return false
      if (src != other.src) return false
      return true
    }

    /**
     * Example: __typename "a" (97) and src "b" (98) give 97 * 31 + 98 = 3105.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    /**
     * Prints both fields in declaration order.
     */
    override fun toString(): String = "Icon2(__typename=$__typename, src=$src)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both strings are required and read with !!.
       */
      operator fun invoke(reader: ResponseReader): Icon2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon2(__typename, src)
      }
    }
  }

  /**
   * Two-field icon used by Health2, with the same hand-written equality as Icon2 but as a separate
   * type.
   */
  class Icon3(
      val __typename: String,
      val src: String
  ) {
    /**
     * Writes __typename and src by index.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon3.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon3.src)
    }

    /**
     * Compares both strings. An Icon2 with the same values is not equal to an Icon3, because of
     * the type check.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Icon3) return false
      if (__typename != other.__typename) return false
      if (src != other.src) return false
      return true
    }

    /**
     * Combines the two string hashes with the 31 multiplier.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    override fun toString(): String = "Icon3(__typename=$__typename, src=$src)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both strings are required and read with !!.
       */
      operator fun invoke(reader: ResponseReader): Icon3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon3(__typename, src)
      }
    }
  }

  /**
   * Two-field icon used only by Action.
   */
  class Icon4(
      val __typename: String,
      val src: String
  ) {
    /**
     * Writes __typename and src by index.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon4.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon4.src)
    }

    /**
     * Value equality on the two strings, with an identity shortcut.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Icon4) return false
      if (__typename != other.__typename) return false
      if (src != other.src) return false
      return true
    }

    /**
     * Same two-step fold as the other small icon classes.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    override fun toString(): String = "Icon4(__typename=$__typename, src=$src)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * A missing src or __typename throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Icon4 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon4(__typename, src)
      }
    }
  }

  /**
   * Two-field icon used only by Health3, the payment-type health block.
   */
  class Icon5(
      val __typename: String,
      val src: String
  ) {
    /**
     * Writes __typename and src by index.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon5.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon5.src)
    }

    /**
     * Value equality on the two strings, with an identity shortcut.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Icon5) return false
      if (__typename != other.__typename) return false
      if (src != other.src) return false
      return true
    }

    /**
     * Same two-step fold as the other small icon classes.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    override fun toString(): String = "Icon5(__typename=$__typename, src=$src)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both strings are required and read with !!.
       */
      operator fun invoke(reader: ResponseReader): Icon5 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon5(__typename, src)
      }
    }
  }

  /**
   * One item of PaymentType.options. __typename is always read. The reader fills a fragment
   * property only when the item's __typename matches that field's type condition, so a CardDetails
   * item sets asCardDetails and leaves the other three null. Callers find the concrete details by
   * checking which property is non-null.
   */
  class Option(
      val __typename: String,
      val asCardDetails: AsCardDetails?,
      val asNetbankingBanks: AsNetbankingBanks?,
      val asWalletDetails: AsWalletDetails?,
      val asUPIDetails: AsUPIDetails?
  ) {
    /**
     * Only __typename uses a field descriptor. The fragments go through writeFragment, and absent
     * ones pass null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Option.__typename)
      writer.writeFragment(this@Option.asCardDetails?.marshaller())
      writer.writeFragment(this@Option.asNetbankingBanks?.marshaller())
      writer.writeFragment(this@Option.asWalletDetails?.marshaller())
      writer.writeFragment(this@Option.asUPIDetails?.marshaller())
    }

    /**
     * Absent fragments add 0 through ?: 0. An option with no matching fragment therefore hashes to
     * __typename.hashCode() multiplied by 31 four times, that is by 923521, with Int overflow
     * wrapping.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (asCardDetails?.hashCode() ?: 0)
      result = result * 31 + (asNetbankingBanks?.hashCode() ?: 0)
      result = result * 31 + (asWalletDetails?.hashCode() ?: 0)
      result = result * 31 + (asUPIDetails?.hashCode() ?: 0)
      return result
    }

    /**
     * Compares __typename and then each fragment. Two options with the same __typename but
     * different filled fragments are unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Option) return false
      if (__typename != other.__typename) return false
      if (asCardDetails != other.asCardDetails) return false
      if (asNetbankingBanks != other.asNetbankingBanks) return false
      if (asWalletDetails != other.asWalletDetails) return false
      if (asUPIDetails != other.asUPIDetails) return false
      return true
    }

    override fun toString(): String =
        "Option(__typename=$__typename, asCardDetails=$asCardDetails, asNetbankingBanks=$asNetbankingBanks, asWalletDetails=$asWalletDetails, asUPIDetails=$asUPIDetails)"

    companion object {
      // One fragment field per concrete payment detail type
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("CardDetails"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("NetbankingBanks"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("WalletDetails"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("UPIDetails"))
          ))
      )

      /**
       * Each readFragment call gets the descriptor at index 1 to 4 and builds its class from a
       * fragment reader. A __typename that matches none of the four conditions leaves all four
       * null without any error.
       */
      operator fun invoke(reader: ResponseReader): Option {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asCardDetails = reader.readFragment<AsCardDetails>(RESPONSE_FIELDS[1]) { fragmentReader ->
          AsCardDetails(fragmentReader)
        }
        val asNetbankingBanks = reader.readFragment<AsNetbankingBanks>(RESPONSE_FIELDS[2]) { fragmentReader ->
          AsNetbankingBanks(fragmentReader)
        }
        val asWalletDetails = reader.readFragment<AsWalletDetails>(RESPONSE_FIELDS[3]) { fragmentReader ->
          AsWalletDetails(fragmentReader)
        }
        val asUPIDetails = reader.readFragment<AsUPIDetails>(RESPONSE_FIELDS[4]) { fragmentReader ->
          AsUPIDetails(fragmentReader)
        }
        // Arguments are passed by position, in the same card, netbanking, wallet, UPI order as the
        // constructor.
        return Option(__typename, asCardDetails, asNetbankingBanks, asWalletDetails, asUPIDetails)
      }
    }
  }

    /**
     * Card scheme description inside AsCardDetails: name, pattern, valid number lengths, CVV
     * lengths and an artwork list, all required. equals compares the lists by content, because
     * Kotlin List equality is element-wise.
     */
    class Type(
        val __typename: String,
        val name: String,
        val pattern: String,
        val validLength: List<Int>,
        val cvvLength: List<Int>,
        val artwork: List<Artwork>
    ) {
        /**
         * Writes the two Int lists one element at a time and the artwork list as nested objects
         * through each Artwork's marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0]!!, this@Type.__typename)
                writer.writeString(RESPONSE_FIELDS[1]!!, this@Type.name)
                writer.writeString(RESPONSE_FIELDS[2]!!, this@Type.pattern)
                // The lambda receives the list again as value and writes each length with
                // writeInt, keeping list order.
                writer.writeList(RESPONSE_FIELDS[3]!!, this@Type.validLength, { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeInt(value)
                    }
                })
                writer.writeList(RESPONSE_FIELDS[4]!!, this@Type.cvvLength, { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeInt(value)
                    }
                })
                // Each artwork entry is written as an object through its own marshaller.
                writer.writeList(RESPONSE_FIELDS[5]!!, this@Type.artwork, { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value.marshaller())
                    }
                })
            }
        }

        /**
         * Compares six properties in order. The three lists must hold equal elements in the same
         * order, so [16, 19] and [19, 16] are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Type) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (pattern != other.pattern) {
                return false
            }
            if (validLength != other.validLength) {
                return false
            }
            if (cvvLength != other.cvvLength) {
                return false
            }
            if (artwork != other.artwork) {
                return false
            }
            return true
        }

        /**
         * List hashes depend on element order, so reordering validLength changes the result.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + pattern.hashCode()
            result = 31 * result + validLength.hashCode()
            result = 31 * result + cvvLength.hashCode()
            result = 31 * result + artwork.hashCode()
            return result
        }

        /**
         * Prints all six properties, with lists shown in Kotlin's bracketed form.
         */
        override fun toString(): String {
            return "Type(__typename=$__typename, name=$name, pattern=$pattern, validLength=$validLength, cvvLength=$cvvLength, artwork=$artwork)"
        }

        companion object {
            /**
             * All six entries are non-optional, and the three lists are declared with forList.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
                    false, null), ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString("pattern", "pattern", null, false, null),
                    ResponseField.forList("validLength", "validLength", null, false, null),
                    ResponseField.forList("cvvLength", "cvvLength", null, false, null),
                    ResponseField.forList("artwork", "artwork", null, false, null))

            /**
             * Each list read is checked twice: the item lambda applies !! to every Int or Artwork,
             * and the outer !! rejects a null list. An absent list or a null element therefore
             * throws NullPointerException. The final map { it!! } only narrows the element type,
             * so a reply of [16, 19] becomes listOf(16, 19).
             */
            operator fun invoke(reader: ResponseReader): Type {
                val __typename = reader.readString(RESPONSE_FIELDS[0]!!)!!
                val name = reader.readString(RESPONSE_FIELDS[1]!!)!!
                val pattern = reader.readString(RESPONSE_FIELDS[2]!!)!!
                val validLength = reader.readList<Int>(RESPONSE_FIELDS[3]!!, { listItemReader ->
                    listItemReader.readInt()!!
                })!!.map { it!! }
                val cvvLength = reader.readList<Int>(RESPONSE_FIELDS[4]!!, { listItemReader ->
                    listItemReader.readInt()!!
                })!!.map { it!! }
                // Each artwork item is built by Artwork's invoke inside the list reader, and a
                // null entry throws.
                val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[5]!!, { listItemReader ->
                    listItemReader.readObject<Artwork>({ reader ->
                        Artwork(reader)
                    })!!
                })!!.map { it!! }
                return Type(__typename, name, pattern, validLength, cvvLength, artwork)
            }
        }
    }

    /**
     * A titled group of payment types. title is required, and paymentTypes may be null.
     */
    data class PaymentSection(
        val __typename: String,
        val title: String,
        val paymentTypes: List<PaymentType>?
    ) {

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forList("paymentTypes", "paymentTypes", null, true, null)
            )

            /**
             * paymentTypes stays null when the field is null. A single null entry inside the list
             * throws NullPointerException through map { it!! }.
             */
            operator fun invoke(reader: ResponseReader): PaymentSection {
                return PaymentSection(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    title = reader.readString(RESPONSE_FIELDS[1])!!,
                    paymentTypes = reader.readList<PaymentType>(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.readObject<PaymentType> { objectReader ->
                            PaymentType(objectReader)
                        }
                    }?.map { it!! }
                )
            }
        }

        /**
         * Declared after the companion but uses the same RESPONSE_FIELDS indexes. Each PaymentType
         * is written through its own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], title)
                writer.writeList(RESPONSE_FIELDS[2], paymentTypes) { listItem, listItemWriter -> listItem?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            }
        }
    }

    /**
     * One payment method row in a section. type, displayName, icon and isAvailable are required;
     * options, actions, health, viewType and numberOfOptionsToDisplay may be null.
     */
    data class PaymentType(
        val __typename: String,
        val type: PaymentInstrumentTypes,
        val displayName: String,
        val description: String?,
        val icon: Icon,
        val isAvailable: Boolean,
        val errorMessage: String?,
        val promotionText: String?,
        val options: List<Option>?,
        val actions: List<Action>?,
        val health: Health3?,
        val viewType: ViewType?,
        val numberOfOptionsToDisplay: Int?
    ) {

        companion object {
            /**
             * Entries 1 and 11 are declared with forEnum but are carried as strings in both invoke
             * and marshaller. Entry 8 lists the polymorphic Option items.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forString("displayName", "displayName", null, false, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forObject("icon", "icon", null, false, null),
                ResponseField.forBoolean("isAvailable", "isAvailable", null, false, null),
                ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                ResponseField.forString("promotionText", "promotionText", null, true, null),
                ResponseField.forList("options", "options", null, true, null),
                ResponseField.forList("actions", "actions", null, true, null),
                ResponseField.forObject("health", "health", null, true, null),
                ResponseField.forEnum("viewType", "viewType", null, true, null),
                ResponseField.forInt("numberOfOptionsToDisplay", "numberOfOptionsToDisplay", null, true, null)
            )

            /**
             * type is matched by rawValue against every PaymentInstrumentTypes constant and falls
             * back to UNKNOWN__, so an unrecognized value such as "XYZ" gives UNKNOWN__ instead of
             * throwing. Only a null type throws, through !!. viewType stays null when absent and
             * otherwise goes through ViewType.safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): PaymentType {
                return PaymentType(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    type = reader.readString(RESPONSE_FIELDS[1])!!.let { raw -> PaymentInstrumentTypes.values().find { it.rawValue == raw } ?: PaymentInstrumentTypes.UNKNOWN__ },
                    displayName = reader.readString(RESPONSE_FIELDS[2])!!,
                    description = reader.readString(RESPONSE_FIELDS[3]),
                    icon = reader.readObject<Icon>(RESPONSE_FIELDS[4]) { objectReader ->
                        Icon(objectReader)
                    }!!,
                    isAvailable = reader.readBoolean(RESPONSE_FIELDS[5])!!,
                    errorMessage = reader.readString(RESPONSE_FIELDS[6]),
                    promotionText = reader.readString(RESPONSE_FIELDS[7]),
                    options = reader.readList<Option>(RESPONSE_FIELDS[8]) { listItemReader ->
                        listItemReader.readObject<Option> { objectReader ->
                            Option(objectReader)
                        }
                    }?.map { it!! },
                    actions = reader.readList<Action>(RESPONSE_FIELDS[9]) { listItemReader ->
                        listItemReader.readObject<Action> { objectReader ->
                            Action(objectReader)
                        }
                    }?.map { it!! },
                    health = reader.readObject<Health3>(RESPONSE_FIELDS[10]) { objectReader ->
                        Health3(objectReader)
                    },
                    viewType = reader.readString(RESPONSE_FIELDS[11])?.let { ViewType.safeValueOf(it) },
                    numberOfOptionsToDisplay = reader.readInt(RESPONSE_FIELDS[12])
                )
            }
        }

        /**
         * type and viewType are written as rawValue strings, the reverse of the lookups in invoke.
         * A type that became UNKNOWN__ is written back with UNKNOWN__'s rawValue, not the string
         * that was received.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
                writer.writeString(RESPONSE_FIELDS[2], displayName)
                writer.writeString(RESPONSE_FIELDS[3], description)
                writer.writeObject(RESPONSE_FIELDS[4], icon.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[5], isAvailable)
                writer.writeString(RESPONSE_FIELDS[6], errorMessage)
                writer.writeString(RESPONSE_FIELDS[7], promotionText)
                // options and actions are written item by item through each item's marshaller. A
                // null list gets no items from the lambda.
                writer.writeList(RESPONSE_FIELDS[8], options) { listItem, listItemWriter -> listItem?.forEach { listItemWriter.writeObject(it.marshaller()) } }
                writer.writeList(RESPONSE_FIELDS[9], actions) { listItem, listItemWriter -> listItem?.forEach { listItemWriter.writeObject(it.marshaller()) } }
                writer.writeObject(RESPONSE_FIELDS[10], health?.marshaller())
                // A null viewType is written as null through the safe call on rawValue.
                writer.writeString(RESPONSE_FIELDS[11], viewType?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[12], numberOfOptionsToDisplay)
            }
        }

    }

	companion object {
		/**
		 * Fixed identifier returned by operationId() for every instance of this query.
		 */
		const val OPERATION_ID: String = "c98b53fc6f20c18106522bcaceef743d1f3f4b3b624727da2e577c6702d8629c"
		/**
		 * ${'$'} puts a literal dollar sign into the raw string, because a bare $ would start a
		 * Kotlin template. The text is trimmed with trimIndent and then minified once, when the
		 * companion is initialized. The variable names must match the valueMap keys, and the
		 * fields selected under each type must match the RESPONSE_FIELDS arrays of the classes
		 * that read them.
		 */
		private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
			"""
			  query PaymentSections(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {
			    paymentSections(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, paymentFlow: normal, version: V2) {
			      __typename
			      title
			      paymentTypes {
			        __typename
			        type
			        displayName
			        description
			        icon {
			          __typename
			          src
			          height
			          width
			          type
			        }
			        isAvailable
			        errorMessage
			        promotionText
			        options {
			          __typename
			          ... on CardDetails {
			            cardNumber
			            category
			            token
			            expiry {
			              __typename
			              year
			              month
			              isExpired
			            }
			            issuer
			            type {
			              __typename
			              name
			              pattern
			              validLength
			              cvvLength
			              artwork {
			                __typename
			                src
			                height
			                width
			                type
			              }
			            }
			            nickname
			            nameOnCard
			            isAvailable
			            errorMessage
			            promotionText
			            health {
			              __typename
			              disablePayment
			              message
			              icon {
			                __typename
			                src
			              }
			              textColor
			              backgroundColor
			            }
			          }
			          ... on NetbankingBanks {
			            name
			            code
			            bankType
			            artwork {
			              __typename
			              src
			              height
			              width
			              type
			            }
			            errorMessage
			            isAvailable
			            promotionText
			          }
			          ... on WalletDetails {
			            name
			            code
			            artwork {
			              __typename
			              src
			            }
			            isLinkable
			            isRechargeable
			            errorMessage
			            isAvailable
			            promotionText
			            health {
			              __typename
			              disablePayment
			              message
			              icon {
			                __typename
			                src
			              }
			              textColor
			              backgroundColor
			            }
			          }
			          ... on UPIDetails {
			            name
			            code
			            artwork {
			              __typename
			              src
			            }
			            appName
			            vpa
			            errorMessage
			            isAvailable
			            promotionText
			            health {
			              __typename
			              disablePayment
			              message
			              icon {
			                __typename
			                src
			              }
			              textColor
			              backgroundColor
			            }
			          }
			        }
			        actions {
			          __typename
			          type
			          displayName
			          icon {
			            __typename
			            src
			          }
			          isAvailable
			          errorMessage
			          promotionText
			        }
			        health {
			          __typename
			          disablePayment
			          message
			          icon {
			            __typename
			            src
			          }
			          textColor
			          backgroundColor
			        }
			        viewType
			        numberOfOptionsToDisplay
			      }
			    }
			  }
			""".trimIndent()
		)

		/**
		 * The returned name must equal the query name declared in QUERY_DOCUMENT, which is
		 * PaymentSections.
		 */
		private val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "PaymentSections"
		}
	}
}
