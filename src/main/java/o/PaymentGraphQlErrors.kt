package o

import com.alralin.commons.ErrorResult
import com.apollographql.apollo.api.Response
import io.reactivex.Observable

/**
 * A response that carries GraphQL errors ends the stream with an [ErrorResult] of its first error: the code the
 * server gives in the error's "error" object, and the error's message. Responses without errors pass unchanged.
 */
fun <T> Observable<Response<T>>.catchGraphQLErrors(): Observable<Response<T>> = flatMap { response ->
    val error = response.errors?.firstOrNull()
    if (error == null) {
        Observable.just(response)
    } else {
        val code = (error.customAttributes["error"] as? Map<*, *>)?.get("code") as? String
        Observable.error(ErrorResult(code, error.message))
    }
}
