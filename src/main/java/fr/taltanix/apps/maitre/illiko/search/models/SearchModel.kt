/*
 * Holds the search screen's placeholder text and its list of carousel result models, made
 * Parcelable by hand. writeToParcel writes the placeholder, then the count, then each result.
 * CREATOR reads them back in exactly that order, so both sides must change together.
 */
package fr.taltanix.apps.maitre.illiko.search.models

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType

data class SearchModel(
    val placeHolder: String,
    val results: List<CarouselItemType>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeHolder)
        parcel.writeInt(results.size)
        results.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchModel> = object : Parcelable.Creator<SearchModel> {
            override fun createFromParcel(parcel: Parcel): SearchModel {
                val placeHolder = parcel.readString()
                val size = parcel.readInt()
                val results = ArrayList<CarouselItemType?>(size)
                repeat(size) {
                    // Each result is read with this class's class loader so the concrete
                    // CarouselItemType subclass can be found.
                    results.add(parcel.readParcelable(SearchModel::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                return SearchModel(placeHolder!!, results as List<CarouselItemType>)
            }

            override fun newArray(size: Int): Array<SearchModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
