/*
 * Defines a sealed set of explanation pieces, each a one-field data class that can be written to
 * and rebuilt from an Android Parcel. Five variants wrap a String, and KNImageModel wraps a
 * KNExplanationImageEnum. Each variant writes its single field in writeToParcel, and its own
 * nested Creator reads that field back, exposed as a static CREATOR. The sealed parent has no
 * CREATOR, so a parcel must name the concrete subclass; writeParcelable records that class name
 * and readParcelable uses it to reach the matching Creator.
 */
package fr.taltanix.appfdj.common.core.model.common

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * Because the class is sealed, every subclass is declared here, so a when over a
 * KNExplanationModel can be exhaustive without an else branch.
 */
sealed class KNExplanationModel : AndroidParcel {

    data class KNH1Model(val value: String) : KNExplanationModel(), AndroidParcel {

        /**
         * Zero means no file descriptors are written, which holds because only a String goes in.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only value; createFromParcel reads exactly one string back, so any added field
         * must be written and read in the same order on both sides.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
        }

        /**
         * Compares by value alone and also checks the subclass, so KNH1Model("a") equals another
         * KNH1Model("a") but not KNH2Model("a").
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            return other is KNH1Model &&
                    value == other.value
        }

        /**
         * Matches equals: equal values give equal hash codes.
         */
        override fun hashCode(): Int = value.hashCode()

        class Creator : Parcelable.Creator<KNH1Model> {
            override fun createFromParcel(parcel: Parcel): KNH1Model {
                // The !! throws NullPointerException if the parcel holds null here; writeToParcel
                // never writes null because value is non-null.
                return KNH1Model(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<KNH1Model?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField makes CREATOR a real static field, which is what Android looks up by
             * reflection when unparcelling.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<KNH1Model> = Creator()
        }

    }

    data class KNH2Model(val value: String) : KNExplanationModel(), AndroidParcel {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same single-string layout as KNH1Model; the writer and the Creator below must stay in
         * step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            return other is KNH2Model &&
                    value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        class Creator : Parcelable.Creator<KNH2Model> {
            override fun createFromParcel(parcel: Parcel): KNH2Model {
                // Throws if the parcel holds a null string in this position.
                return KNH2Model(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<KNH2Model?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KNH2Model> = Creator()
        }

    }

    data class KNH3Model(val value: String) : KNExplanationModel(), AndroidParcel {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * One string per instance, read back by the Creator below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            return other is KNH3Model &&
                    value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        class Creator : Parcelable.Creator<KNH3Model> {
            override fun createFromParcel(parcel: Parcel): KNH3Model {
                return KNH3Model(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<KNH3Model?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KNH3Model> = Creator()
        }

    }

    data class KNBodyModel(val value: String) : KNExplanationModel(), AndroidParcel {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Single-string layout shared with the heading variants.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            return other is KNBodyModel &&
                    value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        class Creator : Parcelable.Creator<KNBodyModel> {
            override fun createFromParcel(parcel: Parcel): KNBodyModel {
                return KNBodyModel(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<KNBodyModel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KNBodyModel> = Creator()
        }

    }

    data class KNFooterModel(val value: String) : KNExplanationModel(), AndroidParcel {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Single-string layout; createFromParcel expects exactly this one value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            return other is KNFooterModel &&
                    value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        class Creator : Parcelable.Creator<KNFooterModel> {
            override fun createFromParcel(parcel: Parcel): KNFooterModel {
                return KNFooterModel(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<KNFooterModel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KNFooterModel> = Creator()
        }

    }

    /**
     * Unlike the string variants, this one nests a parcelable enum, so the parcel carries the
     * enum's class name and its own written data.
     */
    data class KNImageModel(val value: KNExplanationImageEnum) : KNExplanationModel(), AndroidParcel {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Passes flags through so the nested value is written in the same context as this one.
            parcel.writeParcelable(value, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            return other is KNImageModel &&
                    value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        class Creator : Parcelable.Creator<KNImageModel> {
            override fun createFromParcel(parcel: Parcel): KNImageModel {
                // Uses the class loader of KNImageModel to find the concrete
                // KNExplanationImageEnum class; reading fails if that class is not visible to this
                // loader or if a null was written.
                return KNImageModel(parcel.readParcelable<KNExplanationImageEnum>(KNImageModel::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<KNImageModel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KNImageModel> = Creator()
        }

    }
}
