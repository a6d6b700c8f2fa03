/*
 * Defines a closed set of slider entries: an image given by a uri string, or a Youtube entry given
 * by a video id, each parcelable on its own. Each subclass writes exactly one string and no type
 * marker, so a parcel can only be read back through the CREATOR of the subclass that wrote it.
 * Equality compares that single string within the same subclass.
 */
package fr.taltanix.apps.maitre.dalderel.model

import android.os.Parcel
import android.os.Parcelable

sealed class SliderModel: Parcelable {
    class Image(val uri: String): SliderModel() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Image> = SliderImageCreator()

            class SliderImageCreator: Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel): Image {
                    // Reads the single string that writeToParcel below writes, and a null there
                    // throws from the !!.
                    return Image(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Image?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int =
            0

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            // An Image never equals a Youtube entry, even when uri and videoId hold the same text,
            // because the type check comes first.
            if(other !is Image) return false

            if(uri != other.uri) return false

            return true
        }

        override fun hashCode(): Int {
            return uri.hashCode()
        }

        override fun toString(): String =
            "Image(uri=$uri)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uri)
        }
    }

    class Youtube(val videoId: String): SliderModel() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Youtube> = SliderYoutubeCreator()

            class SliderYoutubeCreator: Parcelable.Creator<Youtube> {
                override fun createFromParcel(parcel: Parcel): Youtube {
                    // Mirrors Image: it reads one non-null string from the only slot written.
                    return Youtube(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Youtube?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int =
            0

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is Youtube) return false

            if(videoId != other.videoId) return false

            return true
        }

        override fun hashCode(): Int {
            return videoId.hashCode()
        }

        override fun toString(): String =
            "Youtube(videoId=$videoId)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(videoId)
        }
    }
}
