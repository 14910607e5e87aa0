/*
 * Defines a GraphQL subscription that streams leaderboard events for one match, built on Apollo's
 * operation types. The caller supplies a matchId, which becomes the only variable; the request
 * body sends the minified subscription text along with that variable. Each incoming payload is
 * parsed by SimpleOperationResponseParser, which calls responseFieldMapper; that mapper builds
 * Data, and Data in turn builds LeaderBoard. Marshallers run the reverse path, writing objects out
 * in the same field order that RESPONSE_FIELDS declares.
 */
package com.app.dream11.core.service.graphql.bayonet

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Subscription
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
import java.io.IOException
import okio.ByteString

data class OnLeaderBoardEventSubscription(
  val matchId: String
) : Subscription<OnLeaderBoardEventSubscription.Data, OnLeaderBoardEventSubscription.Data,
    Operation.Variables> {
  /**
   * Both valueMap and marshaller publish matchId under the key "matchId", so it lines up with
   * $matchId in QUERY_DOCUMENT; renaming one side alone would leave the server variable unbound.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("matchId", matchId)
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("matchId", matchId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * This is the same literal as OPERATION_ID in the companion, so the two have to change together.
   */
  override fun operationId(): String =
      "d9e0f86d89bc4306304391eeeacde187adca95d169dbf4c81213be083e2335b8"

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * The parser reads the JSON payload and hands the data object to responseFieldMapper, which
   * produces Data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With persistQueries false and sendQueryDocument true, the full query text is sent rather than
   * relying on the operation id alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    persistQueries: Boolean,
    sendQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, persistQueries, sendQueryDocument, scalarTypeAdapters)

  /**
   * Data is already the result type declared for the subscription, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val leaderBoard: LeaderBoard?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(Data.RESPONSE_FIELDS[0], leaderBoard?.marshaller())
    }

    companion object {
      /**
       * The leaderBoard field passes its matchId argument as a reference to the operation
       * variable, and the true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("leaderBoard", "leaderBoard", mapOf(
          "matchId" to mapOf(
            "kind" to "Variable",
            "variableName" to "matchId")), true, null))

      /**
       * When the payload has no leaderBoard object, readObject skips the lambda and leaderBoard
       * becomes null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readObject<LeaderBoard>(Data.RESPONSE_FIELDS[0]) { reader ->
          LeaderBoard.invoke(reader)
        } )

      fun Mapper() = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  data class LeaderBoard(
    val __typename: String = "LeaderBoardEventId",
    val eventId: String
  ) {
    /**
     * Fields are written by index, in the same order as RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(LeaderBoard.RESPONSE_FIELDS[0], __typename)
      writer.writeString(LeaderBoard.RESPONSE_FIELDS[1], eventId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("eventId", "eventId", null, false, null))

      operator fun invoke(reader: ResponseReader): LeaderBoard {
        // Both fields are declared non-nullable, so a payload missing either one makes the !!
        // throw a NullPointerException instead of producing a partial object.
        val __typename = reader.readString(LeaderBoard.RESPONSE_FIELDS[0])!!
        val eventId = reader.readString(LeaderBoard.RESPONSE_FIELDS[1])!!
        return LeaderBoard(
          __typename = __typename,
          eventId = eventId)
      }

      fun Mapper() = object : ResponseFieldMapper<LeaderBoard> {
        override fun map(responseReader: ResponseReader): LeaderBoard =
            LeaderBoard.invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "d9e0f86d89bc4306304391eeeacde187adca95d169dbf4c81213be083e2335b8"

    /**
     * The escaped \$ keeps Kotlin from treating $matchId as a string template; the minifier then
     * collapses the newlines and indentation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("subscription onLeaderBoardEvent(\$matchId: String!) {\n" +
        "  leaderBoard(matchId: \$matchId) {\n" +
        "    __typename\n" +
        "    eventId\n" +
        "  }\n" +
        "}")

    /**
     * name() returns this object, so "onLeaderBoardEvent" identifies the operation in requests.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "onLeaderBoardEvent"
    }
  }
}
