/*
 * Defines a GraphQL query that asks for a customer's saved cards, given merchant, account and
 * customer keys, an amount, an encoded request and a checksum, and maps the reply into nested
 * immutable data classes. On the way out, the six constructor values become query variables
 * through valueMap and the marshaller. composeRequestBody passes this operation to
 * OperationRequestBodyComposer along with the minified QUERY_DOCUMENT or OPERATION_ID. On the way
 * in, every parse overload ends in SimpleOperationResponseParser, which calls responseFieldMapper
 * to build Data, and Data builds SavedCard, Expiry, Type, Artwork, Health and Icon through their
 * companion invoke functions. Each nested class has a private RESPONSE_FIELDS array that its
 * reader and marshaller both index by position.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CardCategory
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The constructor values are the query's six required variables. Because this is a data class, two
 * queries built with equal values compare equal and share a hash code.
 */
data class GetSavedCardsListQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val amount: Double,
  val base64Request: String,
  val checksum: String
) : Query<GetSavedCardsListQuery.Data, GetSavedCardsListQuery.Data, Operation.Variables> {
  /**
   * Returns a fixed identifier from the companion object. It does not change if QUERY_DOCUMENT is
   * edited, so the two must be kept in step by hand.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $-variable names declared in QUERY_DOCUMENT exactly; a misspelt key
    // leaves the server with an undefined variable. The amount is boxed as a Double.
    override fun valueMap(): Map<String, Any> = mapOf<String, Any>(
      "merchantKey" to merchantKey,
      "accountKey" to accountKey,
      "customerId" to customerId,
      "amount" to amount,
      "base64Request" to base64Request,
      "checksum" to checksum
    )

    // Writes the same six values as valueMap, but typed. Any variable added or removed has to be
    // changed in both places and in the document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeString("customerId", customerId)
      // amount goes out as a double to match the Float! type that the document declares for
      // $amount.
      writer.writeDouble("amount", amount)
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  /**
   * The query's data type and its wrapped type are both Data, so the parsed value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The response parser calls this with a reader positioned on the top-level data object, and
   * Data.invoke then reads savedCards from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The no-argument form sends the full query text, does not ask for automatic persisted queries
   * and uses the default scalar adapters; it is the same as composeRequestBody(false, true,
   * ScalarTypeAdapters.DEFAULT).
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false,
      true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // The composer pulls the operation name, document and variables from this instance; the two
    // flags decide whether the document text and a persisted-query hash go into the JSON body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * The overloads form one chain: ByteString goes to a Buffer, then to the BufferedSource form,
   * then to SimpleOperationResponseParser. DEFAULT adapters are filled in when none are given, and
   * an IOException from reading the input is passed on to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the byte string into a new okio Buffer so the source-based parser can read it.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Root of the response, holding the savedCards field as a list that is never null.
   */
  data class Data(
    val savedCards: List<SavedCard>
  ) : Operation.Data {
    // Writes each card back through its own marshaller. The ?. only guards the list that the
    // writer hands to the lambda.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], savedCards) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * The argument map must mirror the savedCards call in QUERY_DOCUMENT. The six entries marked
       * "Variable" point at query variables by name, while paymentFlow and version are literal
       * values, "normal" and "V2", just as in the document. The false marks the field as not
       * optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("savedCards", "savedCards", mapOf<String, Any>(
          "merchantKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "merchantKey"),
          "accountKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "accountKey"),
          "customerId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "customerId"),
          "amount" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "amount"),
          "base64Request" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "base64Request"),
          "checksum" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "checksum"),
          "paymentFlow" to "normal",
          "version" to "V2"), false, null)
      )

      /**
       * A missing or null savedCards list fails at the first !!, and any null card fails at it!!
       * inside map, so such a reply throws instead of yielding a partial list. An empty JSON array
       * gives a Data with an empty list.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val savedCards = readList<SavedCard>(RESPONSE_FIELDS[0]) {
          it.readObject<SavedCard> { reader ->
            SavedCard(reader)
          }
        }!!.map { it!! }
        Data(savedCards)
      }
    }
  }

  /**
   * The non-null properties match the entries marked false (not optional) in RESPONSE_FIELDS, and
   * the nullable ones match those marked true. Both must change together.
   */
  data class SavedCard(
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
     * Writes the fields in the same order and at the same indices as invoke reads them. category
     * goes back out as its rawValue string, and a null health is written as a null object.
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

    companion object {
      /**
       * Position in this array is the contract between invoke and marshaller. Inserting a field in
       * the middle means shifting every later index in both functions.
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
       * Required fields are read with !!, so a reply that omits or nulls any of them throws a
       * NullPointerException and fails the whole parse.
       */
      operator fun invoke(reader: ResponseReader): SavedCard = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val cardNumber = readString(RESPONSE_FIELDS[1])!!
        // The enum arrives as a plain string and is turned into CardCategory only after the
        // non-null check.
        val category = CardCategory.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        val token = readString(RESPONSE_FIELDS[3])!!
        val expiry = readObject<Expiry>(RESPONSE_FIELDS[4]) {
          Expiry(it)
        }!!
        val issuer = readString(RESPONSE_FIELDS[5])
        val type = readObject<Type>(RESPONSE_FIELDS[6]) {
          Type(it)
        }!!
        val nickname = readString(RESPONSE_FIELDS[7])
        val nameOnCard = readString(RESPONSE_FIELDS[8])
        // isAvailable may be absent; a null here is passed through as null.
        val isAvailable = readBoolean(RESPONSE_FIELDS[9])
        val errorMessage = readString(RESPONSE_FIELDS[10])
        val promotionText = readString(RESPONSE_FIELDS[11])
        // health is optional, so it has no !!; a null field stays null rather than failing the
        // card.
        val health = readObject<Health>(RESPONSE_FIELDS[12]) {
          Health(it)
        }
        SavedCard(__typename, cardNumber, category, token, expiry, issuer, type, nickname, nameOnCard,
            isAvailable, errorMessage, promotionText, health)
      }
    }
  }

  /**
   * year and month are kept as the strings the server sends, and no numeric parsing happens here.
   */
  data class Expiry(
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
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
        ResponseField.forBoolean("isExpired", "isExpired", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Expiry = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val year = readString(RESPONSE_FIELDS[1])!!
        val month = readString(RESPONSE_FIELDS[2])!!
        // isExpired is required, so a null value throws here rather than defaulting to false.
        val isExpired = readBoolean(RESPONSE_FIELDS[3])!!
        Expiry(__typename, year, month, isExpired)
      }
    }
  }

  /**
   * Holds the card type's name and its list of artwork images.
   */
  data class Type(
    val __typename: String,
    val name: String,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it!!.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Type = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        // Same rule as savedCards: a null artwork list or a null image in it throws, while an
        // empty array gives an empty list.
        val artwork = readList<Artwork>(RESPONSE_FIELDS[2]) {
          it.readObject<Artwork> { reader ->
            Artwork(reader)
          }
        }!!.map { it!! }
        Type(__typename, name, artwork)
      }
    }
  }

  /**
   * One artwork image; both fields are required strings.
   */
  data class Artwork(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Artwork(__typename, src)
      }
    }
  }

  /**
   * disablePayment and icon are optional, while message and both colour strings are required.
   */
  data class Health(
    val __typename: String,
    val message: String,
    val disablePayment: Boolean?,
    val icon: Icon?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      writer.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
      writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], textColor)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )

      /**
       * Fields are read in the same order as RESPONSE_FIELDS. A null icon stays null, but a
       * missing textColor or backgroundColor throws.
       */
      operator fun invoke(reader: ResponseReader): Health = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val message = readString(RESPONSE_FIELDS[1])!!
        val disablePayment = readBoolean(RESPONSE_FIELDS[2])
        val icon = readObject<Icon>(RESPONSE_FIELDS[3]) {
          Icon(it)
        }
        val textColor = readString(RESPONSE_FIELDS[4])!!
        val backgroundColor = readString(RESPONSE_FIELDS[5])!!
        Health(__typename, message, disablePayment, icon, textColor, backgroundColor)
      }
    }
  }

  /**
   * height and width are nullable Ints, and type is a nullable string.
   */
  data class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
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
       * Only __typename and src are checked with !!; the three optional fields are passed on as
       * read, so null is allowed.
       */
      operator fun invoke(reader: ResponseReader): Icon = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        val height = readInt(RESPONSE_FIELDS[2])
        val width = readInt(RESPONSE_FIELDS[3])
        val type = readString(RESPONSE_FIELDS[4])
        Icon(__typename, src, height, width, type)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and used by the request composer when it needs an identifier in
     * place of the query text.
     */
    const val OPERATION_ID: String =
        "3dba5fb917da94f3b490798765310d6aeb6ce50b866c65306dd734297b87604f"

    /**
     * Minified once, when the companion object is first loaded. The \$ escapes stop Kotlin from
     * treating the variable names as string templates. The order of the selection set matches the
     * RESPONSE_FIELDS arrays, so a field added here needs a matching entry, property and
     * read/write step in its class.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetSavedCardsList(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$amount: Float!, \$base64Request: String!, \$checksum: String!) {\n" +
            "  savedCards(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, amount: \$amount, base64Request: \$base64Request, checksum: \$checksum, paymentFlow: normal, version: V2) {\n" +
            "    __typename\n" +
            "    cardNumber\n" +
            "    category\n" +
            "    token\n" +
            "    expiry {\n" +
            "      __typename\n" +
            "      year\n" +
            "      month\n" +
            "      isExpired\n" +
            "    }\n" +
            "    issuer\n" +
            "    type {\n" +
            "      __typename\n" +
            "      name\n" +
            "      artwork {\n" +
            "        __typename\n" +
            "        src\n" +
            "      }\n" +
            "    }\n" +
            "    nickname\n" +
            "    nameOnCard\n" +
            "    isAvailable\n" +
            "    errorMessage\n" +
            "    promotionText\n" +
            "    health {\n" +
            "      __typename\n" +
            "      message\n" +
            "      disablePayment\n" +
            "      icon {\n" +
            "        __typename\n" +
            "        src\n" +
            "        height\n" +
            "        width\n" +
            "        type\n" +
            "      }\n" +
            "      textColor\n" +
            "      backgroundColor\n" +
            "    }\n" +
            "  }\n" +
            "}")

    /**
     * The name must equal the operation name written after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSavedCardsList"
    }
  }
}
