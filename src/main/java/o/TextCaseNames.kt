package o

import common.TextUtils

// The case rules as the design button (com.garmeza.design.button.D11Button) calls them: the text views' rules.
fun String.capitalizeFirstLetter(): String = TextUtils.capitalizeFirst(this)

fun String.capitalizeEachWord(): String = TextUtils.capitalizeWords(this)
