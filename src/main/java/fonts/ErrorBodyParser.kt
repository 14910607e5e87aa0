package fonts

import com.app.dream11.di.module.NetworkModule
import com.app.dream11.model.ErrorModel
import retrofit2.Response

/** Reads the error model from the body of a failed REST answer. */
object ErrorBodyParser {
    @JvmStatic
    fun parse(response: Response<*>?): ErrorModel? {
        val body = response?.errorBody()?.string() ?: return null
        return NetworkModule.parseErrorModel(response.raw().request.url.toString(), response.code(), body)
    }
}
