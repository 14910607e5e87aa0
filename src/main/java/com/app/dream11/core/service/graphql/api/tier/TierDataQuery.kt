/*
 * Defines an Apollo GraphQL query that fetches tiers with their benefits. It can be narrowed by an
 * optional tier id, and it asks for two extra benefit fields only when a flag is set. The two
 * constructor values become operation variables, which the request composer serialises alongside
 * either the query text or the operation id. A response is parsed top-down: Data reads the tiers
 * list, each Tier reads its fields and benefits, and each TierBenefit reads its own fields, all by
 * index into the matching RESPONSE_FIELDS. The marshallers write those same fields back in the
 * same order.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.ByteString

data class TierDataQuery(
    val tierId: Input<Int> = Input.absent(),
    val isCbFlowEnabled: Boolean
) : Query<TierDataQuery.Data, TierDataQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> =
            buildMap {
                // An absent tierId is left out entirely rather than sent as null. For example,
                // Input.absent() with the flag true yields only {"isCbFlowEnabled": true}.
                if (tierId.defined) {
                    put("tierId", tierId.value)
                }
                // Always written because the document declares it as a non-null Boolean!, which
                // the server requires on every request.
                put("isCbFlowEnabled", isCbFlowEnabled)
            }

        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller { writer ->
                if (tierId.defined) {
                    // Uses the same defined check as valueMap so the JSON body and the variable
                    // map stay consistent.
                    writer.writeInt("tierId", tierId.value)
                }
                writer.writeBoolean("isCbFlowEnabled", isCbFlowEnabled)
            }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Delegates to Data.invoke, which is the entry point for reading the whole response tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader ->
        Data(responseReader)
    }

    /**
     * The other three parse overloads all funnel here, filling in default adapters or wrapping a
     * ByteString in a Buffer.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Forwards to the three-argument overload with the same fixed flags as the no-argument
     * overload, so both produce the same body for the same adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(
            false,
            true,
            scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(
        withQueryDocument: Boolean,
        autoPersistQueries: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        withQueryDocument,
        autoPersistQueries,
        scalarTypeAdapters
    )

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is both the raw and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val tiers: List<Tier?>
    ) : Operation.Data {
        /**
         * Writes the tiers list; a null item is passed on as a null object instead of being
         * dropped.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], tiers) { value, listItemWriter ->
                value?.forEach { tier ->
                    listItemWriter.writeObject(tier?.marshaller())
                }
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader ->
                Data(responseReader)
            }

            /**
             * The tiers field carries an argument bound to the tierId variable, so the reader
             * resolves arguments from this query's variables. The field is declared non-null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    "tiers",
                    "tiers",
                    mapOf(
                        "tierId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "tierId"
                        )
                    ),
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // The !! throws if the tiers list itself is missing, but null entries inside the
                // list are kept as null Tier values.
                Data(readList(RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject { reader -> Tier(reader) }
                }!!)
            }
        }
    }

    data class Tier(
        val __typename: String = "Tier",
        val name: String,
        val id: Int,
        val rank: Int,
        val tierBenefits: List<TierBenefit>
    ) {

        /**
         * Each write uses the same index as the corresponding read in invoke, so the two stay in
         * step only while RESPONSE_FIELDS keeps its order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
            writer.writeInt(RESPONSE_FIELDS[2], id)
            writer.writeInt(RESPONSE_FIELDS[3], rank)
            writer.writeList(RESPONSE_FIELDS[4], tierBenefits) { value, listItemWriter ->
                value?.forEach { benefit ->
                    listItemWriter.writeObject(benefit.marshaller())
                }
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Tier> = ResponseFieldMapper<Tier> { responseReader ->
                Tier(responseReader)
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forInt("rank", "rank", null, false, null),
                ResponseField.forList("tierBenefits", "tierBenefits", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Tier = reader.run {
                // All scalar fields are required, and map { it!! } rejects any null benefit entry,
                // which is stricter than Data's tiers list, where null items are allowed.
                Tier(__typename = readString(RESPONSE_FIELDS[0])!!, name =
                    readString(RESPONSE_FIELDS[1])!!, id = readInt(RESPONSE_FIELDS[2])!!, rank =
                    readInt(RESPONSE_FIELDS[3])!!, tierBenefits = readList(RESPONSE_FIELDS[4]) { listItemReader ->
                        listItemReader.readObject { reader -> TierBenefit(reader) }
                    }!!.map { it!! })
            }
        }
    }

    data class TierBenefit(
        val __typename: String = "TierBenefits",
        val title: String,
        val subTitle: String?,
        val isHighlighted: Boolean,
        val iconUrl: String,
        val bucketBenefitId: Int?,
        val isClaimed: Boolean?
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], title)
            writer.writeString(RESPONSE_FIELDS[2], subTitle)
            writer.writeBoolean(RESPONSE_FIELDS[3], isHighlighted)
            writer.writeString(RESPONSE_FIELDS[4], iconUrl)
            writer.writeInt(RESPONSE_FIELDS[5], bucketBenefitId)
            writer.writeBoolean(RESPONSE_FIELDS[6], isClaimed)
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<TierBenefit> = ResponseFieldMapper<TierBenefit> { responseReader ->
                TierBenefit(responseReader)
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("subTitle", "subTitle", null, true, null),
                ResponseField.forBoolean("isHighlighted", "isHighlighted", null, false, null),
                ResponseField.forString("iconUrl", "iconUrl", null, false, null),
                ResponseField.forInt(
                    "bucketBenefitId",
                    "bucketBenefitId",
                    null,
                    true,
                    listOf(
                        ResponseField.Condition.booleanCondition("isCbFlowEnabled", false)
                    )
                ),
                ResponseField.forBoolean(
                    "isClaimed",
                    "isClaimed",
                    null,
                    true,
                    listOf(
                        ResponseField.Condition.booleanCondition("isCbFlowEnabled", false)
                    )
                )
            )

            operator fun invoke(reader: ResponseReader): TierBenefit = reader.run {
                // Only subTitle, bucketBenefitId and isClaimed may be null; a null for any other
                // field throws here.
                TierBenefit(__typename =
                    readString(RESPONSE_FIELDS[0])!!, title = readString(RESPONSE_FIELDS[1])!!, subTitle =
                    readString(RESPONSE_FIELDS[2]), isHighlighted = readBoolean(RESPONSE_FIELDS[3])!!, iconUrl =
                    readString(RESPONSE_FIELDS[4])!!, bucketBenefitId = readInt(RESPONSE_FIELDS[5]), isClaimed =
                    readBoolean(RESPONSE_FIELDS[6]))
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() to identify this operation to the server without sending the
         * full query text.
         */
        const val OPERATION_ID: String =
            "5365c6f501641b0b9c86917b121c09b0acf983886ac063f03db5e8ada5392da3"

        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify(
                "query TierData(\$tierId: Int, \$isCbFlowEnabled: Boolean!) {\n  tiers(tierId: \$tierId) {\n    __typename\n    name\n    id\n    rank\n    tierBenefits {\n      __typename\n      title\n      subTitle\n      isHighlighted\n      iconUrl\n      bucketBenefitId @include(if: \$isCbFlowEnabled)\n      isClaimed @include(if: \$isCbFlowEnabled)\n    }\n  }\n}"
            )

        /**
         * Its name matches the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "TierData"
        }
    }
}
