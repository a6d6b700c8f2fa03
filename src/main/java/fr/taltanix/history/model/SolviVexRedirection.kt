/*
 * Lists the places a history screen can send the user: a details page for a bet proxy, a details
 * page built from BetIllikoParameters, or logout. Each subclass handles its own parceling. The two
 * that carry data write a single nested parcelable and supply their own CREATOR, while Logout
 * relies on @Parcelize to generate its parceling.
 */
package fr.taltanix.history.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.domain.bet.data.model.BetIllikoParameters
import kotlinx.parcelize.Parcelize

sealed class SolviVexRedirection : Parcelable {
    class Details(
        val bet: KNSelsaRixProxy,
    ) : SolviVexRedirection() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeParcelable(bet, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Details> =
                object : Parcelable.Creator<Details> {
                    // The non-null assertion makes a null bet in the parcel throw here, rather
                    // than produce a Details without a bet.
                    override fun createFromParcel(source: Parcel): Details =
                        Details(source.readParcelable<KNSelsaRixProxy>(Details::class.java.classLoader)!!)

                    override fun newArray(size: Int): Array<Details?> = arrayOfNulls(size)
                }
        }
    }

    class BetIllikoDetails(
        val parameters: BetIllikoParameters,
    ) : SolviVexRedirection() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeParcelable(parameters, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BetIllikoDetails> =
                object : Parcelable.Creator<BetIllikoDetails> {
                    // Reads back the single value that writeToParcel wrote, using this class's
                    // loader to resolve its type, and throws if that value is null.
                    override fun createFromParcel(source: Parcel): BetIllikoDetails =
                        BetIllikoDetails(
                            source.readParcelable<BetIllikoParameters>(
                                BetIllikoDetails::class.java.classLoader,
                            )!!,
                        )

                    override fun newArray(size: Int): Array<BetIllikoDetails?> = arrayOfNulls(size)
                }
        }
    }

    @Parcelize
    data object Logout : SolviVexRedirection()
}
