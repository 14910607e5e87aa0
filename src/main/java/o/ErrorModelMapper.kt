package o

import com.app.dream11.model.ErrorModel
import com.garmeza.infra.graphql.models.GraphQLError

/**
 * Turns any failure into the app's error model: an ErrorModel stays as it is, a GraphQL error keeps its message code
 * (which the chat window's admin changes read), others carry their message.
 */
class ErrorModelMapper private constructor() {
    fun map(throwable: Throwable): ErrorModel = throwable as? ErrorModel
        ?: (throwable as? GraphQLError)?.let { ErrorModel(it.msgCode, it.message) } ?: ErrorModel(throwable.message)

    companion object {
        private val instance = ErrorModelMapper()

        @JvmStatic
        fun getInstance(): ErrorModelMapper = instance
    }
}
