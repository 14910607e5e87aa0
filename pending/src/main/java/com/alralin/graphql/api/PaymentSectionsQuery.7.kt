package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.GraphqlOperation
import o.Marshaller
import o.ResponseReader
import o.ResponseWriter

class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, GraphqlOperation.Variables> {

  /**
   * Icon2 through Icon5 share one layout but are distinct types. equals checks the exact class, so
   * an Icon2 never equals an Icon3 holding the same strings.
   */
  class Icon2(
      val __typename: String,
      val src: String
  ) {
    fun marshaller(): Marshaller = Marshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon2.src)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Icon2) return false
      if (__typename != other.__typename) return false
      if (src != other.src) return false
      return true
    }

    /**
     * The hash mixes both strings with multiplier 31. For example, if __typename hashes to 2 and
     * src hashes to 5, the result is 2*31+5 = 67.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    override fun toString(): String = "Icon2(__typename=$__typename, src=$src)"

    companion object {
      /**
       * Index 0 is __typename and index 1 is src. marshaller and invoke address fields only by
       * index, so reordering this array breaks both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * The false argument above marks both fields as required. If the reader still returns null,
       * !! throws NullPointerException instead of building an Icon2 with a null src.
       */
      operator fun invoke(reader: ResponseReader): Icon2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon2(__typename, src)
      }
    }
  }

  /**
   * Same shape and rules as Icon2, including index order and the non-null reads.
   */
  class Icon3(
      val __typename: String,
      val src: String
  ) {
    fun marshaller(): Marshaller = Marshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon3.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon3.src)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Icon3) return false
      if (__typename != other.__typename) return false
      if (src != other.src) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    override fun toString(): String = "Icon3(__typename=$__typename, src=$src)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon3(__typename, src)
      }
    }
  }

  class Icon4(
      val __typename: String,
      val src: String
  ) {
    fun marshaller(): Marshaller = Marshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon4.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon4.src)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Icon4) return false
      if (__typename != other.__typename) return false
      if (src != other.src) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    override fun toString(): String = "Icon4(__typename=$__typename, src=$src)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon4 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon4(__typename, src)
      }
    }
  }

  class Icon5(
      val __typename: String,
      val src: String
  ) {
    fun marshaller(): Marshaller = Marshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon5.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon5.src)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Icon5) return false
      if (__typename != other.__typename) return false
      if (src != other.src) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + src.hashCode()
      return result
    }

    override fun toString(): String = "Icon5(__typename=$__typename, src=$src)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon5 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon5(__typename, src)
      }
    }
  }

  /**
   * Holds the concrete __typename plus one nullable view per fragment type. A view is left null
   * when the object's type does not match that fragment's condition.
   */
  class Option(
      val __typename: String,
      val asCardDetails: AsCardDetails?,
      val asNetbankingBanks: AsNetbankingBanks?,
      val asWalletDetails: AsWalletDetails?,
      val asUPIDetails: AsUPIDetails?
  ) {
    fun marshaller(): Marshaller = Marshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Option.__typename)
      // Fragments are written in the same order they are read. A null view supplies a null
      // marshaller here instead of being skipped.
      writer.writeFragment(this@Option.asCardDetails?.marshaller())
      writer.writeFragment(this@Option.asNetbankingBanks?.marshaller())
      writer.writeFragment(this@Option.asWalletDetails?.marshaller())
      writer.writeFragment(this@Option.asUPIDetails?.marshaller())
    }

    /**
     * An absent view contributes 0. This keeps the hash defined when only one view, or none, is
     * set. Keep the field set identical to equals.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (asCardDetails?.hashCode() ?: 0)
      result = result * 31 + (asNetbankingBanks?.hashCode() ?: 0)
      result = result * 31 + (asWalletDetails?.hashCode() ?: 0)
      result = result * 31 + (asUPIDetails?.hashCode() ?: 0)
      return result
    }

    /**
     * Views are compared through their own equals, so two Options match only if __typename and
     * every view, null or not, agree.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Option) return false
      if (__typename != other.__typename) return false
      if (asCardDetails != other.asCardDetails) return false
      if (asNetbankingBanks != other.asNetbankingBanks) return false
      if (asWalletDetails != other.asWalletDetails) return false
      if (asUPIDetails != other.asUPIDetails) return false
      return true
    }

    override fun toString(): String =
        "Option(__typename=$__typename, asCardDetails=$asCardDetails, asNetbankingBanks=$asNetbankingBanks, asWalletDetails=$asWalletDetails, asUPIDetails=$asUPIDetails)"

    companion object {
      // One fragment field per concrete payment detail type
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("CardDetails"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("NetbankingBanks"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("WalletDetails"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("UPIDetails"))
          ))
      )

      /**
       * Reads follow RESPONSE_FIELDS order: the plain __typename first, then the four fragments at
       * indices 1 to 4. Each readFragment applies its own type condition, so a non-matching type
       * yields a null view, not an error.
       */
      operator fun invoke(reader: ResponseReader): Option {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asCardDetails = reader.readFragment<AsCardDetails>(RESPONSE_FIELDS[1]) { fragmentReader ->
          AsCardDetails(fragmentReader)
        }
        val asNetbankingBanks = reader.readFragment<AsNetbankingBanks>(RESPONSE_FIELDS[2]) { fragmentReader ->
          AsNetbankingBanks(fragmentReader)
        }
        val asWalletDetails = reader.readFragment<AsWalletDetails>(RESPONSE_FIELDS[3]) { fragmentReader ->
          AsWalletDetails(fragmentReader)
        }
        val asUPIDetails = reader.readFragment<AsUPIDetails>(RESPONSE_FIELDS[4]) { fragmentReader ->
          AsUPIDetails(fragmentReader)
        }
        return Option(__typename, asCardDetails, asNetbankingBanks, asWalletDetails, asUPIDetails)
      }
    }
  }

  companion object
}
