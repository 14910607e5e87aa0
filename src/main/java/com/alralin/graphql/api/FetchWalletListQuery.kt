/*
 * Defines a GraphQL query that asks the server for a list of wallets for one merchant, account and
 * customer, and maps the JSON reply into nested immutable Kotlin objects. The five constructor
 * strings become the query variables, which the variables marshaller writes when the Apollo client
 * composes the request body around the minified document. On a reply, parse hands the bytes to the
 * library parser, which calls responseFieldMapper. Data then builds each WalletList, each
 * WalletList builds its optional Artwork and Health, and Health builds its Icon. Each type's
 * marshaller writes fields back in the same index order as its RESPONSE_FIELDS, so the readers,
 * writers and field tables must change together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
import java.io.IOException
import okio.ByteString

/**
 * The five request values are the primary constructor parameters, so equals and hashCode come only
 * from them: two queries with the same five strings compare equal.
 */
data class FetchWalletListQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val base64Request: String,
  val checksum: String
) : Query<FetchWalletListQuery.Data, FetchWalletListQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds a fresh map on each call. Its keys must match the $ names in QUERY_DOCUMENT and the
      // variableName entries in Data.RESPONSE_FIELDS.
      override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        put("merchantKey", merchantKey)
        put("accountKey", accountKey)
        put("customerId", customerId)
        put("base64Request", base64Request)
        put("checksum", checksum)
      }

      // Writes the same five values as valueMap, all as strings. Every constructor parameter is
      // non-null, so no null value reaches the writer here.
      override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          writer.writeString("customerId", customerId)
          writer.writeString("base64Request", base64Request)
          writer.writeString("checksum", checksum)
        }
      }
    }
  }

  /**
   * QUERY_DOCUMENT is minified once in the companion, so every call returns the same string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The client calls this mapper with a reader on the top-level data object. It delegates to
   * Data's invoke operator, which starts the nested read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<FetchWalletListQuery.Data> {
    return object : ResponseFieldMapper<FetchWalletListQuery.Data> {
      override fun map(responseReader: ResponseReader): FetchWalletListQuery.Data =
          FetchWalletListQuery.Data(responseReader)
    }
  }

  /**
   * Every other parse overload ends here. The library parser reads the JSON and uses
   * responseFieldMapper to build Data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<FetchWalletListQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the ByteString form can reuse the BufferedSource
   * path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<FetchWalletListQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * ScalarTypeAdapters.DEFAULT is enough because the query uses only String and Boolean scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<FetchWalletListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<FetchWalletListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Composes a body with autoPersistQueries false and withQueryDocument true, so the full query
   * text travels with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags instead of the fixed false and true used above.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  /**
   * Data is both the server type and the wrapped type, so wrapping returns it unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): FetchWalletListQuery.Data? = data

  override fun operationId(): String = OPERATION_ID

  /**
   * One entry of the walletList array. Only __typename, name and code are required, matching their
   * false optional flag in RESPONSE_FIELDS; every other field may be null.
   */
  data class WalletList(
    val __typename: String,
    val name: String,
    val code: String,
    val artwork: Artwork?,
    val isLinkable: Boolean?,
    val isRechargeable: Boolean?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?,
    val health: Health?
  ) {
        /**
         * Writes fields by index into RESPONSE_FIELDS. An absent artwork or health passes a null
         * marshaller through the safe call.
         */
        fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], name)
          writer.writeString(RESPONSE_FIELDS[2], code)
          writer.writeObject(RESPONSE_FIELDS[3], artwork?.marshaller())
          writer.writeBoolean(RESPONSE_FIELDS[4], isLinkable)
          writer.writeBoolean(RESPONSE_FIELDS[5], isRechargeable)
          writer.writeString(RESPONSE_FIELDS[6], errorMessage)
          writer.writeBoolean(RESPONSE_FIELDS[7], isAvailable)
          writer.writeString(RESPONSE_FIELDS[8], promotionText)
          writer.writeObject(RESPONSE_FIELDS[9], health?.marshaller())
        }
      }
    }

    companion object {
      /**
       * This index order is the contract shared by invoke and marshaller, so inserting a field
       * means renumbering every index that follows. The fourth argument marks a field optional,
       * and none of these fields takes arguments.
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
       * Reads fields in table order. The !! on the three required strings throws
       * NullPointerException if the server omits one or sends null, so no WalletList is ever built
       * with a missing name or code.
       */
      operator fun invoke(reader: ResponseReader): WalletList = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        // The lambda runs only when an artwork object is present; otherwise artwork stays null.
        val artwork = readObject<Artwork>(RESPONSE_FIELDS[3]) { reader ->
          Artwork(reader)
        }
        val isLinkable = readBoolean(RESPONSE_FIELDS[4])
        val isRechargeable = readBoolean(RESPONSE_FIELDS[5])
        val errorMessage = readString(RESPONSE_FIELDS[6])
        val isAvailable = readBoolean(RESPONSE_FIELDS[7])
        val promotionText = readString(RESPONSE_FIELDS[8])
        val health = readObject<Health>(RESPONSE_FIELDS[9]) { reader ->
          Health(reader)
        }
        WalletList(
          __typename = __typename,
          name = name,
          code = code,
          artwork = artwork,
          isLinkable = isLinkable,
          isRechargeable = isRechargeable,
          errorMessage = errorMessage,
          isAvailable = isAvailable,
          promotionText = promotionText,
          health = health
        )
      }
    }
  }

  /**
   * Top level of the reply. walletList itself may be null, but once present its elements may not
   * be.
   */
  data class Data(
    val walletList: List<WalletList>?
  ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // The safe call means a null walletList adds no items here; otherwise each WalletList is
          // written through its own marshaller.
          writer.writeList(RESPONSE_FIELDS[0], walletList) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
        }
      }
    }

    companion object {
      /**
       * The argument map ties walletList's arguments to the five query variables by name and fixes
       * paymentFlow to the literal normal, mirroring the call in QUERY_DOCUMENT, so both places
       * must change together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("walletList", "walletList", mapOf<String, Any>(
        "merchantKey" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "merchantKey"),
        "accountKey" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "accountKey"),
        "customerId" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "customerId"),
        "base64Request" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "base64Request"),
        "checksum" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "checksum"),
        "paymentFlow" to "normal"), true, null)
      )

      /**
       * Each list item is read as a WalletList object through the nested reader.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val walletList = readList<WalletList>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<WalletList> { reader ->
            WalletList(reader)
          }
        }
        // map { it!! } keeps a null list null but throws if any item is null. For example, a reply
        // of [{...}, null] fails the whole parse instead of dropping the null item.
        Data(
          walletList = walletList?.map { it!! }
        )
      }
    }
  }

  /**
   * Image reference attached to a wallet; both fields are required.
   */
  data class Artwork(
    val __typename: String,
    val src: String
  ) {
        fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both strings are read with !!, so an artwork object missing src fails the whole reply
       * instead of yielding a partial Artwork.
       */
      operator fun invoke(reader: ResponseReader): Artwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Artwork(
          __typename = __typename,
          src = src
        )
      }
    }
  }

  /**
   * Status block for a wallet. message, textColor and backgroundColor are required, while
   * disablePayment and icon may be null.
   */
  data class Health(
    val __typename: String,
    val message: String,
    val disablePayment: Boolean?,
    val icon: Icon?,
    val textColor: String,
    val backgroundColor: String
  ) {
        fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], message)
          writer.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
          writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
          writer.writeString(RESPONSE_FIELDS[4], textColor)
          writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
        }
      }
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
       * Reads in table order. A missing icon stays null like artwork, but a null message,
       * textColor or backgroundColor throws.
       */
      operator fun invoke(reader: ResponseReader): Health = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val message = readString(RESPONSE_FIELDS[1])!!
        val disablePayment = readBoolean(RESPONSE_FIELDS[2])
        val icon = readObject<Icon>(RESPONSE_FIELDS[3]) { reader ->
          Icon(reader)
        }
        val textColor = readString(RESPONSE_FIELDS[4])!!
        val backgroundColor = readString(RESPONSE_FIELDS[5])!!
        Health(
          __typename = __typename,
          message = message,
          disablePayment = disablePayment,
          icon = icon,
          textColor = textColor,
          backgroundColor = backgroundColor
        )
      }
    }
  }

  /**
   * Same shape as Artwork but a separate type, so either can gain fields without affecting the
   * other.
   */
  data class Icon(
    val __typename: String,
    val src: String
  ) {
        fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Icon(
          __typename = __typename,
          src = src
        )
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId() and passed along when a request body is composed.
     */
    const val OPERATION_ID: String =
        "5336c320be7d5c76d836988813ebce1516327f152c72b0f2cef04af0539ad88f"

    // The raw document is passed through the decoder once, at class load.
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query fetchWalletList(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$base64Request: String!, \$checksum: String!) {\n" +
        "  walletList(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, base64Request: \$base64Request, checksum: \$checksum, paymentFlow: normal) {\n" +
        "    __typename\n" +
        "    name\n" +
        "    code\n" +
        "    artwork {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "    isLinkable\n" +
        "    isRechargeable\n" +
        "    errorMessage\n" +
        "    isAvailable\n" +
        "    promotionText\n" +
        "    health {\n" +
        "      __typename\n" +
        "      message\n" +
        "      disablePayment\n" +
        "      icon {\n" +
        "        __typename\n" +
        "        src\n" +
        "      }\n" +
        "      textColor\n" +
        "      backgroundColor\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * Returns the name used in the query header of QUERY_DOCUMENT, fetchWalletList, so renaming
     * one means updating the other.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "fetchWalletList"
    }
  }
}
