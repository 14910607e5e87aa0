/*
 * Runs Apollo GraphQL queries and mutations as RxJava 2 Observables and turns failures into
 * GraphQLError values. Each call goes from a client factory to Rx2Apollo. HTTP failures are then
 * rewrapped with their status code, and responses that carry GraphQL errors are scanned by
 * findError and emitted as an error. Finally, any error passes through the optional converter.
 * Server error details are read from each error's custom attributes. Whether they are kept depends
 * on the isProd flag and a 403 status.
 */
package o

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error as ResponseError
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo as RxApollo
import io.reactivex.Observable as RxObservable
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.exception.ApolloHttpException
import com.garmeza.infra.graphql.models.GraphQLError

import java.math.BigDecimal

public class QueryErrorMapper<Q: Throwable>(
    private val createApolloClient: (request: Operation<out Operation.Data, *, out Operation.Variables>) -> ApolloClient,
    private val createReactApolloClient: (request: Operation<out Operation.Data, *, out Operation.Variables>) -> ApolloClient,
    private val converter: ((Throwable) -> Q)?
) : GraphQlCommunicator {

    private val statusKey = "status"
    private val errorKey = "error"
    private val msgCodeKey = "MsgCode"
    private val msgTextKey = "MsgText"
    private val msgTitleKey = "MsgTitle"
    private val msgActionTitleKey = "MsgActionTitle"
    private val codeKey = "code"
    private val messageKey = "message"
    private val defaultMessage = "Something went wrong, please try again"

    /**
     * The false argument reaches mapResponse as isProd, so calls through here always take the
     * detail-mapping branch of parseError.
     */
    private fun <T> mapToObservableFailOnError(call: ApolloCall<T>): RxObservable<Response<T>> {
        return mapToObservable(call, false)
    }

    private fun <T> mapToObservable(call: ApolloCall<T>, allowErrors: Boolean): RxObservable<Response<T>> {
        // onErrorResumeNext sits before flatMap, so only failures from Rx2Apollo go through
        // mapHttpError. Errors raised by mapResponse reach the outer onErrorResumeNext in query
        // and mutation instead.
        return RxApollo.from(call).onErrorResumeNext(mapHttpError(call))
            .flatMap { res ->
                mapResponse(res, allowErrors)
            }
    }


    /**
     * Returns the first error, in list order, for which parseError gives a value. Returns null for
     * a null or empty error list.
     */
    fun <T> findError(tResponse: Response<T>, isProd: Boolean): GraphQLError? {
        val errors = tResponse.errors()
        if (errors != null && errors.isNotEmpty()) {
            errors.forEach { error ->
                return parseError(error, tResponse.operation().name().name(), isProd) ?: return@forEach
            }
        } else {
            return null
        }
        return null
    }

    private fun <T> mapResponse(instance: Response<T>, isProd: Boolean): RxObservable<Response<T>> {
        val error = findError(instance, isProd)
        return if (error != null) RxObservable.error(error) else RxObservable.just(instance)
    }


    private fun <T> mapHttpError(call: ApolloCall<T>): (Throwable) -> RxObservable<Response<T>> = {
        toErrorObservable(call, it)
    }

    /**
     * Only ApolloHttpException is rewrapped, keeping the operation name and HTTP status; for
     * example, a 500 response becomes GraphQLError(name, 500, message). Any other throwable is
     * re-emitted unchanged.
     */
    private fun <T> toErrorObservable(call: ApolloCall<T>, it: Throwable): RxObservable<Response<T>> {
        val name = call.operation().name().name()
        val impl: RxObservable<Response<T>> = if (it is ApolloHttpException) {
            RxObservable.error(GraphQLError(name, it.code(), it.message()))
        } else {
            RxObservable.error(it);
        }
        return impl;
    }

    private fun parseError(dispatcher: ResponseError, s: String, isProd: Boolean): GraphQLError? {
        val errors = dispatcher.customAttributes()
        if (errors.isNotEmpty() && errors.containsKey(statusKey)) {
            // Only a BigDecimal status is read; a null or other-typed value becomes 0.
            val status = (errors[statusKey] as? BigDecimal)?.toInt() ?: 0
            var graphQLError = GraphQLError(s, status, "", "", "")

            val isDisabledError = status == 403

            /**
             * Server error details are mapped only when isProd is false or when the status is 403 (access denied).
             */
            if (isProd && !isDisabledError)
                // Production errors other than 403 keep only the operation name and status, with
                // empty text fields.
                graphQLError = GraphQLError(s, status, "", "", "")
            else {
                // Without a nested error map, graphQLError keeps the empty details created above,
                // even outside production.
                val error = errors.get(errorKey) as? Map<*, *>
                if (error != null) {
                    var msgCode = error[msgCodeKey] as? String? ?: ""
                    val msgText = error[msgTextKey] as? String? ?: defaultMessage
                    val msgTitle = error[msgTitleKey] as? String? ?: ""
                    val msgActionTitle = error[msgActionTitleKey] as? String? ?: ""
                    val code = error[codeKey] as? String? ?: ""
                    // A non-blank code overrides MsgCode; for example, MsgCode "A1" with code "B2"
                    // yields "B2".
                    if (!code.isBlank()) {
                        msgCode = code
                    }
                    val message = error[messageKey] as? String? ?: ""
                    // The last field prefers a non-blank message, then MsgText, which itself falls
                    // back to defaultMessage.
                    graphQLError = GraphQLError(
                        s,
                        status,
                        msgCode,
                        msgActionTitle,
                        if (!message.isBlank()) message else msgText
                    )
                }
            }
            return graphQLError
        }
        // Errors without a status attribute get status 0 and carry the GraphQL error's own
        // message.
        return GraphQLError(s, 0, "", "", dispatcher.message())
    }




    private fun <T> mapErrorToHostModel(): (Throwable) -> RxObservable<Response<T>> = {
        mapWithConverter(it)
    }

    private fun <T> mapWithConverter(it: Throwable): RxObservable<Response<T>> {
        // With no converter, the original throwable is emitted unchanged. Otherwise every error,
        // including GraphQLError, is replaced by the converter's result.
        val error = converter?.invoke(it) ?: it
        return RxObservable.error(error)
    }

    override fun <T> query(query: Query<out Operation.Data, T, out Operation.Variables>): RxObservable<Response<T>> =
        mapToObservableFailOnError(createApolloClient(query).query(query))
            .onErrorResumeNext(mapErrorToHostModel<T>())


    override fun <T> mutation(mutation: Mutation<out Operation.Data, T, out Operation.Variables>): RxObservable<Response<T>> =
        mapToObservableFailOnError(createApolloClient(mutation).mutate(mutation))
            .onErrorResumeNext(mapErrorToHostModel<T>())

    /**
     * Same pipeline as query, but the client comes from createReactApolloClient.
     */
    override fun <T> reactQuery(query: Query<out Operation.Data, T, out Operation.Variables>): RxObservable<Response<T>> =
        mapToObservableFailOnError(createReactApolloClient(query).query(query))
            .onErrorResumeNext(mapErrorToHostModel<T>())



}
