package app

// The RxJava 2 type that Kotlin callers name app.DisposableGroup.
typealias DisposableGroup = io.reactivex.disposables.CompositeDisposable

/** The schedulers this package's presenters observe on (the main thread) and work on (the io pool). */
fun mainThread(): io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()

fun backgroundThread(): io.reactivex.Scheduler = io.reactivex.schedulers.Schedulers.io()

typealias RxStream<T> = io.reactivex.Observable<T>
