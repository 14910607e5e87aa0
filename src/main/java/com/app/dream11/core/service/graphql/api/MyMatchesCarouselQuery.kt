/*
 * Describes one GraphQL query for the Apollo client that fetches a site by slug, its carousel
 * background artwork and a page of matches from its myMatches field, and maps the JSON reply onto
 * nested immutable data classes. The variables object turns the slug and two optional inputs into
 * the request's variable map, and composeRequestBody sends them with the minified query text. On
 * the way back, parse hands the body to SimpleOperationResponseParser, which calls
 * responseFieldMapper so that Data.invoke descends through Site, Matches, Edge and their child
 * types. Each nested type reads and writes its fields through its own RESPONSE_FIELDS array, so
 * that array, invoke and marshaller must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import com.apollographql.apollo.api.Input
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
import java.io.IOException
import java.util.Date

/**
 * Only slug is required. The two Input parameters default to absent, which keeps them out of the
 * variable map, so the query document's own defaults apply on the server: showJoinCount falls back
 * to true, and startTime has no default. As a data class, two queries with equal constructor
 * values are equal; the variables property below is declared in the body, so it takes no part in
 * equals, hashCode or toString.
 */
data class MyMatchesCarouselQuery(
  val slug: String,
  val startTime: Input<CompareDate> = Input.absent(),
  val showJoinCount: Input<Boolean> = Input.absent()
) : Query<MyMatchesCarouselQuery.Data, MyMatchesCarouselQuery.Data, Operation.Variables> {
  /**
   * Returns the companion constant, so every instance reports the same identifier whatever its
   * variables hold.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The minified text is built once, when the companion is initialised, and shared by all
   * instances.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Hands out the single object built at construction. Its valueMap is recomputed on each call
   * from the immutable constructor values, so repeated calls give equal maps.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this for the root of the data object. It does the same as Data.Mapper(): both
   * delegate to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data.invoke(reader)
  }

  /**
   * Gives the whole JSON body to SimpleOperationResponseParser, which runs responseFieldMapper
   * over the data object. The given adapters decode custom scalars such as the DATE field read
   * into Edge.startTime. Malformed input surfaces as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the ByteString form goes through the same
   * stream-based path as the overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * This overload and the next use ScalarTypeAdapters.DEFAULT instead of caller-supplied adapters,
   * so Edge.startTime is decoded by whatever DATE handling the default set has.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and turns automatic persisted queries off. The three
   * composeRequestBody overloads differ only in which of these flags and adapters are fixed.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The same body as the overload above, with the default scalar adapters used to write
   * startTime's input object.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose the persisted-query mode. With withQueryDocument false, the body
   * carries no query text, so the server has to recognise the operation from OPERATION_ID alone.
   */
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
   * The raw and wrapped data types are both Data, so the value is returned unchanged and a null
   * stays null.
   */
  override fun wrapData(`data`: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Optional inputs are only sent when they were explicitly defined
    override fun valueMap(): Map<String, Any?> {
      // A new map on every call, so a caller that changes the returned map does not affect later
      // requests.
      val result = mutableMapOf<String, Any?>()
      // slug is declared String! in the query document, so it is always put in the map.
      result["slug"] = slug
      // An Input that is defined but holds null still puts the key here with a null value, which
      // sends an explicit null. An absent Input leaves the key out entirely.
      if (startTime.defined) {
        result["startTime"] = startTime.value
      }
      // For example, a defined false gives {slug, showJoinCount=false}. The server then leaves out
      // the three count fields on each Edge and returns contestSummary and roundInvitations
      // instead.
      if (showJoinCount.defined) {
        result["showJoinCount"] = showJoinCount.value
      }
      return result
    }

    // Writes the same keys under the same defined checks as valueMap, so the serialized variables
    // and the map stay in step. Change both together.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("slug", slug)
      // When the Input is defined but empty, the safe call passes null to writeObject instead of
      // an input object.
      if (startTime.defined) {
        // valueMap keeps the CompareDate object; the wire form is its input object.
        writer.writeObject("startTime", startTime.value?.marshaller())
      }
      if (showJoinCount.defined) {
        // The value may be null when the Input is defined without a value; writeBoolean receives
        // that null as it is.
        writer.writeBoolean("showJoinCount", showJoinCount.value)
      }
    }
  }

  /**
   * Root of the response. It holds exactly one site, requested with the slug variable as its
   * argument.
   */
  data class Data(
    val site: Site
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
    }

    companion object {
      /**
       * The argument map points the site field's slug argument at the slug variable by name. The
       * false marks the field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("site", "site", mapOf<String, Any>("slug" to mapOf<String, Any>("kind" to "Variable", "variableName" to "slug")), false, null)
      )

      /**
       * The !! makes a null site throw while the response is being parsed, rather than yield a
       * Data with no site.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val site = reader.readObject<Site>(RESPONSE_FIELDS[0]) { objectReader ->
          Site.invoke(objectReader)
        }!!
        return Data(
          site = site
        )
      }

      /**
       * A factory for callers that want a mapper for this type alone. It builds the same result as
       * invoke.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
      }
    }
  }

  /**
   * The site selection. matches holds the aliased myMatches field, and the list of background
   * artwork is read with non-null items.
   */
  data class Site(
    val __typename: String = "Site",
    val slug: String,
    val name: String,
    val myMatchesCarouselBG: List<MyMatchesCarouselBG>,
    val matches: Matches
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order. matches is written under its alias, because index 4
     * has response name matches and field name myMatches.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], slug)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // The writer's lambda gets the list as nullable, so the safe call turns a null list into no
      // item writes. Here the property itself is non-null.
      writer.writeList(RESPONSE_FIELDS[3], myMatchesCarouselBG) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[4], matches.marshaller())
    }

    companion object {
      /**
       * Index 4 records the alias and the fixed arguments from the query document: page 0, first
       * 5, orderBy UPDATED_TIME DESC. Its startTime argument is bound to the startTime variable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("myMatchesCarouselBG", "myMatchesCarouselBG", null, false, null),
          ResponseField.forObject("matches", "myMatches", mapOf<String, Any>("page" to "0", "first" to "5", "orderBy" to mapOf<String, Any>("field" to "UPDATED_TIME", "sort" to "DESC"), "startTime" to mapOf<String, Any>("kind" to "Variable", "variableName" to "startTime")), false, null)
      )

      /**
       * Every field of Site is non-null in the schema, so each read ends in !!, and any missing
       * value makes parsing throw.
       */
      operator fun invoke(reader: ResponseReader): Site {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val slug = reader.readString(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        // map { it!! } removes the nullable element type. An empty list stays empty, but a null
        // item in the list throws.
        val myMatchesCarouselBG = reader.readList<MyMatchesCarouselBG>(RESPONSE_FIELDS[3]) { listItemReader ->
          listItemReader.readObject<MyMatchesCarouselBG> { objectReader ->
            MyMatchesCarouselBG.invoke(objectReader)
          }
        }!!.map { it!! }
        // matches is read through descriptor index 4, so the reader looks for the alias matches in
        // the JSON, not myMatches.
        val matches = reader.readObject<Matches>(RESPONSE_FIELDS[4]) { objectReader ->
          Matches.invoke(objectReader)
        }!!
        return Site(
          __typename = __typename,
          slug = slug,
          name = name,
          myMatchesCarouselBG = myMatchesCarouselBG,
          matches = matches
        )
      }

      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper.invoke { reader ->
        Site.invoke(reader)
      }
    }
  }

  /**
   * One background artwork entry, which the query reads as the Artwork type. It has the same shape
   * as Flag, FlagWithName and Artwork, but kept as its own class for this selection.
   */
  data class MyMatchesCarouselBG(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MyMatchesCarouselBG {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return MyMatchesCarouselBG(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<MyMatchesCarouselBG> = ResponseFieldMapper.invoke { reader ->
        MyMatchesCarouselBG.invoke(reader)
      }
    }
  }

  /**
   * The page of matches. Unlike the other lists in this file, edges keeps nullable items.
   */
  data class Matches(
    val __typename: String = "PaginatedMyMatches",
    val edges: List<Edge?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // item?.marshaller() writes a null entry for each null edge, so the list keeps its length
      // and positions when it is written out.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Matches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // No map { it!! } here, so a reply such as [edge, null] becomes a two-item list whose
        // second item is null.
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Edge> { objectReader ->
            Edge.invoke(objectReader)
          }
        }!!
        return Matches(
          __typename = __typename,
          edges = edges
        )
      }

      fun Mapper(): ResponseFieldMapper<Matches> = ResponseFieldMapper.invoke { reader ->
        Matches.invoke(reader)
      }
    }
  }

  /**
   * One match on the page. The nullable fields fall into two groups that exclude each other under
   * showJoinCount. joinedContestsCount, winningsAmount and noOfTeams come back only when it is
   * true; contestSummary and roundInvitations come back only when it is false. The other group
   * then stays null.
   */
  data class Edge(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val joinedContestsCount: Int?,
    val winningsAmount: Double?,
    val noOfTeams: Int?,
    val contestSummary: ContestSummary?,
    val roundInvitations: RoundInvitations?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight?,
    val squads: List<Squad>,
    val tour: Tour,
    val liveBroadcast: LiveBroadcast?
  ) {
    /**
     * Mirrors invoke in the same index order. Enum fields are written as their rawValue strings,
     * and nullable nested objects write null through the safe calls.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // forCustomType builds a CustomTypeField, and the cast gives writeCustom access to its DATE
      // scalar type so the matching adapter can serialize the Date.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[4], matchDetail)
      writer.writeInt(RESPONSE_FIELDS[5], joinedContestsCount)
      writer.writeDouble(RESPONSE_FIELDS[6], winningsAmount)
      writer.writeInt(RESPONSE_FIELDS[7], noOfTeams)
      writer.writeObject(RESPONSE_FIELDS[8], contestSummary?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], roundInvitations?.marshaller())
      writer.writeString(RESPONSE_FIELDS[10], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[11], lineupStatus?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[12], isFantasyLiveMatchAvailable)
      writer.writeObject(RESPONSE_FIELDS[13], matchHighlight?.marshaller())
      writer.writeList(RESPONSE_FIELDS[14], squads) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[15], tour.marshaller())
      writer.writeObject(RESPONSE_FIELDS[16], liveBroadcast?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forString("matchDetail", "matchDetail", null, true, null),
          ResponseField.forInt("joinedContestsCount", "joinedContestsCount", null, true, listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))),
          ResponseField.forDouble("winningsAmount", "winningsAmount", null, true, listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))),
          ResponseField.forInt("noOfTeams", "noOfTeams", null, true, listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))),
          ResponseField.forObject("contestSummary", "contestSummary", null, true, listOf(ResponseField.Condition.booleanCondition("showJoinCount", true))),
          ResponseField.forObject("roundInvitations", "roundInvitations", null, true, listOf(ResponseField.Condition.booleanCondition("showJoinCount", true))),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
          ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
          ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
          ResponseField.forList("squads", "squads", null, false, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null)
      )

      /**
       * Reads each descriptor in turn. Fields that are non-null in the schema end in !!, and
       * conditional or nullable fields keep whatever the reader returns, including null when their
       * condition skipped them.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        // The Date comes from the adapter registered for CustomType.DATE in the adapters passed to
        // parse. A null startTime makes this throw.
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val matchDetail = reader.readString(RESPONSE_FIELDS[4])
        // These three are included only when showJoinCount is true. When it is false they are not
        // expected in the reply, and they stay null here.
        val joinedContestsCount = reader.readInt(RESPONSE_FIELDS[5])
        val winningsAmount = reader.readDouble(RESPONSE_FIELDS[6])
        val noOfTeams = reader.readInt(RESPONSE_FIELDS[7])
        // contestSummary and roundInvitations are the opposite pair: they are skipped when
        // showJoinCount is true, and the value is null then.
        val contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[8]) { objectReader ->
          ContestSummary.invoke(objectReader)
        }
        val roundInvitations = reader.readObject<RoundInvitations>(RESPONSE_FIELDS[9]) { objectReader ->
          RoundInvitations.invoke(objectReader)
        }
        // Enums are read as plain strings and converted only when the Edge is built below.
        // lineupStatus may be null.
        val status = reader.readString(RESPONSE_FIELDS[10])!!
        val lineupStatus = reader.readString(RESPONSE_FIELDS[11])
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[12])
        val matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[13]) { objectReader ->
          MatchHighlight.invoke(objectReader)
        }
        // Squads must be non-null items; a null squad entry throws during parsing.
        val squads = reader.readList<Squad>(RESPONSE_FIELDS[14]) { listItemReader ->
          listItemReader.readObject<Squad> { objectReader ->
            Squad.invoke(objectReader)
          }
        }!!.map { it!! }
        val tour = reader.readObject<Tour>(RESPONSE_FIELDS[15]) { objectReader ->
          Tour.invoke(objectReader)
        }!!
        val liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[16]) { objectReader ->
          LiveBroadcast.invoke(objectReader)
        }
        // status always goes through MatchStatus.safeValueOf. lineupStatus goes through
        // RoundLineupStatus.safeValueOf only when a string was read, so a missing value stays null
        // rather than being converted.
        return Edge(
          __typename = __typename,
          id = id,
          name = name,
          startTime = startTime,
          matchDetail = matchDetail,
          joinedContestsCount = joinedContestsCount,
          winningsAmount = winningsAmount,
          noOfTeams = noOfTeams,
          contestSummary = contestSummary,
          roundInvitations = roundInvitations,
          status = MatchStatus.safeValueOf(status),
          lineupStatus = lineupStatus?.let { RoundLineupStatus.safeValueOf(it) },
          isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
          matchHighlight = matchHighlight,
          squads = squads,
          tour = tour,
          liveBroadcast = liveBroadcast
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { reader ->
        Edge.invoke(reader)
      }
    }
  }

  /**
   * Contest text that the reply carries only when showJoinCount is false. Both strings are
   * non-null whenever the object is present.
   */
  data class ContestSummary(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], tag)
      writer.writeString(RESPONSE_FIELDS[2], amountInWords)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("tag", "tag", null, false, null),
          ResponseField.forString("amountInWords", "amountInWords", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ContestSummary {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tag = reader.readString(RESPONSE_FIELDS[1])!!
        val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
        return ContestSummary(
          __typename = __typename,
          tag = tag,
          amountInWords = amountInWords
        )
      }

      fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper.invoke { reader ->
        ContestSummary.invoke(reader)
      }
    }
  }

  /**
   * Present only when showJoinCount is false. Even then, invitations itself may be null, since its
   * descriptor is nullable and the read has no !!.
   */
  data class RoundInvitations(
    val __typename: String = "RoundInvitations",
    val invitations: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], invitations)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("invitations", "invitations", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RoundInvitations {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val invitations = reader.readInt(RESPONSE_FIELDS[1])
        return RoundInvitations(
          __typename = __typename,
          invitations = invitations
        )
      }

      fun Mapper(): ResponseFieldMapper<RoundInvitations> = ResponseFieldMapper.invoke { reader ->
        RoundInvitations.invoke(reader)
      }
    }
  }

  /**
   * One team in a match. squadColorPalette and fullName are nullable. The two artwork lists must
   * be present and hold no null items.
   */
  data class Squad(
    val __typename: String = "Squad",
    val squadColorPalette: String?,
    val id: Int,
    val name: String,
    val shortName: String,
    val flag: List<Flag>,
    val flagWithName: List<FlagWithName>,
    val fullName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], shortName)
      writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[7], fullName)
    }

    companion object {
      /**
       * Field order here fixes the indices used by both invoke and marshaller. Inserting a
       * descriptor shifts every later index in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null),
          ResponseField.forList("flag", "flag", null, false, null),
          ResponseField.forList("flagWithName", "flagWithName", null, false, null),
          ResponseField.forString("fullName", "fullName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val shortName = reader.readString(RESPONSE_FIELDS[4])!!
        // flag and flagWithName are read the same way but into separate classes; each throws on a
        // null list or a null item.
        val flag = reader.readList<Flag>(RESPONSE_FIELDS[5]) { listItemReader ->
          listItemReader.readObject<Flag> { objectReader ->
            Flag.invoke(objectReader)
          }
        }!!.map { it!! }
        val flagWithName = reader.readList<FlagWithName>(RESPONSE_FIELDS[6]) { listItemReader ->
          listItemReader.readObject<FlagWithName> { objectReader ->
            FlagWithName.invoke(objectReader)
          }
        }!!.map { it!! }
        val fullName = reader.readString(RESPONSE_FIELDS[7])
        return Squad(
          __typename = __typename,
          squadColorPalette = squadColorPalette,
          id = id,
          name = name,
          shortName = shortName,
          flag = flag,
          flagWithName = flagWithName,
          fullName = fullName
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke { reader ->
        Squad.invoke(reader)
      }
    }
  }

  /**
   * An Artwork-typed image reference under Squad.flag. Its shape and parsing are identical to
   * FlagWithName.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper.invoke { reader ->
        Flag.invoke(reader)
      }
    }
  }

  /**
   * An Artwork-typed image reference under Squad.flagWithName, kept separate from Flag so each
   * selection has its own type.
   */
  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper.invoke { reader ->
        FlagWithName.invoke(reader)
      }
    }
  }

  /**
   * The tour a match belongs to. All four fields are required, so a missing one makes Tour.invoke
   * throw.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke { reader ->
        Tour.invoke(reader)
      }
    }
  }

  /**
   * Nullable on Edge as a whole. Once present, its artwork list must be non-null with non-null
   * items.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * A null item in artwork throws through map { it!! }, while an empty list gives a
       * LiveBroadcast with no artwork.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Artwork> { objectReader ->
            Artwork.invoke(objectReader)
          }
        }!!.map { it!! }
        return LiveBroadcast(
          __typename = __typename,
          artwork = artwork
        )
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper.invoke { reader ->
        LiveBroadcast.invoke(reader)
      }
    }
  }

  /**
   * Optional on Edge. When the object is present, both text and color are required strings.
   */
  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], text)
      writer.writeString(RESPONSE_FIELDS[2], color)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, false, null),
          ResponseField.forString("color", "color", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MatchHighlight {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight(
          __typename = __typename,
          text = text,
          color = color
        )
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper.invoke { reader ->
        MatchHighlight.invoke(reader)
      }
    }
  }

  /**
   * Image entry inside LiveBroadcast.artwork, read as the Artwork type with a single required src.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke { reader ->
        Artwork.invoke(reader)
      }
    }
  }

  /**
   * Values shared by all instances of this query and returned by operationId, queryDocument and
   * name.
   */
  companion object {
    /**
     * Returned as is by operationId and used as the operation's identifier when query text is left
     * out of the request body.
     */
    const val OPERATION_ID: String =
        "04b1052712918d5481da3d7c6e7f3f85daef959f055cba722a269c5557eec50b"

    /**
     * ${'$'} puts a literal dollar sign in the Kotlin string, so the document declares $slug,
     * $startTime and $showJoinCount. The directives and the alias here must agree with the
     * conditions and names in each RESPONSE_FIELDS array.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MyMatchesCarousel(${'$'}slug: String!, ${'$'}startTime: CompareDate, ${'$'}showJoinCount: Boolean = true) {\n  site(slug: ${'$'}slug) {\n    __typename\n    slug\n    name\n    myMatchesCarouselBG {\n      __typename\n      src\n    }\n    matches: myMatches(page: 0, first: 5, orderBy: {field: UPDATED_TIME, sort: DESC}, startTime: ${'$'}startTime) {\n      __typename\n      edges {\n        __typename\n        id\n        name\n        startTime\n        matchDetail\n        joinedContestsCount @include(if: ${'$'}showJoinCount)\n        winningsAmount @include(if: ${'$'}showJoinCount)\n        noOfTeams @include(if: ${'$'}showJoinCount)\n        contestSummary @skip(if: ${'$'}showJoinCount) {\n          __typename\n          tag\n          amountInWords\n        }\n        roundInvitations @skip(if: ${'$'}showJoinCount) {\n          __typename\n          invitations\n        }\n        status\n        lineupStatus\n        isFantasyLiveMatchAvailable\n        matchHighlight {\n          __typename\n          text\n          color\n        }\n        squads {\n          __typename\n          squadColorPalette\n          id\n          name\n          shortName\n          flag {\n            __typename\n            src\n          }\n          flagWithName {\n            __typename\n            src\n          }\n          fullName\n        }\n        tour {\n          __typename\n          id\n          name\n          slug\n        }\n        liveBroadcast {\n          __typename\n          artwork {\n            __typename\n            src\n          }\n        }\n      }\n    }\n  }\n}")

    /**
     * The name must match the operation name MyMatchesCarousel in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MyMatchesCarousel"
    }
  }
}
