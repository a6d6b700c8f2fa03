/*
 * Bundles the codes of one game mode and game type with their intervals, mention texts, an
 * optional explanation payload and an optional profit, and carries them through an Android Parcel.
 * writeToParcel and CodesModelCreator.createFromParcel must use the same field order: mode name,
 * game type, codes, interval count and then each interval, mention, additional mention,
 * explanation data, profit. equals and hashCode cover every property, so a model rebuilt from a
 * parcel is equal to the one written.
 */
package fr.taltanix.apps.maitre.ui.base.model

import android.os.Parcel
import android.os.Parcelable
import app.game.ui.GameMode
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.design.core.model.ProfitModel

class CodesModel(
    val codeType: GameMode,
    val gameType: KNGameTypeEnum,
    val codes: List<String>,
    val intervals: List<CodeInterval>,
    val mention: String,
    val additionalMention: String?,
    val explanationData: Parcelable?,
    val profit: ProfitModel? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The mode goes in as its name, and the creator restores it with GameMode.valueOf, which
    // throws if the name matches no constant.
    dest.writeString(codeType.name)
    dest.writeParcelable(gameType, flags)
    dest.writeStringList(codes)
    // The count comes before the records so the creator knows how many to read: two intervals
    // write 2 and then both records, while an empty list writes only 0.
    dest.writeInt(intervals.size)
    intervals.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeString(mention)
    dest.writeString(additionalMention)
    dest.writeParcelable(explanationData, flags)
    dest.writeParcelable(profit, flags)
  }

  override fun toString(): String {
    return "CodesModel(codeType=$codeType, gameType=$gameType, codes=$codes, intervals=$intervals, " +
        "mention=$mention, additionalMention=$additionalMention, explanationData=$explanationData, " +
        "profit=$profit)"
  }

  override fun hashCode(): Int {
    var result = codeType.hashCode()
    result = 31 * result + gameType.hashCode()
    result = 31 * result + codes.hashCode()
    result = 31 * result + intervals.hashCode()
    result = 31 * result + mention.hashCode()
    result = 31 * result + (additionalMention?.hashCode() ?: 0)
    result = 31 * result + (explanationData?.hashCode() ?: 0)
    result = 31 * result + (profit?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CodesModel) return false
    if (codeType != other.codeType) return false
    if (gameType != other.gameType) return false
    if (codes != other.codes) return false
    if (intervals != other.intervals) return false
    if (mention != other.mention) return false
    if (additionalMention != other.additionalMention) return false
    if (explanationData != other.explanationData) return false
    return profit == other.profit
  }

  class CodesModelCreator : Parcelable.Creator<CodesModel> {
    /**
     * Fields are read in the order they were written. The !! calls throw NullPointerException if
     * the mode name, game type, codes or mention come back null.
     */
    override fun createFromParcel(source: Parcel): CodesModel = CodesModel(
        codeType = GameMode.valueOf(source.readString()!!),
        gameType = source.readParcelable(CodesModel::class.java.classLoader)!!,
        codes = source.createStringArrayList()!!,
        intervals = source.readInt().let {
          // The list is pre-sized with the count, and CodeInterval.CREATOR is called once per
          // entry, so each interval must read exactly what its writeToParcel wrote.
          ArrayList<CodeInterval>(it).apply {
            for (i in 0 until it) {
              add(CodeInterval.CREATOR.createFromParcel(source))
            }
          }
        },
        mention = source.readString()!!,
        additionalMention = source.readString(),
        explanationData = source.readParcelable(CodesModel::class.java.classLoader),
        profit = source.readParcelable(CodesModel::class.java.classLoader)
    )

    override fun newArray(size: Int): Array<CodesModel?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CodesModel> = CodesModelCreator()
  }
}
