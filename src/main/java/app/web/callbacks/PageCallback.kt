/*
 * Declares four callbacks for page load, URL change, header readiness and error events.
 */
package app.web.callbacks

interface PageCallback {
    fun onPageLoaded()
    fun onUrlChanged(url: String)
    fun onHeaderReady()
    fun onError()
}
