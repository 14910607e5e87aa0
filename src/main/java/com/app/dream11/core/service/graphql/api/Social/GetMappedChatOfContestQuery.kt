/*
 * Defines a GraphQL query that, given one contest ID, fetches that contest's chat channels, each
 * with a name, an optional cover URL, a channel URL and a channel type. The query object supplies
 * the query text, its variables, its operation name and ID, and builds the request body through
 * OperationRequestBodyComposer. Replies are parsed by SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data. Data in turn builds a ContestChannelInfo for each list entry.
 * Each of Data and ContestChannelInfo has a marshaller that writes its fields back in the same
 * order as its RESPONSE_FIELDS array.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.app.dream11.core.service.graphql.api.type.CustomChannelType
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Query whose only input is contestId, which the variables object sends as the GraphQL ID variable
 * of the same name.
 */
data class GetMappedChatOfContestQuery(
  val contestId: String
) : Query<GetMappedChatOfContestQuery.Data, GetMappedChatOfContestQuery.Data, Operation.Variables> {
  /**
   * Marked transient so the anonymous variables object stays out of Java serialization of the
   * query.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map key must match the variable name in QUERY_DOCUMENT and the variableName in the Data
    // field arguments.
    public override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("contestId", contestId)
          }

    // Writes contestId through the ID custom scalar, so any adapter registered for ID in
    // ScalarTypeAdapters is used.
    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
              writer.writeCustom("contestId", CustomType.ID, contestId)
            }
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call returns a new mapper that reads the whole response object into Data.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data(it) }

  /**
   * Data is returned unchanged, because the query's Data type and its wrapped type are the same.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Each parse overload ends here; the ByteString and no-adapter forms route to it with a Buffer
   * or with ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query document (withQueryDocument true) and turns off automatic persisted
   * queries (autoPersistQueries false).
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Overload that lets the caller pick the persisted-query and document flags instead of the
   * defaults above.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)


  public override fun operationId(): String = OPERATION_ID

  /**
   * @param contestChannelInfo
   * Retrieve contest channel and their respective mapping
   */
  data class Data(
    val contestChannelInfo: List<ContestChannelInfo?>?
  ) : Operation.Data {
    /**
     * Writes each list entry through its own marshaller; a null entry passes a null marshaller,
     * and a null list skips the loop entirely.
     */
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], contestChannelInfo) { value, listItemWriter ->
              value?.forEach { value ->
                      listItemWriter.writeObject(value?.marshaller())
                    }
            }
          }

    companion object {
      /**
       * The argument map binds the field's contestId argument to the query variable; the true flag
       * allows the whole list to be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forList("contestChannelInfo", "contestChannelInfo",
              mapOf(Pair("contestId", mapOf(Pair("kind", "Variable"), Pair("variableName",
              "contestId")))), true, null)
          )

      /**
       * Reads the list and builds one ContestChannelInfo for each object entry; the list itself
       * may come back null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
            reader.readList<ContestChannelInfo>(RESPONSE_FIELDS[0]) { it.readObject<ContestChannelInfo> {
              ContestChannelInfo(it) } }
          )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  /**
   * One channel mapped to the contest; only coverUrl may be null.
   */
  data class ContestChannelInfo(
    val __typename: String = "ContestChatInfo",
    val channelName: String,
    val coverUrl: String?,
    val channelUrl: String,
    val customType: CustomChannelType
  ) {
    /**
     * Write order and the indices used must match RESPONSE_FIELDS, since each write is keyed by
     * its index.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], channelName)
            writer.writeString(RESPONSE_FIELDS[2], coverUrl)
            writer.writeString(RESPONSE_FIELDS[3], channelUrl)
            // Writes the enum as its raw string form, which is the form that invoke reads back.
            writer.writeString(RESPONSE_FIELDS[4], customType.rawValue)
          }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("channelName", "channelName", null, false, null),
            ResponseField.forString("coverUrl", "coverUrl", null, true, null),
            ResponseField.forString("channelUrl", "channelUrl", null, false, null),
            ResponseField.forEnum("customType", "customType", null, false, null)
          )

      /**
       * The !! reads throw if the response lacks a field declared non-null; coverUrl is read
       * without !! because it may be absent.
       */
      operator fun invoke(reader: ResponseReader): ContestChannelInfo = ContestChannelInfo(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!,
            reader.readString(RESPONSE_FIELDS[2]),
            reader.readString(RESPONSE_FIELDS[3])!!,
            CustomChannelType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)
          )

      fun Mapper(): ResponseFieldMapper<ContestChannelInfo> = ResponseFieldMapper.invoke {
        ContestChannelInfo(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "45493561499a7790105b912bf149ce85793d783c415b954fe610736cc006b5b9"

    /**
     * ${'$'} yields a literal dollar sign for the GraphQL variable; the text is minified once,
     * when the companion object initializes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetMappedChatOfContest(${'$'}contestId: ID!) {\n  contestChannelInfo(contestId:${'$'}contestId) {\n    __typename\n    channelName\n    coverUrl\n    channelUrl\n    customType\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
              public override fun name(): String = "GetMappedChatOfContest"
            }
  }
}
