package common

typealias EventStream<T> = io.reactivex.Observable<T>
typealias Subscription = io.reactivex.disposables.Disposable
typealias InstanceSource = javax.inject.Provider<Any>
