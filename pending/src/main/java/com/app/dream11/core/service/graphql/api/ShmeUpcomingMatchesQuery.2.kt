package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import runtime.Input
import runtime.Mapper
import o.Marshaller
import runtime.Operation
import runtime.OperationName
import o.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PackageDirectoryMismatch",
    "RedundantVisibilityModifier", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "unused")
data class ShmeUpcomingMatchesQuery(
    val slug: String,
    val wlsId: Int,
    val pageCount: Int,
    val excludedTourIdsForPromotionalTourMatches: Input<List<Int?>>,
    val filterValues: Input<List<FilterValues?>>,
    val filterFetch: Input<Boolean>,
    val personalizedVariant: Input<String>,
    val matchSection: MatchSection,
    val page: Int,
    val showCustomMatches: Input<Boolean>,
    val shouldShowMarqueePlayers: Input<Boolean>,
    val pageSize: Input<Int>,
    val excludedTourIdsForSuggestedTourMatches: Input<List<Int?>>,
    val shouldShowSuggestedTours: Input<Boolean>
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
    companion object {
        /**
         * The GraphQL query document text.
         */
        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

        /**
         * The name for this operation.
         */
        fun getOPERATION_NAME(): OperationName = OPERATION_NAME
    }

    /**
     * This compares all fourteen variables. Input wrappers are compared by their own equals, so an
     * absent Input and a present one are not equal even if the inner value matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ShmeUpcomingMatchesQuery &&
                slug == other.slug &&
                wlsId == other.wlsId &&
                pageCount == other.pageCount &&
                excludedTourIdsForPromotionalTourMatches == other.excludedTourIdsForPromotionalTourMatches &&
                filterValues == other.filterValues &&
                filterFetch == other.filterFetch &&
                personalizedVariant == other.personalizedVariant &&
                matchSection == other.matchSection &&
                page == other.page &&
                showCustomMatches == other.showCustomMatches &&
                shouldShowMarqueePlayers == other.shouldShowMarqueePlayers &&
                pageSize == other.pageSize &&
                excludedTourIdsForSuggestedTourMatches == other.excludedTourIdsForSuggestedTourMatches &&
                shouldShowSuggestedTours == other.shouldShowSuggestedTours
    }

    /**
     * This uses the same fields as equals and must stay in sync with it, or equal queries could
     * hash differently.
     */
    override fun hashCode(): Int {
        var result = slug.hashCode()
        result = 31 * result + wlsId.hashCode()
        result = 31 * result + pageCount.hashCode()
        result = 31 * result + excludedTourIdsForPromotionalTourMatches.hashCode()
        result = 31 * result + filterValues.hashCode()
        result = 31 * result + filterFetch.hashCode()
        result = 31 * result + personalizedVariant.hashCode()
        result = 31 * result + matchSection.hashCode()
        result = 31 * result + page.hashCode()
        result = 31 * result + showCustomMatches.hashCode()
        result = 31 * result + shouldShowMarqueePlayers.hashCode()
        result = 31 * result + pageSize.hashCode()
        result = 31 * result + excludedTourIdsForSuggestedTourMatches.hashCode()
        result = 31 * result + shouldShowSuggestedTours.hashCode()
        return result
    }

    override fun toString(): String =
        "ShmeUpcomingMatchesQuery(slug=$slug, wlsId=$wlsId, pageCount=$pageCount, excludedTourIdsForPromotionalTourMatches=$excludedTourIdsForPromotionalTourMatches, filterValues=$filterValues, filterFetch=$filterFetch, personalizedVariant=$personalizedVariant, matchSection=$matchSection, page=$page, showCustomMatches=$showCustomMatches, shouldShowMarqueePlayers=$shouldShowMarqueePlayers, pageSize=$pageSize, excludedTourIdsForSuggestedTourMatches=$excludedTourIdsForSuggestedTourMatches, shouldShowSuggestedTours=$shouldShowSuggestedTours)"

    /**
     * The id is fixed for every instance and does not depend on the variables.
     */
    override fun operationId(): String = "46d5b251a562206089936b68b60be7c4fa9016402a3b89ca56bdd9336bf3618a"

    /**
     * The response Data is returned unchanged, because the query's data type and result type are
     * both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Artwork &&
                    __typename == other.__typename &&
                    src == other.src
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            return result
        }

        override fun toString(): String =
            "Artwork(__typename=$__typename, src=$src)"

        fun marshaller(): Marshaller {
            // The writes follow the RESPONSE_FIELDS order used by the readers, so a marshalled
            // Artwork reads back to an equal one.
            val marshaller = Marshaller { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeString(RESPONSE_FIELDS[1], src)
            }
            return marshaller
        }
        companion object {
            /**
             * The marshaller, the Mapper and invoke all address fields by index. Reordering this
             * array without updating every index would swap fields on read and write.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.`ag$a`("__typename", "__typename", null, false, null),
              ResponseField.`ag$a`("src", "src", null, false, null)
            )

            fun Mapper(): Mapper<Artwork> {
              return Mapper.invoke { reader ->
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                Artwork(
                  __typename = __typename,
                  src = src
                )
              }
            }

            /**
             * This does the same reads as Mapper(). Both must change together, or the two parsing
             * paths will disagree.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val src = reader.readString(RESPONSE_FIELDS[1])!!
              return Artwork(
                __typename = __typename,
                src = src
              )
            }
        }
    }

    data class Amount(
        val __typename: String = "Currency",
        val amount: Double,
        val code: String,
        val symbol: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Amount &&
                    __typename == other.__typename &&
                    java.lang.Double.compare(amount, other.amount) == 0 &&
                    code == other.code &&
                    symbol == other.symbol
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + code.hashCode()
            result = 31 * result + symbol.hashCode()
            return result
        }

        override fun toString(): String =
            "Amount(__typename=$__typename, amount=$amount, code=$code, symbol=$symbol)"

        fun marshaller(): Marshaller {
            val marshaller = Marshaller { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeNumber(RESPONSE_FIELDS[1], amount)
              writer.writeString(RESPONSE_FIELDS[2], code)
              writer.writeString(RESPONSE_FIELDS[3], symbol)
            }
            return marshaller
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.`ag$a`("__typename", "__typename", null, false, null),
              ResponseField.`$values`("amount", "amount", null, false, null),
              ResponseField.`ag$a`("code", "code", null, false, null),
              ResponseField.`ag$a`("symbol", "symbol", null, false, null)
            )

            fun Mapper(): Mapper<Amount> {
              return Mapper.invoke { reader ->
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // A null amount throws NullPointerException here, so the whole Amount fails to
                // parse. A non-null number is always narrowed to Double.
                val amount = reader.readNumber(RESPONSE_FIELDS[1])!!.toDouble()
                val code = reader.readString(RESPONSE_FIELDS[2])!!
                val symbol = reader.readString(RESPONSE_FIELDS[3])!!
                Amount(
                  __typename = __typename,
                  amount = amount,
                  code = code,
                  symbol = symbol
                )
              }
            }

            /**
             * This mirrors Mapper() above field for field, including the Double conversion, so
             * keep the two in step.
             */
            operator fun invoke(reader: ResponseReader): Amount {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val amount = reader.readNumber(RESPONSE_FIELDS[1])!!.toDouble()
              val code = reader.readString(RESPONSE_FIELDS[2])!!
              val symbol = reader.readString(RESPONSE_FIELDS[3])!!
              return Amount(
                __typename = __typename,
                amount = amount,
                code = code,
                symbol = symbol
              )
            }
        }
    }
}
