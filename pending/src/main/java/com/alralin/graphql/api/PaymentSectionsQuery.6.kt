package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.ResponseReader

class PaymentSectionsQuery : Query<Data, Data, Operation.Variables> {
  companion object

  /**
   * Health2 and Health3 share one field layout and differ only in the icon type.
   */
  data class Health2(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon3?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
      writer.writeString(RESPONSE_FIELDS[2], message)
      // A null icon passes a null marshaller, which writes the field as null.
      writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], textColor)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      /**
       * Order matters: marshaller and invoke both address these entries by index, so adding,
       * removing or moving a field means updating both in step.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Health2 {
        // Fields declared with optional set to false are asserted with !!, so a response that
        // omits or nulls one throws NullPointerException instead of building a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // disablePayment is declared optional, so null here means the response carried no value,
        // which is not the same as false.
        val disablePayment = reader.readBoolean(RESPONSE_FIELDS[1])
        val message = reader.readString(RESPONSE_FIELDS[2])!!
        // The lambda's reader is scoped to the nested icon object and shadows the outer one; a
        // null icon yields null without calling Icon3.
        val icon = reader.readObject<Icon3>(RESPONSE_FIELDS[3]) { reader ->
          Icon3.invoke(reader)
        }
        val textColor = reader.readString(RESPONSE_FIELDS[4])!!
        val backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
        return Health2(__typename, disablePayment, message, icon, textColor, backgroundColor)
      }
    }
  }

  data class Health3(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon5?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
      writer.writeString(RESPONSE_FIELDS[2], message)
      writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], textColor)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Health3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val disablePayment = reader.readBoolean(RESPONSE_FIELDS[1])
        val message = reader.readString(RESPONSE_FIELDS[2])!!
        // Same nested read as in Health2, but built as Icon5.
        val icon = reader.readObject<Icon5>(RESPONSE_FIELDS[3]) { reader ->
          Icon5.invoke(reader)
        }
        val textColor = reader.readString(RESPONSE_FIELDS[4])!!
        val backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
        return Health3(__typename, disablePayment, message, icon, textColor, backgroundColor)
      }
    }
  }

  data class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
      writer.writeInt(RESPONSE_FIELDS[2], height)
      writer.writeInt(RESPONSE_FIELDS[3], width)
      writer.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Icon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        // height and width stay null when absent; no default size is supplied here.
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Icon(__typename, src, height, width, type)
      }
    }
  }

  /**
   * Icon1 carries only __typename and src; unlike Icon it has no size or type.
   */
  data class Icon1(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon1(__typename, src)
      }
    }
  }
}
