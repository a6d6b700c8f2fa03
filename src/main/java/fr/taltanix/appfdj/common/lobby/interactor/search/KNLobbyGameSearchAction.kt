/*
 * Defines the actions the lobby game search screen can send, as a sealed hierarchy of Parcelable
 * types so they can pass through Android Parcels. Each subclass writes its fields in writeToParcel
 * and its CREATOR reads them back in the same order, so adding or reordering a field means
 * changing both sides together. Routing actions carry a typed deeplink and optional tracking data;
 * the other actions carry a search type, a text input or nothing.
 */
package fr.taltanix.appfdj.common.lobby.interactor.search

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalTrackingProxy

sealed class KNLobbyGameSearchAction : KNAction {

    /**
     * A singleton with no data: deserializing always returns the same object, so identity checks
     * against KNScreenView still hold after a parcel round trip.
     */
    object KNScreenView : KNLobbyGameSearchAction() {

        /**
         * Returns 0 because no file descriptors are written; every action in this hierarchy does
         * the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Placeholder value, read back and ignored by CREATOR
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<KNScreenView> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Skip the placeholder written by writeToParcel
                readInt()
                KNScreenView
            }

            override fun newArray(size: Int): Array<KNScreenView?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class KNInit(
        val type: KNLobbyGameSearchTypeEnum,
    ) : KNLobbyGameSearchAction() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Delegates to the enum's own parcel format, which the CREATOR reads back through
         * KNLobbyGameSearchTypeEnum.CREATOR, so the two must stay paired.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            type.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<KNInit> {
            override fun createFromParcel(parcel: Parcel) = KNInit(
                type = KNLobbyGameSearchTypeEnum.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<KNInit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Base for navigation actions: tracking defaults to null here, and every subclass overrides it
     * with its own constructor value, so callers read the subclass value through the base type.
     */
    sealed class KNRouting(
        open val tracking: KNDrupalTrackingProxy? = null,
    ) : KNLobbyGameSearchAction() {

        data class KNPlayIlliko(
            val deeplink: KNDeeplinkProxy.KNPlayIllikoProxy,
            override val tracking: KNDrupalTrackingProxy?,
        ) : KNRouting() {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The deeplink is written before tracking and the CREATOR reads them in that order;
             * each routing action below repeats this layout.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(deeplink, flags)
                parcel.writeParcelable(tracking, flags)
            }

            companion object CREATOR : Parcelable.Creator<KNPlayIlliko> {

                /**
                 * The deeplink read is asserted non-null and throws if the parcel held null, while
                 * tracking may come back null.
                 */
                override fun createFromParcel(parcel: Parcel) = KNPlayIlliko(
                    deeplink = parcel.readParcelable(KNPlayIlliko::class.java.classLoader)!!,
                    tracking = parcel.readParcelable(KNPlayIlliko::class.java.classLoader),
                )

                override fun newArray(size: Int): Array<KNPlayIlliko?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class KNPlayBingo(
            val deeplink: KNDeeplinkProxy.KNPlayBingoProxy,
            override val tracking: KNDrupalTrackingProxy?,
        ) : KNRouting() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(deeplink, flags)
                parcel.writeParcelable(tracking, flags)
            }

            companion object CREATOR : Parcelable.Creator<KNPlayBingo> {

                override fun createFromParcel(parcel: Parcel) = KNPlayBingo(
                    deeplink = parcel.readParcelable(KNPlayBingo::class.java.classLoader)!!,
                    tracking = parcel.readParcelable(KNPlayBingo::class.java.classLoader),
                )

                override fun newArray(size: Int): Array<KNPlayBingo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class KNPlay(
            val deeplink: KNDeeplinkProxy.KNPlayProxy,
            override val tracking: KNDrupalTrackingProxy?,
        ) : KNRouting() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(deeplink, flags)
                parcel.writeParcelable(tracking, flags)
            }

            companion object CREATOR : Parcelable.Creator<KNPlay> {

                override fun createFromParcel(parcel: Parcel) = KNPlay(
                    deeplink = parcel.readParcelable(KNPlay::class.java.classLoader)!!,
                    tracking = parcel.readParcelable(KNPlay::class.java.classLoader),
                )

                override fun newArray(size: Int): Array<KNPlay?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class KNDaldeRel(
            val deeplink: KNDeeplinkProxy.KNDaldeRelProxy,
            override val tracking: KNDrupalTrackingProxy?,
        ) : KNRouting() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(deeplink, flags)
                parcel.writeParcelable(tracking, flags)
            }

            companion object CREATOR : Parcelable.Creator<KNDaldeRel> {

                override fun createFromParcel(parcel: Parcel) = KNDaldeRel(
                    deeplink = parcel.readParcelable(KNDaldeRel::class.java.classLoader)!!,
                    tracking = parcel.readParcelable(KNDaldeRel::class.java.classLoader),
                )

                override fun newArray(size: Int): Array<KNDaldeRel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class KNSearch(
        val input: String,
    ) : KNLobbyGameSearchAction() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * input is non-null, so a parcel written here always gives readString()!! a string to
         * return.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(input)
        }

        companion object CREATOR : Parcelable.Creator<KNSearch> {
            override fun createFromParcel(parcel: Parcel) = KNSearch(
                input = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<KNSearch?> {
                return arrayOfNulls(size)
            }
        }
    }
}
