/*
 * Describes one GraphQL query, upiCollectAvailability, as an Apollo operation. The five
 * constructor values become the query's variables, and the reply is read into a tree of Data,
 * UpiCollectAvailability, Health and Icon. To send it, a client calls composeRequestBody, which
 * combines the minified query document, the operation name and the marshalled variables. The reply
 * goes through parse, which hands this operation to SimpleOperationResponseParser so that
 * responseFieldMapper can build Data from a ResponseReader. Each nested class reads and writes
 * through its own RESPONSE_FIELDS array, so the array order, the marshaller writes and the invoke
 * reads must agree.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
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
import okio.ByteString

/**
 * Equality and hashCode come only from the five constructor values, so two queries with the same
 * inputs compare equal; the variables object is not a constructor property and takes no part in
 * either.
 */
data class UpiCollectAvailabilityQuery(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String
) : Query<UpiCollectAvailabilityQuery.Data, UpiCollectAvailabilityQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys here must match the variable names in QUERY_DOCUMENT and the variableName entries in
    // Data.RESPONSE_FIELDS; customer goes into the map as the Customer object itself.
    override fun valueMap(): Map<String, Any> = mapOf(
      "merchantKey" to merchantKey,
      "accountKey" to accountKey,
      "customer" to customer,
      "base64Request" to base64Request,
      "checksum" to checksum
    )

    // The four strings are written as plain string values, while customer is nested as an object
    // through the writer that Customer.marshaller() returns.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          writer.writeObject("customer", customer.marshaller())
          writer.writeString("base64Request", base64Request)
          writer.writeString("checksum", checksum)
        }
      }
  }

  /**
   * The same constant is returned for every instance, whatever its variable values.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data(it) resolves to the companion's invoke rather than the constructor, because the argument
   * is a ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data(it)
    }

  /**
   * Data serves as both the operation's data type and its wrapped type, so the value passes
   * through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * All three other parse overloads end here: ByteString input is first written into a new okio
   * Buffer, and a missing adapter set becomes ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source,
        this, scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Both short overloads pass autoPersistQueries = false and withQueryDocument = true, following
   * the parameter order of the full overload below. Only that full overload lets a caller change
   * these flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  data class Data(
    val upiCollectAvailability: UpiCollectAvailability?
  ) : Operation.Data {
    /**
     * upiCollectAvailability is nullable, so a null value writes null instead of calling
     * marshaller().
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeObject(RESPONSE_FIELDS[0], upiCollectAvailability?.marshaller())
        }
      }

    companion object {
      /**
       * The argument map ties each field argument to a query variable by name with kind Variable.
       * The true flag matches the nullable property, which is why invoke reads this field without
       * !!.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("upiCollectAvailability", "upiCollectAvailability", mapOf<String, Any>("merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"), "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"), "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"), "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "base64Request"), "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(reader.`readObject`<UpiCollectAvailability>(RESPONSE_FIELDS[0]) { reader ->
            UpiCollectAvailability(reader)
          })
    }
  }

  /**
   * Mirrors the upiCollectAvailability selection set; only health may be null.
   */
  data class UpiCollectAvailability(
    val __typename: String,
    val isDisabled: Boolean,
    val health: Health?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], isDisabled)
        writer.writeObject(RESPONSE_FIELDS[2], health?.marshaller())
      }
    }

    companion object {
      /**
       * Indexes 0 to 2 line up with the writes in marshaller and the reads in invoke; the false
       * flags mark __typename and isDisabled as non-null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isDisabled", "isDisabled", null, false, null),
        ResponseField.forObject("health", "health", null, true, null)
      )

      /**
       * If the reply omits or nulls __typename or isDisabled, !! throws NullPointerException, so
       * parsing fails instead of building a partial object. A null health simply gives health =
       * null.
       */
      operator fun invoke(reader: ResponseReader): UpiCollectAvailability = UpiCollectAvailability(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1])!!,
          reader.`readObject`<Health>(RESPONSE_FIELDS[2]) { reader ->
            Health(reader)
          })
    }
  }

  data class Health(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val textColor: String,
    val backgroundColor: String,
    val icon: Icon?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
        writer.writeString(RESPONSE_FIELDS[2], message)
        writer.writeString(RESPONSE_FIELDS[3], textColor)
        writer.writeString(RESPONSE_FIELDS[4], backgroundColor)
        writer.writeObject(RESPONSE_FIELDS[5], icon?.marshaller())
      }
    }

    companion object {
      /**
       * Only disablePayment and icon carry the true flag, matching the two nullable properties of
       * Health.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null)
      )

      /**
       * Example: a health object with disablePayment null and no icon yields Health(typename,
       * null, message, textColor, backgroundColor, null), since only those two reads skip !!. A
       * null message would throw at its !! instead.
       */
      operator fun invoke(reader: ResponseReader): Health = Health(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!,
          reader.readString(RESPONSE_FIELDS[4])!!,
          reader.`readObject`<Icon>(RESPONSE_FIELDS[5]) { reader ->
            Icon(reader)
          })
    }
  }

  data class Icon(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required, so a null __typename or src in the reply throws here.
       */
      operator fun invoke(reader: ResponseReader): Icon = Icon(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!)
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "f5b008a436e2aec7a1772290ea9f3bf5cd76c1b29fbcecfd74568a7cc869b5b1"

    /**
     * The text is minified once, when the companion is initialised. ${'$'} inserts a literal
     * dollar sign so that names such as $merchantKey are not read as Kotlin string templates. The
     * selection set must stay in step with every RESPONSE_FIELDS array above.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query upiCollectAvailability(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {\n"
        +
        "  upiCollectAvailability(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) {\n"
        +
        "    __typename\n" +
        "    isDisabled\n" +
        "    health {\n" +
        "      __typename\n" +
        "      disablePayment\n" +
        "      message\n" +
        "      textColor\n" +
        "      backgroundColor\n" +
        "      icon {\n" +
        "        __typename\n" +
        "        src\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}")

    /**
     * Returns the same string that names the query inside QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "upiCollectAvailability"
    }
  }
}
