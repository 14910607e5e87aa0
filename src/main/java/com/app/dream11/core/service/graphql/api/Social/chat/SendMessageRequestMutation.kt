/*
 * Defines a GraphQL mutation that sends a list of message requests for a user and reads back the
 * channel the server returns. The outer class holds the three inputs. It exposes them both as a
 * plain variable map and as a marshaller that writes them into the request body, and hands the
 * constant query document, name and id to the Apollo runtime. On the way back, parse feeds the raw
 * bytes to SimpleOperationResponseParser, which uses responseFieldMapper to build Data; Data then
 * builds SendMessageRequestV2 from the nested object. The marshallers on Data and
 * SendMessageRequestV2 write the same fields back out by the same positions the readers use.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MessageRequest
import com.app.dream11.core.service.graphql.api.type.RequestActionType
import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SendMessageRequestMutation(
  val userGuid: String,
  val messages: List<MessageRequest>,
  val requestActionType: RequestActionType
) : Mutation<SendMessageRequestMutation.Data, SendMessageRequestMutation.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization of the data class skips this anonymous object. Its
   * methods read the outer constructor properties on every call.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds the raw Kotlin objects, including the enum and the MessageRequest list, under the same
    // names the query document declares as variables.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
          put("userGuid", userGuid)
          put("messages", messages)
          put("requestActionType", requestActionType)
        }

    // Writes the variables as request input. Unlike valueMap, the enum is written as its rawValue
    // string and each message is written through its own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
          writer.writeString("userGuid", userGuid)
          // Each MessageRequest is written as an object item, in list order.
          writer.writeList("messages",
             { listItemWriter -> messages.forEach { listItemWriter.writeObject(it.marshaller()) } })
          writer.writeString("requestActionType", requestActionType.rawValue)
        }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Used by the parser to turn the top-level data object of the response into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Delegates to the shared parser, which uses responseFieldMapper to build the data part of the
   * Response.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both one-argument overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the full minified query text is
   * sent along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller pick the flags, for example autoPersistQueries true with withQueryDocument
   * false to rely on OPERATION_ID instead of the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
        withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the data type and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * A GraphQL response data model. Fields are mapped onto concrete types and can be accessed via
   * strongly typed accessors.
   */
  data class Data(
    val sendMessageRequestV2: SendMessageRequestV2?
  ) : Operation.Data {
    /**
     * When sendMessageRequestV2 is null, the marshaller passes null for the field instead of a
     * nested marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], sendMessageRequestV2?.marshaller())
        }

    companion object {
      /**
       * Declares the field as nullable (the true flag). Its arguments point to the userGuid,
       * messages and requestActionType variables by name rather than holding literal values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
            "sendMessageRequestV2", "sendMessageRequestV2",
            mapOf<String, Any>(
              "userGuid" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "userGuid"
                  ), 
              "messages" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "messages"
                  ), 
              "requestActionType" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "requestActionType"
                  )
              ), true, null)
           )

      /**
       * When the field is null in the response, readObject yields null and Data is built with a
       * null sendMessageRequestV2.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
            val sendMessageRequestV2 = readObject<SendMessageRequestV2>(RESPONSE_FIELDS[0]) { reader
                ->
              SendMessageRequestV2(reader)
            }
            Data(sendMessageRequestV2)
          }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default only applies when the class is built directly; the reader always passes
   * the value the server sent.
   */
  data class SendMessageRequestV2(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], channelUrl)
          writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
        }

    companion object {
      /**
       * Order matters: the marshaller and the reader both address these entries by index 0, 1 and
       * 2.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("channelUrl", "channelUrl", null, false, null), 
          ResponseField.forEnum("customType", "customType", null, false, null) 
              )

      operator fun invoke(reader: ResponseReader): SendMessageRequestV2 = reader.run {
            // All three fields are declared non-null, so each !! throws if the server sends null
            // or leaves the field out.
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val channelUrl = readString(RESPONSE_FIELDS[1])!!
            // The enum is read as a raw string and mapped through ChannelCustomType.safeValueOf;
            // the marshaller reverses this with rawValue.
            val customType = readString(RESPONSE_FIELDS[2])!!
            SendMessageRequestV2(__typename = __typename, channelUrl = channelUrl, customType =
                ChannelCustomType.safeValueOf(customType))
          }

      fun Mapper(): ResponseFieldMapper<SendMessageRequestV2> = object :
          ResponseFieldMapper<SendMessageRequestV2> {
        override fun map(responseReader: ResponseReader): SendMessageRequestV2 =
            invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Sent by the request body composer as the id of this operation.
     */
    const val OPERATION_ID: String =
        "b74b5674d4868d2edff8d30543da806a6c5faa1a08fd9a73069346792a0a4f7c"

    /**
     * Minified once when the companion is initialised. The dollar signs are escaped so Kotlin
     * keeps them as literal GraphQL variable markers rather than string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation SendMessageRequestMutation(\$userGuid:String!, \$messages:[MessageRequest!]!, \$requestActionType:RequestActionType!) {\n  sendMessageRequestV2(userGuid:\$userGuid, messages:\$messages, requestActionType:\$requestActionType) {\n    __typename\n    channelUrl\n    customType\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendMessageRequestMutation"
    }
  }
}
