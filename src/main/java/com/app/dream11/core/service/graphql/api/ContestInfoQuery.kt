/*
 * Defines a GraphQL query that fetches one contest's details by a site string, a match number and
 * an ID, and turns the JSON reply into immutable Kotlin objects. The query object gives the Apollo
 * request composer its query text, operation ID, name and three variables. Parsing goes through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data reads the
 * contestInfo object, and each nested type reads its own fields from a private RESPONSE_FIELDS
 * array by index. Each marshaller() writes those fields back using the same indexes, so the array,
 * the reader and the writer must stay in step.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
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

/**
 * The three constructor values are the query variables. As a data class, two queries with equal
 * site, matchId and id are equal, and the variables field plays no part because it is not a
 * constructor property.
 */
data class ContestInfoQuery(
  val site: String,
  val matchId: Int,
  val id: String
) : Query<ContestInfoQuery.Data, ContestInfoQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed ID from the companion object, which the request composer can send in place
   * of the full query text when persisted queries are used.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes both flags through unchanged. The two composeRequestBody overloads below fix them to no
   * persisted queries and the full document included.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The main parse path: the other three parse overloads all end up here, with either the caller's
   * scalar adapters or ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<ContestInfoQuery.Data> = SimpleOperationResponseParser.parse(
      source = source,
      operation = this,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Wraps the bytes in a new okio Buffer so they can be read as a BufferedSource and handed to the
   * overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<ContestInfoQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so the custom ID scalar is encoded by the default adapters
   * instead of any registered by the client.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<ContestInfoQuery.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<ContestInfoQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun variables(): Operation.Variables = variables

  /**
   * For each parse, Data is built from the root reader through Data's companion invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it)
      }

  /**
   * The data type and the result type are the same here, so the data is returned as given,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables = object : Operation.Variables() {
    // These keys must match the $site, $matchId and $id names declared in QUERY_DOCUMENT, or the
    // server will not bind them.
    override fun valueMap(): Map<String, Any> = mapOf(
        "site" to site,
        "matchId" to matchId,
        "id" to id
    )

    // Writes the variables into the request JSON. id goes through the custom ID scalar, so its
    // encoding depends on the scalar adapters passed to composeRequestBody, while site and matchId
    // are written as a plain string and int.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("site", site)
        writer.writeInt("matchId", matchId)
        writer.writeCustom("id", CustomType.ID, id)
      }
    }
  }

  /**
   * Root of the reply, holding a single contestInfo object that is never null.
   */
  data class Data(
    val contestInfo: ContestInfo
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], contestInfo.marshaller())
    }

    companion object {
      /**
       * Each argument is a map of kind Variable that names a query variable instead of holding a
       * value, so the field points back at the operation's variables. The false marks the field as
       * not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("contestInfo", "contestInfo", mapOf<String, Any>(
              "site" to mapOf("kind" to "Variable", "variableName" to "site"),
              "matchId" to mapOf("kind" to "Variable", "variableName" to "matchId"),
              "id" to mapOf("kind" to "Variable", "variableName" to "id")), false, null)
          )

      /**
       * The `!!` throws NullPointerException if the reply carries a null or missing contestInfo,
       * so a parse either yields a full Data or fails.
       */
      operator fun invoke(reader: ResponseReader): ContestInfoQuery.Data {
        val contestInfo = reader.readObject<ContestInfo> (RESPONSE_FIELDS[0]) { reader ->
          ContestInfo.invoke(reader)
        }
        return Data(
          contestInfo = contestInfo!!)
      }

      /**
       * Builds the same mapper as responseFieldMapper, for callers that need a standalone
       * ResponseFieldMapper for Data.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The three nullable properties, id, parentLeagueId and prizeDistributionTemplateId, are exactly
   * the fields marked optional (true) in RESPONSE_FIELDS. All other properties must be present in
   * the reply.
   */
  data class ContestInfo(
    val `__typename`: String = "ContestInfo",
    val entryFee: EntryFee,
    val contestCategory: ContestCategory,
    val id: String?,
    val contestSize: Int,
    val contestType: String,
    val parentLeagueId: String?,
    val tour: Tour,
    val isMultipleEntry: Boolean,
    val prizeDistributionTemplateId: Int?,
    val numberOfWinners: Int,
    val prizeAmount: PrizeAmount,
    val match: Match,
    val isGuaranteed: Boolean
  ) {
    /**
     * Writes fields 0 to 13 in array order. Nested objects delegate to their own marshaller, so
     * the output mirrors the query's selection tree.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], entryFee.marshaller())
      // The enum is written back as its rawValue string, the same form it is read from.
      writer.writeString(RESPONSE_FIELDS[2], contestCategory.rawValue)
      // writeCustom needs the CustomTypeField subtype. The cast holds only because index 3 is
      // built with forCustomType, and reordering the array would make it throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[4], contestSize)
      writer.writeString(RESPONSE_FIELDS[5], contestType)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, parentLeagueId)
      writer.writeObject(RESPONSE_FIELDS[7], tour.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[8], isMultipleEntry)
      // prizeDistributionTemplateId is a nullable Int, so null may be written here.
      writer.writeInt(RESPONSE_FIELDS[9], prizeDistributionTemplateId)
      writer.writeInt(RESPONSE_FIELDS[10], numberOfWinners)
      writer.writeObject(RESPONSE_FIELDS[11], prizeAmount.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], match.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[13], isGuaranteed)
    }

    companion object {
      /**
       * The fourth argument is the optional flag. It is true only for id, parentLeagueId and
       * prizeDistributionTemplateId, and the two ID fields use CustomType.ID.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("entryFee", "entryFee", null, false, null),
          ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forInt("contestSize", "contestSize", null, false, null),
          ResponseField.forString("contestType", "contestType", null, false, null),
          ResponseField.forCustomType("parentLeagueId", "parentLeagueId", null, true, CustomType.ID, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
          ResponseField.forInt("prizeDistributionTemplateId", "prizeDistributionTemplateId", null, true, null),
          ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
          ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
          ResponseField.forObject("match", "match", null, false, null),
          ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null)
          )

      /**
       * The arguments are positional, so each read must follow the constructor's parameter order,
       * with __typename first. Each `!!` throws for a missing required field, while the three
       * optional reads pass null through.
       */
      operator fun invoke(reader: ResponseReader): ContestInfoQuery.ContestInfo = ContestInfo(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<EntryFee> (RESPONSE_FIELDS[1]) { reader ->
          EntryFee.invoke(reader)
        }!!,
          reader.readString(RESPONSE_FIELDS[2])!!.let { ContestCategory.safeValueOf(it) },
          reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          reader.readInt(RESPONSE_FIELDS[4])!!,
          reader.readString(RESPONSE_FIELDS[5])!!,
          reader.readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
          reader.readObject<Tour> (RESPONSE_FIELDS[7]) { reader ->
          Tour.invoke(reader)
        }!!,
          reader.readBoolean(RESPONSE_FIELDS[8])!!,
          reader.readInt(RESPONSE_FIELDS[9]),
          reader.readInt(RESPONSE_FIELDS[10])!!,
          reader.readObject<PrizeAmount> (RESPONSE_FIELDS[11]) { reader ->
          PrizeAmount.invoke(reader)
        }!!,
          reader.readObject<Match> (RESPONSE_FIELDS[12]) { reader ->
          Match.invoke(reader)
        }!!,
          reader.readBoolean(RESPONSE_FIELDS[13])!!
          )

      fun Mapper(): ResponseFieldMapper<ContestInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Has the same shape as PrizeAmount, and both default their typename to Currency. They are kept
   * as separate classes because each matches its own selection in the query.
   */
  data class EntryFee(
    val `__typename`: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
          )

      /**
       * Reads the typename first and then amount as a Double. Either one being null throws
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): ContestInfoQuery.EntryFee = EntryFee(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1])!!
          )

      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds only the tour's integer id. Match below has the same shape under the Match typename.
   */
  data class Tour(
    val `__typename`: String = "Tour",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
          )

      /**
       * Both fields are required, so a null id in the reply fails the whole parse through the
       * `!!`.
       */
      operator fun invoke(reader: ResponseReader): ContestInfoQuery.Tour = Tour(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1])!!
          )

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class PrizeAmount(
    val `__typename`: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): ContestInfoQuery.PrizeAmount = PrizeAmount(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1])!!
          )

      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Match(
    val `__typename`: String = "Match",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
          )

      /**
       * Reads the match id the same way Tour does. The value is kept as an Int, not as the ID
       * scalar.
       */
      operator fun invoke(reader: ResponseReader): ContestInfoQuery.Match = Match(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1])!!
          )

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId(). It must belong to the exact query text below, since a server
     * resolving a persisted query by ID would otherwise run a different selection.
     */
    const val OPERATION_ID: String =
        "6387ed57a4d52ce3e96bdd606b44dde31a555a31877ca1b3d0e54645ddfa5f4a"

    /**
     * The dollar signs are escaped so Kotlin does not treat $site and the others as string
     * templates. Minifying reduces the whitespace before the text is sent. Every field selected
     * here must match an entry in the matching RESPONSE_FIELDS array.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ContestInfo(\$site: String!, \$matchId: Int!, \$id: ID!) {\n" +
        "  contestInfo(site: \$site, matchId: \$matchId, id: \$id) {\n" +
        "    __typename\n" +
        "    entryFee {\n" +
        "      __typename\n" +
        "      amount\n" +
        "    }\n" +
        "    contestCategory\n" +
        "    id\n" +
        "    contestSize\n" +
        "    contestType\n" +
        "    parentLeagueId\n" +
        "    tour {\n" +
        "      __typename\n" +
        "      id\n" +
        "    }\n" +
        "    isMultipleEntry\n" +
        "    prizeDistributionTemplateId\n" +
        "    numberOfWinners\n" +
        "    prizeAmount {\n" +
        "      __typename\n" +
        "      amount\n" +
        "    }\n" +
        "    match {\n" +
        "      __typename\n" +
        "      id\n" +
        "    }\n" +
        "    isGuaranteed\n" +
        "  }\n" +
        "}")

    /**
     * The returned name matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContestInfo"
    }
  }
}
