package com.app.dream11.model

/** The title and text of an error shown to the user. */
class ErrorMessage(val title: String?, val message: String?)
