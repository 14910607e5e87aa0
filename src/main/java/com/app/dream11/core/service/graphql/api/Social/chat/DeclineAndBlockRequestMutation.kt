/*
 * Wraps two string inputs as an Apollo mutation. The variables object supplies them both as a
 * value map and through a marshaller. The minified document, name and id identify the operation.
 * The response mapper turns the one nullable Boolean field into Data, which can also marshal
 * itself back out.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Declines a chat request and blocks its sender, as AcceptMessageRequest and DeclineMessageRequest do for the request alone.
 * No document of it is in the tree: written from its callers (channel URL first, then the sender's guid).
 */
data class DeclineAndBlockRequestMutation(
  val channelUrl: String,
  val guid: String
) : WrittenOperation<DeclineAndBlockRequestMutation.Data>(), Mutation<DeclineAndBlockRequestMutation.Data, DeclineAndBlockRequestMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap and marshaller must use the same keys as the $channelUrl and $guid variables
    // declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("channelUrl", channelUrl)
      put("guid", guid)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("channelUrl", channelUrl)
        writer.writeString("guid", guid)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data(reader) resolves to the companion's invoke operator, since the data class constructor
   * itself takes a Boolean.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val declineAndBlockRequestV2: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], declineAndBlockRequestV2)
    }

    companion object {
      /**
       * The arguments bind the server's userGuid to the variable guid, and the true flag marks the
       * field optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("declineAndBlockRequestV2", "declineAndBlockRequestV2", mapOf("channelUrl" to mapOf("kind" to "Variable", "variableName" to "channelUrl"), "userGuid" to mapOf("kind" to "Variable", "variableName" to "guid")), true, null)
      )

      /**
       * Reads only this field, so an absent or null value yields Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readBoolean(RESPONSE_FIELDS[0]))
    }
  }

  companion object {
    const val OPERATION_ID: String = "a3c5b56b05044644aa9e1837757cdb5854a60ddfb874d7e0ca0620334d4eb70f"

    /**
     * ${'$'} puts a literal dollar sign in the text, because a bare $ would start a Kotlin string
     * template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation DeclineAndBlockRequest(${'$'}channelUrl:String!, ${'$'}guid:String!) {\n" +
        "  declineAndBlockRequestV2(channelUrl: ${'$'}channelUrl, userGuid: ${'$'}guid)\n" +
        "}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeclineAndBlockRequest"
    }
  }
}
