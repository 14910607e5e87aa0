/*
 * Defines a GraphQL query that looks up one contest by site, match id, tour id and contest id, and
 * turns the response into nested immutable Kotlin objects. To send it, the four constructor values
 * go through the variables marshaller, and OperationRequestBodyComposer places them next to
 * QUERY_DOCUMENT or OPERATION_ID. To read the reply, SimpleOperationResponseParser calls
 * responseFieldMapper, which builds Data, which builds Contest, which in turn builds MyTeam,
 * EntryFee, Tour, EffectiveEntryFee and Match. Each nested type keeps one private RESPONSE_FIELDS
 * array that its reader and its marshaller both index, so the two must stay in the same order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.ContestTeams
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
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
import java.util.Date
import okio.ByteString

/**
 * Only the four constructor properties take part in the data-class equals and hashCode, so two
 * queries built with the same values compare equal.
 */
data class DynamicContestChatCardQuery(
  val site: String,
  val matchId: Int,
  val tourId: Int,
  val contestId: String,
) : Query<DynamicContestChatCardQuery.Data, DynamicContestChatCardQuery.Data, Operation.Variables> {
  /**
   * The field is marked transient for JVM serialization. The anonymous object reads the outer
   * properties each time it is called rather than copying them when it is created.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A new map is built on every call. Its keys match the $-variable names in QUERY_DOCUMENT,
      // so site "a" with matchId 5 yields {site=a, matchId=5, tourId=…, contestId=…}.
      val result = mutableMapOf<String, Any?>()
      result["site"] = site
      result["matchId"] = matchId
      result["tourId"] = tourId
      result["contestId"] = contestId
      return result
    }

    // Writes the variables into the request JSON. contestId is written through the adapter for
    // CustomType.ID, while valueMap returns it as a plain String.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("site", this@DynamicContestChatCardQuery.site)
      writer.writeInt("matchId", this@DynamicContestChatCardQuery.matchId)
      writer.writeInt("tourId", this@DynamicContestChatCardQuery.tourId)
      writer.writeCustom("contestId", CustomType.ID, this@DynamicContestChatCardQuery.contestId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this with a reader placed at the root "data" object. Data(it) then reads
   * every nested field from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Parses a whole response body. The shared parser uses this operation's mapper, and the given
   * adapters supply custom scalars such as ID and DATE. Read or format errors surface as
   * IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the real work.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload and the next one use ScalarTypeAdapters.DEFAULT instead of adapters supplied by
   * the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false and true mean the request does not ask for an automatic persisted query and
   * carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * The caller chooses both flags. With autoPersistQueries true, Apollo identifies the query by
   * the OPERATION_ID hash, and withQueryDocument decides whether the text is also sent.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The response type and the data type are the same here, so the data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  /**
   * Root of the parsed response. contest cannot be null, so a null contest in the reply fails at
   * the !! in invoke with a NullPointerException.
   */
  data class Data(val contest: Contest) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], contest.marshaller())
    }

    companion object {
      /**
       * The contest field takes its arguments from the variables. The "id" argument is fed from
       * the contestId variable, not from a variable named id.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            "contest",
            "contest",
            mapOf("site" to mapOf("kind" to "Variable", "variableName" to "site"),
            "matchId" to mapOf("kind" to "Variable", "variableName" to "matchId"),
            "tourId" to mapOf("kind" to "Variable", "variableName" to "tourId"),
            "id" to mapOf("kind" to "Variable", "variableName" to "contestId")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject hands a child reader scoped to the contest object to Contest(it).
        val contest = readObject<Contest>(RESPONSE_FIELDS[0]) { Contest(it) }!!
        Data(contest = contest)
      }

      /**
       * Does the same job as responseFieldMapper and exists for callers that map Data directly.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  /**
   * Properties are nullable exactly where the matching RESPONSE_FIELDS entry is marked optional
   * (true). Examples are myTeams, id, maxAllowedTeams and effectiveEntryFee.
   */
  data class Contest(
    val __typename: String = "Contest",
    val myTeams: List<MyTeam>?,
    val id: String?,
    val contestCategory: ContestCategory,
    val entryFee: EntryFee,
    val tour: Tour,
    val isMultipleEntry: Boolean,
    val currentSize: Int,
    val maxAllowedTeams: Int?,
    val joinedTeamsCount: Int?,
    val hasJoined: Boolean,
    val contestSize: Int,
    val prizeDisplayText: String?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val match: Match,
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS index order. Enum fields are written as their rawValue
     * strings, which reverses the safeValueOf step in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null myTeams list is passed to the writer as null. Otherwise each team writes itself
      // through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[1], myTeams) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      // The cast holds only because index 2 is built with forCustomType. Moving entries in the
      // array would make this cast throw.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[3], contestCategory.rawValue)
      writer.writeObject(RESPONSE_FIELDS[4], entryFee.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], tour.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[6], isMultipleEntry)
      writer.writeInt(RESPONSE_FIELDS[7], currentSize)
      writer.writeInt(RESPONSE_FIELDS[8], maxAllowedTeams)
      writer.writeInt(RESPONSE_FIELDS[9], joinedTeamsCount)
      writer.writeBoolean(RESPONSE_FIELDS[10], hasJoined)
      writer.writeInt(RESPONSE_FIELDS[11], contestSize)
      writer.writeString(RESPONSE_FIELDS[12], prizeDisplayText)
      writer.writeObject(RESPONSE_FIELDS[13], effectiveEntryFee?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[14], match.marshaller())
    }

    companion object {
      /**
       * invoke, marshaller and the casts at index 2 all use these positions, so adding or
       * reordering a field means updating all three in step.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("myTeams", "myTeams", null, true, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forInt("currentSize", "currentSize", null, false, null),
        ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
        ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
        ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
        ResponseField.forObject("match", "match", null, false, null)
      )

      /**
       * Fields marked non-null are read with !!, so a null for any of them throws a
       * NullPointerException and no partial Contest is built.
       */
      operator fun invoke(reader: ResponseReader): Contest {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The list itself may be absent and stay null, but any null element inside it fails the
        // it!! mapping.
        val myTeams = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
          (listItemReader.readObject { reader2 -> MyTeam(reader2) })
        }?.map { it!! }
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        // The enum is read as its raw string and converted to ContestCategory by safeValueOf when
        // the object is built.
        val contestCategory = reader.readString(RESPONSE_FIELDS[3])!!
        val entryFee = reader.readObject<EntryFee>(RESPONSE_FIELDS[4]) { EntryFee(it) }!!
        val tour = reader.readObject<Tour>(RESPONSE_FIELDS[5]) { Tour(it) }!!
        val isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[6])!!
        val currentSize = reader.readInt(RESPONSE_FIELDS[7])!!
        val maxAllowedTeams = reader.readInt(RESPONSE_FIELDS[8])
        val joinedTeamsCount = reader.readInt(RESPONSE_FIELDS[9])
        val hasJoined = reader.readBoolean(RESPONSE_FIELDS[10])!!
        val contestSize = reader.readInt(RESPONSE_FIELDS[11])!!
        val prizeDisplayText = reader.readString(RESPONSE_FIELDS[12])
        // This field is optional, so an absent or null effectiveEntryFee stays null instead of
        // throwing.
        val effectiveEntryFee = reader.readObject<EffectiveEntryFee>(RESPONSE_FIELDS[13]) { EffectiveEntryFee(it) }
        val match = reader.readObject<Match>(RESPONSE_FIELDS[14]) { Match(it) }!!
        return Contest(
          __typename = __typename,
          myTeams = myTeams,
          id = id,
          contestCategory = contestCategory.let { ContestCategory.safeValueOf(it) },
          entryFee = entryFee,
          tour = tour,
          isMultipleEntry = isMultipleEntry,
          currentSize = currentSize,
          maxAllowedTeams = maxAllowedTeams,
          joinedTeamsCount = joinedTeamsCount,
          hasJoined = hasJoined,
          contestSize = contestSize,
          prizeDisplayText = prizeDisplayText,
          effectiveEntryFee = effectiveEntryFee,
          match = match
        )
      }

      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper { Contest(it) }
    }
  }

  /**
   * One team entry. Apart from __typename, its fields come only from the ContestTeams fragment
   * held in fragments.
   */
  data class MyTeam(
    val __typename: String = "UserTeam",
    val fragments: Fragments,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so its fields sit directly inside this team
      // object instead of being nested under a key.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the ContestTeams fragment data read from the same JSON object as the team.
     */
    data class Fragments(val contestTeams: ContestTeams) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contestTeams.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // readFragment builds ContestTeams from the current object. The !! throws if the
          // fragment cannot be read.
          val contestTeams = readFragment<ContestTeams>(RESPONSE_FIELDS[0]) {
                  ContestTeams(it)
                }!!
          Fragments(contestTeams = contestTeams)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * invoke reads only index 0 of RESPONSE_FIELDS itself.
       */
      operator fun invoke(reader: ResponseReader): MyTeam = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed on, so the fragment fields are read from this team's JSON
        // object and not from a child object.
        val fragments = Fragments(reader)
        MyTeam(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<MyTeam> = ResponseFieldMapper { MyTeam(it) }
    }
  }

  /**
   * Entry fee of the contest. Both fields are required, so a null amount throws at the !! in
   * invoke.
   */
  data class EntryFee(val __typename: String = "Currency", val amount: Double) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): EntryFee = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        EntryFee(__typename = __typename, amount = amount)
      }

      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper { EntryFee(it) }
    }
  }

  data class Tour(val __typename: String = "Tour", val name: String) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        Tour(__typename = __typename, name = name)
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { Tour(it) }
    }
  }

  /**
   * Has the same shape as EntryFee, but Contest declares it as optional.
   */
  data class EffectiveEntryFee(val __typename: String = "Currency", val amount: Double) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): EffectiveEntryFee = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        EffectiveEntryFee(__typename = __typename, amount = amount)
      }

      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> =
          ResponseFieldMapper { EffectiveEntryFee(it) }
    }
  }

  /**
   * startTime is a DATE custom scalar, and status is an enum stored as MatchStatus after
   * conversion.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val startTime: Date,
    val status: MatchStatus,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Match = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        // The Date is produced by the adapter registered for CustomType.DATE in the
        // ScalarTypeAdapters passed to parse.
        val startTime = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        // The raw enum string is converted by MatchStatus.safeValueOf when the Match is built.
        val status = readString(RESPONSE_FIELDS[3])!!
        Match(
          __typename = __typename,
          id = id,
          startTime = startTime,
          status = status.let { MatchStatus.safeValueOf(it) }
        )
      }

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { Match(it) }
    }
  }

  companion object {
    /**
     * Identifier sent instead of the query text when persisted queries are used. It is an opaque
     * hash and is not parsed here.
     */
    const val OPERATION_ID: String =
        "f0b3ff10086dfe224edd6891460f4f2325c802b47831afdd9b4dda867a772124"

    /**
     * The minifier squeezes out the whitespace. The text also defines the ContestTeams fragment,
     * because myTeams spreads it. Each selected field must match an entry in the RESPONSE_FIELDS
     * arrays above, or reading fails.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query DynamicContestChatCard(\$site: String!, \$matchId: Int!, \$tourId: Int!, \$contestId: ID!) {\n  contest(site: \$site, matchId: \$matchId, tourId: \$tourId, id: \$contestId) {\n    __typename\n    myTeams {\n      __typename\n      ...ContestTeams\n    }\n    id\n    contestCategory\n    entryFee {\n      __typename\n      amount\n    }\n    tour {\n      __typename\n      name\n    }\n    isMultipleEntry\n    currentSize\n    maxAllowedTeams\n    joinedTeamsCount\n    hasJoined\n    contestSize\n    prizeDisplayText\n    effectiveEntryFee {\n      __typename\n      amount\n    }\n    match {\n      __typename\n      id\n      startTime\n      status\n    }\n  }\n}\nfragment ContestTeams on UserTeam {\n  __typename\n  id\n  name\n  user {\n    __typename\n    id\n  }\n  rank\n  winningAmount {\n    __typename\n    amount\n  }\n}"
    )

    /**
     * Returns the operation name used in the request body, which is the same as the query name in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DynamicContestChatCard"
    }
  }
}
