/*
 * Defines a GraphQL query that sends three required string variables (id, eventType and device)
 * and turns the JSON reply into nested data classes. When a request is built, composeRequestBody
 * passes this object to OperationRequestBodyComposer, which reads QUERY_DOCUMENT and the
 * variables' marshaller. On the way back, parse hands the bytes to SimpleOperationResponseParser,
 * which calls responseFieldMapper, and that calls Data.invoke, then Appflyer.invoke, then
 * Install.invoke. Each nested class keeps a RESPONSE_FIELDS array, and its reader and its
 * marshaller both reach into that array by index, so the array's order has to stay in step with
 * both.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import okio.ByteString

data class FetchAppsFlyerDataQuery(
  val id: String,
  val eventType: String,
  val device: String
) : Query<FetchAppsFlyerDataQuery.Data, FetchAppsFlyerDataQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips this derived object. It is declared in the class
   * body, so the data class's equals and hashCode ignore it and compare only id, eventType and
   * device.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // These keys must match the $-variables in QUERY_DOCUMENT and the variableName entries in
    // Data.RESPONSE_FIELDS. If one name is renamed without the others, the argument no longer
    // binds.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String,Any?>().apply {
        put("id", id)
        put("eventType", eventType)
        put("device", device)
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // All three values are non-null Strings, matching the String! declarations in the
            // query, so every field is always written.
            writer.writeString("id", id)
            writer.writeString("eventType", eventType)
            writer.writeString("device", device)
        }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data.invoke(reader)
  }

  /**
   * Data is used as both the raw and the wrapped type parameter, so it is returned unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer and delegates to the BufferedSource overload, so both paths
   * share one parser.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The default body always carries the full query text, with automatic persisted queries turned
   * off. Callers who want other settings use the three-argument overload below.
   */
  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false,
      withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * These overloads fill in ScalarTypeAdapters.DEFAULT. The query uses only String fields, so no
   * custom adapter is needed.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> =
      parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> =
      parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val appflyer: Appflyer?
  ) : Operation.Data {
    /**
     * A null appflyer is written as a null object rather than skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], appflyer?.marshaller())
    }

    companion object {
      // The field's arguments are bound to the query variables
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("appflyer", "appflyer",
          mapOf<String, Any?>(
          "device" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "device"
          ), 
          "eventType" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "eventType"
          ), 
          "id" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "id"
          )
          ), true, null)
      )

      /**
       * The field is declared optional, so readObject can return null. The lambda builds an
       * Appflyer only when the reply holds an object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val appflyer = reader.readObject<Appflyer>(RESPONSE_FIELDS[0]){ reader ->
          Appflyer.invoke(reader) }
        return Data(appflyer)
      }

      /**
       * Builds the same mapping as responseFieldMapper, for callers that hold only the Data type.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
      }
    }
  }

  data class Appflyer(
    val __typename: String = "DeviceEventData",
    val install: Install?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], install?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forObject("install", "install", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Appflyer {
        // __typename is declared non-optional in RESPONSE_FIELDS, so if the reply lacks it, this
        // throws NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val install = reader.readObject<Install>(RESPONSE_FIELDS[1]){ reader ->
          Install.invoke(reader) }
        return Appflyer(__typename, install)
      }

      fun Mapper(): ResponseFieldMapper<Appflyer> = ResponseFieldMapper { reader ->
        Appflyer.invoke(reader)
      }
    }
  }

  data class Install(
    val __typename: String = "Install",
    val campaign: String?,
    val content: String?,
    val medium: String?,
    val source: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The indexes follow RESPONSE_FIELDS order (0 __typename, 1 campaign, 2 content, 3 medium,
        // 4 source). Reordering the array without changing these lines would write values under
        // the wrong names.
        writer.writeString(RESPONSE_FIELDS[1], campaign)
        writer.writeString(RESPONSE_FIELDS[2], content)
        writer.writeString(RESPONSE_FIELDS[3], medium)
        writer.writeString(RESPONSE_FIELDS[4], source)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("campaign", "campaign", null, true, null), 
          ResponseField.forString("content", "content", null, true, null), 
          ResponseField.forString("medium", "medium", null, true, null), 
          ResponseField.forString("source", "source", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Install {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each of the four attribution strings is nullable and read on its own, so a missing one
        // becomes null without affecting the others.
        val campaign = reader.readString(RESPONSE_FIELDS[1])
        val content = reader.readString(RESPONSE_FIELDS[2])
        val medium = reader.readString(RESPONSE_FIELDS[3])
        val source = reader.readString(RESPONSE_FIELDS[4])
        return Install(__typename, campaign, content, medium, source)
      }

      fun Mapper(): ResponseFieldMapper<Install> = ResponseFieldMapper { reader ->
        Install.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Returned as-is by operationId(). It is an opaque string and is not built from the query text
     * here.
     */
    internal const val OPERATION_ID: String =
        "9a0f8b1e1acfb9abe60916b94eb62027834eb935b5b759e143ced71c9a70a733"

    /**
     * The \$ escapes stop Kotlin from treating $id and the other variables as string templates.
     * The document is minified once, when the companion object is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FetchAppsFlyerData(\$id: String!, \$eventType: String!, \$device:String!) {\n"
        + "  appflyer(device : \$device, eventType : \$eventType, id: \$id) {\n"
        + "    __typename\n"
        + "    install {\n"
        + "      __typename\n"
        + "      campaign\n"
        + "      content\n"
        + "      medium\n"
        + "      source\n"
        + "    }\n"
        + "  }\n"
        + "}")

    /**
     * Must equal the operation name written in QUERY_DOCUMENT, which is FetchAppsFlyerData.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchAppsFlyerData"
    }
  }
}
