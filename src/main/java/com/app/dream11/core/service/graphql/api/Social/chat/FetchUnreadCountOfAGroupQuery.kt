/*
 * Builds a GraphQL query that asks for one nullable integer: the unread message count of the
 * channel named by channelUrl. Parsing and request bodies come from WrittenOperation, which passes
 * this object to the Apollo parser and body composer. Those read the document, variables, name, id
 * and mapper defined here. The one variable is written twice, as a map and through a marshaller,
 * and RESPONSE_FIELDS binds the field's argument to that same variable.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The count of unread messages of a group chat. No document of it is in the tree: written from its callers, which
 * read `channelUnreadMessageCount` of its data.
 */
data class FetchUnreadCountOfAGroupQuery(
  val channelUrl: String
) : WrittenOperation<FetchUnreadCountOfAGroupQuery.Data>(), Query<FetchUnreadCountOfAGroupQuery.Data, FetchUnreadCountOfAGroupQuery.Data, Operation.Variables> {
  /**
   * The field is transient, so JVM serialization leaves it out, and as a body property it takes no
   * part in the data class's equals or hashCode.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new one-entry map on each call; channelUrl is a non-null String, so the entry is
    // always present.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("channelUrl", channelUrl)
    }

    // The key here, the $channelUrl declared in QUERY_DOCUMENT and the variableName in
    // RESPONSE_FIELDS must all stay the same name.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("channelUrl", channelUrl)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call returns a new mapper that reads the response through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val channelUnreadMessageCount: Int?
  ) : Operation.Data {
    /**
     * Writes through the same ResponseField used for reading, so a null count is written back as
     * null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeInt(RESPONSE_FIELDS[0], channelUnreadMessageCount)
    }

    companion object {
      /**
       * The argument map tells the reader to take channelUrl from the operation variables; true
       * marks the field optional, and null means it has no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forInt("channelUnreadMessageCount", "channelUnreadMessageCount", mapOf("channelUrl" to mapOf("kind" to "Variable", "variableName" to "channelUrl")), true, null)
      )

      /**
       * A missing or null value in the response gives a null count rather than a failure.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readInt(RESPONSE_FIELDS[0]))
    }
  }

  companion object {
    /**
     * Fixed id returned by operationId(); it is a separate literal, so editing QUERY_DOCUMENT
     * leaves it unchanged.
     */
    const val OPERATION_ID: String = "21fd8da55c2c87747e9402eb0b2cc08c6502d87619ad52f063f506c119a90067"

    /**
     * ${'$'} puts a literal $ into the string, so the text reads query
     * FetchUnreadCountOfAGroup($channelUrl:String!) before minify removes its extra whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FetchUnreadCountOfAGroup(${'$'}channelUrl:String!) {\n" +
        "  channelUnreadMessageCount(channelUrl: ${'$'}channelUrl)\n" +
        "}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchUnreadCountOfAGroup"
    }
  }
}
