/*
 * Models an error to show the user in three severities: High, and Medium and Low grouped under
 * Transient. Each carries a validation status, a title, a message, a positive label, an optional
 * retry payload and an optional negative label. Callers read these through the abstract properties
 * and branch on the sealed type. Every variant writes the status by enum name and then the texts
 * and payload in one fixed order, and its own creator reads them back in that order.
 */
package fr.taltanix.apps.maitre.ui.base.model

import android.os.Parcel
import android.os.Parcelable
import app.game.ui.ValidationStatus

sealed class ErrorModel : Parcelable {
  /**
   * Each variant implements this as a getter over its private id, so the status written to the
   * parcel is the one returned here.
   */
  abstract val type: ValidationStatus
  abstract val title: String
  abstract val message: String
  abstract val positiveLabel: String
  /**
   * This may be null; writeParcelable and readParcelable carry the null through the parcel.
   */
  abstract val retryData: Parcelable?
  abstract val negativeLabel: String?

  class High(
      private val id: ValidationStatus,
      override val title: String,
      override val message: String,
      override val positiveLabel: String,
      override val retryData: Parcelable?,
      override val negativeLabel: String?
  ): ErrorModel() {
    override val type: ValidationStatus
      get() = id

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The status is stored by name, and ValidationStatus.valueOf in the creator throws if the
      // name is not a constant.
      dest.writeString(id.name)
      dest.writeString(title)
      dest.writeString(message)
      dest.writeString(positiveLabel)
      dest.writeParcelable(retryData, flags)
      dest.writeString(negativeLabel)
    }

    class HighErrorModelCreator: Parcelable.Creator<High> {
      /**
       * Title, message and positive label go through !!, so a null string there throws
       * NullPointerException; only the negative label may be null.
       */
      override fun createFromParcel(source: Parcel) = High(
          id = ValidationStatus.valueOf(source.readString()!!),
          title = source.readString()!!,
          message = source.readString()!!,
          positiveLabel = source.readString()!!,
          retryData = source.readParcelable(High::class.java.classLoader),
          negativeLabel = source.readString()
      )

      override fun newArray(size: Int): Array<High?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<High> = HighErrorModelCreator()
    }
  }

  /**
   * Transient declares no members of its own. It only groups Medium and Low, so an is Transient
   * check matches both and excludes High.
   */
  sealed class Transient: ErrorModel() {
    class Medium(
        private val id: ValidationStatus,
        override val title: String,
        override val message: String,
        override val positiveLabel: String,
        override val retryData: Parcelable?,
        override val negativeLabel: String?
    ): Transient() {
      override val type: ValidationStatus
        get() = id

      override fun describeContents(): Int {
        return 0
      }

      /**
       * The layout is the same as High's, so the bytes do not show the severity; the creator used
       * to read them decides which class comes back.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id.name)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(positiveLabel)
        dest.writeParcelable(retryData, flags)
        dest.writeString(negativeLabel)
      }

      class MediumErrorModelCreator: Parcelable.Creator<Medium> {
        /**
         * This reads the fields in the same order that Medium.writeToParcel writes them.
         */
        override fun createFromParcel(source: Parcel) = Medium(
            id = ValidationStatus.valueOf(source.readString()!!),
            title = source.readString()!!,
            message = source.readString()!!,
            positiveLabel = source.readString()!!,
            retryData = source.readParcelable(Medium::class.java.classLoader),
            negativeLabel = source.readString()
        )

        override fun newArray(size: Int): Array<Medium?> {
          return arrayOfNulls(size)
        }
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Medium> = MediumErrorModelCreator()
      }
    }

    class Low(
        private val id: ValidationStatus,
        override val title: String,
        override val message: String,
        override val positiveLabel: String,
        override val retryData: Parcelable?,
        override val negativeLabel: String?
    ): Transient() {
      override val type: ValidationStatus
        get() = id

      override fun describeContents(): Int {
        return 0
      }

      /**
       * The layout is the same as Medium's and High's, with the status name first and the negative
       * label last.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id.name)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(positiveLabel)
        dest.writeParcelable(retryData, flags)
        dest.writeString(negativeLabel)
      }

      class LowErrorModelCreator: Parcelable.Creator<Low> {
        /**
         * Reading must follow the write order above, and a null title, message or positive label
         * throws at !!.
         */
        override fun createFromParcel(source: Parcel) = Low(
            id = ValidationStatus.valueOf(source.readString()!!),
            title = source.readString()!!,
            message = source.readString()!!,
            positiveLabel = source.readString()!!,
            retryData = source.readParcelable(Low::class.java.classLoader),
            negativeLabel = source.readString()
        )

        override fun newArray(size: Int): Array<Low?> {
          return arrayOfNulls(size)
        }
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Low> = LowErrorModelCreator()
      }
    }
  }
}
