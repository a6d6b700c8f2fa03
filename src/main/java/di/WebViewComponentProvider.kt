package di

/**
 * Hands out the WebViewComponent that injects WebViewActivity.
 */
interface WebViewComponentProvider {
    fun webViewComponent(): WebViewComponent
}
