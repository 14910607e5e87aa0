package com.fentavio.storyly.data

/** A story's layer of data whose tap carries [actionUrl]. */
data class DataLayer(val actionUrl: String?)
