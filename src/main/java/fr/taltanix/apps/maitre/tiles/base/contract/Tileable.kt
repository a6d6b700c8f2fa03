package fr.taltanix.apps.maitre.tiles.base.contract

import android.os.Parcelable

/**
 * Every tile model must be Parcelable and expose a uid.
 */
interface Tileable : Parcelable{
    val uid : String?
}
