/*
 * Holds the string resource ids of the scan permission screens: the request title, description and
 * button, then the title, description and settings button shown after a refusal.
 */
package app.permission.ui

import fr.taltanix.apps.fdj.R

/**
 * Texts of the permission screens, one group per permission.
 */
internal object Strings {
    object Scan {
        val permissionRequestTitle: Int = R.string.scan_permission_request_title
        val permissionRequestDescription: Int = R.string.scan_permission_request_description
        val permissionRequestCta: Int = R.string.scan_permission_request_cta
        val permissionDeniedTitle: Int = R.string.scan_permission_denied_title
        val permissionDeniedDescription: Int = R.string.scan_permission_denied_description
        val permissionSettingsCta: Int = R.string.scan_permission_settings_cta
    }
}
