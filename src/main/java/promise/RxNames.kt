package promise

typealias Promise<T> = io.reactivex.Observable<T>
