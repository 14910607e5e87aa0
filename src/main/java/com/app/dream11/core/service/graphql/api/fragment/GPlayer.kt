/*
 * Converts a GraphQL player fragment between Apollo response readers and writers, in both
 * directions. Each nested data class mirrors one selection set and has a companion RESPONSE_FIELDS
 * array. The index order of that array is shared by the class's marshaller, which writes fields,
 * and its invoke, which reads them. Reading starts at GPlayer.invoke or Mapper().map: it reads
 * scalars, hands nested objects to their own invoke, and finally builds Fragments from the same
 * reader. Required values are forced with !!, so a missing one throws NullPointerException; only
 * role and the entries of Role.artwork may be null.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds the decoded player. role is the only nullable property, matching the single
 * RESPONSE_FIELDS entry whose optional flag is true (index 10).
 */
data class GPlayer(
    val __typename: String = "Player",
    val id: Int,
    val name: String,
    val nameInitial: String,
    val playerProfileDisplay: String,
    val points: Double,
    val credits: Double,
    val artwork: List<Artwork>,
    val squad: Squad,
    val isSelected: Boolean,
    val role: Role?,
    val type: Type,
    val fragments: Fragments
) {
  /**
   * Writes indices 0 through 11 in order, then appends the spread fragment's fields through
   * Fragments. Index 12 of RESPONSE_FIELDS is not written here.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    writer.writeString(RESPONSE_FIELDS[3], nameInitial)
    writer.writeString(RESPONSE_FIELDS[4], playerProfileDisplay)
    writer.writeDouble(RESPONSE_FIELDS[5], points)
    writer.writeDouble(RESPONSE_FIELDS[6], credits)
    // The callback gets the list as a nullable value. Each Artwork writes itself through its own
    // marshaller as one list item.
    writer.writeList(RESPONSE_FIELDS[7], artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeObject(RESPONSE_FIELDS[8], squad.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[9], isSelected)
    // When role is null, a null marshaller is passed, so the optional field is written as absent
    // rather than skipped.
    writer.writeObject(RESPONSE_FIELDS[10], role?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[11], type.marshaller())
    // The fragment marshaller runs on this same writer, so PlayerLineupStatus fields are written
    // at the player's level and not under a nested key.
    fragments.marshaller().marshal(writer)
  }

  /**
   * One image entry of the player's artwork list. The __typename default only applies to
   * hand-built instances; invoke always passes the value read from the response.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      /**
       * Arguments are response name, field name, field arguments, optional flag and conditions.
       * false marks both fields as required.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
        )

      /**
       * Reads in the same index order the marshaller writes. Either !! throws if the reader yields
       * null for a required field.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(
          __typename = __typename,
          src = src
        )
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface for callers that need a mapper object
       * instead of a function.
       */
      fun Mapper(): ResponseFieldMapper<Artwork> = object : ResponseFieldMapper<Artwork> {
        override fun map(responseReader: ResponseReader): Artwork = invoke(responseReader)
      }
    }
  }

  /**
   * The player's squad, with a numeric id, a full name and a short name. All four fields are
   * required.
   */
  data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val name: String,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], shortName)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null)
        )

      /**
       * Each field is forced non-null, so a squad object missing id or shortName fails here rather
       * than producing a partial Squad.
       */
      operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val shortName = reader.readString(RESPONSE_FIELDS[3])!!
        return Squad(
          __typename = __typename,
          id = id,
          name = name,
          shortName = shortName
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> = object : ResponseFieldMapper<Squad> {
        override fun map(responseReader: ResponseReader): Squad = invoke(responseReader)
      }
    }
  }

  /**
   * The player's role. pointMultiplier is read and written as a Double, and artwork is a required
   * list whose entries may be null.
   */
  data class Role(
    val __typename: String = "PlayerRole",
    val id: Int,
    val pointMultiplier: Double,
    val name: String,
    val shortName: String,
    val artwork: List<Artwork1?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeDouble(RESPONSE_FIELDS[2], pointMultiplier)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], shortName)
      // Entries are nullable, so it?.marshaller() hands null to the item writer for a missing
      // entry instead of dropping it. Positions are kept: [a, null] is written as two items.
      writer.writeList(RESPONSE_FIELDS[5], artwork) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forDouble("pointMultiplier", "pointMultiplier", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Role {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val pointMultiplier = reader.readDouble(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val shortName = reader.readString(RESPONSE_FIELDS[4])!!
        // The !! applies only to the list itself. Unlike GPlayer.artwork, null entries are kept,
        // so the result is List<Artwork1?>.
        val artwork = reader.readList<Artwork1>(RESPONSE_FIELDS[5]) { listItemReader ->
            listItemReader.readObject<Artwork1> { reader -> Artwork1(reader) }
        }!!
        return Role(
          __typename = __typename,
          id = id,
          pointMultiplier = pointMultiplier,
          name = name,
          shortName = shortName,
          artwork = artwork
        )
      }

      fun Mapper(): ResponseFieldMapper<Role> = object : ResponseFieldMapper<Role> {
        override fun map(responseReader: ResponseReader): Role = invoke(responseReader)
      }
    }
  }

  /**
   * Same shape as Artwork but a separate type, used only for the artwork list nested under role.
   */
  data class Artwork1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork1(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork1> = object : ResponseFieldMapper<Artwork1> {
        override fun map(responseReader: ResponseReader): Artwork1 = invoke(responseReader)
      }
    }
  }

  /**
   * The player's type, with the same id, name and shortName layout as Squad but its own __typename
   * default of "PlayerType".
   */
  data class Type(
    val __typename: String = "PlayerType",
    val id: Int,
    val name: String,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], shortName)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Type {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val shortName = reader.readString(RESPONSE_FIELDS[3])!!
        return Type(
          __typename = __typename,
          id = id,
          name = name,
          shortName = shortName
        )
      }

      fun Mapper(): ResponseFieldMapper<Type> = object : ResponseFieldMapper<Type> {
        override fun map(responseReader: ResponseReader): Type = invoke(responseReader)
      }
    }
  }

  /**
   * Wraps the spread fragments of the selection. Its marshaller writes PlayerLineupStatus through
   * writeFragment on the parent's writer.
   */
  data class Fragments(
    val playerLineupStatus: PlayerLineupStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(playerLineupStatus.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): Fragments {
        // readFragment is keyed on the __typename field. The trailing !! means every player must
        // yield a PlayerLineupStatus, or reading fails.
        val playerLineupStatus = reader.readFragment<PlayerLineupStatus>(RESPONSE_FIELDS[0]) {
            reader -> PlayerLineupStatus(reader)
        }!!
        return Fragments(
          playerLineupStatus = playerLineupStatus
        )
      }

      fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
        override fun map(responseReader: ResponseReader): Fragments = invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Query text for this fragment. Its field list, including the ...PlayerLineupStatus spread,
     * must stay in step with RESPONSE_FIELDS and with both read and write orders.
     */
    val FRAGMENT_DEFINITION: String = "fragment GPlayer on Player {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  nameInitial\n" +
        "  playerProfileDisplay\n" +
        "  points\n" +
        "  credits\n" +
        "  artwork {\n" +
        "    __typename\n" +
        "    src\n" +
        "  }\n" +
        "  squad {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "    shortName\n" +
        "  }\n" +
        "  isSelected\n" +
        "  role {\n" +
        "    __typename\n" +
        "    id\n" +
        "    pointMultiplier\n" +
        "    name\n" +
        "    shortName\n" +
        "    artwork {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "  }\n" +
        "  ...PlayerLineupStatus\n" +
        "  type {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "    shortName\n" +
        "  }\n" +
        "}"

    /**
     * Indices 0–11 match the data class properties in declaration order, except fragments. Index
     * 12 repeats __typename and is not read by invoke.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("nameInitial", "nameInitial", null, false, null),
      ResponseField.forString("playerProfileDisplay", "playerProfileDisplay", null, false, null),
      ResponseField.forDouble("points", "points", null, false, null),
      ResponseField.forDouble("credits", "credits", null, false, null),
      ResponseField.forList("artwork", "artwork", null, false, null),
      ResponseField.forObject("squad", "squad", null, false, null),
      ResponseField.forBoolean("isSelected", "isSelected", null, false, null),
      ResponseField.forObject("role", "role", null, true, null),
      ResponseField.forObject("type", "type", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

    /**
     * Reads fields strictly in array order, then builds Fragments last from the same reader. Any
     * required field that comes back null throws before the object is built.
     */
    operator fun invoke(reader: ResponseReader): GPlayer {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      val nameInitial = reader.readString(RESPONSE_FIELDS[3])!!
      val playerProfileDisplay = reader.readString(RESPONSE_FIELDS[4])!!
      val points = reader.readDouble(RESPONSE_FIELDS[5])!!
      val credits = reader.readDouble(RESPONSE_FIELDS[6])!!
      // map { it!! } turns List<Artwork?> into List<Artwork>. For example, a response of [a, null]
      // throws on the second entry instead of keeping a null.
      val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[7]) { listItemReader ->
          listItemReader.readObject<Artwork> { reader -> Artwork(reader) }
      }!!.map { it!! }
      val squad = reader.readObject<Squad>(RESPONSE_FIELDS[8]) { reader -> Squad(reader) }!!
      val isSelected = reader.readBoolean(RESPONSE_FIELDS[9])!!
      // No !! here, so a null or absent role simply becomes null in the result.
      val role = reader.readObject<Role>(RESPONSE_FIELDS[10]) { reader -> Role(reader) }
      val type = reader.readObject<Type>(RESPONSE_FIELDS[11]) { reader -> Type(reader) }!!
      // Reads directly from the player's reader rather than a nested object, because fragment
      // fields sit at the same level as the player's own fields.
      val fragments = Fragments(reader)
      return GPlayer(
        __typename = __typename,
        id = id,
        name = name,
        nameInitial = nameInitial,
        playerProfileDisplay = playerProfileDisplay,
        points = points,
        credits = credits,
        artwork = artwork,
        squad = squad,
        isSelected = isSelected,
        role = role,
        type = type,
        fragments = fragments
      )
    }

    /**
     * Entry point for code that needs a ResponseFieldMapper; each map call delegates to invoke
     * with the given reader.
     */
    fun Mapper(): ResponseFieldMapper<GPlayer> = object : ResponseFieldMapper<GPlayer> {
      override fun map(responseReader: ResponseReader): GPlayer = invoke(responseReader)
    }
  }
}
