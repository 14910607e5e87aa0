/*
 * Defines a GraphQL query that fetches a site's upcoming matches, plus the Kotlin model its
 * response is parsed into, on the Apollo runtime. The outer class holds the request variables and
 * turns them into a variable map and an input marshaller. It hands itself to
 * OperationRequestBodyComposer to build the request and to SimpleOperationResponseParser to read
 * the reply. Parsing starts at responseFieldMapper, which builds Data; each nested companion
 * invoke reads its own fields and calls the invoke of the types below it, from Site down to
 * squads, flags and contests. Each nested class's private RESPONSE_FIELDS array is indexed by
 * position in both its reader and its marshaller, so the array order binds the two.
 */
package com.app.dream11.core.service.graphql.api


import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Operation as onRequestPermissionsResult
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.io.IOException
import java.util.Date
import com.apollographql.apollo.api.internal.ResponseReader
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseFieldMapper as Mapper

/**
 * Holds the variables for one request. The five plain parameters (slug, wlsId, pageCount,
 * matchSection, page) are always sent. Each Input parameter defaults to Input.absent() and is left
 * out unless the caller sets it, so the default declared in QUERY_DOCUMENT applies, for example
 * filterFetch = true and showCustomMatches = false. pageCount pages the main matches list and page
 * pages customMatches. A query built with pageCount = 2 and page = 1 therefore asks for the second
 * page of matches and the first page of custom matches. Two instances with equal variables compare
 * equal.
 */
