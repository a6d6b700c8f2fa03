/*
 * Ties a Parcelable routing target to a range given by startIndex and endIndex, parcelled as the
 * routing object followed by the two ints in that order.
 */
package fr.taltanix.apps.maitre.ui.base.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

class LinkAction(val routing: Parcelable, val startIndex: Int, val endIndex: Int) : AndroidParcel {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(routing, flags)
    dest.writeInt(startIndex)
    dest.writeInt(endIndex)
  }

  override fun toString(): String {
    return "LinkAction(routing=$routing, startIndex=$startIndex, endIndex=$endIndex)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LinkAction) return false
    if (routing != other.routing) return false
    if (startIndex != other.startIndex) return false
    return endIndex == other.endIndex
  }

  /**
   * This combines the same fields that equals compares. For example, routing hash 1, start 2 and
   * end 5 give (1*31+2)*31+5 = 1028.
   */
  override fun hashCode() = (routing.hashCode() * 31 + startIndex) * 31 + endIndex

  class LinkActionCreator: Parcelable.Creator<LinkAction> {
    /**
     * routing must not be null, so a null read from the parcel throws NullPointerException at !!.
     */
    override fun createFromParcel(source: Parcel) = LinkAction(
        routing = source.readParcelable(LinkAction::class.java.classLoader)!!,
        startIndex = source.readInt(),
        endIndex = source.readInt()
    )

    override fun newArray(size: Int): Array<LinkAction?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LinkAction> = LinkActionCreator()
  }
}
