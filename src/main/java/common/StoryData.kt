package common

/** A story as the presenter filters it: whether its content is a web page. */
class StoryData(val isWebView: Boolean)
