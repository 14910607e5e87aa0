package o

// The RxJava 2 types that this package's Kotlin callers name under other names.
typealias `WindowInsetsControllerCompat$Impl20`<T> = io.reactivex.Observable<T>
typealias `WindowInsetsControllerCompat$Impl20$$ExternalSyntheticLambda0`<T> = io.reactivex.ObservableSource<T>
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
typealias appendRecord = io.reactivex.disposables.CompositeDisposable
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
