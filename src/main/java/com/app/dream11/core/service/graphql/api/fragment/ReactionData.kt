/*
 * Converts the ReactionData GraphQL fragment on TopReactions between Apollo response readers and
 * writers. The companion invoke reads __typename, an optional list of top reactions, an optional
 * count and an optional user reaction, and marshaller writes them back in the same field order.
 * TopReaction and UserReaction each read their own __typename and then pass the same reader to
 * their Fragments class, which parses the top-level UserReaction fragment. FRAGMENT_DEFINITION
 * holds the query text that these fields mirror.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ReactionData(val __typename: String = "TopReactions",
    val topReaction: List<TopReaction?>?,
    val count: Int?,
    val userReaction: UserReaction?) {
  /**
   * Each write takes its ResponseField by index, so the indices here must keep matching the order
   * of RESPONSE_FIELDS and the reads in invoke.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // If the list itself is null, forEach does not run. A null item inside the list is written as
    // a null object, because value?.marshaller() yields null.
    writer.writeList(RESPONSE_FIELDS[1], topReaction) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller())}}
    writer.writeInt(RESPONSE_FIELDS[2], count)
    writer.writeObject(RESPONSE_FIELDS[3], userReaction?.marshaller())
  }

  companion object {
    /**
     * Only __typename is declared non-optional here. topReaction, count and userReaction are
     * declared optional, which matches their nullable constructor types.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("topReaction", "topReaction", null, true, null),
      ResponseField.forInt("count", "count", null, true, null),
      ResponseField.forObject("userReaction", "userReaction", null, true, null))

    /**
     * Both topReaction and userReaction spread ...UserReaction only on the Reactions type, which
     * is why both nested classes below delegate to a Fragments holder.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ReactionData on TopReactions {\n" +
        "  __typename\n" +
        "  topReaction {\n" +
        "    __typename\n" +
        "    ... on Reactions {\n" +
        "      ...UserReaction\n" +
        "    }\n" +
        "  }\n" +
        "  count\n" +
        "  userReaction {\n" +
        "    __typename\n" +
        "    ... on Reactions {\n" +
        "      ...UserReaction\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * The !! on __typename throws NullPointerException when the response has no type name. A
     * missing list, count or userReaction simply stays null.
     */
    operator fun invoke(reader: ResponseReader): ReactionData = ReactionData(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        topReaction = reader.readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject { reader ->
            TopReaction(reader)
          }
        },
        count = reader.readInt(RESPONSE_FIELDS[2]),
        userReaction = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
          UserReaction(reader)
        }
      )

    /**
     * Wraps invoke so Apollo can use this class as a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<ReactionData> = ResponseFieldMapper { reader -> invoke(reader) }
  }

  data class TopReaction(val __typename: String = "Reactions", val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment is marshalled with the same writer, so its fields are written into the same
      // object as __typename, not into a nested object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * __typename is read first, and then the same reader is handed to Fragments. The fragment's
       * fields are therefore read from this object's level.
       */
      operator fun invoke(reader: ResponseReader): TopReaction = TopReaction(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<TopReaction> = ResponseFieldMapper { reader -> invoke(reader) }
    }

    // Holds the shared top-level UserReaction fragment, not the nested ReactionData.UserReaction.
    data class Fragments(val userReaction: com.app.dream11.core.service.graphql.api.fragment.UserReaction) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userReaction.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        /**
         * The !! means every TopReaction must yield a UserReaction fragment. If readFragment
         * returns null, construction fails with NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            userReaction = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
              com.app.dream11.core.service.graphql.api.fragment.UserReaction(reader)
            }!!
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  /**
   * Works the same way as TopReaction, but is used for the single userReaction field instead of
   * list items.
   */
  data class UserReaction(val __typename: String = "Reactions", val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * The read order is the same as in TopReaction: __typename first, then the fragment from the
       * same reader.
       */
      operator fun invoke(reader: ResponseReader): UserReaction = UserReaction(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<UserReaction> = ResponseFieldMapper { reader -> invoke(reader) }
    }

    // Holds the shared top-level UserReaction fragment, not this nested class.
    data class Fragments(val userReaction: com.app.dream11.core.service.graphql.api.fragment.UserReaction) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userReaction.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        /**
         * As in TopReaction.Fragments, a null fragment result throws through !!, so userReaction
         * can be absent but cannot lack its fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            userReaction = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
              com.app.dream11.core.service.graphql.api.fragment.UserReaction(reader)
            }!!
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }
}
