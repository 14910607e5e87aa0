package app

/** Callbacks for values; its Stub is the value kind an app.ValueProvider gives. */
interface ValueCallback {
    class Stub<T>
}
