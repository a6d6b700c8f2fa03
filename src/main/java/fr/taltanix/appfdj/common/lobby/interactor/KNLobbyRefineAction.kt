/*
 * Defines every action the lobby refine screen can send, as a sealed hierarchy where each variant
 * is Parcelable. The singleton variants write one int marker and read it back, always returning
 * the same object. The data variants write their fields in a fixed order that their CREATOR must
 * read back in the same order. KNFilter and KNSort hand their parcel layout entirely to the proxy
 * types they wrap, and KNRouting groups the navigation actions under their own sealed parent.
 */
package fr.taltanix.appfdj.common.lobby.interactor

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineFilterSubSectionProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineSortProxy

sealed class KNLobbyRefineAction : KNAction {
    object KNScreenView: KNLobbyRefineAction(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int carries no data. createFromParcel reads and discards it, so the write and
            // the read must change together or later reads from a shared parcel go out of step.
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<KNScreenView> = object : Parcelable.Creator<KNScreenView> {
            override fun createFromParcel(parcel: Parcel): KNScreenView {
                parcel.readInt()
                return KNScreenView
            }

            override fun newArray(size: Int): Array<KNScreenView?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class KNInit(
        val lobbyID: KNLobbyIdEnum,
        val type: KNDrupalWidgetCarouselTypeEnum
        ) : KNLobbyRefineAction(), Parcelable {
        /**
         * Naming the companion CREATOR makes it the static creator field that the Parcelable
         * lookup expects.
         */
        companion object CREATOR : Parcelable.Creator<KNInit> {
            /**
             * Reads lobbyID first and then the type name, matching writeToParcel. A null value
             * fails on `!!`, and a name with no matching constant makes valueOf throw
             * IllegalArgumentException.
             */
            override fun createFromParcel(parcel: Parcel) =
                KNInit(
                    parcel.readParcelable<KNLobbyIdEnum>(KNInit::class.java.classLoader)!!,
                    KNDrupalWidgetCarouselTypeEnum.valueOf(parcel.readString()!!)
                )
            override fun newArray(size: Int): Array<KNInit?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(lobbyID, flags)
            // The enum is stored by its name, so renaming a constant breaks parcels written before
            // the rename.
            parcel.writeString(type.name)
        }
    }

    data class KNFilter(val filterProxy: KNLobbyRefineFilterSubSectionProxy): KNLobbyRefineAction(), Parcelable {
        companion object CREATOR : Parcelable.Creator<KNFilter> {
            override fun createFromParcel(parcel: Parcel): KNFilter {
                // The proxy's own CREATOR reads the whole payload, so it must mirror the proxy's
                // writeToParcel used below.
                return KNFilter(KNLobbyRefineFilterSubSectionProxy.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<KNFilter?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the proxy's fields inline instead of using writeParcelable, so no class name
            // goes into the parcel and the reader must already know the type.
            filterProxy.writeToParcel(parcel, flags)
        }
    }

    object KNReset: KNLobbyRefineAction(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField val CREATOR: Parcelable.Creator<KNReset> = object : Parcelable.Creator<KNReset> {
            override fun createFromParcel(parcel: Parcel): KNReset {
                parcel.readInt()
                return KNReset
            }
            override fun newArray(size: Int): Array<KNReset?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class KNSort(val sortProxy: KNLobbyRefineSortProxy): KNLobbyRefineAction(), Parcelable {
        companion object CREATOR : Parcelable.Creator<KNSort> {
            override fun createFromParcel(parcel: Parcel): KNSort {
                return KNSort(KNLobbyRefineSortProxy.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<KNSort?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            sortProxy.writeToParcel(parcel, flags)
        }
    }

    data class KNSortChoiceOrder(val ascendingSort: Boolean): KNLobbyRefineAction(), Parcelable {
        companion object CREATOR : Parcelable.Creator<KNSortChoiceOrder> {
            override fun createFromParcel(parcel: Parcel): KNSortChoiceOrder {
                // Any nonzero int becomes true. For example 1 reads back as ascending and 0 as
                // descending, matching the 1/0 that writeToParcel writes.
                return KNSortChoiceOrder(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<KNSortChoiceOrder?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (ascendingSort) 1 else 0)
        }
    }

    /**
     * KNRouting itself is not Parcelable; each routing variant implements Parcelable on its own.
     */
    sealed class KNRouting: KNLobbyRefineAction() {
        object KNValidateSelection: KNRouting(), Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
            @JvmField val CREATOR: Parcelable.Creator<KNValidateSelection> = object : Parcelable.Creator<KNValidateSelection> {
                override fun createFromParcel(parcel: Parcel): KNValidateSelection {
                    parcel.readInt()
                    return KNValidateSelection
                }
                override fun newArray(size: Int): Array<KNValidateSelection?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
