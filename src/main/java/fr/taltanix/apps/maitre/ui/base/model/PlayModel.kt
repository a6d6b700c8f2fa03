/*
 * Describes a playable entry with texts, an icon URI, an optional Parcelable payload and an
 * optional color, parcelled through a matching creator. It overrides neither equals nor hashCode,
 * so instances compare by identity.
 */
package fr.taltanix.apps.maitre.ui.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

class PlayModel(
    val description: String?,
    val launch: String?,
    val iconUri: String?,
    val title: String,
    val data: Parcelable?,
    @ColorInt val backgroundColor: Int?
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(description)
    dest.writeString(launch)
    dest.writeString(iconUri)
    dest.writeString(title)
    dest.writeParcelable(data, flags)
    // writeInt cannot carry null, so a flag goes first: a null color writes only 0, while a color
    // such as 0xFF000000 writes 1 and then the value.
    if (backgroundColor == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(backgroundColor)
    }
  }

  class PlayModelCreator : Parcelable.Creator<PlayModel> {
    override fun createFromParcel(source: Parcel) = PlayModel(
        description = source.readString(),
        launch = source.readString(),
        iconUri = source.readString(),
        title = source.readString()!!,
        data = source.readParcelable(PlayModel::class.java.classLoader),
        backgroundColor = source.readInt().let {
          // A flag of 0 means no color follows; any other flag reads one more int as the color.
          val hasColor = it != 0
          if (hasColor) source.readInt()
          else null
        }
    )

    override fun newArray(size: Int) = arrayOfNulls<PlayModel>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PlayModel> = PlayModelCreator()
  }
}
