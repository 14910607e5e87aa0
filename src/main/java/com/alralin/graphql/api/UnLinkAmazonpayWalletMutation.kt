/*
 * Sends one GraphQL mutation, UnLinkAmazonpayWallet, through Apollo's runtime API and turns the
 * server's reply into typed objects. The five constructor values become the operation variables,
 * which go into the request body together with QUERY_DOCUMENT. The reply goes through
 * SimpleOperationResponseParser, then responseFieldMapper, then Data.invoke, which reads the
 * nested UnlinkAmazonpayWallet with its own invoke. The query fixes version to V2 as a literal, so
 * callers cannot change it. Every response field is non-null, and a missing value fails with a
 * NullPointerException while parsing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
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

data class UnLinkAmazonpayWalletMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String
) : Mutation<UnLinkAmazonpayWalletMutation.Data, UnLinkAmazonpayWalletMutation.Data, Operation.Variables> {
  /**
   * Built once per instance and closes over the constructor values. It is kept out of Java
   * serialization, and because it is a body property it plays no part in the data class's equals
   * or hashCode.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Keys must match the $variable names in QUERY_DOCUMENT exactly. Customer is stored here as
      // the object itself, not in marshalled form.
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes the same five variables as valueMap. Customer is written as a nested object by its
      // own marshaller, so its field layout is decided by the Customer type.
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
   * Parsing relies on this mapper to build Data from the "data" part of a response, and the mapper
   * passes the work to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data.invoke(responseReader)
      }
    }
  }

  /**
   * Data is both the raw and the wrapped type, so nothing needs converting.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Every parse overload ends here and uses this operation's field mapper and the given scalar
    // adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a fresh Buffer so the BufferedSource overload can read them.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // The body always holds the full query text and never asks for a persisted-query lookup.
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  @Suppress("UNUSED")
  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
  }

  /**
   * Lets the caller choose persisted queries, where OPERATION_ID names the query and the document
   * text may be left out of the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun operationId(): String = OPERATION_ID

  companion object {
    /**
     * Identifies QUERY_DOCUMENT for persisted queries, so it has to be kept in step with any
     * change to that text.
     */
    const val OPERATION_ID: String = "e52254c1fb252773aa35fb9582618dccf191f5ac648e06680d2921e5b46e106f"

    /**
     * Minify removes the layout whitespace before sending. Each $name has to match a key in
     * valueMap and in Data's RESPONSE_FIELDS arguments.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UnLinkAmazonpayWallet(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!) {\n  unlinkAmazonpayWallet(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, base64Request: \$base64Request, checksum: \$checksum, version: V2) {\n    __typename\n    message\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnLinkAmazonpayWallet"
    }
  }

  class Data(
    val unlinkAmazonpayWallet: UnlinkAmazonpayWallet
  ): Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Writes the payload under the single top-level field declared in RESPONSE_FIELDS.
          writer.writeObject(RESPONSE_FIELDS[0], unlinkAmazonpayWallet.marshaller())
        }
      }
    }

    /**
     * Equality depends only on the nested payload, so two responses with the same __typename and
     * message are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other)
        return true
      if (other !is Data)
        return false
      if (this.unlinkAmazonpayWallet != other.unlinkAmazonpayWallet)
        return false
      return true
    }

    override fun hashCode(): Int {
      return unlinkAmazonpayWallet.hashCode()
    }

    override fun toString(): String {
      return "Data(unlinkAmazonpayWallet=$unlinkAmazonpayWallet)"
    }

    companion object {
      /**
       * The argument map mirrors the mutation's arguments. Each "Variable" entry points to a
       * variable name, and "version" is the literal V2 as in the query. The false marks the field
       * as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("unlinkAmazonpayWallet", "unlinkAmazonpayWallet", mapOf<String, Any>(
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
          "base64Request" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "checksum" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "version" to "V2"
        ), false, null)
      )

      /**
       * readObject hands a sub-reader to UnlinkAmazonpayWallet.invoke. If the field comes back
       * null, !! throws a NullPointerException instead of building a partial Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          unlinkAmazonpayWallet = reader.readObject<UnlinkAmazonpayWallet>(RESPONSE_FIELDS[0]) {
            UnlinkAmazonpayWallet.invoke(it)
          }!!
        )
      }
    }
  }

  class UnlinkAmazonpayWallet(
    val __typename: String,
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], message)
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other)
        return true
      if (other !is UnlinkAmazonpayWallet)
        return false
      if (this.__typename != other.__typename)
        return false
      if (this.message != other.message)
        return false
      return true
    }

    override fun hashCode(): Int {
      // Multiplying by 0 makes the first step just the __typename hash. For example, if the hashes
      // were 2 and 5, the result would be 31 * 2 + 5 = 67.
      var result = 31 * 0 + __typename.hashCode()
      result = 31 * result + message.hashCode()
      return result
    }

    override fun toString(): String {
      return "UnlinkAmazonpayWallet(__typename=$__typename, message=$message)"
    }

    companion object {
      /**
       * Both fields are declared non-nullable with no arguments, and marshal and invoke read them
       * by index in this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null)
      )

      /**
       * Both strings are required. A null from the reader makes !! throw, so the typed object
       * never holds a missing message.
       */
      operator fun invoke(reader: ResponseReader): UnlinkAmazonpayWallet {
        return UnlinkAmazonpayWallet(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          message = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }
}
