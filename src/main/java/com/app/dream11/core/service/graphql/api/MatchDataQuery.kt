/*
 * Describes one GraphQL query that fetches a single match of a tour, chosen by site, tour id and
 * match id, and turns the response into typed objects. The variables object supplies both a
 * key/value map and a marshaller for the request body. Every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, then Tour, then
 * Match, whose match fields come from the MatchData fragment. Each nested class has a marshaller
 * that writes the same fields back, addressed by the same RESPONSE_FIELDS indexes its invoke
 * reads, so parsing and writing stay symmetric.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.MatchData
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import com.apollographql.apollo.api.Operation as OperationSpec
import okio.BufferedSource as Source
import okio.ByteString

data class MatchDataQuery(
    val site: String,
    val tourId: Int,
    val matchId: Int,
    val showJoinCount: Boolean,
    val fetchNotificationData: Input<Boolean?> = Input.absent(),
    val fetchNetworkInMatchData: Input<Boolean?> = Input.absent()
) : Query<MatchDataQuery.Data, MatchDataQuery.Data, OperationSpec.Variables> {
    /**
     * Built once per query instance and returned by variables(); Transient keeps this anonymous
     * object out of Java serialization of the data class.
     */
    @Transient
    private val variables: OperationSpec.Variables =  object: OperationSpec.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["site"] = site
            result["tourId"] = tourId
            result["matchId"] = matchId
            result["showJoinCount"] = showJoinCount
            // Only a defined Input is added, so an absent flag leaves no key at all; a defined
            // Input is added even when its value is null, which sends an explicit null instead of
            // the default.
            if (fetchNotificationData.defined) {
                result["fetchNotificationData"] = fetchNotificationData.value
            }
            if (fetchNetworkInMatchData.defined) {
                result["fetchNetworkInMatchData"] = fetchNetworkInMatchData.value
            }
            return result
        }

        // Writes the same keys as valueMap under the same defined checks, so the request body and
        // the variable map agree; keep the two in step when adding a variable.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                it.writeString("site", site)
                it.writeInt("tourId", tourId)
                it.writeInt("matchId", matchId)
                it.writeBoolean("showJoinCount", showJoinCount)
                if (fetchNotificationData.defined) {
                    it.writeBoolean("fetchNotificationData",
                            fetchNotificationData.value)
                }
                if (fetchNetworkInMatchData.defined) {
                    it.writeBoolean("fetchNetworkInMatchData",
                            fetchNetworkInMatchData.value)
                }
            }
        }
    }

    /**
     * The document is minified once in the companion and shared by every instance.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): OperationSpec.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser calls this to start reading at the root; it builds Data, which in turn builds
     * Tour and Match.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

    override fun parse(source: Source, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, and hands it to the
     * source overload, so byte input and stream input take the same parsing path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = Buffer().let { parse(it.write(byteString),scalarTypeAdapters) }

    override fun parse(source: Source): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both short forms fix autoPersistQueries to false and withQueryDocument to true, so the full
     * document text goes with each request; only the three-argument overload lets a caller change
     * that.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,false,true,scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * No wrapping is needed because the query's data and result type parameters are the same
     * class.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the response tree; tour is non-null, so a response without it fails in invoke rather
     * than producing a Data.
     */
    data class Data(
            val tour: Tour
    ) : OperationSpec.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], tour.marshaller())
        }

        companion object {
            /**
             * The argument map binds the tour field's site and id arguments to the site and tourId
             * variables, matching tour(site: $site, id: $tourId) in the document; the false marks
             * the field as not optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("tour", "tour",
                            mapOf(
                                    "site" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "site"
                                    ),
                                    "id" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "tourId"
                                    )
                            ),
                            false,
                            null)
            )

            /**
             * When tour is missing or null, readObject gives null and the !! throws a
             * NullPointerException; otherwise the lambda reads Tour's fields from the nested
             * object.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                       tour = reader.readObject(RESPONSE_FIELDS[0]) { reader -> Tour.invoke(reader) }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
        }
    }

    /**
     * The __typename default applies only when a Tour is built in code; invoke always takes the
     * value from the response.
     */
    data class Tour(
            val __typename: String = "Tour",
            val match: Match
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], match.marshaller())
        }

        companion object {
            /**
             * Index 0 and index 1 must line up with the reads in invoke and the writes in
             * marshaller; match's id argument is bound to the matchId variable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename",
                            null,
                            false,
                            null),
                    ResponseField.forObject("match", "match",
                            mapOf(
                                    "id" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "matchId"
                                    )
                            ),
                            false,
                            null)
            )

            operator fun invoke(reader: ResponseReader): Tour {
               return Tour(
                     __typename = reader.readString(RESPONSE_FIELDS[0])!!,

                     match = reader.readObject(RESPONSE_FIELDS[1]) { reader -> Match.invoke(reader) }!!
               )
            }

            fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { responseReader -> Tour.invoke(responseReader) }
        }
    }

    /**
     * Match holds only __typename itself; every match detail lives in Fragments.matchData.
     */
    data class Match(
            val __typename: String = "Match",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Fragment fields are written into this same writer, not under a nested key, because
            // they sit on the match object itself.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename",
                            null,
                            false,
                            null),
                    ResponseField.forString("__typename", "__typename",
                            null,
                            false,
                            null)
            )

            /**
             * Fragments reads from the same reader that is positioned on the match object, so
             * MatchData sees id, name and the rest directly.
             */
            operator fun invoke(reader: ResponseReader): Match {
                return Match(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,

                        fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { responseReader -> Match.invoke(responseReader) }
        }

        /**
         * Wraps the MatchData fragment so the Match class keeps one field per fragment the
         * document spreads on it.
         */
        data class Fragments(
                val matchData: MatchData
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(matchData.marshaller())
            }

            companion object {
                /**
                 * The single entry is keyed on __typename, and readFragment uses it to hand the
                 * current object to MatchData.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename",
                                null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! turns a null fragment read into a NullPointerException, so a match
                    // that does not yield MatchData fails the whole parse.
                    val matchData = reader.readFragment(RESPONSE_FIELDS[0]) { reader -> MatchData.invoke(reader) }!!
                    return Fragments(matchData = matchData)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader -> Fragments.invoke(responseReader) }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and used by the library as this operation's identifier.
         */
        const val OPERATION_ID: String = "4ab2bb5bf8d6e2239a6e0b29ee7f78e1f283d94c1abbe63c11d9608ed95015f3"

        /**
         * Holds the query and every fragment it references (MatchData,
         * GUserSubscribedNotification, NetworkInfoFragment, NetworkMemberTeam), since GraphQL
         * needs fragment definitions in the same document. Minify strips whitespace once, when the
         * companion is initialized. Edits here change what the server returns but not the Kotlin
         * parsing, which lives in MatchData and these nested classes.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MatchDataQuery(\$site: String!, \$tourId: Int!, \$matchId: Int!, \$showJoinCount: Boolean!, \$fetchNotificationData: Boolean = false, \$fetchNetworkInMatchData: Boolean = false) {\n  tour(site: \$site, id: \$tourId) {\n    __typename\n    match(id: \$matchId) {\n      __typename\n      ...MatchData\n    }\n  }\n}\nfragment MatchData on Match {\n  __typename\n  id\n  name\n  startTime\n  matchDetail\n  joinedContestsCount @include(if: \$showJoinCount)\n  winningsAmount @include(if: \$showJoinCount)\n  noOfTeams @include(if: \$showJoinCount)\n  status\n  lineupStatus\n  isFantasyLiveMatchAvailable\n  matchHighlight {\n    __typename\n    text\n    color\n  }\n  squads {\n    __typename\n    squadColorPalette\n    id\n    name\n    shortName\n    flag {\n      __typename\n      src\n    }\n    flagWithName {\n      __typename\n      src\n    }\n    fullName\n  }\n  tour {\n    __typename\n    id\n    name\n    slug\n  }\n  liveBroadcast {\n    __typename\n    artwork {\n      __typename\n      src\n    }\n  }\n  myNetworkInfo @include(if: \$fetchNetworkInMatchData) {\n    __typename\n    ...NetworkInfoFragment\n  }\n  ...GUserSubscribedNotification @include(if: \$fetchNotificationData)\n}\nfragment GUserSubscribedNotification on Match {\n  __typename\n  isNotificationSubscribed\n  notificationSubscriptions {\n    __typename\n    name\n    notificationSubscriptionOptions {\n      __typename\n      id\n      type\n      name\n      isSelected\n    }\n  }\n}\nfragment NetworkInfoFragment on MyNetworkInfo {\n  __typename\n  networkMemberTeams {\n    __typename\n    ...NetworkMemberTeam\n  }\n  totalCount\n}\nfragment NetworkMemberTeam on TeamsInNetwork {\n  __typename\n  name\n  profilePic {\n    __typename\n    src\n  }\n}")

        /**
         * name() returns MatchDataQuery, the same name the document's query line uses.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MatchDataQuery"
        }
    }
}
