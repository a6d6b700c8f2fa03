/*
 * Flattens a lobby refine state into an Android Parcel and rebuilds it in the same field order.
 * That state is a game count, the sort settings and a list of filter sections. The nested sort and
 * filter types write their own fields inline, so the whole tree shares one parcel stream.
 */
package fr.taltanix.appfdj.common.lobby.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNLobbyRefineProxy(
    val totalGames: Int = 0,
    val sortProxy: KNLobbyRefineSortProxies = KNLobbyRefineSortProxies(),
    val filtersProxies: List<KNLobbyRefineFilterSectionProxy> = emptyList(),
) : AndroidParcel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalGames)
        sortProxy.writeToParcel(parcel, flags)
        // The count goes before the sections so the reader knows how many to read. An empty list
        // writes only 0.
        parcel.writeInt(filtersProxies.size)
        filtersProxies.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<KNLobbyRefineProxy> {
        override fun createFromParcel(parcel: Parcel): KNLobbyRefineProxy {
            val totalGames = parcel.readInt()
            // Reading must mirror writeToParcel exactly: the int, then the sort block, then the
            // count, then each section.
            val proxies = KNLobbyRefineSortProxies.CREATOR.createFromParcel(parcel)
            val filtersSize = parcel.readInt()
            val filters = ArrayList<KNLobbyRefineFilterSectionProxy>(filtersSize)
            for (i in 0 until filtersSize) {
                filters.add(KNLobbyRefineFilterSectionProxy.CREATOR.createFromParcel(parcel))
            }
            return KNLobbyRefineProxy(
                totalGames = totalGames,
                sortProxy = proxies,
                filtersProxies = filters
            )
        }

        override fun newArray(size: Int): Array<KNLobbyRefineProxy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNLobbyRefineProxy> = Creator()
    }
}
