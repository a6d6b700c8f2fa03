/*
 * Lists where a confirmation step can send the user, as a sealed set of Parcelable cases that can
 * travel inside a Bundle or an Intent. Two cases are stateless objects whose parcel code
 * @Parcelize generates. The other three write their fields by hand and read them back through
 * their own CREATOR, so each writeToParcel and its createFromParcel must keep the same order and
 * types. Because the class is sealed, a Kotlin `when` over it can cover every case without an else
 * branch.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.ui.base.model.RedirectionModel
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import kotlinx.parcelize.Parcelize

sealed class ConfirmRedirectionModel : Parcelable {

    /**
     * Wraps a single RedirectionModel; model is non-null, so it is always written, and the `!!` on
     * reading turns a null nested value into a NullPointerException.
     */
    class Redirection(val model: RedirectionModel) : ConfirmRedirectionModel() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Redirection> = object : Parcelable.Creator<Redirection> {
                override fun createFromParcel(parcel: Parcel) = Redirection(
                    model = parcel.readParcelable<RedirectionModel>(Redirection::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Redirection>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(model, flags)
        }
    }

    @Parcelize
    data object BetHistory : ConfirmRedirectionModel()

    @Parcelize
    data object JalvaRelHistory : ConfirmRedirectionModel()

    /**
     * Carries one URL string, written with writeString and read back with readString; a null read
     * fails on the `!!`.
     */
    class ManageJalvaRel(val url: String) : ConfirmRedirectionModel() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ManageJalvaRel> =
                object : Parcelable.Creator<ManageJalvaRel> {
                    override fun createFromParcel(parcel: Parcel) =
                        ManageJalvaRel(parcel.readString()!!)

                    override fun newArray(size: Int) = arrayOfNulls<ManageJalvaRel>(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }
    }

    class HelpLayer(val models: List<HelpLayerModel>) : ConfirmRedirectionModel() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HelpLayer> = object : Parcelable.Creator<HelpLayer> {
                override fun createFromParcel(parcel: Parcel): HelpLayer {
                    // The list size is written first, followed by each model
                    val size = parcel.readInt()
                    val models = mutableListOf<HelpLayerModel>()
                    for (i in 0 until size) {
                        models.add(parcel.readParcelable<HelpLayerModel>(HelpLayer::class.java.classLoader)!!)
                    }
                    return HelpLayer(models)
                }

                override fun newArray(size: Int) = arrayOfNulls<HelpLayer>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writing the count first tells createFromParcel how many readParcelable calls to
            // make: three models give 3 followed by three entries, and an empty list writes only 0
            // and reads back as an empty list.
            parcel.writeInt(models.size)
            models.forEach { parcel.writeParcelable(it, flags) }
        }

    }
}
