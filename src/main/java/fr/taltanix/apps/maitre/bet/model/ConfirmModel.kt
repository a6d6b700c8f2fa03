/*
 * Gathers the optional pieces of a confirmation (validation state, greetings, mentions, rejected
 * grids, missions, play label and bet history) and moves them through a parcel. Each nested model
 * is preceded by an int presence flag, 0 for null and 1 for present, and is then written inline
 * with its own writeToParcel, so no class name is stored. The constructor reads each flag and,
 * when it is nonzero, calls that model's CREATOR directly.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.common.model.RejectedGridModel

data class ConfirmModel(
  val jalvaRel: JalvaRelValidationModel?,
  val greetings: GreetingsModel?,
  val infoMention: String?,
  val warningMention: String?,
  val rejectedGrids: RejectedGridModel?,
  val missionPatrimoine: MissionPatrimoineModel?,
  val missionNature: MissionNatureModel?,
  val mention: String?,
  val play: String?,
  val betHistory: BetHistoryModel?
): Parcelable {
  /**
   * Strings carry their own null marker through readString, so only nested models need the
   * explicit flag; a missing or misplaced flag shifts every later read.
   */
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else JalvaRelValidationModel.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else GreetingsModel.CREATOR.createFromParcel(parcel),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else RejectedGridModel.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else MissionPatrimoineModel.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else MissionNatureModel.CREATOR.createFromParcel(parcel),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else BetHistoryModel.CREATOR.createFromParcel(parcel)
  )

  /**
   * Order must match the constructor: jalvaRel, greetings, infoMention, warningMention,
   * rejectedGrids, missionPatrimoine, missionNature, mention, play, betHistory.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (jalvaRel == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Written inline rather than with writeParcelable, so the reader must call
      // JalvaRelValidationModel.CREATOR at the same parcel position.
      jalvaRel.writeToParcel(parcel, flags)
    }

    if (greetings == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      greetings.writeToParcel(parcel, flags)
    }
    parcel.writeString(infoMention)
    parcel.writeString(warningMention)

    if (rejectedGrids == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      rejectedGrids.writeToParcel(parcel, flags)
    }
    if (missionPatrimoine == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      missionPatrimoine.writeToParcel(parcel, flags)
    }
    if (missionNature == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      missionNature.writeToParcel(parcel, flags)
    }
    parcel.writeString(mention)
    parcel.writeString(play)
    // betHistory comes last, so its flag and body end the record.
    if (betHistory == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      betHistory.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ConfirmModel> {
    override fun createFromParcel(parcel: Parcel): ConfirmModel {
      return ConfirmModel(parcel)
    }

    override fun newArray(size: Int): Array<ConfirmModel?> {
      return arrayOfNulls(size)
    }
  }
}
