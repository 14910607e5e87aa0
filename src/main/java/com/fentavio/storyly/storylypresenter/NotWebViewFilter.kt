/*
 * Stateless predicate that accepts a StoryData only when its isWebView flag is false.
 */
package com.fentavio.storyly.storylypresenter

import common.StoryData

object NotWebViewFilter : (StoryData) -> Boolean {
	override fun invoke(p1: StoryData): Boolean = p1.isWebView.not()
}
