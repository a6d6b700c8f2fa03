/*
 * Holds one bet grid's state (balls, stakes, amounts and flags) as an immutable serializable data
 * class that can also cross Android process boundaries as a Parcelable. writeToParcel writes every
 * field in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the
 * two must always change together. Each list is preceded by its size, each nullable field by a 0/1
 * presence int, and nested balls, stakes and the creation type handle their own encoding.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNBetGridProxy(
  val id: Int = 0,
  val index: Int = 0,
  val favorite: Boolean = false,
  val selected: Boolean = false,
  val disabled: Boolean = false,
  val flashInProgress: Boolean = false,
  val numbers: List<KNBetBallProxy> = emptyList(),
  val secondaryNumbers: List<KNBetBallProxy>? = null,
  val amount: Long = 0,
  val optionsAmount: Long = 0,
  val simple: Int = 0,
  val valid: Boolean = false,
  val multiple: Boolean = false,
  val option: Boolean = false,
  val generated: Boolean? = false,
  val stakes: List<KNBetStakeProxy> = emptyList(),
  val creationType: KNBetGridCreationType = KNBetGridCreationType.MANUAL,
  val repeatCount: Int = 1,
) : AndroidParcel {
  /**
   * True only when at least one stake is selected and the selected stake amount is above zero, so
   * an empty stakes list gives false.
   */
  val hasStake: Boolean
    get() = stakes.any { it.selected } && stakes.selectedStakeAmount > 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<KNBetGridProxy> =
      object : Parcelable.Creator<KNBetGridProxy> {
        override fun createFromParcel(parcel: Parcel): KNBetGridProxy {
          // Arguments are positional, so the read order must match both the constructor's
          // parameter order and the write order in writeToParcel.
          return KNBetGridProxy(
            parcel.readInt(), // id
            parcel.readInt(), // index
            parcel.readInt() != 0, // favorite
            parcel.readInt() != 0, // selected
            parcel.readInt() != 0, // disabled
            parcel.readInt() != 0, // flashInProgress
            mutableListOf<KNBetBallProxy>().apply {
              // The size comes first, then that many balls are read, so a size of 0 yields an
              // empty list.
              repeat(parcel.readInt()) {
                add(KNBetBallProxy.CREATOR.createFromParcel(parcel))
              }
            }, // numbers
            if (parcel.readInt() == 0) {
              null
            } else {
              mutableListOf<KNBetBallProxy>().apply {
                repeat(parcel.readInt()) {
                  add(KNBetBallProxy.CREATOR.createFromParcel(parcel))
                }
              }
            }, // secondaryNumbers
            parcel.readLong(), // amount
            parcel.readLong(), // optionsAmount
            parcel.readInt(), // simple
            parcel.readInt() != 0, // valid
            parcel.readInt() != 0, // multiple
            parcel.readInt() != 0, // option
            if (parcel.readInt() == 0) {
              null
            } else {
              parcel.readInt() != 0
            }, // generated
            mutableListOf<KNBetStakeProxy>().apply {
              repeat(parcel.readInt()) {
                add(KNBetStakeProxy.CREATOR.createFromParcel(parcel))
              }
            }, // stakes
            KNBetGridCreationType.CREATOR
              .createFromParcel(parcel), // creationType
            parcel.readInt(), // repeatCount
          )
        }

        override fun newArray(size: Int): Array<KNBetGridProxy?> {
          return arrayOfNulls(size)
        }
      }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeInt(index)
    // Booleans are written as 1 or 0 because the reader treats any non-zero int as true.
    parcel.writeInt(if (favorite) 1 else 0)
    parcel.writeInt(if (selected) 1 else 0)
    parcel.writeInt(if (disabled) 1 else 0)
    parcel.writeInt(if (flashInProgress) 1 else 0)
    parcel.writeInt(numbers.size)
    numbers.forEach { it.writeToParcel(parcel, flags) }
    // The presence flag must be written before the size, matching the reader's two reads.
    if (secondaryNumbers == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(secondaryNumbers.size)
      secondaryNumbers.forEach { it.writeToParcel(parcel, flags) }
    }
    parcel.writeLong(amount)
    parcel.writeLong(optionsAmount)
    parcel.writeInt(simple)
    parcel.writeInt(if (valid) 1 else 0)
    parcel.writeInt(if (multiple) 1 else 0)
    parcel.writeInt(if (option) 1 else 0)
    if (generated == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (generated) 1 else 0)
    }
    parcel.writeInt(stakes.size)
    stakes.forEach { it.writeToParcel(parcel, flags) }
    // The creation type is written just before repeatCount, matching the read order.
    creationType.writeToParcel(parcel, flags)
    parcel.writeInt(repeatCount)
  }
}
