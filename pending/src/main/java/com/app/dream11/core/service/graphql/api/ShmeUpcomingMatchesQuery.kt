package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseFieldMapper
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Request for upcoming matches of one site, identified by slug. Required values are plain types
 * and are always sent. Each Input value left as Input.absent() is left out of the request, so the
 * default declared in QUERY_DOCUMENT applies. For example, filterFetch then counts as true and
 * showCustomMatches as false.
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
   * Returns the minified text built once in the companion, not a new copy per call.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables = variables

  /**
   * This name matches the operation name declared in QUERY_DOCUMENT.
   */
  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Each response is mapped into a fresh Data built from the reader for that response.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke {
      Data(it)
    }
  }

  /**
   * Reads the whole response from the source, including any errors list, into a Response that
   * wraps Data. Malformed input surfaces as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Copies the bytes into a new Buffer so that the source-based parser can read them. The original
   * ByteString is left untouched.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Uses the default scalar adapters, so custom scalars need the overload that takes adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Sends the full query text and does not use automatic persisted queries. This overload and the
   * one without arguments differ only in which scalar adapters they use.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Lets the caller choose whether to send the persisted-query extension, the query text, or both.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Built once per instance from the constructor values, so later reads of variables() always
   * return the same set. valueMap() and marshaller() must list the same keys under the same names
   * as the $-variables in QUERY_DOCUMENT. A key that is renamed in only one place is sent without
   * being bound to the query.
   */
  private val variables: Operation.Variables = object : Operation.Variables {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["slug"] = slug
      result["wlsId"] = wlsId
      result["pageCount"] = pageCount
      // The defined check tells "not given" apart from "given as null". Input.absent() drops the
      // key. A defined null value is sent as an explicit null, which overrides the document
      // default.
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
      // matchSection and page have no defined check because they are required by the query, so
      // their keys are always present.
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

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("slug", slug)
        writer.writeInt("wlsId", wlsId)
        // pageCount is bound to the page argument of matches. The page value written below is
        // bound only to customMatches. Mixing the two changes which list is paged.
        writer.writeInt("pageCount", pageCount)
        // The list is built only when the value is non-null. A defined but null list goes to
        // writeList as null, and an empty list is written as an empty list, not skipped.
        if (excludedTourIdsForPromotionalTourMatches.defined) {
          writer.writeList("excludedTourIdsForPromotionalTourMatches",
              excludedTourIdsForPromotionalTourMatches.value?.let { ids ->
                InputFieldWriter.ListWriter { listItemWriter ->
                  ids.forEach { id -> listItemWriter.writeInt(id) }
                }
              })
        }
        if (filterValues.defined) {
          writer.writeList("filterValues", filterValues.value?.let { values ->
            InputFieldWriter.ListWriter { listItemWriter ->
              values.forEach { filter -> listItemWriter.writeObject(filter.marshaller()) }
            }
          })
        }
        if (filterFetch.defined) {
          // filterFetch drives @include on the site filter. Leaving it absent falls back to the
          // default of true, so the filter is still requested. Only an explicit false drops it.
          writer.writeBoolean("filterFetch", filterFetch.value)
        }
        if (personalizedVariant.defined) {
          writer.writeString("personalizedVariant", personalizedVariant.value)
        }
        // The enum is sent as its rawValue string, while valueMap() holds the enum itself. Both
        // are expected to name the same MatchSection value.
        writer.writeString("matchSection", matchSection.rawValue)
        writer.writeInt("page", page)
        if (showCustomMatches.defined) {
          writer.writeBoolean("showCustomMatches", showCustomMatches.value)
        }
        // When shouldShowMarqueePlayers is absent or false, marqueePlayers is left out of every
        // match edge.
        if (shouldShowMarqueePlayers.defined) {
          writer.writeBoolean("shouldShowMarqueePlayers", shouldShowMarqueePlayers.value)
        }
        if (pageSize.defined) {
          writer.writeInt("pageSize", pageSize.value)
        }
        if (excludedTourIdsForSuggestedTourMatches.defined) {
          writer.writeList("excludedTourIdsForSuggestedTourMatches",
              excludedTourIdsForSuggestedTourMatches.value?.let { ids ->
                InputFieldWriter.ListWriter { listItemWriter ->
                  ids.forEach { id -> listItemWriter.writeInt(id) }
                }
              })
        }
        // shouldShowSuggestedTours gates the whole suggestedTours block. The excluded ids for
        // suggested tours only have an effect when this value resolves to true.
        if (shouldShowSuggestedTours.defined) {
          writer.writeBoolean("shouldShowSuggestedTours", shouldShowSuggestedTours.value)
        }
      }
    }
  }

  companion object {
    /**
     * Identifies this exact document when requests are sent by operation id. It has to be kept in
     * step with QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "46d5b251a562206089936b68b60be7c4fa9016402a3b89ca56bdd9336bf3618a"

    /**
     * The ${'$'} pieces produce a literal $ in the Kotlin string, which GraphQL needs for variable
     * names. The text is minified once, when the companion loads, so every request reuses the same
     * string. excludedTourIdsForPromotionalTourMatches feeds both matches and customMatches. wlsId
     * feeds both filter and suggestedTours. The statuses NOT_STARTED and UP_COMING are fixed in
     * the text, not taken from variables.
     */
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
     * Created once and shared by every instance. The string must match the operation name inside
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ShmeUpcomingMatches"
      }
    }
  }
}
