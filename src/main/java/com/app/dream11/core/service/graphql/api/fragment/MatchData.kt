/*
 * Maps a GraphQL Match fragment, MatchData, to and from Kotlin data classes with the Apollo
 * response reader and writer APIs. Each class keeps a private RESPONSE_FIELDS array. Its companion
 * invoke reads the fields by array index, and its marshaller writes them back at the same indexes,
 * so the array order binds reading and writing together. Nested objects and list items are read
 * and written by the nested class's own invoke and marshaller. Fragment spreads are read by
 * Fragments classes from the same reader after the owning object's own fields, and written into
 * the same writer last.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date

/**
 * Field nullability follows the optional flags in RESPONSE_FIELDS. Fields conditioned on a query
 * variable (showJoinCount, fetchNetworkInMatchData) are declared optional there, so they stay
 * nullable here. fragments carries the GUserSubscribedNotification spread, which is read from the
 * same response object.
 */
data class MatchData(
  val __typename: String = "Match",
  val id: Int,
  val name: String,
  val startTime: Date,
  val matchDetail: String?,
  /**
   * Only included when the showJoinCount variable is true.
   */
  val joinedContestsCount: Int?,
  /**
   * Only included when the showJoinCount variable is true.
   */
  val winningsAmount: Double?,
  /**
   * Only included when the showJoinCount variable is true.
   */
  val noOfTeams: Int?,
  val status: MatchStatus,
  val lineupStatus: RoundLineupStatus?,
  val isFantasyLiveMatchAvailable: Boolean?,
  val matchHighlight: MatchHighlight?,
  val squads: List<Squad>,
  val tour: Tour,
  val liveBroadcast: LiveBroadcast?,
  /**
   * Only included when the fetchNetworkInMatchData variable is true.
   */
  val myNetworkInfo: MyNetworkInfo?,
  val fragments: Fragments
) {
  /**
   * The fields are written in RESPONSE_FIELDS index order, matching invoke. The fragment spread
   * goes last, and it is marshalled into this same writer rather than as a nested object, so its
   * fields sit beside the Match fields.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@MatchData.__typename)
    writer.writeInt(RESPONSE_FIELDS[1], this@MatchData.id)
    writer.writeString(RESPONSE_FIELDS[2], this@MatchData.name)
    // The cast is needed because writeCustom takes a CustomTypeField. Index 3 is built with
    // forCustomType and CustomType.DATE, so the cast holds only while startTime stays at that
    // index.
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField,
        this@MatchData.startTime)
    writer.writeString(RESPONSE_FIELDS[4], this@MatchData.matchDetail)
    writer.writeInt(RESPONSE_FIELDS[5], this@MatchData.joinedContestsCount)
    writer.writeDouble(RESPONSE_FIELDS[6], this@MatchData.winningsAmount)
    writer.writeInt(RESPONSE_FIELDS[7], this@MatchData.noOfTeams)
    // Enums go out as their rawValue strings, the reverse of the safeValueOf conversion that
    // invoke applies when reading.
    writer.writeString(RESPONSE_FIELDS[8], this@MatchData.status.rawValue)
    // A null lineupStatus is written as null, with no raw value.
    writer.writeString(RESPONSE_FIELDS[9], this@MatchData.lineupStatus?.rawValue)
    writer.writeBoolean(RESPONSE_FIELDS[10], this@MatchData.isFantasyLiveMatchAvailable)
    writer.writeObject(RESPONSE_FIELDS[11], this@MatchData.matchHighlight?.marshaller())
    // The writeList callback gets the list as nullable. Each Squad is written as a nested object
    // through Squad.marshaller.
    writer.writeList(RESPONSE_FIELDS[12], this@MatchData.squads) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
    writer.writeObject(RESPONSE_FIELDS[13], this@MatchData.tour.marshaller())
    writer.writeObject(RESPONSE_FIELDS[14], this@MatchData.liveBroadcast?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[15], this@MatchData.myNetworkInfo?.marshaller())
    // The fragment's fields go straight into this writer, after the Match fields.
    this@MatchData.fragments.marshaller().marshal(writer)
  }

  /**
   * All three fields are declared non-optional, so invoke throws NullPointerException if any of
   * them is null in the response.
   */
  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MatchHighlight.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@MatchHighlight.text)
      writer.writeString(RESPONSE_FIELDS[2], this@MatchHighlight.color)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      /**
       * Fields are read in array order. Each !! turns a missing required value into a
       * NullPointerException instead of a partly built object.
       */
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

      /**
       * Wraps invoke in a ResponseFieldMapper so the type can be passed where the API expects a
       * mapper.
       */
      fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper.invoke {
        MatchHighlight(it)
      }
    }
  }

  /**
   * squadColorPalette and fullName are the only optional fields here. flag and flagWithName are
   * required lists of required items.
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Squad.squadColorPalette)
      writer.writeInt(RESPONSE_FIELDS[2], this@Squad.id)
      writer.writeString(RESPONSE_FIELDS[3], this@Squad.name)
      writer.writeString(RESPONSE_FIELDS[4], this@Squad.shortName)
      writer.writeList(RESPONSE_FIELDS[5], this@Squad.flag) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
      writer.writeList(RESPONSE_FIELDS[6], this@Squad.flagWithName) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
      writer.writeString(RESPONSE_FIELDS[7], this@Squad.fullName)
    }

    companion object {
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
        // Entry 1 is declared optional, so the value is kept nullable and has no !!.
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val shortName = reader.readString(RESPONSE_FIELDS[4])!!
        // readList reads each element through readObject and Flag.invoke, which gives a
        // List<Flag?>. The !! rejects a null list, and the map with it!! rejects null elements,
        // leaving a List<Flag>. For example, a response of [{src:"a"}, null] throws at the second
        // element.
        val flag = reader.readList<Flag>(RESPONSE_FIELDS[5]) { listItemReader ->
          listItemReader.readObject<Flag> { itemReader ->
            Flag(itemReader)
          }
        }!!.map {
          it!!
        }
        // Same pattern as flag, using FlagWithName.invoke for each element.
        val flagWithName = reader.readList<FlagWithName>(RESPONSE_FIELDS[6]) { listItemReader ->
          listItemReader.readObject<FlagWithName> { itemReader ->
            FlagWithName(itemReader)
          }
        }!!.map {
          it!!
        }
        // fullName is optional at entry 7, so a null stays null.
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

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke {
        Squad(it)
      }
    }
  }

  /**
   * Flag has the same shape as FlagWithName and Artwork, with a default __typename of "Artwork".
   * Each class keeps its own RESPONSE_FIELDS and mapper.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Flag.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Flag.src)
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

      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper.invoke {
        Flag(it)
      }
    }
  }

  /**
   * A separate type holds the flagWithName selection, though its fields match Flag.
   */
  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FlagWithName.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@FlagWithName.src)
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

      fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper.invoke {
        FlagWithName(it)
      }
    }
  }

  /**
   * Tour is required in MatchData: invoke applies !! to it, and marshaller calls tour.marshaller
   * without a null check.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Tour.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Tour.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Tour.slug)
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

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke {
        Tour(it)
      }
    }
  }

  /**
   * liveBroadcast may be null in MatchData, but when present its artwork list and each element
   * must be non-null.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LiveBroadcast.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@LiveBroadcast.artwork) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Same list pattern as Squad.flag: a null list or a null element throws.
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Artwork> { itemReader ->
            Artwork(itemReader)
          }
        }!!.map {
          it!!
        }
        return LiveBroadcast(
          __typename = __typename,
          artwork = artwork
        )
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper.invoke {
        LiveBroadcast(it)
      }
    }
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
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

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke {
        Artwork(it)
      }
    }
  }

  /**
   * The __typename comes from entry 0. The NetworkInfoFragment spread is then read from the same
   * reader through Fragments, not from a nested object.
   */
  data class MyNetworkInfo(
    val __typename: String = "MyNetworkInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MyNetworkInfo.__typename)
      // The spread is written into this writer after __typename, which mirrors the read order in
      // invoke.
      this@MyNetworkInfo.fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the NetworkInfoFragment spread. It is required here, unlike the conditional spread in
     * MatchData.Fragments.
     */
    data class Fragments(
      val networkInfoFragment: NetworkInfoFragment
    ) {
      /**
       * writeFragment writes the fragment's fields into the enclosing object's writer.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.networkInfoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment field has no condition, and the result is asserted with !!, so a null
          // from readFragment throws NullPointerException.
          val networkInfoFragment = reader.readFragment<NetworkInfoFragment>(RESPONSE_FIELDS[0])
              {
            NetworkInfoFragment(it)
          }!!
          return Fragments(
            networkInfoFragment = networkInfoFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments(it)
        }
      }
    }

    companion object {
      /**
       * invoke reads only entry 0. Fragment data is read through the separate array in Fragments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MyNetworkInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, because the spread fields are part of the
        // MyNetworkInfo object itself.
        val fragments = MyNetworkInfo.Fragments(reader)
        return MyNetworkInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<MyNetworkInfo> = ResponseFieldMapper.invoke {
        MyNetworkInfo(it)
      }
    }
  }

  /**
   * Nullable because the spread is conditioned on the fetchNotificationData variable.
   */
  data class Fragments(
    val gUserSubscribedNotification: GUserSubscribedNotification?
  ) {
    /**
     * A null gUserSubscribedNotification passes a null marshaller to writeFragment.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(this@Fragments.gUserSubscribedNotification?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.booleanCondition("fetchNotificationData", inverted = false)))
      )

      operator fun invoke(reader: ResponseReader): Fragments {
        // Unlike MyNetworkInfo.Fragments, there is no !! here, so the result may be null.
        val gUserSubscribedNotification = reader.readFragment<GUserSubscribedNotification>(RESPONSE_FIELDS[0])
            {
          GUserSubscribedNotification(it)
        }
        return Fragments(
          gUserSubscribedNotification = gUserSubscribedNotification
        )
      }

      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
        Fragments(it)
      }
    }
  }

  companion object {
    val FRAGMENT_DEFINITION: String =
      "fragment MatchData on Match {\n  __typename\n  id\n  name\n  startTime\n  matchDetail\n  joinedContestsCount @include(if: \$showJoinCount)\n  winningsAmount @include(if: \$showJoinCount)\n  noOfTeams @include(if: \$showJoinCount)\n  status\n  lineupStatus\n  isFantasyLiveMatchAvailable\n  matchHighlight {\n    __typename\n    text\n    color\n  }\n  squads {\n    __typename\n    squadColorPalette\n    id\n    name\n    shortName\n    flag {\n      __typename\n      src\n    }\n    flagWithName {\n      __typename\n      src\n    }\n    fullName\n  }\n  tour {\n    __typename\n    id\n    name\n    slug\n  }\n  liveBroadcast {\n    __typename\n    artwork {\n      __typename\n      src\n    }\n  }\n  myNetworkInfo @include(if: \$fetchNetworkInMatchData) {\n    __typename\n    ...NetworkInfoFragment\n  }\n  ...GUserSubscribedNotification @include(if: \$fetchNotificationData)\n}"

    /**
     * The entry point for mapping a Match response object, delegating to invoke.
     */
    fun Mapper(): ResponseFieldMapper<MatchData> = ResponseFieldMapper.invoke {
      MatchData(it)
    }

    /**
     * Order is the contract shared with invoke and marshaller. The boolean argument marks a field
     * optional, and the last argument lists the conditions. For example, index 5
     * (joinedContestsCount) is optional and conditioned on showJoinCount, and indexes 6 and 7
     * share that condition.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
      ResponseField.forString("matchDetail", "matchDetail", null, true, null),
      ResponseField.forInt("joinedContestsCount", "joinedContestsCount", null, true, listOf(
          ResponseField.Condition.booleanCondition("showJoinCount", inverted = false))),
      ResponseField.forDouble("winningsAmount", "winningsAmount", null, true, listOf(
          ResponseField.Condition.booleanCondition("showJoinCount", inverted = false))),
      ResponseField.forInt("noOfTeams", "noOfTeams", null, true, listOf(
          ResponseField.Condition.booleanCondition("showJoinCount", inverted = false))),
      ResponseField.forEnum("status", "status", null, false, null),
      ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
      ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null,
          true, null),
      ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
      ResponseField.forList("squads", "squads", null, false, null),
      ResponseField.forObject("tour", "tour", null, false, null),
      ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
      ResponseField.forObject("myNetworkInfo", "myNetworkInfo", null, true, listOf(
          ResponseField.Condition.booleanCondition("fetchNetworkInMatchData", inverted = false))),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Own fields are read first in index order, then the fragment spread. Required fields use !!,
     * so a missing value throws before construction.
     */
    operator fun invoke(reader: ResponseReader): MatchData {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      // The Date comes from whatever custom type adapter is registered for CustomType.DATE. The
      // cast relies on index 3 being built with forCustomType.
      val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as
          ResponseField.CustomTypeField)!!
      val matchDetail = reader.readString(RESPONSE_FIELDS[4])
      // These three conditional fields are optional and have no !!, so each stays null when its
      // value is absent.
      val joinedContestsCount = reader.readInt(RESPONSE_FIELDS[5])
      val winningsAmount = reader.readDouble(RESPONSE_FIELDS[6])
      val noOfTeams = reader.readInt(RESPONSE_FIELDS[7])
      // status comes from a forEnum field and is read as a raw string. It is converted with
      // safeValueOf when the object is built.
      val status = reader.readString(RESPONSE_FIELDS[8])!!
      val lineupStatus = reader.readString(RESPONSE_FIELDS[9])
      val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[10])
      // readObject passes a nested reader to MatchHighlight.invoke. A null result is allowed
      // because entry 11 is optional.
      val matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[11]) {
        MatchHighlight(it)
      }
      // Each Squad is read through Squad.invoke. A null list or a null element throws here.
      val squads = reader.readList<Squad>(RESPONSE_FIELDS[12]) { listItemReader ->
        listItemReader.readObject<Squad> { itemReader ->
          Squad(itemReader)
        }
      }!!.map {
        it!!
      }
      // tour is required at entry 13, so the !! turns a null object into a NullPointerException.
      val tour = reader.readObject<Tour>(RESPONSE_FIELDS[13]) {
        Tour(it)
      }!!
      // liveBroadcast is optional, so a null object stays null.
      val liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[14]) {
        LiveBroadcast(it)
      }
      // myNetworkInfo is optional and conditioned on fetchNetworkInMatchData, so it stays null
      // whenever the response carries none.
      val myNetworkInfo = reader.readObject<MyNetworkInfo>(RESPONSE_FIELDS[15]) {
        MyNetworkInfo(it)
      }
      // The fragment spread is read from this same reader, after the own fields.
      val fragments = MatchData.Fragments(reader)
      // status is converted with MatchStatus.safeValueOf. lineupStatus is converted only when
      // non-null, so an absent lineupStatus stays null rather than being passed to
      // RoundLineupStatus.safeValueOf.
      return MatchData(
        __typename = __typename,
        id = id,
        name = name,
        startTime = startTime,
        matchDetail = matchDetail,
        joinedContestsCount = joinedContestsCount,
        winningsAmount = winningsAmount,
        noOfTeams = noOfTeams,
        status = MatchStatus.Companion.safeValueOf(status),
        lineupStatus = lineupStatus?.let { RoundLineupStatus.Companion.safeValueOf(it) },
        isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
        matchHighlight = matchHighlight,
        squads = squads,
        tour = tour,
        liveBroadcast = liveBroadcast,
        myNetworkInfo = myNetworkInfo,
        fragments = fragments
      )
    }
  }
}
