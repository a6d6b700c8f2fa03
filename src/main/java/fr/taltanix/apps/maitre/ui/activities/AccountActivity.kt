/*
 * Shows the web page at the URL passed in the intent, inside a WebView driven by an
 * AccountDelegate. Once the page loads, it hands off to authentication and closes itself. onCreate
 * sets the title, shows the loading state and creates the WebView. It also registers the callbacks
 * and adds the WebView to the content layout, and a missing URL switches to the error layer.
 * onHeaderReady reveals the content and onError hides it. onDestroy detaches and destroys the
 * WebView.
 */
package fr.taltanix.apps.maitre.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.web.callbacks.PageCallback
import ui.binding.HeaderBinding
import fr.taltanix.apps.maitre.ui.components.HeaderLayout
import fr.taltanix.tech.core.android.WebView
import app.navigation.Origin
import resources.StringIds
import app.webview.AccountDelegate

class AccountActivity : BaseWebViewActivity(),
    PageCallback {
    private lateinit var binding: HeaderBinding
    private var webView: WebView<AccountDelegate>? = null

    override fun getLogTag(): String = "AccountActivity"

    companion object {

        /**
         * The extra key must match the one read in onCreate, or the activity falls straight into
         * onError.
         */
        fun newIntent(context: Context, url: String): Intent {
            return Intent(context, AccountActivity::class.java)
                .putExtra("fr.taltanix.apps.maitre.ui.activities.AccountWebViewUrlKey", url)
        }
    }

    override fun shouldShowToolbar(): Boolean = false

    override val headerLayout: HeaderLayout
        get() = binding.header

    override fun getWebView(): WebView<*>? = webView

    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = HeaderBinding.inflate(inflater)

        return binding.root
    }

    /**
     * Authentication starts with the ACCOUNT origin, and the activity finishes so it does not stay
     * on the back stack.
     */
    override fun onPageLoaded() {
        startAuthentication(Origin.ACCOUNT)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate stops before super.onCreate and before any title,
        // binding or WebView setup.
        if (redirectIfCatalogNotReady(savedInstanceState)) return

        super.onCreate(savedInstanceState)

        loadTitle()

        binding.errorLayer.run {
            setErrorButtonClickListener {
                showLoading()
                // Retry reloads the default URL. With no WebView nothing reloads, and the loading
                // state stays shown.
                webView?.defaultUrl?.reload()
            }
            showLoading()
        }

        intent?.getStringExtra("fr.taltanix.apps.maitre.ui.activities.AccountWebViewUrlKey")?.let { url ->
            webView = WebView.create(this) { view: WebView<AccountDelegate> ->
                AccountDelegate(
                    view,
                    url
                )
            }

            webView?.let { webView ->
                webView.delegate.setListeners(
                    permissionCallback,
                    imageChooserCallback,
                    webLinkCallback,
                    closeCallback,
                    this
                )

                webView.bindToLifecycle(this)

                binding.contentLayout.addView(webView)
            } ?: run { onError() }
        } ?: run { onError() }
    }

    override fun onDestroy() {
        super.onDestroy()

        binding.errorLayer.setErrorButtonClickListener(null)

        webView?.let {
            // The field is cleared first so that later getWebView, onPause or onResume calls see
            // null and skip the view being torn down.
            webView = null

            binding.contentLayout.removeView(it)

            it.delegate.clearListeners()
            it.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onError() {
        binding.contentLayout.visibility = View.GONE
        binding.errorLayer.showError()
    }

    /**
     * URL changes open a separate WebViewActivity with the cross-button flag set, while this
     * activity stays in place.
     */
    override fun onUrlChanged(url: String) {
        startActivity(
            WebViewActivity.buildIntent(
                this,
                url
            ).putExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", true)
        )
    }

    override fun onHeaderReady() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.errorLayer.visibility = View.GONE
    }

    /**
     * A missing or blank extra, for example "  ", falls back to ACCOUNT_TITLE. Any other value is
     * used as given.
     */
    private fun loadTitle() {
        intent?.getStringExtra(
            "fr.taltanix.apps.maitre.AccounTitleArg"
        )?.let {
            if (it.isBlank()) {
                setTitle(StringIds.ACCOUNT_TITLE)
            } else {
                setTitle(it)
            }
        } ?: setTitle(StringIds.ACCOUNT_TITLE)
    }
}
