/*
 * Converts a GraphQL PlayerRole fragment between Apollo's response reader and writer and immutable
 * Kotlin values, including a nested list of Artwork objects. Reading goes through the companion
 * invoke, and Mapper simply delegates to it; each field is pulled from RESPONSE_FIELDS by index.
 * Writing goes through marshaller, which emits the same fields at the same indices. Artwork
 * repeats this pattern and is read or written once per list element by the parent. RESPONSE_FIELDS
 * is the schema both directions share, so its order must match the indices used in invoke and
 * marshal.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Response type for the GPlayerRole fragment.
 *
 * This data class represents the GraphQL response for a fragment. It includes the fields declared in the fragment definition. Nested sub-selections are represented as their own nested classes with similar `invoke()` factories.
 */
data class GPlayerRole(
    val __typename: String = "PlayerRole",
    val id: Int,
    val pointMultiplier: Double,
    val shortName: String,
    val name: String,
    val artwork: List<Artwork>,
    val color: String
) {
    /**
     * One element of the artwork list. The parent's readList lambda builds it, and the parent's
     * writeList lambda writes it through this marshaller.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        /**
         * Builds a new marshaller object on each call that captures this Artwork, and writes
         * fields at the same indices invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
            }
        }

        companion object {
            /**
             * Both fields pass false as the optional flag, which matches the !! assertions in
             * invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )
            operator fun invoke(reader: ResponseReader): Artwork {
                  // If the reader yields null here, !! throws NullPointerException. A missing
                  // __typename or src therefore fails the whole parse instead of producing a
                  // partial object.
                  val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                  val src = reader.readString(RESPONSE_FIELDS[1])!!
                 return Artwork(
                      __typename = __typename,
                      src = src
                )
            }
            /**
             * Adapter for callers that need a ResponseFieldMapper. It behaves exactly like invoke.
             */
            fun Mapper(): ResponseFieldMapper<Artwork> = object : ResponseFieldMapper<Artwork> {
                override fun map(reader: ResponseReader): Artwork = invoke(reader)
            }
        }
    }

    /**
     * The field order mirrors RESPONSE_FIELDS and invoke. Index 5 is the only list and needs a
     * per-item callback.
     */
    fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], this@GPlayerRole.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this@GPlayerRole.id)
            writer.writeDouble(RESPONSE_FIELDS[2], this@GPlayerRole.pointMultiplier)
            writer.writeString(RESPONSE_FIELDS[3], this@GPlayerRole.shortName)
            writer.writeString(RESPONSE_FIELDS[4], this@GPlayerRole.name)
            // Each element is written as an object through its own Artwork marshaller. The safe
            // calls accept a null list or item in the callback, even though the property type is
            // non-null.
            writer.writeList(RESPONSE_FIELDS[5], this@GPlayerRole.artwork) { list, listItemWriter ->
                  list?.forEach { listItemList -> listItemWriter.writeObject(listItemList?.marshaller()) }
              }
            writer.writeString(RESPONSE_FIELDS[6], this@GPlayerRole.color)
        }
    }

    companion object {
        /**
         * Query text for this fragment. Its selection set names the same fields as
         * RESPONSE_FIELDS, so adding a field means changing both, plus invoke and marshaller.
         */
        val FRAGMENT_DEFINITION: String = "fragment GPlayerRole on PlayerRole {\n" +
            "  __typename\n" +
            "  id\n" +
            "  pointMultiplier\n" +
            "  shortName\n" +
            "  name\n" +
            "  artwork {\n" +
            "    __typename\n" +
            "    src\n" +
            "  }\n" +
            "  color\n" +
            "}"

        /**
         * Other code refers to indices 0 through 6 by position. Reordering this array without
         * updating invoke and marshaller would read or write values under the wrong field.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forDouble("pointMultiplier", "pointMultiplier", null, false, null),
            ResponseField.forString("shortName", "shortName", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forList("artwork", "artwork", null, false, null),
            ResponseField.forString("color", "color", null, false, null)
        )

        operator fun invoke(reader: ResponseReader): GPlayerRole {
            // Fields are read in index order, and each !! turns a null into a
            // NullPointerException.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val id = reader.readInt(RESPONSE_FIELDS[1])!!
            val pointMultiplier = reader.readDouble(RESPONSE_FIELDS[2])!!
            val shortName = reader.readString(RESPONSE_FIELDS[3])!!
            val name = reader.readString(RESPONSE_FIELDS[4])!!
            // Each item is read as a nested object through Artwork.invoke. The first !! rejects a
            // null list, and map { it!! } rejects any null element. For example, two artwork
            // entries give a two-element List<Artwork>, but an entry that reads as null throws.
            val artwork = reader.readList(RESPONSE_FIELDS[5]) { listItemReader -> listItemReader.readObject { reader ->
                 Artwork(reader)
              } }!!.map { it!! }
            val color = reader.readString(RESPONSE_FIELDS[6])!!

            return GPlayerRole(
                __typename = __typename,
                id = id,
                pointMultiplier = pointMultiplier,
                shortName = shortName,
                name = name,
                artwork = artwork,
                color = color
            )
        }

        /**
         * Delegates to invoke, so parsing has a single code path.
         */
        fun Mapper(): ResponseFieldMapper<GPlayerRole> = object : ResponseFieldMapper<GPlayerRole> {
            override fun map(reader: ResponseReader): GPlayerRole =
                invoke(reader)
        }
    }
}
