/*
 * Groups the Android permission strings each feature needs; Scan, a parcelable singleton, needs
 * only the camera.
 */
package fr.taltanix.domain.permission

import android.Manifest
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class Permission(
    vararg val permissions: String
) : Parcelable {

    @Parcelize
    data object Scan: Permission(Manifest.permission.CAMERA)
}
