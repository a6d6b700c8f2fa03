/*
 * Parcelable pair of a remote banner and a category URL, written and read in the same order:
 * banner, then URL.
 */
package fr.taltanix.apps.maitre.dalderel.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.ui.base.model.BannerModel

data class BannerDaldeRelModel(val banner: BannerModel.Remote, val categoryUrl: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerDaldeRelModel> {
            // The banner is read back by the class name that writeParcelable stored, using this
            // class's loader. A null banner or URL in the parcel makes !! throw.
            override fun createFromParcel(source: Parcel): BannerDaldeRelModel {
                return BannerDaldeRelModel(
                    source.readParcelable<BannerModel.Remote>(BannerDaldeRelModel::class.java.classLoader)!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BannerDaldeRelModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(banner, flags)
        dest.writeString(categoryUrl)
    }
}
