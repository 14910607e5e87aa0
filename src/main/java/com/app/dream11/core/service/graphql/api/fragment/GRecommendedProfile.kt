/*
 * Converts a recommended-users GraphQL fragment between Apollo's response reader and writer and a
 * tree of Kotlin data classes. The top-level class and its nested classes (Edge, ProfilePic,
 * OfficialTick, SkillScoreTotal, ChannelInfo) each pair a private RESPONSE_FIELDS table with an
 * invoke(reader) that builds the object and a marshaller() that writes it back. Both read and
 * write look fields up by position in that table. Parsing runs top-down: the outer invoke reads
 * edges, each Edge is built by Edge(reader), and Edge builds its nested objects the same way.
 * FRAGMENT_DEFINITION holds the query text whose selections these tables mirror.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType

/**
 * edges is declared non-null with non-null items, while index, its items and totalCount may all be
 * null, matching the nullability flags in the companion's RESPONSE_FIELDS.
 */
data class GRecommendedProfile(
  val __typename: String = "RecommendedUsers",
  val edges: List<Edge>,
  val index: List<Int?>?,
  val totalCount: Int?
) {
  /**
   * Writes the four fields against the same RESPONSE_FIELDS entries that invoke reads, so
   * reordering the table without changing both sides would put values under the wrong field.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each Edge is written through its own marshaller, so nested objects are serialized
      // recursively in the same pass.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
      // A null entry inside index is handed to writeInt as null rather than skipped, so the list
      // keeps its length.
      writer.writeList(RESPONSE_FIELDS[2], index) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeInt(value) }
      }
      writer.writeInt(RESPONSE_FIELDS[3], totalCount)
    }
  }

  /**
   * One recommended user; only __typename and id are required, and every other field, including
   * the nested objects and both enums, may be null.
   */
  data class Edge(
    val __typename: String = "RecommendedUser",
    val id: Int,
    val userGuid: String?,
    val teamName: String?,
    val profilePic: List<ProfilePic?>?,
    val officialTick: List<OfficialTick?>?,
    val userType: UserType?,
    val connectionStatus: MyConnectionStatus?,
    val reason: String?,
    val skillScoreTotal: SkillScoreTotal?,
    val channelInfo: ChannelInfo?
  ) {
    /**
     * Writes the eleven fields in table order; a null nested object is passed as a null
     * marshaller, and null list items are written as null objects.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], userGuid)
        writer.writeString(RESPONSE_FIELDS[3], teamName)
        writer.writeList(RESPONSE_FIELDS[4], profilePic) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[5], officialTick) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
        }
        // Enums travel as their rawValue string, so a null userType or connectionStatus writes a
        // null string.
        writer.writeString(RESPONSE_FIELDS[6], userType?.rawValue)
        writer.writeString(RESPONSE_FIELDS[7], connectionStatus?.rawValue)
        writer.writeString(RESPONSE_FIELDS[8], reason)
        writer.writeObject(RESPONSE_FIELDS[9], skillScoreTotal?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[10], channelInfo?.marshaller())
      }
    }

    companion object {
      /**
       * The fourth argument marks whether the field may be null; it is false only for __typename
       * and id, the two fields invoke forces with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("userGuid", "userGuid", null, true, null),
          ResponseField.forString("teamName", "teamName", null, true, null),
          ResponseField.forList("profilePic", "profilePic", null, true, null),
          ResponseField.forList("officialTick", "officialTick", null, true, null),
          ResponseField.forEnum("userType", "userType", null, true, null),
          ResponseField.forEnum("connectionStatus", "connectionStatus", null, true, null),
          ResponseField.forString("reason", "reason", null, true, null),
          ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null),
          ResponseField.forObject("channelInfo", "channelInfo", null, true, null)
      )

      /**
       * Reads each field by its index in RESPONSE_FIELDS; a missing __typename or id throws
       * NullPointerException from the !! instead of yielding a partial Edge.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readInt(RESPONSE_FIELDS[1])!!
          val userGuid = readString(RESPONSE_FIELDS[2])
          val teamName = readString(RESPONSE_FIELDS[3])
          // List items are read as objects, and a null item stays null in the resulting list
          // instead of being dropped.
          val profilePic = readList<ProfilePic>(RESPONSE_FIELDS[4]) { reader ->
            reader.readObject<ProfilePic> { reader -> ProfilePic(reader) }
          }
          val officialTick = readList<OfficialTick>(RESPONSE_FIELDS[5]) { reader ->
            reader.readObject<OfficialTick> { reader -> OfficialTick(reader) }
          }
          // The enum is resolved from its string only when one is present; a null string yields a
          // null userType without calling safeValueOf.
          val userType = readString(RESPONSE_FIELDS[6])?.let{UserType.safeValueOf(it)}
          val connectionStatus =
              readString(RESPONSE_FIELDS[7])?.let{MyConnectionStatus.safeValueOf(it)}
          val reason = readString(RESPONSE_FIELDS[8])
          val skillScoreTotal = readObject<SkillScoreTotal>(RESPONSE_FIELDS[9]) { reader ->
            SkillScoreTotal(reader)
          }
          val channelInfo = readObject<ChannelInfo>(RESPONSE_FIELDS[10]) { reader ->
            ChannelInfo(reader)
          }
          // Arguments are positional and must follow the constructor's declaration order, not the
          // table order, though here both orders agree.
          Edge(__typename, id, userGuid, teamName, profilePic,
              officialTick, userType, connectionStatus, reason, skillScoreTotal, channelInfo)
        }
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface so the reader can be passed in through
       * the mapper API.
       */
      fun Mapper(): ResponseFieldMapper<Edge> = object : ResponseFieldMapper<Edge> {
        override fun map(responseReader: ResponseReader): Edge = invoke(responseReader)
      }
    }
  }

  /**
   * Artwork entry whose src is required; invoke throws if either field is absent.
   */
  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ProfilePic {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val src = readString(RESPONSE_FIELDS[1])!!
          ProfilePic(__typename, src)
        }
      }

      fun Mapper(): ResponseFieldMapper<ProfilePic> = object : ResponseFieldMapper<ProfilePic> {
        override fun map(responseReader: ResponseReader): ProfilePic = invoke(responseReader)
      }
    }
  }

  /**
   * Same shape and parsing as ProfilePic but a separate type, so the two lists cannot be mixed.
   */
  data class OfficialTick(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OfficialTick {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val src = readString(RESPONSE_FIELDS[1])!!
          OfficialTick(__typename, src)
        }
      }

      fun Mapper(): ResponseFieldMapper<OfficialTick> = object : ResponseFieldMapper<OfficialTick> {
        override fun map(responseReader: ResponseReader): OfficialTick = invoke(responseReader)
      }
    }
  }

  /**
   * Only totalScore may be null; a missing __typename still throws in invoke.
   */
  data class SkillScoreTotal(
    val __typename: String = "SkillScoreTotal",
    val totalScore: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], totalScore)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("totalScore", "totalScore", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SkillScoreTotal {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val totalScore = readInt(RESPONSE_FIELDS[1])
          SkillScoreTotal(__typename, totalScore)
        }
      }

      fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = object : ResponseFieldMapper<SkillScoreTotal> {
        override fun map(responseReader: ResponseReader): SkillScoreTotal = invoke(responseReader)
      }
    }
  }

  /**
   * All three fields are required, so a channelInfo object without channelUrl or customType fails
   * to parse rather than producing a partial value.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], channelUrl)
        // customType is non-null here, so its rawValue is written directly without a null check.
        writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("channelUrl", "channelUrl", null, false, null),
          ResponseField.forEnum("customType", "customType", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ChannelInfo {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val channelUrl = readString(RESPONSE_FIELDS[1])!!
          // The !! runs before safeValueOf, so a missing customType throws instead of being mapped
          // to some enum value.
          val customType = ChannelCustomType.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
          ChannelInfo(__typename, channelUrl, customType)
        }
      }

      fun Mapper(): ResponseFieldMapper<ChannelInfo> = object : ResponseFieldMapper<ChannelInfo> {
        override fun map(responseReader: ResponseReader): ChannelInfo = invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Top-level field table: edges is marked non-null, and index and totalCount are nullable.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forList("index", "index", null, true, null),
        ResponseField.forInt("totalCount", "totalCount", null, true, null)
    )

    /**
     * The selection set must list the same fields as the RESPONSE_FIELDS tables of all six
     * classes, since the reader looks values up by these response names.
     */
    val FRAGMENT_DEFINITION: String = "fragment GRecommendedProfile on RecommendedUsers {\n" +
        "  __typename\n" +
        "  edges {\n" +
        "    __typename\n" +
        "    id\n" +
        "    userGuid\n" +
        "    teamName\n" +
        "    profilePic {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "    officialTick {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "    userType\n" +
        "    connectionStatus\n" +
        "    reason\n" +
        "    skillScoreTotal {\n" +
        "      __typename\n" +
        "      totalScore\n" +
        "    }\n" +
        "    channelInfo {\n" +
        "      __typename\n" +
        "      channelUrl\n" +
        "      customType\n" +
        "    }\n" +
        "  }\n" +
        "  index\n" +
        "  totalCount\n" +
        "}"

    /**
     * Builds the whole fragment; edges is forced twice, once for the list and once per item, so a
     * null list or a list such as [edge1, null] throws NullPointerException.
     */
    operator fun invoke(reader: ResponseReader): GRecommendedProfile {
      return reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val edges = readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge(reader)
          }
        }!!.map { it!! }
        // Each index entry is read as a plain int; null entries are kept, so [3, null, 5] stays a
        // three-item list.
        val index = readList<Int>(RESPONSE_FIELDS[2]) { reader ->
          reader.readInt()
        }
        val totalCount = readInt(RESPONSE_FIELDS[3])
        GRecommendedProfile(__typename, edges, index, totalCount)
      }
    }

    /**
     * Gives callers a ResponseFieldMapper that parses the full fragment by delegating to invoke.
     */
    fun Mapper(): ResponseFieldMapper<GRecommendedProfile> = object : ResponseFieldMapper<GRecommendedProfile> {
      override fun map(responseReader: ResponseReader): GRecommendedProfile = invoke(responseReader)
    }
  }
}