data class ShmeUpcomingMatchesQuery(
  val slug: String,
  val wlsId: Int,
  val pageCount: Int,
  val excludedTourIdsForPromotionalTourMatches: Input<List<Int>> = Input.absent(),
  val filterValues: Input<List<FilterValues>> = Input.absent(),
  val filterFetch: Input<Boolean> = Input.absent(),
  val personalizedVariant: Input<String> = Input.absent(),
  val matchSection: MatchSection,
  val page: Int,
  val showCustomMatches: Input<Boolean> = Input.absent(),
  val shouldShowMarqueePlayers: Input<Boolean> = Input.absent(),
  val pageSize: Input<Int> = Input.absent(),
  val excludedTourIdsForSuggestedTourMatches: Input<List<Int>> = Input.absent(),
  val shouldShowSuggestedTours: Input<Boolean> = Input.absent()
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * Every instance returns the same minified text whatever its variables hold; the variables
   * travel separately through variables().
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Returns the one Variables object created with this instance. Its map and marshaller read the
   * constructor vals, so repeated calls describe the same values.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The name returned here is the operation name declared at the head of QUERY_DOCUMENT.
   */
  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Returns the same literal as OPERATION_ID in the companion. The two are written out separately,
   * so a change to one has to be copied to the other.
   */
  override fun operationId(): String = "46d5b251a562206089936b68b60be7c4fa9016402a3b89ca56bdd9336bf3618a"

  /**
   * Data is both the raw and the wrapped result type, so the parsed value passes through
   * untouched, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Entry point for parsing. The mapper hands the root reader to Data.invoke, which reads site,
   * and each nested invoke reads the objects beneath it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke {
      Data(it)
    }
  }

  /**
   * All parse overloads end here. The parser reads the JSON body, feeds its data section through
   * responseFieldMapper and wraps the result in a Response. The adapters passed in decide how
   * custom scalars are decoded, such as the DATE used by every startTime. A read failure on the
   * source surfaces as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Copies the bytes into a fresh okio Buffer so that byte input follows the same path as stream
   * input.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT; callers that need their own scalar adapters must use the
   * two-argument overload.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Goes through the ByteString overload above, which wraps the bytes in a Buffer, so this also
   * ends in the stream parser with the default adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * query text along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Same body as the overload above, with the default adapters used for serialising variables.
   */
  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Lets the caller choose the persisted-query flag and whether to include the query text; the two
   * fixed overloads above always pick false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Created once per query instance and closed over its constructor properties. Both members below
   * must use the same variable names as the declarations in QUERY_DOCUMENT, since those names are
   * how the values reach the query.
   */
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call. Required variables are always present; each Input appears
    // only when defined. A query built with only the five required arguments yields a map of
    // exactly five entries.
    override fun valueMap(): Map<String, Any?> {
      // mutableMapOf gives a LinkedHashMap, so entries keep the insertion order written below.
      val result = mutableMapOf<String, Any?>()
      result["slug"] = slug
      result["wlsId"] = wlsId
      result["pageCount"] = pageCount
      // An absent Input is skipped entirely rather than stored as null. A defined Input holding
      // null still adds its key with a null value, which differs from leaving the key out.
      if (excludedTourIdsForPromotionalTourMatches.defined) {
        result["excludedTourIdsForPromotionalTourMatches"] = excludedTourIdsForPromotionalTourMatches.value
      }
      if (filterValues.defined) {
        result["filterValues"] = filterValues.value
      }
      if (filterFetch.defined) {
        result["filterFetch"] = filterFetch.value
      }
      if (personalizedVariant.defined) {
        result["personalizedVariant"] = personalizedVariant.value
      }
      // The enum object itself goes into the map here, whereas the marshaller below writes its
      // rawValue string.
      result["matchSection"] = matchSection
      result["page"] = page
      if (showCustomMatches.defined) {
        result["showCustomMatches"] = showCustomMatches.value
      }
      if (shouldShowMarqueePlayers.defined) {
        result["shouldShowMarqueePlayers"] = shouldShowMarqueePlayers.value
      }
      if (pageSize.defined) {
        result["pageSize"] = pageSize.value
      }
      if (excludedTourIdsForSuggestedTourMatches.defined) {
        result["excludedTourIdsForSuggestedTourMatches"] = excludedTourIdsForSuggestedTourMatches.value
      }
      if (shouldShowSuggestedTours.defined) {
        result["shouldShowSuggestedTours"] = shouldShowSuggestedTours.value
      }
      return result
    }

    // Writes the variables JSON object. The order of write calls follows the constructor, and the
    // names must match the $ variables in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller {
      // The lambda runs when the marshaller is used, not when it is created, and reads the
      // properties at that moment.
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("slug", slug)
        // wlsId is declared Int! in the document and is used by both the filter and the
        // suggestedTours fields.
        writer.writeInt("wlsId", wlsId)
        writer.writeInt("pageCount", pageCount)
        // When the Input is defined but holds null, the ?.let yields null and writeList receives
        // no list writer, sending an explicit null. Otherwise the ids are written in list order;
        // listOf(3, 7) goes out as [3, 7]. The same list also feeds the excludeTourIds argument of
        // customMatches.
        if (excludedTourIdsForPromotionalTourMatches.defined) {
          writer.writeList("excludedTourIdsForPromotionalTourMatches",
              excludedTourIdsForPromotionalTourMatches.value?.let { ids ->
                InputFieldWriter.ListWriter { listItemWriter ->
                  ids.forEach { id -> listItemWriter.writeInt(id) }
                }
              })
        }
        // Each FilterValues entry is written as a nested object through its own marshaller(); a
        // defined null list is sent as null, the same way as the id list above.
        if (filterValues.defined) {
          writer.writeList("filterValues", filterValues.value?.let { values ->
            InputFieldWriter.ListWriter { listItemWriter ->
              values.forEach { filter -> listItemWriter.writeObject(filter.marshaller()) }
            }
          })
        }
        // A defined Input whose value is null still produces a write call, so the variable is sent
        // as null rather than omitted.
        if (filterFetch.defined) {
          writer.writeBoolean("filterFetch", filterFetch.value)
        }
        if (personalizedVariant.defined) {
          writer.writeString("personalizedVariant", personalizedVariant.value)
        }
        // GraphQL enum variables travel as strings, so the raw value of matchSection is written
        // rather than the Kotlin enum.
        writer.writeString("matchSection", matchSection.rawValue)
        // page is passed only to customMatches; the main matches list is paged by pageCount
        // instead.
        writer.writeInt("page", page)
        if (showCustomMatches.defined) {
          writer.writeBoolean("showCustomMatches", showCustomMatches.value)
        }
        if (shouldShowMarqueePlayers.defined) {
          writer.writeBoolean("shouldShowMarqueePlayers", shouldShowMarqueePlayers.value)
        }
        // When absent, the document default of null applies to the pageSize argument of matches.
        if (pageSize.defined) {
          writer.writeInt("pageSize", pageSize.value)
        }
        // Same list handling as the promotional ids, but this list reaches only the suggestedTours
        // field.
        if (excludedTourIdsForSuggestedTourMatches.defined) {
          writer.writeList("excludedTourIdsForSuggestedTourMatches",
              excludedTourIdsForSuggestedTourMatches.value?.let { ids ->
                InputFieldWriter.ListWriter { listItemWriter ->
                  ids.forEach { id -> listItemWriter.writeInt(id) }
                }
              })
        }
        // This flag drives the @include on suggestedTours; when it is absent the document default
        // of false applies and Site.suggestedTours reads as null.
        if (shouldShowSuggestedTours.defined) {
          writer.writeBoolean("shouldShowSuggestedTours", shouldShowSuggestedTours.value)
        }
      }
    }
  }

  /**
   * Values shared by every instance: the operation id, the query text and the operation name.
   */
  companion object {
    /**
     * The same value that operationId() returns.
     */
    const val OPERATION_ID: String =
        "46d5b251a562206089936b68b60be7c4fa9016402a3b89ca56bdd9336bf3618a"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query ShmeUpcomingMatches(${'$'}slug: String!, ${'$'}wlsId: Int!, ${'$'}pageCount: Int!, ${'$'}excludedTourIdsForPromotionalTourMatches: [Int!], ${'$'}filterValues: [FilterValues!] = null, ${'$'}filterFetch: Boolean = true, ${'$'}personalizedVariant: String = null, ${'$'}matchSection: MatchSection!, ${'$'}page: Int!, ${'$'}showCustomMatches: Boolean = false, ${'$'}shouldShowMarqueePlayers: Boolean = false, ${'$'}pageSize: Int = null, ${'$'}excludedTourIdsForSuggestedTourMatches: [Int!], ${'$'}shouldShowSuggestedTours: Boolean = false) {\n" +
        "  site(slug: ${'$'}slug) {\n" +
        "    __typename\n" +
        "    slug\n" +
        "    name\n" +
        "    filter(wlsId: ${'$'}wlsId) @include(if: ${'$'}filterFetch) {\n" +
        "      __typename\n" +
        "      id\n" +
        "      name\n" +
        "      hasOptions\n" +
        "      filterOptions {\n" +
        "        __typename\n" +
        "        id\n" +
        "        name\n" +
        "      }\n" +
        "    }\n" +
        "    matches: matches(excludeTourIds: ${'$'}excludedTourIdsForPromotionalTourMatches, page: ${'$'}pageCount, statuses: [NOT_STARTED, UP_COMING], filters: ${'$'}filterValues, personalizedVariant: ${'$'}personalizedVariant, pageSize: ${'$'}pageSize) {\n" +
        "      __typename\n" +
        "      edges {\n" +
        "        __typename\n" +
        "        marqueePlayers @include(if: ${'$'}shouldShowMarqueePlayers) {\n" +
        "          __typename\n" +
        "          players {\n" +
        "            __typename\n" +
        "            name\n" +
        "            nameInitial\n" +
        "            image\n" +
        "          }\n" +
        "          tooltipText\n" +
        "        }\n" +
        "        id\n" +
        "        name\n" +
        "        startTime\n" +
        "        matchDetail\n" +
        "        contestSummary {\n" +
        "          __typename\n" +
        "          tag\n" +
        "          amountInWords\n" +
        "        }\n" +
        "        status\n" +
        "        lineupStatus\n" +
        "        isFantasyLiveMatchAvailable\n" +
        "        matchHighlight {\n" +
        "          __typename\n" +
        "          text\n" +
        "          color\n" +
        "        }\n" +
        "        squads {\n" +
        "          __typename\n" +
        "          squadColorPalette\n" +
        "          id\n" +
        "          name\n" +
        "          shortName\n" +
        "          flag {\n" +
        "            __typename\n" +
        "            src\n" +
        "          }\n" +
        "          flagWithName {\n" +
        "            __typename\n" +
        "            src\n" +
        "          }\n" +
        "          fullName\n" +
        "        }\n" +
        "        tour {\n" +
        "          __typename\n" +
        "          id\n" +
        "          name\n" +
        "          slug\n" +
        "        }\n" +
        "        liveBroadcast {\n" +
        "          __typename\n" +
        "          artwork {\n" +
        "            __typename\n" +
        "            src\n" +
        "          }\n" +
        "        }\n" +
        "        isNotificationSubscribed\n" +
        "        notificationSubscriptions {\n" +
        "          __typename\n" +
        "          name\n" +
        "          notificationSubscriptionOptions {\n" +
        "            __typename\n" +
        "            id\n" +
        "            type\n" +
        "            name\n" +
        "            isSelected\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "      pageInfo {\n" +
        "        __typename\n" +
        "        nextPage\n" +
        "      }\n" +
        "    }\n" +
        "    customMatches(excludeTourIds: ${'$'}excludedTourIdsForPromotionalTourMatches, matchSection: ${'$'}matchSection, page: ${'$'}page) @include(if: ${'$'}showCustomMatches) {\n" +
        "      __typename\n" +
        "      edges {\n" +
        "        __typename\n" +
        "        id\n" +
        "        name\n" +
        "        startTime\n" +
        "        matchDetail\n" +
        "        contestSummary {\n" +
        "          __typename\n" +
        "          tag\n" +
        "          amountInWords\n" +
        "        }\n" +
        "        status\n" +
        "        lineupStatus\n" +
        "        isFantasyLiveMatchAvailable\n" +
        "        matchHighlight {\n" +
        "          __typename\n" +
        "          text\n" +
        "          color\n" +
        "        }\n" +
        "        squads {\n" +
        "          __typename\n" +
        "          squadColorPalette\n" +
        "          id\n" +
        "          name\n" +
        "          shortName\n" +
        "          flag {\n" +
        "            __typename\n" +
        "            src\n" +
        "          }\n" +
        "          flagWithName {\n" +
        "            __typename\n" +
        "            src\n" +
        "          }\n" +
        "          fullName\n" +
        "        }\n" +
        "        tour {\n" +
        "          __typename\n" +
        "          id\n" +
        "          name\n" +
        "          slug\n" +
        "        }\n" +
        "        liveBroadcast {\n" +
        "          __typename\n" +
        "          artwork {\n" +
        "            __typename\n" +
        "            src\n" +
        "          }\n" +
        "        }\n" +
        "        isNotificationSubscribed\n" +
        "        notificationSubscriptions {\n" +
        "          __typename\n" +
        "          name\n" +
        "          notificationSubscriptionOptions {\n" +
        "            __typename\n" +
        "            id\n" +
        "            type\n" +
        "            name\n" +
        "            isSelected\n" +
        "          }\n" +
        "        }\n" +
        "        foryouContests {\n" +
        "          __typename\n" +
        "          id\n" +
        "          name\n" +
        "          description\n" +
        "          totalContestCount\n" +
        "          displayContestCount\n" +
        "          displayContests {\n" +
        "            __typename\n" +
        "            _id\n" +
        "            isInfiniteEntry\n" +
        "            currentPrizeDisplayText\n" +
        "            isBulkJoinEnabled\n" +
        "            contestType\n" +
        "            contestName\n" +
        "            numberOfWinners\n" +
        "            prizeAmount {\n" +
        "              __typename\n" +
        "              amount\n" +
        "              code\n" +
        "              symbol\n" +
        "            }\n" +
        "            winnerBreakup {\n" +
        "              __typename\n" +
        "              amount {\n" +
        "                __typename\n" +
        "                amount\n" +
        "                code\n" +
        "                symbol\n" +
        "              }\n" +
        "              endRank\n" +
        "              prizeDisplayText\n" +
        "              startRank\n" +
        "              winnerPercent\n" +
        "            }\n" +
        "            currentPrizeAmount {\n" +
        "              __typename\n" +
        "              amount\n" +
        "              symbol\n" +
        "              code\n" +
        "            }\n" +
        "            hasJoined\n" +
        "            contestSize\n" +
        "            currentSize\n" +
        "            entryFee {\n" +
        "              __typename\n" +
        "              amount\n" +
        "              code\n" +
        "              symbol\n" +
        "            }\n" +
        "            id\n" +
        "            isFreeEntry\n" +
        "            site\n" +
        "            contestCategory\n" +
        "            teamName\n" +
        "            prizeDisplayText\n" +
        "            behaviour\n" +
        "            isPartnerContest\n" +
        "            effectiveEntryFee {\n" +
        "              __typename\n" +
        "              amount\n" +
        "              code\n" +
        "              symbol\n" +
        "            }\n" +
        "            winnerPercent\n" +
        "            inviteCode\n" +
        "            explanation\n" +
        "            joinedTeamsCount\n" +
        "            maxAllowedTeams\n" +
        "            isMultipleEntry\n" +
        "            isGuaranteed\n" +
        "            match {\n" +
        "              __typename\n" +
        "              id\n" +
        "              status\n" +
        "              name\n" +
        "              startTime\n" +
        "              isFantasyLiveMatchAvailable\n" +
        "              isFantasyCommentaryAvailable\n" +
        "            }\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "      pageInfo {\n" +
        "        __typename\n" +
        "        nextPage\n" +
        "      }\n" +
        "    }\n" +
        "    suggestedTours(excludedTourIdsForSuggestedTourMatches: ${'$'}excludedTourIdsForSuggestedTourMatches, statuses: [NOT_STARTED, UP_COMING], wlsId: ${'$'}wlsId) @include(if: ${'$'}shouldShowSuggestedTours) {\n" +
        "      __typename\n" +
        "      tours {\n" +
        "        __typename\n" +
        "        tourInfo {\n" +
        "          __typename\n" +
        "          id\n" +
        "          name\n" +
        "          slug\n" +
        "          tourTag {\n" +
        "            __typename\n" +
        "            tag\n" +
        "            icon\n" +
        "          }\n" +
        "        }\n" +
        "        matches {\n" +
        "          __typename\n" +
        "          id\n" +
        "          name\n" +
        "          startTime\n" +
        "          matchDetail\n" +
        "          contestSummary {\n" +
        "            __typename\n" +
        "            tag\n" +
        "            amountInWords\n" +
        "          }\n" +
        "          status\n" +
        "          lineupStatus\n" +
        "          isFantasyLiveMatchAvailable\n" +
        "          matchHighlight {\n" +
        "            __typename\n" +
        "            text\n" +
        "            color\n" +
        "          }\n" +
        "          squads {\n" +
        "            __typename\n" +
        "            squadColorPalette\n" +
        "            id\n" +
        "            name\n" +
        "            shortName\n" +
        "            flag {\n" +
        "              __typename\n" +
        "              src\n" +
        "            }\n" +
        "            flagWithName {\n" +
        "              __typename\n" +
        "              src\n" +
        "            }\n" +
        "            fullName\n" +
        "          }\n" +
        "          tour {\n" +
        "            __typename\n" +
        "            id\n" +
        "            name\n" +
        "            slug\n" +
        "          }\n" +
        "          liveBroadcast {\n" +
        "            __typename\n" +
        "            artwork {\n" +
        "              __typename\n" +
        "              src\n" +
        "            }\n" +
        "          }\n" +
        "          isNotificationSubscribed\n" +
        "          notificationSubscriptions {\n" +
        "            __typename\n" +
        "            name\n" +
        "            notificationSubscriptionOptions {\n" +
        "              __typename\n" +
        "              id\n" +
        "              type\n" +
        "              name\n" +
        "              isSelected\n" +
        "            }\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * The name string has to equal the operation name in QUERY_DOCUMENT; it is returned by name()
     * above.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ShmeUpcomingMatches"
      }
    }
  }



    /**
     * Currency value inside a WinnerBreakup. Unlike most nested classes, it writes equals,
     * hashCode and toString by hand.
     */
    data class Amount(
        val __typename: String = "Currency",
        val amount: Double,
        val code: String,
        val symbol: String
    ) {
        /**
         * amount is compared with Double.compare, so two NaN amounts count as equal while 0.0 and
         * -0.0 do not.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Amount &&
                    __typename == other.__typename &&
                    java.lang.Double.compare(amount, other.amount) == 0 &&
                    code == other.code &&
                    symbol == other.symbol
        }

        /**
         * Uses the usual 31-multiplier chain: with field hashes h0 to h3 the result is ((h0*31 +
         * h1)*31 + h2)*31 + h3, wrapping on Int overflow. Double.hashCode follows the same NaN and
         * signed-zero rules as Double.compare in equals, so equal objects keep equal hashes.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + code.hashCode()
            result = 31 * result + symbol.hashCode()
            return result
        }

        /**
         * Prints all four properties, __typename included.
         */
        override fun toString(): String =
            "Amount(__typename=$__typename, amount=$amount, code=$code, symbol=$symbol)"

        /**
         * Writes the four fields in RESPONSE_FIELDS order. WinnerBreakup.marshaller calls it for
         * its amount field.
         */
        fun marshaller(): ResponseFieldMarshaller {
            val marshaller = ResponseFieldMarshaller { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeDouble(RESPONSE_FIELDS[1], amount)
              writer.writeString(RESPONSE_FIELDS[2], code)
              writer.writeString(RESPONSE_FIELDS[3], symbol)
            }
            return marshaller
        }
        companion object {
            /**
             * Arguments to each factory are response name, field name, arguments, optional flag
             * and conditions. All four fields here are non-optional, which the !! reads below rely
             * on.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forDouble("amount", "amount", null, false, null),
              ResponseField.forString("code", "code", null, false, null),
              ResponseField.forString("symbol", "symbol", null, false, null)
            )

            /**
             * Repeats the reads in invoke instead of calling it, so any change to the fields has
             * to be made in both places.
             */
            fun Mapper(): Mapper<Amount> {
              return Mapper.invoke { reader ->
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
                val code = reader.readString(RESPONSE_FIELDS[2])!!
                val symbol = reader.readString(RESPONSE_FIELDS[3])!!
                Amount(
                  __typename = __typename,
                  amount = amount,
                  code = code,
                  symbol = symbol
                )
              }
            }

            /**
             * Called by WinnerBreakup.invoke through readObject, with a reader scoped to the
             * amount object.
             */
            operator fun invoke(reader: ResponseReader): Amount {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
              val code = reader.readString(RESPONSE_FIELDS[2])!!
              val symbol = reader.readString(RESPONSE_FIELDS[3])!!
              return Amount(
                __typename = __typename,
                amount = amount,
                code = code,
                symbol = symbol
              )
            }
        }
    }

    /**
     * Image source inside LiveBroadcast on the main matches list. It has the same fields as
     * Artwork1 and Artwork2; each of those is bound to a different branch of the response.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        /**
         * Two instances are equal when both __typename and src match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Artwork &&
                    __typename == other.__typename &&
                    src == other.src
        }

        /**
         * Combines the two field hashes as h0*31 + h1, consistent with equals above.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            return result
        }

        override fun toString(): String =
            "Artwork(__typename=$__typename, src=$src)"

        /**
         * Writes __typename then src, matching the two slots of RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            val marshaller = ResponseFieldMarshaller { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeString(RESPONSE_FIELDS[1], src)
            }
            return marshaller
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Does the same reads as invoke below but keeps its own copy of them, so both must
             * change together.
             */
            fun Mapper(): Mapper<Artwork> {
              return Mapper.invoke { reader ->
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                Artwork(
                  __typename = __typename,
                  src = src
                )
              }
            }

            /**
             * Both fields are required; a missing src throws at the !!.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val src = reader.readString(RESPONSE_FIELDS[1])!!
              return Artwork(
                __typename = __typename,
                src = src
              )
            }
        }
    }


/**
 * Image source inside LiveBroadcast1, which belongs to the customMatches edges.
 */
data class Artwork1(
    val __typename: String = "Artwork",
    val src: String
  ) {
  /**
   * Built as an anonymous object, so this@Artwork1 is needed: a plain this inside marshal would
   * refer to the marshaller object.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork1.src)
    }
  }

  companion object {
    /**
     * Reads both required strings and throws if either is null.
     */
    operator fun invoke(reader: ResponseReader): Artwork1 {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val src = reader.readString(RESPONSE_FIELDS[1])!!
      return Artwork1(
        __typename=__typename,src=src
      )
    }

    /**
     * Delegates to invoke, so the reading logic lives in one place for this class.
     */
    fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper.invoke { invoke(it) }

    /**
     * Declared after invoke in the companion. Companion properties initialise before any companion
     * function can run, so the array is ready when invoke uses it.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
  }
  }


/**
 * Image source inside LiveBroadcast2, which belongs to the matches under suggestedTours.
 */
data class Artwork2(
    val __typename: String = "Artwork",
    val src: String
  ) {
  /**
   * Same two-field write as Artwork1; this@Artwork2 keeps the references off the marshaller
   * object.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork2.src)
    }
  }

  companion object {
    /**
     * Reads __typename and src, both required.
     */
    operator fun invoke(reader: ResponseReader): Artwork2 {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val src = reader.readString(RESPONSE_FIELDS[1])!!
      return Artwork2(
        __typename=__typename,src=src
      )
    }

    /**
     * Delegates straight to invoke.
     */
    fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper.invoke { invoke(it) }

    /**
     * Two non-optional string fields in the order marshaller and invoke expect.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
  }
  }


/**
 * Contest summary on a main-list Edge. Edge treats it as optional, so a whole summary may be null,
 * but a present one must carry both tag and amountInWords.
 */
data class ContestSummary(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
  /**
   * Writes the three string fields by position; index 2 holds amountInWords.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary.tag)
      writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary.amountInWords)
    }
  }

  companion object {
    /**
     * Any missing field throws at its !!, failing the surrounding Edge read.
     */
    operator fun invoke(reader: ResponseReader): ContestSummary {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val tag = reader.readString(RESPONSE_FIELDS[1])!!
      val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
      return ContestSummary(
        __typename=__typename,tag=tag,amountInWords=amountInWords
      )
    }

    /**
     * Delegates to invoke.
     */
    fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper.invoke { invoke(it) }

    /**
     * Three non-optional strings, in the order the document selects them.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("tag", "tag", null, false, null), ResponseField.forString("amountInWords", "amountInWords", null, false, null))
  }
  }


/**
 * Contest summary on a customMatches edge (Edge1); same shape as ContestSummary.
 */
data class ContestSummary1(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
  /**
   * this@ContestSummary1 refers to the data instance rather than the anonymous marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary1.tag)
      writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary1.amountInWords)
    }
  }

  companion object {
    /**
     * Reads the three required strings and builds the summary with named arguments.
     */
    operator fun invoke(reader: ResponseReader): ContestSummary1 {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val tag = reader.readString(RESPONSE_FIELDS[1])!!
      val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
      return ContestSummary1(
        __typename=__typename,tag=tag,amountInWords=amountInWords
      )
    }

    /**
     * Delegates to invoke.
     */
    fun Mapper(): ResponseFieldMapper<ContestSummary1> = ResponseFieldMapper.invoke { invoke(it) }

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("tag", "tag", null, false, null), ResponseField.forString("amountInWords", "amountInWords", null, false, null))
  }
  }


  /**
   * Contest summary on a suggested-tour match (Match1); same fields as the other two summary
   * classes.
   */
  public data class ContestSummary2(
    public val __typename: String = "ContestSummary",
    public val tag: String,
    public val amountInWords: String
  ) {
    /**
     * The SAM lambda needs no this@ label, since this inside it is still the data class.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], tag)
      writer.writeString(RESPONSE_FIELDS[2], amountInWords)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("tag", "tag", null, false, null),
          ResponseField.forString("amountInWords", "amountInWords", null, false, null)
          )

      /**
       * reader.run makes the reader the receiver, so readString is called without a prefix.
       */
      public operator fun invoke(reader: ResponseReader): ContestSummary2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val tag = readString(RESPONSE_FIELDS[1])!!
        val amountInWords = readString(RESPONSE_FIELDS[2])!!
        ContestSummary2(
          __typename = __typename,
          tag = tag,
          amountInWords = amountInWords
        )
      }

      /**
       * Delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<ContestSummary2> = ResponseFieldMapper { it -> invoke(it) }
    }
  }


  /**
   * Current prize value in a DisplayContest. Its fields run amount, symbol, code, matching the
   * order the document selects them, whereas PrizeAmount runs amount, code, symbol.
   */
  public data class CurrentPrizeAmount(
    public val __typename: String = "Currency",
    public val amount: Double,
    public val symbol: String,
    public val code: String
  ) {
    /**
     * Index 2 is symbol and index 3 is code here, the reverse of the other currency classes.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
      writer.writeString(RESPONSE_FIELDS[3], code)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null),
          ResponseField.forString("code", "code", null, false, null)
          )

      /**
       * All four fields are required; readDouble's result is used as is.
       */
      public operator fun invoke(reader: ResponseReader): CurrentPrizeAmount = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        val symbol = readString(RESPONSE_FIELDS[2])!!
        val code = readString(RESPONSE_FIELDS[3])!!
        CurrentPrizeAmount(
          __typename = __typename,
          amount = amount,
          symbol = symbol,
          code = code
        )
      }

      /**
       * Delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> = ResponseFieldMapper { it -> invoke(it) }
    }
  }


  /**
   * Paginated custom matches, present only when showCustomMatches is true. The edges list must
   * exist, but its entries may be null, and those nulls are kept.
   */
  public data class CustomMatches(
    public val __typename: String = "PaginatedMatches",
    public val edges: List<Edge1?>,
    public val pageInfo: PageInfo1
  ) {
    /**
     * A null edge is written as a null object, because item?.marshaller() yields null.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      // pageInfo is required, so it is written without a null check.
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
          )

      /**
       * Reads edges, then pageInfo; either one missing throws.
       */
      public operator fun invoke(reader: ResponseReader): CustomMatches = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // No map over the list here, so null entries survive as nulls in edges, unlike lists such
        // as Matches.edges that reject them.
        val edges = readList<Edge1>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge1> { reader ->
            Edge1(reader)
          }
        }!!
        // pageInfo is a required object read through PageInfo1.
        val pageInfo = readObject<PageInfo1>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo1(reader)
        }!!
        // Named arguments keep the fields matched even if the constructor order changes.
        CustomMatches(
          __typename = __typename,
          edges = edges,
          pageInfo = pageInfo
        )
      }

      /**
       * Delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<CustomMatches> = ResponseFieldMapper { it -> invoke(it) }
    }
  }


  /**
   * Root of the parsed response; the only field is site.
   */
  public data class Data(
    public val site: Site
  ) : Operation.Data {
    /**
     * Writes site through Site.marshaller, which in turn writes every nested object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
    }

    public companion object {
      // The site is selected by the query's slug variable.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("site", "site", mapOf<String, Any>(
            "slug" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "slug"
              )
            ), false, null)
          )

      /**
       * A response whose site is null throws at the !!, so parsing never yields a Data without a
       * Site.
       */
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        val site = readObject<Site>(RESPONSE_FIELDS[0]) { reader ->
          Site(reader)
        }!!
        Data(
          site = site
        )
      }

      /**
       * The same conversion that responseFieldMapper in the outer class performs.
       */
      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { it -> invoke(it) }
    }
  }

  /**
   * Contest shown under a customMatches edge's foryouContests. It has 32 fields, at
   * RESPONSE_FIELDS positions 0 to 31, and marshaller and invoke both rely on that numbering.
   * Nullable properties match fields marked optional in the array.
   */
  data class DisplayContest(
    val __typename: String = "Contest",
    val _id: String?,
    val isInfiniteEntry: Boolean,
    val currentPrizeDisplayText: String?,
    val isBulkJoinEnabled: Boolean?,
    val contestType: String,
    val contestName: String?,
    val numberOfWinners: Int,
    val prizeAmount: PrizeAmount,
    val winnerBreakup: List<WinnerBreakup>?,
    val currentPrizeAmount: CurrentPrizeAmount?,
    val hasJoined: Boolean,
    val contestSize: Int,
    val currentSize: Int,
    val entryFee: EntryFee,
    val id: String?,
    val isFreeEntry: Boolean,
    val site: String,
    val contestCategory: ContestCategory,
    val teamName: String?,
    val prizeDisplayText: String?,
    val behaviour: Behaviour?,
    val isPartnerContest: Boolean?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val winnerPercent: Int,
    val inviteCode: String,
    val explanation: String?,
    val joinedTeamsCount: Int?,
    val maxAllowedTeams: Int?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val match: Match,
  ) {
    /**
     * Enums are written as rawValue, with behaviour guarded by ?. since it may be null. Nullable
     * nested objects pass a null marshaller. _id and id go through writeCustom with the
     * CustomType.ID fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, _id)
      writer.writeBoolean(RESPONSE_FIELDS[2], isInfiniteEntry)
      writer.writeString(RESPONSE_FIELDS[3], currentPrizeDisplayText)
      writer.writeBoolean(RESPONSE_FIELDS[4], isBulkJoinEnabled)
      writer.writeString(RESPONSE_FIELDS[5], contestType)
      writer.writeString(RESPONSE_FIELDS[6], contestName)
      writer.writeInt(RESPONSE_FIELDS[7], numberOfWinners)
      writer.writeObject(RESPONSE_FIELDS[8], prizeAmount.marshaller())
      // A null winnerBreakup reaches the lambda as a null value, and value?.forEach then writes
      // nothing.
      writer.writeList(RESPONSE_FIELDS[9], winnerBreakup) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      // A null currentPrizeAmount is written as a null object.
      writer.writeObject(RESPONSE_FIELDS[10], currentPrizeAmount?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[11], hasJoined)
      writer.writeInt(RESPONSE_FIELDS[12], contestSize)
      writer.writeInt(RESPONSE_FIELDS[13], currentSize)
      writer.writeObject(RESPONSE_FIELDS[14], entryFee.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField, id)
      writer.writeBoolean(RESPONSE_FIELDS[16], isFreeEntry)
      writer.writeString(RESPONSE_FIELDS[17], site)
      // contestCategory is non-null, so its raw value is always written.
      writer.writeString(RESPONSE_FIELDS[18], contestCategory.rawValue)
      writer.writeString(RESPONSE_FIELDS[19], teamName)
      writer.writeString(RESPONSE_FIELDS[20], prizeDisplayText)
      writer.writeString(RESPONSE_FIELDS[21], behaviour?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[22], isPartnerContest)
      writer.writeObject(RESPONSE_FIELDS[23], effectiveEntryFee?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[24], winnerPercent)
      writer.writeString(RESPONSE_FIELDS[25], inviteCode)
      writer.writeString(RESPONSE_FIELDS[26], explanation)
      writer.writeInt(RESPONSE_FIELDS[27], joinedTeamsCount)
      writer.writeInt(RESPONSE_FIELDS[28], maxAllowedTeams)
      writer.writeBoolean(RESPONSE_FIELDS[29], isMultipleEntry)
      writer.writeBoolean(RESPONSE_FIELDS[30], isGuaranteed)
      writer.writeObject(RESPONSE_FIELDS[31], match.marshaller())
    }

    companion object {
      /**
       * Positions 1 and 15 are built with forCustomType, which is what allows the casts to
       * CustomTypeField in marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("_id", "_id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false, null),
        ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText", null, true,
            null),
        ResponseField.forBoolean("isBulkJoinEnabled", "isBulkJoinEnabled", null, true, null),
        ResponseField.forString("contestType", "contestType", null, false, null),
        ResponseField.forString("contestName", "contestName", null, true, null),
        ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forList("winnerBreakup", "winnerBreakup", null, true, null),
        ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),
        ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forInt("currentSize", "currentSize", null, false, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
        ResponseField.forString("site", "site", null, false, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forEnum("behaviour", "behaviour", null, true, null),
        ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
        ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
        ResponseField.forString("inviteCode", "inviteCode", null, false, null),
        ResponseField.forString("explanation", "explanation", null, true, null),
        ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
        ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.forObject("match", "match", null, false, null)
      )

      /**
       * Reads every field through the receiver set by reader.run and then builds the contest with
       * named arguments.
       */
      public operator fun invoke(reader: ResponseReader): DisplayContest = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // _id and id are read with readString and may be null.
        val _id = readString(RESPONSE_FIELDS[1])
        val isInfiniteEntry = readBoolean(RESPONSE_FIELDS[2])!!
        val currentPrizeDisplayText = readString(RESPONSE_FIELDS[3])
        val isBulkJoinEnabled = readBoolean(RESPONSE_FIELDS[4])
        val contestType = readString(RESPONSE_FIELDS[5])!!
        val contestName = readString(RESPONSE_FIELDS[6])
        val numberOfWinners = readInt(RESPONSE_FIELDS[7])!!
        val prizeAmount = readObject<PrizeAmount>(RESPONSE_FIELDS[8]) { reader ->
          PrizeAmount(reader)
        }!!
        // The whole list may be absent and becomes null, but a present list with any null entry
        // throws at it!!.
        val winnerBreakup = readList<WinnerBreakup>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject<WinnerBreakup> { reader ->
            WinnerBreakup(reader)
          }
        }?.map { it!! }
        val currentPrizeAmount = readObject<CurrentPrizeAmount>(RESPONSE_FIELDS[10]) { reader ->
          CurrentPrizeAmount(reader)
        }
        val hasJoined = readBoolean(RESPONSE_FIELDS[11])!!
        val contestSize = readInt(RESPONSE_FIELDS[12])!!
        val currentSize = readInt(RESPONSE_FIELDS[13])!!
        val entryFee = readObject<EntryFee>(RESPONSE_FIELDS[14]) { reader ->
          EntryFee(reader)
        }!!
        val id = readString(RESPONSE_FIELDS[15])
        val isFreeEntry = readBoolean(RESPONSE_FIELDS[16])!!
        val site = readString(RESPONSE_FIELDS[17])!!
        // contestCategory is required: the raw string must be present, and it is then turned into
        // the enum by safeValueOf.
        val contestCategory = readString(RESPONSE_FIELDS[18])!!.let{ ContestCategory.safeValueOf(it) }
        val teamName = readString(RESPONSE_FIELDS[19])
        val prizeDisplayText = readString(RESPONSE_FIELDS[20])
        // behaviour is optional, so safeValueOf runs only when a string came back.
        val behaviour = readString(RESPONSE_FIELDS[21])?.let{ Behaviour.safeValueOf(it) }
        val isPartnerContest = readBoolean(RESPONSE_FIELDS[22])
        val effectiveEntryFee = readObject<EffectiveEntryFee>(RESPONSE_FIELDS[23]) { reader ->
          EffectiveEntryFee(reader)
        }
        val winnerPercent = readInt(RESPONSE_FIELDS[24])!!
        val inviteCode = readString(RESPONSE_FIELDS[25])!!
        val explanation = readString(RESPONSE_FIELDS[26])
        val joinedTeamsCount = readInt(RESPONSE_FIELDS[27])
        val maxAllowedTeams = readInt(RESPONSE_FIELDS[28])
        val isMultipleEntry = readBoolean(RESPONSE_FIELDS[29])!!
        val isGuaranteed = readBoolean(RESPONSE_FIELDS[30])!!
        // Each contest must carry its match; a missing one throws.
        val match = readObject<Match>(RESPONSE_FIELDS[31]) { reader ->
          Match(reader)
        }!!
        DisplayContest(
          __typename = __typename,
          _id = _id,
          isInfiniteEntry = isInfiniteEntry,
          currentPrizeDisplayText = currentPrizeDisplayText,
          isBulkJoinEnabled = isBulkJoinEnabled,
          contestType = contestType,
          contestName = contestName,
          numberOfWinners = numberOfWinners,
          prizeAmount = prizeAmount,
          winnerBreakup = winnerBreakup,
          currentPrizeAmount = currentPrizeAmount,
          hasJoined = hasJoined,
          contestSize = contestSize,
          currentSize = currentSize,
          entryFee = entryFee,
          id = id,
          isFreeEntry = isFreeEntry,
          site = site,
          contestCategory = contestCategory,
          teamName = teamName,
          prizeDisplayText = prizeDisplayText,
          behaviour = behaviour,
          isPartnerContest = isPartnerContest,
          effectiveEntryFee = effectiveEntryFee,
          winnerPercent = winnerPercent,
          inviteCode = inviteCode,
          explanation = explanation,
          joinedTeamsCount = joinedTeamsCount,
          maxAllowedTeams = maxAllowedTeams,
          isMultipleEntry = isMultipleEntry,
          isGuaranteed = isGuaranteed,
          match = match
        )
      }

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<DisplayContest> = ResponseFieldMapper { invoke(it) }
    }
  }


  /**
   * One match on the main matches list. It differs from Edge1 by carrying marqueePlayers, which is
   * present only when shouldShowMarqueePlayers is true, and by having no foryouContests.
   * __typename has no default here, so direct construction must pass it.
   */
  public data class Edge(
    public val __typename: String,
    public val marqueePlayers: MarqueePlayers?,
    public val id: Int,
    public val name: String,
    public val startTime: Date,
    public val matchDetail: String?,
    public val contestSummary: ContestSummary?,
    public val status: MatchStatus,
    public val lineupStatus: RoundLineupStatus?,
    public val isFantasyLiveMatchAvailable: Boolean?,
    public val matchHighlight: MatchHighlight?,
    public val squads: List<Squad>,
    public val tour: Tour,
    public val liveBroadcast: LiveBroadcast?,
    public val isNotificationSubscribed: Boolean?,
    public val notificationSubscriptions: List<NotificationSubscription>?,
  ) {
        /**
         * The lambda parameter it is the writer, so properties are reached through this@Edge.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
            it.writeObject(RESPONSE_FIELDS[1], this@Edge.marqueePlayers?.marshaller())
            it.writeInt(RESPONSE_FIELDS[2], this@Edge.id)
            it.writeString(RESPONSE_FIELDS[3], this@Edge.name)
            // startTime is written through the DATE custom field, so the same adapter set that
            // parsed it is needed to write it.
            it.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Edge.startTime)
            it.writeString(RESPONSE_FIELDS[5], this@Edge.matchDetail)
            it.writeObject(RESPONSE_FIELDS[6], this@Edge.contestSummary?.marshaller())
            it.writeString(RESPONSE_FIELDS[7], this@Edge.status.rawValue)
            it.writeString(RESPONSE_FIELDS[8], this@Edge.lineupStatus?.rawValue)
            it.writeBoolean(RESPONSE_FIELDS[9], this@Edge.isFantasyLiveMatchAvailable)
            it.writeObject(RESPONSE_FIELDS[10], this@Edge.matchHighlight?.marshaller())
            // Every squad is non-null, so each is written through its own marshaller with no null
            // check.
            it.writeList(RESPONSE_FIELDS[11], this@Edge.squads) { value, listItemWriter ->
                    value?.forEach { obj ->
                        listItemWriter.writeObject(obj.marshaller())
                    }
                }
            it.writeObject(RESPONSE_FIELDS[12], this@Edge.tour.marshaller())
            it.writeObject(RESPONSE_FIELDS[13], this@Edge.liveBroadcast?.marshaller())
            it.writeBoolean(RESPONSE_FIELDS[14], this@Edge.isNotificationSubscribed)
            // A null notificationSubscriptions reaches the lambda as null and writes no items.
            it.writeList(RESPONSE_FIELDS[15], this@Edge.notificationSubscriptions) { value, listItemWriter ->
                    value?.forEach { obj ->
                        listItemWriter.writeObject(obj.marshaller())
                    }
                }
        }

    public companion object {
      /**
       * Sixteen fields, indexed 0 to 15 by both marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
      )

      /**
       * Reads each field inline as a constructor argument, using anonymous ObjectReader and
       * ListReader objects in place of lambdas.
       */
      public operator fun invoke(reader: ResponseReader): Edge = Edge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          marqueePlayers = reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[1],
              object : ResponseReader.ObjectReader<MarqueePlayers> {
                // Only reached when marqueePlayers is present; otherwise readObject returns null
                // and the property stays null.
                override fun read(reader: ResponseReader): MarqueePlayers =
                    MarqueePlayers.invoke(reader)
              }),
          id = reader.readInt(RESPONSE_FIELDS[2])!!,
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
          matchDetail = reader.readString(RESPONSE_FIELDS[5]),
          contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[6],
              object : ResponseReader.ObjectReader<ContestSummary> {
                // Absent summaries are left null.
                override fun read(reader: ResponseReader): ContestSummary =
                    ContestSummary.invoke(reader)
              }),
          status = reader.readString(RESPONSE_FIELDS[7])!!.let {
              // status is required; its raw string is mapped to MatchStatus.
              MatchStatus.safeValueOf(it)
            },
          lineupStatus = reader.readString(RESPONSE_FIELDS[8])?.let {
              // lineupStatus is optional and converted only when present.
              RoundLineupStatus.safeValueOf(it)
            },
          isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
          matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[10],
              object : ResponseReader.ObjectReader<MatchHighlight> {
                // Reads the optional highlight.
                override fun read(reader: ResponseReader): MatchHighlight =
                    MatchHighlight.invoke(reader)
              }),
          squads = reader.readList<Squad>(RESPONSE_FIELDS[11],
              object : ResponseReader.ListReader<Squad> {
                // Each list item is read as an object; a null entry comes back as null and is
                // rejected by the !!.map below.
                override fun read(reader: ResponseReader.ListItemReader): Squad =
                    reader.readObject<Squad>(object : ResponseReader.ObjectReader<Squad> {
                      // Delegates each squad to Squad.invoke.
                      override fun read(reader: ResponseReader): Squad =
                          Squad.invoke(reader)
                    })
              })!!.map { it!! },
          tour = reader.readObject<Tour>(RESPONSE_FIELDS[12],
              object : ResponseReader.ObjectReader<Tour> {
                // tour is required; the !! after this reader fails the parse if it is missing.
                override fun read(reader: ResponseReader): Tour = Tour.invoke(reader)
              })!!,
          liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[13],
              object : ResponseReader.ObjectReader<LiveBroadcast> {
                // Reads the optional broadcast.
                override fun read(reader: ResponseReader): LiveBroadcast =
                    LiveBroadcast.invoke(reader)
              }),
          isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[14]),
          notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[15],
              object : ResponseReader.ListReader<NotificationSubscription> {
                // Entries of the optional subscription list must be non-null, which the ?.map {
                // it!! } below enforces once the list exists.
                override fun read(reader: ResponseReader.ListItemReader): NotificationSubscription =
                    reader.readObject<NotificationSubscription>(object :
                        ResponseReader.ObjectReader<NotificationSubscription> {
                      // Delegates each subscription to NotificationSubscription.invoke.
                      override fun read(reader: ResponseReader): NotificationSubscription =
                          NotificationSubscription.invoke(reader)
                    })
              })?.map { it!! }
        )

      /**
       * Delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }


  /**
   * One match under customMatches. It adds foryouContests to the fields shared with Edge and uses
   * the numbered nested types ContestSummary1, MatchHighlight1, Squad1, Tour1, LiveBroadcast1 and
   * NotificationSubscription1.
   */
  public data class Edge1(
    public val __typename: String = "Match",
    public val id: Int,
    public val name: String,
    public val startTime: Date,
    public val matchDetail: String?,
    public val contestSummary: ContestSummary1?,
    public val status: MatchStatus,
    public val lineupStatus: RoundLineupStatus?,
    public val isFantasyLiveMatchAvailable: Boolean?,
    public val matchHighlight: MatchHighlight1?,
    public val squads: List<Squad1>,
    public val tour: Tour1,
    public val liveBroadcast: LiveBroadcast1?,
    public val isNotificationSubscribed: Boolean?,
    public val notificationSubscriptions: List<NotificationSubscription1>?,
    public val foryouContests: ForyouContests?,
  ) {
    /**
     * Writes sixteen fields by index; foryouContests at 15 is written as null when absent.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        // startTime goes through the DATE custom field, as on Edge.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
        writer.writeString(RESPONSE_FIELDS[4], matchDetail)
        writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
        writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
        writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
        // squads entries are non-null, so each is marshalled directly.
        writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
        writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
        writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        // A null foryouContests gives a null marshaller and a null object in the output.
        writer.writeObject(RESPONSE_FIELDS[15], foryouContests?.marshaller())
      }
    }

    public companion object {
      /**
       * Public, unlike the private arrays in the other nested classes, so code outside the class
       * can read it.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null),
        ResponseField.forObject("foryouContests", "foryouContests", null, true, null)
      )

      /**
       * Required fields use !!, optional ones stay nullable; lists use !!.map or ?.map to reject
       * null entries.
       */
      public operator fun invoke(reader: ResponseReader): Edge1 = Edge1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
          matchDetail = reader.readString(RESPONSE_FIELDS[4]),
          contestSummary = reader.readObject<ContestSummary1>(RESPONSE_FIELDS[5],
              object : ResponseReader.ObjectReader<ContestSummary1> {
                // Reads the optional summary through ContestSummary1.
                override fun read(reader: ResponseReader): ContestSummary1 =
                    ContestSummary1.invoke(reader)
              }),
          status = reader.readString(RESPONSE_FIELDS[6])!!.let {
              // status is required and converted by safeValueOf.
              MatchStatus.safeValueOf(it)
            },
          lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let {
              // lineupStatus is optional.
              RoundLineupStatus.safeValueOf(it)
            },
          isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8]),
          matchHighlight = reader.readObject<MatchHighlight1>(RESPONSE_FIELDS[9],
              object : ResponseReader.ObjectReader<MatchHighlight1> {
                // Reads the optional highlight through MatchHighlight1.
                override fun read(reader: ResponseReader): MatchHighlight1 =
                    MatchHighlight1.invoke(reader)
              }),
          squads = reader.readList<Squad1>(RESPONSE_FIELDS[10],
              object : ResponseReader.ListReader<Squad1> {
                // A null squad entry is rejected by the !!.map that follows this reader.
                override fun read(reader: ResponseReader.ListItemReader): Squad1 =
                    reader.readObject<Squad1>(object : ResponseReader.ObjectReader<Squad1> {
                      // Delegates each squad to Squad1.invoke.
                      override fun read(reader: ResponseReader): Squad1 =
                          Squad1.invoke(reader)
                    })
              })!!.map { it!! },
          tour = reader.readObject<Tour1>(RESPONSE_FIELDS[11],
              object : ResponseReader.ObjectReader<Tour1> {
                // Reads the required tour; the trailing !! rejects a missing one.
                override fun read(reader: ResponseReader): Tour1 = Tour1.invoke(reader)
              })!!,
          liveBroadcast = reader.readObject<LiveBroadcast1>(RESPONSE_FIELDS[12],
              object : ResponseReader.ObjectReader<LiveBroadcast1> {
                // Reads the optional broadcast through LiveBroadcast1.
                override fun read(reader: ResponseReader): LiveBroadcast1 =
                    LiveBroadcast1.invoke(reader)
              }),
          isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13]),
          notificationSubscriptions = reader.readList<NotificationSubscription1>(RESPONSE_FIELDS[14],
              object : ResponseReader.ListReader<NotificationSubscription1> {
                // Subscription list entries are made non-null by the ?.map that follows.
                override fun read(reader: ResponseReader.ListItemReader): NotificationSubscription1 =
                    reader.readObject<NotificationSubscription1>(object :
                        ResponseReader.ObjectReader<NotificationSubscription1> {
                      // Delegates each subscription to NotificationSubscription1.invoke.
                      override fun read(reader: ResponseReader): NotificationSubscription1 =
                          NotificationSubscription1.invoke(reader)
                    })
              })?.map { it!! },
          foryouContests = reader.readObject<ForyouContests>(RESPONSE_FIELDS[15],
              object : ResponseReader.ObjectReader<ForyouContests> {
                // foryouContests is optional and left null when absent.
                override fun read(reader: ResponseReader): ForyouContests =
                    ForyouContests.invoke(reader)
              })
        )

      /**
       * Delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<Edge1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }


  /**
   * A fee consisting of a monetary value and a set currency.
   */
  data class EffectiveEntryFee(
    public val __typename: String = "Currency",
    public val amount: Double,
    /**
     * ISO 4217 currency code.
     */
    public val code: String,
    /**
     * Localized representation of the currency.
     */
    public val symbol: String
  ) {
    /**
     * Writes the four fields by position; this@EffectiveEntryFee is used because it is the writer.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], this@EffectiveEntryFee.__typename)
          it.writeDouble(RESPONSE_FIELDS[1], this@EffectiveEntryFee.amount)
          it.writeString(RESPONSE_FIELDS[2], this@EffectiveEntryFee.code)
          it.writeString(RESPONSE_FIELDS[3], this@EffectiveEntryFee.symbol)
        }

    public companion object {
      /**
       * All four fields are non-optional.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * Passes arguments by position, so their order must follow the constructor: __typename,
       * amount, code, symbol.
       */
      public operator fun invoke(reader: ResponseReader): EffectiveEntryFee = EffectiveEntryFee(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!
        )

      /**
       * The backticks do not change the name; this is still Mapper(), and it delegates to invoke.
       */
      public fun `Mapper`(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper {
          EffectiveEntryFee(it)
        }
    }
  }


  /**
   * A fee consisting of a monetary value and a set currency.
   */
  data class EntryFee(
    public val __typename: String = "Currency",
    public val amount: Double,
    /**
     * ISO 4217 currency code.
     */
    public val code: String,
    /**
     * Localized representation of the currency.
     */
    public val symbol: String
  ) {
    /**
     * Same four-field write as EffectiveEntryFee, with amount written as a double at index 1.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], this@EntryFee.__typename)
          it.writeDouble(RESPONSE_FIELDS[1], this@EntryFee.amount)
          it.writeString(RESPONSE_FIELDS[2], this@EntryFee.code)
          it.writeString(RESPONSE_FIELDS[3], this@EntryFee.symbol)
        }

    public companion object {
      /**
       * Four non-optional fields in constructor order.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * Positional construction; swapping code and symbol in the array would silently swap them in
       * the result, since both are strings.
       */
      public operator fun invoke(reader: ResponseReader): EntryFee = EntryFee(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!
        )

      /**
       * Delegates to invoke via EntryFee(it).
       */
      public fun `Mapper`(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper {
          EntryFee(it)
        }
    }
  }


  /**
   * One site filter, present in Site.filter only when filterFetch is true, which is its document
   * default. filterOptions may be absent.
   */
  data class Filter(
    public val __typename: String = "MatchesFilter",
    public val id: Int,
    public val name: String,
    public val hasOptions: Boolean,
    public val filterOptions: List<FilterOption>?
  ) {
    /**
     * Inside forEach, it is the option rather than the writer, so the option's own marshaller
     * writes it.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], this@Filter.__typename)
          it.writeInt(RESPONSE_FIELDS[1], this@Filter.id)
          it.writeString(RESPONSE_FIELDS[2], this@Filter.name)
          it.writeBoolean(RESPONSE_FIELDS[3], this@Filter.hasOptions)
          it.writeList(RESPONSE_FIELDS[4], this@Filter.filterOptions) { value, listItemWriter ->
              value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

    public companion object {
      /**
       * Five fields; only filterOptions at index 4 is optional.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("hasOptions", "hasOptions", null, false, null),
        ResponseField.forList("filterOptions", "filterOptions", null, true, null)
      )

      /**
       * Positional arguments in constructor order. The optional list accepts absence but no null
       * entries.
       */
      public operator fun invoke(reader: ResponseReader): Filter = Filter(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readBoolean(RESPONSE_FIELDS[3])!!,
          reader.readList(RESPONSE_FIELDS[4]) {
            // Each option is read as an object; a null one is rejected by the it!! that follows.
            it.readObject<FilterOption> { FilterOption(it) }
          }?.map { it!! }
        )

      /**
       * Delegates to invoke.
       */
      public fun `Mapper`(): ResponseFieldMapper<Filter> = ResponseFieldMapper {
          Filter(it)
        }
    }
  }


  /**
   * One option of a Filter.
   */
  data class FilterOption(
    val __typename: String = "FilterOptionValues",
    val id: Int,
    val name: String
  ) {
    /**
     * Writes the three fields by index.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )

       /**
        * All three fields are required.
        */
       operator fun invoke(reader: ResponseReader): FilterOption {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        return FilterOption(
            __typename = __typename,
            id = id,
            name = name
        )
      }

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<FilterOption> =
          ResponseFieldMapper { invoke(it) }
    }
  }


  /**
   * Flag image of a Squad on the main matches list.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes __typename then src.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

       /**
        * Both strings are required.
        */
       operator fun invoke(reader: ResponseReader): Flag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag(
            __typename = __typename,
            src = src
        )
      }

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { invoke(it) }
    }
  }


  /**
   * Flag image of a Squad1 under customMatches.
   */
  data class Flag1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Same two-field write as Flag.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

       /**
        * Throws if either string is missing.
        */
       operator fun invoke(reader: ResponseReader): Flag1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag1(
            __typename = __typename,
            src = src
        )
      }

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Flag1> = ResponseFieldMapper { invoke(it) }
    }
  }


  /**
   * Flag image of a Squad2 in suggested tours.
   */
  data class Flag2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Same two-field write as the other flag classes.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

       /**
        * Both fields required.
        */
       operator fun invoke(reader: ResponseReader): Flag2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag2(
            __typename = __typename,
            src = src
        )
      }

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Flag2> = ResponseFieldMapper { invoke(it) }
    }
  }


  /**
   * Flag-with-name image of a Squad on the main list.
   */
  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes __typename and src in array order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

       /**
        * Throws if either field is missing.
        */
       operator fun invoke(reader: ResponseReader): FlagWithName {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName(
            __typename = __typename,
            src = src
        )
      }

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper {
          invoke(it) }
    }
  }


    /**
     * Flag-with-name image of a Squad1 under customMatches. Its companion comes before marshaller,
     * which can still reach the private RESPONSE_FIELDS.
     */
    data class FlagWithName1 (
        val __typename: String = "Artwork",
        val src: String
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null))

            /**
             * Builds the result positionally as (__typename, src).
             */
            operator fun invoke(reader: ResponseReader): FlagWithName1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return FlagWithName1(__typename, src)
            }

            /**
             * FlagWithName1(it) takes a reader, so it resolves to the companion invoke rather than
             * the two-string constructor.
             */
            fun Mapper(): ResponseFieldMapper<FlagWithName1> = ResponseFieldMapper { FlagWithName1(it) }
        }

        /**
         * this is the data instance here, since the SAM lambda does not rebind it.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeString(RESPONSE_FIELDS[1], this.src)
        }
    }

    /**
     * Flag-with-name image of a Squad2 in suggested tours.
     */
    data class FlagWithName2 (
        val __typename: String = "Artwork",
        val src: String
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null))

            /**
             * Positional construction from the two required strings.
             */
            operator fun invoke(reader: ResponseReader): FlagWithName2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return FlagWithName2(__typename, src)
            }

            /**
             * Resolves to the companion invoke, because the argument is a reader.
             */
            fun Mapper(): ResponseFieldMapper<FlagWithName2> = ResponseFieldMapper { FlagWithName2(it) }
        }

        /**
         * Writes the two fields in array order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeString(RESPONSE_FIELDS[1], this.src)
        }
    }


    /**
     * Contest section under a customMatches edge. It holds display counts and the list of
     * DisplayContest entries; the list and all its entries are required.
     */
    data class ForyouContests (
        val __typename: String = "ContestSection",
        val id: Int,
        val name: String,
        val description: String,
        val totalContestCount: Int,
        val displayContestCount: Int,
        val displayContests: List<DisplayContest>
    ) {

        /**
         * Seven non-optional fields, with displayContests last.
         */
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("description", "description", null, false, null),
                ResponseField.forInt("totalContestCount", "totalContestCount", null, false, null),
                ResponseField.forInt("displayContestCount", "displayContestCount", null, false, null),
                ResponseField.forList("displayContests", "displayContests", null, false, null))

            /**
             * Reads the six scalar fields, then the contest list, and builds the section
             * positionally.
             */
            operator fun invoke(reader: ResponseReader): ForyouContests {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val name = reader.readString(RESPONSE_FIELDS[2])!!
                val description = reader.readString(RESPONSE_FIELDS[3])!!
                val totalContestCount = reader.readInt(RESPONSE_FIELDS[4])!!
                val displayContestCount = reader.readInt(RESPONSE_FIELDS[5])!!
                // Each list item is a nested DisplayContest object
                val displayContests = reader.readList<DisplayContest>(RESPONSE_FIELDS[6]) { reader ->
                    reader.readObject<DisplayContest> { objectReader ->
                        DisplayContest(objectReader)
                    }
                }!!
                // The it!! map rejects any null contest, after the !! above has rejected a missing
                // list.
                return ForyouContests(__typename, id, name, description, totalContestCount, displayContestCount, displayContests.map { it!! })
            }

            /**
             * Resolves to invoke, since the argument is a reader.
             */
            fun Mapper(): ResponseFieldMapper<ForyouContests> = ResponseFieldMapper { ForyouContests(it) }
        }

        /**
         * Writes the counts as ints and each contest through DisplayContest.marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeInt(RESPONSE_FIELDS[1], this.id)
            it.writeString(RESPONSE_FIELDS[2], this.name)
            it.writeString(RESPONSE_FIELDS[3], this.description)
            it.writeInt(RESPONSE_FIELDS[4], this.totalContestCount)
            it.writeInt(RESPONSE_FIELDS[5], this.displayContestCount)
            it.writeList(RESPONSE_FIELDS[6], this.displayContests) { value, listItemWriter ->
                value?.forEach { displayContest -> listItemWriter.writeObject(displayContest.marshaller()) }
            }
        }
    }


  /**
   * Broadcast channel on a main-list Edge. The artwork list and its entries are required.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    /**
     * Writes __typename, then each artwork through its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * Positional construction: the typename, then the artwork list with nulls rejected.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast = reader.run {
        LiveBroadcast(
          readString(RESPONSE_FIELDS[0])!!,
          readList<Artwork>(RESPONSE_FIELDS[1]) { listItem ->
            listItem.readObject<Artwork> { objectReader -> Artwork(objectReader) }
          }!!.map { it!! }
        )
      }

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }


  /**
   * Broadcast channel on a customMatches edge, holding Artwork1 items.
   */
  data class LiveBroadcast1(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork1>
  ) {
    /**
     * Same write as LiveBroadcast, with Artwork1 marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * A missing list or any null artwork throws.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast1 = reader.run {
        LiveBroadcast1(
          readString(RESPONSE_FIELDS[0])!!,
          readList<Artwork1>(RESPONSE_FIELDS[1]) { listItem ->
            listItem.readObject<Artwork1> { objectReader -> Artwork1(objectReader) }
          }!!.map { it!! }
        )
      }

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<LiveBroadcast1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }


  /**
   * Broadcast channel on a suggested-tour match, holding Artwork2 items.
   */
  data class LiveBroadcast2(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork2>
  ) {
    /**
     * Same list write, with Artwork2 marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * Reads the required typename and the non-null artwork list.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast2 = reader.run {
        LiveBroadcast2(
          readString(RESPONSE_FIELDS[0])!!,
          readList<Artwork2>(RESPONSE_FIELDS[1]) { listItem ->
            listItem.readObject<Artwork2> { objectReader -> Artwork2(objectReader) }
          }!!.map { it!! }
        )
      }

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<LiveBroadcast2> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }


  /**
   * Marquee players on a main-list Edge. Both the list and its entries may be null, and null
   * entries are kept in place.
   */
  data class MarqueePlayers(
    val __typename: String = "MarqueePlayersData",
    val players: List<Player?>?,
    val tooltipText: String?
  ) {
    /**
     * A null player is written as a null object through it?.marshaller().
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], players) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[2], tooltipText)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("players", "players", null, true, null),
        ResponseField.forString("tooltipText", "tooltipText", null, true, null)
      )

      /**
       * No map is applied to players, so the list keeps any null entries and may itself be null.
       */
      operator fun invoke(reader: ResponseReader): MarqueePlayers = reader.run {
        MarqueePlayers(
          readString(RESPONSE_FIELDS[0])!!,
          readList<Player>(RESPONSE_FIELDS[1]) { listItem ->
            listItem.readObject<Player> { objectReader -> Player(objectReader) }
          },
          readString(RESPONSE_FIELDS[2])
        )
      }

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<MarqueePlayers> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Short match record attached to each DisplayContest. It carries only id, status, name, start
   * time and two availability flags.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val status: MatchStatus,
    val name: String,
    val startTime: Date,
    val isFantasyLiveMatchAvailable: Boolean?,
    val isFantasyCommentaryAvailable: Boolean?
    ) {
    /**
     * status is written as its raw string and startTime through the DATE custom field.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
          it.writeInt(RESPONSE_FIELDS[1], this@Match.id)
          it.writeString(RESPONSE_FIELDS[2], this@Match.status.rawValue)
          it.writeString(RESPONSE_FIELDS[3], this@Match.name)
          it.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Match.startTime)
          it.writeBoolean(RESPONSE_FIELDS[5], this@Match.isFantasyLiveMatchAvailable)
          it.writeBoolean(RESPONSE_FIELDS[6], this@Match.isFantasyCommentaryAvailable)
        }


    public companion object {
      /**
       * Seven fields; the two availability flags at 5 and 6 are optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forEnum("status", "status", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null), ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null), ResponseField.forBoolean("isFantasyCommentaryAvailable", "isFantasyCommentaryAvailable", null, true, null))

      /**
       * id, status, name and startTime are required; the two flags may be null.
       */
      public operator fun invoke(reader: ResponseReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val status = reader.readString(RESPONSE_FIELDS[2])!!.let { MatchStatus.safeValueOf(it) }
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[5])
        val isFantasyCommentaryAvailable = reader.readBoolean(RESPONSE_FIELDS[6])
        return Match(__typename, id, status, name, startTime,
            isFantasyLiveMatchAvailable, isFantasyCommentaryAvailable)
      }

      /**
       * The explicit type argument spells out what is built; the body delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper<Match> {
        invoke(it)
      }
    }
  }


  /**
   * Match inside a suggested tour (Tour2). It has the same fields as Edge1 minus foryouContests
   * and uses the types numbered 2 plus Tour3.
   */
  data class Match1(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val contestSummary: ContestSummary2?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight2?,
    val squads: List<Squad2>,
    val tour: Tour3,
    val liveBroadcast: LiveBroadcast2?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription2>?
    ) {
    /**
     * Writes fifteen fields by index, using this@Match1 because it is the writer.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], this@Match1.__typename)
          it.writeInt(RESPONSE_FIELDS[1], this@Match1.id)
          it.writeString(RESPONSE_FIELDS[2], this@Match1.name)
          it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Match1.startTime)
          it.writeString(RESPONSE_FIELDS[4], this@Match1.matchDetail)
          it.writeObject(RESPONSE_FIELDS[5], this@Match1.contestSummary?.marshaller())
          it.writeString(RESPONSE_FIELDS[6], this@Match1.status.rawValue)
          it.writeString(RESPONSE_FIELDS[7], this@Match1.lineupStatus?.rawValue)
          it.writeBoolean(RESPONSE_FIELDS[8], this@Match1.isFantasyLiveMatchAvailable)
          it.writeObject(RESPONSE_FIELDS[9], this@Match1.matchHighlight?.marshaller())
          it.writeList(RESPONSE_FIELDS[10], this@Match1.squads) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
          it.writeObject(RESPONSE_FIELDS[11], this@Match1.tour.marshaller())
          it.writeObject(RESPONSE_FIELDS[12], this@Match1.liveBroadcast?.marshaller())
          it.writeBoolean(RESPONSE_FIELDS[13], this@Match1.isNotificationSubscribed)
          it.writeList(RESPONSE_FIELDS[14], this@Match1.notificationSubscriptions) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
        }


    public companion object {
      /**
       * Fifteen fields in the order marshaller and invoke use.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null), ResponseField.forString("matchDetail", "matchDetail", null, true, null), ResponseField.forObject("contestSummary", "contestSummary", null, true, null), ResponseField.forEnum("status", "status", null, false, null), ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null), ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null), ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null), ResponseField.forList("squads", "squads", null, false, null), ResponseField.forObject("tour", "tour", null, false, null), ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null), ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null), ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null))

      /**
       * Reads each field into a local, then builds the match positionally at the end.
       */
      public operator fun invoke(reader: ResponseReader): Match1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val matchDetail = reader.readString(RESPONSE_FIELDS[4])
        // Optional summary, read through ContestSummary2.
        val contestSummary = reader.readObject<ContestSummary2>(RESPONSE_FIELDS[5]) { reader ->
          ContestSummary2(reader)
        }
        val status = reader.readString(RESPONSE_FIELDS[6])!!.let { MatchStatus.safeValueOf(it) }
        val lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it) }
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8])
        val matchHighlight = reader.readObject<MatchHighlight2>(RESPONSE_FIELDS[9]) { reader ->
          MatchHighlight2(reader)
        }
        // Required list with required entries.
        val squads = reader.readList<Squad2>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject<Squad2> { reader ->
            Squad2(reader)
          }
        }!!.map { it!! }
        val tour = reader.readObject<Tour3>(RESPONSE_FIELDS[11]) { reader ->
          Tour3(reader)
        }!!
        val liveBroadcast = reader.readObject<LiveBroadcast2>(RESPONSE_FIELDS[12]) { reader ->
          LiveBroadcast2(reader)
        }
        val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13])
        // Optional list whose entries must be non-null once it exists.
        val notificationSubscriptions = reader.readList<NotificationSubscription2>(RESPONSE_FIELDS[14])
            { reader ->
          reader.readObject<NotificationSubscription2> { reader ->
            NotificationSubscription2(reader)
          }
        }?.map { it!! }
        // Positional arguments must follow the constructor order exactly; several neighbours share
        // a type, such as matchDetail and the optional booleans, so a swap would still compile.
        return Match1(__typename, id, name, startTime, matchDetail, contestSummary, status,
            lineupStatus, isFantasyLiveMatchAvailable, matchHighlight, squads, tour, liveBroadcast,
            isNotificationSubscribed, notificationSubscriptions)
      }

      /**
       * Delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<Match1> = ResponseFieldMapper<Match1> {
        invoke(it)
      }
    }
  }


    /**
     * Text and colour highlight on a main-list Edge.
     */
    data class MatchHighlight(
        val __typename: String = "MatchHighlight",
        val text: String,
        val color: String
    ) {
        /**
         * this refers to the data instance inside the SAM lambda.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.text)
            writer.writeString(RESPONSE_FIELDS[2], this.color)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forString("color", "color", null, false, null)
            )

            /**
             * All three strings are required.
             */
            operator fun invoke(reader: ResponseReader): MatchHighlight {
                return MatchHighlight(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    text = reader.readString(RESPONSE_FIELDS[1])!!,
                    color = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            /**
             * Resolves to invoke, since the argument is a reader.
             */
            fun Mapper(): ResponseFieldMapper<MatchHighlight> {
                return ResponseFieldMapper { reader -> MatchHighlight(reader) }
            }
        }
    }


  /**
   * Highlight on a customMatches edge.
   */
  data class MatchHighlight1(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    /**
     * Writes the three strings in array order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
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

      /**
       * Throws on any missing field.
       */
      operator fun invoke(reader: ResponseReader): MatchHighlight1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight1(
          __typename = __typename,
          text = text,
          color = color
        )
      }

      /**
       * Delegates to invoke through MatchHighlight1(reader).
       */
      fun Mapper(): ResponseFieldMapper<MatchHighlight1> = ResponseFieldMapper { reader ->
        MatchHighlight1(reader)
      }
    }
  }


  /**
   * Highlight on a suggested-tour match.
   */
  data class MatchHighlight2(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    /**
     * Same three-field write.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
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

      /**
       * Reads three required strings.
       */
      operator fun invoke(reader: ResponseReader): MatchHighlight2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight2(
          __typename = __typename,
          text = text,
          color = color
        )
      }

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<MatchHighlight2> = ResponseFieldMapper { reader ->
        MatchHighlight2(reader)
      }
    }
  }


  /**
   * Main paginated list of upcoming matches. Edges and their entries are required, unlike
   * CustomMatches, which keeps null edges.
   */
  data class Matches(
    val __typename: String = "PaginatedMatches",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    /**
     * Writes each edge through Edge.marshaller, then pageInfo.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { edge -> listItemWriter.writeObject(edge.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * Reads the typename, the edge list and pageInfo, all required.
       */
      operator fun invoke(reader: ResponseReader): Matches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The type parameters are inferred from the lambda, and a null edge throws at it!!.
        val edges = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject { edgeReader -> Edge(edgeReader) }
        }!!.map { it!! }
        // A missing pageInfo throws.
        val pageInfo = reader.readObject(RESPONSE_FIELDS[2]) { pageInfoReader ->
          PageInfo(pageInfoReader)
        }!!
        return Matches(
          __typename = __typename,
          edges = edges,
          pageInfo = pageInfo
        )
      }

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Matches> = ResponseFieldMapper { reader ->
        Matches(reader)
      }
    }
  }

    /**
     * Information about the notification subscription
     */
    data class NotificationSubscription(
        val __typename: String = "NotificationSubscription",
        /**
         * Name of the notifcation subscription object
         */
        val name: String,
        /**
         * Details about the notification subscription
         */
        val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
    ) {
        /**
         * Writes the name and each option through NotificationSubscriptionOption.marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription.name)
                writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription.notificationSubscriptionOptions)
                { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Three non-optional fields; the option list is required.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null,
                            false, null))
            /**
             * Reads the name and the option list, rejecting a missing list or any null option.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscription = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val name = readString(RESPONSE_FIELDS[1])!!
                // The trailing lambda is the list reader; each item is read as a
                // NotificationSubscriptionOption object.
                val notificationSubscriptionOptions = readList(RESPONSE_FIELDS[2])
                { reader ->
                    val option = reader.readObject<NotificationSubscriptionOption> { reader ->
                        NotificationSubscriptionOption(reader)
                    }
                    // The local is returned as the item value, possibly null, and the !!.map below
                    // rejects null.
                    option
                }!!
                        .map { it!! }
                NotificationSubscription(__typename = __typename, name = name,
                        notificationSubscriptionOptions = notificationSubscriptionOptions)
            }

            /**
             * Delegates to invoke via NotificationSubscription(it).
             */
            fun Mapper(): ResponseFieldMapper<NotificationSubscription> {
                return ResponseFieldMapper.invoke {
                    NotificationSubscription(it)
                }
            }
        }
    }


    /**
     * Information about the notification subscription
     */
    data class NotificationSubscription1(
        val __typename: String = "NotificationSubscription",
        /**
         * Name of the notifcation subscription object
         */
        val name: String,
        /**
         * Details about the notification subscription
         */
        val notificationSubscriptionOptions: List<NotificationSubscriptionOption1>
    ) {
        /**
         * Same write as NotificationSubscription, for a customMatches edge.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription1.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription1.name)
                writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription1.notificationSubscriptionOptions)
                { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Three required fields, as in NotificationSubscription.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null,
                            false, null))
            /**
             * Reads required name and options; a null option throws.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscription1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val name = readString(RESPONSE_FIELDS[1])!!
                // Each list item becomes a NotificationSubscriptionOption1.
                val notificationSubscriptionOptions = readList(RESPONSE_FIELDS[2])
                { reader ->
                    val option = reader.readObject<NotificationSubscriptionOption1> { reader ->
                        NotificationSubscriptionOption1(reader)
                    }
                    option
                }!!
                        .map { it!! }
                NotificationSubscription1(__typename = __typename, name = name,
                        notificationSubscriptionOptions = notificationSubscriptionOptions)
            }

            /**
             * Delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<NotificationSubscription1> {
                return ResponseFieldMapper.invoke {
                    NotificationSubscription1(it)
                }
            }
        }
    }


    /**
     * Information about the notification subscription
     */
    data class NotificationSubscription2(
        val __typename: String = "NotificationSubscription",
        /**
         * Name of the notifcation subscription object
         */
        val name: String,
        /**
         * Details about the notification subscription
         */
        val notificationSubscriptionOptions: List<NotificationSubscriptionOption2>
    ) {
        /**
         * Subscription write for a suggested-tour match.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription2.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription2.name)
                writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription2.notificationSubscriptionOptions)
                { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Three required fields.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null,
                            false, null))
            /**
             * The same reads, using NotificationSubscriptionOption2 for the items.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscription2 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val name = readString(RESPONSE_FIELDS[1])!!
                // Each item is read as an object; nulls are rejected after the list is read.
                val notificationSubscriptionOptions = readList(RESPONSE_FIELDS[2])
                { reader ->
                    val option = reader.readObject<NotificationSubscriptionOption2> { reader ->
                        NotificationSubscriptionOption2(reader)
                    }
                    option
                }!!
                        .map { it!! }
                NotificationSubscription2(__typename = __typename, name = name,
                        notificationSubscriptionOptions = notificationSubscriptionOptions)
            }

            /**
             * Delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<NotificationSubscription2> {
                return ResponseFieldMapper.invoke {
                    NotificationSubscription2(it)
                }
            }
        }
    }

  /**
   *   Notification Data
   */
  public data class NotificationSubscriptionOption(
    public val __typename: String = "NotificationSubscriptionOptions",
    public val id: Int,
    public val type: String,
    public val name: String,
    public val isSelected: Boolean
  ) {
    /**
     * Writes the five fields, with id as int and isSelected as boolean.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }

    public companion object {
      /**
       * All five fields are non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      /**
       * Every field uses !!, so one missing value fails the read of the whole subscription.
       */
      public operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption =
          reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val type = readString(RESPONSE_FIELDS[2])!!
        val name = readString(RESPONSE_FIELDS[3])!!
        val isSelected = readBoolean(RESPONSE_FIELDS[4])!!
        NotificationSubscriptionOption(
          __typename = __typename,
          id = id,
          type = type,
          name = name,
          isSelected = isSelected
        )
      }

      /**
       * Delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> = ResponseFieldMapper { reader ->
        NotificationSubscriptionOption(reader)
      }
    }
  }


  /**
   *   Notification Data
   */
  public data class NotificationSubscriptionOption1(
    public val __typename: String = "NotificationSubscriptionOptions",
    public val id: Int,
    public val type: String,
    public val name: String,
    public val isSelected: Boolean
  ) {
    /**
     * Option write for the customMatches branch.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }

    public companion object {
      /**
       * Five required fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      /**
       * Reads all five required fields.
       */
      public operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption1 =
          reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val type = readString(RESPONSE_FIELDS[2])!!
        val name = readString(RESPONSE_FIELDS[3])!!
        val isSelected = readBoolean(RESPONSE_FIELDS[4])!!
        NotificationSubscriptionOption1(
          __typename = __typename,
          id = id,
          type = type,
          name = name,
          isSelected = isSelected
        )
      }

      /**
       * Delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption1> = ResponseFieldMapper { reader ->
        NotificationSubscriptionOption1(reader)
      }
    }
  }

  /**
   * Option inside NotificationSubscription2, on suggested-tour matches.
   */
  public data class NotificationSubscriptionOption2(
    public val __typename: String = "NotificationSubscriptionOptions",
    public val id: Int,
    public val type: String,
    public val name: String,
    public val isSelected: Boolean
  ) {
    /**
     * Same five-field write as the other option classes.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }

    public companion object {
      /**
       * Five required fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      /**
       * Reads all five required fields.
       */
      public operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption2 =
          reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val type = readString(RESPONSE_FIELDS[2])!!
        val name = readString(RESPONSE_FIELDS[3])!!
        val isSelected = readBoolean(RESPONSE_FIELDS[4])!!
        NotificationSubscriptionOption2(
          __typename = __typename,
          id = id,
          type = type,
          name = name,
          isSelected = isSelected
        )
      }

      /**
       * Delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption2> = ResponseFieldMapper { reader ->
        NotificationSubscriptionOption2(reader)
      }
    }
  }

  /**
   * Pagination info for the main matches list; nextPage may be null.
   */
  public data class PageInfo(
    public val __typename: String = "PageInfo",
    public val nextPage: Int?
  ) {
    /**
     * writeInt accepts the nullable nextPage and writes null when it is absent.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null)
      )

      /**
       * nextPage has no !!, so a missing value stays null instead of throwing.
       */
      public operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val nextPage = readInt(RESPONSE_FIELDS[1])
        PageInfo(
          __typename = __typename,
          nextPage = nextPage
        )
      }

      /**
       * Delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
        PageInfo(reader)
      }
    }
  }

  /**
   * Pagination info for customMatches; same shape as PageInfo.
   */
  public data class PageInfo1(
    public val __typename: String = "PageInfo",
    public val nextPage: Int?
  ) {
    /**
     * Writes nextPage, null included.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null)
      )

      /**
       * nextPage stays null when absent.
       */
      public operator fun invoke(reader: ResponseReader): PageInfo1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val nextPage = readInt(RESPONSE_FIELDS[1])
        PageInfo1(
          __typename = __typename,
          nextPage = nextPage
        )
      }

      /**
       * Delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper { reader ->
        PageInfo1(reader)
      }
    }
  }

  /**
   * One marquee player; only name is required.
   */
  public data class Player(
    public val __typename: String = "Player",
    public val name: String,
    public val nameInitial: String?,
    public val image: String?
  ) {
    /**
     * nameInitial and image may be written as null.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], nameInitial)
      writer.writeString(RESPONSE_FIELDS[3], image)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("nameInitial", "nameInitial", null, true, null),
        ResponseField.forString("image", "image", null, true, null)
      )

      /**
       * name uses !!; the two optional strings are read as they come.
       */
      public operator fun invoke(reader: ResponseReader): Player = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val nameInitial = readString(RESPONSE_FIELDS[2])
        val image = readString(RESPONSE_FIELDS[3])
        Player(
          __typename = __typename,
          name = name,
          nameInitial = nameInitial,
          image = image
        )
      }

      /**
       * Delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<Player> = ResponseFieldMapper { reader ->
        Player(reader)
      }
    }
  }

  /**
   * Prize value of a DisplayContest, with fields ordered amount, code, symbol.
   */
  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    /**
     * Writes amount as a double at index 1.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null))

      /**
       * All four fields are required; a missing one throws.
       */
      operator fun invoke(reader: ResponseReader): PrizeAmount = PrizeAmount(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
          code = reader.readString(RESPONSE_FIELDS[2])!!,
          symbol = reader.readString(RESPONSE_FIELDS[3])!!
        )

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
    }
  }


  data class Site(
    val __typename: String = "Site",
    val slug: String,
    val name: String,
    val filter: List<Filter>?,
    /**
     * This is match section for upcoming matches
     */
    val matches: Matches,
    /**
     * Returns match section based on the requested key
     */
    val customMatches: CustomMatches?,
    val suggestedTours: SuggestedTours?
  ) {
    /**
     * Nullable sections are written as null objects or lists when absent; matches is always
     * written.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], slug)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // A null filter list reaches the lambda as null and writes nothing.
      writer.writeList(RESPONSE_FIELDS[3], filter) { value, listItemWriter -> value?.forEach {
              // Here it is each Filter, written through its own marshaller.
              listItemWriter.writeObject(it.marshaller())} }
      writer.writeObject(RESPONSE_FIELDS[4], matches.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], customMatches?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], suggestedTours?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("filter", "filter", mapOf(Pair("wlsId", mapOf(Pair("kind",
          "Variable"), Pair("variableName", "wlsId")))), true, listOf(ResponseField.Condition.booleanCondition("filterFetch", if (false) true else false))),
          ResponseField.forObject("matches", "matches", mapOf(Pair("excludeTourIds", mapOf(Pair("kind",
          "Variable"), Pair("variableName", "excludedTourIdsForPromotionalTourMatches"))),
          Pair("page", mapOf(Pair("kind", "Variable"), Pair("variableName", "pageCount"))),
          Pair("statuses", listOf("NOT_STARTED", "UP_COMING")), Pair("filters", mapOf(Pair("kind",
          "Variable"), Pair("variableName", "filterValues"))), Pair("personalizedVariant",
          mapOf(Pair("kind", "Variable"), Pair("variableName", "personalizedVariant"))),
          Pair("pageSize", mapOf(Pair("kind", "Variable"), Pair("variableName", "pageSize")))),
          false, null),
          ResponseField.forObject("customMatches", "customMatches", mapOf(Pair("excludeTourIds",
          mapOf(Pair("kind", "Variable"), Pair("variableName", "excludedTourIdsForPromotionalTourMatches"))),
          Pair("matchSection", mapOf(Pair("kind", "Variable"), Pair("variableName", "matchSection"))),
          Pair("page", mapOf(Pair("kind", "Variable"), Pair("variableName", "page")))),
          true, listOf(ResponseField.Condition.booleanCondition("showCustomMatches",
          if (false) true else false))),
          ResponseField.forObject("suggestedTours", "suggestedTours", mapOf(
          Pair("excludedTourIdsForSuggestedTourMatches", mapOf(Pair("kind", "Variable"),
          Pair("variableName", "excludedTourIdsForSuggestedTourMatches"))),
          Pair("statuses", listOf("NOT_STARTED", "UP_COMING")),
          Pair("wlsId", mapOf(Pair("kind", "Variable"), Pair("variableName", "wlsId")))), true,
          listOf(ResponseField.Condition.booleanCondition("shouldShowSuggestedTours", if (false) true else false))))

      /**
       * Reads the seven fields inline. Only matches and the scalar strings use !!; the three
       * conditional sections may come back null.
       */
      operator fun invoke(reader: ResponseReader): Site = Site(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          slug = reader.readString(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          filter = reader.readList<Filter>(RESPONSE_FIELDS[3]) { listItemReader ->
              listItemReader.readObject<Filter> { reader -> Filter(reader) }
              }?.map { it!! },
          matches = reader.readObject<Matches>(RESPONSE_FIELDS[4]) { reader ->
              Matches(reader)
            }!!,
          customMatches = reader.readObject<CustomMatches>(RESPONSE_FIELDS[5]) {
              // Builds the custom section through CustomMatches.invoke.
              reader -> CustomMatches(reader)
            },
          suggestedTours = reader.readObject<SuggestedTours>(RESPONSE_FIELDS[6]) {
              // Builds the suggested section through SuggestedTours.invoke.
              reader -> SuggestedTours(reader)
            }
        )

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
    }
  }


  /**
   * Squad Model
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
    /**
     * Writes the squad's eight fields; both flag lists go out item by item through their own
     * marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Squad.squadColorPalette)
        writer.writeInt(RESPONSE_FIELDS[2], this@Squad.id)
        writer.writeString(RESPONSE_FIELDS[3], this@Squad.name)
        writer.writeString(RESPONSE_FIELDS[4], this@Squad.shortName)
        writer.writeList(RESPONSE_FIELDS[5], this@Squad.flag) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[6], this@Squad.flagWithName) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[7], this@Squad.fullName)
      }
    }

    companion object {
      /**
       * Eight fields; squadColorPalette and fullName are the only optional ones.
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

      /**
       * Reads scalars first, then the two image lists, then fullName, and builds the squad with
       * named arguments.
       */
      operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])!!.toInt()
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val shortName = reader.readString(RESPONSE_FIELDS[4])!!
        // Every list entry must be present
        val flag = reader.readList(RESPONSE_FIELDS[5]) { listItemReader ->
          listItemReader.readObject<Flag> { Flag(it) }
        }!!.map { it!! }
        // Same rule as the flag list above: the list and each entry must be present.
        val flagWithName = reader.readList(RESPONSE_FIELDS[6]) { listItemReader ->
          listItemReader.readObject<FlagWithName> { FlagWithName(it) }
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

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Squad> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }


  /**
   * Squad on a customMatches edge, holding Flag1 and FlagWithName1 images.
   */
  data class Squad1(
    val __typename: String = "Squad",
    val squadColorPalette: String?,
    val id: Int,
    val name: String,
    val shortName: String,
    val flag: List<Flag1>,
    val flagWithName: List<FlagWithName1>,
    val fullName: String?
  ) {
    /**
     * Writes eight fields by index, each image through its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Squad1.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Squad1.squadColorPalette)
        writer.writeInt(RESPONSE_FIELDS[2], this@Squad1.id)
        writer.writeString(RESPONSE_FIELDS[3], this@Squad1.name)
        writer.writeString(RESPONSE_FIELDS[4], this@Squad1.shortName)
        writer.writeList(RESPONSE_FIELDS[5], this@Squad1.flag) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[6], this@Squad1.flagWithName) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
        writer.writeString(RESPONSE_FIELDS[7], this@Squad1.fullName)
      }
    }

    companion object {
      /**
       * Eight fields; indices 1 and 7 are optional.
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

      /**
       * Reads everything inline as named constructor arguments; missing required fields or null
       * images throw.
       */
      operator fun invoke(reader: ResponseReader): Squad1 {
        return Squad1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          squadColorPalette = reader.readString(RESPONSE_FIELDS[1]),
          id = reader.readInt(RESPONSE_FIELDS[2])!!.toInt(),
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          shortName = reader.readString(RESPONSE_FIELDS[4])!!,
          flag = reader.readList<Flag1>(RESPONSE_FIELDS[5]) { listItemReader ->
            listItemReader.readObject<Flag1> { objectReader -> Flag1(objectReader) }
          }!!.map { it!! },
          flagWithName = reader.readList<FlagWithName1>(RESPONSE_FIELDS[6]) { listItemReader ->
            listItemReader.readObject<FlagWithName1> { objectReader -> FlagWithName1(objectReader) }
          }!!.map { it!! },
          fullName = reader.readString(RESPONSE_FIELDS[7])
        )
      }

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Squad1> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }


  /**
   * Squad on a suggested-tour match, holding Flag2 and FlagWithName2 images.
   */
  data class Squad2(
    public val __typename: String = "Squad",
    public val squadColorPalette: String?,
    public val id: Int,
    public val name: String,
    public val shortName: String,
    public val flag: List<Flag2>,
    public val flagWithName: List<FlagWithName2>,
    public val fullName: String?
  ) {
    /**
     * Writes eight fields in array order.
     */
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
        writer.writeInt(RESPONSE_FIELDS[2], id)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeString(RESPONSE_FIELDS[4], shortName)
        writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[7], fullName)
      }
    }

    public companion object {
      /**
       * Same eight-field layout as the other squad classes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forList("flag", "flag", null, false, null),
        ResponseField.forList("flagWithName", "flagWithName", null, false, null),
        ResponseField.forString("fullName", "fullName", null, true, null))

      /**
       * Reads into locals and then builds the squad positionally.
       */
      public operator fun invoke(reader: ResponseReader): Squad2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val shortName = reader.readString(RESPONSE_FIELDS[4])!!
        val flag = reader.readList<Flag2>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<Flag2> { reader ->
            Flag2(reader)
          }
        }!!.map { it!! }
        val flagWithName = reader.readList<FlagWithName2>(RESPONSE_FIELDS[6]) { reader ->
          reader.readObject<FlagWithName2> { reader ->
            FlagWithName2(reader)
          }
        }!!.map { it!! }
        val fullName = reader.readString(RESPONSE_FIELDS[7])
        // The order must match the constructor; name and shortName are both strings, so swapping
        // them would still compile.
        return Squad2(__typename, squadColorPalette, id, name, shortName, flag, flagWithName,
            fullName)
      }

      /**
       * Delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<Squad2> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }


  /**
   * Suggested tours, present only when shouldShowSuggestedTours is true. The tours list may be
   * absent, but its entries must be non-null.
   */
  data class SuggestedTours(
    public val __typename: String = "SuggestedTours",
    public val tours: List<Tour2>?
  ) {
    /**
     * Writes each tour through Tour2.marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], tours) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
      }
    }

    public companion object {
      /**
       * tours is marked optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("tours", "tours", null, true, null))

      /**
       * ?.map keeps a missing list as null and rejects null entries in a present one.
       */
      public operator fun invoke(reader: ResponseReader): SuggestedTours {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tours = reader.readList<Tour2>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Tour2> { reader ->
            Tour2(reader)
          }
        }?.map { it!! }
        return SuggestedTours(__typename, tours)
      }

      /**
       * Delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<SuggestedTours> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }


  /**
   * Tour reference on a main-list Edge; all fields required.
   */
  data class Tour(
    public val __typename: String = "Tour",
    public val id: Int,
    public val name: String,
    public val slug: String
  ) {
    /**
     * Writes id as int, then name and slug.
     */
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], slug)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null))

      /**
       * Positional construction from four required fields.
       */
      public operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour(__typename, id, name, slug)
      }

      /**
       * Delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }


  /**
   * Tour reference on a customMatches edge.
   */
  data class Tour1(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    /**
     * Same four-field write as Tour.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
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

      /**
       * The backticks around invoke do not change its name; the body reads four required fields.
       */
      operator fun `invoke`(reader: ResponseReader): Tour1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour1(__typename, id, name, slug)
      }

      /**
       * Calls the companion invoke explicitly.
       */
      fun Mapper(): ResponseFieldMapper<Tour1> = ResponseFieldMapper { reader ->
          Tour1.`invoke`(reader)
         }
     }
  }


  /**
   * One suggested tour: optional tour info and an optional match list. Unlike most lists in this
   * model, the match list keeps null entries.
   */
  data class Tour2(
    val __typename: String = "Tours",
    val tourInfo: TourInfo?,
    val matches: List<Match1?>?
  ) {
    /**
     * Writes tourInfo as null when absent; each null match is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], tourInfo?.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], matches) { value, listItemWriter ->
        value?.forEach { item ->
          val result = item?.marshaller()
          listItemWriter.writeObject(result)
        }
      }
    }

    companion object {
      /**
       * Both tourInfo and matches are optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("tourInfo", "tourInfo", null, true, null),
            ResponseField.forList("matches", "matches", null, true, null)
          )

      /**
       * Reads the required typename, then the two optional parts.
       */
      operator fun `invoke`(reader: ResponseReader): Tour2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tourInfo = reader.readObject<TourInfo>(RESPONSE_FIELDS[1]) { objectReader ->
          TourInfo.`invoke`(objectReader)
        }
        // No map follows this read, so null matches stay in the list as nulls.
        val matches = reader.readList<Match1>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<Match1> { objectReader ->
            Match1.`invoke`(objectReader)
          }
        }
        return Tour2(__typename, tourInfo, matches)
      }

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Tour2> = ResponseFieldMapper { reader ->
          Tour2.`invoke`(reader)
         }
     }
  }


  /**
   * Tour reference on a suggested-tour match (Match1).
   */
  data class Tour3(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    /**
     * Same four-field write as the other tour references.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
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

      /**
       * Four required fields, built positionally.
       */
      operator fun `invoke`(reader: ResponseReader): Tour3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour3(__typename, id, name, slug)
      }

      /**
       * Delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Tour3> = ResponseFieldMapper { reader ->
          Tour3.`invoke`(reader)
         }
     }
  }


    /**
     * Details of a suggested tour with an optional tag.
     */
    data class TourInfo(
        val __typename: String = "TourInfo",
        val id: Int,
        val name: String,
        val slug: String,
        val tourTag: TourTag?
    ) {
        /**
         * tourTag is written as null when absent.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], slug)
                writer.writeObject(RESPONSE_FIELDS[4], tourTag?.marshaller())
            }
        }

        companion object {
            /**
             * Fills a five-slot nullable array and then drops nulls. All five slots are assigned,
             * so filterNotNull keeps every entry in order; a slot left unset would be dropped and
             * shift every later index.
             */
            private val RESPONSE_FIELDS = arrayOfNulls<ResponseField>(5).also { array ->
                array[0] =
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    )
                array[1] =
                    ResponseField.forInt(
                        "id",
                        "id",
                        null,
                        false,
                        null
                    )
                array[2] =
                    ResponseField.forString(
                        "name",
                        "name",
                        null,
                        false,
                        null
                    )
                array[3] =
                    ResponseField.forString(
                        "slug",
                        "slug",
                        null,
                        false,
                        null
                    )
                array[4] =
                    ResponseField.forObject(
                        "tourTag",
                        "tourTag",
                        null,
                        true,
                        null
                    )
            }.filterNotNull().toTypedArray()

            /**
             * id, name and slug are required; tourTag is read only if present.
             */
            operator fun invoke(reader: ResponseReader): TourInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val name = reader.readString(RESPONSE_FIELDS[2])!!
                val slug = reader.readString(RESPONSE_FIELDS[3])!!
                val tourTag = reader.readObject<TourTag>(RESPONSE_FIELDS[4]) { tagReader ->
                    TourTag.invoke(tagReader)
                }
                return TourInfo(__typename, id, name, slug, tourTag)
            }

            /**
             * Delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<TourInfo> =
                ResponseFieldMapper.invoke { reader -> TourInfo.invoke(reader) }
        }
    }


    /**
     * Tag text and icon on a TourInfo; both required.
     */
    data class TourTag(
        val __typename: String = "TourTag",
        val tag: String,
        val icon: String
    ) {
        /**
         * Writes the three strings in array order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], tag)
                writer.writeString(RESPONSE_FIELDS[2], icon)
            }
        }

        companion object {
            /**
             * Same fill-then-filter pattern as TourInfo, with all three slots set so the indices
             * stay 0 to 2.
             */
            private val RESPONSE_FIELDS = arrayOfNulls<ResponseField>(3).also { array ->
                array[0] =
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    )
                array[1] =
                    ResponseField.forString(
                        "tag",
                        "tag",
                        null,
                        false,
                        null
                    )
                array[2] =
                    ResponseField.forString(
                        "icon",
                        "icon",
                        null,
                        false,
                        null
                    )
            }.filterNotNull().toTypedArray()

            /**
             * Throws if any of the three strings is missing.
             */
            operator fun invoke(reader: ResponseReader): TourTag {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val tag = reader.readString(RESPONSE_FIELDS[1])!!
                val icon = reader.readString(RESPONSE_FIELDS[2])!!
                return TourTag(__typename, tag, icon)
            }

            /**
             * Delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<TourTag> =
                ResponseFieldMapper.invoke { reader -> TourTag.invoke(reader) }
        }
    }


    /**
     * One rank band of a contest's prize split. winnerPercent here is an optional Double, while
     * DisplayContest.winnerPercent is a required Int.
     */
    data class WinnerBreakup(
        val __typename: String = "WinnerBreakup",
        val amount: Amount,
        val endRank: Int,
        val prizeDisplayText: String?,
        val startRank: Int,
        val winnerPercent: Double?
    ) {
        /**
         * Writes amount through Amount.marshaller and the optional fields as null when absent.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], amount.marshaller())
                writer.writeInt(RESPONSE_FIELDS[2], endRank)
                writer.writeString(RESPONSE_FIELDS[3], prizeDisplayText)
                writer.writeInt(RESPONSE_FIELDS[4], startRank)
                writer.writeDouble(RESPONSE_FIELDS[5], winnerPercent)
            }
        }

        companion object {
            /**
             * Six slots, all assigned before filterNotNull, so indices 0 to 5 line up with the
             * reads below.
             */
            private val RESPONSE_FIELDS = arrayOfNulls<ResponseField>(6).also { array ->
                array[0] =
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    )
                array[1] =
                    ResponseField.forObject(
                        "amount",
                        "amount",
                        null,
                        false,
                        null
                    )
                array[2] =
                    ResponseField.forInt(
                        "endRank",
                        "endRank",
                        null,
                        false,
                        null
                    )
                array[3] =
                    ResponseField.forString(
                        "prizeDisplayText",
                        "prizeDisplayText",
                        null,
                        true,
                        null
                    )
                array[4] =
                    ResponseField.forInt(
                        "startRank",
                        "startRank",
                        null,
                        false,
                        null
                    )
                array[5] =
                    ResponseField.forDouble(
                        "winnerPercent",
                        "winnerPercent",
                        null,
                        true,
                        null
                    )
            }.filterNotNull().toTypedArray()

            /**
             * amount, endRank and startRank are required; prizeDisplayText and winnerPercent may
             * be null.
             */
            operator fun invoke(reader: ResponseReader): WinnerBreakup {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Reads the nested currency value through Amount.invoke; a missing amount throws.
                val amount = reader.readObject<Amount>(RESPONSE_FIELDS[1]) { amountReader ->
                    Amount.invoke(amountReader)
                }!!
                val endRank = reader.readInt(RESPONSE_FIELDS[2])!!
                val prizeDisplayText = reader.readString(RESPONSE_FIELDS[3])
                val startRank = reader.readInt(RESPONSE_FIELDS[4])!!
                val winnerPercent = reader.readDouble(RESPONSE_FIELDS[5])
                return WinnerBreakup(__typename, amount, endRank, prizeDisplayText, startRank, winnerPercent)
            }

            /**
             * Delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<WinnerBreakup> =
                ResponseFieldMapper.invoke { reader -> WinnerBreakup.invoke(reader) }
        }
    }
}
