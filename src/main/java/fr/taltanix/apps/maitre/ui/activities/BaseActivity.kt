/*
 * Provides the shared lifecycle for the app's activities. onCreate runs beforeCreate, an
 * early-exit redirect check and the dependency lookup, then super.onCreate, prepareLayout,
 * inflateLayout as the content view and setupViews, in that order, before locking the orientation.
 * Runtime permission results go to one optional PermissionListener, set through
 * setPermissionListener. Subclasses that opt in through requiresPrivacyConsent get the privacy
 * consent screen started from onResume.
 */
package fr.taltanix.apps.maitre.ui.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import app.ext.isTablet
import app.privacy.PrivacyInitComponent
import app.ui.common.DialogUtils
import app.ui.common.PermissionSettings
import permissions.PermissionListener
import di.coreComponent
import usecases.PrivacyConsentRequiredUseCase
import session.SessionManager
import ui.base.ViewModelActivity
import resources.StringIds
import com.batch.android.Batch

abstract class BaseActivity : ViewModelActivity(), PermissionListener {

    private lateinit var isPrivacyConsentRequiredUseCase: PrivacyConsentRequiredUseCase
    /**
     * Receives the outcomes handled in onRequestPermissionsResult. While it is null, those results
     * are ignored after super has seen them.
     */
    private var permissionListener: PermissionListener? = null
    private lateinit var sessionManager: SessionManager

    override fun onPermissionGranted(permissionsManagerId: Int) {}

    override fun onPermissionDenied(permissionsManagerId: Int) {}

    /**
     * Called after [onCreate] of the parent, before the content view is set.
     */
    protected open fun prepareLayout() {
        // no-op
    }

    override fun showPermissionRationale(vararg permissions: String) {
        // Shows a yes/no dialog. Its positive button opens this app's system settings page so the
        // user can grant permissions there, and its negative button only dismisses the dialog.
        DialogUtils.createYesNoDialog(
            this,
            getString(StringIds.PERMISSION_DIALOG_TITLE),
            getString(
                StringIds.PERMISSION_DIALOG_MESSAGE
            ),
            getString(StringIds.PERMISSION_DIALOG_SETTINGS),
            { _, _ ->
                val intent = PermissionSettings.appSettingsIntent(this)
                startActivity(intent)
            }
        ) { _, _ ->
        }
    }

    /**
     * Inflate the layout associated with this activity.
     */
    protected abstract fun inflateLayout(inflater: LayoutInflater): View

    /**
     * Setup the different kind of views (EditTexts, Buttons, etc). for this activity.
     */
    protected open fun setupViews() {
        // no-op
    }

    protected abstract fun getLogTag(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeCreate(savedInstanceState)
        // When the redirect check returns true, onCreate stops before super.onCreate. The lateinit
        // fields below then stay unassigned and no content view is set.
        if (redirectIfCatalogNotReady(savedInstanceState)) return
        // Resolved before super.onCreate and the layout hooks, so both fields are assigned before
        // any later lifecycle step of this class reads them.
        isPrivacyConsentRequiredUseCase = coreComponent().privacyConsentRequiredUseCase()
        sessionManager = coreComponent().sessionManager()
        super.onCreate(savedInstanceState)
        prepareLayout()
        setContentView(inflateLayout(layoutInflater))
        setupViews()
        // Tablets get sensor landscape and every other device gets sensor portrait. Subclasses opt
        // out by overriding shouldLockOrientation.
        if (shouldLockOrientation()) {
            // On lock portrait uniquement pour les téléphones
            requestedOrientation =
                if (this.isTablet()) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    protected open fun beforeCreate(savedInstanceState: Bundle?) {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Every new intent is also forwarded to the Batch SDK, after the platform handling.
        Batch.onNewIntent(this, intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isEmpty()) {
            /* If request is cancelled, the result arrays are empty.
             */
            return
        }
        // With no listener registered, the result is dropped here.
        val permissionListener = permissionListener ?: return
        // The request counts as granted only if every result is PERMISSION_GRANTED. The first
        // other value ends the scan.
        var allGranted = true
        for (grantResult in grantResults) {
            if (!(grantResult == PackageManager.PERMISSION_GRANTED)) {
                allGranted = false
                break
            }
        }
        if (allGranted) {
            // The request code is passed on as the permissionsManagerId the listener receives.
            permissionListener.onPermissionGranted(requestCode)
        } else {
            // Set when the platform still wants a rationale shown for at least one permission. It
            // reports false, for example, once the user has chosen not to be asked again. When
            // set, the listener gets onPermissionDenied; otherwise it gets showPermissionRationale
            // with all requested permissions, such as the settings dialog above.
            var neverPopup = false
            for (permission in permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        permission
                    )
                ) {
                    neverPopup = true
                    break
                }
            }
            if (neverPopup) {
                permissionListener.onPermissionDenied(requestCode)
            } else {
                permissionListener.showPermissionRationale(*permissions)
            }
        }
    }

    fun setPermissionListener(permissionListener: PermissionListener?) {
        this.permissionListener = permissionListener
    }

    protected open fun shouldLockOrientation(): Boolean {
        return true
    }

    protected open fun requiresPrivacyConsent(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the consent screen is started again each time the use case
        // still reports consent as required.
        if (requiresPrivacyConsent()) {
            if (isPrivacyConsentRequiredUseCase.execute()) {
                startActivity(
                    PrivacyInitComponent.buildActivity(
                        this
                    ).toIntent()
                )
            }
        }
    }

    fun clearPermissionListener() {
        permissionListener = null
    }
}
