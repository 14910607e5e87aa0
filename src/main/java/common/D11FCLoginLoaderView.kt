package common

/** The login loader's fragment (D11FCLoginLoaderFragment), as its presenter sees it: its loader can be removed. */
interface D11FCLoginLoaderView {
    fun removeLoader()
}
