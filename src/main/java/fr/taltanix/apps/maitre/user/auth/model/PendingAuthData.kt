/*
 * Carries one optional Parcelable through a Parcel. writeToParcel writes only authData, and
 * CREATOR rebuilds the object by reading that single value back with this class's class loader. A
 * null authData is written as null and is read back as null.
 */
package fr.taltanix.apps.maitre.user.auth.model

import android.os.Parcel
import android.os.Parcelable

class PendingAuthData(val authData: Parcelable?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(authData, flags)
    }

    class AuthDataCreator : Parcelable.Creator<PendingAuthData> {
        override fun createFromParcel(parcel: Parcel): PendingAuthData {
            return PendingAuthData(
                parcel.readParcelable<Parcelable>(PendingAuthData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PendingAuthData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingAuthData> = AuthDataCreator()
    }
}
