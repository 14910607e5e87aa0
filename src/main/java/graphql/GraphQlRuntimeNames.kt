package graphql

// The GraphQL runtime types under the names the generated operation classes import from this
// package: Apollo 2.5.14 (apollo-api) and okio.

typealias FieldMapper<T> = com.apollographql.apollo.api.internal.ResponseFieldMapper<T>
typealias InputFieldMarshaller = com.apollographql.apollo.api.internal.InputFieldMarshaller
typealias Operation<D, T, V> = com.apollographql.apollo.api.Operation<D, T, V>
typealias OperationName = com.apollographql.apollo.api.OperationName
typealias ResponseFieldMapper<T> = com.apollographql.apollo.api.internal.ResponseFieldMapper<T>
typealias ResponseMapper<T> = com.apollographql.apollo.api.internal.ResponseFieldMapper<T>
