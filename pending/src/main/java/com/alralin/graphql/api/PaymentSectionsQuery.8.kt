package com.alralin.graphql.api

import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.PaymentInstrumentTypes
import com.alralin.graphql.type.ViewType
import o.Marshaller
import shared.Operation
import o.ResponseReader
import shared.ResponseWriter

/**
 * Apollo query for the payment sections screen. It takes no variables, and the parsed result is
 * returned as is, because Data is both the raw and the wrapped type.
 */
class PaymentSectionsQuery() : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

    companion object {
        /**
         * Every nested selection asks for __typename so each parsed object has its non-null
         * __typename field. The three fragment spreads only resolve if their definitions are sent
         * in the same document, which QUERY_DOCUMENT does.
         */
        val OPERATION_DEFINITION: String =
                "query PaymentSections {\n" +
                "  paymentSections {\n" +
                "    __typename\n" +
                "    title\n" +
                "    paymentTypes {\n" +
                "      __typename\n" +
                "      type\n" +
                "      displayName\n" +
                "      description\n" +
                "      icon {\n" +
                "        __typename\n" +
                "        url\n" +
                "        fallBackUrl\n" +
                "      }\n" +
                "      isAvailable\n" +
                "      errorMessage\n" +
                "      promotionText\n" +
                "      options {\n" +
                "        __typename\n" +
                "        name\n" +
                "        type\n" +
                "        icon {\n" +
                "          __typename\n" +
                "          url\n" +
                "          fallBackUrl\n" +
                "        }\n" +
                "        paymentOption {\n" +
                "          __typename\n" +
                "          totalFees\n" +
                "          totalValueAddedTax\n" +
                "          instruction {\n" +
                "            __typename\n" +
                "            ...PaymentInstructionFragment\n" +
                "          }\n" +
                "        }\n" +
                "        availabilityStatus {\n" +
                "          __typename\n" +
                "          status\n" +
                "          displayLabel\n" +
                "          isAvailable\n" +
                "        }\n" +
                "        altOption {\n" +
                "          __typename\n" +
                "          name\n" +
                "          icon {\n" +
                "            __typename\n" +
                "            url\n" +
                "            fallBackUrl\n" +
                "          }\n" +
                "          instruction {\n" +
                "            __typename\n" +
                "            method\n" +
                "            title\n" +
                "            content {\n" +
                "              __typename\n" +
                "              blocks\n" +
                "              bookLinks {\n" +
                "                __typename\n" +
                "                comGooglePlay\n" +
                "                comApplePlay\n" +
                "              }\n" +
                "              screenshot {\n" +
                "                __typename\n" +
                "                url\n" +
                "              }\n" +
                "            }\n" +
                "          }\n" +
                "          biller {\n" +
                "            __typename\n" +
                "            category\n" +
                "            id\n" +
                "            name\n" +
                "            type\n" +
                "            qrData\n" +
                "            isMiniApp\n" +
                "            isInsurance\n" +
                "            fieldObjs {\n" +
                "              __typename\n" +
                "              ...PaymentFieldFragment\n" +
                "            }\n" +
                "            includeAddition\n" +
                "            isAdmin\n" +
                "            isAirtimeProvision\n" +
                "            tags\n" +
                "            provision\n" +
                "            seqNum\n" +
                "            whitelisted\n" +
                "            serviceAvailability {\n" +
                "              __typename\n" +
                "              name\n" +
                "              title\n" +
                "              subtitle\n" +
                "              description\n" +
                "              displayPopup\n" +
                "            }\n" +
                "            instruction {\n" +
                "              __typename\n" +
                "              ...PaymentInstructionFragment\n" +
                "            }\n" +
                "          }\n" +
                "        }\n" +
                "      }\n" +
                "      actions {\n" +
                "        __typename\n" +
                "        type\n" +
                "        uid\n" +
                "      }\n" +
                "      health {\n" +
                "        __typename\n" +
                "        ...HealthFragment\n" +
                "      }\n" +
                "      viewType\n" +
                "      numberOfOptionsToDisplay\n" +
                "    }\n" +
                "  }\n" +
                "}"

        /**
         * The fragment definitions come first and are joined by newlines. trimIndent runs only on
         * the fragment part, so the operation text is appended unchanged. Dropping any of the
         * three fragments leaves a spread undefined, and the server rejects the whole document.
         */
        val QUERY_DOCUMENT: String = (PaymentFieldFragment.FRAGMENT_DEFINITION + "\n" +
                PaymentInstructionFragment.FRAGMENT_DEFINITION + "\n" +
                HealthFragment.FRAGMENT_DEFINITION).trimIndent() + "\n" +
                OPERATION_DEFINITION

        /**
         * This name must stay equal to the operation name declared in OPERATION_DEFINITION ("query
         * PaymentSections"), or the name sent with the request will not match the document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "PaymentSections"
            }
        }
    }

    /**
     * The query declares no arguments, so the shared empty variables object is used.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The response is not reshaped. Callers get the same Data instance the reader built.
     */
    override fun wrapData(data: Data): Data {
        return data
    }

    /**
     * Root of the response. paymentSections is null when the server returns null for the list.
     */
    data class Data(
        val paymentSections: List<PaymentSection>?
    ) : Operation.Data {

        companion object {
            /**
             * The fourth argument marks the field as optional, which matches the nullable Kotlin
             * property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("paymentSections", "paymentSections", null, true, null)
            )

            /**
             * Each list element is parsed as a PaymentSection. A null list stays null rather than
             * becoming empty.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    paymentSections = reader.readList<PaymentSection>(RESPONSE_FIELDS[0], object :
                            ResponseReader.ListReader<PaymentSection> {
                        override fun read(listItemReader: ResponseReader.ListItemReader): PaymentSection {
                            return listItemReader.readObject<PaymentSection>(object :
                                    ResponseReader.ObjectReader<PaymentSection> {
                                override fun read(reader: ResponseReader): PaymentSection {
                                    return PaymentSection(reader)
                                }
                            })
                        }
                    })
                )
            }
        }

        /**
         * A null element is passed on as a null object rather than skipped, so list positions are
         * kept.
         */
        override fun marshaller(): Marshaller {
            return Marshaller(object : Marshaller.Writer {
                override fun write(writer: ResponseWriter) {
                    writer.writeList(RESPONSE_FIELDS[0], paymentSections) { listItem, listItemWriter -> listItemWriter.writeObject(listItem?.marshaller()) }
                }
            })
        }
    }

    /**
     * One titled group of payment types. title is required, while the paymentTypes list may be
     * absent.
     */
    data class PaymentSection(
        val __typename: String,
        val title: String,
        val paymentTypes: List<PaymentType>?
    ) {

        companion object {
            /**
             * Readers and writers address fields by index, so this array's order must match the
             * indices used in invoke and marshaller. Inserting a field shifts every later index.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forList("paymentTypes", "paymentTypes", null, true, null)
            )

            /**
             * The !! calls turn a missing required field into a NullPointerException during
             * parsing. The map { it!! } rejects any null element inside a non-null paymentTypes
             * list in the same way.
             */
            operator fun invoke(reader: ResponseReader): PaymentSection {
                return PaymentSection(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    title = reader.readString(RESPONSE_FIELDS[1])!!,
                    paymentTypes = reader.readList<PaymentType>(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.readObject<PaymentType> { objectReader ->
                            PaymentType(objectReader)
                        }
                    }?.map { it!! }
                )
            }
        }

        /**
         * Writes the same fields, in the same order, that invoke reads.
         */
        fun marshaller(): Marshaller {
            return Marshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], title)
                writer.writeList(RESPONSE_FIELDS[2], paymentTypes) { listItem, listItemWriter -> listItemWriter.writeObject(listItem?.marshaller()) }
            }
        }
    }

    /**
     * One payment type within a section. icon and isAvailable are required; every other field
     * after displayName may be null.
     */
    data class PaymentType(
        val __typename: String,
        val type: PaymentInstrumentTypes,
        val displayName: String,
        val description: String?,
        val icon: Icon,
        val isAvailable: Boolean,
        val errorMessage: String?,
        val promotionText: String?,
        val options: List<Option>?,
        val actions: List<Action>?,
        val health: Health3?,
        val viewType: ViewType?,
        val numberOfOptionsToDisplay: Int?
    ) {

        companion object {
            /**
             * The optional flags here mirror the Kotlin nullability below. type, displayName, icon
             * and isAvailable are required, so their flag is false.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forString("displayName", "displayName", null, false, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forObject("icon", "icon", null, false, null),
                ResponseField.forBoolean("isAvailable", "isAvailable", null, false, null),
                ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                ResponseField.forString("promotionText", "promotionText", null, true, null),
                ResponseField.forList("options", "options", null, true, null),
                ResponseField.forList("actions", "actions", null, true, null),
                ResponseField.forObject("health", "health", null, true, null),
                ResponseField.forEnum("viewType", "viewType", null, true, null),
                ResponseField.forInt("numberOfOptionsToDisplay", "numberOfOptionsToDisplay", null, true, null)
            )

            /**
             * type is required, so it is forced non-null before being passed to safeValueOf.
             * viewType is converted only when present, so a missing viewType stays null instead of
             * reaching safeValueOf. options and actions reject null elements, just as paymentTypes
             * does.
             */
            operator fun invoke(reader: ResponseReader): PaymentType {
                return PaymentType(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    type = PaymentInstrumentTypes.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
                    displayName = reader.readString(RESPONSE_FIELDS[2])!!,
                    description = reader.readString(RESPONSE_FIELDS[3]),
                    icon = reader.readObject<Icon>(RESPONSE_FIELDS[4]) { objectReader ->
                        Icon(objectReader)
                    }!!,
                    isAvailable = reader.readBoolean(RESPONSE_FIELDS[5])!!,
                    errorMessage = reader.readString(RESPONSE_FIELDS[6]),
                    promotionText = reader.readString(RESPONSE_FIELDS[7]),
                    options = reader.readList<Option>(RESPONSE_FIELDS[8]) { listItemReader ->
                        listItemReader.readObject<Option> { objectReader ->
                            Option(objectReader)
                        }
                    }?.map { it!! },
                    actions = reader.readList<Action>(RESPONSE_FIELDS[9]) { listItemReader ->
                        listItemReader.readObject<Action> { objectReader ->
                            Action(objectReader)
                        }
                    }?.map { it!! },
                    health = reader.readObject<Health3>(RESPONSE_FIELDS[10]) { objectReader ->
                        Health3(objectReader)
                    },
                    viewType = reader.readString(RESPONSE_FIELDS[11])?.let { ViewType.safeValueOf(it) },
                    numberOfOptionsToDisplay = reader.readInt(RESPONSE_FIELDS[12])
                )
            }
        }

        fun marshaller(): Marshaller {
            return Marshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Enums are written as their rawValue string, the same form invoke reads back
                // through safeValueOf.
                writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
                writer.writeString(RESPONSE_FIELDS[2], displayName)
                writer.writeString(RESPONSE_FIELDS[3], description)
                writer.writeObject(RESPONSE_FIELDS[4], icon.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[5], isAvailable)
                writer.writeString(RESPONSE_FIELDS[6], errorMessage)
                writer.writeString(RESPONSE_FIELDS[7], promotionText)
                writer.writeList(RESPONSE_FIELDS[8], options) { listItem, listItemWriter -> listItemWriter.writeObject(listItem?.marshaller()) }
                writer.writeList(RESPONSE_FIELDS[9], actions) { listItem, listItemWriter -> listItemWriter.writeObject(listItem?.marshaller()) }
                // health is optional, so a null value writes a null object.
                writer.writeObject(RESPONSE_FIELDS[10], health?.marshaller())
                // A null viewType writes a null string, which invoke turns back into null.
                writer.writeString(RESPONSE_FIELDS[11], viewType?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[12], numberOfOptionsToDisplay)
            }
        }

    }

    /**
     * Holds the fields selected under serviceAvailability: name, title, subtitle, description and
     * displayPopup. All are required, so a missing one fails parsing with a NullPointerException.
     */
    data class Area(
        val __typename: String,
        val name: String,
        val subtitle: String,
        val title: String,
        val description: String,
        val displayPopup: Boolean
    ) {

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("subtitle", "subtitle", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("description", "description", null, false, null),
                ResponseField.forBoolean("displayPopup", "displayPopup", null, false, null)
            )

            /**
             * Reads fields by their index in RESPONSE_FIELDS, so this order must match the array.
             */
            operator fun invoke(reader: ResponseReader): Area {
                return Area(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!,
                    subtitle = reader.readString(RESPONSE_FIELDS[2])!!,
                    title = reader.readString(RESPONSE_FIELDS[3])!!,
                    description = reader.readString(RESPONSE_FIELDS[4])!!,
                    displayPopup = reader.readBoolean(RESPONSE_FIELDS[5])!!
                )
            }
        }

        fun marshaller(): Marshaller {
            return Marshaller(object : Marshaller.Writer {
                override fun write(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], name)
                    writer.writeString(RESPONSE_FIELDS[2], subtitle)
                    writer.writeString(RESPONSE_FIELDS[3], title)
                    writer.writeString(RESPONSE_FIELDS[4], description)
                    writer.writeBoolean(RESPONSE_FIELDS[5], displayPopup)
                }
            })
        }

    }

    /**
     * An action attached to a payment type. type and uid are required plain strings, with no enum
     * conversion.
     */
    data class Action(
        val __typename: String,
        val type: String,
        val uid: String
    ) {

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forString("uid", "uid", null, false, null)
            )

            /**
             * A missing type or uid throws during parsing because of !!.
             */
            operator fun invoke(reader: ResponseReader): Action {
                return Action(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    type = reader.readString(RESPONSE_FIELDS[1])!!,
                    uid = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }
        }

        fun marshaller(): Marshaller {
            return Marshaller(object : Marshaller.Writer {
                override fun write(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], type)
                    writer.writeString(RESPONSE_FIELDS[2], uid)
                }
            })
        }

    }

    /**
     * Matches the screenshot selection under instruction content. url is the only required field
     * besides __typename.
     */
    data class Screenshot(
        val __typename: String,
        val url: String
    ) {

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Screenshot {
                return Screenshot(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    url = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }

        fun marshaller(): Marshaller {
            return Marshaller(object : Marshaller.Writer {
                override fun write(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], url)
                }
            })
        }

    }

    /**
     * Matches the instruction selection under altOption. method and title are required, while
     * content may be null.
     */
    data class Instruction2(
        val __typename: String,
        val method: String,
        val title: String,
        val content: Content?
    ) {

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("method", "method", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forObject("content", "content", null, true, null)
            )

            /**
             * content is built only when the reader finds a non-null object. A null content field
             * leaves the property null without calling Content.
             */
            operator fun invoke(reader: ResponseReader): Instruction2 {
                return Instruction2(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    method = reader.readString(RESPONSE_FIELDS[1])!!,
                    title = reader.readString(RESPONSE_FIELDS[2])!!,
                    content = reader.readObject<Content>(RESPONSE_FIELDS[3], object :
                            ResponseReader.ObjectReader<Content> {
                        override fun read(reader: ResponseReader): Content {
                            return Content(reader)
                        }
                    })
                )
            }
        }

        fun marshaller(): Marshaller {
            return Marshaller(object : Marshaller.Writer {
                override fun write(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], method)
                    writer.writeString(RESPONSE_FIELDS[2], title)
                    // A null content writes a null object, which keeps the field present in the
                    // written output.
                    writer.writeObject(RESPONSE_FIELDS[3], content?.marshaller())
                }
            })
        }

    }

    /**
     * Matches the bookLinks selection. Both link fields are required strings, so parsing fails if
     * either is missing.
     */
    data class BookLinks(
        val __typename: String,
        val comGooglePlay: String,
        val comApplePlay: String
    ) {

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("comGooglePlay", "comGooglePlay", null, false, null),
                ResponseField.forString("comApplePlay", "comApplePlay", null, false, null)
            )

            /**
             * Reads the three fields by index, in the order declared in RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): BookLinks {
                return BookLinks(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    comGooglePlay = reader.readString(RESPONSE_FIELDS[1])!!,
                    comApplePlay = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }
        }

        fun marshaller(): Marshaller {
            return Marshaller(object : Marshaller.Writer {
                override fun write(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], comGooglePlay)
                    writer.writeString(RESPONSE_FIELDS[2], comApplePlay)
                }
            })
        }

    }

}
