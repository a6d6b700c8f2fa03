/*
 * Lists the outcomes a refine screen can lead to. Validate, its only case, parcels its games list,
 * lobby and type.
 */
package fr.taltanix.apps.maitre.refine.models

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby

sealed class RefineRedirectionModel : Parcelable {

    data class Validate(
        val games: List<String>,
        val lobby: Lobby,
        val type: KNDrupalWidgetCarouselTypeEnum
    ) : RefineRedirectionModel() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeStringList(games)
            writeParcelable(lobby, flags)
            // The enum travels by name, and valueOf on read throws if that name no longer matches
            // a constant.
            writeString(type.name)
        }

        companion object CREATOR : Parcelable.Creator<Validate> {

            override fun createFromParcel(parcel: Parcel) = Validate(
                parcel.createStringArrayList()!!,
                parcel.readParcelable(Validate::class.java.classLoader)!!,
                KNDrupalWidgetCarouselTypeEnum.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<Validate?> = arrayOfNulls(size)
        }
    }
}
