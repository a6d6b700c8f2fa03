/*
 * Carries a Drupal action's text value, its routing target and optional text and background
 * colours through Android parcels. The secondary constructor rebuilds an instance by reading the
 * fields in the exact order writeToParcel writes them. CREATOR calls that constructor so the
 * platform can unparcel the object.
 */
package fr.taltanix.appfdj.common.drupal.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import fr.taltanix.appfdj.common.drupal.data.KNDrupalAction

data class KNDrupalActionProxy (
    val value: String,
    val route: KNDrupalAction.KNRouting,
    private val textColor: String?,
    private val backgroundColor: String?
) : AndroidParcel{
    /**
     * A null read for value or route makes its cast throw, so both must be written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readParcelable<KNDrupalAction.KNRouting>(KNDrupalActionProxy::class.java.classLoader) as KNDrupalAction.KNRouting,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeParcelable(route, flags)
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KNDrupalActionProxy> {
        override fun createFromParcel(parcel: Parcel): KNDrupalActionProxy {
            return KNDrupalActionProxy(parcel)
        }

        override fun newArray(size: Int): Array<KNDrupalActionProxy?> {
            return arrayOfNulls(size)
        }
    }
}
