package app

// The RxJava 2 type that Kotlin callers name app.DisposableGroup.
typealias DisposableGroup = io.reactivex.disposables.CompositeDisposable
