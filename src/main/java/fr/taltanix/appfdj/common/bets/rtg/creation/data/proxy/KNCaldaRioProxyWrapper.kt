/*
 * Carries a game type, a main bet, any additional bets and optional cross-sell items through a
 * Parcel. Each list is written as its count followed by its elements.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy

data class KNCaldaRioProxyWrapper(
    val gameType: KNGameTypeEnum,
    val bet: KNBetProxy,
    val additionnalBets: List<KNBetProxy> = listOf(),
    val crossSell: List<KNDrupalItemProxy>? = null
) : AndroidParcel {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNCaldaRioProxyWrapper> = Creator()
    }

    class Creator : Parcelable.Creator<KNCaldaRioProxyWrapper> {
        override fun createFromParcel(parcel: Parcel): KNCaldaRioProxyWrapper = KNCaldaRioProxyWrapper(
            gameType = parcel.readParcelable(KNCaldaRioProxyWrapper::class.java.classLoader)!!,
            bet = parcel.readParcelable(KNCaldaRioProxyWrapper::class.java.classLoader)!!,
            additionnalBets = List(parcel.readInt()) { parcel.readParcelable(KNCaldaRioProxyWrapper::class.java.classLoader)!! },
            crossSell = when (parcel.readInt() != 0) {
                true -> List(parcel.readInt()) { parcel.readParcelable(KNCaldaRioProxyWrapper::class.java.classLoader)!! }
                false -> null
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<KNCaldaRioProxyWrapper?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeParcelable(gameType, flags)
        writeParcelable(bet, flags)
        writeInt(additionnalBets.size)
        additionnalBets.forEach { writeParcelable(it, flags) }
        // The presence flag lets a null crossSell and an empty one survive the round trip as
        // different values.
        when (crossSell) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(crossSell.size)
                crossSell.forEach {
                    writeParcelable(it, flags)
                }
            }
        }
    }

}
