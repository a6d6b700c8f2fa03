/*
 * Describes one bet option (game type, amount, mentions, grids and a selection flag) and copies it
 * through a parcel field by field.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

data class BetOptionModel(
  val gameType: KNGameTypeEnum,
  val amount: String,
  val explanationData: Parcelable?,
  val jackpotMention: String,
  val mention: String,
  val grids: List<KNBetGridProxy>,
  val isOptionSelected: Boolean
) : Parcelable {
  // Grid entries are read as-is, null entries included
  @Suppress("UNCHECKED_CAST")
  constructor(parcel: Parcel) : this(
    parcel.readParcelable(BetOptionModel::class.java.classLoader)!!,
    parcel.readString()!!,
    parcel.readParcelable(BetOptionModel::class.java.classLoader),
    parcel.readString()!!,
    parcel.readString()!!,
    mutableListOf<KNBetGridProxy?>().apply {
      // The count written by writeToParcel sets how many grid entries are read; with a count of 0
      // the list is empty.
      repeat(parcel.readInt()) {
        add(parcel.readParcelable(BetOptionModel::class.java.classLoader))
      }
    } as List<KNBetGridProxy>,
    parcel.readInt() != 0
  )

  /**
   * The field order here must match the constructor's read order exactly. For example, gameType is
   * written first and read first with readParcelable, so a new field has to be inserted at the
   * same position on both sides.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(gameType, flags)
    parcel.writeString(amount)
    parcel.writeParcelable(explanationData, flags)
    parcel.writeString(jackpotMention)
    parcel.writeString(mention)
    // Length prefix for the grids loop in the constructor.
    parcel.writeInt(grids.size)
    grids.forEach { data ->
      parcel.writeParcelable(data, flags)
    }
    parcel.writeInt(if (isOptionSelected) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BetOptionModel> {
    override fun createFromParcel(parcel: Parcel): BetOptionModel {
      return BetOptionModel(parcel)
    }

    override fun newArray(size: Int): Array<BetOptionModel?> {
      return arrayOfNulls(size)
    }
  }
}
