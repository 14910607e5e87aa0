package fonts

// The GraphQL runtime types under the names the generated operation classes import from this
// package: Apollo 2.5.14 (apollo-api) and okio.

typealias Buffer = okio.Buffer
typealias BufferedSource = okio.BufferedSource
typealias BufferedSourceFactory = okio.Buffer
typealias ByteStringSourceConverter = okio.Buffer
typealias ByteStringToSource = okio.Buffer
typealias FieldMapper<T> = com.apollographql.apollo.api.internal.ResponseFieldMapper<T>
typealias Input<V> = com.apollographql.apollo.api.Input<V>
typealias InputFieldMarshaller = com.apollographql.apollo.api.internal.InputFieldMarshaller
typealias InputFieldWriter = com.apollographql.apollo.api.internal.InputFieldWriter
typealias JsonSource = okio.BufferedSource
typealias ListItemWriter = com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
typealias Operation<D, T, V> = com.apollographql.apollo.api.Operation<D, T, V>
typealias OperationName = com.apollographql.apollo.api.OperationName
typealias OperationRequestBodyComposer = com.apollographql.apollo.api.internal.OperationRequestBodyComposer
typealias OperationSpec<D, T, V> = com.apollographql.apollo.api.Operation<D, T, V>
typealias Optional<V> = com.apollographql.apollo.api.Input<V>
typealias QueryDocumentMinifier = com.apollographql.apollo.api.internal.QueryDocumentMinifier
typealias RequestBodyComposer = com.apollographql.apollo.api.internal.OperationRequestBodyComposer
typealias RequestComposer = com.apollographql.apollo.api.internal.OperationRequestBodyComposer
typealias Response<T> = com.apollographql.apollo.api.Response<T>
typealias ResponseFieldMapper<T> = com.apollographql.apollo.api.internal.ResponseFieldMapper<T>
typealias ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller
typealias ResponseMapper<T> = com.apollographql.apollo.api.internal.ResponseFieldMapper<T>
typealias ResponseWriter = com.apollographql.apollo.api.internal.ResponseWriter
typealias ScalarTypeAdapters = com.apollographql.apollo.api.ScalarTypeAdapters
typealias SimpleOperationResponseParser = com.apollographql.apollo.api.internal.SimpleOperationResponseParser
typealias SourceFactory = okio.Buffer
