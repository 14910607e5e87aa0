package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import runtime.Operation
import runtime.OperationName
import runtime.ResponseFieldMapper
import o.ResponseReader

// Holds the operation constants and three nested response types: two match
// highlight types and the paginated match list, each with its response field
// setup, marshalling, and reading. Edge and PageInfo are declared elsewhere.
class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  companion object {
    /**
     * ${'$'} emits a literal dollar sign, because a bare $ starts a Kotlin string template.
     * trimMargin removes everything up to and including each leading "|", so the sent text has no
     * source indentation.
     */
    val QUERY_DOCUMENT: String =
        """
    |query ShmeUpcomingMatches(${'$'}language: String!, ${'$'}userId: ID!, ${'$'}sortBy: MatchSortingParam!, ${'$'}matchSportIds: [Int!]) {
    |  upcomingMatches(language: ${'$'}language, userId: ${'$'}userId, sortBy: ${'$'}sortBy, matchSportIds: ${'$'}matchSportIds) {
    |    __typename
    |    edges {
    |      __typename
    |      cursor
    |      node {
    |        __typename
    |        categoryDetails {
    |          __typename
    |          seriesName
    |        }
    |        match {
    |          __typename
    |          localTeamResult
    |          visitorTeamResult
    |          overResult
    |          targetOver
    |        }
    |        startDate
    |        status
    |        statusOverviewMap {
    |          __typename
    |          localTeamResult
    |          visitorTeamResult
    |          overResult
    |          targetOver
    |          statusSummary
    |        }
    |        playingVisitorTeamResult {
    |          __typename
    |          score
    |          overs
    |          wickets
    |        }
    |        playingLocalTeamResult {
    |          __typename
    |          score
    |          overs
    |          wickets
    |        }
    |        crossedEntryFeeAmount
    |        statusOverview
    |        abandonStatusTitle
    |        preLineupTag {
    |          __typename
    |          status
    |          iconURL
    |          textColor
    |          tagColor
    |        }
    |        isToss
    |        matchInfo {
    |          __typename
    |          matchIsLive
    |          matchTagText
    |          isPlaying
    |          isUnderReviewActive
    |          underReviewTag
    |        }
    |        highlightedText {
    |          __typename
    |          text
    |          color
    |        }
    |        inResumeTitle
    |        matchBanner {
    |          __typename
    |          imageUrl
    |          urlType
    |          navigationUrl
    |        }
    |        isWatchGuru
    |        isWatchGuruShow
    |        matchEntryFee
    |        shouldServeShme
    |        d1Message
    |      }
    |    }
    |    pageInfo {
    |      __typename
    |      startCursor
    |      endCursor
    |      isNextPage
    |    }
    |  }
    |}
    """.trimMargin()

    /**
     * This must equal the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }

  /**
   * It matches the highlightedText selection: __typename, text and color, all non-null.
   */
  data class MatchHighlight1(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], text)
      writer.writeString(RESPONSE_FIELDS[2], color)
    }

    companion object {
      /**
       * Field order is the contract here: marshaller and invoke address entries only by index 0 to
       * 2, so reordering this array silently swaps text and color. The false argument marks each
       * field as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MatchHighlight1 {
        // Each !! throws a NullPointerException when the field is absent or null, instead of
        // building an object with a null property.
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
       * This wraps invoke so a ResponseFieldMapper can build the type from the reader it is given.
       */
      fun Mapper(): ResponseFieldMapper<MatchHighlight1> = ResponseFieldMapper { reader ->
        MatchHighlight1(reader)
      }
    }
  }

  /**
   * Its fields and RESPONSE_FIELDS layout are identical to MatchHighlight1's.
   */
  data class MatchHighlight2(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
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

      fun Mapper(): ResponseFieldMapper<MatchHighlight2> = ResponseFieldMapper { reader ->
        MatchHighlight2(reader)
      }
    }
  }

  data class Matches(
    val __typename: String = "PaginatedMatches",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list writes no items, and each edge is written through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { edge -> listItemWriter.writeObject(edge.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    companion object {
      /**
       * Index 1 is a list and index 2 an object. These positions must stay in line with the
       * readList/readObject and writeList/writeObject calls that use them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Matches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The !! covers the whole list, so a missing edges field throws. An empty list passes
        // through as empty edges.
        val edges = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject { edgeReader -> Edge(edgeReader) }
        }!!
        // pageInfo is required as well, so a null here throws rather than giving a Matches without
        // paging cursors.
        val pageInfo = reader.readObject(RESPONSE_FIELDS[2]) { pageInfoReader ->
          PageInfo(pageInfoReader)
        }!!
        return Matches(
          __typename = __typename,
          edges = edges,
          pageInfo = pageInfo
        )
      }

      fun Mapper(): ResponseFieldMapper<Matches> = ResponseFieldMapper { reader ->
        Matches(reader)
      }
    }
  }
}
