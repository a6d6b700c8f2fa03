/*
 * Sealed Parcelable with two cases: Redirection wraps a RedirectionModel, and Refine holds a
 * carousel type plus a lobby id. Every subclass is declared here, so a when over this type can be
 * exhaustive. Each case supplies its own CREATOR and writes its fields in exactly the order its
 * creator reads them back.
 */
package fr.taltanix.apps.maitre.lobby.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.apps.maitre.ui.base.model.RedirectionModel

sealed class LobbyTabRedirectionModel : Parcelable {

    class Redirection(val model: RedirectionModel) : LobbyTabRedirectionModel() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Redirection> = RedirectionCreator()
        }

        class RedirectionCreator : Parcelable.Creator<Redirection> {
            /**
             * Reads back the single wrapped RedirectionModel, and a null entry throws
             * NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel) = Redirection(
                parcel.readParcelable(Redirection::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Redirection?>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(model, flags)
        }
    }

    class Refine(val type: KNDrupalWidgetCarouselTypeEnum, val lobbyId: KNLobbyIdEnum) :
        LobbyTabRedirectionModel() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Refine> = RefineCreator()
        }

        class RefineCreator : Parcelable.Creator<Refine> {

            /**
             * type travels as its enum name and is restored with valueOf, which throws
             * IllegalArgumentException if no constant has that name. lobbyId travels as a
             * Parcelable, so it is read second, matching writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = Refine(
                KNDrupalWidgetCarouselTypeEnum.valueOf(parcel.readString()!!),
                parcel.readParcelable(Refine::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Refine?>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The constant's name is written rather than its ordinal, so reading back depends on the
         * name matching and not on the declaration order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeParcelable(lobbyId, flags)
        }
    }
}
