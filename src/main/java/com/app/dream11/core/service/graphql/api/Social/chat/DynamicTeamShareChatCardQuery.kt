/*
 * Fetches one match for a team-share chat card through an Apollo GraphQL query: its status, start
 * time, tour name, squad short names and, if present, the points of a shared team. The constructor
 * arguments become the query variables. composeRequestBody serializes them together with
 * QUERY_DOCUMENT. Every parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper, and that builds Data, then Match, then SharedTeam, Tour and Squad. Each
 * nested type has a positional RESPONSE_FIELDS array shared by its invoke reader and its
 * marshaller writer, so the order of the array is a contract between the two.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Input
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
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.util.Date

/**
 * snapshotId defaults to Input.absent(), so a caller that passes nothing sends no snapshotId
 * variable at all, rather than sending an explicit null.
 */
data class DynamicTeamShareChatCardQuery(
  val site: String,
  val matchId: Int,
  val snapshotId: Input<String> = Input.absent()
) : Query<DynamicTeamShareChatCardQuery.Data, DynamicTeamShareChatCardQuery.Data, Operation.Variables>
    {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["site"] = this@DynamicTeamShareChatCardQuery.site
      result["matchId"] = this@DynamicTeamShareChatCardQuery.matchId
      // An absent Input leaves the key out of the map, while a defined Input holding null writes
      // "snapshotId" with a null value, so the two cases can reach the server differently.
      if (snapshotId.defined) {
        result["snapshotId"] = this@DynamicTeamShareChatCardQuery.snapshotId.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("site", this@DynamicTeamShareChatCardQuery.site)
        writer.writeInt("matchId", this@DynamicTeamShareChatCardQuery.matchId)
        // Uses the same keys and the same defined check as valueMap, so the map view and the
        // written request body always agree on which variables exist.
        if (this@DynamicTeamShareChatCardQuery.snapshotId.defined) {
          writer.writeString("snapshotId", this@DynamicTeamShareChatCardQuery.snapshotId.value)
        }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * The four parse overloads chain together: ByteString is wrapped in an okio Buffer, and the
   * versions without adapters fill in ScalarTypeAdapters.DEFAULT, so all of them end in this one
   * call.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The one- and zero-argument overloads always embed the full query text and turn off automatic
   * persisted queries; only the three-argument overload lets a caller change either choice.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Data is both the raw and the wrapped result type here, so nothing needs converting.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  data class Data(
    val match: Match?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.match?.marshaller())
      }
    }

    companion object {
      /**
       * The match field passes the variable site as argument site and the variable matchId as
       * argument id; the true flag marks it nullable, so a null match yields Data(match = null)
       * instead of an error.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("match", "match", mapOf<String,
          Any?>("site" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "site"),
          "id" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "matchId")), true,
          null))

      /**
       * readObject calls the lambda only when the field holds an object; for a JSON null it
       * returns null without building a Match.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val match = readObject<Match>(RESPONSE_FIELDS[0]) { reader ->
          Match(reader)
        }
        Data(
          match = match
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }
    }
  }

  data class Match(
    val __typename: String = "Match",
    val status: MatchStatus,
    val startTime: Date,
    val sharedTeam: SharedTeam?,
    val tour: Tour,
    val squads: List<Squad>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
        // The enum is written as its raw string, which is the form invoke later reads back through
        // MatchStatus.safeValueOf.
        writer.writeString(RESPONSE_FIELDS[1], this@Match.status.rawValue)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
            this@Match.startTime)
        writer.writeObject(RESPONSE_FIELDS[3], this@Match.sharedTeam?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[4], this@Match.tour.marshaller())
        // The null check on value lets the writer callback cope with a null list, although squads
        // itself is non-null here.
        writer.writeList(RESPONSE_FIELDS[5], this@Match.squads) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * Positions 0 to 5 are indexed directly by both invoke and marshaller, so inserting or
       * reordering a field means updating both. Only sharedTeam is nullable, and it receives the
       * snapshotId variable as its argument.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE,
          null), ResponseField.forObject("sharedTeam", "sharedTeam", mapOf<String,
          Any?>("snapshotId" to mapOf<String, Any?>("kind" to "Variable",
          "variableName" to "snapshotId")), true, null),
          ResponseField.forObject("tour", "tour", null, false, null), ResponseField.forList(
          "squads", "squads", null, false, null))

      operator fun invoke(reader: ResponseReader): Match = reader.run {
        // Each !! turns a missing non-null field into a NullPointerException, which fails the
        // parse of the whole response rather than leaving a partial Match.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val status = MatchStatus.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        // The Date comes from whichever adapter is registered for CustomType.DATE in the
        // ScalarTypeAdapters given to parse; the cast is needed because forCustomType declares a
        // CustomTypeField.
        val startTime = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val sharedTeam = readObject<SharedTeam>(RESPONSE_FIELDS[3]) { reader ->
          SharedTeam(reader)
        }
        val tour = readObject<Tour>(RESPONSE_FIELDS[4]) { reader ->
          Tour(reader)
        }!!
        // The list must be present, and map { it!! } also rejects null items. For example, an
        // empty list yields an empty squads, while [{...}, null] throws.
        val squads = readList<Squad>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<Squad> { reader ->
            Squad(reader)
          }
        }!!.map { it!! }
        Match(
          __typename = __typename,
          status = status,
          startTime = startTime,
          sharedTeam = sharedTeam,
          tour = tour,
          squads = squads
        )
      }

      fun Mapper(): ResponseFieldMapper<Match> = object : ResponseFieldMapper<Match> {
        override fun map(responseReader: ResponseReader): Match = Match(responseReader)
      }
    }
  }

  data class SharedTeam(
    val __typename: String = "UserTeam",
    val points: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@SharedTeam.__typename)
        // writeDouble receives the nullable value as it is, so a team without points is written
        // with points as null.
        writer.writeDouble(RESPONSE_FIELDS[1], this@SharedTeam.points)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forDouble("points", "points", null, true, null))

      operator fun invoke(reader: ResponseReader): SharedTeam = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // points may be null even when sharedTeam itself is present, because its field is declared
        // nullable.
        val points = readDouble(RESPONSE_FIELDS[1])
        SharedTeam(
          __typename = __typename,
          points = points
        )
      }

      fun Mapper(): ResponseFieldMapper<SharedTeam> = object : ResponseFieldMapper<SharedTeam> {
        override fun map(responseReader: ResponseReader): SharedTeam = SharedTeam(responseReader)
      }
    }
  }

  data class Tour(
    val __typename: String = "Tour",
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Tour.name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("name", "name", null, false, null))

      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        Tour(
          __typename = __typename,
          name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = object : ResponseFieldMapper<Tour> {
        override fun map(responseReader: ResponseReader): Tour = Tour(responseReader)
      }
    }
  }

  data class Squad(
    val __typename: String = "Squad",
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Squad.shortName)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("shortName", "shortName", null, false,
          null))

      operator fun invoke(reader: ResponseReader): Squad = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val shortName = readString(RESPONSE_FIELDS[1])!!
        Squad(
          __typename = __typename,
          shortName = shortName
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> = object : ResponseFieldMapper<Squad> {
        override fun map(responseReader: ResponseReader): Squad = Squad(responseReader)
      }
    }
  }

  companion object {
    /**
     * This identifier is what the server uses to look up the stored query when automatic persisted
     * queries are enabled through the three-argument composeRequestBody.
     */
    const val OPERATION_ID: String =
        "5c07d51596735739e3175f264487c7721daa24fcc6178139b0cab691dce84366"

    /**
     * trimMargin strips the leading | markers first, then minify compacts the whitespace. ${'$'}
     * inserts a literal dollar sign, because a bare $ would begin a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query DynamicTeamShareChatCard(${'$'}site: String!, ${'$'}matchId: Int!, ${'$'}snapshotId: String) {
      |  match(site: ${'$'}site, id: ${'$'}matchId) {
      |    __typename
      |    status
      |    startTime
      |    sharedTeam(snapshotId: ${'$'}snapshotId) {
      |      __typename
      |      points
      |    }
      |    tour {
      |      __typename
      |      name
      |    }
      |    squads {
      |      __typename
      |      shortName
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * This name must match the operation name declared inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "DynamicTeamShareChatCard"
      }
    }
  }
}
