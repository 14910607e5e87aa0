/*
 * Defines one GraphQL query for the Apollo runtime: it sends five input values to the
 * upiIntentApps field and turns the JSON reply into nested immutable data classes. Outbound, the
 * composeRequestBody overloads hand this object to OperationRequestBodyComposer, which uses the
 * query document, the operation name and the variables marshaller. Inbound, every parse overload
 * ends in SimpleOperationResponseParser, which calls responseFieldMapper; Data then builds
 * UpiIntentApp, which builds Health, which builds Icon, each through its companion invoke. Within
 * each nested class, the reader and the marshaller index the same RESPONSE_FIELDS array, so its
 * order ties them together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import okio.ByteString

/**
 * As a data class, two queries with equal values for all five inputs are equal and share a hash
 * code.
 */
data class GetUpiIntentAppListQuery(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String
) : Query<GetUpiIntentAppListQuery.Data, GetUpiIntentAppListQuery.Data, Operation.Variables> {
  /**
   * The anonymous object is excluded from Java serialization. Its methods read the outer
   * properties each time they are called rather than holding copies of them.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $-variable names in QUERY_DOCUMENT and the variable references in
    // Data.RESPONSE_FIELDS. customer goes in as the Customer object, not in marshalled form.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes the same five values as valueMap. customer is written as a nested input object
      // through its own marshaller. Nothing is written until the writer invokes this lambda.
      return InputFieldMarshaller { writer ->
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeObject("customer", customer.marshaller())
        writer.writeString("base64Request", base64Request)
        writer.writeString("checksum", checksum)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this with a reader on the response's data object. Data.invoke then reads the
   * whole tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(responseReader = it)
  }

  /**
   * The other three parse overloads all end here.
   */
  @Throws(IOException::class)
  override fun parse(
      source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer, which serves as the BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * ScalarTypeAdapters.DEFAULT registers no custom scalar mappings.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and does not use automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload where the caller picks both flags. Passing withQueryDocument = false leaves
   * the query text out of the request body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this,autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the parsed and the exposed type, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Mirrors the health selection. message, textColor and backgroundColor are non-null, while
   * disablePayment and icon may be absent.
   */
  data class Health(
    val __typename: String,
    val message: String,
    val disablePayment: Boolean?,
    val icon: Icon?,
    val textColor: String,
    val backgroundColor: String
  ) {
    /**
     * Writes the fields back in RESPONSE_FIELDS order. A null icon is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      writer.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
      writer.writeObject(RESPONSE_FIELDS[3], icon.takeIf { it != null }?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], textColor)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      /**
       * The fourth argument marks a field optional. Entries 1, 4 and 5 pass false, which is why
       * invoke applies !! to them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )

      /**
       * Each !! throws NullPointerException if the reply carries null for a required field.
       * Optional fields pass null straight into the constructor.
       */
      operator fun invoke(responseReader: ResponseReader): Health = Health(
          __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
          message = responseReader.readString(RESPONSE_FIELDS[1])!!,
          disablePayment = responseReader.readBoolean(RESPONSE_FIELDS[2]),
          icon =
              responseReader.readObject<Icon>(RESPONSE_FIELDS[3]) { reader ->
                Icon(reader)
              },
          textColor = responseReader.readString(RESPONSE_FIELDS[4])!!,
          backgroundColor = responseReader.readString(RESPONSE_FIELDS[5])!!
      )
    }
  }

  /**
   * Mirrors the icon selection. Only __typename and src are required; height, width and type are
   * nullable.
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
       * A null height or width stays null and is not replaced by 0.
       */
      operator fun invoke(responseReader: ResponseReader): Icon = Icon(
          __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
          src = responseReader.readString(RESPONSE_FIELDS[1])!!,
          height = responseReader.readInt(RESPONSE_FIELDS[2]),
          width = responseReader.readInt(RESPONSE_FIELDS[3]),
          type = responseReader.readString(RESPONSE_FIELDS[4])
      )
    }
  }

  /**
   * Two levels of nullability: the list itself may be null, and so may any of its entries.
   */
  data class Data(
    val upiIntentApps: List<UpiIntentApp?>?
  ) : Operation.Data {
    /**
     * A null list produces no item writes. A null entry is written as a null object, which keeps
     * list positions intact.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], upiIntentApps) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * Each argument of upiIntentApps refers by name to a query variable, not a literal value, so
       * renaming a variable means changing it here, in valueMap and in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                      ResponseField.forList("upiIntentApps", "upiIntentApps", mapOf(
              "merchantKey" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "merchantKey"
                  ),"accountKey" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "accountKey"
                  ),"customer" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "customer"
                  ),"base64Request" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "base64Request"
                  ),"checksum" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "checksum"
                  )
          ), true, null)
      )

      /**
       * readList calls the lambda once per element. readObject gives null for a null element, so
       * an entry such as [app, null] keeps its null.
       */
      operator fun invoke(responseReader: ResponseReader): Data = Data(
          upiIntentApps = responseReader.readList(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<UpiIntentApp> { reader_ ->UpiIntentApp(reader_)
            }
          }
      )
    }
  }

  /**
   * Mirrors one upiIntentApps element. isBlacklisted is a non-null Boolean, and only health may be
   * missing.
   */
  data class UpiIntentApp(
    val __typename: String,
    val isBlacklisted: Boolean,
    val name: String,
    val health: Health?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isBlacklisted)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // Same null handling as icon in Health: a null health writes a null object.
      writer.writeObject(RESPONSE_FIELDS[3], health.takeIf { it != null }?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isBlacklisted", "isBlacklisted", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forObject("health", "health", null, true, null)
      )

      /**
       * Health is read only when the health field is non-null. Its own invoke then reads icon the
       * same way.
       */
      operator fun invoke(responseReader: ResponseReader): UpiIntentApp = UpiIntentApp(
          __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
          isBlacklisted = responseReader.readBoolean(RESPONSE_FIELDS[1])!!,
          name = responseReader.readString(RESPONSE_FIELDS[2])!!,
          health =
              responseReader.readObject<Health>(RESPONSE_FIELDS[3]) { reader ->
                Health(reader)
              }
      )
    }
  }

  companion object {
    /**
     * Returned by operationId(). It is a fixed string, not computed from QUERY_DOCUMENT here, so
     * editing the document leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "4ed846ff9e57da2835b93ee70b75b736a547820fedbd44448ee9196d3e01296b"

    /**
     * ${"$"} emits a literal dollar sign inside the raw string. trimMargin strips everything up to
     * each |, and minify compacts the text once, when the companion is initialized. The field
     * order in each selection set matches the order of the RESPONSE_FIELDS arrays.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetUpiIntentAppList(${"$"}merchantKey: String!, ${"$"}accountKey: String!, ${"$"}customer: Customer!, ${"$"}base64Request: String!, ${"$"}checksum: String!) {
        |  upiIntentApps(merchantKey: ${"$"}merchantKey, accountKey: ${"$"}accountKey, customer: ${"$"}customer, base64Request: ${"$"}base64Request, checksum: ${"$"}checksum) {
        |    __typename
        |    isBlacklisted
        |    name
        |    health {
        |      __typename
        |      message
        |      disablePayment
        |      icon {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |      textColor
        |      backgroundColor
        |    }
        |  }
        |}
        """.trimMargin() )

    /**
     * Returns the same name as the query declaration in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUpiIntentAppList"
    }
  }
}
