package shared

// The RxJava 2 types that this package's Kotlin callers name under other names.
typealias Stream<T> = io.reactivex.Observable<T>
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
