package o

import com.garmeza.infra.graphql.models.GraphQLError

/**
 * Default error extractor for GraphQL operations.
 *
 * A GraphQLError is mapped to an ErrorModel by GraphQLErrorMapper; any other
 * throwable goes through the shared ErrorModelFactory instance.
 */
val ErrorModelExtractor = { error: Throwable ->
    if (error is GraphQLError) {
        // The is-check smart-casts error, so the mapper receives a GraphQLError.
        GraphQLErrorMapper.toErrorModel(error)
    } else {
        ErrorModelFactory.getInstance().create(error)
    }
}
