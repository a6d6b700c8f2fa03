package app.webbridge.listener

/**
 * Receives the actions a web app asks of the native side through the bridge.
 */
interface WebAppCallback : WebNavigationListener {
    fun reload()

    fun openMailto(mailto: String)

    fun onLogin()

    fun onBack()

    fun dialPhone(tel: String)

    fun openLink(url: String)

    fun onRefresh()

    fun onShare()

    fun onTimeout()

    /** A load that times out closes as a timeout. */
    override fun onClose() {
        onTimeout()
    }
}
