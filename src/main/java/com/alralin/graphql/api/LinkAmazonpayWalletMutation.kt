/*
 * Defines one GraphQL mutation for the Apollo runtime: a caller builds it with eight required
 * arguments, and Apollo reads them back through variables() to write the request's variables JSON,
 * next to either the query text or OPERATION_ID. The reply is parsed through responseFieldMapper
 * into Data, which reads one nested LinkAmazonpayWallet holding a type name and an optional
 * balance. Both directions use the position-indexed RESPONSE_FIELDS arrays in each nested class.
 * No mutable state is shared; every value is fixed at construction.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data fills both the response type and the wrapped type, so wrapData has nothing to convert.
 */
data class LinkAmazonpayWalletMutation(val merchantKey: String, val accountKey: String,
    val customer: Customer, val base64Request: String, val checksum: String, val authCode: String,
    val codeVerifier: String, val redirectUri: String) : Mutation<LinkAmazonpayWalletMutation.Data, LinkAmazonpayWalletMutation.Data, Operation.Variables>
    {
  /**
   * Kept out of Java serialization and built once per instance; it reads the outer vals only when
   * Apollo calls it, and since those are immutable the output never changes.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each key must equal a $-variable in QUERY_DOCUMENT. All are non-null Strings except
    // customer, which is written as a nested object through its own marshaller.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", this@LinkAmazonpayWalletMutation.merchantKey)
        writer.writeString("accountKey", this@LinkAmazonpayWalletMutation.accountKey)
        writer.writeObject("customer", this@LinkAmazonpayWalletMutation.customer.marshaller())
        writer.writeString("base64Request", this@LinkAmazonpayWalletMutation.base64Request)
        writer.writeString("checksum", this@LinkAmazonpayWalletMutation.checksum)
        writer.writeString("authCode", this@LinkAmazonpayWalletMutation.authCode)
        writer.writeString("codeVerifier", this@LinkAmazonpayWalletMutation.codeVerifier)
        writer.writeString("redirectUri", this@LinkAmazonpayWalletMutation.redirectUri)
      }
    }

    // Unlike the marshaller, this stores the Customer instance itself, not its written form. All
    // eight keys are always present because no argument is nullable.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      this["merchantKey"] = this@LinkAmazonpayWalletMutation.merchantKey
      this["accountKey"] = this@LinkAmazonpayWalletMutation.accountKey
      this["customer"] = this@LinkAmazonpayWalletMutation.customer
      this["base64Request"] = this@LinkAmazonpayWalletMutation.base64Request
      this["checksum"] = this@LinkAmazonpayWalletMutation.checksum
      this["authCode"] = this@LinkAmazonpayWalletMutation.authCode
      this["codeVerifier"] = this@LinkAmazonpayWalletMutation.codeVerifier
      this["redirectUri"] = this@LinkAmazonpayWalletMutation.redirectUri
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Identity, because the operation's data and wrapped types are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * A fresh mapper on each call that delegates to Data.invoke, which reads the single root field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Every parse overload ends here: ByteString input is copied into an okio Buffer, and overloads
   * without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Arguments false, true mean no automatic persisted-query flag, and the full document text goes
   * in the body; the three-argument overload lets the caller set both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the reply: exactly one object under the linkAmazonpayWallet key.
   */
  data class Data(val linkAmazonpayWallet: LinkAmazonpayWallet) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // RESPONSE_FIELDS here is Data's own one-element array, not the nested class's two-field
          // array.
          writer.writeObject(RESPONSE_FIELDS[0], this@Data.linkAmazonpayWallet.marshaller())
        }
      }
    }

    companion object {
      // Field arguments, each bound to the operation variable of the same name
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("linkAmazonpayWallet", "linkAmazonpayWallet",
          mapOf<String, Any>(
            "merchantKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "merchantKey"),
            "accountKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "accountKey"),
            "customer" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "customer"),
            "base64Request" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "base64Request"),
            "checksum" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "checksum"),
            "authCode" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "authCode"),
            "codeVerifier" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "codeVerifier"),
            "redirectUri" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "redirectUri"),
            "version" to "V2")
      , false, null))

      /**
       * The field is declared non-optional, so !! throws NullPointerException if the reply has no
       * such object, for example when the server returns only errors.
       */
      operator fun invoke(reader: ResponseReader):
          Data {
        return Data(reader.readObject<LinkAmazonpayWallet>(RESPONSE_FIELDS[0]) { reader : ResponseReader ->
          LinkAmazonpayWallet.invoke(reader)
        }!!)
      }
    }
  }

  /**
   * __typename is required and balance may be null; a reply {"__typename":"X","balance":null}
   * yields LinkAmazonpayWallet("X", null).
   */
  data class LinkAmazonpayWallet(val __typename: String, val balance: Double?) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@LinkAmazonpayWallet.__typename)
          writer.writeDouble(RESPONSE_FIELDS[1], this@LinkAmazonpayWallet.balance)
        }
      }
    }

    companion object {
      /**
       * Index 0 is __typename and index 1 is balance; marshaller and invoke both rely on this
       * order, so reordering silently swaps fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forDouble("balance", "balance", null, true, null))

      operator fun invoke(reader: ResponseReader):
          LinkAmazonpayWallet {
        // !! throws when __typename is absent, while a missing balance just becomes null.
        return LinkAmazonpayWallet(reader.readString(RESPONSE_FIELDS[0])!!, reader.readDouble(RESPONSE_FIELDS[1]))
      }
    }
  }

  /**
   * Returned by operationId() to name the operation in requests sent without the document text.
   */
  companion object { const val OPERATION_ID: String = "47ea7a001bc5b7612153284d1d45e044b0f0edf4e9faba506b9cad93ac33d0a3"
    /**
     * Minified once at class load; ${'$'} produces a literal dollar sign. version: V2 is a fixed
     * argument, not a variable, matching the "version" entry in Data's RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation LinkAmazonpayWallet(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}authCode: String!, ${'$'}codeVerifier: String!, ${'$'}redirectUri: String!) {\n  linkAmazonpayWallet(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, authCode: ${'$'}authCode, codeVerifier: ${'$'}codeVerifier, redirectUri: ${'$'}redirectUri, version: V2) {\n    __typename\n    balance\n  }\n}")
    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LinkAmazonpayWallet"
    }
  }
}
