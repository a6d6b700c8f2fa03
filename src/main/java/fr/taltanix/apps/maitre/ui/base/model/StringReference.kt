/*
 * Refers to an Android resource id of one of two kinds, a plain string (CommonString) or a plurals
 * entry (PluralsString). Each kind parcels only its single int, and equality and hashing depend
 * only on that int.
 */
package fr.taltanix.apps.maitre.ui.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, a when over StringReference needs only these two branches.
 */
sealed class StringReference : Parcelable {

  class CommonString(
      val stringRes: Int
  ) : StringReference(), Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(stringRes)
    }

    override fun toString(): String {
      return "CommonString(stringRes=$stringRes)"
    }

    /**
     * The resource id itself is the hash, so equal ids always give equal hashes.
     */
    override fun hashCode(): Int {
      return stringRes
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // A PluralsString with the same id is not equal to this one, because the type check fails
      // first.
      if (other !is CommonString) return false
      return stringRes == other.stringRes
    }

    class CommonStringCreator : Parcelable.Creator<CommonString> {
      /**
       * This reads back the single int written by writeToParcel.
       */
      override fun createFromParcel(source: Parcel) = CommonString(
          stringRes = source.readInt()
      )

      override fun newArray(size: Int) = arrayOfNulls<CommonString>(size)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CommonString> = CommonStringCreator()
    }
  }

  class PluralsString(
      val pluralsRes: Int
  ) : StringReference(), Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(pluralsRes)
    }

    override fun toString(): String {
      return "PluralsString(pluralsRes=$pluralsRes)"
    }

    override fun hashCode(): Int {
      // The plurals id is used directly as the hash.
      return pluralsRes
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // A CommonString with the same id is not equal to this one, because the type check fails
      // first.
      if (other !is PluralsString) return false
      return pluralsRes == other.pluralsRes
    }

    class PluralsStringCreator : Parcelable.Creator<PluralsString> {
      override fun createFromParcel(source: Parcel) = PluralsString(
          pluralsRes = source.readInt()
      )

      override fun newArray(size: Int) = arrayOfNulls<PluralsString>(size)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PluralsString> = PluralsStringCreator()
    }
  }
}
