/*
 * Builds a GraphQL query that asks for one page of a group channel's matches, each with its
 * contest invites, round details and paging, and turns the JSON reply into nested immutable Kotlin
 * objects. The query object gives Apollo its document text, identifier and variables, and
 * OperationRequestBodyComposer uses these to build the request body. On the way back,
 * SimpleOperationResponseParser calls responseFieldMapper, which starts Data.invoke, and each
 * nested companion then reads its own fields by index from its RESPONSE_FIELDS array. Every type's
 * marshaller writes those same fields in the same order, so reading and writing mirror each other.
 * Only constant companion values are shared between calls.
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
import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The required channelUrl, limit and page are always sent. The four Input<Boolean> flags default
 * to Input.absent() and are then left out of the request, so the server uses the document
 * defaults: isJoined true, isLoggedIn true, isNetworkInContestNeeded false, isInvitationInfoNeeded
 * false. For example, a query built with only isJoined defined sends four variables: channelUrl,
 * limit, page and isJoined.
 */
data class MatchListForGroupQuery(
  val channelUrl: String,
  val limit: Int,
  val page: Int,
  val isJoined: Input<Boolean> = Input.absent(),
  val isLoggedIn: Input<Boolean> = Input.absent(),
  val isNetworkInContestNeeded: Input<Boolean> = Input.absent(),
  val isInvitationInfoNeeded: Input<Boolean> = Input.absent()
) : Query<MatchListForGroupQuery.Data, MatchListForGroupQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID. The request composer attaches it only when it is asked to
   * auto-persist the query.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper with a reader on the response's data object and gets back the
   * fully built Data tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  /**
   * The query's data type and its wrapped type are both Data, so the parsed value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * All parse overloads end here, where Apollo's SimpleOperationResponseParser reads the envelope
   * and uses responseFieldMapper for the data part.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the bytes into a new okio Buffer so they can go through the BufferedSource path above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so only the built-in scalar adapters apply when no adapters
   * are passed in.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With false and true, the body holds the full document text and no persisted-query extension,
   * whatever adapters are supplied.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose whether OPERATION_ID is attached for persisted queries and whether the
   * document text is included. With true and false, the server gets only the identifier and must
   * already know the query.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Optional inputs are only sent when they have been defined.
    override fun valueMap(): Map<String, Any?> = mapOf("channelUrl" to channelUrl,
        "limit" to limit,
        "page" to page,
        *listOfNotNull(
      isJoined.let {
        // The defined check is what separates a value that was left out from an explicit null. An
        // Input that is defined with a null value still adds the key with null, which differs from
        // omitting it and letting the document default apply.
        if (it.defined) {
          "isJoined" to it.value
        } else {
          null
        }
      },
      isLoggedIn.let {
        if (it.defined) {
          "isLoggedIn" to it.value
        } else {
          null
        }
      },
      isNetworkInContestNeeded.let {
        if (it.defined) {
          "isNetworkInContestNeeded" to it.value
        } else {
          null
        }
      },
      isInvitationInfoNeeded.let {
        if (it.defined) {
          "isInvitationInfoNeeded" to it.value
        } else {
          null
        }
      }
      ).toTypedArray())

    // Writes the same keys in the same order as valueMap. When a variable is added or renamed,
    // both places must change together, or the JSON body and the variable map will disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("channelUrl", channelUrl)
      writer.writeInt("limit", limit)
      writer.writeInt("page", page)
      // Only defined inputs are written, which matches the listOfNotNull filtering in valueMap.
      // The written value can still be null if the Input was defined with null.
      if (isJoined.defined) {
        writer.writeBoolean("isJoined", isJoined.value)
      }
      if (isLoggedIn.defined) {
        writer.writeBoolean("isLoggedIn", isLoggedIn.value)
      }
      if (isNetworkInContestNeeded.defined) {
        writer.writeBoolean("isNetworkInContestNeeded", isNetworkInContestNeeded.value)
      }
      if (isInvitationInfoNeeded.defined) {
        writer.writeBoolean("isInvitationInfoNeeded", isInvitationInfoNeeded.value)
      }
    }
  }

  /**
   * The root of the response. getMatchListForGroup is nullable, so a null or missing field gives
   * Data(null) instead of an exception.
   */
  data class Data(
    val getMatchListForGroup: GetMatchListForGroup?
  ) : Operation.Data {
    /**
     * A null getMatchListForGroup is written as a null object under the field's response name.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getMatchListForGroup?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("getMatchListForGroup", "getMatchListForGroup", mapOf(
        "channelUrl" to mapOf("kind" to "Variable", "variableName" to "channelUrl"),
        "limit" to mapOf("kind" to "Variable", "variableName" to "limit"),
        "page" to mapOf("kind" to "Variable", "variableName" to "page")
          ), true, null)
          )

      /**
       * Hands the nested JSON object to GetMatchListForGroup.invoke. readObject returns null when
       * the field is null, which Data accepts.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val getMatchListForGroup = readObject<GetMatchListForGroup>(RESPONSE_FIELDS[0]) { reader ->
          GetMatchListForGroup.invoke(reader)
        }

        Data(getMatchListForGroup)
      }

      /**
       * A mapper wrapper around invoke for callers that need a ResponseFieldMapper and not a
       * direct call.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The page-level result. The two counts may be null, but matchList and pageInfo are required.
   * __typename defaults to its schema type name only when the object is built in code, because
   * invoke always passes the value it read.
   */
  data class GetMatchListForGroup(
    val __typename: String = "GroupMatchListResponse",
    val roundCount: Int?,
    val overAllContestCount: Int?,
    val matchList: List<MatchList>,
    val pageInfo: PageInfo1
  ) {
    /**
     * Writes fields in index order 0 to 4, the same order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], roundCount)
      writer.writeInt(RESPONSE_FIELDS[2], overAllContestCount)
      // Each match entry writes itself through its own marshaller as one list element.
      writer.writeList(RESPONSE_FIELDS[3], matchList) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[4], pageInfo.marshaller())
    }

    companion object {
      /**
       * The marshaller and invoke both address fields by position in this array. Reordering or
       * inserting an entry shifts every index after it, so both methods must be updated to match.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("roundCount", "roundCount", null, true, null),
          ResponseField.forInt("overAllContestCount", "overAllContestCount", null, true, null),
          ResponseField.forList("matchList", "matchList", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): GetMatchListForGroup = reader.run {
        // The field is declared non-optional, so a null __typename makes !! throw a
        // NullPointerException and the whole parse fails.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val roundCount = readInt(RESPONSE_FIELDS[1])
        val overAllContestCount = readInt(RESPONSE_FIELDS[2])
        // The outer !! rejects a null list. map { it!! } then rejects any null element and returns
        // a new List<MatchList>. For example, a response list [match, null] throws instead of
        // keeping the gap.
        val matchList = readList<MatchList>(RESPONSE_FIELDS[3]) { it.readObject<MatchList> {
            reader -> MatchList.invoke(reader)
         } }!!.map { it!! }
        // Unlike MatchList.pageInfo, this top-level paging object is required, and a null here
        // throws.
        val pageInfo = readObject<PageInfo1>(RESPONSE_FIELDS[4]) { reader ->
          PageInfo1.invoke(reader)
        }!!

        GetMatchListForGroup(__typename, roundCount, overAllContestCount, matchList, pageInfo)
      }

      fun Mapper(): ResponseFieldMapper<GetMatchListForGroup> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One entry per round, holding its contest invites (edges), the round's details and optional
   * paging. edges must be present, but its elements may be null and are kept as nulls.
   */
  data class MatchList(
    val __typename: String = "MatchInviteData",
    val contestCount: Int?,
    val edges: List<Edge?>,
    val roundDetails: RoundDetails,
    val pageInfo: PageInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], contestCount)
      // it?.marshaller() writes a null for each null edge, so every element keeps its position in
      // the list.
      writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[3], roundDetails.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], pageInfo?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("contestCount", "contestCount", null, true, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("roundDetails", "roundDetails", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): MatchList = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val contestCount = readInt(RESPONSE_FIELDS[1])
        // There is no element-wise !! here, so a list like [edge, null] is stored with its null.
        // Only a missing list throws.
        val edges = readList<Edge>(RESPONSE_FIELDS[2]) { it.readObject<Edge> {
            reader -> Edge.invoke(reader)
         } }!!
        val roundDetails = readObject<RoundDetails>(RESPONSE_FIELDS[3]) { reader ->
          RoundDetails.invoke(reader)
        }!!
        // Without !!, a null or absent pageInfo simply becomes null.
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[4]) { reader ->
          PageInfo.invoke(reader)
        }

        MatchList(__typename, contestCount, edges, roundDetails, pageInfo)
      }

      fun Mapper(): ResponseFieldMapper<MatchList> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One contest invite. All four fields are required, so any null among them throws during invoke.
   */
  data class Edge(
    val __typename: String = "ContestInviteDetail",
    val contestId: String,
    val inviterInfo: InviterInfo,
    val contest: Contest
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], contestId)
      writer.writeObject(RESPONSE_FIELDS[2], inviterInfo.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], contest.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("contestId", "contestId", null, false, null),
          ResponseField.forObject("inviterInfo", "inviterInfo", null, false, null),
          ResponseField.forObject("contest", "contest", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val contestId = readString(RESPONSE_FIELDS[1])!!
        val inviterInfo = readObject<InviterInfo>(RESPONSE_FIELDS[2]) { reader ->
          InviterInfo.invoke(reader)
        }!!
        val contest = readObject<Contest>(RESPONSE_FIELDS[3]) { reader ->
          Contest.invoke(reader)
        }!!

        Edge(__typename, contestId, inviterInfo, contest)
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Details of the member who sent the invite. Every field is required, including the numeric
   * inviterId.
   */
  data class InviterInfo(
    val __typename: String = "InviterInfo",
    val inviterId: Int,
    val teamName: String,
    val profilePicUrl: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], inviterId)
      writer.writeString(RESPONSE_FIELDS[2], teamName)
      writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("inviterId", "inviterId", null, false, null),
          ResponseField.forString("teamName", "teamName", null, false, null),
          ResponseField.forString("profilePicUrl", "profilePicUrl", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): InviterInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readInt returns Int?, and !! turns it into the non-null inviterId. A null value throws.
        val inviterId = readInt(RESPONSE_FIELDS[1])!!
        val teamName = readString(RESPONSE_FIELDS[2])!!
        val profilePicUrl = readString(RESPONSE_FIELDS[3])!!

        InviterInfo(__typename, inviterId, teamName, profilePicUrl)
      }

      fun Mapper(): ResponseFieldMapper<InviterInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The contest's own selection is only __typename plus the ContestItem fragment, so all contest
   * fields are reached through fragments.contestItem.
   */
  data class Contest(
    val __typename: String = "Contest",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into this same writer and not nested under a key. This
      // matches the way the document spreads ...ContestItem inline.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * __typename is read first, and then the same reader goes to Fragments.invoke, so the
       * fragment reads its fields from this very JSON object.
       */
      operator fun invoke(reader: ResponseReader): Contest = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        Contest(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the ContestItem fragment's mapped data for a Contest.
     */
    data class Fragments(
      val contestItem: ContestItem
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(contestItem.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // readFragment uses the __typename-keyed fragment field. The !! means a null fragment
          // result throws instead of leaving contestItem empty.
          val contestItem = reader.readFragment<ContestItem>(RESPONSE_FIELDS[0]) { reader ->
            ContestItem.invoke(reader)
          }!!

          Fragments(contestItem)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * The match's round information. Every field except __typename may be null, including both squad
   * objects.
   */
  data class RoundDetails(
    val __typename: String = "RoundDetails",
    val roundId: Int?,
    val roundName: String?,
    val roundStartTime: String?,
    val sport: String?,
    val squadFirst: SquadFirst?,
    val squadSecond: SquadSecond?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], roundId)
      writer.writeString(RESPONSE_FIELDS[2], roundName)
      writer.writeString(RESPONSE_FIELDS[3], roundStartTime)
      writer.writeString(RESPONSE_FIELDS[4], sport)
      writer.writeObject(RESPONSE_FIELDS[5], squadFirst?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], squadSecond?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("roundId", "roundId", null, true, null),
          ResponseField.forString("roundName", "roundName", null, true, null),
          ResponseField.forString("roundStartTime", "roundStartTime", null, true, null),
          ResponseField.forString("sport", "sport", null, true, null),
          ResponseField.forObject("squadFirst", "squadFirst", null, true, null),
          ResponseField.forObject("squadSecond", "squadSecond", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): RoundDetails = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val roundId = readInt(RESPONSE_FIELDS[1])
        val roundName = readString(RESPONSE_FIELDS[2])
        val roundStartTime = readString(RESPONSE_FIELDS[3])
        val sport = readString(RESPONSE_FIELDS[4])
        // There is no !! on either squad read, so a round without a first or second squad still
        // parses.
        val squadFirst = readObject<SquadFirst>(RESPONSE_FIELDS[5]) { reader ->
          SquadFirst.invoke(reader)
        }
        val squadSecond = readObject<SquadSecond>(RESPONSE_FIELDS[6]) { reader ->
          SquadSecond.invoke(reader)
        }

        RoundDetails(__typename, roundId, roundName, roundStartTime, sport, squadFirst,
            squadSecond)
      }

      fun Mapper(): ResponseFieldMapper<RoundDetails> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The first side of the round. Its fields and reading logic are the same as SquadSecond's, but
   * it is its own type bound to the squadFirst field, so changes here do not carry over.
   */
  data class SquadFirst(
    val __typename: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
      writer.writeString(RESPONSE_FIELDS[2], squadName)
      writer.writeString(RESPONSE_FIELDS[3], squadShortName)
      writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
          ResponseField.forString("squadName", "squadName", null, true, null),
          ResponseField.forString("squadShortName", "squadShortName", null, true, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): SquadFirst = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val squadFlagUrl = readString(RESPONSE_FIELDS[1])
        val squadName = readString(RESPONSE_FIELDS[2])
        val squadShortName = readString(RESPONSE_FIELDS[3])
        val squadColorPalette = readString(RESPONSE_FIELDS[4])

        SquadFirst(__typename, squadFlagUrl, squadName, squadShortName, squadColorPalette)
      }

      fun Mapper(): ResponseFieldMapper<SquadFirst> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The second side of the round, bound to the squadSecond field. It has the same shape as
   * SquadFirst and all fields except __typename are nullable.
   */
  data class SquadSecond(
    val __typename: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
      writer.writeString(RESPONSE_FIELDS[2], squadName)
      writer.writeString(RESPONSE_FIELDS[3], squadShortName)
      writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
          ResponseField.forString("squadName", "squadName", null, true, null),
          ResponseField.forString("squadShortName", "squadShortName", null, true, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): SquadSecond = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val squadFlagUrl = readString(RESPONSE_FIELDS[1])
        val squadName = readString(RESPONSE_FIELDS[2])
        val squadShortName = readString(RESPONSE_FIELDS[3])
        val squadColorPalette = readString(RESPONSE_FIELDS[4])

        SquadSecond(__typename, squadFlagUrl, squadName, squadShortName, squadColorPalette)
      }

      fun Mapper(): ResponseFieldMapper<SquadSecond> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Paging for the edges inside one MatchList. This object is reached through a nullable field,
   * and both page numbers may be null.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val nextPage: Int?,
    val previousPage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
      writer.writeInt(RESPONSE_FIELDS[2], previousPage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("nextPage", "nextPage", null, true, null),
          ResponseField.forInt("previousPage", "previousPage", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val nextPage = readInt(RESPONSE_FIELDS[1])
        val previousPage = readInt(RESPONSE_FIELDS[2])

        PageInfo(__typename, nextPage, previousPage)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Paging for the top-level match list. It has the same fields as PageInfo, but it is reached
   * through the required GetMatchListForGroup.pageInfo.
   */
  data class PageInfo1(
    val __typename: String = "PageInfo",
    val nextPage: Int?,
    val previousPage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
      writer.writeInt(RESPONSE_FIELDS[2], previousPage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("nextPage", "nextPage", null, true, null),
          ResponseField.forInt("previousPage", "previousPage", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): PageInfo1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val nextPage = readInt(RESPONSE_FIELDS[1])
        val previousPage = readInt(RESPONSE_FIELDS[2])

        PageInfo1(__typename, nextPage, previousPage)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The constant returned by operationId() and used on the persisted-query path. If
     * QUERY_DOCUMENT is edited, this value must stay paired with it for any server that looks
     * queries up by identifier.
     */
    const val OPERATION_ID: String =
        "ec78ad571f1a8e8dceed68beac553d88ab0a567ed2eaf8541db2c3a0f0b21885"

    /**
     * Minified once, when the class initializes. The query defaults match the Input defaults
     * described above. isInvitationInfoNeeded gates invitationsInfo, isNetworkInContestNeeded
     * gates myNetworkInfo, isLoggedIn gates effectiveEntryFee, and isJoined gates
     * joinedTeamsCount, hasJoined and myTeams. With every flag absent, invitationsInfo and
     * myNetworkInfo are skipped, while effectiveEntryFee and the joined fields are returned. Field
     * names here must match the RESPONSE_FIELDS response names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MatchListForGroupQuery(\$channelUrl: String!, " +
        "\$limit: Int!, \$page: Int!, \$isJoined: Boolean = true, \$isLoggedIn: Boolean = true, " +
        "\$isNetworkInContestNeeded : Boolean = false, \$isInvitationInfoNeeded:Boolean=false) {\n  " +
        "getMatchListForGroup(channelUrl: \$channelUrl, limit: \$limit, " +
        "page: \$page) {\n    __typename\n    roundCount\n    overAllContestCount\n    " +
        "matchList {\n      __typename\n      contestCount\n      edges {\n        __typename\n        " +
        "contestId\n        inviterInfo {\n          __typename\n          inviterId\n          " +
        "teamName\n          profilePicUrl\n        }\n        contest {\n          __typename\n          " +
        "...ContestItem\n        }\n      }\n      roundDetails {\n        __typename\n        " +
        "roundId\n        roundName\n        roundStartTime\n        sport\n        squadFirst {\n          " +
        "__typename\n          squadFlagUrl\n          squadName\n          squadShortName\n          " +
        "squadColorPalette\n        }\n        squadSecond {\n          __typename\n          " +
        "squadFlagUrl\n          squadName\n          squadShortName\n          squadColorPalette\n   " +
        "     }\n      }\n      pageInfo {\n        __typename\n        nextPage\n        previousPage\n" +
        "      }\n    }\n    pageInfo {\n      __typename\n      nextPage\n      previousPage\n    }\n  }\n}" +
        "\nfragment ContestItem on Contest {\n  __typename\n  contestName\n  contestCategory\n  " +
        "contestType\n  contestSize\n  currentSize\n  explanation\n  currentPrizeAmount {\n    __typename\n    " +
        "amount\n    code\n    symbol\n  }\n  currentPrizeDisplayText\n  actualContestSize\n  entryFee {\n    " +
        "__typename\n    amount\n    symbol\n  }\n  id\n  inviteCode\n  isInfiniteEntry\n  isPartnerContest\n  " +
        "isGuaranteed\n  isMultipleEntry\n  prizeDisplayText\n  numberOfWinners\n  winnerPercent\n  " +
        "isMultipleEntry\n  behaviour\n  invitationsInfo @include(if: \$isInvitationInfoNeeded) {\n    " +
        "__typename\n    channelName\n    channelUrl\n    invitationsCount\n    coverUrl\n    customType\n  }\n  " +
        "myNetworkInfo @include(if: \$isNetworkInContestNeeded) {\n    __typename\n    " +
        "...NetworkInfoFragment\n  }\n  maxAllowedTeams\n  winnerBreakup(limit: 1) {\n    __typename\n    " +
        "prizeDisplayText\n  }\n  prizeAmount {\n    __typename\n    amount\n    symbol\n  }\n  " +
        "isFreeEntry\n  ... on Contest @include(if: \$isLoggedIn) {\n    effectiveEntryFee {\n      " +
        "__typename\n      amount\n    }\n  }\n  match {\n    __typename\n    id\n    status\n  }\n  tour {\n    " +
        "__typename\n    id\n    name\n  }\n  site\n  ... on Contest @include(if: \$isJoined) {\n    " +
        "joinedTeamsCount\n    hasJoined @include(if: \$isJoined)\n  }\n  " +
        "myTeams @include(if: \$isJoined) {\n    __typename\n    id\n  }\n}\nfragment NetworkInfoFragment on " +
        "MyNetworkInfo {\n  __typename\n  networkMemberTeams {\n    __typename\n    ...NetworkMemberTeam\n " +
        " }\n  totalCount\n}\nfragment NetworkMemberTeam on TeamsInNetwork {\n  __typename\n  name\n  " +
        "profilePic {\n    __typename\n    src\n  }\n}")

    /**
     * Gives the operation name as it is written in the document's query header.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MatchListForGroupQuery"
    }
  }
}
