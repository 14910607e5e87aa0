package com.app.dream11.model

/** The title and text of an error shown to the user. */
class ErrorMessage(val title: String?, val message: String?) {
    companion object {
        /** The title and text the server sent with the error. */
        @JvmStatic
        fun createFromErrorModel(errorModel: ErrorModel): ErrorMessage =
            ErrorMessage(errorModel.error?.msgTitle, errorModel.message)
    }
}
