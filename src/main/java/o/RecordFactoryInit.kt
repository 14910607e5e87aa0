/*
 * Supplies a new, empty disposable container on every invocation as a function.
 */
package o

import io.reactivex.disposables.CompositeDisposable

object RecordFactoryInit : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }

}
