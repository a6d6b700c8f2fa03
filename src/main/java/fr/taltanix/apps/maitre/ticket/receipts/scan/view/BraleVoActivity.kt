/*
 * Hosts the receipt-scan screen and puts it behind the scan permissions. onCreate builds a
 * PermissionRequester whose listener swaps fragments into R.id.content. It shows a
 * PermissionFragment when a request or a rationale is due, with isRejected telling the two apart,
 * and BraleVoFragment otherwise. onResume asks the requester to check permissions, and
 * onRetryRequested, reached through PermissionActionListener, asks it to request the missing ones.
 * Both rely on permissionManager having been assigned in onCreate.
 */
package fr.taltanix.apps.maitre.ticket.receipts.scan.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import fr.taltanix.apps.maitre.ui.activities.BaseActivity2
import fr.taltanix.apps.maitre.ui.components.HeaderLayout
import fr.taltanix.domain.permission.Permission
import ui.permission.PermissionListener
import ui.permission.PermissionRequester
import app.permission.ui.PermissionActionListener
import app.permission.ui.PermissionFragment
import ticketbinding.ActivityReceiptScanBinding
import ticketres.R

class BraleVoActivity : BaseActivity2(), PermissionActionListener {

    private lateinit var binding: ActivityReceiptScanBinding
    private lateinit var permissionManager: PermissionRequester

    override fun shouldShowToolbar(): Boolean = false

    /**
     * Read through binding, so it is usable only after inflateLayout has assigned it.
     */
    override val headerLayout: HeaderLayout get() = binding.braleVoHeaderContainer

    override fun onRetryRequested() {
        permissionManager.requestMissingPermissions()
    }

    override fun getLogTag(): String = "BraleVoActivity"

    override fun inflateLayout(inflater: LayoutInflater): View {
        // Assigns binding, which headerLayout depends on, then returns its root as the content
        // view.
        binding = ActivityReceiptScanBinding.inflate(inflater)
        return binding.root
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Every fragment here is added with addToBackStack, so super may only pop one entry;
        // finish then closes the activity either way.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When redirectIfCatalogNotReady returns true, onCreate returns before super.onCreate and before
        // permissionManager is assigned.
        if (redirectIfCatalogNotReady(savedInstanceState)) return
        super.onCreate(savedInstanceState)

        permissionManager = PermissionRequester(
            activityCompat = this,
            permissions = Permission.Scan.permissions.toList(),
            permissionListener = object : PermissionListener {
                override fun onPermissionsAlreadyGranted() {
                    showBraleVoFragment()
                }

                // A grant made here, an existing grant or a denial all show
                // the scan fragment.
                override fun onPermissionsGranted() = showBraleVoFragment()

                override fun onPermissionsDenied() {
                    showBraleVoFragment()
                }

                // Rationale case: isRejected = true is the only difference from the request shown
                // by onRequestPermissions below.
                override fun onShowRationale() {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content, PermissionFragment.newInstance(Permission.Scan, isRejected = true))
                        .addToBackStack(null)
                        .commit()
                }

                override fun onRequestPermissions() {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content, PermissionFragment.newInstance(Permission.Scan, isRejected = false))
                        .addToBackStack(null)
                        .commit()
                }

                private fun showBraleVoFragment() {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content, BraleVoFragment())
                        .addToBackStack(null)
                        .commit()
                }
            }
        )
        title = ""
    }

    override fun onResume() {
        super.onResume()
        // Re-checks permission state each time the activity resumes, using the requester built in
        // onCreate; the listener then picks the fragment to show.
        permissionManager.checkPermissions()
    }
}
