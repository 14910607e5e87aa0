/*
 * A configuration block that turns on one JSON option by passing true to setOption.
 */
package com.fentavio.storyly.data.managers.processing

import fonts.JsonConfig
import fonts.setOption

object JsonFeatureConfigurator : (JsonConfig) -> Unit {
    override fun invoke(json: JsonConfig) {
        json.setOption(true)
    }
}
