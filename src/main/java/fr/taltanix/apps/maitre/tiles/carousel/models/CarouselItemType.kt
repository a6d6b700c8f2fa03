/*
 * Models three kinds of carousel item as a sealed Tileable and Parcelable hierarchy, each subclass
 * with hand-written parceling. In each subclass, the private Parcel constructor must read fields
 * in exactly the order writeToParcel writes them, because Parcel data carries no field names. A
 * nullable HomeAmount, Sticker or Tag is written inline after an int flag, where 0 means absent
 * and 1 means present. countDown, action, secondaryAction and gameType go through writeParcelable,
 * which stores the class name with the contents and handles null on its own.
 */
package fr.taltanix.apps.maitre.tiles.carousel.models

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNGameCarouselItemFormatEnum
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable

/**
 * Being sealed, a when over this type must cover GameType, RTGType and OtherType.
 */
sealed class CarouselItemType : Tileable, Parcelable {
  data class GameType(
    override val uid: String?,
    val backgroundUri: String,
    val betAmount: HomeAmount?,
    val categoryLogoUri: String?,
    val logoUri: String?,
    val thumbnailUri: String?,
    val name: String,
    val sticker: Sticker?,
    val tag: Tag?,
    val playerCount: String?,
    val countDown: CountDownModel?,
    val prizeAmount: HomeAmount?,
    val action: Parcelable?,
    val secondaryAction: Parcelable?,
    val closeLabel: String?,
  ) : CarouselItemType() {
    /**
     * For example, if the betAmount flag reads 0, the very next read is the categoryLogoUri
     * string; a read skipped or added anywhere shifts every later field.
     */
    private constructor(parcel: Parcel) : this(
      uid = parcel.readString(),
      backgroundUri = parcel.readString()!!,
      betAmount = if (parcel.readInt() == 0) null else HomeAmount.CREATOR.createFromParcel(parcel),
      categoryLogoUri = parcel.readString(),
      logoUri = parcel.readString(),
      thumbnailUri = parcel.readString(),
      name = parcel.readString()!!,
      sticker = if (parcel.readInt() == 0) null else Sticker.CREATOR.createFromParcel(parcel),
      tag = if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
      playerCount = parcel.readString(),
      countDown = parcel.readParcelable(GameType::class.java.classLoader),
      prizeAmount = if (parcel.readInt() == 0) null else HomeAmount.CREATOR.createFromParcel(parcel),
      action = parcel.readParcelable(GameType::class.java.classLoader),
      secondaryAction = parcel.readParcelable(GameType::class.java.classLoader),
      closeLabel = parcel.readString(),
    )

    /**
     * 0 declares that no file descriptors are contained.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(uid)
      parcel.writeString(backgroundUri)
      // The inline write has no class name, so the reader calls HomeAmount.CREATOR directly once
      // it sees flag 1.
      if (betAmount == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        betAmount.writeToParcel(parcel, flags)
      }
      parcel.writeString(categoryLogoUri)
      parcel.writeString(logoUri)
      parcel.writeString(thumbnailUri)
      parcel.writeString(name)
      if (sticker == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        sticker.writeToParcel(parcel, flags)
      }
      if (tag == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        tag.writeToParcel(parcel, flags)
      }
      parcel.writeString(playerCount)
      // A null countDown needs no flag, because readParcelable returns null for a null entry.
      parcel.writeParcelable(countDown, flags)
      if (prizeAmount == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        prizeAmount.writeToParcel(parcel, flags)
      }
      // The payload can be any Parcelable; its class must be loadable by the GameType class loader
      // when it is read back.
      parcel.writeParcelable(action, flags)
      parcel.writeParcelable(secondaryAction, flags)
      parcel.writeString(closeLabel)
    }

    /**
     * Parcel array reads use newArray, which returns a null-filled array of the requested size.
     */
    class Creator : Parcelable.Creator<GameType> {
      override fun createFromParcel(parcel: Parcel): GameType = GameType(parcel)

      override fun newArray(size: Int): Array<GameType?> = arrayOfNulls(size)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR: Parcelable.Creator<GameType> = Creator()
    }
  }

