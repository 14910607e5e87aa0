package lib

// The GraphQL runtime types under the names the generated operation classes import from this
// package: Apollo 2.5.14 (apollo-api) and okio.

typealias Buffer = okio.Buffer
typealias BufferConverter = okio.Buffer
typealias BufferedSource = okio.BufferedSource
typealias BufferFactory = okio.Buffer
typealias ByteSource = okio.BufferedSource
typealias ByteStringSourceConverter = okio.Buffer
typealias ByteStringSourceFactory = okio.Buffer
typealias DataBuffer = okio.Buffer
typealias GraphQLOperation<D, T, V> = com.apollographql.apollo.api.Operation<D, T, V>
typealias Input<V> = com.apollographql.apollo.api.Input<V>
typealias InputFieldMarshaller = com.apollographql.apollo.api.internal.InputFieldMarshaller
typealias Operation<D, T, V> = com.apollographql.apollo.api.Operation<D, T, V>
typealias OperationName = com.apollographql.apollo.api.OperationName
typealias OperationRequestBodyComposer = com.apollographql.apollo.api.internal.OperationRequestBodyComposer
typealias OperationResponseParser = com.apollographql.apollo.api.internal.SimpleOperationResponseParser
typealias QueryDocumentMinifier = com.apollographql.apollo.api.internal.QueryDocumentMinifier
typealias RequestBodyComposer = com.apollographql.apollo.api.internal.OperationRequestBodyComposer
typealias RequestComposer = com.apollographql.apollo.api.internal.OperationRequestBodyComposer
typealias Response<T> = com.apollographql.apollo.api.Response<T>
typealias ResponseFieldMapper<T> = com.apollographql.apollo.api.internal.ResponseFieldMapper<T>
typealias ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller
typealias ResponseSource = okio.BufferedSource
typealias ResponseWriter = com.apollographql.apollo.api.internal.ResponseWriter
typealias ScalarTypeAdapters = com.apollographql.apollo.api.ScalarTypeAdapters
