/*
 * Defines the carousel tile models: a sealed family of five layouts that each carry an optional
 * uid, heading and button plus a list of items, and that pass through Android Parcels. Each
 * subclass writes its own fields in writeToParcel, and its Parcel constructor reads them back in
 * exactly the same order, so the two must always change together. The heading and the items go
 * through writeParcelable and readParcelable. The button, and in PromotedVertical the action, are
 * written inline after a 1/0 presence flag and read back through their own CREATOR.
 */
package fr.taltanix.apps.maitre.tiles.carousel.models

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable
import fr.taltanix.apps.maitre.tiles.base.model.ButtonModel
import fr.taltanix.apps.maitre.ui.base.model.H1Model

/**
 * HighLightedHorizontal, PromotedHorizontal, PromotedGridVertical and GridVertical have the same
 * four fields and the same parcel layout. PromotedVertical also appends an action. Each class
 * holds its own copy of the read and write code, so editing one layout leaves the others
 * unchanged.
 */
sealed class CarouselModel : Tileable {
    class HighLightedHorizontal(
        override val uid: String?,
        val heading: H1Model?,
        val button: ButtonModel?,
        val items: List<CarouselItemType?>
    ): CarouselModel(), Parcelable {
        /**
         * Reads fields in the order writeToParcel wrote them: uid, heading, button flag plus
         * button, item count plus items. A flag of 0 means no button bytes follow, so the count is
         * read next. Any other value hands the following bytes to ButtonModel.CREATOR.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(HighLightedHorizontal::class.java.classLoader),
            parcel.readInt().let { if(it == 0) null else ButtonModel.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { size ->
                ArrayList<CarouselItemType?>(size).apply {
                    // A count of 0 skips the loop and yields an empty list. Otherwise, exactly
                    // that many entries are consumed, which keeps the read position aligned with
                    // the writer.
                    repeat(size) {
                        // Each item is read with this class's class loader so that the concrete
                        // item class recorded by writeParcelable can be resolved. An entry written
                        // as null comes back as null, so the list may hold nulls.
                        add(parcel.readParcelable(HighLightedHorizontal::class.java.classLoader))
                    }
                }
            }
        ) {

        }

        /**
         * Example layout with a button and two items: uid string, heading, int 1, the button's own
         * fields, int 2, item, item. With no button, the int 0 sits directly before the count.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uid)
            parcel.writeParcelable(heading, flags)
            // The button is written through its own writeToParcel with no class name. That is why
            // the reader must call ButtonModel.CREATOR directly rather than readParcelable. The
            // elvis branch writes 0 only when button is null.
            button?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            // The size goes first because the reader needs it to know how many readParcelable
            // calls to make.
            parcel.writeInt(items.size)
            items.forEach { parcel.writeParcelable(it, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HighLightedHorizontal> {
                override fun createFromParcel(parcel: Parcel): HighLightedHorizontal {
                    return HighLightedHorizontal(parcel)
                }

                // Used by Parcel when it rebuilds typed arrays. The array starts full of nulls and
                // is filled afterwards.
                override fun newArray(size: Int): Array<HighLightedHorizontal?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Like the other layouts, plus an optional action, which is written after the items.
     */
    class PromotedVertical(
        override val uid: String?,
        val heading: H1Model?,
        val button: ButtonModel?,
        val items: List<CarouselItemType?>,
        val action: CarouselActionModel?
    ): CarouselModel(), Parcelable {
        /**
         * The action is read last, after all items. Its flag works like the button's: 0 means null
         * and no further bytes, while 1 means CarouselActionModel.CREATOR reads the next bytes.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable<H1Model>(PromotedVertical::class.java.classLoader),
            parcel.readInt().let { if(it == 0) null else ButtonModel.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { size ->
                ArrayList<CarouselItemType?>(size).apply {
                    repeat(size) {
                        add(parcel.readParcelable(PromotedVertical::class.java.classLoader))
                    }
                }
            },
            parcel.readInt().let { if(it == 0) null else CarouselActionModel.CREATOR.createFromParcel(parcel) }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uid)
            parcel.writeParcelable(heading, flags)
            button?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            parcel.writeInt(items.size)
            items.forEach { parcel.writeParcelable(it, flags) }
            // Appending the action at the end keeps every earlier field at the same position as in
            // the four other layouts. Moving it would shift every read that follows.
            action?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PromotedVertical> {
                override fun createFromParcel(parcel: Parcel): PromotedVertical {
                    return PromotedVertical(parcel)
                }

                override fun newArray(size: Int): Array<PromotedVertical?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class PromotedHorizontal(
        override val uid: String?,
        val heading: H1Model?,
        val button: ButtonModel?,
        val items: List<CarouselItemType?>
    ): CarouselModel(), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(PromotedHorizontal::class.java.classLoader),
            parcel.readInt().let { if(it == 0) null else ButtonModel.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { size ->
                ArrayList<CarouselItemType?>(size).apply {
                    repeat(size) {
                        add(parcel.readParcelable(PromotedHorizontal::class.java.classLoader))
                    }
                }
            }
        ) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uid)
            parcel.writeParcelable(heading, flags)
            button?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            parcel.writeInt(items.size)
            items.forEach { parcel.writeParcelable(it, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PromotedHorizontal> {
                override fun createFromParcel(parcel: Parcel): PromotedHorizontal {
                    return PromotedHorizontal(parcel)
                }

                override fun newArray(size: Int): Array<PromotedHorizontal?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class PromotedGridVertical(
        override val uid: String?,
        val heading: H1Model?,
        val button: ButtonModel?,
        val items: List<CarouselItemType?>
    ): CarouselModel(), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(PromotedGridVertical::class.java.classLoader),
            parcel.readInt().let { if(it == 0) null else ButtonModel.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { size ->
                ArrayList<CarouselItemType?>(size).apply {
                    repeat(size) {
                        add(parcel.readParcelable(PromotedGridVertical::class.java.classLoader))
                    }
                }
            }
        ) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uid)
            parcel.writeParcelable(heading, flags)
            button?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            parcel.writeInt(items.size)
            items.forEach { parcel.writeParcelable(it, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PromotedGridVertical> {
                override fun createFromParcel(parcel: Parcel): PromotedGridVertical {
                    return PromotedGridVertical(parcel)
                }

                override fun newArray(size: Int): Array<PromotedGridVertical?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class GridVertical(
        override val uid: String?,
        val heading: H1Model?,
        val button: ButtonModel?,
        val items: List<CarouselItemType?>
    ): CarouselModel(), Parcelable {
        /**
         * The explicit type argument on readParcelable only fixes the generic result type. The
         * bytes read are the same as in the classes that let it be inferred.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable<H1Model>(GridVertical::class.java.classLoader),
            parcel.readInt().let { if(it == 0) null else ButtonModel.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { size ->
                ArrayList<CarouselItemType?>(size).apply {
                    repeat(size) {
                        add(parcel.readParcelable(GridVertical::class.java.classLoader))
                    }
                }
            }
        ) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uid)
            parcel.writeParcelable(heading, flags)
            button?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            parcel.writeInt(items.size)
            items.forEach { parcel.writeParcelable(it, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GridVertical> {
                override fun createFromParcel(parcel: Parcel): GridVertical {
                    return GridVertical(parcel)
                }

                override fun newArray(size: Int): Array<GridVertical?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
