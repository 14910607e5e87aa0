package com.fentavio.storyly.storylypresenter.share

/** How a story is shared from the share sheet: its link, or its link with a screenshot of the story. */
enum class StoryShareType { Link, Screenshot }
