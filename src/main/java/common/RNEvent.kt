package common

/**
 * Events sent to the React Native side. Params.Data carries the payload: a WritableMap, a Map, or
 * nothing.
 */
class RNEvent {
    sealed class Params {
        class Data(val data: Any? = null) : Params()
    }
}
