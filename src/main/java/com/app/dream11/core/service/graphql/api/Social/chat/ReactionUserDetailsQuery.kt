/*
 * Describes a single GraphQL query that fetches reaction user details for a list of user IDs, and
 * maps the JSON reply into typed Kotlin objects. The query passes its userIds into a variables
 * object, and composeRequestBody serializes those variables with the minified query document. Each
 * parse overload funnels into SimpleOperationResponseParser, which calls responseFieldMapper to
 * build Data. Data then builds one ReactionUserDetail per list entry. The RESPONSE_FIELDS arrays
 * in Data and ReactionUserDetail are shared by reading and marshalling, so their order and the
 * indices used must stay in step.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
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
 * As a data class, two queries with equal userIds lists are equal and share a hashCode.
 */
data class ReactionUserDetailsQuery(val userIds: List<String>) : Query<ReactionUserDetailsQuery.Data, ReactionUserDetailsQuery.Data, Operation.Variables>  {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // The key must match the $userIds variable name declared in QUERY_DOCUMENT.
      result["userIds"] = userIds
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Each ID goes through the CustomType.ID adapter from the ScalarTypeAdapters in use; an
      // empty list is written as an empty JSON array.
      return InputFieldMarshaller { writer ->
        writer.writeList("userIds") { listItemWriter ->
          userIds.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<ReactionUserDetailsQuery.Data> {
        // Delegates to Data's companion invoke, so parse and Data.Mapper produce identical
        // results.
        return ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }
  }
  /**
   * This is the overload every other parse variant ends up calling.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ReactionUserDetailsQuery.Data> =SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the same streaming parser path is used.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ReactionUserDetailsQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
  /**
   * Defaults to automatic persisted queries off and the query document included, so the server
   * receives the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(
  autoPersistQueries: Boolean,
  withQueryDocument: Boolean,
  scalarTypeAdapters: ScalarTypeAdapters
): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * ScalarTypeAdapters.DEFAULT is used when the caller supplies no adapters of its own.
   */
  override fun parse(source: BufferedSource): Response<ReactionUserDetailsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<ReactionUserDetailsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
  override fun operationId(): String = OPERATION_ID

  /**
   * Data already is the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: ReactionUserDetailsQuery.Data?): ReactionUserDetailsQuery.Data? = data

  companion object {
    const val OPERATION_ID: String = "022491dd801dc364da923236f620a214eda6758d4e7a4b580c62f3e4688e4419"

    /**
     * ${'$'} emits a literal dollar sign inside the Kotlin string; minify compacts whitespace
     * before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ReactionUserDetailsQuery(${'$'}userIds: [ID!]!) {\n" +
          "  reactionUserDetails(userIds: ${'$'}userIds) {\n" +
          "    __typename\n" +
          "    id\n" +
          "    teamName\n" +
          "    profilePicUrl\n" +
          "    userFullName\n" +
          "    userGuid\n" +
          "  }\n" +
          "}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReactionUserDetailsQuery"
    }
  }

  /**
   * Both the list and its entries are nullable, matching the optional flag passed to
   * ResponseField.forList.
   */
  data class Data(val reactionUserDetails: List<ReactionUserDetail?>?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], reactionUserDetails) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) }}
      }
    }

    companion object {
      /**
       * The argument map records that reactionUserDetails takes its userIds argument from the
       * query variable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forList("reactionUserDetails", "reactionUserDetails", mapOf<String, Any?>(
            "userIds" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "userIds"
          )
        ), true, null)
          )

      operator fun invoke(reader: ResponseReader): ReactionUserDetailsQuery.Data {
        return Data(
  reactionUserDetails = reader.readList(RESPONSE_FIELDS[0]) { listItemReader -> listItemReader.readObject<ReactionUserDetail> { ReactionUserDetail(it) } }
        )
      }

      fun Mapper(): ResponseFieldMapper<ReactionUserDetailsQuery.Data> = object : ResponseFieldMapper<ReactionUserDetailsQuery.Data> {
        override fun map(responseReader: ResponseReader): ReactionUserDetailsQuery.Data {
                return invoke(responseReader)
            }
      }
    }
  }

  /**
   * __typename defaults to "ReactedUsersResponse" so instances built in code need not pass it.
   */
  data class ReactionUserDetail(
  val __typename: String = "ReactedUsersResponse",
  val id: String,
  val teamName: String,
  val profilePicUrl: String?,
  val userFullName: String?,
  val userGuid: String?
) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is required because writeCustom takes a CustomTypeField, and index 1 is built
        // with forCustomType.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], teamName)
        writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
        writer.writeString(RESPONSE_FIELDS[4], userFullName)
        writer.writeString(RESPONSE_FIELDS[5], userGuid)
      }
    }

    companion object {
      /**
       * Indices 0–5 are used by position in both marshaller and invoke, so reordering this array
       * changes which field is read or written.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("teamName", "teamName", null, false, null),
            ResponseField.forString("profilePicUrl", "profilePicUrl", null, true, null),
            ResponseField.forString("userFullName", "userFullName", null, true, null),
            ResponseField.forString("userGuid", "userGuid", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): ReactionUserDetailsQuery.ReactionUserDetail {
        return ReactionUserDetail(
  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
  id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
  teamName = reader.readString(RESPONSE_FIELDS[2])!!,
  profilePicUrl = reader.readString(RESPONSE_FIELDS[3]),
  userFullName = reader.readString(RESPONSE_FIELDS[4]),
  userGuid = reader.readString(RESPONSE_FIELDS[5])
        )
      }

      /**
       * Gives callers a ResponseFieldMapper for a single detail object that simply forwards to
       * invoke.
       */
      fun Mapper(): ResponseFieldMapper<ReactionUserDetailsQuery.ReactionUserDetail> = object : ResponseFieldMapper<ReactionUserDetailsQuery.ReactionUserDetail> {
        override fun map(responseReader: ResponseReader): ReactionUserDetailsQuery.ReactionUserDetail {
                return invoke(responseReader)
            }
      }
    }
  }
}
