package core

// The RxJava 2 type that Kotlin callers name core.DisposableBag.
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
