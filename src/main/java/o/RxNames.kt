package o

// The RxJava 2 types that this package's Kotlin callers name under other names.
typealias `WindowInsetsControllerCompat$Impl20`<T> = io.reactivex.Observable<T>
typealias `WindowInsetsControllerCompat$Impl20$$ExternalSyntheticLambda0`<T> = io.reactivex.ObservableSource<T>
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
typealias appendRecord = io.reactivex.disposables.CompositeDisposable
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
typealias `WindowInsetsControllerCompat$Impl30$1` = io.reactivex.disposables.Disposable
typealias `AccessibilityEventCompat$Api19Impl`<T> = io.reactivex.functions.Consumer<T>
typealias unsetSystemUiFlag<T> = io.reactivex.Observer<T>
typealias Disposable = io.reactivex.disposables.Disposable
typealias fragmentInjector<T> = io.reactivex.Observable<T>
typealias AsyncValue<T> = io.reactivex.Single<T>
