/*
 * Connects an RxJava stream to a data-binding ObservableField. Values from the source update the
 * field and are re-emitted through a BehaviorSubject. When there is no source, values come from
 * set instead. The source is subscribed when the first property-changed callback is added and
 * disposed once the callback count drops back to zero.
 */
package com.app.dream11.ui.databinding

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import io.reactivex.Observable as RxSource
import io.reactivex.subjects.BehaviorSubject as Subject

class RxObservableField<T>(private val source: RxSource<T>?, initial: T? = null) : ObservableField<T>() {
    /**
     * A BehaviorSubject hands the latest non-null value to each new subscriber of asObservable.
     */
    private val subject: Subject<T> = Subject.create<T>()
    /**
     * Counts registered callbacks, e.g. two adds then one remove leaves 1 and keeps the source
     * subscribed.
     */
    private var subscriptions: Int = 0
    var disposable: Disposable? = null

    constructor(initial: T? = null) : this(null, initial)

    init {
        if (initial != null) {
            set(initial)
        }
    }

    fun asObservable(): RxSource<T> {
        return subject
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.addOnPropertyChangedCallback(callback)
        // The source is only subscribed while at least one callback is registered; its errors are ignored.
        if (subscriptions++ == 0) {
            disposable = source?.subscribe(Consumer<T> { setInternal(it) }, Consumer { _ -> })
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.removeOnPropertyChangedCallback(callback)
        if (--subscriptions == 0) {
            if (disposable != null && !disposable!!.isDisposed) {
                disposable!!.dispose();
            }
        }
    }

    /**
     * A source-backed field rejects external writes, so the field only mirrors the stream.
     */
    override fun set(value: T?) {
        if (source != null) {
            throw IllegalStateException("set cannot be called on a field that is initialized with source observable")
        }
        setInternal(value)
    }

    private fun setInternal(value: T?) {
        super.set(value)
        // Null is stored in the field but not emitted, since RxJava 2 subjects reject null values.
        if (value != null) {
            subject.onNext(value)
        }
    }
}
