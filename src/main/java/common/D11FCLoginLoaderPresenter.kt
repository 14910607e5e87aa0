package common

/**
 * The presenter of the login loader's fragment (written from D11FCLoginLoaderFragment's calls): it is told once the
 * fragment has removed its loader. What follows the removal, no file says.
 */
class D11FCLoginLoaderPresenter(private val view: D11FCLoginLoaderView) {
    fun onLoaderRemoved() {
    }
}
