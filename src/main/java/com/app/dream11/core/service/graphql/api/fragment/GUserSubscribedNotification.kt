/*
 * Converts a GraphQL fragment on a Match between Apollo response readers and writers and Kotlin
 * data classes. The fragment reports whether the user is subscribed to notifications and lists
 * named subscriptions, each with selectable options. Reading goes top down: the outer invoke reads
 * three fields and hands each list item to NotificationSubscription.invoke, which in turn hands
 * each option to NotificationSubscriptionOption.invoke. Writing mirrors this through nested
 * marshaller() calls, one nested object per list element. Each class keeps its own private
 * RESPONSE_FIELDS array, and the indices used in invoke and marshaller depend on that array's
 * order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class GUserSubscribedNotification(
  val `__typename`: String = "Match",
  val isNotificationSubscribed: Boolean?,
  val notificationSubscriptions: List<NotificationSubscription>?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The field is declared optional, so a null value is written as null.
    writer.writeBoolean(RESPONSE_FIELDS[1], isNotificationSubscribed)
    // A null list is passed straight to writeList, and the lambda's safe call skips the loop in
    // that case.
    writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptions) { it, listItemWriter ->
      it?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
  }

  data class NotificationSubscription(
    val `__typename`: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions) { it, listItemWriter ->
        it?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * This array's order fixes indices 0 to 2 for invoke and marshaller, and all three fields
       * are declared non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions",
            null, false, null)
          )

      /**
       * Every value is force-unwrapped, so a missing name or a missing list throws
       * NullPointerException. A null element inside the list also throws, through map { it!! }.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription =
          NotificationSubscription(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!,
              reader.readList(RESPONSE_FIELDS[2]) {
                it.readObject {
                  NotificationSubscriptionOption.invoke(it)
                }
              }!!.map { it!! })

      fun Mapper(): ResponseFieldMapper<NotificationSubscription> = ResponseFieldMapper<NotificationSubscription>
          {
            NotificationSubscription.invoke(it)
          }
    }
  }

  data class NotificationSubscriptionOption(
    val `__typename`: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
          )

      /**
       * Reading an option that lacks id, type, name or isSelected throws NullPointerException
       * rather than producing a partial object.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption =
          NotificationSubscriptionOption(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!,
              reader.readString(RESPONSE_FIELDS[2])!!,reader.readString(RESPONSE_FIELDS[3])!!,
              reader.readBoolean(RESPONSE_FIELDS[4])!!)

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> =
          ResponseFieldMapper<NotificationSubscriptionOption> { NotificationSubscriptionOption.invoke(it) }
    }
  }

  companion object {
    /**
     * The fragment text requests the same fields, with the same nesting, as the three
     * RESPONSE_FIELDS arrays, so adding a field means changing both.
     */
    val FRAGMENT_DEFINITION: String =
      "fragment GUserSubscribedNotification on Match {\n  __typename\n  isNotificationSubscribed\n  notificationSubscriptions {\n    __typename\n    name\n    notificationSubscriptionOptions {\n      __typename\n      id\n      type\n      name\n      isSelected\n    }\n  }\n}"

    /**
     * Unlike the nested classes, the last two fields are optional here, which matches their
     * nullable constructor parameters.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true,
          null),
      ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true,
          null)
        )

    /**
     * Here only __typename is force-unwrapped, and ?.map keeps an absent list as null. A null
     * element inside a present list still throws. For example, a response without
     * isNotificationSubscribed yields null for that value.
     */
    operator fun invoke(reader: ResponseReader): GUserSubscribedNotification =
        GUserSubscribedNotification(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1]),
            reader.readList(RESPONSE_FIELDS[2]) {
              it.readObject {
                NotificationSubscription.invoke(it)
               }
            }?.map { it!! })

    /**
     * Mapper wraps invoke in the ResponseFieldMapper form that Apollo's reading API accepts.
     */
    fun Mapper(): ResponseFieldMapper<GUserSubscribedNotification> =
        ResponseFieldMapper<GUserSubscribedNotification> { GUserSubscribedNotification.invoke(it) }
  }
}
