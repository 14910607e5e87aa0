package shared

import io.reactivex.disposables.CompositeDisposable

object WrapWidthRegistration {
  // Registers the default factories in this order.
  init {
    // Runs only once, when the object is first accessed.
    registerFactory { SharedInstanceProvider.get() }
    registerFactory { CompositeDisposable() }
  }
}
