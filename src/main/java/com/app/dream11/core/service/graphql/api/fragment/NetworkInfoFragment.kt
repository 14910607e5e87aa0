/*
 * Converts the GraphQL fragment on MyNetworkInfo between Apollo response readers and writers and
 * nested Kotlin data classes. Reading starts at NetworkInfoFragment.invoke, passes each list item
 * to NetworkMemberTeam.invoke, and then to Fragments.invoke, which reads the spread
 * NetworkMemberTeam fragment from that same item object. The marshaller methods walk the same tree
 * to write the data back out. Each level has its own RESPONSE_FIELDS array, and both reading and
 * writing address it by position.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class NetworkInfoFragment(

    val __typename: String = "MyNetworkInfo",

    val networkMemberTeams: List<NetworkMemberTeam?>?,

    val totalCount: Int?
) {

    companion object {

        /**
         * Order matters because invoke and marshaller use indices 0 to 2, so inserting an entry
         * would shift them all. Only __typename is marked non-optional.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("networkMemberTeams", "networkMemberTeams", null, true, null),
            ResponseField.forInt("totalCount", "totalCount", null, true, null)
        );

        /**
         * The nested selection spreads ...NetworkMemberTeam alongside __typename, which is why
         * each list item's Fragments reads that fragment from the item's own fields.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment NetworkInfoFragment on MyNetworkInfo {\n" +
                "  __typename\n" +
                "  networkMemberTeams {\n" +
                "    __typename\n" +
                "    ...NetworkMemberTeam\n" +
                "  }\n" +
                "  totalCount\n" +
                "}"

        /**
         * Fields are read in the order of the array. readString is forced with !!, so a response
         * without __typename throws a NullPointerException. A missing list or count stays null.
         */
        operator fun invoke(reader: ResponseReader): NetworkInfoFragment {
            return NetworkInfoFragment(

                reader.readString(RESPONSE_FIELDS[0])!!,

                reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject({ fieldReader ->
                        NetworkMemberTeam.invoke(fieldReader)
                    })
                },

                reader.readInt(RESPONSE_FIELDS[2])
            )
        }

        /**
         * Wraps invoke so that Apollo can build this fragment from any ResponseReader.
         */
        fun Mapper(): ResponseFieldMapper<NetworkInfoFragment> {
            return ResponseFieldMapper.invoke<NetworkInfoFragment>({ responseReader ->
                NetworkInfoFragment.invoke(responseReader)
            })
        }
    }

    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller({ writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename);
            // A null list is passed straight to writeList. A null item inside the list reaches
            // writeObject as null, because item?.marshaller() yields null.
            writer.writeList(
                RESPONSE_FIELDS[1],
                this.networkMemberTeams,
                { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
            );
            writer.writeInt(RESPONSE_FIELDS[2], this.totalCount);
        })
    }

    data class NetworkMemberTeam(

        val __typename: String = "TeamsInNetwork",

        val fragments: Fragments
    ) {

        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            );

            /**
             * The same reader is handed to Fragments.invoke after __typename is read. The spread
             * fragment's fields therefore come from this list item object and not from a nested
             * one.
             */
            fun invoke(reader: ResponseReader): NetworkMemberTeam {
                return NetworkMemberTeam(

                    reader.readString(RESPONSE_FIELDS[0])!!, Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<NetworkMemberTeam> {
                return ResponseFieldMapper.invoke<NetworkMemberTeam>({ responseReader ->
                    NetworkMemberTeam.invoke(responseReader)
                })
            }
        }

        /**
         * Mirrors invoke: it writes __typename and then has the fragment marshaller write its
         * fields into the same writer.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename);
                this.fragments.marshaller().marshal(writer);
            })
        }

        data class Fragments(

            // Spread of the top-level NetworkMemberTeam fragment, read from the same object
            val networkMemberTeam: com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam
        ) {

            companion object {

                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                );

                /**
                 * The result of readFragment is forced with !!, so a null fragment result throws
                 * here instead of producing a Fragments object with no team.
                 */
                fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(

                        reader.readFragment(RESPONSE_FIELDS[0]) { fieldReader ->
                            com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam.invoke(fieldReader)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper.invoke<Fragments>({ responseReader ->
                        Fragments.invoke(responseReader)
                    })
                }
            }

            /**
             * The spread fragment's fields are written directly into the enclosing object's writer
             * and get no field name of their own.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller({ writer ->
                    writer.writeFragment(this.networkMemberTeam.marshaller());
                })
            }
        }
    }
}
