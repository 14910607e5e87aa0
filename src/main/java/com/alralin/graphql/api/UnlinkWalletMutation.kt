/*
 * Defines the GraphQL mutation that sends six values to the server's unlinkWallet field and reads
 * back a __typename and a message. The constructor properties become the operation variables, and
 * the variables' marshaller writes them into the request body that OperationRequestBodyComposer
 * builds. On the way back, SimpleOperationResponseParser drives responseFieldMapper, which builds
 * Data and then the nested UnlinkWallet from the ResponseReader. Data and UnlinkWallet each pair a
 * RESPONSE_FIELDS array with a reader (invoke) and a writer (marshaller), so both directions index
 * the same field descriptors.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation as onRequestPermissionsResult
import okio.ByteString

data class UnlinkWalletMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String,
  val walletName: Wallet
) : Mutation<UnlinkWalletMutation.Data, UnlinkWalletMutation.Data, onRequestPermissionsResult.Variables> {
  // Operation variables built from this mutation's own properties
  @Transient
  private val variables: onRequestPermissionsResult.Variables = object : onRequestPermissionsResult.Variables() {
    // A LinkedHashMap keeps the insertion order shown. customer and walletName go in as objects
    // here, while marshaller() below turns them into an input object and a raw string.
    override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
      this["merchantKey"] = this@UnlinkWalletMutation.merchantKey
      this["accountKey"] = this@UnlinkWalletMutation.accountKey
      this["customer"] = this@UnlinkWalletMutation.customer
      this["base64Request"] = this@UnlinkWalletMutation.base64Request
      this["checksum"] = this@UnlinkWalletMutation.checksum
      this["walletName"] = this@UnlinkWalletMutation.walletName
    }

    // walletName is sent as its rawValue string, and customer is delegated to the Customer type's
    // own marshaller. The field names must match the $-variables declared in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", this@UnlinkWalletMutation.merchantKey)
        writer.writeString("accountKey", this@UnlinkWalletMutation.accountKey)
        writer.writeObject("customer", this@UnlinkWalletMutation.customer.marshaller())
        writer.writeString("base64Request", this@UnlinkWalletMutation.base64Request)
        writer.writeString("checksum", this@UnlinkWalletMutation.checksum)
        writer.writeString("walletName", this@UnlinkWalletMutation.walletName.rawValue)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): onRequestPermissionsResult.Variables = variables

  /**
   * Passing false to write the query document and true to auto-persist makes the composer identify
   * the operation by OPERATION_ID rather than sending QUERY_DOCUMENT text. The no-argument
   * overload below does the same with the default adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    useHttpGetMethodForQueries: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, useHttpGetMethodForQueries,
      autoPersistQueries, scalarTypeAdapters)

  /**
   * Every other parse overload funnels into this one, so response handling changes belong here.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data already serves as the wrapped type in the Mutation type parameters, so it is returned
   * unchanged.
   */
  override fun wrapData(`data`: Data?) = data

  /**
   * The parser calls this mapper to turn the top-level response object into Data.
   */
  override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> = object : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  data class Data(
    val unlinkWallet: UnlinkWallet
  ) : onRequestPermissionsResult.Data {
    /**
     * Writes the nested payload under the same descriptor that invoke reads, keeping reading and
     * writing symmetric.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.unlinkWallet.marshaller())
      }
    }

    companion object {
      /**
       * Each argument is declared as a Variable reference by name, and version is the literal V2,
       * matching the document text. The false marks the field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("unlinkWallet", "unlinkWallet", mapOf<String, Any>(
              "merchantKey" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "merchantKey"
              ),
              "accountKey" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "accountKey"
              ),
              "customer" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "customer"
              ),
              "checksum" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "checksum"
              ),
              "base64Request" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "base64Request"
              ),
              "walletName" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "walletName"
              ),
              "version" to "V2"
          ), false, null))

      /**
       * The !! throws a NullPointerException when the response lacks unlinkWallet or holds null
       * for it, so a missing payload fails parsing instead of producing a Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            unlinkWallet = reader.readObject<UnlinkWallet>(RESPONSE_FIELDS[0]) { reader ->
            UnlinkWallet.invoke(reader)
          }!!
        )
      }
    }
  }

  data class UnlinkWallet(
    val __typename: String,
    val message: String
  ) {
    /**
     * Writes the fields in descriptor order: index 0 is __typename and index 1 is message.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@UnlinkWallet.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@UnlinkWallet.message)
      }
    }

    companion object {
      /**
       * Both descriptors are non-nullable strings with no arguments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null))

      /**
       * A null __typename or message fails with a NullPointerException from !!.
       */
      operator fun invoke(reader: ResponseReader): UnlinkWallet {
        return UnlinkWallet(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            message = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "51ac040c5090cf8ff6b5f0046cd37a01b3e985a5b96adb1fd3e19e3aff0441b1"

    /**
     * The document is minified once, when the class is initialised. Each \$ escape stops Kotlin
     * string templating so that GraphQL variable names reach the server.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation UnlinkWallet(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, " +
            "\$base64Request: String!, \$checksum: String!, \$walletName: Wallet!) {\n" +
            "  unlinkWallet(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, " +
            "checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, version: V2) {\n" +
            "    __typename\n" +
            "    message\n" +
            "  }\n" +
            "}")

    /**
     * The name must match the mutation name in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnlinkWallet"
    }
  }
}
