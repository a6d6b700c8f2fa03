/*
 * Picks permission screen resources from the permission type and the rejected flag.
 */
package app.permission.ui

import fr.taltanix.domain.permission.Permission

class PermissionUiModelMapper {
    fun map(permission: Permission, isRejected: Boolean): PermissionUIModel {
        // With no else branch, adding a Permission subtype won't compile until it gets a branch
        // here.
        return when (permission) {
            is Permission.Scan -> {
                // Rejected gets denied texts and a settings button label; the image is the same
                // either way.
                if (isRejected) PermissionUIModel(
                    Strings.Scan.permissionDeniedTitle,
                    Strings.Scan.permissionDeniedDescription,
                    app.core.R.drawable.vector_denied_camera,
                    Strings.Scan.permissionSettingsCta
                )
                else PermissionUIModel(
                    Strings.Scan.permissionRequestTitle,
                    Strings.Scan.permissionRequestDescription,
                    app.core.R.drawable.vector_denied_camera,
                    Strings.Scan.permissionRequestCta
                )
            }
        }
    }
}
