package fr.taltanix.apps.maitre.ui.base.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

sealed class BannerModel : Parcelable {
    /**
     * Carries no data but still writes one placeholder int, which createFromParcel has to consume.
     */
    data object Transparent : BannerModel() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Transparent> = object : Parcelable.Creator<Transparent> {
            override fun createFromParcel(parcel: Parcel): Transparent {
                // Discards the placeholder; without this read, every value read after this object
                // would be shifted by one int.
                parcel.readInt()
                // Returns the singleton, so equality and identity still hold after unparcelling.
                return Transparent
            }

            override fun newArray(size: Int): Array<Transparent?> = arrayOfNulls(size)
        }
    }

    sealed class Remote : BannerModel() {
        /**
         * Uses the same placeholder scheme as Transparent: one int is written, and one int is read
         * and discarded.
         */
        data object Init : Remote() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR: Parcelable.Creator<Init> = object : Parcelable.Creator<Init> {
                override fun createFromParcel(parcel: Parcel): Init {
                    parcel.readInt()
                    return Init
                }

                override fun newArray(size: Int): Array<Init?> = arrayOfNulls(size)
            }
        }

        data class Ready(
            val bannerUri: String?,
            val logoUri: String?,
            val jackpotModel: GameJackpotModel?
        ) : Remote() {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(bannerUri)
                parcel.writeString(logoUri)
                // A 0/1 flag comes before the optional jackpot. The model is written inline, with
                // no class name, only after a 1.
                if (jackpotModel == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    jackpotModel.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Ready> {
                /**
                 * Reads in write order: banner, logo, flag, then the jackpot. Any flag other than
                 * 0 is treated as a jackpot being present.
                 */
                override fun createFromParcel(parcel: Parcel) = Ready(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<GameJackpotModel>().createFromParcel(
                        parcel
                    ),
                )

                override fun newArray(size: Int): Array<Ready?> = arrayOfNulls(size)
            }
        }

        companion object {
            const val NONE2 = 0
        }
    }

    data class Color(val resId: Int) : BannerModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resId)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Color> {
            override fun createFromParcel(parcel: Parcel) = Color(parcel.readInt())

            override fun newArray(size: Int): Array<Color?> = arrayOfNulls(size)
        }
    }

    data class Drawable(val resId: Int) : BannerModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resId)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Drawable> {
            override fun createFromParcel(parcel: Parcel) = Drawable(parcel.readInt())

            override fun newArray(size: Int): Array<Drawable?> = arrayOfNulls(size)
        }
    }

    /**
     * Defines a game's jackpot to display into its banner
     * @param date the date as string
     * @param prefix the prefix for the displayed amount
     * @param amount the amount part of the formatted jackpot
     * @param unit the unit of the amount
     * @param caption the caption for the banner
     * @param amountColor the color for the amount part
     * @param amountTextSize the size of amount part
     * @param unitTextSize the size of units part
     * @param isAnimated whether the jackpot is animated
     * @param amountNumber the amount as a number
     * @param amountUnit the unit going with amountNumber
     * */
    @Parcelize
    data class GameJackpotModel(
        val date: String?,
        val prefix: String?,
        val amount: String?,
        val unit: String?,
        val caption: String?,
        val isAnimated: Boolean = false,
        val amountNumber: Int? = null,
        val amountUnit: String? = null,
        val amountColor: Int,
        val amountTextSize: Int,
        val unitTextSize: Int
    ) : Parcelable

    companion object {
        const val NONE = 0
    }
}
