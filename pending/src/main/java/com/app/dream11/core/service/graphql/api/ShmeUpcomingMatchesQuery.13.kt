package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import o.ResponseReader

/**
 * The response type and the wrapped data type are the same Data class, so results reach callers
 * without conversion.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * QUERY_DOCUMENT declares four required Int variables. matchOffset and matchLimit page the
   * upcoming matches, and contestOffset and contestLimit page the contests inside each
   * leaderboardContest fragment. Fragments refer to each other by name inside this one string, so
   * renaming a fragment or variable means updating every spread and reference that uses it.
   */
  companion object {
    /**
     * The GraphQL query, represented as a String.
     */
    val QUERY_DOCUMENT: String = "fragment medium on Image {\n  __typename\n  mediumUrl\n  mediumCrop {\n    __typename\n    ...crop\n  }\n}\n\nfragment crop on Crop {\n  __typename\n  x\n  y\n  width\n  height\n}\n\nfragment variant on Variant {\n  __typename\n  name {\n    __typename\n    ...text\n  }\n  playerCount\n  entryFee\n  premiumLabel {\n    __typename\n    ...text\n  }\n  prize\n  invitationText {\n    __typename\n    ...text\n  }\n  maxSide1FanCap\n  maxTeamCap\n}\n\nfragment image on Image {\n  __typename\n  url\n  cropped {\n    __typename\n    ... on SquaredCrop {\n      _1x1 {\n        ...medium\n      }\n    }\n    ... on PortraitCrop {\n      _4x5 {\n        ...medium\n      }\n    }\n  }\n}\n\nfragment items on Item {\n  __typename\n  __typename\n  image {\n    __typename\n    ...image\n  }\n  playerCount\n  prize\n  round\n}\n\nfragment text on HtmlText {\n  __typename\n  text\n  html\n}\n\nfragment playerStats on PlayerStat {\n  __typename\n  title {\n    __typename\n    ...text\n  }\n  subTitle {\n    __typename\n    ...text\n  }\n  cornerText\n  statValue {\n    __typename\n    ...text\n  }\n  adjustedPlayerValues {\n    __typename\n    key\n    value {\n      __typename\n      ...text\n    }\n  }\n}\n\nfragment share1 on Share {\n  __typename\n  mobile\n  primary\n}\n\nfragment playerStrip on PlayerStrip {\n  __typename\n  teamColor\n  teamName\n  primaryColor\n  secondaryColor\n  subLineup\n  teamPlayers {\n    __typename\n    id\n    name\n    role\n    roleNumber\n    suspected\n    battingStyle\n    bowlingStyle\n    playerStats {\n      __typename\n      ...playerStats\n    }\n    share {\n      __typename\n      ...share1\n    }\n    isQueusPlaying\n  }\n}\n\nfragment wicketballTimeline on WicketBallTimeline {\n  __typename\n  ... on WicketInfo {\n    batsmanId\n    batsmanName\n    runs\n    balls\n    wicketNo\n    batsmanImage\n  }\n  ... on WicketOverCap {\n    runs\n    overNo\n  }\n  ... on WicketInningCap {\n    inningUpdate\n  }\n}\n\nfragment blogMedia on BlogMedia {\n  __typename\n  ... on Image {\n    ...image\n  }\n  ... on YoutubeVideo {\n    video\n    image {\n      __typename\n      ...image\n    }\n  }\n  ... on VimeoVideo {\n    video\n    image {\n      __typename\n      ...image\n    }\n  }\n}\n\nfragment text1 on Text {\n  __typename\n  text\n  color\n}\n\nfragment heroBanner on HeroBanner {\n  __typename\n  ... on AppBanner {\n    title\n    description\n    ctaText\n    ctaActionData {\n      __typename\n      ...text1\n    }\n    appIcon {\n      __typename\n      ...medium\n    }\n    bannerImage {\n      __typename\n      ...medium\n    }\n    giftBoxIcon {\n      __typename\n      ...medium\n    }\n    coinImage {\n      __typename\n      ...medium\n    }\n  }\n  ... on ExpiryBanner {\n    ttl\n    text {\n      __typename\n      ...text1\n    }\n    text2 {\n      __typename\n      ...text1\n    }\n  }\n  ... on TvBanner {\n    putYourGloveText\n    bestWayToWatchText\n    tvIcon {\n      __typename\n      ...medium\n    }\n    equalNumberText\n    playerImage {\n      __typename\n      ...medium\n    }\n    timer\n    ttl\n  }\n}\n\nquery ShmeUpcomingMatchesQuery(\$contestOffset: Int!, \$contestLimit: Int!, \$matchOffset: Int!, \$matchLimit: Int!) {\n  __typename\n  upcomingMatches %= listOfJsonObjectQuery(offset: \$matchOffset, limit: \$matchLimit) {\n    __typename\n    entity {\n      __typename\n      ...upcomingMatches\n    }\n  }\n}\n\nfragment upcomingMatches on UpcomingMatch {\n  __typename\n  fantasyValid\n  status {\n    __typename\n    ...status\n  }\n  contestListing {\n    __typename\n    ...contestListing\n  }\n  subText\n  playerCount\n  showLiveTvFeatured\n  liveTvIdentifier\n  showLiveBroadcast\n  liveBroadcast {\n    __typename\n    ...liveBroadcast\n  }\n  timeMachineConfig {\n    __typename\n    ... on TimeMachineConfigData {\n      showTimeMachine\n    }\n  }\n  playerContests {\n    __typename\n    ...playerContests\n  }\n  marqueePlayers {\n    __typename\n    ...marqueePlayers\n  }\n  dream11Status {\n    __typename\n    showBanner\n    bannerText {\n      __typename\n      ...text\n    }\n  }\n}\n\nfragment status on Status {\n  __typename\n  state\n}\n\nfragment contestListing on ContestListing {\n  __typename\n  title\n  subtitle\n  matchId\n  entity {\n    __typename\n    ...leaderboardContest\n  }\n  highlightText\n  showPadding\n}\n\nfragment leaderboardContest on LeaderboardContest {\n  __typename\n  paging {\n    __typename\n    ...paging\n  }\n  pageType\n  headerTitle\n  breadcrumbMenuTitle\n  imageBgColor\n  image {\n    __typename\n    ...image\n  }\n  imagePosition\n  showLeaderboardImage\n  contests(offset: \$contestOffset, limit: \$contestLimit) {\n    __typename\n    entity {\n      __typename\n      ...contestCard\n    }\n  }\n  contestFooter\n  contestFooterBgColor\n  contestFooterTextColor\n  contestFooterMaxLines\n  topFilter {\n    __typename\n    items {\n      __typename\n      ...items\n    }\n    initialIndex\n    selectedColor\n    defaultColor\n    position\n    invertInitialSelection\n  }\n  recentFilter {\n    __typename\n    items {\n      __typename\n      ...items\n    }\n    initialIndex\n    selectedColor\n    defaultColor\n    position\n    invertInitialSelection\n  }\n  allowCentering\n  showSummary\n  leaderboardLayoutType\n  allowOptions\n}\n\nfragment paging on Paging {\n  __typename\n  prevUrl\n  nextUrl\n  ffwdConfig {\n    __typename\n    paginationAnalyticsFrequency\n    forwardConfig {\n      __typename\n      isFfwdEnabled\n      showDummyCardOnFfwdError\n      useDeviceCacheForNextPage\n      ffwdTimeoutInMillis\n    }\n    backwardConfig {\n      __typename\n      isFfwdEnabled\n      showDummyCardOnFfwdError\n      useDeviceCacheForNextPage\n      ffwdTimeoutInMillis\n    }\n  }\n}\n\nfragment contestCard on ContestCard {\n  __typename\n  tag {\n    __typename\n    backgroundColor\n    borderColor\n    textColor\n    text\n  }\n  usersJoined\n  usersJoinedColor\n  entryFee\n  showUsersJoinedIcon\n  contestId\n  headingTitle\n  winningText\n  insufficientText\n  showInsufficientBalance\n  rank\n  recentRank\n  multipleEntryText\n  winBreakupData {\n    __typename\n    ...winBreakupData\n  }\n  showInsuranceBreakup\n  onTapAction\n  leagueId\n  leagueBannerText\n  variants {\n    __typename\n    ...variant\n  }\n  showMultipleEntryLabel\n  multipleEntryLabel\n  learnMoreLabel\n  isCTAWithLabels\n  cta {\n    __typename\n    html\n  }\n  metaData {\n    __typename\n    bonusType\n    analyticsFields\n    contestPoolType\n  }\n  info\n  tagTextColor\n  compactDraw\n  backgroundImage {\n    __typename\n    ...defaultImage\n  }\n}\n\nfragment winBreakupData on WinBreakUpData {\n  __typename\n  ...listStringText\n  ... on WinBreakUpLeaderboardData {\n    prizesWithHeader {\n      __typename\n      header {\n        __typename\n        ...text\n      }\n      leaderboards {\n        __typename\n        ...wingBreakupLeaderboard\n      }\n    }\n  }\n}\n\nfragment listStringText on ListStringText {\n  __typename\n  title {\n    __typename\n    ...text\n  }\n  ... on WinBreakUpListData {\n    priceText {\n      __typename\n      ...text\n    }\n    prizes {\n      __typename\n      ...prize\n    }\n  }\n}\n\nfragment prize on Prize {\n  __typename\n  label {\n    __typename\n    ...text\n  }\n  amount {\n    __typename\n    ...text\n  }\n}\n\nfragment wingBreakupLeaderboard on WinBreakUpLeaderboards {\n  __typename\n  rank\n  prize\n  details {\n    __typename\n    extraTeams\n    text\n  }\n}\n\nfragment defaultImage on Image {\n  __typename\n  ... on DefaultImage {\n    imageUrl\n  }\n}\n\nfragment liveBroadcast on LiveBroadcast {\n  __typename\n  enabled\n  title\n  message\n  searchKey\n  badgeText\n  actionDeeplink\n  actionText\n  artwork {\n    __typename\n    ... on BroadcastChannel {\n      channelId\n      logoUrl\n      name\n    }\n  }\n  secondaryTitle\n}\n\nfragment playerContests on PlayerContest {\n  __typename\n  tooltipText\n  count\n  matchCount\n  teamCount\n  players {\n    __typename\n    ...player\n  }\n}\n\nfragment player on Player {\n  __typename\n  playerId\n  jerseyUrl\n  tag\n  name\n  credits\n  selected\n  playerSelectedPercentageText\n  points\n  matchPoints\n  teamId\n  teamName\n  captainSelectedBy\n  viceCaptainSelectedBy\n  image {\n    __typename\n    ...playerImage\n  }\n  showRecentFormat\n}\n\nfragment playerImage on PlayerImage {\n  __typename\n  playerImage\n}\n\nfragment marqueePlayers on MarqueePlayers {\n  __typename\n  players {\n    __typename\n    ...player\n  }\n  tooltipText\n}\n"

    /**
     * This name must stay equal to the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ShmeUpcomingMatchesQuery"
      }
    }
  }

  /**
   * When built by hand, __typename defaults to "BroadcastChannel". When parsed, it takes whatever
   * the response carries.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    /**
     * Fields are written by index into RESPONSE_FIELDS: 0 is __typename and 1 is artwork.
     * Reordering the array without updating these indices would write values under the wrong
     * field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The writer hands back the list as nullable, hence the ?. call. artwork itself is never
      // null, so every element is written in order.
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * The fourth argument to each ResponseField factory is the optional flag. Both fields here
       * are false, meaning they are required, which matches the non-null properties and the !!
       * checks in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * A missing __typename, a missing artwork list, or any null element inside that list throws
       * a NullPointerException here. That fails the whole parse rather than yielding a partial
       * object.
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
       * This wraps invoke so Apollo can use this class wherever it expects a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Same layout and rules as LiveBroadcast, but its elements are Artwork1. Edits to one of these
   * classes are not carried over to the others.
   */
  data class LiveBroadcast1(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork1>
  ) {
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
       * As in LiveBroadcast, a null field or a null artwork element throws instead of being
       * skipped.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast1 = reader.run {
        LiveBroadcast1(
          readString(RESPONSE_FIELDS[0])!!,
          readList<Artwork1>(RESPONSE_FIELDS[1]) { listItem ->
            listItem.readObject<Artwork1> { objectReader -> Artwork1(objectReader) }
          }!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Same layout and rules as LiveBroadcast, with Artwork2 elements.
   */
  data class LiveBroadcast2(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork2>
  ) {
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
       * As in LiveBroadcast, a null field or a null artwork element throws instead of being
       * skipped.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast2 = reader.run {
        LiveBroadcast2(
          readString(RESPONSE_FIELDS[0])!!,
          readList<Artwork2>(RESPONSE_FIELDS[1]) { listItem ->
            listItem.readObject<Artwork2> { objectReader -> Artwork2(objectReader) }
          }!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast2> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Unlike the broadcast classes, players and tooltipText may be null, and individual player
   * entries may also be null. A hand-built instance defaults __typename to "MarqueePlayersData".
   */
  data class MarqueePlayers(
    val __typename: String = "MarqueePlayersData",
    val players: List<Player?>?,
    val tooltipText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null player element is written as a null object, so a round trip keeps null entries in
      // their original positions.
      writer.writeList(RESPONSE_FIELDS[1], players) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      // Index 2 is tooltipText, and a null value is written as an explicit null.
      writer.writeString(RESPONSE_FIELDS[2], tooltipText)
    }

    companion object {
      /**
       * players and tooltipText are marked optional (true), matching their nullable properties.
       * Only __typename is required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("players", "players", null, true, null),
        ResponseField.forString("tooltipText", "tooltipText", null, true, null)
      )

      /**
       * players is read without !!, so an absent list stays null and null elements are kept as
       * null entries. An empty list stays empty. Only a missing __typename throws.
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

      fun Mapper(): ResponseFieldMapper<MarqueePlayers> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }
}
