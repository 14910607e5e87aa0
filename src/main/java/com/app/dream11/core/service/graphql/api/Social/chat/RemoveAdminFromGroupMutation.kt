/*
 * Defines a GraphQL mutation that sends a channel URL and a list of user IDs as
 * removeAdminFromGroup arguments and reads back a typename and a success flag. The constructor
 * values feed both the variables map and the input marshaller, and the marshaller writes each user
 * as an ID scalar. Request bodies are composed from this operation, and responses are parsed by
 * passing it to the library's simple parser, which uses the Data mapper to build
 * RemoveAdminFromGroup. Overloads without an adapters argument fall back to
 * ScalarTypeAdapters.DEFAULT.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.Response
import okio.ByteString

data class RemoveAdminFromGroupMutation(
  val channelUrl: String,
  val users: List<String>
) : Mutation<RemoveAdminFromGroupMutation.Data, RemoveAdminFromGroupMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["channelUrl"] = channelUrl
      result["users"] = users
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("channelUrl", channelUrl)

          writer.writeList("users") { listItemWriter ->
            for (users_item in users) {
              // Each user string goes through CustomType.ID, so the scalar adapters given at
              // compose time decide how it is encoded; an empty users list makes this loop write
              // no items.
              listItemWriter.writeCustom(CustomType.ID, users_item)
            }
          }
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Builds Data the same way as Data.Mapper().
    return ResponseFieldMapper<Data> { responseReader -> Data.invoke(responseReader) }
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for auto-persist and true for including the query document, so the body carries
   * the full query text; the three-argument overload lets the caller choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    shouldAutoPersist: Boolean,
    shouldIncludeQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, shouldAutoPersist, shouldIncludeQueryDocument,
      scalarTypeAdapters)

  /**
   * Returns the data unchanged, so Data is both the parsed type and the exposed type.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val removeAdminFromGroup: RemoveAdminFromGroup?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], removeAdminFromGroup?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map binds each field argument to a variable by name, so channelUrl and users
       * are resolved from valueMap; the true marks the field optional, which is why
       * removeAdminFromGroup is nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("removeAdminFromGroup", "removeAdminFromGroup", mapOf(
          "channelUrl" to mapOf(
            "kind" to "Variable",
            "variableName" to "channelUrl"
          ),
          "users" to mapOf(
            "kind" to "Variable",
            "variableName" to "users"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // A null field yields null here rather than invoking the nested parser, and Data then
        // holds null.
        val removeAdminFromGroup = reader.readObject<RemoveAdminFromGroup>(RESPONSE_FIELDS[0]) {
            reader -> RemoveAdminFromGroup.invoke(reader)
        }
        return Data(
          removeAdminFromGroup = removeAdminFromGroup
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper<Data> { responseReader -> Data.invoke(responseReader) }
      }
    }
  }

  data class RemoveAdminFromGroup(
    val __typename: String = "SuccessResponse",
    val success: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], success)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("success", "success", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RemoveAdminFromGroup {
        // Both fields are declared non-optional, so !! throws if the response lacks either of
        // them, and parsing fails instead of returning a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val success = reader.readBoolean(RESPONSE_FIELDS[1])!!
        return RemoveAdminFromGroup(
          __typename = __typename,
          success = success
        )
      }

      fun Mapper(): ResponseFieldMapper<RemoveAdminFromGroup> {
        return ResponseFieldMapper<RemoveAdminFromGroup> { responseReader ->
            RemoveAdminFromGroup.invoke(responseReader) }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and paired with QUERY_DOCUMENT, so changing the query text without
     * changing this value leaves the two out of step.
     */
    const val OPERATION_ID: String = "1f38d535db5e2f8d8981d89134e7d56bff896b4f54b7e8ea1900ecbd706080d1"

    /**
     * Minified once, when the companion is initialized; the $channelUrl and $users variable names
     * must match the keys used in valueMap and the marshaller.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation RemoveAdminFromGroupMutation(\$channelUrl: String!, \$users: [ID]!) {\n  removeAdminFromGroup(channelUrl: \$channelUrl, users: \$users) {\n    __typename\n    success\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RemoveAdminFromGroupMutation"
    }
  }
}
