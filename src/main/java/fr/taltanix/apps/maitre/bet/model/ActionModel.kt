/*
 * Models the kinds of action as a sealed set that can pass through Android parcels: a Validate
 * value carrying one force flag, and two singletons, LastBet and Unknown. Each variant writes only
 * its own data and has its own CREATOR, so writeToParcel stores no variant tag and a reader must
 * use the creator of the variant that was written.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable

sealed class ActionModel : Parcelable {
  data class Validate(val force: Boolean) : ActionModel() {
    /**
     * Reads back the single int written by writeToParcel; any nonzero value, not only 1, becomes
     * true.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(if (force) 1 else 0)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Validate> {
      override fun createFromParcel(parcel: Parcel): Validate {
        return Validate(parcel)
      }

      override fun newArray(size: Int): Array<Validate?> {
        return arrayOfNulls(size)
      }
    }
  }

  object LastBet : ActionModel() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Writes a placeholder int so the parcel carries something; CREATOR reads and discards it,
      // which keeps the read and write counts equal.
      dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean {
      return this === other || other is LastBet
    }

    override fun hashCode(): Int {
      return 153983930
    }

    override fun toString(): String {
      return "LastBet"
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<LastBet> {
      override fun createFromParcel(source: Parcel): LastBet {
        source.readInt()
        return LastBet
      }

      override fun newArray(size: Int): Array<LastBet?> {
        return arrayOfNulls(size)
      }
    }
  }

  object Unknown : ActionModel() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Same placeholder scheme as LastBet.
      dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean {
      return this === other || other is Unknown
    }

    override fun hashCode(): Int {
      return -83761687
    }

    override fun toString(): String {
      return "Unknown"
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Unknown> {
      override fun createFromParcel(source: Parcel): Unknown {
        source.readInt()
        return Unknown
      }

      override fun newArray(size: Int): Array<Unknown?> {
        return arrayOfNulls(size)
      }
    }
  }
}