  /**
   * Unlike GameType, logoUri is non-null here, and the type adds a game type, a date and a display
   * format.
   */
  data class RTGType(
    override val uid: String?,
    val gameType: KNGameTypeEnum,
    val additionalPrize: String?,
    val backgroundUri: String,
    val thumbnailUri: String?,
    val betAmount: HomeAmount?,
    val countDown: CountDownModel?,
    val date: String,
    val tag: Tag?,
    val logoUri: String,
    val name: String,
    val prizeAmount: HomeAmount?,
    val action: Parcelable?,
    val secondaryAction: Parcelable?,
    val format: KNGameCarouselItemFormatEnum,
  ) : CarouselItemType() {
    /**
     * gameType, backgroundUri, date, logoUri, name and format are read with !!, so a null value in
     * the parcel throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
      uid = parcel.readString(),
      gameType = parcel.readParcelable(RTGType::class.java.classLoader)!!,
      additionalPrize = parcel.readString(),
      backgroundUri = parcel.readString()!!,
      thumbnailUri = parcel.readString(),
      betAmount = if (parcel.readInt() == 0) null else HomeAmount.CREATOR.createFromParcel(parcel),
      countDown = parcel.readParcelable(RTGType::class.java.classLoader),
      date = parcel.readString()!!,
      tag = if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
      logoUri = parcel.readString()!!,
      name = parcel.readString()!!,
      prizeAmount = if (parcel.readInt() == 0) null else HomeAmount.CREATOR.createFromParcel(parcel),
      action = parcel.readParcelable(RTGType::class.java.classLoader),
      secondaryAction = parcel.readParcelable(RTGType::class.java.classLoader),
      format = KNGameCarouselItemFormatEnum.valueOf(parcel.readString()!!),
    )

    /**
     * 0 declares that no file descriptors are contained.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(uid)
      // KNGameTypeEnum is written as a Parcelable, so the reader restores it with readParcelable
      // rather than by name.
      parcel.writeParcelable(gameType, flags)
      parcel.writeString(additionalPrize)
      parcel.writeString(backgroundUri)
      parcel.writeString(thumbnailUri)
      if (betAmount == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        betAmount.writeToParcel(parcel, flags)
      }
      // countDown sits between betAmount and date here, not in the position it takes in GameType.
      parcel.writeParcelable(countDown, flags)
      parcel.writeString(date)
      if (tag == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        tag.writeToParcel(parcel, flags)
      }
      parcel.writeString(logoUri)
      parcel.writeString(name)
      if (prizeAmount == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        prizeAmount.writeToParcel(parcel, flags)
      }
      parcel.writeParcelable(action, flags)
      parcel.writeParcelable(secondaryAction, flags)
      // The format is stored by constant name and restored with valueOf, so renaming a constant
      // makes previously written parcels throw IllegalArgumentException on read.
      parcel.writeString(format.name)
    }

    /**
     * Parcel array reads use newArray, which returns a null-filled array of the requested size.
     */
    class Creator : Parcelable.Creator<RTGType> {
      override fun createFromParcel(parcel: Parcel): RTGType = RTGType(parcel)

      override fun newArray(size: Int): Array<RTGType?> = arrayOfNulls(size)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR: Parcelable.Creator<RTGType> = Creator()
    }
  }

  /**
   * This variant has no flagged fields: it holds only strings and Parcelable actions.
   */
  data class OtherType(
    override val uid: String?,
    val logoUri: String?,
    val backgroundUri: String,
    val thumbnailUri: String?,
    val description: String,
    val action: Parcelable?,
    val secondaryAction: Parcelable?,
  ) : CarouselItemType() {
    /**
     * backgroundUri and description are read with !!, so a null value in the parcel throws
     * NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
      uid = parcel.readString(),
      logoUri = parcel.readString(),
      backgroundUri = parcel.readString()!!,
      thumbnailUri = parcel.readString(),
      description = parcel.readString()!!,
      action = parcel.readParcelable(OtherType::class.java.classLoader),
      secondaryAction = parcel.readParcelable(OtherType::class.java.classLoader),
    )

    /**
     * 0 declares that no file descriptors are contained.
     */
    override fun describeContents() = 0

    /**
     * Writes seven values, and the constructor above reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(uid)
      parcel.writeString(logoUri)
      parcel.writeString(backgroundUri)
      parcel.writeString(thumbnailUri)
      parcel.writeString(description)
      // Both actions must be loadable by the OtherType class loader when they are read back.
      parcel.writeParcelable(action, flags)
      parcel.writeParcelable(secondaryAction, flags)
    }

    /**
     * Parcel array reads use newArray, which returns a null-filled array of the requested size.
     */
    class Creator : Parcelable.Creator<OtherType> {
      override fun createFromParcel(parcel: Parcel): OtherType = OtherType(parcel)

      override fun newArray(size: Int): Array<OtherType?> = arrayOfNulls(size)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR: Parcelable.Creator<OtherType> = Creator()
    }
  }
}
