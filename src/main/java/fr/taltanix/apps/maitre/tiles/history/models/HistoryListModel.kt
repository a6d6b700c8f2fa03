/*
 * Sealed set of four parcelable states for a history list: horizontal and vertical game lists that
 * carry HistoryItemModel items, a loading placeholder that carries only a row count, and an error
 * wrapping an ErrorModel. Each subclass writes its fields in a fixed order, and its CREATOR reads
 * them back in exactly that order. Item lists go out as a count followed by each item's own
 * writeToParcel output, and come back through HistoryItemModel.CREATOR. The subclasses write no
 * type tag of their own; when a model goes through writeParcelable, Android records the class so
 * that the matching CREATOR is found.
 */
package fr.taltanix.apps.maitre.tiles.history.models

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

sealed class HistoryListModel : Parcelable {
    data class HorizontalGames(
        val title: String,
        val subtitle: String?,
        val items: List<HistoryItemModel>,
    ): HistoryListModel() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            with(parcel) {
                writeString(title)
                writeString(subtitle)

                // The count comes before the items so that createFromParcel knows how many items
                // to read; moving it would shift every later read.
                writeInt(items.size)
                items.forEach { item ->
                    item.writeToParcel(parcel, i)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<HorizontalGames> {
            override fun createFromParcel(parcel: Parcel): HorizontalGames = with(parcel) {
                // The title is never written as null, so this !! only fails if the reads have
                // fallen out of step with writeToParcel.
                val title = readString()!!
                val subtitle = readString()

                val itemCount = readInt()
                // MutableList calls the lambda itemCount times in order, and each call consumes
                // one item from the parcel; a count of 0 gives an empty list and reads nothing.
                val items = MutableList(itemCount) { HistoryItemModel.CREATOR.createFromParcel(parcel) }
                HorizontalGames(title, subtitle, items)
            }

            override fun newArray(size: Int): Array<HorizontalGames?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class VerticalGames(
        val title: String,
        val subtitle: String?,
        val mention: String?,
        val button: String?,
        val items: List<HistoryItemModel>,
    ): HistoryListModel() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is title, subtitle, mention, button, count, then items, and the CREATOR below
         * must read in that same order.
         */
        override fun writeToParcel(parcel: Parcel, i: Int) {
            with(parcel) {
                writeString(title)
                writeString(subtitle)
                writeString(mention)
                writeString(button)

                writeInt(items.size)

                items.forEach { item ->
                    item.writeToParcel(parcel, i)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<VerticalGames> {
            override fun createFromParcel(parcel: Parcel): VerticalGames = with(parcel) {
                val title = readString()!!
                val subtitle = readString()
                val mention = readString()
                // The value is read into buttonLabel and passed by position into the button
                // property.
                val buttonLabel = readString()

                val itemCount = readInt()
                val items = MutableList(itemCount) { HistoryItemModel.CREATOR.createFromParcel(parcel) }
                VerticalGames(title, subtitle, mention, buttonLabel, items)
            }

            override fun newArray(size: Int): Array<VerticalGames?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class VerticalLoading(
        val title: String,
        val subtitle: String?,
        val itemCount: Int,
    ): HistoryListModel() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the title, subtitle and row count are written, so no item data is carried for this
         * state.
         */
        override fun writeToParcel(parcel: Parcel, i: Int) {
            with(parcel) {
                writeString(title)
                writeString(subtitle)
                writeInt(itemCount)
            }
        }

        companion object CREATOR : Parcelable.Creator<VerticalLoading> {
            override fun createFromParcel(parcel: Parcel): VerticalLoading = with(parcel) {
                val title = readString()!!
                val subtitle = readString()
                val itemCount = readInt()
                VerticalLoading(title, subtitle, itemCount)
            }

            override fun newArray(size: Int): Array<VerticalLoading?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Error(
        val error: ErrorModel,
    ): HistoryListModel() {
        val message: String
            get() = error.title

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            // writeParcelable records the ErrorModel class name along with its content, which is
            // what readParcelable needs in order to rebuild it.
            parcel.writeParcelable(error, i)
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                // Error's class loader is used to resolve the ErrorModel class; the error property
                // is non-null, so no null is written and the !! holds when the reads are in step.
                return Error(parcel.readParcelable(Error::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }
}
