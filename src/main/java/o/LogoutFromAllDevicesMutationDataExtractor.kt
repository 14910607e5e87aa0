package o

import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation
import com.apollographql.apollo.api.Response

/**
 * Extractor for LogoutFromAllDevices mutation - returns the response data
 */
val LogoutFromAllDevicesMutationDataExtractor = { response: Response<LogoutFromAllDevicesMutation.Data> ->
    response.data
}
