package com.app.dream11.model

import com.app.dream11.core.ErrorActionEnum
import com.app.dream11.core.ErrorCodeRange

/** The default messages of an error policy file for a range of HTTP codes, one per set of actions. */
class DefaultErrorMessage(val codeRange: ErrorCodeRange? = null, val messages: List<StateErrorMessage>? = null)

/** A message shown for an error whose policy action is one of [actionEnums]. */
class StateErrorMessage(val actionEnums: List<ErrorActionEnum> = emptyList(), val message: ErrorMessage? = null)
