/*
 * Holds a heading with a required title and an optional subtitle, parcelled as two strings with
 * the title first. The creator reads them back in that order, and equals and hashCode compare both
 * fields.
 */
package fr.taltanix.apps.maitre.ui.base.model

import android.os.Parcel
import android.os.Parcelable

class H1Model(
    val title: String,
    val subtitle: String?
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(subtitle)
  }

  override fun toString(): String {
    return "H1Model(title=$title, subtitle=$subtitle)"
  }

  override fun hashCode(): Int {
    // A null subtitle adds 0, so H1Model("A", null) hashes to "A".hashCode() * 31.
    return title.hashCode() * 31 + (subtitle?.hashCode() ?: 0)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is H1Model) return false
    if (title != other.title) return false
    return subtitle == other.subtitle
  }

  class H1ModelCreator : Parcelable.Creator<H1Model> {
    override fun createFromParcel(source: Parcel) = H1Model(
        source.readString()!!,
        source.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<H1Model>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<H1Model> = H1ModelCreator()
  }
}
