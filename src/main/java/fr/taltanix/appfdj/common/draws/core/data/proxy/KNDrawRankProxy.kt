/*
 * Holds one rank of a draw and converts it to and from an Android Parcel. writeToParcel writes the
 * type enum first. Each nullable number then gets an int flag, 0 when absent and 1 followed by the
 * value when present. The winner count and each winner come next, and the draw index comes last.
 * Creator.createFromParcel reads the same sequence in the same order, so adding, removing or
 * reordering a field on one side without matching the other shifts every later read.
 */
package fr.taltanix.appfdj.common.draws.core.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import fr.taltanix.appfdj.common.draws.core.data.api.KNDrawTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.api.KNDrawWinner

/**
 * Proxy of a draw rank.
 */
data class KNDrawRankProxy(
   private val type: KNDrawTypeEnum = KNDrawTypeEnum.UNKNOWN,
   private val amount: Long? = null,
   private val pensionAmount: Int? = null,
   private val position: Int? = null,
   private val numbersPlayedCount: Int? = null,
   private val numbersCount: Int? = null,
   private val specialsCount: Int? = null,
   private val winners: List<KNDrawWinner> = emptyList(),
   private val drawIndex: Int? = null
): AndroidParcel {

   override fun describeContents(): Int {
      return 0
   }

   /**
    * Example: amount = 500 and pensionAmount = null write 1, then 500L, then a lone 0. A null
    * costs one int, and a present value costs the flag plus the value.
    */
   override fun writeToParcel(out: Parcel, flags: Int) {
      type.writeToParcel(out, flags)
      if(this.amount == null)
         out.writeInt(0)
      else {
         out.writeInt(1)
         out.writeLong(amount)
      }
      if(this.pensionAmount == null)
         out.writeInt(0)
      else {
         out.writeInt(1)
         out.writeInt(pensionAmount)
      }
      if(this.position == null)
         out.writeInt(0)
      else {
         out.writeInt(1)
         out.writeInt(position)
      }
      if(this.numbersPlayedCount == null)
         out.writeInt(0)
      else {
         out.writeInt(1)
         out.writeInt(numbersPlayedCount)
      }
      if(this.numbersCount == null)
         out.writeInt(0)
      else {
         out.writeInt(1)
         out.writeInt(numbersCount)
      }
      if(this.specialsCount == null)
         out.writeInt(0)
      else {
         out.writeInt(1)
         out.writeInt(specialsCount)
      }
      // The size goes before the winners so the reader knows how many entries to rebuild; an empty
      // list writes only 0.
      out.writeInt(winners.size)
      winners.forEach {
         it.writeToParcel(out, flags)
      }
      if(this.drawIndex == null)
         out.writeInt(0)
      else {
         out.writeInt(1)
         out.writeInt(drawIndex)
      }
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<KNDrawRankProxy> = Creator()
   }

   class Creator: Parcelable.Creator<KNDrawRankProxy> {

      override fun createFromParcel(parcel: Parcel): KNDrawRankProxy{
         val type: KNDrawTypeEnum = KNDrawTypeEnum.CREATOR.createFromParcel(parcel)
         // Any non-zero flag counts as present, which matches the 1 written by writeToParcel; the
         // flag is always consumed even when the value is null.
         val amount: Long? = if(parcel.readInt() == 0) null else parcel.readLong()
         val pensionAmount: Int? = if(parcel.readInt() == 0) null else parcel.readInt()
         val position: Int? = if(parcel.readInt() == 0) null else parcel.readInt()
         val numbersPlayedCount: Int? = if(parcel.readInt() == 0) null else parcel.readInt()
         val numbersCount: Int? = if(parcel.readInt() == 0) null else parcel.readInt()
         val specialsCount: Int? = if(parcel.readInt() == 0) null else parcel.readInt()
         val winnersCount = parcel.readInt()
         // The count read from the parcel presizes the list; a count of 0 leaves it empty and
         // reads no winner data.
         val winners = ArrayList<KNDrawWinner>(winnersCount)
         repeat(winnersCount) {
            winners += KNDrawWinner.CREATOR.createFromParcel(parcel)
         }
         // drawIndex is read after the winners because writeToParcel writes it last.
         val drawIndex: Int? = if(parcel.readInt() == 0) null else parcel.readInt()

         return KNDrawRankProxy(type, amount, pensionAmount, position, numbersPlayedCount, numbersCount, specialsCount, winners, drawIndex)
      }

      override fun newArray(size: Int): Array<KNDrawRankProxy?>{
         return arrayOfNulls(size)
      }
   }
}
