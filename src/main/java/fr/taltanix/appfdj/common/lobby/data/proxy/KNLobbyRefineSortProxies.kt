/*
 * Holds a sort direction and a list of sort options, and writes them to a Parcel as a flag int, a
 * count and then each option inline. The Creator reads them back in that order, and
 * KNLobbyRefineProxy embeds this block in its own stream.
 */
package fr.taltanix.appfdj.common.lobby.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNLobbyRefineSortProxies(
    val ascendingSort: Boolean = false,
    val sortProxies: List<KNLobbyRefineSortProxy> = emptyList(),
) : AndroidParcel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (ascendingSort) 1 else 0)
        parcel.writeInt(sortProxies.size)
        for (proxy in sortProxies) {
            proxy.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<KNLobbyRefineSortProxies> {
        override fun createFromParcel(parcel: Parcel): KNLobbyRefineSortProxies {
            val ascendingSort = parcel.readInt() != 0
            val sortProxiesSize = parcel.readInt()
            // The count only sizes the list, so a count of 0 yields an empty list.
            val sortProxies = ArrayList<KNLobbyRefineSortProxy>(sortProxiesSize)
            for (i in 0 until sortProxiesSize) {
                sortProxies.add(KNLobbyRefineSortProxy.CREATOR.createFromParcel(parcel))
            }
            return KNLobbyRefineSortProxies(ascendingSort, sortProxies)
        }

        override fun newArray(size: Int): Array<KNLobbyRefineSortProxies?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNLobbyRefineSortProxies> = Creator()
    }
}
