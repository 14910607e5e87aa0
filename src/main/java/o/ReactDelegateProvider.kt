package o

/** An application context that holds the React delegate (com.app.dream11.react.ReactDelegateFactory casts to it). */
interface ReactDelegateProvider {
    fun getReactDelegate(): ReactDelegate
}
