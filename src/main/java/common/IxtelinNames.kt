package common

typealias EventStream<T> = io.reactivex.Observable<T>
typealias Subscription = io.reactivex.disposables.Disposable
typealias SubscriptionStateListener = com.apollographql.apollo.subscription.OnSubscriptionManagerStateChangeListener
typealias InstanceSource = javax.inject.Provider<Any>
