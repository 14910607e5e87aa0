package com.app.dream11.utils

/** A named value, e.g. a query parameter of a link. */
class NameValuePair(val name: String, val value: String?)
