package fonts

// The RxJava 2 type that Kotlin callers name fonts.DisposableBag.
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable

// The per-tick callback the count-down ticker subscribes with.
typealias TickListener = io.reactivex.functions.Consumer<Long>

typealias Observable<T> = io.reactivex.Observable<T>
