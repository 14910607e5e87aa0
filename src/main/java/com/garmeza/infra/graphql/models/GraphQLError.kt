package com.garmeza.infra.graphql.models

/**
 * A failed GraphQL call as the app reports it: the operation's name, the status (the HTTP code, or the status the
 * server put in the error), and the server's message code, action title and message.
 */
class GraphQLError(
    val operationName: String,
    val status: Int,
    val msgCode: String,
    val msgActionTitle: String,
    override val message: String?
) : RuntimeException(message) {
    constructor(operationName: String, status: Int, message: String?) : this(operationName, status, "", "", message)

    /** The server's message code, action title, message and the status, under the names an ErrorModel is made from. */
    val serviceErrorCode: String get() = msgCode

    val errorMessageTitle: String get() = msgActionTitle

    val errorMessage: String? get() = message

    val errorHttpCode: Int get() = status
}
