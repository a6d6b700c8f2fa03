/*
 * Holds a wallet amount as a Long value with a currency string and writes both to an Android
 * Parcel in that order. The CREATOR reads them back in the same order.
 */
package fr.taltanix.domain.legacy.data.model.wallet.remote

import android.os.Parcel
import android.os.Parcelable

data class WalletCurrencyAmountRemoteModel(val value: Long, val currency: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
        dest.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletCurrencyAmountRemoteModel> = object : Parcelable.Creator<WalletCurrencyAmountRemoteModel> {
            // If the currency string read from the parcel is null, the cast throws instead of
            // building a model.
            override fun createFromParcel(source: Parcel) = WalletCurrencyAmountRemoteModel(
                value = source.readLong(),
                currency = source.readString() as String
            )

            override fun newArray(size: Int) = arrayOfNulls<WalletCurrencyAmountRemoteModel?>(size)
        }
    }

}
