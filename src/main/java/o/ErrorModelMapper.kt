package o

import com.app.dream11.model.ErrorModel

/** Turns any failure into the app's error model: an ErrorModel stays as it is, others carry their message. */
class ErrorModelMapper private constructor() {
    fun map(throwable: Throwable): ErrorModel = throwable as? ErrorModel ?: ErrorModel(throwable.message)

    companion object {
        private val instance = ErrorModelMapper()

        @JvmStatic
        fun getInstance(): ErrorModelMapper = instance
    }
}
