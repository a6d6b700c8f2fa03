/*
 * Defines the actions a game sheet screen can send, as a sealed hierarchy so that a when over them
 * can be exhaustive. Each case implements Parcelable by hand. For data cases, writeToParcel emits
 * the fields in a fixed order and the matching CREATOR reads them back in that same order. The
 * object cases write one int marker, which their creator reads and discards before returning the
 * shared instance.
 */
package fr.taltanix.appfdj.common.games.sheet.interactor

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.games.sheet.data.proxy.KNDaldeRelProxy

sealed class KNDaldeRelAction : KNAction {
    /**
     * Stateless action: unparcelling always returns this same instance, so identity and equality
     * checks still hold after a round trip.
     */
    object KNScreenView : KNDaldeRelAction(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<KNScreenView> = object : Parcelable.Creator<KNScreenView> {
            override fun createFromParcel(parcel: Parcel): KNScreenView {
                // Reads the marker int so the parcel position moves past this action. The value is
                // not checked.
                parcel.readInt()
                return KNScreenView
            }

            override fun newArray(size: Int): Array<KNScreenView?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        // Singletons only write a marker value
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    data class KNInit(val gameCode: String, val offerCode: String) : KNDaldeRelAction(), Parcelable {
        // Named CREATOR so that Parcel finds the static CREATOR field
        companion object CREATOR : Parcelable.Creator<KNInit> {
            override fun createFromParcel(parcel: Parcel): KNInit {
                // Reads gameCode and then offerCode, mirroring writeToParcel. Changing either
                // order would silently swap the two codes. The !! throws if a slot holds a null
                // string, which the non-null properties never write.
                return KNInit(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<KNInit?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(gameCode)
            parcel.writeString(offerCode)
        }
    }

    sealed class KNRouting: KNDaldeRelAction() {
        /**
         * As a data object it gets a readable toString and equals, and it uses the same marker-int
         * parcel scheme as KNScreenView.
         */
        data object KNScan : KNDaldeRelAction(), Parcelable {
            @JvmField
            val CREATOR: Parcelable.Creator<KNScan> = object : Parcelable.Creator<KNScan> {
                override fun createFromParcel(parcel: Parcel): KNScan {
                    parcel.readInt()
                    return KNScan
                }

                override fun newArray(size: Int): Array<KNScan?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        data class KNTransactionHistory(
            val falconName: String, val origin: String,
            val gameCode: String, val offerCode: String
        ) : KNDaldeRelAction(), Parcelable {
            companion object CREATOR : Parcelable.Creator<KNTransactionHistory> {
                override fun createFromParcel(parcel: Parcel): KNTransactionHistory {
                    // The four reads follow constructor order, which matches the write order:
                    // falconName, origin, gameCode, offerCode. Writing ("n", "o", "g", "c") reads
                    // back the same tuple only because both sides keep this sequence.
                    return KNTransactionHistory(
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<KNTransactionHistory?> {
                    return arrayOfNulls(size)
                }
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(falconName)
                parcel.writeString(origin)
                parcel.writeString(gameCode)
                parcel.writeString(offerCode)
            }
        }

        data class KNCollection(val url: String) : KNDaldeRelAction(), Parcelable {
            companion object CREATOR : Parcelable.Creator<KNCollection> {
                override fun createFromParcel(parcel: Parcel): KNCollection {
                    return KNCollection(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<KNCollection?> {
                    return arrayOfNulls(size)
                }
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
            }
        }

        data class KNVideoReplay(val url: String) : KNRouting(), Parcelable {
            companion object CREATOR : Parcelable.Creator<KNVideoReplay> {
                override fun createFromParcel(parcel: Parcel): KNVideoReplay {
                    // The single url string is the whole payload, as it is for KNCollection.
                    return KNVideoReplay(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<KNVideoReplay?> {
                    return arrayOfNulls(size)
                }
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
            }
        }

        data class KNPlay(val proxy: KNDaldeRelProxy) : KNDaldeRelAction(), Parcelable {
            companion object CREATOR : Parcelable.Creator<KNPlay> {
                override fun createFromParcel(parcel: Parcel): KNPlay {
                    // The proxy's fields are written inline with no wrapper or type header, so
                    // reading delegates straight to KNDaldeRelProxy.CREATOR at the current
                    // position. This works only while that creator consumes exactly what the
                    // proxy's writeToParcel writes.
                    return KNPlay(KNDaldeRelProxy.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<KNPlay?> {
                    return arrayOfNulls(size)
                }
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // flags pass through to the proxy unchanged.
                proxy.writeToParcel(parcel, flags)
            }
        }
    }
}
