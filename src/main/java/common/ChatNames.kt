package common

typealias MessageMetaData = o.LinkPreview
typealias BuildFlags = fonts.BuildFlags
typealias BuildConfigs = fonts.BuildFlags
