package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * muid is the only variable that can't be null.
 */
class ShmeUpcomingMatchesQuery(
  public val active: Boolean?,
  public val muid: String,
  public val type: SportType?,
  public val seriesId: String?
) : Query<Data, Data, Operation.Variables> {

  /**
   * A fee consisting of a monetary value and a set currency.
   */
  data class EffectiveEntryFee(
    public val __typename: String = "Currency",
    public val amount: Double,
    /**
     * ISO 4217 currency code.
     */
    public val code: String,
    /**
     * Localized representation of the currency.
     */
    public val symbol: String
  ) {
    public fun marshaller(): Marshaller = Marshaller {
          it.writeString(RESPONSE_FIELDS[0], this@EffectiveEntryFee.__typename)
          it.writeDouble(RESPONSE_FIELDS[1], this@EffectiveEntryFee.amount)
          it.writeString(RESPONSE_FIELDS[2], this@EffectiveEntryFee.code)
          it.writeString(RESPONSE_FIELDS[3], this@EffectiveEntryFee.symbol)
        }

    public companion object {
      /**
       * Each entry is passed as the fourth argument false, so all four fields are non-optional.
       * The marshaller and invoke() both address fields by these indexes, so their order must stay
       * in step.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * Arguments are positional, in RESPONSE_FIELDS order. A missing or null field throws at its
       * !! rather than defaulting.
       */
      public operator fun invoke(reader: ResponseReader): EffectiveEntryFee = EffectiveEntryFee(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!
        )

      public fun `Mapper`(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper {
          EffectiveEntryFee(it)
        }
    }
  }

  /**
   * A fee consisting of a monetary value and a set currency.
   */
  data class EntryFee(
    public val __typename: String = "Currency",
    public val amount: Double,
    /**
     * ISO 4217 currency code.
     */
    public val code: String,
    /**
     * Localized representation of the currency.
     */
    public val symbol: String
  ) {
    public fun marshaller(): Marshaller = Marshaller {
          it.writeString(RESPONSE_FIELDS[0], this@EntryFee.__typename)
          it.writeDouble(RESPONSE_FIELDS[1], this@EntryFee.amount)
          it.writeString(RESPONSE_FIELDS[2], this@EntryFee.code)
          it.writeString(RESPONSE_FIELDS[3], this@EntryFee.symbol)
        }

    public companion object {
      /**
       * Same layout and index contract as EffectiveEntryFee, kept separate so each type owns its
       * field list.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): EntryFee = EntryFee(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!
        )

      public fun `Mapper`(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper {
          EntryFee(it)
        }
    }
  }

  /**
   * filterOptions is the only nullable member.
   */
  data class Filter(
    public val __typename: String = "MatchesFilter",
    public val id: Int,
    public val name: String,
    public val hasOptions: Boolean,
    public val filterOptions: List<FilterOption>?
  ) {
    public fun marshaller(): Marshaller = Marshaller {
          it.writeString(RESPONSE_FIELDS[0], this@Filter.__typename)
          it.writeInt(RESPONSE_FIELDS[1], this@Filter.id)
          it.writeString(RESPONSE_FIELDS[2], this@Filter.name)
          it.writeBoolean(RESPONSE_FIELDS[3], this@Filter.hasOptions)
          // A null filterOptions reaches the lambda as null, so value?.forEach writes no items.
          it.writeList(RESPONSE_FIELDS[4], this@Filter.filterOptions) { value, listItemWriter ->
              value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

    public companion object {
      /**
       * Index order here is the contract for both marshaller() and invoke(). Reordering entries
       * without updating both silently swaps fields. filterOptions is the only entry marked
       * optional (true).
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("hasOptions", "hasOptions", null, false, null),
        ResponseField.forList("filterOptions", "filterOptions", null, true, null)
      )

      /**
       * A missing non-optional field makes the matching !! throw instead of yielding a partial
       * Filter. When filterOptions is absent the result is null, not an empty list. A null element
       * inside the list also throws, from map { it!! }.
       */
      public operator fun invoke(reader: ResponseReader): Filter = Filter(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readBoolean(RESPONSE_FIELDS[3])!!,
          reader.readList(RESPONSE_FIELDS[4]) {
            it.readObject<FilterOption> { FilterOption(it) }
          }?.map { it!! }
        )

      public fun `Mapper`(): ResponseFieldMapper<Filter> = ResponseFieldMapper {
          Filter(it)
        }
    }
  }
}
