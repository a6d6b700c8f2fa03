/*
 * Connects a web view screen to Android: picked links open a PDF viewer or another web view
 * screen, close actions finish the activity, JS dialogs are shown on this activity, and
 * file-chooser requests wait on camera and storage permissions. One pending FileChooserHelper is
 * held from the page's file request until the chooser result arrives, permission is denied, a
 * rationale is shown or launching fails, and each of these paths clears it. Permission results
 * reach onPermissionGranted and onPermissionDenied through the listener set in onCreate and
 * cleared in onDestroy. Back first walks the web view history before leaving the screen.
 */
package fr.taltanix.apps.maitre.ui.activities

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import core.R
import app.ui.common.DialogUtils
import app.util5.chooseViewer
import app.util5.isPdfFile
import fr.taltanix.tech.core.android.WebView
import app.callback.ActionCallback
import app.callback.FlashHelperCheck
import app.callback.HelperCheck
import app.callback.UrlCallback
import app.web.FileChooserHelper
import app.web.JsDialog
import app.navigation2.WebViewNavigator
import timber.log.Timber

/**
 * Base [BaseActivity] for web view screens.
 */
abstract class BaseWebViewActivity : BaseActivity2() {

    private var fileChooserHelper: FileChooserHelper? = null

    /**
     * This callback notifies the close of current [BaseWebViewActivity] on web view close action.
     */
    protected val closeCallback = object : ActionCallback {
        override fun onTriggered() {
            finish()
        }
    }

    /**
     * This callback notifies on new urls of [BaseWebViewActivity].
     */
    protected val webLinkCallback = object : UrlCallback {
        override fun onUrlSelected(url: String) {
            val uri = Uri.parse(url)
            val intent = when {
                uri.isPdfFile() -> chooseViewer(uri)
                else -> WebViewNavigator.createUrlActivity(this@BaseWebViewActivity, url).toIntent()
            }
            startActivity(intent)
        }
    }

    /**
     * This callback notifies on new permissions that [BaseWebViewActivity] needs.
     */
    protected val permissionCallback = object : HelperCheck {
        override fun isAllowed(helper: FileChooserHelper): Boolean {
            // A newer file request replaces the pending one, which is cancelled so its page
            // callback is not left waiting.
            fileChooserHelper?.cancel()
            fileChooserHelper = helper
            // Permissions are requested only when both are ungranted; if either one is granted,
            // the chooser starts at once.
            if (ContextCompat.checkSelfPermission(
                    this@BaseWebViewActivity,
                    Manifest.permission.CAMERA,
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this@BaseWebViewActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this@BaseWebViewActivity,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    FilePermissionsRequestCode,
                )
            } else {
                startFileChooser()
            }
            // Returns true in every branch, so the request counts as handled even while the
            // permission answer is pending.
            return true
        }
    }

    /**
     * This callback notifies on new chooser of [BaseWebViewActivity].
     */
    protected val imageChooserCallback = object : FlashHelperCheck {
        override fun isFlashAllowed(helper: JsDialog): Boolean {
            helper.show(this@BaseWebViewActivity)
            return true
        }
    }

    // region Webview management
    override fun onBackPressed() {
        // With no web view or no history left, this falls through to BaseActivity2.onBackPressed,
        // which also runs its backPressListener.
        getWebView()?.run {
            if (canGoBack()) { goBack() } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    protected abstract fun getWebView(): WebView<*>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with clearPermissionListener in onDestroy.
        setPermissionListener(this)
    }

    private fun startFileChooser() {
        val helper = fileChooserHelper ?: return
        var launched = false
        try {
            // launchChooser reports whether the chooser started. When it returns false or throws,
            // the helper is dropped below, so a later onActivityResult finds nothing to deliver
            // to.
            launched = helper.launchChooser(this@BaseWebViewActivity, REQUEST_CODE_FILE_PATH)
        } catch (e: ActivityNotFoundException) {
            Timber.tag(getLogTag())
                .w("No activity found for file chooser")
            Toast.makeText(
                this@BaseWebViewActivity,
                getString(R.string.file_chooser_not_found),
                Toast.LENGTH_LONG,
            ).show()
            // Cancelling tells the page that no file will come, since no activity can handle the
            // chooser intent.
            helper.cancel()
        } catch (e: Throwable) {
            Timber.tag(getLogTag())
                .w(e, "Failed to start activity for file chooser")
            Toast.makeText(this@BaseWebViewActivity, R.string.error_try_again, Toast.LENGTH_LONG).show()
            helper.cancel()
        }
        if (!launched) {
            fileChooserHelper = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clearPermissionListener()
    }

    override fun onPermissionGranted(requestCode: Int) {
        // The constant is the subject here, so the branch matches only when requestCode is 2011
        // and any other request code is ignored.
        when (FilePermissionsRequestCode) {
            requestCode -> startFileChooser()
        }
    }

    override fun onPermissionDenied(requestCode: Int) {
        when (FilePermissionsRequestCode) {
            // A denied request is cancelled and cleared, which lets the next file request start
            // from a clean state.
            requestCode -> fileChooserHelper?.run {
                cancel()
                fileChooserHelper = null
            }
        }
    }

    override fun showPermissionRationale(vararg permissions: String) {
        DialogUtils.createDefaultDialog(this, getString(R.string.storage_permission_rejected), getString(android.R.string.ok))
        // After a rationale the pending request is given up rather than retried.
        fileChooserHelper?.run {
            cancel()
            fileChooserHelper = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the chooser's code, 2010, is handled. The helper receives the result once and is
        // then cleared, so a repeated result is only logged.
        when (REQUEST_CODE_FILE_PATH) {
            requestCode -> {
                val helper = fileChooserHelper
                when (helper != null) {
                    true -> {
                        helper.onActivityResult(this, resultCode, data)
                        fileChooserHelper = null
                    }
                    false -> Timber.tag(getLogTag()).w("File path callback is null, skipping activity result...")
                }
            }
        }
    }

    companion object {
        /**
         * The two codes must differ, because permission results and the chooser's activity result
         * are told apart by these values alone.
         */
        private const val REQUEST_CODE_FILE_PATH = 2010
        private const val FilePermissionsRequestCode = 2011
    }
    // endregion
}
