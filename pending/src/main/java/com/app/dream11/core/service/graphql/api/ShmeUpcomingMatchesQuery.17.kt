package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * The query has no variables, and Data serves as both the parsed response type and the result
 * type.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
    /**
     * Information about the notification subscription
     */
    data class NotificationSubscription(
        val __typename: String = "NotificationSubscription",
        /**
         * Name of the notifcation subscription object
         */
        val name: String,
        /**
         * Details about the notification subscription
         */
        val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
    ) {
        fun marshaller(): Marshaller {
            // Writes the fields with the same descriptors and order the reader uses. Each option
            // goes through its own marshaller, so the nested shape round-trips.
            return Marshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription.name)
                writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription.notificationSubscriptionOptions)
                { value, listItemWriter ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        companion object {
            /**
             * invoke and marshaller both rely on this index order: 0 is __typename, 1 is name and
             * 2 is the options list. Reordering or inserting an entry changes what both read and
             * write.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null,
                            false, null))
            operator fun invoke(reader: ResponseReader): NotificationSubscription = reader.run {
                // Both strings are marked non-optional in RESPONSE_FIELDS, and !! turns a missing
                // value into an exception instead of a default.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val name = readString(RESPONSE_FIELDS[1])!!
                // Both the list and every entry must be present. A null list or a null entry
                // throws NullPointerException rather than giving a partial subscription, so only
                // an empty list means no options.
                val notificationSubscriptionOptions = readList(RESPONSE_FIELDS[2])
                { reader ->
                    val option = reader.readObject<NotificationSubscriptionOption> { reader ->
                        NotificationSubscriptionOption(reader)
                    }
                    option
                }!!
                        .map { it!! }
                NotificationSubscription(__typename = __typename, name = name,
                        notificationSubscriptionOptions = notificationSubscriptionOptions)
            }

            /**
             * Returns a mapper that delegates to invoke, so the parsing rules are kept in one
             * place.
             */
            fun Mapper(): ResponseFieldMapper<NotificationSubscription> {
                return ResponseFieldMapper.invoke {
                    NotificationSubscription(it)
                }
            }
        }
    }

    /**
     * Information about the notification subscription
     */
    data class NotificationSubscription1(
        val __typename: String = "NotificationSubscription",
        /**
         * Name of the notifcation subscription object
         */
        val name: String,
        /**
         * Details about the notification subscription
         */
        val notificationSubscriptionOptions: List<NotificationSubscriptionOption1>
    ) {
        fun marshaller(): Marshaller {
            return Marshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription1.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription1.name)
                writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription1.notificationSubscriptionOptions)
                { value, listItemWriter ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        companion object {
            /**
             * Same index order as the reader and writer below: __typename, name, then the options
             * list.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null,
                            false, null))
            operator fun invoke(reader: ResponseReader): NotificationSubscription1 = reader.run {
                // Same rules as NotificationSubscription: a null name, a null list or a null list
                // entry throws.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val name = readString(RESPONSE_FIELDS[1])!!
                val notificationSubscriptionOptions = readList(RESPONSE_FIELDS[2])
                { reader ->
                    val option = reader.readObject<NotificationSubscriptionOption1> { reader ->
                        NotificationSubscriptionOption1(reader)
                    }
                    option
                }!!
                        .map { it!! }
                NotificationSubscription1(__typename = __typename, name = name,
                        notificationSubscriptionOptions = notificationSubscriptionOptions)
            }

            fun Mapper(): ResponseFieldMapper<NotificationSubscription1> {
                return ResponseFieldMapper.invoke {
                    NotificationSubscription1(it)
                }
            }
        }
    }

    /**
     * Information about the notification subscription
     */
    data class NotificationSubscription2(
        val __typename: String = "NotificationSubscription",
        /**
         * Name of the notifcation subscription object
         */
        val name: String,
        /**
         * Details about the notification subscription
         */
        val notificationSubscriptionOptions: List<NotificationSubscriptionOption2>
    ) {
        fun marshaller(): Marshaller {
            return Marshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription2.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription2.name)
                writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription2.notificationSubscriptionOptions)
                { value, listItemWriter ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        companion object {
            /**
             * Same index order as the reader and writer below: __typename, name, then the options
             * list.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null,
                            false, null))
            operator fun invoke(reader: ResponseReader): NotificationSubscription2 = reader.run {
                // Same rules as NotificationSubscription: a null name, a null list or a null list
                // entry throws.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val name = readString(RESPONSE_FIELDS[1])!!
                val notificationSubscriptionOptions = readList(RESPONSE_FIELDS[2])
                { reader ->
                    val option = reader.readObject<NotificationSubscriptionOption2> { reader ->
                        NotificationSubscriptionOption2(reader)
                    }
                    option
                }!!
                        .map { it!! }
                NotificationSubscription2(__typename = __typename, name = name,
                        notificationSubscriptionOptions = notificationSubscriptionOptions)
            }

            fun Mapper(): ResponseFieldMapper<NotificationSubscription2> {
                return ResponseFieldMapper.invoke {
                    NotificationSubscription2(it)
                }
            }
        }
    }

}
