package fonts

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.ScalarType

/**
 * A GraphQL custom scalar and the adapter that reads and writes its values.
 */
data class CustomTypeAdapterEntry(val scalarType: ScalarType, val adapter: CustomTypeAdapter<*>)
