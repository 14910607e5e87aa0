package common

// The GraphQL runtime types under the names the generated operation classes import from this
// package: Apollo 2.5.14 (apollo-api) and okio.

typealias ByteStringSourceFactory = okio.Buffer
typealias InputFieldMarshaller = com.apollographql.apollo.api.internal.InputFieldMarshaller
typealias Operation<D, T, V> = com.apollographql.apollo.api.Operation<D, T, V>
typealias OperationName = com.apollographql.apollo.api.OperationName
typealias Optional<V> = com.apollographql.apollo.api.Input<V>
typealias QueryDocumentMinifier = com.apollographql.apollo.api.internal.QueryDocumentMinifier
typealias RequestComposer = com.apollographql.apollo.api.internal.OperationRequestBodyComposer
typealias Response<T> = com.apollographql.apollo.api.Response<T>
typealias ResponseFieldMapper<T> = com.apollographql.apollo.api.internal.ResponseFieldMapper<T>
typealias ResponseWriter = com.apollographql.apollo.api.internal.ResponseWriter
typealias ScalarTypeAdapters = com.apollographql.apollo.api.ScalarTypeAdapters
typealias Source = okio.BufferedSource
