package app.webbridge.listener

/**
 * Told by the web view client how a page load goes: [onPageLoaded] once it has loaded, [onClose]
 * when the load timed out, and [openUrl] for a URL the page asks to open.
 */
interface WebNavigationListener {
    fun onPageLoaded(urlLoaded: String)

    fun onClose()

    fun openUrl(url: String)
}
