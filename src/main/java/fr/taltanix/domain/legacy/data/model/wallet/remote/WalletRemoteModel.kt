/*
 * Holds a balance string and an optional list of currency entries, read from the balance and
 * wallets JSON keys. It is parcelled as the balance, a presence flag, the list size and then each
 * entry, and the CREATOR reads them back in the same order.
 */
package fr.taltanix.domain.legacy.data.model.wallet.remote

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class WalletRemoteModel(
    @JsonProperty("balance")
    val balance: String,

    @JsonProperty("wallets")
    val currencies: List<WalletCurrencyRemoteModel>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(balance)
        // A null list writes only flag 0 and comes back as null. An empty list writes 1 and then
        // size 0, so it comes back as an empty list and stays distinct from null.
        if (currencies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currencies.size)
            currencies.forEach { element -> element.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletRemoteModel> = object : Parcelable.Creator<WalletRemoteModel> {
            override fun createFromParcel(source: Parcel) = WalletRemoteModel(
                balance = source.readString() as String,
                currencies = if (source.readInt() == 0) null else {
                    (0 until source.readInt()).map { WalletCurrencyRemoteModel.CREATOR.createFromParcel(source) }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<WalletRemoteModel?>(size)
        }
    }
}
