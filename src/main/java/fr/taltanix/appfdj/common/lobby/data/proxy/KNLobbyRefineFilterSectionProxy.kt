/*
 * Holds one refine filter section, made of a title, its subsections and an optional amount, and
 * writes it to a Parcel by hand. The nested subsection and amount proxies write their own fields
 * into the same parcel. The full layout is the title, a subsection count, each subsection in turn,
 * and a presence flag, followed by the amount only when the flag is 1.
 */
package fr.taltanix.appfdj.common.lobby.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNLobbyRefineFilterSectionProxy(
    val sectionTitle: String,
    val sectionProxy: List<KNLobbyRefineFilterSubSectionProxy>,
    val obteVik: KNLobbyRefineFilterSectionObteVikAmountProxy? = null
) : AndroidParcel {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNLobbyRefineFilterSectionProxy> = Creator()
    }

    class Creator : Parcelable.Creator<KNLobbyRefineFilterSectionProxy> {
        override fun createFromParcel(parcel: Parcel) = KNLobbyRefineFilterSectionProxy(
            sectionTitle = parcel.readString()!!,
            sectionProxy = List(parcel.readInt()) { KNLobbyRefineFilterSubSectionProxy.CREATOR.createFromParcel(parcel) },
            obteVik = if (parcel.readInt() == 0) null else KNLobbyRefineFilterSectionObteVikAmountProxy.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<KNLobbyRefineFilterSectionProxy?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(sectionTitle)

        writeInt(sectionProxy.size)
        sectionProxy.forEach {
            it.writeToParcel(parcel, flags)
        }

        // A flag of 0 means no amount follows. A flag of 1 means the amount proxy's own fields
        // come next, which the reader above relies on to decide whether to read them.
        obteVik.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
