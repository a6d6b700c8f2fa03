/*
 * Models one wallet currency entry that Jackson reads from the type, amount and withdrawableAmount
 * keys. Each amount is parcelled through WalletCurrencyAmountRemoteModel's own writer and CREATOR.
 * The layout is type, then amount, then an int flag followed by the optional withdrawable amount,
 * so writer and reader must keep this order.
 */
package fr.taltanix.domain.legacy.data.model.wallet.remote

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class WalletCurrencyRemoteModel(
    @JsonProperty("type")
    val type: String,

    @JsonProperty("amount")
    val amount: WalletCurrencyAmountRemoteModel,

    @JsonProperty("withdrawableAmount")
    val withdrawableAmount: WalletCurrencyAmountRemoteModel?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        amount.writeToParcel(dest, flags)
        // Flag 0 means nothing follows. Flag 1 means a value and currency come next, which tells
        // createFromParcel whether to read a second amount.
        if (withdrawableAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            withdrawableAmount.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletCurrencyRemoteModel> = object : Parcelable.Creator<WalletCurrencyRemoteModel> {
            override fun createFromParcel(source: Parcel) = WalletCurrencyRemoteModel(
                type = source.readString() as String,
                amount = WalletCurrencyAmountRemoteModel.CREATOR.createFromParcel(source),
                withdrawableAmount = if (source.readInt() == 0) null else WalletCurrencyAmountRemoteModel.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<WalletCurrencyRemoteModel?>(size)
        }
    }

}
