package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.EntityType
import java.io.IOException
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.Response
import okio.ByteString

/**
 * A query class for Apollo GraphQL.
 *
 * @prettyPrintedQueryDocument
<< query GetReportAbuseReasons($entityType: EntityType!) {
<<   reportAbuseReasons(entityType: $entityType) {
<<     __typename
<<     reason
<<     id
<<     entityType
<<     shortDescription
<<     descriptionHeader
<<     descriptionContent
<<   }
<< }
 * rawQueryDocument
< query GetReportAbuseReasons($entityType: EntityType!) {
<   reportAbuseReasons(entityType: $entityType) {
<     __typename
<     reason
<     id
<     entityType
<     shortDescription
<     descriptionHeader
<     descriptionContent
<   }
< }
 * @see [com.apollographql.apollo.api.Query]
 */
public data class GetReportAbuseReasonsQuery(
  public val entityType: EntityType
) : Query<GetReportAbuseReasonsQuery.Data, GetReportAbuseReasonsQuery.Data, Operation.Variables>
    {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      map["entityType"] = entityType
      return map
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("entityType", entityType.rawValue)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parses a [BufferedSource] that represents a JSON formatted response body to a
   * [Response].
   *
   * @param source buffer source to read the data from
   * @param scalarTypeAdapters custom scalar adapters
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Parses a [ByteString] that represents a JSON formatted response body to a [Response].
   *
   * @param byteString the JSON formatted response body to parse
   * @param scalarTypeAdapters custom scalar adapters
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Parses a [BufferedSource] that represents a JSON formatted response body to a
   * [Response] using [ScalarTypeAdapters.DEFAULT] as a default scalar types adapters.
   *
   * @param source buffer source to read the data from
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Parses a [ByteString] that represents a JSON formatted response body to a [Response] using
   * [ScalarTypeAdapters.DEFAULT] as a default scalar types adapters.
   *
   * @param byteString the JSON formatted response body to parse
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Serializes the input into a JSON formatted string.
   *
   * @param scalarTypeAdapters custom scalar adapters
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Serializes the input into a JSON formatted string using [ScalarTypeAdapters.DEFAULT] as
   * default scalar type adapters.
   */
  public override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString  {
      return OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )
   }

  /**
   * Data
   */
  public data class Data(
    public val reportAbuseReasons: List<ReportAbuseReason>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], reportAbuseReasons) { value, listItemWriter ->
         value?.forEach { it -> listItemWriter.writeObject(it.marshaller()) }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("reportAbuseReasons", "reportAbuseReasons", mapOf(
          "entityType" to mapOf(
            "kind" to "Variable",
            "variableName" to "entityType"
          )
        ), true, null)
      )

      public operator fun invoke(reader: ResponseReader): Data = Data(
        reportAbuseReasons = reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.readObject<ReportAbuseReason> { reader ->
          ReportAbuseReason(reader)
        }
      }?.map { it!! }
      )

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { reader ->
        Data(reader)
      }
    }
  }

  /**
   * ReportReason
   */
  public data class ReportAbuseReason(
    public val __typename: String = "ReportReason",
    public val reason: String?,
    /**
     * This stores Reason_id
     */
    public val id: Int?,
    public val entityType: EntityType?,
    public val shortDescription: String?,
    public val descriptionHeader: String?,
    public val descriptionContent: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], reason)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeString(RESPONSE_FIELDS[3], entityType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], shortDescription)
      writer.writeString(RESPONSE_FIELDS[5], descriptionHeader)
      writer.writeString(RESPONSE_FIELDS[6], descriptionContent)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("reason", "reason", null, true, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forEnum("entityType", "entityType", null, true, null),
        ResponseField.forString("shortDescription", "shortDescription", null, true, null),
        ResponseField.forString("descriptionHeader", "descriptionHeader", null, true, null),
        ResponseField.forString("descriptionContent", "descriptionContent", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): ReportAbuseReason {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val reason = reader.readString(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])
        val entityType = reader.readString(RESPONSE_FIELDS[3])?.let {
          EntityType.safeValueOf(it)
        }
        val shortDescription = reader.readString(RESPONSE_FIELDS[4])
        val descriptionHeader = reader.readString(RESPONSE_FIELDS[5])
        val descriptionContent = reader.readString(RESPONSE_FIELDS[6])
        return ReportAbuseReason(
          __typename = __typename,
          reason = reason,
          id = id,
          entityType = entityType,
          shortDescription = shortDescription,
          descriptionHeader = descriptionHeader,
          descriptionContent = descriptionContent
        )
      }

      public fun Mapper(): ResponseFieldMapper<ReportAbuseReason> =
          ResponseFieldMapper<ReportAbuseReason> { reader ->
        ReportAbuseReason(reader)
      }
    }
  }

  public companion object {
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetReportAbuseReasons(${'$'}entityType: EntityType!) {\n" +
        "  reportAbuseReasons(entityType: ${'$'}entityType) {\n" +
        "    __typename\n" +
        "    reason\n" +
        "    id\n" +
        "    entityType\n" +
        "    shortDescription\n" +
        "    descriptionHeader\n" +
        "    descriptionContent\n" +
        "  }\n" +
        "}")

    public const val OPERATION_ID: String =
        "5d5b4bd24357f93cd30763e877167ee0a52a53f29fac4912fd43e083d6f6df93"

    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetReportAbuseReasons"
    }
  }
}
