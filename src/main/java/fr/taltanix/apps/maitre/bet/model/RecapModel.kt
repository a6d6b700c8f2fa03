/*
 * Groups the ten sections of a bet recap, each wrapped in a DiffModel, and moves them through a
 * Parcel as ten nested Parcelables. writeToParcel and createFromParcel must list the fields in the
 * same order. The CREATOR passes the values to the constructor by position, so swapping two writes
 * of the same wrapped type, such as selection and gridTitle, would exchange them silently rather
 * than fail.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.bet.model.jokerplus.JokerPlusSummaryModel
import fr.taltanix.apps.maitre.common.model.MoreInfoModel
import fr.taltanix.apps.maitre.ui.base.contract.DiffModelWrapper
import fr.taltanix.apps.maitre.ui.base.model.CodesModel
import fr.taltanix.apps.maitre.ui.base.model.DiffModel

class RecapModel(
    val selection: DiffModel<GridTitleModel>,
    val gridTitle: DiffModel<GridTitleModel>,
    val option: DiffModel<BetOptionModel>,
    val codes: DiffModel<List<CodesModel>>,
    val jokerPlus: DiffModel<JokerPlusSummaryModel>,
    val moreInfo: DiffModel<MoreInfoModel>,
    val totalBet: DiffModel<TotalBetModel>,
    val jalvaRelRule: DiffModel<JalvaRelModel>,
    val play: DiffModel<PlayBetButtonUpdate>,
    val mention: DiffModel<String>
) : DiffModelWrapper {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecapModel> = object : Parcelable.Creator<RecapModel> {
            // Every read uses RecapModel's class loader so that the nested DiffModel and the value
            // it wraps can be found. The type arguments are only unchecked casts, erased at run
            // time, so a mismatch surfaces later as a ClassCastException rather than here. The
            // `!!` means none of the ten sections may be null.
            override fun createFromParcel(parcel: Parcel): RecapModel {
                return RecapModel(
                    parcel.readParcelable<DiffModel<GridTitleModel>>(RecapModel::class.java.classLoader)!!,
                    parcel.readParcelable<DiffModel<GridTitleModel>>(RecapModel::class.java.classLoader)!!,
                    parcel.readParcelable<DiffModel<BetOptionModel>>(RecapModel::class.java.classLoader)!!,
                    parcel.readParcelable<DiffModel<List<CodesModel>>>(RecapModel::class.java.classLoader)!!,
                    parcel.readParcelable<DiffModel<JokerPlusSummaryModel>>(RecapModel::class.java.classLoader)!!,
                    parcel.readParcelable<DiffModel<MoreInfoModel>>(RecapModel::class.java.classLoader)!!,
                    parcel.readParcelable<DiffModel<TotalBetModel>>(RecapModel::class.java.classLoader)!!,
                    parcel.readParcelable<DiffModel<JalvaRelModel>>(RecapModel::class.java.classLoader)!!,
                    parcel.readParcelable<DiffModel<PlayBetButtonUpdate>>(RecapModel::class.java.classLoader)!!,
                    parcel.readParcelable<DiffModel<String>>(RecapModel::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<RecapModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the contract for the reads above, so adding a section needs a write here and a
     * read at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(selection, flags)
        parcel.writeParcelable(gridTitle, flags)
        parcel.writeParcelable(option, flags)
        parcel.writeParcelable(codes, flags)
        parcel.writeParcelable(jokerPlus, flags)
        parcel.writeParcelable(moreInfo, flags)
        parcel.writeParcelable(totalBet, flags)
        parcel.writeParcelable(jalvaRelRule, flags)
        parcel.writeParcelable(play, flags)
        parcel.writeParcelable(mention, flags)
    }

}
