package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import lib.Operation
import o.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "PrivatePropertyName")
class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, Data, Operation.Variables> {
    class Type(
        val __typename: String,
        val name: String,
        val pattern: String,
        val validLength: List<Int>,
        val cvvLength: List<Int>,
        val artwork: List<Artwork>
    ) {
        fun marshaller(): Marshaller {
            // Fields are written in RESPONSE_FIELDS order, the reverse of invoke(), so a written
            // Type can be read back field for field.
            return Marshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0]!!, this@Type.__typename)
                writer.writeString(RESPONSE_FIELDS[1]!!, this@Type.name)
                writer.writeString(RESPONSE_FIELDS[2]!!, this@Type.pattern)
                // A null list writes no items; the lists held here are never null, so every
                // element is written.
                writer.writeList(RESPONSE_FIELDS[3]!!, this@Type.validLength, { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeInt(value)
                    }
                })
                writer.writeList(RESPONSE_FIELDS[4]!!, this@Type.cvvLength, { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeInt(value)
                    }
                })
                writer.writeList(RESPONSE_FIELDS[5]!!, this@Type.artwork, { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value.marshaller())
                    }
                })
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Type) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (pattern != other.pattern) {
                return false
            }
            // List equality compares element by element in order, so [15, 16] and [16, 15] differ.
            if (validLength != other.validLength) {
                return false
            }
            if (cvvLength != other.cvvLength) {
                return false
            }
            if (artwork != other.artwork) {
                return false
            }
            return true
        }

        /**
         * Combines the same six fields as equals(), so equal Types hash alike; a new field belongs
         * in both.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + pattern.hashCode()
            result = 31 * result + validLength.hashCode()
            result = 31 * result + cvvLength.hashCode()
            result = 31 * result + artwork.hashCode()
            return result
        }

        override fun toString(): String {
            return "Type(__typename=$__typename, name=$name, pattern=$pattern, validLength=$validLength, cvvLength=$cvvLength, artwork=$artwork)"
        }

        companion object {
            /**
             * Each index here is shared by marshaller() and invoke(), so reordering or inserting
             * an entry shifts which field both of them read and write.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
                    false, null), ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString("pattern", "pattern", null, false, null),
                    ResponseField.forList("validLength", "validLength", null, false, null),
                    ResponseField.forList("cvvLength", "cvvLength", null, false, null),
                    ResponseField.forList("artwork", "artwork", null, false, null))

            /**
             * Every field is declared non-optional, so a null anywhere in the response throws a
             * NullPointerException instead of producing a partial Type.
             */
            operator fun invoke(reader: ResponseReader): Type {
                val __typename = reader.readString(RESPONSE_FIELDS[0]!!)!!
                val name = reader.readString(RESPONSE_FIELDS[1]!!)!!
                val pattern = reader.readString(RESPONSE_FIELDS[2]!!)!!
                // The item lambda already rejects null ints; the trailing map only narrows
                // List<Int?> to List<Int>.
                val validLength = reader.readList<Int>(RESPONSE_FIELDS[3]!!, { listItemReader ->
                    listItemReader.readInt()!!
                })!!.map { it!! }
                val cvvLength = reader.readList<Int>(RESPONSE_FIELDS[4]!!, { listItemReader ->
                    listItemReader.readInt()!!
                })!!.map { it!! }
                // Each artwork entry is parsed by Artwork's own reader, and a null entry fails the
                // whole Type.
                val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[5]!!, { listItemReader ->
                    listItemReader.readObject<Artwork>({ reader ->
                        Artwork(reader)
                    })!!
                })!!.map { it!! }
                return Type(__typename, name, pattern, validLength, cvvLength, artwork)
            }
        }
    }
}
