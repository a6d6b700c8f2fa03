/*
 * Holds a full draw result and converts it to and from an Android Parcel. writeToParcel and
 * Creator.createFromParcel walk the fields in one fixed order. Lists go as a count followed by
 * each element. Optional nested proxies go as an int flag followed by the proxy, and gameType,
 * drawnAt and lotoPromo use the Parcel's own parcelable, serializable and string encodings. Each
 * nested proxy, including KNDrawRankProxy, reads its own slice of the parcel, so a mismatch in any
 * one of them corrupts every field after it.
 */
package fr.taltanix.appfdj.common.draws.core.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

import datetime.DrawDateTime

/**
 * Proxy of a draw result.
 */
data class KNDrawResultProxy(
   private val id: Long = 0,
   val gameType: KNGameTypeEnum = KNGameTypeEnum.UNKNOWN,
   val drawnAt: DrawDateTime? = null,
   val drawDayIndex: Int = 1,
   val results: List<KNDrawAttributeProxy> = emptyList(),
   val addons: List<KNDrawAttributeProxy> = emptyList(),
   private val attributes: List<KNDrawAttributeProxy> = emptyList(),
   private val matches: KNDrawMatchesProxy? = null,
   val published: Boolean = false,
   private val amigoPromo: KNDrawAmigoPromoProxy? = null,
   private val lotoPromo: String? = null,
   private val videoReplay: KNDrawVideoReplayProxy = KNDrawVideoReplayProxy(),
   private val ranks: List<KNDrawRankProxy> = emptyList()
): AndroidParcel {

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeLong(id)
      // writeParcelable records the class name, so the reader must pass a class loader able to
      // resolve it.
      out.writeParcelable(gameType, flags)
      // drawnAt goes through Java serialization, so DrawDateTime has to be Serializable; a null
      // date stays null.
      out.writeSerializable(drawnAt)
      out.writeInt(drawDayIndex)
      out.writeInt(results.size)
      results.forEach {
         it.writeToParcel(out, flags)
      }
      out.writeInt(addons.size)
      addons.forEach {
         it.writeToParcel(out, flags)
      }
      out.writeInt(attributes.size)
      attributes.forEach {
         it.writeToParcel(out, flags)
      }
      if(this.matches == null)
         out.writeInt(0)
      else {
         out.writeInt(1)
         matches.writeToParcel(out, flags)
      }
     // published is encoded as 1 or 0, and the reader treats any non-zero value as true.
     out.writeInt(if(published) 1 else 0)
      if(this.amigoPromo == null)
         out.writeInt(0)
      else {
         out.writeInt(1)
         amigoPromo.writeToParcel(out, flags)
      }
      out.writeString(lotoPromo)
      // videoReplay cannot be null, so it has no presence flag and is always read back.
      videoReplay.writeToParcel(out, flags)
      out.writeInt(ranks.size)
      ranks.forEach {
         it.writeToParcel(out, flags)
      }
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<KNDrawResultProxy> = Creator()
   }

   class Creator: Parcelable.Creator<KNDrawResultProxy> {

      override fun createFromParcel(parcel: Parcel): KNDrawResultProxy{
         val id: Long = parcel.readLong()
         // This class's loader resolves the class name that writeParcelable stored for gameType.
         val gameType: KNGameTypeEnum = parcel.readParcelable(KNDrawResultProxy::class.java.classLoader)!!
         val drawnAt: DrawDateTime? = parcel.readSerializable() as DrawDateTime?
         val drawDayIndex: Int = parcel.readInt()
         // Example: a result with 2 results, no addons, 1 attribute, no matches and 1 rank reads 2
         // attribute blocks, a 0 count, 1 attribute block, a 0 matches flag and, after the promo
         // and replay data, a count of 1 with one rank block.
         val resultsCount = parcel.readInt()
         val results = ArrayList<KNDrawAttributeProxy>(resultsCount)
         repeat(resultsCount) {
            results += KNDrawAttributeProxy.CREATOR.createFromParcel(parcel)
         }
         val addonsCount = parcel.readInt()
         val addons = ArrayList<KNDrawAttributeProxy>(addonsCount)
         repeat(addonsCount) {
            addons += KNDrawAttributeProxy.CREATOR.createFromParcel(parcel)
         }
         val attributesCount = parcel.readInt()
         val attributes = ArrayList<KNDrawAttributeProxy>(attributesCount)
         repeat(attributesCount) {
            attributes += KNDrawAttributeProxy.CREATOR.createFromParcel(parcel)
         }
         // The matches creator runs only when the flag is non-zero, which mirrors the 0/1 written
         // in writeToParcel.
         val matches: KNDrawMatchesProxy? = if(parcel.readInt() == 0) null else KNDrawMatchesProxy.CREATOR.createFromParcel(parcel)
         val published: Boolean = parcel.readInt() != 0
         val amigoPromo: KNDrawAmigoPromoProxy? = if(parcel.readInt() == 0) null else KNDrawAmigoPromoProxy.CREATOR.createFromParcel(parcel)
         // lotoPromo has no separate flag because readString gives back null for a string written
         // as null.
         val lotoPromo: String? = parcel.readString()
         val videoReplay: KNDrawVideoReplayProxy = KNDrawVideoReplayProxy.CREATOR.createFromParcel(parcel)
         val ranksCount = parcel.readInt()
         val ranks = ArrayList<KNDrawRankProxy>(ranksCount)
         repeat(ranksCount) {
            ranks += KNDrawRankProxy.CREATOR.createFromParcel(parcel)
         }
         // The arguments follow the constructor's parameter order, which here is also the parcel
         // order.
         return KNDrawResultProxy(id, gameType, drawnAt, drawDayIndex, results, addons, attributes, matches, published, amigoPromo, lotoPromo, videoReplay, ranks)
      }

      override fun newArray(size: Int): Array<KNDrawResultProxy?>{
         return arrayOfNulls(size)
      }
   }
}
