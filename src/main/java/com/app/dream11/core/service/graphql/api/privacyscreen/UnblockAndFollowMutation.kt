/*
 * Defines an Apollo GraphQL mutation that sends one user GUID to the unblockAndFollow field and
 * reads back a typename, a connection status and a message. Each instance provides its minified
 * query text, operation id and name, and exposes its single variable both as a map and through an
 * input marshaller. When a response arrives, SimpleOperationResponseParser calls
 * responseFieldMapper to build Data, and Data builds UnblockAndFollow from the nested reader. The
 * marshallers write values back through the same RESPONSE_FIELDS arrays, so reading and writing
 * both depend on the same field indexes.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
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

data class UnblockAndFollowMutation(
    val userGuid: String
) : Mutation<UnblockAndFollowMutation.Data, UnblockAndFollowMutation.Data, Operation.Variables> {
  /**
   * Kept out of JVM serialization; the anonymous object closes over userGuid, so valueMap and
   * marshaller both read the constructor value.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
          val result = mutableMapOf<String, Any?>()
          // The key must match the $userGuid variable declared in QUERY_DOCUMENT, or the server
          // will not bind the argument.
          result["userGuid"] = userGuid
          return result
        }

        override fun marshaller(): InputFieldMarshaller {
          return InputFieldMarshaller { writer ->
            writer.writeString("userGuid", userGuid)
          }
        }
      }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data(responseReader)
  }

  /**
   * All parse overloads end here: ByteString input is wrapped in a Buffer first, and the overloads
   * without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // The positional false and true are autoPersist and withQueryDocument, as named in the
    // three-argument overload below, so the full query text is sent.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
  }

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type, so nothing is transformed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val unblockAndFollow: UnblockAndFollow
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], unblockAndFollow.marshaller())
      }
    }

    companion object {
      /**
       * The argument map marks userGuid as taken from the operation variable of that name rather
       * than a literal, and false marks the field as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("unblockAndFollow", "unblockAndFollow", mapOf<String, Any>(
            "userGuid" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "userGuid"
            )
          ), false, null)
        )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          unblockAndFollow = reader.readObject<UnblockAndFollow>(RESPONSE_FIELDS[0]) { reader ->
            UnblockAndFollow(
              reader
            )
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
          invoke(
              responseReader
          )
        }
      }
    }
  }

  data class UnblockAndFollow(
    val __typename: String = "ActionResponse",
    val status: MyConnectionStatus,
    val responseMessage: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The enum is written as its raw string, the same form that invoke reads and converts
        // back.
        writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[2], responseMessage)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forString("responseMessage", "responseMessage", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): UnblockAndFollow {
        // Every field is declared non-null, so each !! throws if the response leaves one out or
        // sends null; the reads follow RESPONSE_FIELDS order 0, 1, 2.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The status arrives as a string and is turned into MyConnectionStatus through
        // safeValueOf.
        val status = MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
        val responseMessage = reader.readString(RESPONSE_FIELDS[2])!!
        return UnblockAndFollow(
          __typename = __typename,
          status = status,
          responseMessage = responseMessage
        )
      }

      fun Mapper(): ResponseFieldMapper<UnblockAndFollow> {
        return ResponseFieldMapper { responseReader ->
          invoke(
              responseReader
          )
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and used to identify this operation when the request body is
     * composed for persisted queries.
     */
    const val OPERATION_ID: String =
        "e838933bd7c482d9cfeeb324e3d205053a4c7e558113318d9dad6c0433603e89"

    /**
     * Minified once when the companion is initialized; the \$ escapes stop Kotlin from treating
     * $userGuid as a string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UnblockAndFollowMutation(\$userGuid: String!) {\n  unblockAndFollow(userGuid: \$userGuid) {\n    __typename\n    status\n    responseMessage\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "UnblockAndFollowMutation"
        }
  }
}
