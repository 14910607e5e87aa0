package o

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import io.reactivex.Observable

/**
 * Runs the app's GraphQL operations; each call emits the operation's response once, or fails with the mapped error.
 */
interface GraphQlCommunicator {
    fun <T> query(query: Query<out Operation.Data, T, out Operation.Variables>): Observable<Response<T>>

    fun <T> mutation(mutation: Mutation<out Operation.Data, T, out Operation.Variables>): Observable<Response<T>>

    fun <T> reactQuery(query: Query<out Operation.Data, T, out Operation.Variables>): Observable<Response<T>>
}
