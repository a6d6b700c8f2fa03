/*
 * Pairs a title with a route that may be any Parcelable and parcels both. The route is written
 * with writeParcelable, so its concrete class is recorded and rebuilt on read.
 */
package fr.taltanix.apps.maitre.dalderel.model

import android.os.Parcel
import android.os.Parcelable

class VideoReplayModel(val title: String, val route: Parcelable): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoReplayModel> = VideoReplayModelCreator()

        class VideoReplayModelCreator: Parcelable.Creator<VideoReplayModel> {
            override fun createFromParcel(parcel: Parcel): VideoReplayModel {
                return VideoReplayModel(
                    parcel.readString()!!,
                    parcel.readParcelable<Parcelable>(VideoReplayModel::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<VideoReplayModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is VideoReplayModel) return false

        if(title != other.title) return false
        // Equality and hashing defer to the route's own equals and hashCode.
        if(route != other.route) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31*result+route.hashCode()
        return result
    }

    override fun toString(): String =
        "VideoReplayModel(" +
                "title=$title, "+
                "route=$route" +
            ")"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            // The title comes first and the route second, which is the order createFromParcel
            // reads them.
            it.writeString(title)
            it.writeParcelable(route, flags)
        }
    }
}
