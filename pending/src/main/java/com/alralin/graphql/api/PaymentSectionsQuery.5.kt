package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.onRequestPermissionsResult

/**
 * Query whose Data holds a nullable list of PaymentSection. Each nested type reads and writes its
 * fields by position in its own field table.
 */
class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, onRequestPermissionsResult.valueOf> {

  companion object
  
  data class Data(
    val paymentSections: List<PaymentSection>?
  ) : onRequestPermissionsResult.InstrumentAction {
    /**
     * Items are written in list order. When paymentSections is null, the lambda writes nothing.
     */
    override fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` { writer ->
      writer.InstrumentAction(RESPONSE_FIELDS[0], paymentSections, { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } })
    }
    
    /**
     * paymentFlow and version are fixed literals, not variables, so every request sends "normal"
     * and "V2" whatever the caller passes.
     */
    companion object {
      // The field's arguments are bound to the query variables of the same name
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("paymentSections",
              "paymentSections", mapOf(
            "merchantKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "merchantKey"),
            "accountKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "accountKey"),
            "customerId" to mapOf(
              "kind" to "Variable",
              "variableName" to "customerId"),
            "checksum" to mapOf(
              "kind" to "Variable",
              "variableName" to "checksum"),
            "base64Request" to mapOf(
              "kind" to "Variable",
              "variableName" to "base64Request"),
            "paymentFlow" to "normal",
            "version" to "V2"), true, null))
      operator fun invoke(reader: `ComponentActivity$2$1`): Data {
        // Each list element is forced non-null, so one null entry throws. Only a missing or null
        // list gives a null paymentSections.
        return Data(
          paymentSections = reader.InstrumentAction(RESPONSE_FIELDS[0], { listItemReader -> listItemReader.readObject { PaymentSection(it) } })?.map { it!! }
        )
      }
    }
  }
  
  data class Health(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon1?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` { writer ->
      writer.valueOf(RESPONSE_FIELDS[0], __typename)
      writer.valueOf(RESPONSE_FIELDS[1], disablePayment)
      writer.valueOf(RESPONSE_FIELDS[2], message)
      // A null icon passes null here instead of a marshaller.
      writer.`$values`(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.valueOf(RESPONSE_FIELDS[4], textColor)
      writer.valueOf(RESPONSE_FIELDS[5], backgroundColor)
    }
    
    companion object {
      /**
       * marshaller and invoke address these fields by index, so adding or reordering an entry
       * means updating both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, false, null))
      operator fun invoke(reader: `ComponentActivity$2$1`): Health {
        // Non-nullable fields are read with !!, so a null from the reader throws instead of giving
        // a partial Health. Only disablePayment and icon may be null.
        return Health(
          __typename = reader.`$values`(RESPONSE_FIELDS[0])!!,
          disablePayment = reader.InstrumentAction(RESPONSE_FIELDS[1]),
          message = reader.`$values`(RESPONSE_FIELDS[2])!!,
          icon = reader.Instrument(RESPONSE_FIELDS[3], { Icon1(it) }),
          textColor = reader.`$values`(RESPONSE_FIELDS[4])!!,
          backgroundColor = reader.`$values`(RESPONSE_FIELDS[5])!!
        )
      }
    }
  }
  
  /**
   * year and month stay strings as received, and none of the four fields may be null.
   */
  data class Expiry(
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` { writer ->
      writer.valueOf(RESPONSE_FIELDS[0], __typename)
      writer.valueOf(RESPONSE_FIELDS[1], year)
      writer.valueOf(RESPONSE_FIELDS[2], month)
      writer.valueOf(RESPONSE_FIELDS[3], isExpired)
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("year", "year", null, false, null),
          ResponseField.forString("month", "month", null, false, null),
          ResponseField.forBoolean("isExpired", "isExpired", null, false, null))
      operator fun invoke(reader: `ComponentActivity$2$1`): Expiry {
        // isExpired is also forced with !!, so a null Boolean throws.
        return Expiry(
          __typename = reader.`$values`(RESPONSE_FIELDS[0])!!,
          year = reader.`$values`(RESPONSE_FIELDS[1])!!,
          month = reader.`$values`(RESPONSE_FIELDS[2])!!,
          isExpired = reader.InstrumentAction(RESPONSE_FIELDS[3])!!
        )
      }
    }
  }
  
  /**
   * Same shape as Health, except that icon is an Icon2 instead of an Icon1.
   */
  data class Health1(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon2?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` { writer ->
      writer.valueOf(RESPONSE_FIELDS[0], __typename)
      writer.valueOf(RESPONSE_FIELDS[1], disablePayment)
      writer.valueOf(RESPONSE_FIELDS[2], message)
      writer.`$values`(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.valueOf(RESPONSE_FIELDS[4], textColor)
      writer.valueOf(RESPONSE_FIELDS[5], backgroundColor)
    }
    
    companion object {
      /**
       * Indices are shared with marshaller and invoke, as in Health.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, false, null))
      operator fun invoke(reader: `ComponentActivity$2$1`): Health1 {
        return Health1(
          __typename = reader.`$values`(RESPONSE_FIELDS[0])!!,
          disablePayment = reader.InstrumentAction(RESPONSE_FIELDS[1]),
          message = reader.`$values`(RESPONSE_FIELDS[2])!!,
          icon = reader.Instrument(RESPONSE_FIELDS[3], { Icon2(it) }),
          textColor = reader.`$values`(RESPONSE_FIELDS[4])!!,
          backgroundColor = reader.`$values`(RESPONSE_FIELDS[5])!!
        )
      }
    }
  }
  
}
