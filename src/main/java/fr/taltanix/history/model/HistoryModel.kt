/*
 * Groups the bets state and a security text, each wrapped in DiffModel, into one Parcelable that
 * also implements DiffModelWrapper. Both fields are written and read as nested parcelables in the
 * same order, and CREATOR passes the parcel to the private constructor to rebuild the object.
 */
package fr.taltanix.history.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.ui.base.contract.DiffModelWrapper
import fr.taltanix.apps.maitre.ui.base.model.DiffModel
import fr.taltanix.apps.maitre.ui.base.model.TextModel

class HistoryModel(
    val bets: DiffModel<BetsModel>,
    val securityInfo: DiffModel<TextModel>,
) : DiffModelWrapper {
    private constructor(parcel: Parcel) : this(
        bets = parcel.readParcelable<DiffModel<BetsModel>>(HistoryModel::class.java.classLoader)!!,
        securityInfo = parcel.readParcelable<DiffModel<TextModel>>(HistoryModel::class.java.classLoader)!!,
    )

    final override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeParcelable(bets, flags)
        parcel.writeParcelable(securityInfo, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryModel> =
            object : Parcelable.Creator<HistoryModel> {
                override fun createFromParcel(source: Parcel): HistoryModel = HistoryModel(parcel = source)

                override fun newArray(size: Int): Array<HistoryModel?> = arrayOfNulls<HistoryModel?>(size = size)
            }
    }
}
