package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.GraphqlOperation
import o.Marshaller
import o.ResponseReader
import o.ResponseWriter

/**
 * Both nested types read and write through their own RESPONSE_FIELDS table, so an index must name
 * the same field in marshaller() and in invoke().
 */
class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, GraphqlOperation.Variables> {

    /**
     * One section entry of the UPI variant. Only __typename, name and code are required, and every
     * other property may be null.
     */
    data class AsUPIDetails(
        val __typename: String,
        val name: String,
        val code: String,
        val artwork: Artwork3?,
        val appName: String?,
        val vpa: String?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?,
        val health: Health2?
    ) {
        /**
         * Writes each property under the ResponseField at the index it was read from. Reordering
         * RESPONSE_FIELDS without changing these indices would pair values with the wrong field
         * names.
         */
        fun marshaller(): Marshaller = object : Marshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@AsUPIDetails.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@AsUPIDetails.name)
                writer.writeString(RESPONSE_FIELDS[2], this@AsUPIDetails.code)
                // A null artwork passes null instead of a marshaller, so the field is written
                // without a value.
                writer.writeObject(RESPONSE_FIELDS[3], this@AsUPIDetails.artwork?.marshaller())
                writer.writeString(RESPONSE_FIELDS[4], this@AsUPIDetails.appName)
                writer.writeString(RESPONSE_FIELDS[5], this@AsUPIDetails.vpa)
                writer.writeString(RESPONSE_FIELDS[6], this@AsUPIDetails.errorMessage)
                // Boolean? keeps a value that was not sent apart from false.
                writer.writeBoolean(RESPONSE_FIELDS[7], this@AsUPIDetails.isAvailable)
                writer.writeString(RESPONSE_FIELDS[8], this@AsUPIDetails.promotionText)
                writer.writeObject(RESPONSE_FIELDS[9], this@AsUPIDetails.health?.marshaller())
            }
        }

        companion object {
            /**
             * The fourth argument marks a field optional. It is false only for __typename, name
             * and code, which invoke() reads with !!, and true for the rest. Changing one side
             * requires changing the other.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("code", "code", null, false, null),
                ResponseField.forObject("artwork", "artwork", null, true, null),
                ResponseField.forString("appName", "appName", null, true, null),
                ResponseField.forString("vpa", "vpa", null, true, null),
                ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
                ResponseField.forString("promotionText", "promotionText", null, true, null),
                ResponseField.forObject("health", "health", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): AsUPIDetails {
                // !! throws NullPointerException when a required field is null, so the whole entry
                // fails to parse instead of being built partly.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])!!
                val code = reader.readString(RESPONSE_FIELDS[2])!!
                // The nested Artwork3 is built from the reader handed to this lambda.
                val artwork = reader.readObject<Artwork3>(RESPONSE_FIELDS[3]) { reader ->
                    Artwork3.invoke(reader)
                }
                val appName = reader.readString(RESPONSE_FIELDS[4])
                val vpa = reader.readString(RESPONSE_FIELDS[5])
                val errorMessage = reader.readString(RESPONSE_FIELDS[6])
                val isAvailable = reader.readBoolean(RESPONSE_FIELDS[7])
                val promotionText = reader.readString(RESPONSE_FIELDS[8])
                val health = reader.readObject<Health2>(RESPONSE_FIELDS[9]) { reader ->
                    Health2.invoke(reader)
                }
                return AsUPIDetails(__typename, name, code, artwork, appName, vpa, errorMessage, isAvailable,
                    promotionText, health)
            }
        }
    }

    /**
     * The wallet variant has the same layout as AsUPIDetails, except that indices 4 and 5 hold
     * isLinkable and isRechargeable in place of appName and vpa.
     */
    data class AsWalletDetails(
        val __typename: String,
        val name: String,
        val code: String,
        val artwork: Artwork2?,
        val isLinkable: Boolean?,
        val isRechargeable: Boolean?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?,
        val health: Health1?
    ) {
        fun marshaller(): Marshaller = object : Marshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@AsWalletDetails.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@AsWalletDetails.name)
                writer.writeString(RESPONSE_FIELDS[2], this@AsWalletDetails.code)
                writer.writeObject(RESPONSE_FIELDS[3], this@AsWalletDetails.artwork?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[4], this@AsWalletDetails.isLinkable)
                writer.writeBoolean(RESPONSE_FIELDS[5], this@AsWalletDetails.isRechargeable)
                writer.writeString(RESPONSE_FIELDS[6], this@AsWalletDetails.errorMessage)
                writer.writeBoolean(RESPONSE_FIELDS[7], this@AsWalletDetails.isAvailable)
                writer.writeString(RESPONSE_FIELDS[8], this@AsWalletDetails.promotionText)
                writer.writeObject(RESPONSE_FIELDS[9], this@AsWalletDetails.health?.marshaller())
            }
        }

        companion object {
            /**
             * Same optionality split as AsUPIDetails: only the first three entries are required.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("code", "code", null, false, null),
                ResponseField.forObject("artwork", "artwork", null, true, null),
                ResponseField.forBoolean("isLinkable", "isLinkable", null, true, null),
                ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true, null),
                ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
                ResponseField.forString("promotionText", "promotionText", null, true, null),
                ResponseField.forObject("health", "health", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): AsWalletDetails {
                // As in AsUPIDetails, a null required field throws here.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])!!
                val code = reader.readString(RESPONSE_FIELDS[2])!!
                val artwork = reader.readObject<Artwork2>(RESPONSE_FIELDS[3]) { reader ->
                    Artwork2.invoke(reader)
                }
                val isLinkable = reader.readBoolean(RESPONSE_FIELDS[4])
                val isRechargeable = reader.readBoolean(RESPONSE_FIELDS[5])
                val errorMessage = reader.readString(RESPONSE_FIELDS[6])
                val isAvailable = reader.readBoolean(RESPONSE_FIELDS[7])
                val promotionText = reader.readString(RESPONSE_FIELDS[8])
                val health = reader.readObject<Health1>(RESPONSE_FIELDS[9]) { reader ->
                    Health1.invoke(reader)
                }
                return AsWalletDetails(__typename, name, code, artwork, isLinkable, isRechargeable, errorMessage,
                    isAvailable, promotionText, health)
            }
        }
    }

    companion object
}
