/*
 * Bundles a refine screen's title, its sections, a reset action and a validation button into one
 * Parcelable. These are written and read in the same order: title, count, sections, reset, button.
 */
package fr.taltanix.apps.maitre.refine.models

import android.os.Parcel
import android.os.Parcelable

data class RefineModel(
    val title: String,
    val items: List<RefineItemModel>,
    val reset: Parcelable,
    val button: RefineValidationModel,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeInt(items.size)
        // Each section goes through writeParcelable, which records its class, so sort and filter
        // sections can be read back as their own types.
        items.onEach { writeParcelable(it, flags) }
        writeParcelable(reset, flags)
        button.writeToParcel(this, flags)
    }

    companion object CREATOR : Parcelable.Creator<RefineModel> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RefineModel {
            val title = parcel.readString()!!
            val size = parcel.readInt()
            val items = ArrayList<RefineItemModel?>(size)
            repeat(size) {
                items.add(parcel.readParcelable(RefineModel::class.java.classLoader))
            }
            val reset = parcel.readParcelable<Parcelable>(RefineModel::class.java.classLoader)!!
            val button = RefineValidationModel.CREATOR.createFromParcel(parcel)
            // The unchecked cast retypes the list, read with nullable entries, as a list of
            // RefineItemModel.
            return RefineModel(
                title, items as List<RefineItemModel>, reset, button
            )
        }

        override fun newArray(size: Int): Array<RefineModel?> = arrayOfNulls(size)
    }
}
