/*
 * Converts the UserReaction GraphQL fragment between Apollo's response readers and writers and an
 * immutable Kotlin value, including its nested list of artwork objects. Reading goes through the
 * companion invoke, which gets each field by its position in RESPONSE_FIELDS and builds the class.
 * The marshaller writes the same fields back in the same order. Artwork follows the same pattern
 * for its two string fields, and the outer list hands each element to it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class UserReaction(
  public val __typename: String = "Reactions",
  public val id: Int,
  public val displayName: String,
  public val artwork: List<Artwork?>
) {
  public fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@UserReaction.__typename)
      it.writeInt(RESPONSE_FIELDS[1], this@UserReaction.id)
      it.writeString(RESPONSE_FIELDS[2], this@UserReaction.displayName)
      // If the list is null the lambda writes no items, and a null element is passed to
      // writeObject as null instead of being dropped, so list positions are kept.
      it.writeList(RESPONSE_FIELDS[3], this@UserReaction.artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }
  }

  data class Artwork(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
        it.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork {
        // Both fields are declared non-null, so the !! throws if the response lacks either value.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!

        return Artwork(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<Artwork> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  companion object {
    /**
     * Query text for this fragment, with its fields in the same order as RESPONSE_FIELDS below.
     */
    public val FRAGMENT_DEFINITION: String = """
    |fragment UserReaction on Reactions {
    |  __typename
    |  id
    |  displayName
    |  artwork {
    |    __typename
    |    src
    |  }
    |}""".trimMargin()

    /**
     * invoke and marshaller both use these indices, so reordering entries changes which field each
     * one reads or writes.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("displayName", "displayName", null, false, null),
      ResponseField.forList("artwork", "artwork", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): UserReaction {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val displayName = reader.readString(RESPONSE_FIELDS[2])!!
      // Elements are typed Artwork? so single null entries are kept, but the list itself must be
      // present or the !! throws.
      val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[3]) { reader ->
        reader.readObject<Artwork> { reader ->
          Artwork.invoke(reader)
        }
      }!!

      return UserReaction(
        __typename = __typename,
        id = id,
        displayName = displayName,
        artwork = artwork
      )
    }

    public fun Mapper(): ResponseFieldMapper<UserReaction> {
      return ResponseFieldMapper { reader -> invoke(reader) }
    }
  }
}
