/*
 * Marker interface whose implementers must be Parcelable; it adds no members.
 */
package fr.taltanix.apps.maitre.ui.base.contract

import android.os.Parcelable

interface DiffModelWrapper : Parcelable
