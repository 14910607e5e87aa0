package fonts

// The RxJava 2 type that Kotlin callers name fonts.DisposableBag.
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
