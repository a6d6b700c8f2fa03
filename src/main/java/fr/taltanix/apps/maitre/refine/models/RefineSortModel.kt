/*
 * Holds a sort section (title, order label, order action and its options) and writes it to a
 * Parcel field by field. Options are stored inline as a count followed by each option's own
 * fields, so createFromParcel reads the count and rebuilds exactly that many through
 * RefineSortItemModel.CREATOR.
 */
package fr.taltanix.apps.maitre.refine.models

import android.os.Parcel
import android.os.Parcelable

/**
 * RefineSortModel
 *
 * Model for Sort
 *
 * @param title - Title
 * @param orderLabel - Label of order
 * @param orderAction - Action of order
 * @param labels - List of items to select
 */
data class RefineSortModel(val title: String, val orderLabel: String, val orderAction : Parcelable, val labels : List<RefineSortItemModel>) : RefineItemModel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(orderLabel)
        parcel.writeParcelable(orderAction, flags)
        // The count must come before the items, because the reader uses it to size the list and to
        // bound its loop.
        parcel.writeInt(labels.size)
        for(model in labels) {
            // Writes only the option's fields, with no class name header, so the reader must call
            // the CREATOR directly instead of readParcelable.
            model.writeToParcel(parcel, flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<RefineSortModel> {

        override fun createFromParcel(parcel: Parcel): RefineSortModel {
            val title = parcel.readString()
            val orderLabel = parcel.readString()
            val orderAction = parcel.readParcelable<Parcelable>(RefineSortModel::class.java.classLoader)
            val nbItem = parcel.readInt()
            val labels = ArrayList<RefineSortItemModel>(nbItem)
            for(i in 0 until nbItem) {
                labels.add(RefineSortItemModel.CREATOR.createFromParcel(parcel))
            }
            return RefineSortModel(title!!, orderLabel!!, orderAction!!, labels)
        }

        override fun newArray(size: Int): Array<RefineSortModel?> {
            return arrayOfNulls(size)
        }
    }
}
