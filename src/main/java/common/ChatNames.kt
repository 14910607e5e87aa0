package common

typealias MessageMetaData = o.LinkPreview
typealias BuildFlags = fonts.BuildFlags
typealias BuildConfigs = fonts.BuildFlags
typealias ScreenPresenter<T> = fonts.BasePresenter<T>
typealias PresenterFactory = o.IntegerRes
