/*
 * Marker interface that only extends Android's Parcelable, adding no members.
 */
package fr.taltanix.appfdj.common.core.utils

import android.os.Parcelable

interface AndroidParcel : Parcelable
