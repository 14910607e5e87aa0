package runtime

// The GraphQL runtime types under the names the generated operation classes import from this
// package: Apollo 2.5.14 (apollo-api) and okio.

typealias Buffer = okio.Buffer
typealias BufferedSource = okio.BufferedSource
typealias ByteStringConverter = okio.Buffer
typealias DataBuffer = okio.Buffer
typealias DataSource = okio.BufferedSource
typealias Input<V> = com.apollographql.apollo.api.Input<V>
typealias InputFieldMarshaller = com.apollographql.apollo.api.internal.InputFieldMarshaller
typealias InputListWriter = com.apollographql.apollo.api.internal.InputFieldWriter
typealias InputMarshaller = com.apollographql.apollo.api.internal.InputFieldMarshaller
typealias InputSource = okio.BufferedSource
typealias Operation<D, T, V> = com.apollographql.apollo.api.Operation<D, T, V>
typealias OperationName = com.apollographql.apollo.api.OperationName
typealias OperationRequestBodyComposer = com.apollographql.apollo.api.internal.OperationRequestBodyComposer
typealias ParsedResponse<T> = com.apollographql.apollo.api.Response<T>
typealias QueryDocumentMinifier = com.apollographql.apollo.api.internal.QueryDocumentMinifier
typealias QueryDocumentProcessor = com.apollographql.apollo.api.internal.QueryDocumentMinifier
typealias RequestBodyComposer = com.apollographql.apollo.api.internal.OperationRequestBodyComposer
typealias RequestComposer = com.apollographql.apollo.api.internal.OperationRequestBodyComposer
typealias Response<T> = com.apollographql.apollo.api.Response<T>
typealias ResponseFieldMapper<T> = com.apollographql.apollo.api.internal.ResponseFieldMapper<T>
typealias ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller
typealias ResponseMapper<T> = com.apollographql.apollo.api.internal.ResponseFieldMapper<T>
typealias ResponseParser = com.apollographql.apollo.api.internal.SimpleOperationResponseParser
typealias ResponseSource = okio.BufferedSource
typealias ResponseWriter = com.apollographql.apollo.api.internal.ResponseWriter
typealias ScalarTypeAdapters = com.apollographql.apollo.api.ScalarTypeAdapters
typealias SimpleOperationResponseParser = com.apollographql.apollo.api.internal.SimpleOperationResponseParser
typealias Source = okio.BufferedSource
typealias SourceBuffer = okio.Buffer
typealias UnaryFunction<P, R> = kotlin.jvm.functions.Function1<P, R>
typealias ValueWriter = com.apollographql.apollo.api.internal.InputFieldWriter
