/*
 * Maps one GraphQL fragment about a user's recent matches onto nested immutable data classes, and
 * writes those objects back through Apollo's response writer. Each class has a private
 * RESPONSE_FIELDS array, an invoke(reader) that builds an instance, a Mapper() that wraps invoke,
 * and a marshaller() that writes the same fields by the same array positions. Parsing starts at
 * GRecentPerformance.invoke, which calls Edge.invoke for each list element. Edge.invoke in turn
 * calls Tour, Squad (which calls Flag) and BestUserTeam. Required values are unwrapped with !!, so
 * an absent required field throws NullPointerException while parsing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.util.Date

/**
 * The root object holds a nullable list of matches, and its declared nullability agrees with the
 * true flag on the edges field at index 1.
 */
data class GRecentPerformance(
  val __typename: String = "PaginatedRecentMatches",
  val edges: List<Edge>?
) {
  /**
   * Writes __typename and then the edges list, with each edge as a nested object built by
   * Edge.marshaller. A null list reaches writeList as null and the lambda's value?.forEach writes
   * no items. Null elements are skipped by it?.apply rather than written.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this.edges) { value, listItemWriter ->
      value?.forEach { it?.apply { listItemWriter.writeObject(this.marshaller()) } } }
    }
  }

  /**
   * Describes one match. Only tour and dreamTeamPoints may be null, matching the true nullability
   * flags at indices 2 and 6 of its RESPONSE_FIELDS.
   */
  data class Edge(
    val __typename: String = "RecentMatch",
    val id: Int,
    val tour: Tour?,
    val name: String,
    val startTime: Date,
    val userTeamsCount: Int,
    val dreamTeamPoints: Double?,
    val roundResult: String,
    val slug: String,
    val displayName: String,
    val squads: List<Squad>,
    val bestUserTeam: BestUserTeam
  ) {
    /**
     * Writes the twelve fields in RESPONSE_FIELDS order. A null tour passes null to writeObject
     * through ?., while bestUserTeam is non-null and is marshalled directly.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
        writer.writeObject(RESPONSE_FIELDS[2], this.tour?.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], this.name)
        // The cast holds only because index 4 is built with forCustomType. If the array is
        // reordered, this cast and the matching read fail with ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this.startTime)
        writer.writeInt(RESPONSE_FIELDS[5], this.userTeamsCount)
        writer.writeDouble(RESPONSE_FIELDS[6], this.dreamTeamPoints)
        writer.writeString(RESPONSE_FIELDS[7], this.roundResult)
        writer.writeString(RESPONSE_FIELDS[8], this.slug)
        writer.writeString(RESPONSE_FIELDS[9], this.displayName)
        writer.writeList(RESPONSE_FIELDS[10], this.squads) { value, listItemWriter ->
        value?.forEach { it?.apply { listItemWriter.writeObject(this.marshaller()) } } }
        writer.writeObject(RESPONSE_FIELDS[11], this.bestUserTeam.marshaller())
      }
    }

    companion object {
      /**
       * The reader and the marshaller address fields only by position in this array. Inserting or
       * removing an entry shifts every later index in both invoke and marshaller.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forObject("tour", "tour", null, true, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forInt("userTeamsCount", "userTeamsCount", null, false, null),
          ResponseField.forDouble("dreamTeamPoints", "dreamTeamPoints", null, true, null),
          ResponseField.forString("roundResult", "roundResult", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forList("squads", "squads", null, false, null),
          ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null))
      /**
       * Reads the fields in array order and builds the Edge. Every non-nullable property is forced
       * with !!, so for example a missing roundResult throws instead of producing a partial
       * object.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        return Edge(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        tour = reader.readObject(RESPONSE_FIELDS[2]) {
        reader ->
        Tour.invoke(reader)
        },
        name = reader.readString(RESPONSE_FIELDS[3])!!,
        startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
        userTeamsCount = reader.readInt(RESPONSE_FIELDS[5])!!,
        dreamTeamPoints = reader.readDouble(RESPONSE_FIELDS[6]),
        roundResult = reader.readString(RESPONSE_FIELDS[7])!!,
        slug = reader.readString(RESPONSE_FIELDS[8])!!,
        displayName = reader.readString(RESPONSE_FIELDS[9])!!,
        squads = reader.readList(RESPONSE_FIELDS[10]) {
        reader ->
        reader.readObject {
        reader ->
        Squad.invoke(reader)
        }
        }!!.map { it!! },
        bestUserTeam = reader.readObject(RESPONSE_FIELDS[11]) {
        reader ->
        BestUserTeam.invoke(reader)
        }!!
        )
      }
      /**
       * Wraps invoke so the class can be passed to Apollo APIs that expect a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Edge> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * A team in a match, holding its short name and a required list of flag artwork.
   */
  data class Squad(
    val __typename: String = "BasicSquad",
    val flag: List<Flag>,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeList(RESPONSE_FIELDS[1], this.flag) { value, listItemWriter ->
        value?.forEach { it?.apply { listItemWriter.writeObject(this.marshaller()) } } }
        writer.writeString(RESPONSE_FIELDS[2], this.shortName)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("flag", "flag", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null))
      /**
       * The flag list uses the same pattern as Edge.squads. The list must be present and must
       * contain no null element, or parsing throws.
       */
      operator fun invoke(reader: ResponseReader): Squad {
        return Squad(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        flag = reader.readList(RESPONSE_FIELDS[1]) {
        reader ->
        reader.readObject {
        reader ->
        Flag.invoke(reader)
        }
        }!!.map { it!! },
        shortName = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }
      fun Mapper(): ResponseFieldMapper<Squad> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Points of the user's best team in a match. Both id and totalPoints are required, so
   * readDouble's result is forced non-null.
   */
  data class BestUserTeam(
    val __typename: String = "UserTeamPoints",
    val id: Int,
    val totalPoints: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
        writer.writeDouble(RESPONSE_FIELDS[2], this.totalPoints)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forDouble("totalPoints", "totalPoints", null, false, null))
      operator fun invoke(reader: ResponseReader): BestUserTeam {
        return BestUserTeam(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        totalPoints = reader.readDouble(RESPONSE_FIELDS[2])!!
        )
      }
      fun Mapper(): ResponseFieldMapper<BestUserTeam> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * A flag image, where src is a required string.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null))
      operator fun invoke(reader: ResponseReader): Flag {
        return Flag(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }
      fun Mapper(): ResponseFieldMapper<Flag> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Only the tour id is selected. Edge treats the whole Tour object as optional.
   */
  data class Tour(
    val __typename: String = "BasicTour",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null))
      operator fun invoke(reader: ResponseReader): Tour {
        return Tour(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!
        )
      }
      fun Mapper(): ResponseFieldMapper<Tour> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * The root has two fields. Edges is nullable, and that flag is why invoke below uses ?.map
     * instead of !!.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("edges", "edges", null, true, null))
    /**
     * The query text sent for this fragment. Its selection must match each class's
     * RESPONSE_FIELDS: for example, edges selects twelve fields in the same order as Edge's
     * twelve-entry array. Changing one without the other makes field reads miss.
     */
    val FRAGMENT_DEFINITION: String = "fragment GRecentPerformance on PaginatedRecentMatches {\n  __typename\n  edges {\n    __typename\n    id\n    tour {\n      __typename\n      id\n    }\n    name\n    startTime\n    userTeamsCount\n    dreamTeamPoints\n    roundResult\n    slug\n    displayName\n    squads {\n      __typename\n      flag {\n        __typename\n        src\n      }\n      shortName\n    }\n    bestUserTeam {\n      __typename\n      id\n      totalPoints\n    }\n  }\n}"
    /**
     * A response without edges gives edges = null. With edges [A, B] it yields two Edge objects.
     * With [A, null], map { it!! } throws NullPointerException, so a single null element rejects
     * the whole fragment.
     */
    operator fun invoke(reader: ResponseReader): GRecentPerformance {
      return GRecentPerformance(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      edges = reader.readList(RESPONSE_FIELDS[1]) {
      reader ->
      reader.readObject {
      reader ->
      Edge.invoke(reader)
      }
      }?.map { it!! }
      )
    }
    /**
     * Mapper for the root fragment, used where the fragment is read from a larger response.
     */
    fun Mapper(): ResponseFieldMapper<GRecentPerformance> {
      return ResponseFieldMapper { invoke(it) }
    }
  }
}
